/*
 * Gathers twenty discover-section requests into one service: news, comments, likes, used-car
 * sources, prices, favourites, filter lists, search suggestions and the owner-loan steps. Every
 * method has the same shape. It takes one typed parameter object, a result class and a handler
 * code, and passes all three unchanged to the inherited toRequest. The typed first parameter is
 * the only thing that differs between methods, so it decides which request object each call site
 * may pass. The class keeps no state of its own.
 */
package com.garlanix.jzgoto.phone.services.business.discover;

import android.content.Context;

import com.garlanix.jzgoto.phone.models.business.discover.RequestAddCollectParams;
import com.garlanix.jzgoto.phone.models.business.discover.RequestAddGoodParams;
import com.garlanix.jzgoto.phone.models.business.discover.RequestAreaCityParams;
import com.garlanix.jzgoto.phone.models.business.discover.RequestAreaProvinceParams;
import com.garlanix.jzgoto.phone.models.business.discover.RequestAutoSearchTextParams;
import com.garlanix.jzgoto.phone.models.business.discover.RequestCarBrandParams;
import com.garlanix.jzgoto.phone.models.business.discover.RequestCarModelParams;
import com.garlanix.jzgoto.phone.models.business.discover.RequestCarSourceConfigParams;
import com.garlanix.jzgoto.phone.models.business.discover.RequestCarSourceDetailParams;
import com.garlanix.jzgoto.phone.models.business.discover.RequestCarSourceListParams;
import com.garlanix.jzgoto.phone.models.business.discover.RequestCarStyleParams;
import com.garlanix.jzgoto.phone.models.business.discover.RequestDelCollectParams;
import com.garlanix.jzgoto.phone.models.business.discover.RequestDiscoverParams;
import com.garlanix.jzgoto.phone.models.business.discover.RequestNewCarCostParams;
import com.garlanix.jzgoto.phone.models.business.discover.RequestNewsCommentsParams;
import com.garlanix.jzgoto.phone.models.business.discover.RequestNewsParamsModels;
import com.garlanix.jzgoto.phone.models.business.discover.RequestOldCarRecommendParams;
import com.garlanix.jzgoto.phone.models.business.discover.loansubmit.LoanSubmitParamsModels;
import com.garlanix.jzgoto.phone.models.business.discover.ownerloan.GetMobileCodeParamsModels;
import com.garlanix.jzgoto.phone.models.business.discover.requestloanorderid.RequestLoanOrderIdParamsModels;
import com.garlanix.jzgoto.phone.model.BaseResultModels;
import com.garlanix.jzgoto.phone.services.common.BaseService;
import com.garlanix.jzgoto.phone.services.common.OnRequestFinishListener;

public class DiscoverService extends BaseService {

    /**
     * The context and listener only go to the BaseService constructor.
     */
    public DiscoverService(Context context, OnRequestFinishListener onRequestFinishListener) {
        super(context, onRequestFinishListener);
    }

    /**
     * 发现
     *
     * @param discoverParamsModels
     */
    public void toDiscoverJzg(RequestNewsParamsModels discoverParamsModels,
                              Class<? extends BaseResultModels> resultModel, int handlerCode) {
        // toDiscoverJzg takes RequestNewsParamsModels, not the RequestDiscoverParams used by
        // toRequestDiscoverMain, so the two calls send different parameter objects.
        this.toRequest(discoverParamsModels, resultModel, handlerCode);
    }

    /**
     * 文章评论
     *
     * @param requestNewsComments
     * @param resultModel
     * @param handlerCode
     */
    public void toNewsComments(RequestNewsCommentsParams requestNewsComments,
                               Class<? extends BaseResultModels> resultModel, int handlerCode) {
        // Comments and likes have separate parameter types, so a like request can only be built
        // from RequestAddGoodParams.
        this.toRequest(requestNewsComments, resultModel, handlerCode);
    }

    /**
     * 添加点赞
     *
     * @param requestAddGoodParams
     * @param resultModel
     * @param handlerCode
     */
    public void toAddGood(RequestAddGoodParams requestAddGoodParams,
                          Class<? extends BaseResultModels> resultModel, int handlerCode) {
        // The result class is not checked against the request here. Any BaseResultModels subclass
        // is accepted and passed on as given.
        this.toRequest(requestAddGoodParams, resultModel, handlerCode);
    }

    /**
     * 车源列表
     *
     * @param carSourceListParams
     * @param resultModel
     * @param handlerCode
     */
    public void toRequestCarSourceList(RequestCarSourceListParams carSourceListParams,
                                       Class<? extends BaseResultModels> resultModel, int handlerCode) {
        // List, detail and filter-config requests for car sources each take their own parameter
        // type, so a list query object cannot be passed to the detail call.
        this.toRequest(carSourceListParams, resultModel, handlerCode);
    }

    /**
     * 新车成交价
     *
     * @param newCarCostParams
     * @param resultModel
     * @param handlerCode
     */
    public void toRequestNewCarCost(RequestNewCarCostParams newCarCostParams,
                                    Class<? extends BaseResultModels> resultModel, int handlerCode) {
        // New-car prices use RequestNewCarCostParams, a type separate from the used-car source
        // requests around it.
        this.toRequest(newCarCostParams, resultModel, handlerCode);
    }

