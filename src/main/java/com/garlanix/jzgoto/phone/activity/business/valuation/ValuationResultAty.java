package com.garlanix.jzgoto.phone.activity.business.valuation;

import android.os.Bundle;
import android.widget.TextView;

import com.garlanix.jzgoto.phone.R;
import com.garlanix.jzgoto.phone.activity.common.BaseActivity;
import com.garlanix.jzgoto.phone.models.business.valuation.ValuationResult;

/**
 * 估值结果: the valued car, its registration month and mileage, and its prices.
 */
public class ValuationResultAty extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.aty_valuation_result);
		ValuationResult result = (ValuationResult) getIntent().getSerializableExtra("valuationResult");
		((TextView) findViewById(R.id.tv_title_center_text)).setText("估值结果");
		((TextView) findViewById(R.id.tv_valuation_result_name)).setText(result.styleFullName);
		((TextView) findViewById(R.id.tv_valuation_result_condition)).setText(
				getIntent().getStringExtra("requestTime") + " 上牌, " + getIntent().getStringExtra("requestMileage") + "万公里");
		((TextView) findViewById(R.id.tv_valuation_result_c2b)).setText("收购价: " + result.c2bPrice + "万");
		((TextView) findViewById(R.id.tv_valuation_result_b2c)).setText("零售价: " + result.b2cPrice + "万");
	}
}
