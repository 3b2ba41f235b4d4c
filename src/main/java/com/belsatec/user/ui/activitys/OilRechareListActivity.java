/*
 * Plugs the getCharge request into RecordListActivity and shows each recharge as two lines. The
 * first line has the description and paid amount, and the second has the creation time and status.
 */
package com.belsatec.user.ui.activitys;

import com.belsatec.user.model.BaseResponse;
import com.belsatec.user.model.OilRecordModel;
import com.belsatec.user.net.InterApi;

import java.util.List;

import retrofit2.Call;

/**
 * 油卡充值记录
 */
public class OilRechareListActivity extends RecordListActivity<OilRecordModel> {

    @Override
    String getTitleName() {
        return "充值记录";
    }

    @Override
    Call<BaseResponse<List<OilRecordModel>>> getRecords(InterApi interApi) {
        return interApi.getCharge();
    }

    @Override
    String getRow(OilRecordModel bean) {
        return bean.getDesc() + "  ¥" + bean.getPay_amount() + "\n" + bean.getCreated_at() + "  " + bean.getStatus();
    }
}
