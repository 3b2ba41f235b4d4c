/*
 * Supplies RecordListActivity with the page title, the transferList call and a two-line row for
 * each withdrawal record.
 */
package com.belsatec.user.ui.activitys;

import com.belsatec.user.model.BaseResponse;
import com.belsatec.user.model.InviteList2Bean;
import com.belsatec.user.net.InterApi;

import java.util.List;

import retrofit2.Call;

/**
 * 提现记录
 */
public class InviteList2Activity extends RecordListActivity<InviteList2Bean> {

    @Override
    String getTitleName() {
        return "提现记录";
    }

    @Override
    Call<BaseResponse<List<InviteList2Bean>>> getRecords(InterApi interApi) {
        return interApi.transferList();
    }

    @Override
    String getRow(InviteList2Bean bean) {
        // Line one is the amount and status, line two the account and time; for example, amount 10
        // starts "提现 10元".
        return "提现 " + bean.getAmount() + "元  " + bean.getStatus() + "\n支付宝 " + bean.getAccount() + "  " + bean.getCreated_at();
    }
}
