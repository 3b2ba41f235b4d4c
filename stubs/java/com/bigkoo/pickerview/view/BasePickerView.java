// Stand-in for Android-PickerView's BasePickerView: a dialog with cancel / confirm above a row of pickers.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.configure.PickerOptions;

public abstract class BasePickerView {

    protected final PickerOptions mOptions;
    protected final LinearLayout mRow;
    private final LinearLayout mContainer;
    private final Dialog mDialog;

    BasePickerView(PickerOptions options) {
        mOptions = options;
        mContainer = new LinearLayout(options.context);
        mContainer.setOrientation(LinearLayout.VERTICAL);
        mContainer.setBackgroundColor(Color.WHITE);
        LinearLayout bar = new LinearLayout(options.context);
        bar.addView(button(options.textContentCancel, options.textColorCancel, false));
        bar.addView(new View(options.context), new LinearLayout.LayoutParams(0, 1, 1));
        bar.addView(button(options.textContentConfirm, options.textColorConfirm, true));
        mContainer.addView(bar);
        mRow = new LinearLayout(options.context);
        mRow.setGravity(Gravity.CENTER);
        mContainer.addView(mRow);
        FrameLayout root = new FrameLayout(options.context);
        root.addView(mContainer, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        mDialog = new Dialog(options.context);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(root);
        mDialog.setCanceledOnTouchOutside(options.cancelable);
    }

    private TextView button(String text, int color, final boolean submit) {
        TextView tv = new TextView(mOptions.context);
        tv.setText(text);
        tv.setTextColor(color);
        tv.setPadding(40, 30, 40, 30);
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (submit) {
                    returnData(v);
                }
                mDialog.dismiss();
            }
        });
        return tv;
    }

    // 确认时把选中的数据交给监听
    abstract void returnData(View v);

    /**
     * Never null here because every picker is a Dialog; the real library creates one only after
     * isDialog(true), so its getDialog() gives null otherwise.
     */
    public Dialog getDialog() {
        return mDialog;
    }

    public ViewGroup getDialogContainerLayout() {
        return mContainer;
    }

    public void show() {
        mDialog.show();
    }
}
