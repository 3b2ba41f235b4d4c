/*
 * Declares the Retrofit service contract the app uses to reach its backend for home content,
 * login, profile, vehicles, orders and payment, coupons, oil cards and wallet, shops, sharing and
 * invitations, VIP services, OBD device data and traffic-violation lookups. Retrofit generates the
 * implementation from the annotations, and each method only builds a Call, which sends nothing
 * until the caller runs it. Relative paths resolve against the base URL of the Retrofit instance.
 * Most replies are converted into BaseResponse around a model type by that instance's converter.
 * GET parameters travel in query maps, most POSTs send a map as the body, and uploads are
 * multipart.
 */
package com.belsatec.user.net;

import com.google.gson.JsonElement;
import com.belsatec.user.model.BaseResponse;
import com.belsatec.user.model.CarInfoWzModel;
import com.belsatec.user.model.CarPlateModel;
import com.belsatec.user.model.CarsListModel;
import com.belsatec.user.model.CouponsModel;
import com.belsatec.user.model.HomeIndexModel;
import com.belsatec.user.model.HomeOlilRechargeModel;
import com.belsatec.user.model.InviteCodeBean;
import com.belsatec.user.model.InviteList1Bean;
import com.belsatec.user.model.InviteList2Bean;
import com.belsatec.user.model.InviteListBean;
import com.belsatec.user.model.NetBrandsModel;
import com.belsatec.user.model.NetCarModelsModel;
import com.belsatec.user.model.NetCarPriceModel;
import com.belsatec.user.model.NetCitysModel;
import com.belsatec.user.model.NetEvaluateModel;
import com.belsatec.user.model.NetExchInfoModel;
import com.belsatec.user.model.NetExchListModel;
import com.belsatec.user.model.NetHomeBaosModel;
import com.belsatec.user.model.NetHomeInfoModel;
import com.belsatec.user.model.NetInsurableOrderModel;
import com.belsatec.user.model.NetInsurablePayModel;
import com.belsatec.user.model.NetInsurableRecordModel;
import com.belsatec.user.model.NetInsurableSuccessModel;
import com.belsatec.user.model.NetJFCreateOrderModel;
import com.belsatec.user.model.NetKeyNearModel;
import com.belsatec.user.model.NetMessageActivityModel;
import com.belsatec.user.model.NetNearShopModel;
import com.belsatec.user.model.NetObdLocusDetailModel;
import com.belsatec.user.model.NetOrdersModel;
import com.belsatec.user.model.NetQuestionModel;
import com.belsatec.user.model.NetReportModel;
import com.belsatec.user.model.NetShopCityModel;
import com.belsatec.user.model.NetShopCityModel2;
import com.belsatec.user.model.NetShopGoodsModel;
import com.belsatec.user.model.NetShopListModel;
import com.belsatec.user.model.NetShopServicesModel;
import com.belsatec.user.model.NetSystemInfoModel;
import com.belsatec.user.model.NetUserInfoModel;
import com.belsatec.user.model.NetVipOrderModel;
import com.belsatec.user.model.NetVipsHeadModel;
import com.belsatec.user.model.NetVipsListModel;
import com.belsatec.user.model.NetWalletModel;
import com.belsatec.user.model.NetWalletRecordModel;
import com.belsatec.user.model.NotiInfoModel;
import com.belsatec.user.model.NotiListModel;
import com.belsatec.user.model.OBDgpsModel;
import com.belsatec.user.model.ObdTextSuccessModel;
import com.belsatec.user.model.OilCardListModel;
import com.belsatec.user.model.OilRecordModel;
import com.belsatec.user.model.OrderStatusSaveCodeModel;
import com.belsatec.user.model.PayTypeModel;
import com.belsatec.user.model.PicsListModel;
import com.belsatec.user.model.ShowListBean;
import com.belsatec.user.model.UseInfoModel;
import com.belsatec.user.model.VersionModel;
import com.belsatec.user.model.VipsShareBean;
import com.belsatec.user.model.VoltageModel;
import com.belsatec.user.model.YuesYousBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

public interface InterApi {

