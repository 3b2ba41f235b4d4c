/*
 * Adds a clear icon at the right end of an edit text, and a tap on it empties the field. The icon
 * shows only while there is text and it has not been dismissed. A text watcher updates the icon
 * after every change and passes the new text to an optional listener.
 */
package com.belsatec.user.ui.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.belsatec.user.R;

/**
 * 带清除按钮的输入框
 */
public class ClearEditText extends AppCompatEditText {
    private Drawable mClear;
    private boolean mDismiss;
    private OnTextChangeListener mListener;

    public interface OnTextChangeListener {
        void onChanged(String s);
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        mClear = ContextCompat.getDrawable(context, R.drawable.ic_edit_clear);
        // setCompoundDrawables uses the drawable's own bounds, so they are set once here to its
        // intrinsic size.
        mClear.setBounds(0, 0, mClear.getIntrinsicWidth(), mClear.getIntrinsicHeight());
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                showClear();
                if (mListener != null) {
                    // The listener gets the untrimmed text, unlike getValue.
                    mListener.onChanged(s.toString());
                }
            }
        });
    }

    private void showClear() {
        Drawable[] ds = getCompoundDrawables();
        // Only the right slot is replaced, and the left, top and bottom drawables are kept.
        setCompoundDrawables(ds[0], ds[1], !mDismiss && length() > 0 ? mClear : null, ds[3]);
    }

    // 点击右侧图标清空
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Fires on finger-up when the right drawable is the clear icon and the touch lands in the
        // right padding area that holds it. Clearing runs the watcher, which hides the icon and
        // reports an empty string.
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] == mClear
                && event.getX() > getWidth() - getTotalPaddingRight()) {
            setText("");
            return true;
        }
        return super.onTouchEvent(event);
    }

    public String getValue() {
        // Returns an empty string when there is no text, and otherwise the text with outer
        // whitespace trimmed.
        return getText() == null ? "" : getText().toString().trim();
    }

    public void setValue(String value) {
        // Goes through setText, so the watcher updates the icon and notifies the listener.
        setText(value);
    }

    public void setClearIconDismiss(boolean dismiss) {
        mDismiss = dismiss;
        showClear();
    }

    public void setTextChangedListener(OnTextChangeListener listener) {
        mListener = listener;
    }
}
