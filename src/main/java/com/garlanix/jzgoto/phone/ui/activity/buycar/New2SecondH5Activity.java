package com.garlanix.jzgoto.phone.ui.activity.buycar;

import androidx.fragment.app.k;

import com.garlanix.jzgoto.phone.R;
import com.garlanix.jzgoto.phone.base.BaseMvpActivity;
import com.garlanix.jzgoto.phone.event.FormInfo;
import com.garlanix.jzgoto.phone.ui.fragment.buycar.BuyCarMVPFragmentNew;

import app.core.base.mvp.ValuationBasePresenter;

public class New2SecondH5Activity extends BaseMvpActivity {

    BuyCarMVPFragmentNew fragment;

    @Override
    protected ValuationBasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_buycarh5_layout;
    }

    @Override
    protected void initViews() {
        fragment = new BuyCarMVPFragmentNew();
        String makeId = getIntent().getStringExtra("makeId");
        String makeName = getIntent().getStringExtra("makeName");
        String modelId = getIntent().getStringExtra("modelId");
        String modelName = getIntent().getStringExtra("modelName");
        String carAge = getIntent().getStringExtra("carAge");

        FormInfo formInfo = new FormInfo();
        formInfo.setMakeId(makeId);
        formInfo.setMakeName(makeName);
        formInfo.setModelId(modelId);
        formInfo.setModelName(modelName);
        formInfo.setCarAge(carAge);

        fragment.setFormInfo(formInfo);
        k transaction = p().a();
        transaction.a( R.id.fragment,fragment);
        transaction.a();
    }

    @Override
    protected void onResume() {
        super.onResume();
        fragment.refreshData();
    }
}
