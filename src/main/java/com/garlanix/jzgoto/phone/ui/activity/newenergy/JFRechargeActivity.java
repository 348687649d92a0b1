package com.garlanix.jzgoto.phone.ui.activity.newenergy;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garlanix.jzgoto.phone.R;
import com.garlanix.jzgoto.phone.base.BaseMvpActivity;
import com.garlanix.jzgoto.phone.global.RequestParams;
import com.garlanix.jzgoto.phone.model.newenergy.JFBaseBean;
import com.garlanix.jzgoto.phone.model.newenergy.JFRechargeBean;
import com.garlanix.jzgoto.phone.model.newenergy.JFResponseBean;
import com.garlanix.jzgoto.phone.ui.adapter.newenergy.RechargeAdapter;
import com.garlanix.jzgoto.phone.utils.HedgeNavigator;
import com.garlanix.jzgoto.phone.utils.ToastUtils;
import com.garlanix.jzgoto.phone.utils.UserHelper;

import app.common.main.core.presenter.newenergy.PointsPresenter;
import app.common.main.core.view.newenergy.PointsView;

import java.util.ArrayList;
import java.util.List;

/**
 * 积分充值: the recharge choices from the server; the chosen one goes to the pay page as a
 * recharge of its own (pay type 1).
 */
public class JFRechargeActivity extends BaseMvpActivity<PointsView<JFBaseBean>, PointsPresenter> implements PointsView<JFBaseBean> {

    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvRight)
    TextView tvRight;
    @BindView(R.id.txt_explain)
    TextView txtExplain;
    @BindView(R.id.recy_list)
    RecyclerView mXRecyclerview;
    @BindView(R.id.btn_buy)
    TextView btnBuy;

    /**
     * This list is shared with the adapter and refilled in place, so the adapter never needs a new
     * list.
     */
    List<JFRechargeBean> options = new ArrayList<>();
    RechargeAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_jf_recharge;
    }

    @Override
    protected void initViews() {
        tvTitle.setText("积分充值");
        mXRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        adapter = new RechargeAdapter(options);
        mXRecyclerview.setAdapter(adapter);
        presenter.loadRechargeOptions(RequestParams.create().putString("userId", UserHelper.getUserId()).build());
    }

    @Override
    protected PointsPresenter createPresenter() {
        return new PointsPresenter(this);
    }

    @Override
    public void onDataLoaded(JFBaseBean bean) {
        // Beans other than the options response are ignored.
        if (!(bean instanceof JFResponseBean)) {
            return;
        }
        JFResponseBean response = (JFResponseBean) bean;
        // Clearing first makes a reload replace the options. A null list from the server leaves
        // none.
        options.clear();
        if (response.getPointsInfoList() != null) {
            options.addAll(response.getPointsInfoList());
        }
        adapter.notifyDataSetChanged();
        // toPlainString avoids exponent notation, so a price of 1E+1 shows as 10.
        if (response.getSinglePointsPrice() != null) {
            txtExplain.setText("积分单价" + response.getSinglePointsPrice().toPlainString() + "元/积分，充值后可用于新能源估价和检测");
        }
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.btn_buy:
                // Nothing counts as chosen until the user picks a row. The pay page then gets that
                // option with pay type 1.
                JFRechargeBean selected = adapter.getSelected();
                if (selected == null) {
                    ToastUtils.show("请选择充值积分");
                    return;
                }
                HedgeNavigator.toPayPage(this, selected, 1);
                break;
        }
    }
}
