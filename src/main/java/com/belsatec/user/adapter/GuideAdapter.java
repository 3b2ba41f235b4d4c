/*
 * Supplies the three pages of a guide ViewPager. Each page shows an image with a main line and a
 * sub line, taken from parallel arrays at the page's index. Pages removed in destroyItem are
 * parked in convertViews, and instantiateItem reuses them before it inflates any new layout.
 */
package com.belsatec.user.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.belsatec.user.R;

import java.util.ArrayList;
import java.util.List;

public class GuideAdapter extends PagerAdapter {
    private List<Object> mObjects;
    private Context mContext;
    private int[] imgs = new int[]{R.drawable.ic_guide_res0, R.drawable.ic_guide_res1, R.drawable.ic_guide_res2};
    private String[] main = new String[]{"直营连锁 品质保障", "一手掌握 优享智慧生活", "夜养晨取 一体化全能服务"};
    private String[] subs = new String[]{"等您出现，为您接风洗尘", "零距离预约，“无感”式极简体验", "从黑夜到天明，爱车由我守护"};

    List<View> convertViews = new ArrayList<>();

    public GuideAdapter(List<Object> objects, Context context) {
        mObjects = objects;
        mContext = context;
    }

    @Override
    public int getCount() {
        // The page count comes from imgs alone, so main and subs need at least as many entries or
        // instantiateItem throws an index error.
        return imgs == null ? 0 : imgs.length;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View adapterView;
        // The first parked page is reused when one exists. The image and both texts are set again
        // below, so a reused page shows the new position's content rather than its old one.
        if (convertViews.size() == 0) {
            adapterView = LayoutInflater.from(mContext).inflate(R.layout.item_guide_layout, null);
        } else {
            adapterView = convertViews.get(0);
            convertViews.remove(0);
        }
        ImageView iv_guide_logo = adapterView.findViewById(R.id.iv_guide_logo);
        TextView tv_guide_main = adapterView.findViewById(R.id.tv_guide_main);
        TextView tv_guide_subs = adapterView.findViewById(R.id.tv_guide_subs);
        iv_guide_logo.setImageResource(imgs[position]);
        tv_guide_main.setText(main[position]);
        tv_guide_subs.setText(subs[position]);
        container.addView(adapterView);///添加到ViewPager
        return adapterView;//return 与 isViewFromObject 必须一致
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
        convertViews.add((View) object);
    }
}