    //获取首页数据
    @GET("home/index")
    Call<BaseResponse<HomeIndexModel>> homeIndex();

    /**
     * Hits the same home/index path as homeIndex but adds query parameters and converts the reply
     * into NetHomeInfoModel instead of HomeIndexModel. Retrofit treats the two methods
     * independently, so which one a screen calls decides which fields get populated. A field
     * absent from the chosen model is dropped during conversion.
     */
    @GET("home/index")
    Call<BaseResponse<NetHomeInfoModel>> getHomeInfo(@QueryMap Map<String, String> params);

    //获取公告
    @GET("home/getNoticeList")
    Call<BaseResponse<NetSystemInfoModel>> getNoticeList();

    //获取问题列表
    @GET("home/getQuestion")
    Call<BaseResponse<List<NetQuestionModel>>> getQuestion();

    //获取新车车模里程
    @GET("insurance/getKits")
    Call<BaseResponse<List<NetCarPriceModel>>> getKits();

    //获取新车车牌号
    @GET("home/getPlates")
    Call<BaseResponse<CarPlateModel>> homePlates();

    //获取汽车品牌
    @GET("home/getBrands")
    Call<BaseResponse<NetBrandsModel>> brands();

    // 弹窗活动:
    @GET("home/getActivities")
    Call<BaseResponse<List<NetMessageActivityModel>>> getActivities();

    //获取门店列表
    @GET("home/getShops")
    Call<BaseResponse<List<NetNearShopModel>>> getShops();

    //获取城市列表
    @GET("home/getCities")
    Call<BaseResponse<List<NetCitysModel>>> getCities();


    //提交反馈
    @POST("home/saveOpinions")
    Call<BaseResponse> saveOpinions(@Body Map<String, String> map);

    //新车提交
    @POST("insurance/createdOrder")
    Call<BaseResponse<NetInsurableOrderModel>> insurableCreatedOrder(@Body Map<String, String> map);

    //获取车型
    @GET("home/getCarModels")
    Call<BaseResponse<List<NetCarModelsModel>>> carModels(@QueryMap Map<String, String> params);

    //投保提交（含图片）
    @Multipart
    @POST("insurance/insure")
    Call<BaseResponse> insure(@PartMap HashMap<String, RequestBody> map);

    //续保支付详情
    @GET("insurance/insureDetail")
    Call<BaseResponse<NetInsurablePayModel>> insureDetail(@QueryMap Map<String, String> params);

    //续保支付结果
    @GET("insurance/insureResult")
    Call<BaseResponse<NetInsurableSuccessModel>> insureResult(@QueryMap Map<String, String> params);

    //获取用户信息
    @GET("users/getUserInfo")
    Call<BaseResponse<NetUserInfoModel>> getUserInfo();

    //获取个人金额详情
    @POST("users/getPaymentInfo")
    Call<BaseResponse<NetWalletRecordModel>> getPaymentInfo(@Body Map<String, String> map);

    //修改nickName
    @POST("users/changeNickname")
    Call<BaseResponse> changeNickname(@Body Map<String, String> map);

    //修改邀请码
    @POST("/users/sendExcode")
    Call<BaseResponse> sendExcode(@Body Map<String, String> map);

    //发送验证码
    @POST("auth/sendCodeSMS")
    Call<BaseResponse> sendCode(@Body Map<String, String> map);

    //修改手机
    @POST("/users/changeMobile")
    Call<BaseResponse> changeMobile(@Body Map<String, String> map);

    //修改头像
    @Multipart
    @POST("users/changeAvatar")
    Call<BaseResponse> changeAvatar(@PartMap HashMap<String, RequestBody> map);

    //登录
    @POST("auth/login")
    Call<BaseResponse<UseInfoModel>> login(@Body Map<String, String> map );

    //登出
    @POST("auth/logout")
    Call<BaseResponse> logout();

    //当前车险信息
    @GET("insurance/records")
    Call<BaseResponse<NetInsurableRecordModel>> insuranceRecords();

    //更新版本
    @POST("version/checkversion")
    Call<BaseResponse<VersionModel>> checkversion(@Body Map<String, String> map );

