/*
 * Dialog that lists coupons as lines of text and forwards taps on its get button to a listener.
 * The constructor wires the button and fills the list. refreshData can later rewrite the same
 * TextView with a new list.
 */
package com.belsatec.user.ui.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.belsatec.user.R;
import com.belsatec.user.model.NetHomeInfoModel;

import java.util.List;

/**
 * 领取优惠券弹框: 列出可领的券, 点击领取回调
 */
public class GetCouPonDialog extends Dialog {
    private TextView mTvCouponList;
    /**
     * Optional; taps made before it is set are ignored.
     */
    private OnGetCouponClickListener mListener;

    public interface OnGetCouponClickListener {
        void onGetCoupon(View view);
    }

    public GetCouPonDialog(Context context, List<NetHomeInfoModel.CouponBean> coupons) {
        super(context, R.style.AlertDialogStyle);
        setContentView(R.layout.dialog_get_coupon);
        mTvCouponList = findViewById(R.id.tv_coupon_list);
        findViewById(R.id.tv_coupon_get).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    // Passes the tapped button view through; the dialog does not dismiss itself
                    // here.
                    mListener.onGetCoupon(v);
                }
            }
        });
        refreshData(coupons);
    }

    public void setOnGetCouponClickListener(OnGetCouponClickListener listener) {
        mListener = listener;
    }

    public void refreshData(List<NetHomeInfoModel.CouponBean> coupons) {
        // Each coupon becomes its name, two spaces, ¥ and the amount, then a newline. trim removes
        // the last newline, and a null list yields empty text.
        StringBuilder text = new StringBuilder();
        if (coupons != null) {
            for (NetHomeInfoModel.CouponBean coupon : coupons) {
                text.append(coupon.getCoupon_name()).append("  ¥").append(coupon.getMoney()).append('\n');
            }
        }
        mTvCouponList.setText(text.toString().trim());
    }
}
