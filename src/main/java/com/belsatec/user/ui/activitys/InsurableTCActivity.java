/*
 * Lists the insurance packages cached in SpUtils under "insurable_home_data", one row per package
 * showing its name and then its item names. Tapping a row sends that package's id back to the
 * caller and closes the page.
 */
package com.belsatec.user.ui.activitys;

import android.content.Intent;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import butterknife.BindView;

import com.belsatec.user.R;
import com.belsatec.user.base.BaseActivity;
import com.belsatec.user.model.NetCarPriceModel;
import com.belsatec.user.utils.SpUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择车险套餐: 车险首页已缓存的套餐, 选中后返回其 id
 */
public class InsurableTCActivity extends BaseActivity {
    @BindView(R.id.list_view)
    ListView mListView;

    @Override
    public int getContentLayout() {
        return R.layout.activity_list_tip;
    }

    @Override
    public void initView() {
        setBaseTitleBg(false, R.color.text_white);
        setImageViewBack(true);
        setTextViewContent("选择套餐");
        // The cache must already hold a List of NetCarPriceModel; the loop below needs it to be
        // non-null.
        final List<NetCarPriceModel> kits = (List<NetCarPriceModel>) SpUtils.getmSpUtils(mContext).getObjectByInput("insurable_home_data");
        List<String> rows = new ArrayList<>();
        for (NetCarPriceModel kit : kits) {
            String names = "";
            for (NetCarPriceModel.ItemsBean item : kit.getItems()) {
                // Item names are joined with 、 and no leading separator; for example, items A and
                // B give "A、B".
                names += (names.isEmpty() ? "" : "、") + item.getName();
            }
            rows.add(kit.getName() + "\n" + names);
        }
        // Rows are built in the same order as kits, so a list position indexes kits directly.
        mListView.setAdapter(new ArrayAdapter<>(mContext, android.R.layout.simple_list_item_1, rows));
        mListView.setOnItemClickListener((parent, view, position, id) -> {
            // Result code 0 equals Activity.RESULT_CANCELED, so the caller has to read the id from
            // the data rather than check the code.
            setResult(0, new Intent().putExtra("id", kits.get(position).getId()));
            finishAct();
        });
    }
}
