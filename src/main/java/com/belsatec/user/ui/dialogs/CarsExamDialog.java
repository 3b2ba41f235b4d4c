/*
 * Dialog with a fixed title and an OK button that dismisses it. The caller supplies the image
 * through build, which returns the dialog for chaining, e.g. new
 * CarsExamDialog(context).build(imageRes).show().
 */
package com.belsatec.user.ui.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.belsatec.user.R;

/**
 * 示例图: 行驶证上车架号、发动机号的位置
 */
public class CarsExamDialog extends Dialog {

    public CarsExamDialog(Context context) {
        super(context, R.style.AlertDialogStyle);
        setContentView(R.layout.dialog_show_image);
        ((TextView) findViewById(R.id.tv_dialog_title)).setText("行驶证示例");
        findViewById(R.id.tv_dialog_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * Only sets the image; the caller still has to call show.
     */
    public CarsExamDialog build(int imageRes) {
        ((ImageView) findViewById(R.id.iv_dialog_image)).setImageResource(imageRes);
        return this;
    }
}
