/*
 * Lets the user add one of their cars, or edit or unbind an existing one. In add mode the form
 * starts empty and submit calls addCar. In edit mode the form is filled from a CarsListModel
 * passed in the intent, submit calls editCar, and delete calls delCar. The plate number is split
 * into a head prefix, a middle character and a typed remainder; the head and middle come from
 * lists built by initCar, using plate entries cached in SpUtils or fetched by getCarPlate. A
 * single OptionsPickerView serves both plate pickers, and optionType records which list it is
 * showing. The brand comes back from CarBrandsListActivity through onActivityResult, and with
 * isSelect set a successful save hands the car back to the caller through setResult.
 */
package com.belsatec.user.ui.activitys;

import android.app.Dialog;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.belsatec.user.R;
import com.belsatec.user.base.BaseActivity;
import com.belsatec.user.base.BaseNetManager;
import com.belsatec.user.model.BaseResponse;
import com.belsatec.user.model.CarPlateModel;
import com.belsatec.user.model.CarsListModel;
import com.belsatec.user.model.NetUserInfoModel;
import com.belsatec.user.net.InterApi;
import com.belsatec.user.ui.dialogs.CarsExamDialog;
import com.belsatec.user.ui.view.ClearEditText;
import com.belsatec.user.utils.ActivityControllUtils;
import com.belsatec.user.utils.SpUtils;
import com.belsatec.user.utils.TransInformation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MineCarDeailsActivity extends BaseActivity implements OnOptionsSelectListener {

    @BindView(R.id.et_cars_engi)
    ClearEditText mEtCarsEngi;
    @BindView(R.id.et_cars_dist)
    ClearEditText mEtCarsDist;
    @BindView(R.id.et_cars_nums)
    ClearEditText mEtCarsNums;
    @BindView(R.id.et_cars_name)
    ClearEditText mEtCarsName;
    @BindView(R.id.tv_cars_save)
    TextView mTvCarsSave;
    @BindView(R.id.tv_cars_head)
    TextView mTvCarsHead;
    @BindView(R.id.tv_cars_mids)
    TextView mTvCarsMids;
    @BindView(R.id.et_cars_park)
    ClearEditText mEtCarsPark;
    @BindView(R.id.et_cars_mile)
    ClearEditText mEtCarsMile;
    @BindView(R.id.et_cars_keys)
    ClearEditText mEtCarsKeys;
    /**
     * True when adding a new car (intent extra isSave, default true) and false when editing; it
     * picks the title, the button text, whether delete is shown, and whether submit calls addCar
     * or editCar.
     */
    private boolean isSave;
    /**
     * When true, a successful add or edit returns a CarsListModel through setResult(0, ...) before
     * finishing, instead of only showing a message.
     */
    private boolean isSelect;
    /**
     * Car being edited, read from the "data" extra and set only in edit mode; editCar updates this
     * object in place, so the same instance carries the new values when it is returned.
     */
    private CarsListModel mCarsListModel;
    /**
     * Brand id sent as brand_id; it starts as the edited car's brand id and is replaced by the
     * models_id result from the brand list screen.
     */
    private String models_id;
    /**
     * Plate prefix names, one per plate entry and in the same order as mCarPlateModel; the head
     * picker shows this list.
     */
    private List<String> mStringsPre = new ArrayList<>();
    /**
     * Middle characters for the current prefix; it is seeded with the first entry's words and
     * replaced each time a new head is picked.
     */
    private List<String> mStringsMiddle = new ArrayList<>();
    /**
     * 1 while the shared picker holds mStringsPre and 2 while it holds mStringsMiddle; it is set
     * right before each show, so onOptionsSelect knows which list the selected index belongs to.
     */
    private int optionType = 1;
    private OptionsPickerView mOptionsPickerView;
    /**
     * Full plate entries, kept so that a selected prefix name can be matched back to its list of
     * middle words.
     */
    private List<CarPlateModel.PlatesBean> mCarPlateModel;

    @Override
    public int getContentLayout() {
        return R.layout.activity_mine_car_deails;
    }

    /**
     * Builds the one options picker used for both plate pickers, with this activity as the
     * selection listener; it runs as a dialog that tapping outside does not dismiss.
     */
    private void initOptions() {
        mOptionsPickerView = new OptionsPickerBuilder(mContext, this)
                .setCancelText("取消")
                .setSubmitText("确认")
                .setOutSideCancelable(false)
                .setSubmitColor(ContextCompat.getColor(mContext, R.color.text_split))
                .setCancelColor(ContextCompat.getColor(mContext, R.color.base_color))
                .isCenterLabel(false)
                .isDialog(true)
                .build();
        // In dialog mode the picker content goes into a full-width container anchored at the
        // bottom, and the window gets a slide animation, bottom gravity and a light 0.1 dim, so
        // the picker opens from the bottom of the screen.
        Dialog mDialog = mOptionsPickerView.getDialog();
        if (mDialog != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            mOptionsPickerView.getDialogContainerLayout().setLayoutParams(params);
            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                WindowManager.LayoutParams lp = dialogWindow.getAttributes();
                lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
                dialogWindow.setGravity(Gravity.BOTTOM);
                dialogWindow.setDimAmount(0.1f);
            }
        }
    }

    /**
     * Appends every entry's name to mStringsPre, but only the first entry's words to
     * mStringsMiddle, so the middle picker matches the prefix that is first in the list. The lists
     * are appended to and never cleared here.
     */
    private void initCar(List<CarPlateModel.PlatesBean> plates) {
        if (plates != null & plates.size() > 0) {
            mCarPlateModel = plates;
            for (int i = 0; i < plates.size(); i++) {
                mStringsPre.add(plates.get(i).getName());
                if (i == 0) {
                    mStringsMiddle.addAll(plates.get(0).getWords());
                }
            }
        }
    }

    @Override
    public void initView() {
        // Both flags come from the launching intent; with no extras the screen opens in add mode
        // and does not return a selection.
        isSave = getIntent().getBooleanExtra("isSave", true);
        isSelect = getIntent().getBooleanExtra("isSelect", false);
        setBaseTitleBg(false, R.color.color_bg);
        setImageViewBack(true);
        setTextViewContent(isSave ? "添加车辆信息" : "编辑车辆信息");
        mEtCarsNums.setClearIconDismiss(true);
        // A TransformationMethod changes only how the typed remainder is displayed, not the text
        // the field holds.
        mEtCarsNums.setTransformationMethod(new TransInformation());
        mEtCarsName.setClearIconDismiss(true);
        mEtCarsDist.setClearIconDismiss(true);
        mEtCarsEngi.setClearIconDismiss(true);
        mEtCarsMile.setClearIconDismiss(true);
        mEtCarsPark.setClearIconDismiss(true);
        mEtCarsKeys.setClearIconDismiss(true);
        if (isSave) {
            // Delete is hidden in add mode because delCar acts only on mCarsListModel, which is
            // set only when editing.
            findViewById(R.id.tv_cars_dele).setVisibility(View.GONE);
            mTvCarsSave.setText("保存车辆");
            NetUserInfoModel userInfo = (NetUserInfoModel) SpUtils.getmSpUtils(mContext).getObjectByInput("userInfo");
            if (userInfo != null && !TextUtils.isEmpty(userInfo.getMobile()) && userInfo.getMobile().length() < 12) {
            }
        } else {
            mTvCarsSave.setText("确认编辑");
            // In edit mode the car to edit comes from the "data" extra; if it is missing, the form
            // stays empty.
            mCarsListModel = (CarsListModel) getIntent().getSerializableExtra("data");
            if (mCarsListModel != null) {
                // Any exception while filling the form is caught and ignored, which leaves the
                // remaining fields unfilled.
                try {
                    // A stored number is split by position: the first character goes to the head,
                    // the second to the middle, and the rest to the text field. For example, a
                    // 7-character number gives 1 + 1 + 5 characters. Numbers of 2 characters or
                    // fewer fill none of the three.
                    if (!TextUtils.isEmpty(mCarsListModel.getCar_number()) && mCarsListModel.getCar_number().length() > 2) {
                        mTvCarsHead.setText(mCarsListModel.getCar_number().substring(0, 1));
                        mTvCarsMids.setText(mCarsListModel.getCar_number().substring(1, 2));
                        mEtCarsNums.setText(mCarsListModel.getCar_number().substring(2, mCarsListModel.getCar_number().length()));
                    }
                    if (!TextUtils.isEmpty(mCarsListModel.getBrand_id())) {
                        models_id = mCarsListModel.getBrand_id();
                        if (mCarsListModel.getBrand() != null) {
                            // The field shows the brand and model joined with no separator, while
                            // models_id keeps the id that is sent to the server.
                            mEtCarsName.setValue(mCarsListModel.getBrand().getBrand() + mCarsListModel.getBrand().getModel());
                        }
                    }
                    if (!TextUtils.isEmpty(mCarsListModel.getVin_code())) {
                        mEtCarsDist.setValue(mCarsListModel.getVin_code());
                    }
                    if (!TextUtils.isEmpty(mCarsListModel.getEngine_number())) {
                        mEtCarsEngi.setValue(mCarsListModel.getEngine_number());
                    }
                    if (!TextUtils.isEmpty(mCarsListModel.getMileage())) {
                        mEtCarsMile.setValue(mCarsListModel.getMileage());
                    }
                    if (!TextUtils.isEmpty(mCarsListModel.getArea())) {
                        mEtCarsPark.setValue(mCarsListModel.getArea());
                    }
                    if (!TextUtils.isEmpty(mCarsListModel.getKey_area())) {
                        mEtCarsKeys.setValue(mCarsListModel.getKey_area());
                    }
                } catch (Throwable throwable) {
                }
            }
        }
        // The picker is built before the plate lists are loaded; it gets a list only when a head
        // or middle click passes one to setPicker.
        initOptions();
        // Cached plate entries are used when present. Otherwise they are requested, and both
        // pickers show empty lists until that request succeeds.
        List<CarPlateModel.PlatesBean> plates = (List<CarPlateModel.PlatesBean>) SpUtils.getmSpUtils(mContext).getObjectByInput("car_plate_list");
        if (plates == null) {
            getCarPlate();
        } else {
            initCar(plates);
        }
    }

    /**
     * Fetches plate entries. On code 200 or 251 with a non-empty list it fills the picker lists,
     * and whenever data is present it stores the plates under car_plate_list so later visits skip
     * the request. Failures are ignored.
     */
    private void getCarPlate() {
        BaseNetManager.getmBaseNetManager().getRetrofit()
                .create(InterApi.class)
                .homePlates()
                .enqueue(new Callback<BaseResponse<CarPlateModel>>() {
                    @Override
                    public void onResponse(Call<BaseResponse<CarPlateModel>> call, Response<BaseResponse<CarPlateModel>> response) {
                        if (response != null && response.body() != null) {
                            if (response.body().getCode() == 200 || response.body().getCode() == 251) {
                                if (response.body().getData() != null) {
                                    if (response.body().getData().getPlates() != null && response.body().getData().getPlates().size() > 0) {
                                        initCar(response.body().getData().getPlates());
                                    }
                                    SpUtils.getmSpUtils(mContext).putObjectByInput("car_plate_list", response.body().getData().getPlates());
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseResponse<CarPlateModel>> call, Throwable t) {

                    }
                });
    }

    @OnClick({R.id.et_cars_name, R.id.tv_cars_save, R.id.tv_cars_ask1, R.id.tv_cars_ask0, R.id.tv_cars_dele, R.id.tv_cars_mids, R.id.tv_cars_head})
    public void onTextClick(View view) {
        switch (view.getId()) {
            case R.id.et_cars_name:
                // Request code 37 is the value onActivityResult checks to pick up the chosen
                // brand.
                startAct(new Intent(mContext, CarBrandsListActivity.class), 37);
                break;
            case R.id.tv_cars_save:
                if (isSave) {
                    addCar();
                } else {
                    editCar();
                }
                break;
            case R.id.tv_cars_head:
                // optionType has to change together with setPicker, so that onOptionsSelect reads
                // options1 against the list shown here.
                optionType = 1;
                mOptionsPickerView.setPicker(mStringsPre);
                mOptionsPickerView.show();
                break;
            case R.id.tv_cars_mids:
                optionType = 2;
                mOptionsPickerView.setPicker(mStringsMiddle);
                mOptionsPickerView.show();
                break;
            case R.id.tv_cars_ask1:
            case R.id.tv_cars_ask0:
                // Both help links open the same dialog.
                new CarsExamDialog(mContext).build(R.drawable.ic_cars_exam).show();
                break;
            case R.id.tv_cars_dele:
                delCar();
                break;
        }
    }

    /**
     * Asks the server to unbind the car by its id. In add mode mCarsListModel is null, so nothing
     * is sent and no loading message appears.
     */
    private void delCar() {
        if (mCarsListModel != null) {
            setLoaddingMsg(true, "申请解绑该车辆...");
            // Parameters start from the manager's base map, to which the car id is added as a
            // string.
            HashMap<String, String> hashMap = BaseNetManager.getmBaseNetManager().getHashMap();
            hashMap.put("id", "" + mCarsListModel.getId());
            BaseNetManager.getmBaseNetManager().getRetrofit()
                    .create(InterApi.class)
                    .destroyCar(hashMap)
                    .enqueue(new Callback<BaseResponse>() {
                        @Override
                        public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                            setLoaddingDimiss();
                            if (response == null || response.body() == null) {
                                showMsg("请检查网络配置!");
                                return;
                            }
                            // Code 250 is handled as a lost session: the stored userInfo and
                            // u_token are removed, all tracked activities are closed and
                            // MainActivity is started. Codes 200 and 251 count as success, and any
                            // other code only shows the server message. editCar and addCar branch
                            // on the same codes.
                            if (response.body().getCode() == 250) {
                                showMsg("" + response.body().getMessage());
                                SpUtils.getmSpUtils(mContext).remove("userInfo");
                                SpUtils.getmSpUtils(mContext).remove("u_token");
                                ActivityControllUtils.getActivityControllUtils().remoteAll();
                                startAct(new Intent(mContext, MainActivity.class));
                            } else if (response.body().getCode() == 200 || response.body().getCode() == 251) {
                                showMsg("" + response.body().getMessage());
                                finishAct();
                            } else {
                                showMsg("" + response.body().getMessage());
                            }
                        }

                        @Override
                        public void onFailure(Call<BaseResponse> call, Throwable t) {
                            setLoaddingDimiss();
                            // A null throwable falls back to the fixed network message; otherwise
                            // the exception's own message is shown.
                            showMsg(t == null ? "请检查网络配置!" : "" + t.getLocalizedMessage());
                        }
                    });
        }
    }

    /**
     * 编辑车辆信息
     */
    private void editCar() {
        // The plate remainder and the brand name are required. If either is empty, that field's
        // hint is shown as the message and no request is made.
        String cars_nums = mEtCarsNums.getValue();
        if (TextUtils.isEmpty(cars_nums)) {
            showMsg(mEtCarsNums.getHint().toString());
            return;
        }
        String cars_name = mEtCarsName.getValue();
        if (TextUtils.isEmpty(cars_name)) {
            showMsg(mEtCarsName.getHint().toString());
            return;
        }
        // editCar is reached only when isSave is false, so the editing message is always the one
        // shown here.
        setLoaddingMsg(true, isSave ? "正在保存爱车中..." : "正在修改车辆中...");
        HashMap<String, String> hashMap = BaseNetManager.getmBaseNetManager().getHashMap();
        // The full plate is rebuilt as head + middle + remainder, the reverse of the split done in
        // initView.
        hashMap.put("car_number", (mTvCarsHead.getText().toString() + mTvCarsMids.getText().toString() + cars_nums));
        hashMap.put("brand_id", models_id);
        hashMap.put("vin_code", mEtCarsDist.getValue());
        hashMap.put("engine_number", mEtCarsEngi.getValue());
        hashMap.put("mileage", mEtCarsMile.getValue());
        hashMap.put("area", mEtCarsPark.getValue());
        hashMap.put("key_area", mEtCarsKeys.getValue());
        // The id tells the server which stored car to update; if there is no model, an empty
        // string is sent.
        hashMap.put("id", mCarsListModel != null ? mCarsListModel.getId() : "");

        // The local model is updated before the request is sent, so on success it already holds
        // the new values that go back to the caller.
        mCarsListModel.setCar_number((mTvCarsHead.getText().toString() + mTvCarsMids.getText().toString() + cars_nums));
        mCarsListModel.setBrand_id(models_id);
        mCarsListModel.setVin_code(mEtCarsDist.getValue());
        mCarsListModel.setEngine_number(mEtCarsEngi.getValue());
        mCarsListModel.setMileage(mEtCarsMile.getValue());
        mCarsListModel.setArea(mEtCarsPark.getValue());
        mCarsListModel.setKey_area(mEtCarsKeys.getValue());
        BaseNetManager.getmBaseNetManager().getRetrofit()
                .create(InterApi.class)
                .editCar(hashMap)
                .enqueue(new Callback<BaseResponse>() {
                    @Override
                    public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                        setLoaddingDimiss();
                        if (response == null || response.body() == null) {
                            showMsg("请检查网络配置!");
                            return;
                        }
                        if (response.body().getCode() == 250) {
                            showMsg("" + response.body().getMessage());
                            SpUtils.getmSpUtils(mContext).remove("userInfo");
                            SpUtils.getmSpUtils(mContext).remove("u_token");
                            ActivityControllUtils.getActivityControllUtils().remoteAll();
                            startAct(new Intent(mContext, MainActivity.class));
                        } else if (response.body().getCode() == 200 || response.body().getCode() == 251) {
                            // With isSelect the updated model is returned with result code 0;
                            // otherwise a success message is shown. The activity finishes in both
                            // cases.
                            if (isSelect) {
                                Intent intent = new Intent();
                                intent.putExtra("data", mCarsListModel);
                                setResult(0, intent);
                            } else {
                                showMsg("编辑成功");
                            }
                            finishAct();
                        } else {
                            showMsg("" + response.body().getMessage());
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseResponse> call, Throwable t) {
                        setLoaddingDimiss();
                        showMsg(t == null ? "请检查网络配置!" : "" + t.getLocalizedMessage());
                    }
                });
    }

    /**+
     * 保存车辆信息
     */
    private void addCar() {
        // Uses the same checks and parameters as editCar, but sends no id and does not touch
        // mCarsListModel.
        String cars_nums = mEtCarsNums.getValue();
        if (TextUtils.isEmpty(cars_nums)) {
            showMsg(mEtCarsNums.getHint().toString());
            return;
        }
        String cars_name = mEtCarsName.getValue();
        if (TextUtils.isEmpty(cars_name)) {
            showMsg(mEtCarsName.getHint().toString());
            return;
        }
        // addCar is reached only when isSave is true, so the saving message is always the one
        // shown here.
        setLoaddingMsg(true, isSave ? "正在保存爱车中..." : "正在修改车辆中...");
        HashMap<String, String> hashMap = BaseNetManager.getmBaseNetManager().getHashMap();
        hashMap.put("car_number", (mTvCarsHead.getText().toString() + mTvCarsMids.getText().toString() + cars_nums));
        hashMap.put("brand_id", models_id);
        hashMap.put("vin_code", mEtCarsDist.getValue());
        hashMap.put("engine_number", mEtCarsEngi.getValue());
        hashMap.put("mileage", mEtCarsMile.getValue());
        hashMap.put("area", mEtCarsPark.getValue());
        hashMap.put("key_area", mEtCarsKeys.getValue());
        BaseNetManager.getmBaseNetManager().getRetrofit()
                .create(InterApi.class)
                .addCar(hashMap)
                .enqueue(new Callback<BaseResponse>() {
                    @Override
                    public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                        setLoaddingDimiss();
                        if (response == null || response.body() == null) {
                            showMsg("请检查网络配置!");
                            return;
                        }
                        if (response.body().getCode() == 250) {
                            showMsg("" + response.body().getMessage());
                            SpUtils.getmSpUtils(mContext).remove("userInfo");
                            SpUtils.getmSpUtils(mContext).remove("u_token");
                            ActivityControllUtils.getActivityControllUtils().remoteAll();
                            startAct(new Intent(mContext, MainActivity.class));
                        } else if (response.body().getCode() == 200 || response.body().getCode() == 251) {
                            if (isSelect) {
                                //重新拉取车辆列表，把最新添加的车辆返回给调用页
                                getCars();
                            } else {
                                // Without isSelect, success only shows a message and closes the
                                // screen; no car is returned.
                                showMsg("保存成功");
                                finishAct();
                            }
                        } else {
                            showMsg("" + response.body().getMessage());
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseResponse> call, Throwable t) {
                        setLoaddingDimiss();
                        showMsg(t == null ? "请检查网络配置!" : "" + t.getLocalizedMessage());
                    }
                });
    }

    @Override
    public void onOptionsSelect(int options1, int options2, int options3, View v) {
        // options1 is an index into whichever list was last passed to setPicker, and optionType
        // says which one that was. A new head replaces the middle list with that prefix's words
        // and resets the middle text to the first word, so head and middle always come from the
        // same plate entry. If no entry has a matching name, the middle list and text stay
        // unchanged. An empty list (no plate prefixes loaded) changes nothing.
        if (options1 >= (optionType == 1 ? mStringsPre : mStringsMiddle).size()) {
            return;
        }
        if (optionType == 1) {
            mTvCarsHead.setText(mStringsPre.get(options1));
            if (mCarPlateModel != null) {
                for (CarPlateModel.PlatesBean plate : mCarPlateModel) {
                    // The + "" makes a null name compare as the text "null" instead of throwing.
                    if (plate != null && (plate.getName() + "").equals(mStringsPre.get(options1))) {
                        mStringsMiddle.clear();
                        mStringsMiddle.addAll(plate.getWords());
                        mTvCarsMids.setText(mStringsMiddle.get(0));
                        return;
                    }
                }
            }
        } else {
            mTvCarsMids.setText(mStringsMiddle.get(options1));
        }
    }

    /**
     * Runs after a successful add when isSelect is set. It reloads the car list, stores it under
     * mine_car_list and returns the list's last element as the added car, with result code 0.
     */
    private void getCars() {
        BaseNetManager.getmBaseNetManager().getRetrofit()
                .create(InterApi.class)
                .carIndex()
                .enqueue(new Callback<BaseResponse<List<CarsListModel>>>() {
                    @Override
                    public void onResponse(Call<BaseResponse<List<CarsListModel>>> call, Response<BaseResponse<List<CarsListModel>>> response) {
                        setLoaddingDimiss();
                        if (response == null || response.body() == null) {
                            return;
                        }
                        if (response.body().getCode() == 200 || response.body().getCode() == 251) {
                            List<CarsListModel> data = response.body().getData();
                            // If the list is null or empty, nothing is returned, no message
                            // appears and the activity stays open.
                            if (data != null && data.size() > 0) {
                                SpUtils.getmSpUtils(mContext).putObjectByInput("mine_car_list", data);
                                Intent intent = new Intent();
                                intent.putExtra("data", data.get(data.size() - 1));
                                setResult(0, intent);
                                finishAct();
                            }
                        } else {
                            showMsg("" + response.body().getMessage());
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseResponse<List<CarsListModel>>> call, Throwable t) {
                        // 车辆已保存, 只是列表未能刷新
                        showMsg("保存成功");
                        finishAct();
                    }
                });
    }

    /**
     * Takes the brand picked in the list screen (request 37). The result code is not checked, so
     * any result with data replaces models_id and the name field. A missing models_name is shown
     * as the text "null" because of the "" + concatenation.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 37 && data != null) {
            models_id = data.getStringExtra("models_id");
            mEtCarsName.setValue("" + data.getStringExtra("models_name"));
        }
    }
}
