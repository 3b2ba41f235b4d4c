/*
 * Lets the user rate an order as poor, fair or good, add text and post it. Clicks on the three
 * rating rows set score to "1", "2" or "3" and mark only the matching label as selected. The
 * submit button sends order_id from the launching intent, the score and the text through InterApi.
 * Response code 250 clears the stored login and restarts at MainActivity, 200 or 251 returns
 * RESULT_OK and closes, and any other code shows the server message.
 */
package com.belsatec.user.ui.activitys;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.belsatec.user.R;
import com.belsatec.user.base.BaseActivity;
import com.belsatec.user.base.BaseNetManager;
import com.belsatec.user.model.BaseResponse;
import com.belsatec.user.net.InterApi;
import com.belsatec.user.utils.ActivityControllUtils;
import com.belsatec.user.utils.SpUtils;

import java.util.HashMap;

import butterknife.BindView;
import butterknife.OnClick;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 订单评价: 差评/一般/好评 + 文字
 */
public class CommentActivity extends BaseActivity {
    @BindView(R.id.tv_poor)
    TextView tvPoor;
    @BindView(R.id.tv_generally)
    TextView tvGenerally;
    @BindView(R.id.tv_good)
    TextView tvGood;
    @BindView(R.id.et_comment)
    EditText etComment;

    /**
     * Null until a rating row is clicked; submit refuses to send while it is null.
     */
    private String score;

    @Override
    public int getContentLayout() {
        return R.layout.activity_comment;
    }

    @Override
    public void initView() {
        setBaseTitleBg(false, R.color.text_white);
        setImageViewBack(true);
        setTextViewContent("评价");
    }

    @OnClick({R.id.rl_poor, R.id.rl_generally, R.id.rl_good, R.id.tv_submit})
    public void onTextClick(View view) {
        if (view.getId() == R.id.tv_submit) {
            submit();
            return;
        }
        // Any id other than rl_poor and rl_generally falls through to "3", which is how rl_good is
        // handled; for example, a click on rl_generally gives "2".
        score = view.getId() == R.id.rl_poor ? "1" : view.getId() == R.id.rl_generally ? "2" : "3";
        // Each label's selected state comes from score, so exactly one label looks selected after
        // any rating click.
        tvPoor.setSelected("1".equals(score));
        tvGenerally.setSelected("2".equals(score));
        tvGood.setSelected("3".equals(score));
    }

    private void submit() {
        if (score == null) {
            showMsg("请选择评价");
            return;
        }
        setLoaddingMsg(true, "正在提交评价...");
        // Starts from the map the shared manager supplies, then adds the three order fields.
        HashMap<String, String> map = BaseNetManager.getmBaseNetManager().getHashMap();
        map.put("order_id", getIntent().getStringExtra("order_id"));
        map.put("score", score);
        // An empty box is sent as an empty content string.
        map.put("content", etComment.getText().toString());
        BaseNetManager.getmBaseNetManager().getRetrofit().create(InterApi.class).submitOrderComment(map).enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                // The loading dialog is closed before branching, so it closes on every outcome.
                setLoaddingDimiss();
                if (response == null || response.body() == null) {
                    showMsg("请检查网络配置!");
                } else if (response.body().getCode() == 250) {
                    showMsg("" + response.body().getMessage());
                    SpUtils.getmSpUtils(mContext).remove("userInfo");
                    SpUtils.getmSpUtils(mContext).remove("u_token");
                    ActivityControllUtils.getActivityControllUtils().remoteAll();
                    startAct(new Intent(mContext, MainActivity.class));
                } else if (response.body().getCode() == 200 || response.body().getCode() == 251) {
                    setResult(Activity.RESULT_OK);
                    finishAct();
                } else {
                    showMsg("" + response.body().getMessage());
                }
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                setLoaddingDimiss();
                // A null throwable shows the network hint; otherwise its localized message is
                // shown, and a null message prints as the text null.
                showMsg(t == null ? "请检查网络配置!" : t.getLocalizedMessage() + "");
            }
        });
    }
}
