/*
 * Declares the app's HTTP API as a Retrofit service interface. Each method describes one POST call
 * and returns an RxJava 1 Observable of the parsed reply. Most calls send a form-encoded body
 * built from the caller's map, so the caller decides every field, including whatever selects the
 * action when several methods share one path. Two calls upload a raw RequestBody and one sends a
 * multipart part. A static base_host header tags many calls with a host key (host_new, host_ksgz
 * or host_zyb), and calls without it carry no such tag. Nothing is sent until a subscriber
 * subscribes, and each subscription issues its own request, so the interface keeps no state
 * between calls.
 */
package com.garlanix.jzgoto.phone.net;

import com.garlanix.jzgoto.phone.model.ADConfigBean;
import com.garlanix.jzgoto.phone.model.newenergy.JF2NotEnoughBean;
import com.garlanix.jzgoto.phone.model.newenergy.JFRechargeDetailBean;
import com.garlanix.jzgoto.phone.model.newenergy.JFRechargeRecordBean;
import com.garlanix.jzgoto.phone.model.newenergy.JFUseRecordBean;
import com.garlanix.jzgoto.phone.model.vinrecognition.ConfirmQueryResult;
import com.garlanix.jzgoto.phone.model.vinrecognition.VinQueryReportBean;
import com.garlanix.jzgoto.phone.model.vinrecognition.AdvanceOrderBean;
import com.garlanix.jzgoto.phone.model.vinrecognition.BaseRecordBean;
import com.garlanix.jzgoto.phone.model.vinrecognition.LicenseBean;
import com.garlanix.jzgoto.phone.model.vinrecognition.OrderNoBean;
import com.garlanix.jzgoto.phone.model.newenergy.JF2PayBean;
import com.garlanix.jzgoto.phone.model.newenergy.JF2ProductBean;
import com.garlanix.jzgoto.phone.model.newenergy.JFResponseBean;
import com.garlanix.jzgoto.phone.model.newenergy.NewEnergyCreateBean;
import com.garlanix.jzgoto.phone.model.newenergy.NewEnergyReportBean;
import com.garlanix.jzgoto.phone.model.ADConfigSwitchBean;
import com.garlanix.jzgoto.phone.model.CarResouceDetailResponse;
import com.garlanix.jzgoto.phone.model.HedgeRatioRank;
import com.garlanix.jzgoto.phone.model.InformationItemModel;
import com.garlanix.jzgoto.phone.model.RequestInformationBannerListResult;
import com.garlanix.jzgoto.phone.model.RequestSplashImageResult;
import com.garlanix.jzgoto.phone.model.SellCarPhoneNumCommitModel;
import com.garlanix.jzgoto.phone.model.SubmitFollowPlanResultModel;
import com.garlanix.jzgoto.phone.model.ToolsStatusVo;
import com.garlanix.jzgoto.phone.model.ValuationDetailsBean;
import com.garlanix.jzgoto.phone.model.buy.BuyCarSearchSaveKeyWordsResult;
import com.garlanix.jzgoto.phone.model.buy.SearchAutoComValueResult;
import com.garlanix.jzgoto.phone.model.buycar.AddConcernResult;
import com.garlanix.jzgoto.phone.model.buycar.BuyCarDetailResult;
import com.garlanix.jzgoto.phone.model.buycar.BuyCarListAddConditionsResult;
import com.garlanix.jzgoto.phone.model.buycar.BuyCarListResult;
import com.garlanix.jzgoto.phone.model.buycar.BuyCarSearchHotWordsResult;
import com.garlanix.jzgoto.phone.model.buycar.PlatformCarResouceBean;
import com.garlanix.jzgoto.phone.model.buycarvaluation.ValuationRecommendCarResult;
import com.garlanix.jzgoto.phone.model.carmanager.RequestCarManagerAddMyCarResult;
import com.garlanix.jzgoto.phone.model.choosecity.ChooseCity;
import com.garlanix.jzgoto.phone.model.choosestyle.ChooseCarMake;
import com.garlanix.jzgoto.phone.model.choosestyle.ChooseStyleMakeResult;
import com.garlanix.jzgoto.phone.model.choosestyle.ChooseStyleModeResult;
import com.garlanix.jzgoto.phone.model.choosestyle.ChooseStyleResult;
import com.garlanix.jzgoto.phone.model.choosestyle.ChooseStyleSearchResult;
import com.garlanix.jzgoto.phone.model.information.RequestInformationListResult;
import com.garlanix.jzgoto.phone.model.login.GetAutoCodeResultModels;
import com.garlanix.jzgoto.phone.model.login.LoginResultModels;
import com.garlanix.jzgoto.phone.model.newbuycarvaluation.NewBuyCarValuationData;
import com.garlanix.jzgoto.phone.model.newbuycarvaluation.NewCarOfferBean;
import com.garlanix.jzgoto.phone.model.newbuycarvaluation.SingleCarCostBean;
import com.garlanix.jzgoto.phone.model.replace.NewReplaceBrandResult;
import com.garlanix.jzgoto.phone.model.replace.OldToNewReasonBean;
import com.garlanix.jzgoto.phone.model.replace.TransferCarCycleResult;
import com.garlanix.jzgoto.phone.model.replace.TransferCarRecommendBean;
import com.garlanix.jzgoto.phone.model.replace.TransferCarRecommendDetailResult;
import com.garlanix.jzgoto.phone.model.sell.ApplyLoanModels;
import com.garlanix.jzgoto.phone.model.sell.ApplyLoanResultModels;
import com.garlanix.jzgoto.phone.model.sell.ApplyReplaceResultModels;
import com.garlanix.jzgoto.phone.model.sell.BuyInsuranceResult;
import com.garlanix.jzgoto.phone.model.sell.LoanDataNoInfoModel;
import com.garlanix.jzgoto.phone.model.sell.LoanTimeResultModels;
import com.garlanix.jzgoto.phone.model.sell.NewCarListResultModels;
import com.garlanix.jzgoto.phone.model.sell.NewCarReplaceResultModels;
import com.garlanix.jzgoto.phone.model.sell.OneKeyReleasePlatformResult;
import com.garlanix.jzgoto.phone.model.sell.RequestDealersMsgResultModels;
import com.garlanix.jzgoto.phone.model.sell.RequestHistoryDealResult;
import com.garlanix.jzgoto.phone.model.sell.RequestLoanOrderIdResultModels;
import com.garlanix.jzgoto.phone.model.sell.RequestSysValHistoryResult;
import com.garlanix.jzgoto.phone.model.sell.SellCarGuidanceModel;
import com.garlanix.jzgoto.phone.model.sell.SubmitSellCarNum;
import com.garlanix.jzgoto.phone.model.sell.ValuationAndLoanSchemeModels;
import com.garlanix.jzgoto.phone.model.settings.ChangePersonPicResultModels;
import com.garlanix.jzgoto.phone.model.settings.EditUserInfoResultModels;
import com.garlanix.jzgoto.phone.model.settings.FeedBackResultModels;
import com.garlanix.jzgoto.phone.model.settings.GetPushStatusResultModels;
import com.garlanix.jzgoto.phone.model.settings.GradeJzgResultModels;
import com.garlanix.jzgoto.phone.model.settings.LogOutModels;
import com.garlanix.jzgoto.phone.model.settings.UserInfoResultModels;
import com.garlanix.jzgoto.phone.model.user.MyCommentItemBean;
import com.garlanix.jzgoto.phone.model.user.MySellCarHistoryResult;
import com.garlanix.jzgoto.phone.model.user.MyValuationHistoryResult;
import com.garlanix.jzgoto.phone.model.user.RequestFavoriteCarClearAllResult;
import com.garlanix.jzgoto.phone.model.user.RequestFavoriteCarClearOneResult;
import com.garlanix.jzgoto.phone.model.user.RequestFavoriteCarListResult;
import com.garlanix.jzgoto.phone.model.user.RequestSubscribeCarRemoveOneResult;
import com.garlanix.jzgoto.phone.model.user.RequestSubscribeCarResult;
import com.garlanix.jzgoto.phone.model.user.RequestUserMessageListResult;
import com.garlanix.jzgoto.phone.model.user.UserCenterNotificationResult;
import com.garlanix.jzgoto.phone.model.valuation.CarFriendsWelfareResult;
import com.garlanix.jzgoto.phone.model.valuation.HedgeRatioResultModels;
import com.garlanix.jzgoto.phone.model.valuation.KGResponse;
import com.garlanix.jzgoto.phone.model.valuation.ValuationBuyCarResult;
import com.garlanix.jzgoto.phone.model.valuation.ValuationBuyCarSourceResult;
import com.garlanix.jzgoto.phone.model.valuation.ValuationDetails;
import com.garlanix.jzgoto.phone.model.valuation.ValuationSellCarResult;
import com.garlanix.jzgoto.phone.updateapp.UpdateApp;

