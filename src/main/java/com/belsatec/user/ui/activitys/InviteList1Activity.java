/*
 * Supplies RecordListActivity with the page title, the rebateList call and a two-line row for each
 * invite rebate record.
 */
package com.belsatec.user.ui.activitys;

import com.belsatec.user.model.BaseResponse;
import com.belsatec.user.model.InviteList1Bean;
import com.belsatec.user.net.InterApi;

import java.util.List;

import retrofit2.Call;

/**
 * 邀请返利记录
 */
public class InviteList1Activity extends RecordListActivity<InviteList1Bean> {

    @Override
    String getTitleName() {
        return "累计收益";
    }

    @Override
    Call<BaseResponse<List<InviteList1Bean>>> getRecords(InterApi interApi) {
        return interApi.rebateList();
    }

    @Override
    String getRow(InviteList1Bean bean) {
        // For example, nickname A with amount 5 gives "A +5" on line one and the creation time on
        // line two.
        return bean.getNickname() + " +" + bean.getAmount() + "\n" + bean.getCreated_at();
    }
}