    //车辆选择
    @GET("userCar/index")
    Call<BaseResponse<List<CarsListModel>>> carIndex();

    //添加添加车辆接口
    @POST("userCar/add")
    Call<BaseResponse> addCar(@Body Map<String, String> params);

    //编辑汽车接口
    @POST("userCar/edit")
    Call<BaseResponse> editCar(@Body Map<String, String> params);

    //删除汽车接口
    @POST("userCar/destroy")
    Call<BaseResponse> destroyCar(@Body Map<String, String> params);

    //车主报告
    @GET("order/getCarReport")
    Call<BaseResponse<NetReportModel>> carReport(@QueryMap Map<String, String> params);

    //获取项目详情
    @GET("home/getItemInfo")
    Call<BaseResponse<NetVipsListModel>> getItemInfo(@QueryMap Map<String, String> params);

    //当前订单列表
    @GET("order/index")
    Call<BaseResponse<NetOrdersModel>> orderIndex(@QueryMap Map<String, String> params);

    //下单
    @POST("order/add")
    Call<BaseResponse<NetVipOrderModel>> addOrder(@Body Map<String, String> map);

    //获取支付结果
    @GET("order/getPayResult")
    Call<BaseResponse<OrderStatusSaveCodeModel>> getCode(@QueryMap Map<String, String> params);

    //获取支付方式
    @GET("order/getPayType")
    Call<BaseResponse<PayTypeModel>> getPayType(@QueryMap Map<String, String> params);

    //支付请求
    @POST("order/payment")
    Call<BaseResponse<JsonElement>> payment(@Body Map<String, String> map);

    //提交订单评论
    @POST("order/assess")
    Call<BaseResponse> submitOrderComment(@Body Map<String, String> map);

    //删除订单
    @POST("order/deleteOrder")
    Call<BaseResponse> deleteOrder(@Body Map<String, String> map);

    //取消订单
    @POST("order/cancelOrder")
    Call<BaseResponse> cancelOrder(@Body Map<String, String> map);

    //添加评价
    @POST("evaluate/add")
    Call<BaseResponse> evaluateAdd(@Body Map<String, String> map);

    //评价列表
    @GET("evaluate/index")
    Call<BaseResponse<List<NetEvaluateModel>>> evaluateIndex();

    //添加邀请人
    @POST("users/invite")
    Call<BaseResponse> invite(@Body Map<String, String> map);

    //获取车检图
    @GET("order/getCarCheckImg")
    Call<BaseResponse<PicsListModel>> getCarCheckImg();

    /**
     * Sends the map as the request body to order/releaseOrder. The return type is the raw
     * BaseResponse with no payload type, so callers get only what the wrapper itself carries and
     * no typed order data.
     */
    @POST("order/releaseOrder")
    Call<BaseResponse> releaseOrder(@Body Map<String, String> map);

    //获取积分商品列表
    @GET("home/getIntergalGoods")
    Call<BaseResponse<List<NetShopGoodsModel>>> getIntergalGoods();

    //优惠界面
    @GET("coupon/index")
    Call<BaseResponse<CouponsModel>> showCoupons(@QueryMap Map<String, String> params);

    //使用优惠券
    @GET("coupon/index")
    Call<BaseResponse<List<NetShopServicesModel.TicksBean>>> couponeIndex(@QueryMap Map<String, String> params);

    //领取优惠券
    @GET("coupon/getCoupon")
    Call<BaseResponse> getCoupons();


    //积分兑换商品
    @POST("integral/exchangeGoods")
    Call<BaseResponse> exchangeGoods(@Body Map<String, String> map);

    /**
     * 添加油卡接口
     */
    @POST("oil/addCard")
    Call<BaseResponse> getOilListCard(@Body Map<String, String> map);


    /**
     * 获取平台油卡列表 接口
     */
    @POST("oil/listCard")
    Call<BaseResponse<List<OilCardListModel>>>getOilListCard();

    /**
     * 解绑油卡接口
     */
    @POST("oil/delCard")
    Call<BaseResponse> delCard(@Body Map<String,String> map);

    /**
     * 充值油卡接口
     */
    @POST("recharge/reChargeCard")
    Call<BaseResponse> reChargeCard(@Body Map<String,String> map);

