/*
 * Hosts the buy-car screen: it reads search filters from the launching intent into one BuyCarParam
 * and passes them to a single BuyCarMVPFragmentNew placed in the flContent frame. The base
 * activity supplies the layout through getLayoutId and builds the screen through initViews.
 * initViews must read the intent before it creates the fragment, because the city values it copies
 * into the fragment's static fields come from that parameter object. No presenter is supplied.
 */
package com.garlanix.jzgoto.phone.ui.activity.buycar;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.garlanix.jzgoto.phone.R;
import com.garlanix.jzgoto.phone.base.BaseMvpActivity;
import com.garlanix.jzgoto.phone.model.CarConditionData;
import com.garlanix.jzgoto.phone.model.buycar.BuyCarParam;
import com.garlanix.jzgoto.phone.ui.fragment.buycar.BuyCarMVPFragmentNew;
import app.core.base.mvp.ValuationBasePresenter;

public class BuyCarMVPActivityNew extends BaseMvpActivity {

    @BindView(R.id.flContent)
    FrameLayout flContent;

    private FragmentManager fragmentManager;
    BuyCarParam buyCarParam;

    /**
     * Copies each filter extra into a new BuyCarParam. A missing string extra stays null, and the
     * condition data is set only when it is present.
     */
    private void getContentRoot(){
        String type = getIntent().getStringExtra("get_intent_carType");
        String cityId = getIntent().getStringExtra("get_intent_cityId");
        String cityName = getIntent().getStringExtra("get_intent_cityName");

        String brandId = getIntent().getStringExtra("get_intent_brandId");
        String brandName = getIntent().getStringExtra("get_intent_brandName");
        String modeId = getIntent().getStringExtra("get_intent_modeId");
        String modeName = getIntent().getStringExtra("get_intent_modeName");

        String priceBegin = getIntent().getStringExtra("get_intent_priceBegin");
        String priceEnd = getIntent().getStringExtra("get_intent_priceEnd");
        String isLoan = getIntent().getStringExtra("get_intent_isLoan");
        buyCarParam = new BuyCarParam();
        buyCarParam.setCarType(type);
        buyCarParam.setCityId(cityId);
        buyCarParam.setCityName(cityName);
        buyCarParam.setBrandId(brandId);
        buyCarParam.setBrandName(brandName);
        buyCarParam.setModelId(modeId);
        buyCarParam.setModelName(modeName);
        buyCarParam.setPriceBegin(priceBegin);
        buyCarParam.setPriceEnd(priceEnd);
        buyCarParam.setIsLoan(isLoan);

        CarConditionData carConditionData = (CarConditionData) getIntent().getSerializableExtra("get_intent_conditionData");
        if (carConditionData != null){
            buyCarParam.setCarConditionData(carConditionData);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_buy_car_layout;
    }

    @Override
    protected ValuationBasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initViews() {
        // This must run first, because it creates buyCarParam, which the lines below read.
        getContentRoot();

        fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();

        BuyCarMVPFragmentNew carFragment = new BuyCarMVPFragmentNew();
        if (buyCarParam != null){
            // The city values go into static fields shared by every fragment instance. An empty or
            // missing city id becomes "0"; for example, a null extra yields "0".
            BuyCarMVPFragmentNew.cityId = TextUtils.isEmpty(buyCarParam.getCityId()) ? "0" : buyCarParam.getCityId();
            BuyCarMVPFragmentNew.cityName = buyCarParam.getCityName();
        }
        Bundle bundle = new Bundle();
        // The parameters are stored under the key "BuyCarParam", the class's simple name.
        bundle.putSerializable(BuyCarParam.class.getSimpleName(), buyCarParam);


        // This is 1 whenever getContentRoot has run, since getContentRoot always assigns
        // buyCarParam.
        bundle.putInt("type",buyCarParam != null ? 1 : 0);
        carFragment.setArguments(bundle);
        // Skips adding a second fragment when one tagged "1" already exists, such as after the
        // activity is recreated with its fragments restored; in that case the transaction is left
        // uncommitted.
        if (fragmentManager.findFragmentByTag("1") == null) {
            transaction.add(R.id.flContent, carFragment, "1");
            transaction.commit();
        }
    }
}
