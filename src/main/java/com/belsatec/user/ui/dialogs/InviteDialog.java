/*
 * Shows a modal invite-code form with a text field and three buttons, all handled by this dialog's
 * own onClick. Confirm only forwards to its listener and leaves the dialog open, so that listener
 * reads getEditContent and dismisses the dialog once it accepts the code. Close and jump dismiss
 * first and then notify their listeners. Each listener is optional and can be set any time before
 * the click.
 */
package com.belsatec.user.ui.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.EditText;

import com.belsatec.user.R;

/**
 * 首次登录填写邀请码
 */
public class InviteDialog extends Dialog implements View.OnClickListener {
    private EditText mEditText;
    private OnCloseClickListener mOnCloseClickListener;
    private OnConfirmClickListener mOnConfirmClickListener;
    private OnJumpClickListener mOnJumpClickListener;

    public InviteDialog(Context context) {
        super(context, R.style.AlertDialogStyle);
        setContentView(R.layout.dialog_invite);
        // Touching outside does not close the dialog. The back key still cancels it through
        // Dialog's default, and no listener here is called in that case.
        setCanceledOnTouchOutside(false);
        mEditText = findViewById(R.id.edit_invite);
        findViewById(R.id.image_close).setOnClickListener(this);
        findViewById(R.id.text_confirm).setOnClickListener(this);
        findViewById(R.id.text_jump).setOnClickListener(this);
    }

    public String getEditContent() {
        // Spaces are trimmed from both ends, so input made only of spaces yields an empty string.
        return mEditText.getText().toString().trim();
    }

    public void setOnCloseClickListener(OnCloseClickListener listener) {
        mOnCloseClickListener = listener;
    }

    public void setOnConfirmClickListener(OnConfirmClickListener listener) {
        mOnConfirmClickListener = listener;
    }

    public void setOnJumpClickListener(OnJumpClickListener listener) {
        mOnJumpClickListener = listener;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.text_confirm) {
            if (mOnConfirmClickListener != null) {
                mOnConfirmClickListener.onConfirm(v);
            }
            return;
        }
        // Reached only for the close and jump ids. The dialog is dismissed even when no listener
        // is set.
        dismiss();
        if (v.getId() == R.id.image_close && mOnCloseClickListener != null) {
            mOnCloseClickListener.onClose(v);
        } else if (v.getId() == R.id.text_jump && mOnJumpClickListener != null) {
            mOnJumpClickListener.onJump(v);
        }
    }

    public interface OnCloseClickListener {
        void onClose(View v);
    }

    public interface OnConfirmClickListener {
        void onConfirm(View v);
    }

    public interface OnJumpClickListener {
        void onJump(View v);
    }
}
