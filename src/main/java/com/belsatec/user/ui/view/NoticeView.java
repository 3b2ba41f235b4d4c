/*
 * A text view for the home notice bar; it only passes its constructor arguments on to
 * AppCompatTextView.
 */
package com.belsatec.user.ui.view;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

/**
 * 首页通知条
 */
public class NoticeView extends AppCompatTextView {
    public NoticeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