import retrofit2.Response;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import okhttp3.MultipartBody;
import retrofit2.http.Part;
import retrofit2.http.Multipart;

import app.network.http.ListResponse;
import com.garlanix.jzgoto.phone.model.user.HGInfoBean;
import com.garlanix.jzgoto.phone.model.user.JuBaoType;
import com.garlanix.jzgoto.phone.model.user.JuBaoUploadImage;
import app.network.http.DataResponse;
import app.network.http.BaseResponse;

import retrofit2.http.Body;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import rx.Observable;

/**
 * Retrofit builds the implementation of this interface at run time and turns each annotated method
 * into an HTTP call. Paths that start with a slash replace the base URL's path. The two without
 * one, loanPlan and sellCarRecord, are resolved against the base URL's path instead. Methods typed
 * with a body class emit one parsed body and complete, or fail with an HttpException on a non-2xx
 * status. estimateFastResidual instead emits the whole Response, so its callers must check the
 * status themselves. Calls typed with DataResponse or ListResponse get their payload inside a
 * shared wrapper rather than as a bare object.
 */
public interface ApiServer {

    /**
     * 请求获取版本更新信息
     *
     * @return
     */
    @FormUrlEncoded
    @POST("/APP/GetVersion.ashx")
    Observable<UpdateApp> updateApp(@FieldMap Map<String, String> params);

    /** 新能源：用户积分余额和产品所需积分 */
    @FormUrlEncoded
    @Headers("base_host:host_new")
    @POST("/newEnergy/points/getPointsInfo")
    Observable<DataResponse<JF2ProductBean>> getPointsInfo(@FieldMap Map<String, String> params);

