/*
 * Lists a new car's configuration entries, taken from whichever of two serialized results the
 * launching Intent carries. onCreate collects the entries, binds the title, back button and
 * ListView, then pads the entries to an even count and binds them through NewCarConfigAdapter. The
 * back button finishes the activity.
 */
package com.garlanix.jzgoto.phone.activity.business.discover;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.garlanix.jzgoto.phone.R;
import com.garlanix.jzgoto.phone.activity.common.BaseActivity;
import com.garlanix.jzgoto.phone.components.self.discover.NewCarConfigAdapter;
import com.garlanix.jzgoto.phone.models.business.discover.ConfigItem;
import com.garlanix.jzgoto.phone.models.business.discover.RequestCarSourceConfigResult;
import com.garlanix.jzgoto.phone.models.business.discover.RequestNewCarCostResult;

import java.util.ArrayList;
import java.util.List;

public class NewCarConfigActivity extends BaseActivity implements View.OnClickListener{

	private ListView mListView;
	private List<ConfigItem> mList = new ArrayList<ConfigItem>();
	private TextView mTitleText;
	private Button mReturnBtn;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_discover_newcar_detail_config);
		
		getIntentData();
		init();
		showListData();
	}
	
	/**
	 * The cost result under NEW_CAR_COST_DETAIL takes precedence; the to_car_config result is used
	 * only when that one is absent. With neither extra, the list stays empty. Clearing first keeps
	 * a repeated call from duplicating entries.
	 */
	private void getIntentData() {
		RequestNewCarCostResult mResult = (RequestNewCarCostResult) getIntent()
				.getSerializableExtra(NewCarCostActivity.NEW_CAR_COST_DETAIL);
		RequestCarSourceConfigResult carResult = (RequestCarSourceConfigResult) getIntent()
				.getSerializableExtra("to_car_config");
		if (mList.size() > 0) {
			mList.clear();
		}
		if(mResult != null){
			mList.addAll(mResult.getNewCarDetailed());
		}else if(carResult != null){
			mList.addAll(carResult.getNewCarDetailed());
		}
	}
	
	private void init(){
		mTitleText = (TextView) findViewById(R.id.tv_title_center_text);
		mTitleText.setText("配置信息");
		mReturnBtn = (Button) findViewById(R.id.btn_title_left_back);
		mReturnBtn.setVisibility(View.VISIBLE);
		mReturnBtn.setOnClickListener(this);
		mListView = (ListView) findViewById(R.id.discover_newcar_detail_config_listView);
	}
	
	private void showListData(){
		// 条目数为奇数时补一个空项
		if(mList.size()%2 != 0){
			// The filler entry has empty title and value text. An empty list counts as even and
			// gets no filler.
			ConfigItem item = new ConfigItem();
			item.setTitle("");
			item.setZhi("");
			mList.add(item);
		}
		NewCarConfigAdapter mAdapter = new NewCarConfigAdapter(getApplicationContext(), mList);
		mListView.setAdapter(mAdapter);
		// The adapter is given the same mList object that was just padded, so the filler entry is
		// part of what it shows.
		mAdapter.notifyDataSetChanged();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_title_left_back:
			finish();
			break;
		default:
			break;
		}
	}

}
