package com.belsatec.user.ui.activitys;

import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.belsatec.user.R;
import com.belsatec.user.base.BaseActivity;
import com.belsatec.user.base.BaseNetManager;
import com.belsatec.user.model.BaseResponse;
import com.belsatec.user.model.NetQuestionModel;
import com.belsatec.user.net.InterApi;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 常见问题
 */
public class QuestionActivity extends BaseActivity {
    @BindView(R.id.list_view)
    ListView mListView;
    @BindView(R.id.text_tip)
    TextView mTextViewTip;

    @Override
    public int getContentLayout() {
        return R.layout.activity_list_tip;
    }

    @Override
    public void initView() {
        setBaseTitleBg(false, R.color.text_white);
        setImageViewBack(true);
        setTextViewContent("常见问题");
        setLoaddingMsg(true, "正在获取...");
        BaseNetManager.getmBaseNetManager().getRetrofit().create(InterApi.class).getQuestion().enqueue(new Callback<BaseResponse<List<NetQuestionModel>>>() {
            @Override
            public void onResponse(Call<BaseResponse<List<NetQuestionModel>>> call, Response<BaseResponse<List<NetQuestionModel>>> response) {
                setLoaddingDimiss();
                if (response != null && response.body() != null) {
                    if ((response.body().getCode() == 200 || response.body().getCode() == 251) && response.body().getData() != null) {
                        List<String> rows = new ArrayList<>();
                        for (NetQuestionModel question : response.body().getData()) {
                            rows.add(question.getTitle() + "\n" + question.getContent());
                        }
                        mListView.setAdapter(new ArrayAdapter<>(mContext, android.R.layout.simple_list_item_1, rows));
                        mTextViewTip.setVisibility(rows.isEmpty() ? View.VISIBLE : View.GONE);
                    } else {
                        showMsg("" + response.body().getMessage());
                    }
                } else {
                    showMsg("请检查网络配置!");
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<List<NetQuestionModel>>> call, Throwable t) {
                setLoaddingDimiss();
                showMsg(t == null ? "请检查网络配置!" : "" + t.getLocalizedMessage());
            }
        });
    }
}
