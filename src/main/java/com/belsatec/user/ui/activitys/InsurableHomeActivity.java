/*
 * Runs the car-insurance quote screen, where the user picks a car, an insurance package (a kit)
 * and two licence photos, enters an ID number and submits them for a quote. initView fills the
 * form from SpUtils caches first, shows cached kits at once, then refreshes kits, and cars if none
 * are cached, over Retrofit. The car picker, the kit picker and the photo gallery report back
 * through onActivityResult, which updates mCarsListModel, mNetCarPriceModel or imageF/imageR.
 * upData checks that all of these are set before it sends the multipart request. The isFace flag
 * must be set before selectPic or setImage, because it decides which photo slot receives the next
 * image.
 */
package com.belsatec.user.ui.activitys;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.belsatec.user.R;
import com.belsatec.user.adapter.InsurableHomeAdapter;
import com.belsatec.user.base.BaseActivity;
import com.belsatec.user.base.BaseNetManager;
import com.belsatec.user.base.GlideApp;
import com.belsatec.user.model.BaseResponse;
import com.belsatec.user.model.CarsListModel;
import com.belsatec.user.model.InsurableHomeEntry;
import com.belsatec.user.model.NetCarPriceModel;
import com.belsatec.user.model.NetUserInfoModel;
import com.belsatec.user.net.InterApi;
import com.belsatec.user.ui.dialogs.TipDialog;
import com.belsatec.user.utils.ActivityControllUtils;
import com.belsatec.user.utils.SpUtils;
import com.belsatec.user.utils.SystemUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class InsurableHomeActivity extends BaseActivity {

    @BindView(R.id.text_car)
    TextView mTextViewCar;
    @BindView(R.id.edit_card)
    EditText mEditTextInput;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.text_know)
    TextView mTextViewKnow;
    @BindView(R.id.image_reverse)
    ImageView mImageViewReverse;
    @BindView(R.id.image_face)
    ImageView mImageViewFace;
    @BindView(R.id.text_name)
    TextView mEditText;

    /**
     * All kits, from the cache or the latest server reply. The package screen is only opened when
     * this list is non-empty.
     */
    private List<NetCarPriceModel> mNetCarPriceModels = new ArrayList<>();

    /**
     * The package chosen for submission; initData sets it and upData requires it to be non-null.
     */
    private NetCarPriceModel mNetCarPriceModel;

    /**
     * Rows shown by the list. The adapter holds this same list object, so it is cleared and
     * refilled in place and then followed by notifyDataSetChanged, never replaced.
     */
    private List<InsurableHomeEntry> mInsurableHomeEntries = new ArrayList<>();
    private InsurableHomeAdapter mInsurableHomeAdapter;

    /**
     * Decides which slot setImage fills: true means the front photo, false the back. It is set
     * just before selectPic and read again when the gallery result arrives.
     */
    private boolean isFace = true;

    /**
     * The selected car. upData refuses to submit while this is null.
     */
    CarsListModel mCarsListModel;
    /**
     * Created lazily on the first initCall and reused after that.
     */
    private TipDialog mTipDialog;

    @Override
    public void initView() {

        setBaseTitleBg(false, R.color.text_white);
        setImageViewBack(true);
        setTextViewContent("车险比价");

        mRecyclerView.setNestedScrollingEnabled(false);
        setImageViewSub("历史报价", R.color.text_black, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startAct(new Intent(mContext, HistoryInsurableActivity.class));
            }
        });

        // The span offsets below are character indices into this exact string. Changing the
        // wording means recounting them: index 13 is the first opening bracket and index 26 the
        // second.
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append("车主即被保险人，请务必阅读《保险代理机构客户告知书》《车险报价服务提醒说明》");
        // Each span opens the web view with its own page and title.
        ClickableSpan clickableSpan = new ClickableSpanUnDEl() {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(mContext, WebViewActivity.class);
                intent.putExtra("url", "http://static.carservice.example/Agreement/notificationBook.html");
                intent.putExtra("title", "保险代理机构客户告知书");
                startAct(intent);
            }
        };
        ClickableSpan clickableSpan2 = new ClickableSpanUnDEl() {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(mContext, WebViewActivity.class);
                intent.putExtra("url", "http://static.carservice.example/Agreement/carInsuranceQuote.html");
                intent.putExtra("title", "车险报价服务提醒说明");
                startAct(intent);
            }
        };
        // End offsets are exclusive, so 13 to 25 covers index 13 through 24, and 26 to 37 covers
        // 26 through 36.
        builder.setSpan(clickableSpan, 13, 25, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        builder.setSpan(clickableSpan2, 26, 37, Spanned.SPAN_INCLUSIVE_INCLUSIVE);

        ForegroundColorSpan colorSpan = new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.base_color));
        // Applied over the whole range 13 to 37, so the text between and around the two links also
        // takes the base color.
        builder.setSpan(colorSpan, 13, 37, Spanned.SPAN_INCLUSIVE_INCLUSIVE);


        // Without LinkMovementMethod the clickable spans would draw but ignore taps.
        mTextViewKnow.setMovementMethod(LinkMovementMethod.getInstance());
        mTextViewKnow.setText(builder);

        NetUserInfoModel netUserInfoModel = (NetUserInfoModel) SpUtils.getmSpUtils(mContext).getObjectByInput("userInfo");
        if (netUserInfoModel != null) {
            // The nickname is shown only if it is non-empty and under 10 characters. initCarInfo
            // later overwrites this text with the car's area.
            if (!TextUtils.isEmpty(netUserInfoModel.getNickname()) && netUserInfoModel.getNickname().length() < 10) {
                mEditText.setText("" + netUserInfoModel.getNickname());
            }
        }

        List<NetCarPriceModel> netCarPriceModelList = (List<NetCarPriceModel>) SpUtils.getmSpUtils(mContext).getObjectByInput("insurable_home_data");

        // The loading message appears only when there is no cached kit list. Either getData
        // callback dismisses it.
        if (netCarPriceModelList == null || netCarPriceModelList.size() == 0) {
            setLoaddingMsg(true, "获取报价...");
        } else {
            mNetCarPriceModels.addAll(netCarPriceModelList);
        }
        // Runs before the adapter is created; it only fills mInsurableHomeEntries, which the
        // adapter then picks up at construction.
        initData(mNetCarPriceModels, "");

        mInsurableHomeAdapter = new InsurableHomeAdapter(mInsurableHomeEntries, mContext);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setAdapter(mInsurableHomeAdapter);

        // Refreshes kits even when the cache was used, so cached rows are shown first and then
        // replaced.
        getData();


        List<CarsListModel> carsListModels = (List<CarsListModel>) SpUtils.getmSpUtils(mContext).getObjectByInput("mine_car_list");
        // Cars come from the cache when available; otherwise getCars fetches them. In both cases
        // the first car becomes the default selection.
        if (carsListModels == null || carsListModels.size() <= 0) {
            getCars();
        } else {
            initCarInfo(carsListModels.get(0));
        }


        NetUserInfoModel userInfoModel = (NetUserInfoModel) SpUtils.getmSpUtils(mContext).getObjectByInput("userInfo");
        if (userInfoModel != null) {
            // Prefills the ID number only when it has at most 18 characters.
            if (!TextUtils.isEmpty(userInfoModel.getCard_id()) && userInfoModel.getCard_id().length() <= 18) {
                mEditTextInput.setText("" + userInfoModel.getCard_id());
            }
            // isFace is set before each setImage call so the stored front and back photo URLs land
            // in the right slots. These URLs start with "http", so upData will not upload them
            // again.
            if (!TextUtils.isEmpty(userInfoModel.getCar_face_img())) {
                isFace = true;
                setImage(userInfoModel.getCar_face_img());
            }
            if (!TextUtils.isEmpty(userInfoModel.getCar_reverse_img())) {
                isFace = false;
                setImage(userInfoModel.getCar_reverse_img());
            }
        }

    }

    /**
     * A ClickableSpan that keeps the link color but drops the underline. The anonymous subclasses
     * in initView supply the real click handling.
     */
    class ClickableSpanUnDEl extends ClickableSpan {

        @Override
        public void onClick(View widget) {

        }

        @Override
        public void updateDrawState(TextPaint ds) {//设置文字颜色
            ds.setColor(ds.linkColor);
            // 去掉下划线
            ds.setUnderlineText(false);
        }
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_insurable_home;
    }

    /**
     * Both the car text and the name text open the car picker in select mode with request code 0,
     * and the result arrives in onActivityResult. The package picker uses request code 1.
     */
    @OnClick({R.id.ll_reverse, R.id.text_price, R.id.text_ok, R.id.text_car, R.id.text_change, R.id.text_kefu, R.id.ll_face, R.id.text_name})
    public void onTextClick(View view) {
        switch (view.getId()) {
            case R.id.text_price:
                startAct(new Intent(mContext, HistoryInsurableActivity.class));
                break;
            case R.id.text_car:
            case R.id.text_name: {
                Intent intent = new Intent(mContext, MineCarsActivity.class);
                intent.putExtra("select", true);
                startAct(intent, 0);
            }
            break;
            case R.id.ll_face:
                isFace = true;
                selectPic();
                break;
            case R.id.ll_reverse:
                isFace = false;
                selectPic();
                break;
            case R.id.text_change: {

                // Opening the package picker with no kits loaded would leave nothing to choose, so
                // the user only gets a message.
                if (mNetCarPriceModels.size() == 0) {
                    showMsg("没有套餐可选");
                    return;
                }

                Intent intent = new Intent(mContext, InsurableTCActivity.class);
                startAct(intent, 1);
            }
            break;
            case R.id.text_kefu:
                initCall("400-0000-000");
                break;

            case R.id.text_ok:
                upData();
                break;

        }
    }

    /**
     * Opens a single-image gallery with compression turned on. The result returns under
     * PictureConfig.CHOOSE_REQUEST, and the slot it fills follows isFace as set by the caller.
     */
    private void selectPic() {
        PictureSelector.create((Activity) mContext)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(1)
                .minSelectNum(1)
                .imageSpanCount(4)
                .compress(true)
                .selectionMode(PictureConfig.SINGLE)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    private void initCall(String phone) {

        // The listener is built only once, so it keeps the phone value from the first call. A
        // later call with another number would still dial the first one.
        if (mTipDialog == null) {
            mTipDialog = new TipDialog(mContext);
            mTipDialog.setLeft(true, "取消");
            mTipDialog.setRight(true, "去拨打");
            mTipDialog.setISelectPicListener(new TipDialog.ISelectListener() {
                @Override
                public void onClickTextBySelect(boolean isOk) {
                    mTipDialog.dismiss();
                    // The dialog closes on either button; only the confirm button dials.
                    if (isOk) {
                        SystemUtils.startDta(mContext, phone);
                    }
                }
            });
        }
        mTipDialog.showTip("是否拨打电话 " + phone);

    }

    /**
     * Checks come in a fixed order: car, package, ID number, front photo, back photo. The first
     * one missing is reported and nothing is sent.
     */
    private void upData() {

        if (mCarsListModel == null) {
            showMsg("请选择车辆");
            return;
        }

        if (mNetCarPriceModel == null) {
            showMsg("请选择车险套餐");
            return;
        }

        String card_id = mEditTextInput.getText().toString();
        if (TextUtils.isEmpty(card_id)) {
            showMsg("请输入身份证号");
            return;
        }

        if (TextUtils.isEmpty(imageF)) {
            showMsg("请提交行驶证正面照");
            return;
        }

        if (TextUtils.isEmpty(imageR)) {
            showMsg("请提交行驶证反面照");
            return;
        }


        setLoaddingMsg(true, "正在提交...");


        HashMap<String, RequestBody> maps = new HashMap<>();
        // Car, package and ID number always go as text parts. The photos are added only when they
        // are local files.
        maps.put("carId", SystemUtils.toRequestBody(mCarsListModel.getId()));
        maps.put("kitId", SystemUtils.toRequestBody(mNetCarPriceModel.getId()));
        maps.put("card_id", SystemUtils.toRequestBody(card_id));


        // 本地图片才上传，网络地址表示已上传过
        if (!imageF.startsWith("http")) {
            File file = new File(imageF);
            RequestBody requestBody = RequestBody.create(MediaType.parse("image/*"), file);
            // Because the key becomes the part name, the embedded quotes add a filename attribute
            // after the name, so the server receives this part as a file upload named after the
            // local file.
            maps.put("car_face_img\"; filename=\"" + file.getName(), requestBody);
        }

        if (!imageR.startsWith("http")) {
            File file = new File(imageR);
            RequestBody requestBody = RequestBody.create(MediaType.parse("image/*"), file);
            maps.put("car_reverse_img\"; filename=\"" + file.getName(), requestBody);

        }

        BaseNetManager.getmBaseNetManager().getRetrofit().create(InterApi.class).insure(maps).enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                setLoaddingDimiss();
                if (response != null && response.body() != null) {
                    // Code 250 is handled as a lost session: the cached user and token are
                    // removed, every tracked activity is closed and MainActivity is started.
                    if (response.body().getCode() == 250) {
                        showMsg("" + response.body().getMessage());
                        SpUtils.getmSpUtils(mContext).remove("userInfo");
                        SpUtils.getmSpUtils(mContext).remove("u_token");
                        ActivityControllUtils.getActivityControllUtils().remoteAll();
                        startAct(new Intent(mContext, MainActivity.class));
                    } else if (response.body().getCode() == 200 || response.body().getCode() == 251) {
                        startAct(new Intent(mContext, HistoryInsurableActivity.class));
                    } else {
                        showMsg("" + response.body().getMessage());
                    }
                } else {
                    showMsg("请检查网络配置!");
                }
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                setLoaddingDimiss();
                showMsg(t == null ? "请检查网络配置!" : "" + t.getLocalizedMessage());
            }
        });

    }


    /**
     * Builds rows for one kit. An empty kitId selects the first kit that has items; otherwise the
     * kit whose id equals kitId is used. mNetCarPriceModel is reassigned on each visited element
     * and the loop stops at the first match. Example: kits A (no items), B (id "7"), C (id "9")
     * with kitId "9" skip A, pass B, and build rows from C.
     */
    private void initData(List<NetCarPriceModel> netCarPriceModels, String kitId) {
        // No kits: the rows and the chosen kit are cleared, also when the server sends back an
        // empty kit list.
        if (netCarPriceModels == null || netCarPriceModels.size() == 0) {
            mInsurableHomeEntries.clear();
            mNetCarPriceModel = null;
            return;
        }
        mInsurableHomeEntries.clear();
        for (int i = 0; i < netCarPriceModels.size(); i++) {

            mNetCarPriceModel = netCarPriceModels.get(i);
            if (mNetCarPriceModel == null || mNetCarPriceModel.getItems() == null || mNetCarPriceModel.getItems().size() == 0) {
                continue;
            }
            if (TextUtils.isEmpty(kitId) || kitId.equals(mNetCarPriceModel.getId())) {
                List<NetCarPriceModel.ItemsBean> itemsBeanList = mNetCarPriceModel.getItems();
                for (int j = 0; j < itemsBeanList.size(); j++) {
                    NetCarPriceModel.ItemsBean itemsBean = itemsBeanList.get(j);
                    if (itemsBean != null) {
                        // A "force" item produces two rows: its own name, then a "商业险" row with
                        // the same paid info, both larger and black. For items [force, glass] this
                        // gives three rows. Any other item gives one smaller row in the flag color
                        // with its tags.
                        if ("force".equals(itemsBean.getType())) {
                            mInsurableHomeEntries.add(new InsurableHomeEntry(itemsBean.getName(), R.color.text_black, itemsBean.getPaid_info(), R.dimen.x32, R.dimen.x32, ""));
                            mInsurableHomeEntries.add(new InsurableHomeEntry("商业险", R.color.text_black, itemsBean.getPaid_info(), R.dimen.x32, R.dimen.x32, ""));
                        } else {
                            mInsurableHomeEntries.add(new InsurableHomeEntry(itemsBean.getName(), R.color.text_flag1, itemsBean.getPaid_info(), R.dimen.x28, R.dimen.x28, itemsBean.getTags()));
                        }
                    }
                }
                break;
            }
        }
    }

    private void getData() {
        BaseNetManager.getmBaseNetManager().getRetrofit().create(InterApi.class).getKits().enqueue(new Callback<BaseResponse<List<NetCarPriceModel>>>() {
            @Override
            public void onResponse(Call<BaseResponse<List<NetCarPriceModel>>> call, Response<BaseResponse<List<NetCarPriceModel>>> response) {
                setLoaddingDimiss();
                if (response != null && response.body() != null) {
                    if (response.body().getCode() == 250) {
                        showMsg("" + response.body().getMessage());
                        SpUtils.getmSpUtils(mContext).remove("userInfo");
                        SpUtils.getmSpUtils(mContext).remove("u_token");
                        ActivityControllUtils.getActivityControllUtils().remoteAll();
                        startAct(new Intent(mContext, MainActivity.class));
                    } else if ((response.body().getCode() == 200 || response.body().getCode() == 251) && response.body().getData() != null) {
                        List<NetCarPriceModel> list = response.body().getData();
                        mNetCarPriceModels.clear();

                        if (list.size() > 0) {
                            mNetCarPriceModels.addAll(list);
                        }
                        initData(mNetCarPriceModels, "");
                        mInsurableHomeAdapter.notifyDataSetChanged();
                        // The cache is overwritten, including with an empty list, so the next
                        // start shows the loading message again.
                        SpUtils.getmSpUtils(mContext).putObjectByInput("insurable_home_data", mNetCarPriceModels);
                    } else {
                        showMsg("" + response.body().getMessage());
                    }
                } else {
                    showMsg("请检查网络配置!");
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<List<NetCarPriceModel>>> call, Throwable t) {
                setLoaddingDimiss();
                showMsg(t == null ? "请检查网络配置!" : "" + t.getLocalizedMessage());
            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request 0 is the car picker and request 1 the package picker. Only result code 0 with
        // non-null data is taken from them, and it carries the car in "data" or the kit id in
        // "id".
        if (requestCode == 0 && resultCode == 0 && data != null) {
            initCarInfo((CarsListModel) data.getSerializableExtra("data"));
        }
        if (requestCode == 1 && resultCode == 0 && data != null) {
            // Reuses the loaded kits and rebuilds the rows for the chosen id. If that id matches
            // no kit with items, the rows end up empty.
            initData(mNetCarPriceModels, data.getStringExtra("id"));
            mInsurableHomeAdapter.notifyDataSetChanged();
        }


        // Gallery results arrive with RESULT_OK, which differs from the code 0 accepted above, so
        // both blocks can run within the same callback without overlap.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // 图片选择结果回调
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    if (selectList == null || selectList.size() == 0) {
                        return;
                    }
                    // The compressed file is preferred when compression ran, which matches
                    // compress(true) in selectPic.
                    if (selectList.get(0).isCompressed()) {
                        setImage(selectList.get(0).getCompressPath());
                    } else {
                        setImage(selectList.get(0).getPath());
                    }
                    break;
            }
        }
    }

    /**
     * Front and back photo sources. Each holds either a local file path from the gallery or an
     * "http" URL from the saved user info; upData uploads only the local paths.
     */
    private String imageF;
    private String imageR;

    /**
     * Writes the path into the slot chosen by isFace, hides the container's first child and loads
     * the image with Glide. Loading uses the application context so the request does not hold on
     * to this activity.
     */
    private void setImage(String path) {
        if (isFace) {
            imageF = path;
            RelativeLayout llInfo = (RelativeLayout) findViewById(R.id.ll_face);
            llInfo.getChildAt(0).setVisibility(View.INVISIBLE);
            GlideApp.with(mContext.getApplicationContext()).load("" + imageF).into(mImageViewFace);
        } else {
            imageR = path;
            RelativeLayout llInfo = (RelativeLayout) findViewById(R.id.ll_reverse);
            llInfo.getChildAt(0).setVisibility(View.INVISIBLE);
            GlideApp.with(mContext.getApplicationContext()).load("" + imageR).into(mImageViewReverse);
        }
    }

    /**
     * Fetches the user's cars only when none are cached. On success with a non-empty list it
     * caches the list and selects the first car; failures and other codes leave the car unset
     * without a message.
     */
    private void getCars() {

        BaseNetManager.getmBaseNetManager().getRetrofit().create(InterApi.class).carIndex().enqueue(new Callback<BaseResponse<List<CarsListModel>>>() {
            @Override
            public void onResponse(Call<BaseResponse<List<CarsListModel>>> call, Response<BaseResponse<List<CarsListModel>>> response) {
                setLoaddingDimiss();
                if (response != null && response.body() != null && (response.body().getCode() == 200 || response.body().getCode() == 251)) {
                    List<CarsListModel> datas = response.body().getData();
                    if (datas != null && datas.size() > 0) {
                        SpUtils.getmSpUtils(mContext).putObjectByInput("mine_car_list", datas);
                        initCarInfo(datas.get(0));
                    }
                }

            }

            @Override
            public void onFailure(Call<BaseResponse<List<CarsListModel>>> call, Throwable t) {

            }
        });

    }

    /**
     * Stores the choice used by upData. A null car clears the plate and name texts and shows the
     * "choose a car" hint; otherwise the plate and the area are displayed.
     */
    private void initCarInfo(CarsListModel data) {

        mCarsListModel = data;
        if (data == null) {
            mTextViewCar.setText("");
            mTextViewCar.setHint("请选择车辆");
            mEditText.setText("");
        } else {
            mTextViewCar.setText(data.getCar_number());
            mEditText.setText(data.getArea());
        }
    }

}
