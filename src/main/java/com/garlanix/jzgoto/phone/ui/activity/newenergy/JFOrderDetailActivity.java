package com.garlanix.jzgoto.phone.ui.activity.newenergy;

import android.widget.TextView;

import com.garlanix.jzgoto.phone.R;
import com.garlanix.jzgoto.phone.base.BaseMvpActivity;
import com.garlanix.jzgoto.phone.global.RequestParams;
import com.garlanix.jzgoto.phone.model.newenergy.JFBaseBean;
import com.garlanix.jzgoto.phone.model.newenergy.JFRechargeDetailBean;
import com.garlanix.jzgoto.phone.utils.PriceFormatUtils;
import com.garlanix.jzgoto.phone.utils.UserHelper;

import app.common.main.core.presenter.newenergy.PointsPresenter;
import app.common.main.core.view.newenergy.PointsView;

/** One points recharge (the "rechargePointsId" extra): its order, points, money and payment. */
public class JFOrderDetailActivity extends BaseMvpActivity<PointsView<JFBaseBean>, PointsPresenter> implements PointsView<JFBaseBean> {

    TextView tvDetail;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_jf_order_detail;
    }

    @Override
    protected void initViews() {
        ((TextView) findViewById(R.id.tvTitle)).setText("充值详情");
        findViewById(R.id.ivBack).setOnClickListener(v -> finish());
        tvDetail = findViewById(R.id.tvDetail);
        // If the rechargePointsId extra is missing, it is sent as "0".
        presenter.loadRechargeDetail(RequestParams.create().putString("userId", UserHelper.getUserId())
                .putString("rechargePointsId", String.valueOf(getIntent().getLongExtra("rechargePointsId", 0))).build());
    }

    @Override
    protected PointsPresenter createPresenter() {
        return new PointsPresenter(this);
    }

    @Override
    public void onDataLoaded(JFBaseBean bean) {
        // The points presenter delivers other bean types to its views too. Only a recharge detail
        // fills this screen, and anything else is ignored.
        if (bean instanceof JFRechargeDetailBean) {
            JFRechargeDetailBean detail = (JFRechargeDetailBean) bean;
            // The two amounts pass through PriceFormatUtils and get 元 appended. The other fields
            // show as the bean returns them.
            tvDetail.setText("订单号：" + detail.getOrderNo() + "\n充值积分：" + detail.getRechargePoints()
                    + "\n充值金额：" + PriceFormatUtils.formatPrice(detail.getRechargeAmount()) + "元"
                    + "\n实付金额：" + PriceFormatUtils.formatPrice(detail.getRealAmount()) + "元"
                    + "\n支付方式：" + detail.getPayTypeValue() + "\n充值时间：" + detail.getCreateTime());
        }
    }
}