    /**
     * 添加充值接口
     */
    @POST("oil/addCharge")
    Call<BaseResponse<NetVipOrderModel>> addCharge(@Body Map<String,String> map);

    /**
     * 充值信息接口
     */
    @GET("oil/getCharge")
    Call<BaseResponse<List<OilRecordModel>>> getCharge();

    /**
     * 充值下单接口
     */
    @POST("oil/addOrder")
    Call<BaseResponse<NetVipOrderModel>> addOrderCharge(@Body Map<String,String> map);


    /**
     * ================wallet============
     */

    //获取钱包
    @GET("recharge/index")
    Call<BaseResponse<List<NetWalletModel>>> index();

    //开始充值
    @POST("recharge/apply")
    Call<BaseResponse<NetVipOrderModel>> apply(@Body Map<String, String> map);

    //大礼包获取充值信息
    @POST("home/oilPackage")
    Call<BaseResponse<HomeOlilRechargeModel>> getHomeOil();

    //获取兑换记录
    @GET("recharge/qmbHistory")
    Call<BaseResponse<List<NetExchListModel>>> qmbHistory();

    //获取兑换信息
    @POST("recharge/getQimianbao")
    Call<BaseResponse<NetExchInfoModel>> getQimianbao(@Body Map<String, String> map);

    /**
     * ==============shop============
     */

    //获取附近门店列表
    @GET("Shop/getNearby")
    Call<BaseResponse<List<NetShopListModel>>> getShopList(@QueryMap Map<String, String> params);

    //获取城市列表
    @GET("Shop/getCity")
    Call<BaseResponse<List<NetShopCityModel>>> shopCitys();

    //获取城市列表  V2
    @GET("Shop/getProvinceAndCity")
    Call<BaseResponse<List<NetShopCityModel2>>> shopCitys2();

    //获取服务列表
    @GET("Shop/getServices")
    Call<BaseResponse<NetShopServicesModel>> shopGetSerivices(@QueryMap Map<String, String> params);

    //获取推广信息
    @GET("home/promoteInfo")
    Call<BaseResponse<NetHomeBaosModel>> promoteInfo(@QueryMap Map<String, String> params);

    //上传文件
    @Multipart
    @POST("share/show")
    Call<BaseResponse<String>> show(@PartMap HashMap<String, RequestBody> map);

    /**
     * 我的晒车列表
     */
    @GET("share/myshow")
    Call<BaseResponse<List<ShowListBean>>> myshow(@QueryMap Map<String, String> params);


    /**
     * 邀请信息
     */
    @GET("share/inviteInfo")
    Call<BaseResponse<InviteListBean>> inviteInfo(@QueryMap Map<String, String> params);

    /**
     * Reads invite-code data for the current user from share/inviteUser. Whatever the caller puts
     * in the map is appended as query-string pairs, so an empty map sends the bare path.
     */
    @GET("share/inviteUser")
    Call<BaseResponse<InviteCodeBean>> inviteUser(@QueryMap Map<String, String> params);

    /**
     * Takes no parameters and returns the rebate entries as a list of InviteList1Bean. Any paging
     * or filtering therefore happens on the server or after the list arrives.
     */
    @GET("share/rebateList")
    Call<BaseResponse<List<InviteList1Bean>>> rebateList();

    /**
     * Companion to rebateList that lists transfer records as InviteList2Bean items, also without
     * parameters, so the whole list comes back in one response.
     */
    @GET("share/transferList")
    Call<BaseResponse<List<InviteList2Bean>>> transferList();

    @POST("share/transfer")
    Call<BaseResponse> transfer(@QueryMap Map<String,String> params);

    //获取维修保养列表
    @GET("vip/category")
    Call<BaseResponse<List<NetVipsHeadModel>>> getVipCategory();

    /**
     * 首页政策列表
     */
    //获取政策保养列表
    @GET("announcement/list")
    Call<BaseResponse<List<NotiListModel>>> notiList();

    /**
     * 首页政策详情
     */
    @GET("announcement/detail")
    Call<BaseResponse<NotiInfoModel>> notiInfo(@QueryMap Map<String, String> params);

