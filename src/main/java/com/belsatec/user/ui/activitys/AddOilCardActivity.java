/*
 * Collects an oil card number, the holder's name and phone number, plus a card type chosen with
 * two image toggles, and sends them to the server. onAdd checks the fields in order and stops at
 * the first empty or invalid one. It then sends the request with chargeType taken from isHY. Code
 * 250 clears the stored login and restarts at MainActivity. Other codes besides 200 and 251 show
 * the server message. On success, the isSave extra decides whether to finish at once. Otherwise
 * getOilList reloads the card list, caches it, returns the last card to the caller and finishes.
 */
package com.belsatec.user.ui.activitys;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belsatec.user.R;
import com.belsatec.user.base.BaseActivity;
import com.belsatec.user.base.BaseNetManager;
import com.belsatec.user.model.BaseResponse;
import com.belsatec.user.model.NetUserInfoModel;
import com.belsatec.user.model.OilCardListModel;
import com.belsatec.user.net.InterApi;
import com.belsatec.user.utils.ActivityControllUtils;
import com.belsatec.user.utils.SpUtils;
import com.belsatec.user.utils.SystemUtils;

import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class AddOilCardActivity extends BaseActivity {
    @BindView(R.id.image_zsh)
    ImageView image_zsh;
    @BindView(R.id.image_zsy)
    ImageView image_zsy;
    @BindView(R.id.ed_card)
    EditText ed_card;
    @BindView(R.id.edit_name)
    EditText edit_name;
    @BindView(R.id.edit_phone)
    EditText edit_phone;

    /**
     * Comes from the "isSave" extra, default true. When true, a successful add finishes at once.
     * When false, the list is reloaded and the newest card is handed back as the result.
     */
    private boolean isSave;
    @Override
    public int getActivityBG(){
        return R.color.text_split;
    }
    @Override
    public void initView() {
        setBaseTitleBg(false,R.color.text_white);
        setImageViewBack(true);
        setTextViewContent("添加加油卡");
        // Starts with the first image selected, matching the default isHY = true.
        image_zsh.setSelected(true);
        isSave = getIntent().getBooleanExtra("isSave",true);
        NetUserInfoModel mNetUserInfoModel = (NetUserInfoModel)
                SpUtils.getmSpUtils(mContext).getObjectByInput("userInfo");
        // Fills in the phone only when the stored mobile is non-empty and shorter than 12
        // characters. An 11-digit number is filled in; a 12-character value is left out.
        if (null!=mNetUserInfoModel&&!TextUtils.isEmpty(mNetUserInfoModel.getMobile())&&mNetUserInfoModel.getMobile().length()<12){
            edit_phone.setText(mNetUserInfoModel.getMobile());
        }
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_add_oil_card;
    }

    /**
     * Checks card number, then name, then phone (non-empty, then SystemUtils.isPhone), showing one
     * message and returning at the first failure.
     */
    public void onAdd(View view){
        //game_userid 油卡号  gasCardName 持卡人名   gasCardTel 电话
        String cardNo = ed_card.getText().toString();
        if (TextUtils.isEmpty(cardNo)){
            showMsg("请输入油卡号");
            return;
        }
        String cardName = edit_name.getText().toString();
        if (TextUtils.isEmpty(cardName)){
            showMsg("请输入持卡姓名");
            return;
        }
        String  cardPhone = edit_phone.getText().toString();
        if (TextUtils.isEmpty(cardPhone)){
            showMsg("请输入持卡手机号");
            return;
        }
        if (!SystemUtils.isPhone(cardPhone)){
            showMsg("请输入正确的手机号");
            return;
        }
        setLoaddingMsg(true, "正在添加...");
        // Starts from the shared base map and adds the four form values. chargeType is "0" while
        // the first image is selected and "1" otherwise.
        HashMap<String, String> hashMap = BaseNetManager.getmBaseNetManager().getHashMap();
        hashMap.put("game_userid",cardNo);
        hashMap.put("gasCardName",cardName);
        hashMap.put("gasCardTel",cardPhone);
        hashMap.put("chargeType",isHY?"0":"1");
        BaseNetManager.getmBaseNetManager().getRetrofit().create(InterApi.class)
                .getOilListCard(hashMap)
                .enqueue(new retrofit2.Callback<BaseResponse>() {
                    @Override
                    public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                        // A missing response or body is reported as a network problem after the
                        // loading dialog is closed.
                        if (null != response && null != response.body()) {
                            // 250: login expired, clear the session and return to the main screen
                            if (response.body().getCode()== 250)
                            {
                                setLoaddingDimiss();
                                showMsg(""+ response.body().getMessage());
                                // Removes both the stored user info and the token, then clears the
                                // activity stack so MainActivity starts with no session.
                                SpUtils.getmSpUtils(mContext).remove("userInfo");
                                SpUtils.getmSpUtils(mContext).remove("u_token");
                                ActivityControllUtils.getActivityControllUtils().remoteAll();
                                startAct(new Intent(mContext, MainActivity.class));
                                return;
                            }
                            // Both 200 and 251 count as success; any other code shows the server
                            // message and stops.
                            if (response.body().getCode() != 200 && response.body().getCode() != 251) {
                                setLoaddingDimiss();
                                showMsg(""+response.body().getMessage());
                                return;
                            }
                            if (isSave){
                                setLoaddingDimiss();
                                showMsg(response.body().getMessage());
                                finishAct();
                            }else {
                                // The loading dialog stays up here; getOilList closes it when its
                                // own request ends.
                                getOilList();
                            }
                        } else {
                            setLoaddingDimiss();
                            showMsg("请检查网络配置!");
                            return;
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
     * Fetches the whole card list with no parameters. A failure, a code other than 200/251, or
     * null data finishes the screen without a result. On success the list is cached under
     * "home_oil_list_card". If the list is not empty, its last entry is returned as "data". For
     * three cards, index 2 is returned.
     */
    private void getOilList() {
        BaseNetManager.getmBaseNetManager().getRetrofit().create(InterApi.class).getOilListCard().enqueue(new
                                                                                                                  retrofit2.Callback<BaseResponse<List<OilCardListModel>>>() {
                                                                                                                      @Override
                                                                                                                      public void onResponse(Call<BaseResponse<List<OilCardListModel>>> call, Response<BaseResponse<List<OilCardListModel>>> response) {
                                                                                                                          setLoaddingDimiss();
                                                                                                                          if (response != null && response.body() != null) {
                                                                                                                              if ((response.body().getCode() != 200&&response.body().getCode() != 251) ||
                                                                                                                                      null == response.body().getData()) {
                                                                                                                                  finishAct();
                                                                                                                              } else {
                                                                                                                                  List<OilCardListModel> data = response.body().getData();
                                                                                                                                  SpUtils.getmSpUtils(mContext).putObjectByInput("home_oil_list_card", data);
                                                                                                                                  // An empty list is still cached, but no result
                                                                                                                                  // intent is set.
                                                                                                                                  if (data.size() > 0)
                                                                                                                                  {
                                                                                                                                      Intent intent = new Intent();
                                                                                                                                      intent.putExtra("data", data.get(data.size() - 1));
                                                                                                                                      // Result code 0 equals Activity.RESULT_CANCELED, so
                                                                                                                                      // a caller learns of the new card through the "data"
                                                                                                                                      // extra.
                                                                                                                                      setResult(0, intent);
                                                                                                                                  }
                                                                                                                                  finishAct();
                                                                                                                              }
                                                                                                                          } else {
                                                                                                                              finishAct();
                                                                                                                          }
                                                                                                                      }

                                                                                                                      @Override
                                                                                                                      public void onFailure(Call<BaseResponse<List<OilCardListModel>>> call, Throwable t) {
                                                                                                                          setLoaddingDimiss();
                                                                                                                          finishAct();
                                                                                                                      }
                                                                                                                  });
    }

    /**
     * True while the first card type is selected; sent as chargeType "0", otherwise "1".
     */
    private boolean isHY = true;
    /**
     * Each row and its image pick the same option, and both images are set every time, so exactly
     * one stays selected.
     */
    @OnClick({R.id.ll_1,R.id.ll_2,R.id.image_zsh,R.id.image_zsy})
    public void onTextClick(View v){
        switch (v.getId()){
            case R.id.ll_1:
            case R.id.image_zsh:
                image_zsh.setSelected(true);
                image_zsy.setSelected(false);
                isHY =true;
                break;
            case R.id.ll_2:
            case R.id.image_zsy:
                image_zsh.setSelected(false);
                image_zsy.setSelected(true);
                isHY =false;
                break;
        }
    }
}
