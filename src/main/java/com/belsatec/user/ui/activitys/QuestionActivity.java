/*
 * Plugs the getQuestion request into RecordListActivity and shows each entry as its title with its
 * content on the line below.
 */
package com.belsatec.user.ui.activitys;

import com.belsatec.user.model.BaseResponse;
import com.belsatec.user.model.NetQuestionModel;
import com.belsatec.user.net.InterApi;

import java.util.List;

import retrofit2.Call;

/**
 * 常见问题
 */
public class QuestionActivity extends RecordListActivity<NetQuestionModel> {

    @Override
    String getTitleName() {
        return "常见问题";
    }

    @Override
    Call<BaseResponse<List<NetQuestionModel>>> getRecords(InterApi interApi) {
        return interApi.getQuestion();
    }

    @Override
    String getRow(NetQuestionModel bean) {
        return bean.getTitle() + "\n" + bean.getContent();
    }
}
