/*
 * Holds two image lists: scrollImages, where each entry has one url, and wash_vips, where each
 * entry has one icon_url; both nested beans expose only that string.
 */
package com.belsatec.user.model;

import java.io.Serializable;
import java.util.List;

public class HomeIndexModel implements Serializable {
    private List<ScrollImagesBean> scrollImages;
    private List<VipsBean> wash_vips;

    public List<ScrollImagesBean> getScrollImages() { return scrollImages; }
    public List<VipsBean> getWash_vips() { return wash_vips; }

    public static class ScrollImagesBean implements Serializable {
        private String url;

        public String getUrl() { return url; }
    }

    public static class VipsBean implements Serializable {
        private String icon_url;

        public String getIcon_url() { return icon_url; }
    }
}
