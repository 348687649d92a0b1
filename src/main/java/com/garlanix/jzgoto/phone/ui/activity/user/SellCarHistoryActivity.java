package com.garlanix.jzgoto.phone.ui.activity.user;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.garlanix.jzgoto.phone.R;
import com.garlanix.jzgoto.phone.app.AppContext;
import com.garlanix.jzgoto.phone.base.BaseMvpActivity;
import com.garlanix.jzgoto.phone.model.user.MySellCarHistoryResult;
import com.garlanix.jzgoto.phone.presenter.SellCarHistoryPresenter;
import com.garlanix.jzgoto.phone.ui.adapter.user.SellCarHistoryListAdapter;
import com.garlanix.jzgoto.phone.utils.SignUtils;
import com.garlanix.jzgoto.phone.view.MySellHistoryView;
import com.garlanix.jzgoto.phone.widget.shared.HeadBar;

import java.util.HashMap;
import java.util.Map;

import app.network.http.DataResponse;

/**
 * 我的卖车记录: the signed-in user's sell-car clues. Opened from the sell-car success screen
 * ("isGobackToHomeActivity"), leaving it ends that flow too (result 4097).
 */
public class SellCarHistoryActivity extends BaseMvpActivity<MySellHistoryView, SellCarHistoryPresenter> implements MySellHistoryView {

    private ListView listView;
    private TextView emptyView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sell_car_history;
    }

    @Override
    protected SellCarHistoryPresenter createPresenter() {
        return new SellCarHistoryPresenter(this);
    }

    @Override
    protected void initViews() {
        listView = (ListView) findViewById(R.id.sell_car_history_list);
        emptyView = (TextView) findViewById(R.id.sell_car_history_empty);
        HeadBar headBar = (HeadBar) findViewById(R.id.sell_car_history_headbar);
        headBar.setTitle(getString(R.string.sell_car_history_title));
        headBar.setOnHeadBarClickListener(clickType -> finish());
        // The result is set at the start so every way out of the screen, back or head bar, carries
        // it.
        if (getIntent().getBooleanExtra("isGobackToHomeActivity", false)) {
            setResult(4097);
        }
        Map<String, Object> params = new HashMap<>();
        params.put("op", "sellCarRecord");
        // A user who is not logged in is sent with an empty uid rather than skipped.
        params.put("uid", AppContext.isLoggedIn() ? AppContext.personalInfo.getId() : "");
        // Only the first page of 20 rows is requested; there is no paging here.
        params.put("pageNo", "1");
        params.put("pageSize", "20");
        params.put("v", "1.0");
        // Signed over the map before "sign" is put, so the signature excludes itself.
        String sign = SignUtils.sign(params);
        params.put("sign", sign);
        presenter.loadSellCarHistory(params);
    }

    @Override
    public void showHistory(DataResponse<MySellCarHistoryResult> result) {
        // A null body or an empty list both show the empty view.
        if (result.getData() == null || result.getData().getList().isEmpty()) {
            hideHistory();
            return;
        }
        // Each answer installs a fresh adapter over the list it brings.
        listView.setAdapter(new SellCarHistoryListAdapter(this, result.getData().getList()));
        listView.setVisibility(View.VISIBLE);
        emptyView.setVisibility(View.GONE);
    }

    @Override
    public void hideHistory() {
        listView.setVisibility(View.GONE);
        emptyView.setVisibility(View.VISIBLE);
    }
}
