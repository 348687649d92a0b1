/*
 * Hosts `BuyCarMVPFragmentNew` in `R.id.fragment` and passes it the intent extras packed into a
 * `FormInfo`. The fragment is refreshed each time the activity resumes.
 */
package com.garlanix.jzgoto.phone.ui.activity.buycar;

import androidx.fragment.app.FragmentTransaction;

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
        fragment = (BuyCarMVPFragmentNew) getSupportFragmentManager().findFragmentById(R.id.fragment);
        // A fragment found in the container means the activity was recreated with it restored, so
        // it is reused instead of adding a second copy.
        boolean restored = fragment != null;
        if (!restored) {
            fragment = new BuyCarMVPFragmentNew();
        }
        String makeId = getIntent().getStringExtra("makeId");
        String makeName = getIntent().getStringExtra("makeName");
        String modelId = getIntent().getStringExtra("modelId");
        String modelName = getIntent().getStringExtra("modelName");
        String carAge = getIntent().getStringExtra("carAge");

        FormInfo formInfo = new FormInfo();
        // The extras go into `FormInfo` setters with unrelated names: makeId→mobile,
        // makeName→city, modelId→address, modelName→remark, carAge→name. The fragment has to read
        // them back by this same mapping.
        formInfo.setMobile(makeId);
        formInfo.setCity(makeName);
        formInfo.setAddress(modelId);
        formInfo.setRemark(modelName);
        formInfo.setName(carAge);

        // Applied to restored fragments too, so they pick up the current intent's values.
        fragment.setFormInfo(formInfo);
        if (!restored) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.fragment, fragment);
            transaction.commit();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes the fragment's data on every resume, not just on first display.
        fragment.refreshData();
    }
}