    /**
     * 车源详情
     *
     * @param model
     * @param resultModel
     * @param handlerCode
     */
    public void toRequestCarSourceDetail(RequestCarSourceDetailParams model,
                                         Class<? extends BaseResultModels> resultModel, int handlerCode) {
        this.toRequest(model, resultModel, handlerCode);
    }

    /**
     * 发现主界面模块
     *
     * @param model
     * @param resultModel
     * @param handlerCode
     */
    public void toRequestDiscoverMain(RequestDiscoverParams model,
                                      Class<? extends BaseResultModels> resultModel, int handlerCode) {
        this.toRequest(model, resultModel, handlerCode);
    }

    /**
     * 车源筛选
     *
     * @param model
     * @param resultModel
     * @param handlerCode
     */
    public void toRequestCarSourceConfig(RequestCarSourceConfigParams model,
                                         Class<? extends BaseResultModels> resultModel, int handlerCode) {
        this.toRequest(model, resultModel, handlerCode);
    }

    /**
     * 添加收藏
     *
     * @param model
     * @param resultModel
     * @param handlerCode
     */
    public void toRequestAddCollect(RequestAddCollectParams model,
                                    Class<? extends BaseResultModels> resultModel, int handlerCode) {
        // Adding and removing a favourite use distinct types, RequestAddCollectParams and
        // RequestDelCollectParams, so the direction of the change is fixed by the object the
        // caller builds.
        this.toRequest(model, resultModel, handlerCode);
    }

    /**
     * 取消收藏
     *
     * @param model
     * @param resultModel
     * @param handlerCode
     */
    public void toRequestDelCollect(RequestDelCollectParams model,
                                    Class<? extends BaseResultModels> resultModel, int handlerCode) {
        this.toRequest(model, resultModel, handlerCode);
    }

    /**
     * 推荐二手车
     *
     * @param model
     * @param resultModel
     * @param handlerCode
     */
    public void toRequestOldCarRecommend(RequestOldCarRecommendParams model,
                                         Class<? extends BaseResultModels> resultModel, int handlerCode) {
        this.toRequest(model, resultModel, handlerCode);
    }

    // 筛选
    public void toRequestCarBrandList(RequestCarBrandParams model,
                                      Class<? extends BaseResultModels> resultModel, int handlerCode) {
        // These filter lists use the discover package's own brand, model and style parameter
        // types. For example, this class's toRequestCarStyleList accepts RequestCarStyleParams,
        // while the method of the same name in RequestCarService accepts
        // RequestCarStyleListParamsModels.
        this.toRequest(model, resultModel, handlerCode);
    }

    public void toRequestCarModeList(RequestCarModelParams model,
                                     Class<? extends BaseResultModels> resultModel, int handlerCode) {
        this.toRequest(model, resultModel, handlerCode);
    }

    public void toRequestCarStyleList(RequestCarStyleParams model,
                                      Class<? extends BaseResultModels> resultModel, int handlerCode) {
        this.toRequest(model, resultModel, handlerCode);
    }

    public void toRequestAreaProvinceList(RequestAreaProvinceParams model,
                                          Class<? extends BaseResultModels> resultModel, int handlerCode) {
        // Province and city lists are separate calls, and this class does not link a city request
        // to a chosen province.
        this.toRequest(model, resultModel, handlerCode);
    }

    public void toRequestAreaCityList(RequestAreaCityParams model,
                                      Class<? extends BaseResultModels> resultModel, int handlerCode) {
        this.toRequest(model, resultModel, handlerCode);
    }

    // 搜车
    public void toRequestAutoSearchText(RequestAutoSearchTextParams model,
                                        Class<? extends BaseResultModels> resultModel, int handlerCode) {
        // Search suggestions also have a direct path in DisHttpService.querySearchAutoText, which
        // posts its own request. This one goes through toRequest with its own parameter type.
        this.toRequest(model, resultModel, handlerCode);
    }

    /**
     * 获取手机验证码
     *
     * @param model
     * @param resultModel
     * @param handlerCode
     */
    public void toGetMobileCode(GetMobileCodeParamsModels model,
                                Class<? extends BaseResultModels> resultModel, int handlerCode) {
        // The owner-loan steps are three independent calls: mobile code, order id and submission.
        // This class does not enforce any order among them.
        this.toRequest(model, resultModel, handlerCode);
    }

    /**
     * 请求车主贷款订单id
     *
     * @param model
     * @param resultModel
     * @param handlerCode
     */
    public void toRequestLoanOrderId(RequestLoanOrderIdParamsModels model,
                                     Class<? extends BaseResultModels> resultModel, int handlerCode) {
        this.toRequest(model, resultModel, handlerCode);
    }

    /**
     * 车主贷款提交
     *
     * @param model
     * @param resultModel
     * @param handlerCode
     */
    public void toSubmitLoanMsg(LoanSubmitParamsModels model, Class<? extends BaseResultModels> resultModel, int handlerCode) {
        // Loan submission forwards like every other method here, with no check that an order id
        // was requested first.
        this.toRequest(model, resultModel, handlerCode);
    }
}