    /** 新能源：用积分支付产品，积分不足时回答需充值的积分和金额 */
    @FormUrlEncoded
    @Headers("base_host:host_new")
    @POST("/newEnergy/points/payByPoints")
    Observable<DataResponse<JF2NotEnoughBean>> payByPoints(@FieldMap Map<String, String> params);

    /** 新能源：积分充值档位 */
    @FormUrlEncoded
    @Headers("base_host:host_new")
    @POST("/newEnergy/points/getRechargeList")
    Observable<DataResponse<JFResponseBean>> getRechargeList(@FieldMap Map<String, String> params);

    /** 新能源：积分充值下单，回答微信支付参数 */
    @FormUrlEncoded
    @Headers("base_host:host_new")
    @POST("/newEnergy/points/createRechargeOrder")
    Observable<DataResponse<JF2PayBean>> createRechargeOrder(@FieldMap Map<String, String> params);

    /** 新能源：按 VIN 查询产品（电池估价 productId 2，电池报告 productId 3） */
    @FormUrlEncoded
    @Headers("base_host:host_new")
    @POST("/newEnergy/order/getProductInfo")
    Observable<DataResponse<JF2ProductBean>> getEnergyProduct(@FieldMap Map<String, String> params);

    /** 新能源：创建订单或按订单号查询订单状态 */
    @FormUrlEncoded
    @Headers("base_host:host_new")
    @POST("/newEnergy/order/createEnergyOrder")
    Observable<DataResponse<NewEnergyCreateBean>> createEnergyOrder(@FieldMap Map<String, String> params);

    /** 新能源：报告列表，productId 区分新能源车估价、电池回收估价和电池健康报告 */
    @FormUrlEncoded
    @Headers("base_host:host_new")
    @POST("/newEnergy/order/getReportList")
    Observable<DataResponse<NewEnergyReportBean>> getEnergyReportList(@FieldMap Map<String, String> params);

    /** VIN 查询订单的微信支付参数 */
    @FormUrlEncoded
    @Headers("base_host:host_new")
    @POST("/vinOrder/payOrder")
    Observable<DataResponse<ConfirmQueryResult>> payVinOrder(@FieldMap Map<String, String> params);

    /** VIN 查询订单的报告：唯一车型或待选的配置 */
    @FormUrlEncoded
    @Headers("base_host:host_new")
    @POST("/vinOrder/getReport")
    Observable<DataResponse<VinQueryReportBean>> getVinReport(@FieldMap Map<String, String> params);

    /** VIN 查询订单选定车型 */
    @FormUrlEncoded
    @Headers("base_host:host_new")
    @POST("/vinOrder/confirmStyle")
    Observable<BaseResponse> confirmVinStyle(@FieldMap Map<String, String> params);

    /** VIN 码未完成的查询订单 */
    @FormUrlEncoded
    @Headers("base_host:host_new")
    @POST("/vinOrder/getOrderNo")
    Observable<DataResponse<OrderNoBean>> getVinOrderNo(@FieldMap Map<String, String> params);

    /** VIN 码查询下单 */
    @FormUrlEncoded
    @Headers("base_host:host_new")
    @POST("/vinOrder/queryVin")
    Observable<DataResponse<AdvanceOrderBean>> queryVinOrder(@FieldMap Map<String, String> params);

    /** VIN 查询订单记录 */
    @FormUrlEncoded
    @Headers("base_host:host_new")
    @POST("/vinOrder/getRecordList")
    Observable<DataResponse<BaseRecordBean>> getVinRecordList(@FieldMap Map<String, String> params);

    /** 删除 VIN 查询订单 */
    @FormUrlEncoded
    @Headers("base_host:host_new")
    @POST("/vinOrder/deleteOrders")
    Observable<BaseResponse> deleteVinOrders(@FieldMap Map<String, String> params);

    /** 行驶证识别 */
    @Multipart
    @Headers("base_host:host_new")
    @POST("/vinOrder/recognizeLicense")
    Observable<DataResponse<LicenseBean>> recognizeLicense(@Part MultipartBody.Part file);

    /** 新能源：积分充值记录 */
    @FormUrlEncoded
    @Headers("base_host:host_new")
    @POST("/newEnergy/points/getRechargeRecords")
    Observable<DataResponse<JFRechargeRecordBean>> getRechargeRecords(@FieldMap Map<String, String> params);

    /** 新能源：积分消费记录 */
    @FormUrlEncoded
    @Headers("base_host:host_new")
    @POST("/newEnergy/points/getUseRecords")
    Observable<DataResponse<JFUseRecordBean>> getUseRecords(@FieldMap Map<String, String> params);

    /** 新能源：一次积分充值的详情 */
    @FormUrlEncoded
    @Headers("base_host:host_new")
    @POST("/newEnergy/points/getRechargeDetail")
    Observable<DataResponse<JFRechargeDetailBean>> getRechargeDetail(@FieldMap Map<String, String> params);


    /**
     * 请求获取开机页面图片
     *
     * @return
     */
    @FormUrlEncoded
    @POST("/appv5/HomeInfo.ashx")
    Observable<RequestSplashImageResult> getSplashImg(@FieldMap Map<String, Object> params);


