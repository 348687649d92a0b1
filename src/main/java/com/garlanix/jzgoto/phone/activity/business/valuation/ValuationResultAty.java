package com.garlanix.jzgoto.phone.activity.business.valuation;

import android.os.Bundle;
import android.widget.TextView;

import com.garlanix.jzgoto.phone.R;
import com.garlanix.jzgoto.phone.activity.common.BaseActivity;
import com.garlanix.jzgoto.phone.models.business.valuation.ValuationResult;

/**
 * 估值结果: the valued car, its registration month and mileage, and its prices: buying (the low, mid
 * and high price of a dealer's sale) and selling (those of a dealer's purchase).
 */
public class ValuationResultAty extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.aty_valuation_result);
		// The intent must carry "valuationResult"; the lines below read it without a null check.
		ValuationResult result = (ValuationResult) getIntent().getSerializableExtra("valuationResult");
		((TextView) findViewById(R.id.tv_title_center_text)).setText("估值结果");
		((TextView) findViewById(R.id.tv_valuation_result_name)).setText(result.styleFullName);
		((TextView) findViewById(R.id.tv_valuation_result_condition)).setText(
				getIntent().getStringExtra("requestTime") + " 上牌, " + getIntent().getStringExtra("requestMileage") + "万公里");
		// buying from a dealer costs his selling price (b2c); selling to him brings his buying price (c2b)
		BuyCarFragment.setPriceOne(result.b2cLowPrice, result.b2cPrice, result.b2cUpPrice);
		// The prices are set on every onCreate, recreations included, so restored fragments see
		// them too.
		SellCarFragment.setPriceOne(result.c2bLowPrice, result.c2bPrice, result.c2bUpPrice);
		// After a recreation the fragment manager restores both fragments itself, and adding them
		// again would stack duplicates. commitNow attaches them before onCreate returns.
		if (savedInstanceState == null) {
			getSupportFragmentManager().beginTransaction().add(R.id.layout_valuation_result_buy, new BuyCarFragment())
					.add(R.id.layout_valuation_result_sell, new SellCarFragment()).commitNow();
		}
	}
}
