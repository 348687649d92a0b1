package com.garlanix.jzgoto.phone.activity.business.valuation;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.garlanix.jzgoto.phone.R;
import com.garlanix.jzgoto.phone.activity.common.BaseActivity;
import com.garlanix.jzgoto.phone.global.JzgAppInformation;
import com.garlanix.jzgoto.phone.models.business.myself.Mycar;
import com.garlanix.jzgoto.phone.services.business.valuation.HttpServiceHelper;
import com.garlanix.jzgoto.phone.tools.MD5Utils;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * 出售爱车: lists the car of the "Mycar" extra for sale at the price typed (万); on success the
 * caller gets "isSaleSuc" and the listed car's id as "carid".
 */
public class SaleAty extends BaseActivity {

	private EditText mPrice;
	private Mycar mycar;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mycar = (Mycar) getIntent().getSerializableExtra("Mycar");
		LinearLayout layout = new LinearLayout(this);
		layout.setOrientation(LinearLayout.VERTICAL);
		mPrice = new EditText(this);
		// Views built in code get ids so Android can save and restore the typed price when the
		// activity is recreated.
		mPrice.setId(R.id.sale_price);
		mPrice.setHint("出售价格（万）");
		// Decimals are allowed; a price such as 12.5 is sent as that text.
		mPrice.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
		layout.addView(mPrice);
		Button sale = new Button(this);
		sale.setId(R.id.sale_submit);
		sale.setText("确认出售");
		sale.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				submit();
			}
		});
		layout.addView(sale);
		setContentView(layout);
	}

	private void submit() {
		String price = mPrice.getText().toString().trim();
		if (TextUtils.isEmpty(price)) {
			showToastShort("请输入出售价格");
			return;
		}
		Map<String, String> map = new HashMap<String, String>();
		map.put("type", "7");
		// mycar comes from the "Mycar" extra, which the caller must supply; it is read here
		// without a null check.
		map.put("lovecarid", mycar.getCarSourceID() + "");
		map.put("uid", JzgAppInformation.getInstance(this).getLoginResultModels().getAppraiserInfo().getId() + "");
		map.put("price", price);
		// sign is added last so it covers the other four parameters.
		map.put("sign", MD5Utils.getMD5Sign(new HashMap<String, Object>(map)));
		toShowLoadingDialog();
		HttpServiceHelper.requestMycar(this, mHandler, map, R.id.SaleSuc, R.id.SaleFail);
	}

	private final Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			dismissLoadingDialog();
			if (msg.what == R.id.SaleFail) {
				showToastShort("出售失败--网络故障");
				return;
			}
			// Any reply but SaleFail is read as a JSON string. A body that is not JSON, or one
			// missing "success" or "carid", ends in the generic failure toast.
			try {
				JSONObject json = new JSONObject((String) msg.obj);
				if (json.getBoolean("success")) {
					Intent data = new Intent();
					data.putExtra("isSaleSuc", true);
					data.putExtra("carid", json.getInt("carid"));
					// Result code 14 with isSaleSuc true and the new carid is what the caller
					// checks.
					setResult(14, data);
					finish();
				} else {
					showToastShort(json.getString("msg"));
				}
			} catch (JSONException e) {
				showToastShort("出售失败");
			}
		}
	};
}