    /**
     * 用户中心-我的消息列表查询
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/appv5/homeinfo.ashx")
    Observable<RequestUserMessageListResult> getUserMessageList(@FieldMap Map<String, Object> params);

    /**
     * 用户中心-我的关注列表查询
     *
     * @return
     */
    @FormUrlEncoded
    @POST("/appv5/MyCollection.ashx")
    Observable<RequestFavoriteCarListResult> getFavoriteCarList(@FieldMap Map<String, Object> params);

    /**
     * Posts to the same path as getFavoriteCarList, deleteAllFavoriteCar and deleteFavoriteCar, so
     * this request differs from theirs only in the fields of params. The caller must put whatever
     * the server uses to choose removal into the map. The reply is parsed only as BaseResponse, so
     * just its shared status fields reach the subscriber, with no per-item result. Values are
     * Objects and are sent in their string form. A null key or value makes Retrofit throw
     * IllegalArgumentException when the request is built, instead of sending the field.
     */
    @FormUrlEncoded
    @POST("/appv5/MyCollection.ashx")
    Observable<BaseResponse> delCollections(@FieldMap Map<String, Object> params);

    /**
     * Five methods here post to this collection path, including delCollections, and the form
     * fields in params are the only thing that makes this call an add. The reply is parsed as
     * AddConcernResult rather than BaseResponse, so whatever that type carries beyond status is
     * read from the same endpoint's reply. Because the return type is the parsed body and not a
     * Response, a non-2xx status reaches the subscriber as an HttpException through onError.
     */
    @FormUrlEncoded
    @POST("/appv5/MyCollection.ashx")
    Observable<AddConcernResult> addCollections(@FieldMap Map<String, Object> params);

    /**
     * 用户中心-我的关注列表查询-清空所有
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/appv5/MyCollection.ashx")
    Observable<RequestFavoriteCarClearAllResult> deleteAllFavoriteCar(@FieldMap Map<String, Object> params);


    /**
     * 用户中心-我的关注列表查询-删除一条
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/appv5/MyCollection.ashx")
    Observable<RequestFavoriteCarClearOneResult> deleteFavoriteCar(@FieldMap Map<String, Object> params);

    /**
     * 用户中心-我的订阅车源查询
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/appv5/CarSource.ashx")
    Observable<RequestSubscribeCarResult> getSubscribeCarList(@FieldMap Map<String, Object> params);

    /**
     * 用户中心-我的订阅车源查询-删除
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/appv5/CarSource.ashx")
    Observable<RequestSubscribeCarRemoveOneResult> removeSubscribeCar(@FieldMap Map<String, Object> params);

    /**
     * 信息列表查询
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/appv5/InformationInfo.ashx")
    Observable<RequestInformationListResult> getNewsList(@FieldMap Map<String, String> params);

    /**
     * 信息banner
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/appv5/InformationInfo.ashx")
    Observable<RequestInformationBannerListResult> getInformationBannerList(@FieldMap Map<String, Object> params);

    /**
     * 订阅车源详情
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/APPV5/CarSourceDetail.ashx")
    Observable<BuyCarDetailResult> getSubscribeItemDetail(@FieldMap Map<String, Object> params);


    /**
     * 获取新配置品牌车型
     *
     * @param params 上传参数
     * @return 返回特定配置品牌车型实体
     */
    @FormUrlEncoded
    @POST("/appv5/GetMakeModelStyleAll.ashx")
    Observable<ChooseStyleMakeResult> getMakeList(@FieldMap Map<String, Object> params);

    /**
     * 获取品牌车型属性
     *
     * @param params 上传参数
     * @return 返回品牌品牌车型属性实体
     */
    @FormUrlEncoded
    @POST("/appv5/GetMakeModelStyleAllV1.ashx")
    Observable<ChooseStyleResult> getStyleInfo(@FieldMap Map<String, Object> params);

    /**
     * 获取品牌车型属性
     *
     * @param params 上传参数
     * @return 返回品牌品牌车型属性实体
     */
    @FormUrlEncoded
    @POST("/appv5/GetMakeModelStyleAllV1.ashx")
    Observable<ChooseStyleModeResult> getStyleModelInfo(@FieldMap Map<String, Object> params);


    /**
     * 获取品牌车型
     *
     * @param params 需要上传的参数
     * @return 返回品牌车型实体
     */
    @FormUrlEncoded
    @POST("/appv5/GetMakeModelStyleAllV1.ashx")
    Observable<ChooseCarMake> getChooseCarMakeList(@FieldMap Map<String, Object> params);

    /**
     * 经销商信息查询
     *
     * @param params 上传参数
     * @return 返回经销商信息实体
     */
    @FormUrlEncoded
    @POST("/APPNew/OldChangeNew.ashx")
    Observable<RequestDealersMsgResultModels> getDealersInfo(@FieldMap Map<String, Object> params);

    /**
     * 品牌渠道查询
     *
     * @param params 上传参数
     * @return 返回品牌渠道实体
     */
    @FormUrlEncoded
    @POST("/appv5/SellCarAppraiseResultv1.ashx")
    Observable<NewReplaceBrandResult> getNewReplaceBrandData(@FieldMap Map<String, Object> params);

