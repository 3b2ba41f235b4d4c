/*
 * Lets the user request a withdrawal by entering an amount, a real name and an account, then
 * tapping tv_invite_pays, which checks the fields and posts an alipay transfer. initView reads the
 * "invite_nums" extra into the amount field's hint. onTextClick also uses each field's hint as its
 * error message. transfer sends the request asynchronously through Retrofit and shows a loading
 * message until the callback arrives. On code 200 it opens InviteList2Activity and closes this
 * screen; any other code only shows the server's message.
 */
package com.belsatec.user.ui.activitys;

import android.content.Intent;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.belsatec.user.R;
import com.belsatec.user.base.BaseActivity;
import com.belsatec.user.base.BaseNetManager;
import com.belsatec.user.model.BaseResponse;
import com.belsatec.user.net.InterApi;
import com.belsatec.user.ui.view.ClearEditText;
import com.belsatec.user.utils.StringUtils;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class InvitePaysActivity extends BaseActivity {

    @BindView(R.id.et_invite_nums)
    ClearEditText mEtInviteNums;
    @BindView(R.id.et_invite_name)
    ClearEditText mEtInviteName;
    @BindView(R.id.et_invite_mobi)
    ClearEditText mEtInviteMobi;

    @Override
    public int getContentLayout() {
        return R.layout.activity_invite_pays;
    }

    @Override
    public void initView() {
        setBaseTitleBg(false, R.color.color_bg);
        setImageViewBack(true);
        setTextViewContent("立即提现");

        Intent intent = getIntent();
        // The extra sets the limit shown to the user, e.g. an extra of "50" gives the hint
        // 最多可提现50元, which onTextClick also shows if the amount stays empty.
        if (intent != null) {
            String invite_nums = intent.getStringExtra("invite_nums");
            mEtInviteNums.setHint("最多可提现" + invite_nums + "元");
        }
    }

    @OnClick({R.id.tv_invite_pays})
    public void onTextClick(View view) {
        switch (view.getId()) {
            case R.id.tv_invite_pays:
                // Fields are checked in the order amount, name, account; the first empty one stops
                // the request, and its own hint becomes the message.
                if (StringUtils.isNull(mEtInviteNums.getValue())) {
                    showMsg(mEtInviteNums.getHint().toString());
                    return;
                }
                if (StringUtils.isNull(mEtInviteName.getValue())) {
                    showMsg(mEtInviteName.getHint().toString());
                    return;
                }
                if (StringUtils.isNull(mEtInviteMobi.getValue())) {
                    showMsg(mEtInviteMobi.getHint().toString());
                    return;
                }
                transfer();
                break;
        }
    }

    private void transfer() {
        // The four entries below are added to the map returned by BaseNetManager, with the
        // withdrawal method fixed to "alipay".
        HashMap<String, String> mHashMap = BaseNetManager.getmBaseNetManager().getHashMap();
        mHashMap.put("way", "alipay");
        mHashMap.put("amount", mEtInviteNums.getValue());
        mHashMap.put("real_name", mEtInviteName.getValue());
        mHashMap.put("account", mEtInviteMobi.getValue());
        // The loading message stays up until one of the two callbacks dismisses it.
        setLoaddingMsg(true, "正在申请提现");
        BaseNetManager.getmBaseNetManager().getRetrofit().create(InterApi.class).transfer(mHashMap).enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                // Dismissed first on every path, so a null response or null body just returns with
                // no message and the user stays on the form.
                setLoaddingDimiss();
                if (null == response || null == response.body()) {
                    return;
                }
                // Only 200 counts as success; the server message is shown in both branches, and
                // only success leaves this screen.
                if (response.body().getCode() == 200) {
                    showMsg(response.body().getMessage());
                    Intent intent = new Intent(mContext, InviteList2Activity.class);
                    startAct(intent);
                    finishAct();
                } else {
                    showMsg(response.body().getMessage());
                }
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                setLoaddingDimiss();
                // Network or conversion failures show the throwable's message after the loading
                // message is cleared.
                showMsg("请求异常：" + t.getMessage());
            }
        });
    }
}
