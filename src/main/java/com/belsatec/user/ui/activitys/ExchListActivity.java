/*
 * Supplies RecordListActivity with the page title, the qmbHistory call and a two-line row text for
 * each card exchange record.
 */
package com.belsatec.user.ui.activitys;

import com.belsatec.user.model.BaseResponse;
import com.belsatec.user.model.NetExchListModel;
import com.belsatec.user.net.InterApi;

import java.util.List;

import retrofit2.Call;

/**
 * 卡券兑换记录
 */
public class ExchListActivity extends RecordListActivity<NetExchListModel> {

    @Override
    String getTitleName() {
        return "兑换记录";
    }

    @Override
    Call<BaseResponse<List<NetExchListModel>>> getRecords(InterApi interApi) {
        return interApi.qmbHistory();
    }

    @Override
    String getRow(NetExchListModel bean) {
        // Line one is the name and money, line two the code and time; for example, name A with
        // money 50 starts "A ¥50".
        return bean.getName() + " ¥" + bean.getMoney() + "\n兑换码 " + bean.getCode() + "  " + bean.getCreated_at();
    }
}
