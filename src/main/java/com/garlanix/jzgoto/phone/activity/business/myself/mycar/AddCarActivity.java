package com.garlanix.jzgoto.phone.activity.business.myself.mycar;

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
import android.widget.TextView;

import com.garlanix.jzgoto.phone.R;
import com.garlanix.jzgoto.phone.activity.business.valuation.CarReleaseIndexActivity;
import com.garlanix.jzgoto.phone.activity.business.valuation.LicensePlatePlaceAty;
import com.garlanix.jzgoto.phone.activity.common.BaseActivity;
import com.garlanix.jzgoto.phone.components.self.valuation.Style;
import com.garlanix.jzgoto.phone.global.JzgAppInformation;
import com.garlanix.jzgoto.phone.models.business.myself.Mycar;
import com.garlanix.jzgoto.phone.services.business.valuation.HttpServiceHelper;
import com.garlanix.jzgoto.phone.tools.MD5Utils;
import com.garlanix.jzgoto.phone.tools.StringUtil;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * 增加修改爱车: a car's style (chosen on CarReleaseIndexActivity), first registration (yyyy-MM),
 * mileage (万公里) and place (chosen on LicensePlatePlaceAty); with the "Mycar" extra it edits that car. The caller gets the user's
 * car list back as "myCarResult".
 */
public class AddCarActivity extends BaseActivity {

	/**
	 * These are the request codes for the two pickers. onActivityResult uses them to tell which
	 * picker answered.
	 */
	private static final int CHOOSE_STYLE = 1;
	private static final int CHOOSE_PLACE = 2;
	private TextView mStyleText, mPlaceText;
	/**
	 * An empty id means nothing has been chosen yet. save() refuses an empty mStyleId or an empty
	 * mCityId.
	 */
	private String mProvinceId = "", mCityId = "";
	private EditText mRegDate, mMileage;
	private Mycar mycar;
	private String mStyleId = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// This is null when adding a car. Otherwise the form is prefilled below, and save() sends
		// this car's source id.
		mycar = (Mycar) getIntent().getSerializableExtra("Mycar");
		LinearLayout layout = new LinearLayout(this);
		layout.setOrientation(LinearLayout.VERTICAL);
		mStyleText = new TextView(this);
		mStyleText.setId(R.id.addcar_style);
		mStyleText.setHint("选择车型");
		mStyleText.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent in = new Intent(AddCarActivity.this, CarReleaseIndexActivity.class);
				// The style comes back under "mQueryCarStyle", which is the key onActivityResult
				// reads.
				in.putExtra("isQueryCar", "isTrue");
				startActivityForResult(in, CHOOSE_STYLE);
			}
		});
		layout.addView(mStyleText);
		mRegDate = new EditText(this);
		mRegDate.setId(R.id.addcar_regdate);
		mRegDate.setHint("首次上牌（如 2015-06）");
		layout.addView(mRegDate);
		mMileage = new EditText(this);
		mMileage.setId(R.id.addcar_mileage);
		mMileage.setHint("行驶里程（万公里）");
		mMileage.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
		layout.addView(mMileage);
		mPlaceText = new TextView(this);
		mPlaceText.setId(R.id.addcar_place);
		mPlaceText.setHint("选择地区");
		mPlaceText.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivityForResult(new Intent(AddCarActivity.this, LicensePlatePlaceAty.class).putExtra("requestCode", CHOOSE_PLACE), CHOOSE_PLACE);
			}
		});
		layout.addView(mPlaceText);
		Button save = new Button(this);
		save.setId(R.id.addcar_save);
		save.setText("保存");
		save.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				save();
			}
		});
		layout.addView(save);
		setContentView(layout);
		// This runs after setContentView, so the prefilled values land in views that already
		// exist.
		if (mycar != null) {
			mStyleId = mycar.getStyleID() + "";
			mStyleText.setText(mycar.getFullName());
			mRegDate.setText(StringUtil.get4Time(mycar.getRegDate()));
			mMileage.setText(mycar.getMileage() + "");
			mProvinceId = mycar.getProveID();
			mCityId = mycar.getCityID();
			mPlaceText.setText(mycar.getProveName() + "-" + mycar.getCityName());
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// resultCode is not checked, so any reply carrying the extra is taken. A reply without it
		// leaves the current choice unchanged.
		if (requestCode == CHOOSE_STYLE && data != null && data.getSerializableExtra("mQueryCarStyle") != null) {
			Style style = (Style) data.getSerializableExtra("mQueryCarStyle");
			mStyleId = style.getId() + "";
			mStyleText.setText(style.getFullName());
		}
		if (requestCode == CHOOSE_PLACE && data != null && data.getStringExtra("mCityId") != null) {
			mProvinceId = data.getStringExtra("mProvinceId");
			mCityId = data.getStringExtra("mCityId");
			mPlaceText.setText(data.getStringExtra("mProvince") + "-" + data.getStringExtra("mCity"));
		}
	}

	private void save() {
		if (TextUtils.isEmpty(mStyleId)) {
			showToastShort("请选择车型");
			return;
		}
		// Text is trimmed, so input of only spaces counts as empty. The date and mileage are sent
		// as typed, with no format check.
		if (TextUtils.isEmpty(mRegDate.getText().toString().trim()) || TextUtils.isEmpty(mMileage.getText().toString().trim())
				|| TextUtils.isEmpty(mCityId)) {
			showToastShort("请填写上牌时间、行驶里程和地区");
			return;
		}
		Map<String, String> map = new HashMap<String, String>();
		map.put("type", "2");
		map.put("uid", JzgAppInformation.getInstance(this).getLoginResultModels().getAppraiserInfo().getId() + "");
		// This is "0" for a new car, and the car's source id when editing.
		map.put("lovecarid", mycar == null ? "0" : mycar.getCarSourceID() + "");
		map.put("styleid", mStyleId);
		map.put("dtregdate", mRegDate.getText().toString().trim());
		map.put("mileage", mMileage.getText().toString().trim());
		map.put("provinceid", mProvinceId);
		map.put("cityid", mCityId);
		// The sign covers only the entries put before it, so it must stay the last put. getMD5Sign
		// takes Object values, hence the copy.
		map.put("sign", MD5Utils.getMD5Sign(new HashMap<String, Object>(map)));
		// Both branches of mHandler dismiss this dialog.
		toShowLoadingDialog();
		HttpServiceHelper.requestMycar(this, mHandler, map, R.id.AddMyCarSuc, R.id.AddMyCarFail);
	}

	/**
	 * The handler is created with the activity, so handleMessage runs on the thread that built it.
	 */
	private final Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			dismissLoadingDialog();
			// Any other what is treated as a reply, with the response text expected in obj.
			if (msg.what == R.id.AddMyCarFail) {
				showToastShort("保存爱车失败--网络故障");
				return;
			}
			try {
				JSONObject json = new JSONObject((String) msg.obj);
				if (json.getBoolean("success")) {
					Intent data = new Intent();
					data.putExtra("myCarResult", (String) msg.obj);
					// The caller must check for result code 14, not RESULT_OK.
					setResult(14, data);
					finish();
				} else {
					showToastShort(json.getString("msg"));
				}
			} catch (JSONException e) {
				showToastShort("保存爱车失败");
			}
		}
	};
}