    /**
     * 新车列表查询
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/APPNew/OldChangeNew.ashx")
    Observable<NewCarListResultModels> getReplaceNewCarList(@FieldMap Map<String, Object> params);

    /**
     * One of four methods that post to OldChangeNew.ashx, and each of the four parses the reply
     * into a different type. The field in params that selects the server's action must therefore
     * match the answer expected here. The body is still parsed as NewCarReplaceResultModels,
     * whatever the server chose to answer. Values are Objects sent in their string form, and a
     * null key or value stops the call with IllegalArgumentException before anything goes out.
     */
    @FormUrlEncoded
    @POST("/APPNew/OldChangeNew.ashx")
    Observable<NewCarReplaceResultModels> getReplaceApplyInfo(@FieldMap Map<String, Object> params);

    /**
     * 新车置换申请
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/APPNew/OldChangeNew.ashx")
    Observable<ApplyReplaceResultModels> submitReplaceApplyInfo(@FieldMap Map<String, Object> params);


    /**
     * 第三方查看报告记录
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/APPV3/AppraiseReport.ashx")
    Observable<RequestHistoryDealResult> historyRaiseReport(@FieldMap Map<String, String> params);

    /**
     * 估值历史记录
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/APPV5/MyHistoryList.ashx")
    Observable<MyValuationHistoryResult> getValuationHistory(@FieldMap Map<String, Object> params);

    /**
     * 区域城市
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/APP/areacity.ashx")
    Observable<ChooseCity> requestCitys(@FieldMap Map<String, String> params);


    /**
     * 上传估值记录
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/appv5/HomeTools.ashx")
    Observable<RequestSysValHistoryResult> toUpLoadValHistory(@FieldMap Map<String, Object> params);

    /**
     * 设置推送开关
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/APPNew/Userinfo.ashx")
    Observable<GetPushStatusResultModels> setPushStatus(@FieldMap Map<String, Object> params);


    /**
     * 买车估值
     *
     * @param params
     * @return
     */

    @FormUrlEncoded
    @POST("/APPV5/BuyCarAppraiseResult.ashx")
    Observable<ValuationBuyCarResult> bugCarValuation(@FieldMap Map<String, String> params);

    /**
     * 买车估值（新）
     *
     * @param params
     * @return
     */

    @FormUrlEncoded
    @POST("/APPV5/BuyCarAppraiseResultv1.ashx")
    Observable<NewBuyCarValuationData> getBuyCarValuation(@FieldMap Map<String, Object> params);

    /**
     * 买车估值（新）
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/APPV5/BuyCarAppraiseResultv1.ashx")
    Observable<NewBuyCarValuationData> newBugCarValuation(@FieldMap Map<String, String> params);

    /**
     * 模糊查询
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/APPV5/Carsearchsuggest.ashx")
    Observable<SearchAutoComValueResult> getAutoWordsListWY(@FieldMap Map<String, Object> params);

    /**
     * 模糊查询
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/APPV5/Carsearchsuggest.ashx")
    Observable<SearchAutoComValueResult> BuyCarAutoWordsList(@FieldMap Map<String, String> params);

    /**
     * 热词
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/appv5/CarSource.ashx")
    Observable<BuyCarSearchHotWordsResult> getHotWordsListWY(@FieldMap Map<String, Object> params);

    /**
     * 热词
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/appv5/CarSource.ashx")
    Observable<BuyCarSearchHotWordsResult> getHotWordsList(@FieldMap Map<String, String> params);


    /**
     * 车主福利
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/APPV5/CarOwnerWelfare.ashx")
    Observable<CarFriendsWelfareResult> carOwnerWelfare(@FieldMap Map<String, String> params);

    /**
     * 估值详情
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/appv5/HomeTools.ashx")
    Observable<ValuationDetails> Valuation(@FieldMap Map<String, String> params);


    /**
     * 保值率
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/APPV3/BuyCarAppraiseResult.ashx")
    Observable<HedgeRatioResultModels> hedgeRatio(@FieldMap Map<String, String> params);


    /**
     * 估值车源数据
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/APPV5/HomeTools.ashx")
    Observable<ValuationBuyCarSourceResult> getValuationBuyCarSourceData(@FieldMap Map<String, Object> params);

    /**
     * 卖车估值
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/APPV5/SellCarAppraiseResultv1.ashx")
    Observable<ValuationSellCarResult> getSellCarValuation(@FieldMap Map<String, Object> params);

    /**
     * 获取车系、年份等国内外联动数据
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/APP/GetMakeAndModelAndStyle.ashx")
    Observable<LoanTimeResultModels> getStyleTime(@FieldMap Map<String, String> params);


    /**
     * 获取评估方案
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/appv5/SendCar.ashx")
    Observable<ValuationAndLoanSchemeModels> startSellTruck(@FieldMap Map<String, String> params);


    /**
     * 卖车估值
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/APPV5/SellCarAppraiseResultv1.ashx")
    Observable<ValuationSellCarResult> sellCarValuation(@FieldMap Map<String, String> params);


    /**
     * 卖车估值详情
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/APPV5/SellCarAppraiseResultv1.ashx")
    Observable<ValuationSellCarResult> getSellCarValuationDetail(@FieldMap Map<String, String> params);


    /**
     * 注册申请验证码
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/APPNew/Userinfo.ashx")
    Observable<GetAutoCodeResultModels> getVerificationCode(@FieldMap Map<String, String> params);

    /**
     * 申请验证码
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/APPNew/Userinfo.ashx")
    Observable<GetAutoCodeResultModels> getAutoCode(@FieldMap Map<String, Object> params);

    /**
     * 保存搜索关键字
     *
     * @param map 保存搜索关键字参数
     * @return 保存结果
     */
    @FormUrlEncoded
    @POST("/appv5/CarSource.ashx")
    Observable<BuyCarSearchSaveKeyWordsResult> SaveSearchKeyWords(
            @FieldMap Map<String, String> map);


