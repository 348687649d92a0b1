package com.garlanix.jzgoto.phone.activity.business.myself.setting;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.garlanix.jzgoto.phone.activity.business.myself.mymsg.MyMsgActivity;
import com.garlanix.jzgoto.phone.activity.common.BaseActivity;

/**
 * 设置: the myself tab's settings, one row for each of its screens: messages, feedback, about.
 */
public class SettingsActivity extends BaseActivity {

	/**
	 * ROWS and SCREENS are parallel: a row's position picks its screen, so both arrays must keep
	 * the same order and length.
	 */
	private static final String[] ROWS = {"我的消息", "意见反馈", "关于精真估"};
	private static final Class<?>[] SCREENS = {MyMsgActivity.class, FeedBackActivity.class, AboutJZGAty.class};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ListView list = new ListView(this);
		list.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, ROWS));
		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				startActivity(new Intent(SettingsActivity.this, SCREENS[position]));
			}
		});
		setContentView(list);
	}
}
