/*
 * Loads the url extra in a WebView with JavaScript enabled, under the title extra. finishAct is
 * overridden so that the back key and every other call to finishAct on this screen pass through
 * the guide check before closing.
 */
package com.belsatec.user.ui.activitys;

import android.content.Intent;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.belsatec.user.R;
import com.belsatec.user.base.BaseActivity;
import com.belsatec.user.utils.SpUtils;
import com.belsatec.user.utils.SystemUtils;

/**
 * 网页: 标题取 title, 加载 url; 从引导页进来(iss_guide 为 "1")时, 离开即记下版本并进入首页
 */
public class WebViewActivity extends BaseActivity {

    @Override
    public int getContentLayout() {
        return R.layout.activity_web_view;
    }

    @Override
    public void initView() {
        setBaseTitleBg(false, R.color.text_white);
        setImageViewBack(true);
        setTextViewContent(getIntent().getStringExtra("title"));
        WebView webView = findViewById(R.id.web_view);
        webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // an external browser.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    public void onBackPressed() {
        // Goes straight to finishAct instead of stepping back through page history, so back always
        // leaves the screen.
        finishAct();
    }

    @Override
    public void finishAct() {
        if ("1".equals(getIntent().getStringExtra("iss_guide"))) {
            // Stores the installed version as guide_version and opens MainActivity before
            // finishing, so the guide flow continues to the home screen.
            SpUtils.getmSpUtils(mContext).put("guide_version", SystemUtils.getVersion(mContext, getPackageName()));
            startAct(new Intent(mContext, MainActivity.class));
        }
        super.finishAct();
    }
}