    /**
     * vip开办
     */
    @POST("vip/open")
    Call<BaseResponse<NetVipOrderModel>> openVip(@Body Map<String, String> params);

    /**
     * vip分享
     */
    @GET("share/shareVip")
    Call<BaseResponse<VipsShareBean>> shareVip(@QueryMap Map<String, String> params);

    /**
     * 维修保养
     */
    @GET("vip/index")
    Call<BaseResponse<List<NetVipsListModel>>> getVipIndex();

    /**
     * 维修保养种类
     */
    @GET("vip/index")
    Call<BaseResponse<List<NetVipsListModel>>> getVipIndex(@QueryMap Map<String, String> params);

    /**
     * -----------------OBD-----------------
     */
    //绑定OBD
    @POST("obd/bind")
    Call<BaseResponse> obdBind(@Body Map<String, String> map);

    //获取OBD电压
    @GET("obd/voltage")
    Call<BaseResponse<VoltageModel>> voltage(@QueryMap Map<String, String> params);

    //lbs获取地理位置
    @GET("obd/gps")
    Call<BaseResponse<OBDgpsModel>> gps(@QueryMap Map<String, String> params);

    //获取OBD行车记录
    @GET("obd/getTrip")
    Call<BaseResponse<NetObdLocusDetailModel>> getTrip(@QueryMap Map<String, String> params);

    //获取OBD结果
    @GET("obd/testingResult")
    Call<BaseResponse<ObdTextSuccessModel>> testingResult(@QueryMap Map<String, String> params);

    //指令发送
    @POST("obd/sendCmd")
    Call<BaseResponse<JsonElement>> sendCmd(@Body Map<String, String> map);

    /**
     * ----------------违章查询---------------
     */
    //查询车辆信息
    @POST("violation/query")
    Call<BaseResponse<CarInfoWzModel>> query(@Body Map<String, String> map);

    /**
     * Returns the raw ResponseBody without running the converter or the BaseResponse wrapper, so
     * the caller gets the bytes exactly as the server sent them. The caller must read and close
     * that body, or the underlying connection is not released.
     */
    @GET("violation/captcha")
    Call<ResponseBody> captcha(@QueryMap Map<String, String> params);

    /**
     * OBD回车取值
     */
    @GET("obd/tripsMark")
    Call<BaseResponse<JsonElement>> tripsMark(@QueryMap Map<String, String> params);

    /**
     * 创建查询车辆订单
     */
    @POST("violation/createOrder")
    Call<BaseResponse<NetJFCreateOrderModel>> violationCreateOrder(@Body Map<String,String> map);

    //聚合数据查询违章
    @GET
    Call<JsonElement> getCarsWZ(@Url String url , @QueryMap Map<String, String> params);


    String QUERY_WZ = "http://v.juhe.cn/wz/query";//查询车辆信息 地址
    /**
     * Absolute address of the same external service's supported-city list, which goes with the
     * query address above. It is usable the same way through getCarsWZ.
     */
    String CITY_CWZ = "http://v.juhe.cn/wz/citys";
    /**
     * Absolute address for the history variant of the external service. Like the others, it is
     * only a constant string and is not bound to any method by annotation.
     */
    String HISTORY_QREST = "http://v.juhe.cn/wzHistory/query.php";//查询历史违章
    /**
     * City-list address that goes with the history query. It is kept apart from the current-query
     * city list because the two use different paths on that service.
     */
    String CITY_QREST = "http://v.juhe.cn/wzHistory/city.php";


    /**------------一键挂失 key钥匙柜---------*/

    /**
     * 获取钥匙柜地址
     */
    @GET("keycabinet/index")
    Call<BaseResponse<List<NetKeyNearModel>>> keyIndex();

    //领券中心
    @GET("coupon/freeCouponList")
    Call<BaseResponse<YuesYousBean>> freeCouponList(@QueryMap Map<String, String> params);

    //领取优惠券, ids 为空时全部领取
    @POST("coupon/receiveCoupon")
    Call<BaseResponse> receiveCoupon(@Body Map<String, String> map);
}
