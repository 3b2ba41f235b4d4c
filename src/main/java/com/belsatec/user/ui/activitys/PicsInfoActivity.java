/*
 * Full-screen image pager over the URL list passed as the data extra. It opens at the position
 * extra and shows a one-based position/count title that updates on each page change. Each page is
 * a fresh ImageView loaded through GlideUtils and removed again when the pager destroys it.
 */
package com.belsatec.user.ui.activitys;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.belsatec.user.R;
import com.belsatec.user.base.BaseActivity;
import com.belsatec.user.utils.GlideUtils;

import java.util.List;

/**
 * 图片大图: 从 position 开始左右翻看 data 中的图片
 */
public class PicsInfoActivity extends BaseActivity {
    private List<String> mUrls;

    @Override
    public int getContentLayout() {
        return R.layout.activity_pics_info;
    }

    @Override
    public void initView() {
        setBaseTitleBg(false, R.color.color_bg);
        setImageViewBack(true);
        // Unchecked cast: the data extra must be a serializable List of URL strings for the
        // adapter to work.
        mUrls = (List<String>) getIntent().getSerializableExtra("data");
        ViewPager pager = findViewById(R.id.view_pager);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return mUrls.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // Each page object is the ImageView itself, so comparing by identity is enough.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView iv = new ImageView(mContext);
                GlideUtils.loadWithDefult(mUrls.get(position), iv);
                container.addView(iv);
                return iv;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // Pairs with addView in instantiateItem, so pages the pager drops leave the
                // container.
                container.removeView((View) object);
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Title is one-based; for example, position 2 of 5 images shows 3/5.
                setTextViewContent((position + 1) + "/" + mUrls.size());
            }
        });
        int position = getIntent().getIntExtra("position", 0);
        pager.setCurrentItem(position);
        // Set here as well because landing on the first page may not fire onPageSelected, which
        // would leave the title unset.
        setTextViewContent((position + 1) + "/" + mUrls.size());
    }
}