    /**
     * 登录
     *
     * @param values
     * @return
     */
    @FormUrlEncoded
    @POST("/APPNew/Userinfo.ashx")
    Observable<LoginResultModels> toLogin(
            @FieldMap Map<String, Object> values
    );

    /**
     * 车源详情
     *
     * @param params 车源详情参数
     * @return 购车详情
     */
    @FormUrlEncoded
    @POST("/APPV5/CarSourceDetail.ashx")
    Observable<BuyCarDetailResult> getBuyCarDetail(
            @FieldMap Map<String, Object> params);

    /**
     * 购车列表
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/appv5/CarSource.ashx")
    Observable<BuyCarListResult> getBuyCarList(
            @FieldMap Map<String, Object> params);

    /**
     * 购车列表-添加条件
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/appv5/CarSource.ashx")
    Observable<BuyCarListAddConditionsResult> addConditions(
            @FieldMap Map<String, Object> params);

    /**
     * 上传头像
     *
     * @param body
     * @return
     */
    @POST("/APPNew/Userinfo.ashx")
    Observable<ChangePersonPicResultModels> updateUserImage(
            @Body RequestBody body);


    /**
     * 获取贷款订单号
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/APP/CarOwnerLoan.ashx")
    Observable<RequestLoanOrderIdResultModels> getLoanOrderId(@FieldMap Map<String, String> params);

    /**
     * 申请贷款
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/APP/CarOwnerLoan.ashx")
    Observable<ApplyLoanResultModels> getApplyLoan(
            @FieldMap Map<String, String> params);

    /**
     * 购买保险-发送验证码
     *
     * @param values
     * @return
     */
    @FormUrlEncoded
    @POST("/APPV5/SellCarAppraiseResultv1.ashx")
    Observable<BuyInsuranceResult> buyInsuranceSendCode(@FieldMap Map<String, Object> values);


    /**
     * 申请评估，申请贷款
     *
     * @return
     */
    @FormUrlEncoded
    @Headers("base_host:host_new")
    @POST("/carLoanClue")
    Observable<ApplyLoanModels> applyMortgageLoan(@FieldMap Map<String, String> params);

    /**
     * 贷款方案
     *
     * @return
     */
    @FormUrlEncoded
    @Headers("base_host:host_new")
    @POST("loanPlan")
    Observable<LoanDataNoInfoModel> getLoanInfo(@FieldMap Map<String, String> params);

    /**
     * 用车成本
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/APPV5/BuyCarAppraiseResultv1.ashx")
    Observable<SingleCarCostBean> UseCarCost(@FieldMap Map<String, String> params);

    /**
     * 新车报价
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/appv5/SellCarAppraiseResultv1.ashx")
    Observable<NewCarOfferBean> NewCarOffer(@FieldMap Map<String, String> params);

    /**
     * 提交用户意见反馈
     *
     * @param param
     * @return
     */
    @FormUrlEncoded
    @POST("/APP/Feedback.ashx")
    Observable<FeedBackResultModels> submitFeedBack(@FieldMap Map<String, Object> param);


    /**
     * 提交评分
     *
     * @param param
     * @return
     */
    @FormUrlEncoded
    @POST("/APPNew/InvitationInfo.ashx")
    Observable<GradeJzgResultModels> submitScore(@FieldMap Map<String, Object> param);


    /**
     * 保存搜索关键字
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/appv5/CarSource.ashx")
    Observable<BaseResponse> toSaveKeywordWY(@FieldMap Map<String, Object> params);

    /**
     * Shares its path with getSubscribeItemDetail and getBuyCarDetail, which both parse
     * BuyCarDetailResult. This call parses only BaseResponse, so the subscriber learns just the
     * shared status of the bargain request. The return is an Observable and not a Call, so nothing
     * is sent until subscription. Subscribing twice sends the request twice, which for a
     * submission like this posts it twice.
     */
    @FormUrlEncoded
    @POST("/APPV5/CarSourceDetail.ashx")
    Observable<BaseResponse> toBuyCarBargain(@FieldMap Map<String, Object> params);

    /**
     * Updates the customer profile by posting params as form fields to /customer/save, tagged
     * host_new. Values are Objects, so numbers or flags can go in directly and are sent in their
     * string form. A null value throws IllegalArgumentException when the request is built, so
     * optional profile fields must be left out of the map rather than set to null. The reply is
     * parsed into EditUserInfoResultModels. getUserInfo, tagged with the same host, reads the
     * profile back wrapped in DataResponse.
     */
    @FormUrlEncoded
    @Headers("base_host:host_new")
    @POST("/customer/save")
    Observable<EditUserInfoResultModels> updateUserInfo(@FieldMap Map<String, Object> params);

    //logout
    @FormUrlEncoded
    @Headers("base_host:host_new")
    @POST("/delCustomer")
    Observable<LogOutModels> logOut(@FieldMap Map<String, String> params);


