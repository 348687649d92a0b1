/*
 * Hosts the hedge-ratio fragment in the R.id.fragment container and passes it the model level read
 * from the launching intent. When the activity is recreated, the fragment already attached is
 * reused rather than added again. The activity records whether it was started from a push and
 * reports page start and end to analytics in onResume and onPause.
 */
package com.garlanix.jzgoto.phone.ui.activity.valuation;

import android.text.TextUtils;

import androidx.fragment.app.FragmentTransaction;

import com.garlanix.jzgoto.phone.R;
import com.garlanix.jzgoto.phone.base.BaseMvpActivity;
import com.garlanix.jzgoto.phone.presenter.valuation2.HedgeRatioPresenter;
import com.garlanix.jzgoto.phone.ui.fragment.ValuationHedgeFragment;
import com.garlanix.jzgoto.phone.utils.AnalyticsUtils;

public class ValuationHedgeActivity extends BaseMvpActivity {
    ValuationHedgeFragment hedgeFragment;
    public static String hedgeMakeIdKey = "GET_HEDGE_MAKE_ID";
    public static String hedgeModelIdKey = "GET_HEDGE_MODEL_ID";
    public boolean startedFromPush = false;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_valuation;
    }

    @Override
    protected void initViews() {
        // A fragment found here was restored by the fragment manager, so it is already in the
        // container and must not be added a second time.
        hedgeFragment = (ValuationHedgeFragment) getSupportFragmentManager().findFragmentById(R.id.fragment);
        boolean restored = hedgeFragment != null;
        if (!restored) {
            hedgeFragment = new ValuationHedgeFragment();
        }
        startedFromPush = getIntent().getBooleanExtra("start_from_jpush",false);
        String level=getIntent().getStringExtra("get_hedge_modelLevelId");
        // An empty or "0" level is sent to the fragment as "", so "0" and a missing extra are
        // handled the same way.
        if (TextUtils.isEmpty(level)||"0".equals(level)){
            level="";
        }
        hedgeFragment.setSegment(level);
        // The transaction runs only for a newly built fragment; adding a restored one again would
        // put a duplicate in the container.
        if (!restored) {
            FragmentTransaction fragmentTransaction = getSupportFragmentManager()
                    .beginTransaction();
            fragmentTransaction.add(R.id.fragment, hedgeFragment);
            fragmentTransaction.commit();
        }
    }
    /**
     * Returns the start_from_jpush flag read in initViews, and false before initViews has run.
     */
    public boolean getContentRoot(){
        return startedFromPush;
    }

    @Override
    protected HedgeRatioPresenter createPresenter() {
        return null;
    }

    @Override
    protected void onPause() {
        super.onPause();
        AnalyticsUtils.onPageEnd(this, "ValuationHedgeActivity");
    }

    @Override
    protected void onResume() {
        super.onResume();
        AnalyticsUtils.onPageStart(this, "ValuationHedgeActivity");
    }
}
