package com.garlanix.jzgoto.phone.activity.business.valuation;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.garlanix.jzgoto.phone.R;
import com.garlanix.jzgoto.phone.activity.common.BaseActivity;
import com.garlanix.jzgoto.phone.components.self.valuation.Model;
import com.garlanix.jzgoto.phone.components.self.valuation.ModelCategory;
import com.garlanix.jzgoto.phone.components.self.valuation.Style;
import com.garlanix.jzgoto.phone.models.business.common.RequestCarMakeListParamsModels;
import com.garlanix.jzgoto.phone.models.business.common.RequestCarMakeListResultModels;
import com.garlanix.jzgoto.phone.models.business.common.RequestCarModelListParamsModels;
import com.garlanix.jzgoto.phone.models.business.common.RequestCarModelListResultModels;
import com.garlanix.jzgoto.phone.models.business.common.RequestCarStyleListParamsModels;
import com.garlanix.jzgoto.phone.models.business.common.RequestCarStyleListResultModels;
import com.garlanix.jzgoto.phone.models.business.discover.CarModel;
import com.garlanix.jzgoto.phone.services.business.common.RequestCarService;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择车型: brand, then series (grouped by maker), then style; the chosen style goes back under
 * "mQueryCarStyle". "newOrOld" 1 chooses a new car: only the styles on sale are listed. With
 * "queryEditIsNull" false (the caller shows a car already) it opens at the styles of the series
 * chosen last; back goes up a level.
 */
public class CarReleaseIndexActivity extends BaseActivity {

	private static final int TO_REQUEST_MAKE = 0x5101;
	private static final int TO_REQUEST_MODEL = 0x5102;
	private static final int TO_REQUEST_STYLE = 0x5103;

	private ListView mList;
	private TextView mTitle;
	private final List<Object> mRows = new ArrayList<Object>();
	private Model mMake;
	private Model mModel;
	/** The brand and series chosen last, for a caller that shows its car already. */
	private static Model sMake;
	private static Model sModel;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.aty_car_release_index);
		mTitle = (TextView) findViewById(R.id.tv_title_center_text);
		mList = (ListView) findViewById(R.id.list_car_release_index);
		mList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				onRowClick(mRows.get(position));
			}
		});
		findViewById(R.id.img_title_left_back).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});
		if (!getIntent().getBooleanExtra("queryEditIsNull", true) && sModel != null) {
			mMake = sMake;
			onRowClick(sModel);
			return;
		}
		requestMakes();
	}

	private void requestMakes() {
		mMake = null;
		mModel = null;
		mTitle.setText("选择品牌");
		toShowLoadingDialog();
		new RequestCarService(this, this).toRequestCarMakeList(new RequestCarMakeListParamsModels(),
				RequestCarMakeListResultModels.class, TO_REQUEST_MAKE);
	}

	@Override
	public void onBackPressed() {
		if (mModel != null) {
			Model make = mMake;
			mMake = null;
			mModel = null;
			onRowClick(make);
		} else if (mMake != null) {
			requestMakes();
		} else {
			super.onBackPressed();
		}
	}

	private void onRowClick(Object row) {
		RequestCarService service = new RequestCarService(this, this);
		if (row instanceof Model && mMake == null) {
			mMake = (Model) row;
			RequestCarModelListParamsModels params = new RequestCarModelListParamsModels();
			params.mMakeId = String.valueOf(mMake.getId());
			toShowLoadingDialog();
			service.toRequestCarModelList(params, RequestCarModelListResultModels.class, TO_REQUEST_MODEL);
		} else if (row instanceof Model) {
			mModel = (Model) row;
			RequestCarStyleListParamsModels params = new RequestCarStyleListParamsModels();
			params.mModelId = String.valueOf(mModel.getId());
			params.mInSale = getIntent().getIntExtra("newOrOld", 0) == 1 ? "1" : "0";
			toShowLoadingDialog();
			service.toRequestCarStyleList(params, RequestCarStyleListResultModels.class, TO_REQUEST_STYLE);
		} else if (row instanceof Style) {
			Style style = (Style) row;
			style.setBrandId(mMake.getId());
			style.setBrandName(mMake.getName());
			style.setModeId(mModel.getId());
			style.setModeName(mModel.getName());
			sMake = mMake;
			sModel = mModel;
			setResult(1, new Intent().putExtra("mQueryCarStyle", style));
			finish();
		}
	}

	@Override
	public void onRequestSuccess(Message msg) {
		super.onRequestSuccess(msg);
		List<String> names = new ArrayList<String>();
		mRows.clear();
		switch (msg.what) {
		case TO_REQUEST_MAKE:
			RequestCarMakeListResultModels makes = (RequestCarMakeListResultModels) msg.obj;
			if (makes.getMakeList() != null) {
				mRows.addAll(makes.getMakeList());
			}
			break;
		case TO_REQUEST_MODEL:
			mTitle.setText(mMake.getName());
			RequestCarModelListResultModels models = (RequestCarModelListResultModels) msg.obj;
			if (models.getManufacturerList() != null) {
				for (com.garlanix.jzgoto.phone.models.business.discover.ModelCategory maker : models.getManufacturerList()) {
					ModelCategory category = new ModelCategory(maker.getManufacturerName());
					for (CarModel carModel : maker.getModelList()) {
						category.addItem(new Model(carModel.getId(), carModel.getName()));
					}
					for (int i = 0; i < category.getItemCount(); i++) {
						// row 0 is the maker's header, the others its series
						mRows.add(i == 0 ? category.getItem(0) : category.getmCategoryItem().get(i - 1));
					}
				}
			}
			break;
		case TO_REQUEST_STYLE:
			mTitle.setText(mModel.getName());
			RequestCarStyleListResultModels styles = (RequestCarStyleListResultModels) msg.obj;
			if (styles.getStyleList() != null) {
				mRows.addAll(styles.getStyleList());
			}
			break;
		default:
			return;
		}
		for (Object row : mRows) {
			names.add(row instanceof Model ? ((Model) row).getName()
					: row instanceof Style ? ((Style) row).getName() : String.valueOf(row));
		}
		mList.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, names));
	}

	@Override
	public void onRequestFault(Message msg) {
		super.onRequestFault(msg);
		if (msg.what == TO_REQUEST_MODEL && mRows.contains(mMake)) {
			// the brand list is still shown, so no brand is chosen yet
			mMake = null;
		}
		showToastShort("网络错误,请重试");
	}
}