    /**
     * 置换方案历史集合
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @Headers("base_host:host_new")
    @POST("sellCarRecord")
    Observable<DataResponse<MySellCarHistoryResult>> getSellCarHistoryList(@FieldMap Map<String, Object> params);

    /**
     * 置换方案一键发布
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @Headers("base_host:host_new")
    @POST("/sellCarPlatform")
    Observable<OneKeyReleasePlatformResult> oneKeyAdd(@FieldMap Map<String, String> params);

    /**
     * 获取发布平台数据
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @Headers("base_host:host_new")
    @POST("/sellCarPlatform")
    Observable<OneKeyReleasePlatformResult> getPlatformData(@FieldMap Map<String, String> params);

    /**
     * 置换方案流程
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @Headers("base_host:host_new")
    @POST("/sellCar")
    Observable<DataResponse<SellCarGuidanceModel>> getSellCarGuidanceInfo(@FieldMap Map<String, Object> params);

    /**
     * 置换方案提交手机号
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @Headers("base_host:host_new")
    @POST("/insertSellCarClue")
    Observable<SellCarPhoneNumCommitModel> commitSellCarPhoneNum(@FieldMap Map<String, Object> params);


    /**
     * 置换方案刷新车源数目
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @Headers("base_host:host_new")
    @POST("/updateSellCarClue")
    Observable<SubmitSellCarNum> toRequestSellCar(@FieldMap Map<String, String> params);


    /**
     * 置换方案刷新车源数目
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @Headers("base_host:host_new")
    @POST("/updateSellCarClue")
    Observable<SubmitSellCarNum> toRequestSellCarDialog(@FieldMap Map<String, String> params);

    /**
     * 用户中心-通知
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @Headers("base_host:host_new")
    @POST("/getBelletins")
    Observable<UserCenterNotificationResult> getUserNotification(@FieldMap Map<String, Object> params);

    /**
     * 意向单提交
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @Headers("base_host:host_new")
    @POST("/saveUserClue")
    Observable<SubmitFollowPlanResultModel> submitFollowPlanInfo(@FieldMap Map<String, Object> params);


    /**
     * 车管家-添加爱车
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/APPV5/CarButler.ashx")
    Observable<RequestCarManagerAddMyCarResult> addLoveCar(@FieldMap Map<String, String> params);

    /**
     * 估价推荐车源
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/APPV5/SellCarAppraiseResult.ashx")
    Observable<ValuationRecommendCarResult> addPriceRecommend(@FieldMap Map<String, String> params);


    /**
     * 获取品牌列表
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @Headers("base_host:host_new")
    @POST("/carStyle/getMakeList")
    Observable<ChooseCarMake> getCarMakeList(@FieldMap Map<String, Object> params);

    /**
     * 保值率排行榜
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @Headers("base_host:host_new")
    @POST("/ratioApi/getPreservationRatioRanking")
    Observable<HedgeRatioRank> hedgeRatioBank(@FieldMap Map<String, Object> params);

    /**
     * 保值率计算
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @Headers("base_host:host_new")
    @POST("/ratioApi/getPreservationRatioByModelId")
    Observable<ValuationDetailsBean> valuationDetails(@FieldMap Map<String, Object> params);

    /**
     * 置换申请原因标签
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @Headers("base_host:host_new")
    @POST("/getReplaceClueReason")
    Observable<ListResponse<OldToNewReasonBean>> getOldToNewApplyTags(@FieldMap Map<String, Object> params);

    /**
     * One of four methods here that post to /saveUserClue tagged host_new; the others are
     * submitFollowPlanInfo, submitReplaceData and buyInsurance. They differ only in the fields in
     * params and in the type the reply is parsed into, so the kind of lead saved is set entirely
     * by the map's contents. This one reads only the shared BaseResponse status. A non-2xx status
     * arrives as an error rather than as a parsed body.
     */
    @FormUrlEncoded
    @Headers("base_host:host_new")
    @POST("/saveUserClue")
    Observable<BaseResponse> submitOldToNewApply(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @Headers("base_host:host_new")
    @POST("/saveUserClue")
    Observable<BaseResponse> submitReplaceData(@FieldMap Map<String, Object> params);

    /**
     * 资讯列表
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @Headers("base_host:host_new")
    @POST("/informationInfo/informationInfo")
    Observable<ListResponse<InformationItemModel>> getNewsListJava(@FieldMap Map<String, Object> params);

    /**
     * 保险购买
     *
     * @return
     */
    @FormUrlEncoded
    @Headers("base_host:host_new")
    @POST("/saveUserClue")
    Observable<BuyInsuranceResult> buyInsurance(@FieldMap Map<String, Object> values);

    /**
     * 获取换车周期数据
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @Headers("base_host:host_new")
    @POST("/changeCarCycleInYears")
    Observable<DataResponse<TransferCarCycleResult>> getTransferCarCycle(@FieldMap Map<String, String> params);

    /**
     * 获取换车推荐车型列表
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @Headers("base_host:host_new")
    @POST("/recommendModelList")
    Observable<ListResponse<TransferCarRecommendBean>> getTransferCarList(@FieldMap Map<String, Object> params);

    /**
     * 获取换车推荐车型详情
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @Headers("base_host:host_new")
    @POST("/recommendModelDetail")
    Observable<DataResponse<TransferCarRecommendDetailResult>> getTransferCarDetail(@FieldMap Map<String, Object> params);


    /**
     * 首页工具图标状态
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @Headers("base_host:host_new")
    @POST("/activity/getHomeToolIcons")
    Observable<ListResponse<ToolsStatusVo>> getToolsStatus(@FieldMap Map<String, String> params);

    /**
     * 活动弹框
     * 全局弹框
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @Headers("base_host:host_new")
    @POST("/activity/getActivity")
    Observable<ADConfigBean> getADConfig(@FieldMap Map<String, String> params);

    /**
     * 活动弹框
     * 用于判断是否显示
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @Headers("base_host:host_new")
    @POST("/activity/getActivityStatus")
    Observable<ADConfigSwitchBean> getADSwitch(@FieldMap Map<String, String> params);

    /**
     * 首页快速估值
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @Headers("base_host:host_ksgz")
    @POST("/estimate/estimateFastResidual")
    Observable<Response<KGResponse>> estimateFastResidual(@FieldMap Map<String, String> params);

    /**
     * 取消点赞
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @Headers("base_host:host_new")
    @POST("/article/cancelPraise")
    Observable<DataResponse> cancelPraise(@FieldMap Map<String, Object> params);


    /**
     * 点赞
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @Headers("base_host:host_new")
    @POST("/article/praise")
    Observable<DataResponse> praise(@FieldMap Map<String, Object> params);

    /**
     * 获取用户信息
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @Headers("base_host:host_new")
    @POST("/customer/getInformation")
    Observable<DataResponse<UserInfoResultModels>> getUserInfo(@FieldMap Map<String, Object> params);

    /**
     * How often each piece of the user's personal information was used in the range of rangeType
     * (1 day, 2 month, 3 year): itemNo and count of each item.
     */
    @FormUrlEncoded
    @Headers("base_host:host_new")
    @POST("/customer/getUserInfoList")
    Observable<secondcar.jzg.jzglib.http.BaseResponse<List<HGInfoBean>>> getUserInfoList(@FieldMap Map<String, Object> params);

    /**
     * 获取评论列表
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @Headers("base_host:host_new")
    @POST("/customer/commentList")
    Observable<ListResponse<MyCommentItemBean>> getcommentList(@FieldMap Map<String, Object> params);

    /**
     * 发布评论
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @Headers("base_host:host_new")
    @POST("/comment/publishComment")
    Observable<DataResponse> publishComment(@FieldMap Map<String, Object> params);


    /**
     * 获取车系列表
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @Headers("base_host:host_new")
    @POST("/carStyle/getModelList")
    Observable<ChooseStyleModeResult> getCarStyle(@FieldMap Map<String, Object> params);


    /**
     * 获取车款列表
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @Headers("base_host:host_new")
    @POST("/carStyle/getStyleList")
    Observable<ChooseStyleResult> getCarModel(@FieldMap Map<String, Object> params);


    /**
     * 获取车源列表
     */
    @FormUrlEncoded
    @Headers("base_host:host_zyb")
    @POST("/authCarsouce/getPageMarketList")
    Observable<DataResponse<PlatformCarResouceBean>> getMarketCarSourceList(@FieldMap Map<String, String> params);

    /**
     * 获取找源宝车源总数
     */
    @FormUrlEncoded
    @Headers("base_host:host_zyb")
    @POST("/authCarsouce/getTotalMarketList")
    Observable<DataResponse<Integer>> getMarketCarSourceTotalList(@FieldMap Map<String, String> params);

    /**
     * 车源详情
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @Headers("base_host:host_zyb")
    @POST("/carSource/detail")
    Observable<DataResponse<CarResouceDetailResponse>> getCarResouceDetail(@FieldMap Map<String, String> params);


    /**
     * 根据品牌车型模糊查询
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @Headers("base_host:host_new")
    @POST("/carStyle/getMakeOrModelSearch")
    Observable<ChooseStyleSearchResult> getSearchList(@FieldMap Map<String, Object> params);




    /**
     * 举报类型
     */
    @FormUrlEncoded
    @Headers("base_host:host_new")
    @POST("/report/getReportTypes")
    Observable<ListResponse<JuBaoType>> getReportTypes(@FieldMap Map<String, String> params);

    /**
     * 上传举报凭证图片
     */
    @Headers("base_host:host_new")
    @POST("/report/uploadReportImage")
    Observable<DataResponse<JuBaoUploadImage>> uploadReportImage(@Body RequestBody body);

    /**
     * 提交举报
     */
    @FormUrlEncoded
    @Headers("base_host:host_new")
    @POST("/report/submitReport")
    Observable<BaseResponse> submitReport(@FieldMap Map<String, String> params);

    /** Whether the user may see a valuation report now (ValuationReportActivity). */
    @FormUrlEncoded
    @POST("/APPV5/ValuationPermission.ashx")
    Observable<com.garlanix.jzgoto.phone.model.valuation.ValuationPermissionBean> valuationPermission(@FieldMap Map<String, String> params);

    /** A shared valuation report, which earns the user another valuation. */
    @FormUrlEncoded
    @POST("/APPV5/ValuationShareReward.ashx")
    Observable<BaseResponse> valuationShareReward(@FieldMap Map<String, String> params);
}
