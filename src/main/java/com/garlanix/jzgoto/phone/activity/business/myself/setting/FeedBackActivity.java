/*
 * Feedback chat screen: when the user is logged in, it loads the user's id and avatar, fetches
 * earlier feedback and lists it; otherwise it opens LoginActivity. All server calls go through
 * HttpServiceHelper, and the results come back to mHandler under the R.id success and fail codes
 * passed with each request. Sending adds the user's message to the list right away and then posts
 * it; the reply only produces a toast on failure. Each request map carries a "sign" value,
 * computed by MD5Utils over the same keys without "sign".
 */
package com.garlanix.jzgoto.phone.activity.business.myself.setting;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.garlanix.jzgoto.phone.R;
import com.garlanix.jzgoto.phone.activity.business.login.LoginActivity;
import com.garlanix.jzgoto.phone.activity.business.myself.setting.adapter.ChatMsgViewAdapter;
import com.garlanix.jzgoto.phone.activity.business.myself.setting.bean.ChatMsgEntity;
import com.garlanix.jzgoto.phone.activity.common.BaseActivity;
import com.garlanix.jzgoto.phone.global.JzgAppInformation;
import com.garlanix.jzgoto.phone.services.business.valuation.HttpServiceHelper;
import com.garlanix.jzgoto.phone.tools.MD5Utils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 意见反馈类
 */

public class FeedBackActivity extends BaseActivity implements View.OnClickListener {

	@BindView(R.id.listview)
	ListView mListView;
	@BindView(R.id.mEditTextContent)
	EditText mEditTextContent;
	/**
	 * Stays null until isLogin finds a logged-in user; send treats null as not logged in yet.
	 */
	private ChatMsgViewAdapter mAdapter;
	private List<ChatMsgEntity> mDataArrays = new ArrayList<ChatMsgEntity>();

	private int requestUid;
	private String requestText;
	private String imgpath;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.aty_my_feedback);
		ButterKnife.bind(this);
		initData();
		// Scrolls to the newest message when the adapter exists.
		if (mAdapter != null) {
			mListView.setSelection(mAdapter.getCount() - 1);
		}
	}

	public void my_feedback_back(View v) {
		finish();
	}

	public void initData() {
		isLogin();

	}

	/** 判断是否登录 */
	public void isLogin() {
		boolean isLoging = JzgAppInformation.getInstance(getApplicationContext()).mLoginStatus;
		if (isLoging) {
			// Id and avatar path come from the stored login result and are reused by every request
			// and every outgoing message.
			requestUid = JzgAppInformation.getInstance(getApplicationContext()).getLoginResultModels().getAppraiserInfo().getId();
			imgpath=JzgAppInformation.getInstance(getApplicationContext()).getLoginResultModels().getAppraiserInfo().getAvatorPicPath();
			queryFeedback();
			mAdapter = new ChatMsgViewAdapter(this, mDataArrays);
			mListView.setAdapter(mAdapter);
		} else {
			Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
			startActivity(intent);
		}
	}

	@Override
	@OnClick({R.id.btn_send})
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_send:
			send();
			break;
		default:
			break;

		}
	}

	private void send() {
		String contString = mEditTextContent.getText().toString();
		// Checks login again on each send while no adapter exists, so returning from LoginActivity
		// can still build the list; if the user is still logged out, LoginActivity opens again.
		if (mAdapter == null) {
			isLogin();
		}
		// Empty input is ignored.
		if (contString.length() > 0 && mAdapter != null) {
			// Kept in a field because getParamsAdd reads the text when addFeedback builds the
			// request.
			requestText=contString;
			ChatMsgEntity entity = new ChatMsgEntity();
			entity.setAvatorPicPath(imgpath);
			entity.setCreatetime(getDate());
			entity.setContent(contString);
			entity.setIsOfficialReply(false);

			mDataArrays.add(entity);
			mAdapter.notifyDataSetChanged();
			mEditTextContent.setText("");

			mListView.setSelection(mListView.getCount() - 1);
			addFeedback();
		}
	}

	private String getDate() {
		// "hh" is the 12-hour clock and the pattern has no AM/PM marker.
		SimpleDateFormat format = new SimpleDateFormat("yyyy/MM/dd hh:mm:ss");
		return format.format(new Date());
	}

	/** 更新聊天记录 */
	public void updateMsg(String addMsg) {
		try {
			JSONObject object;
			object = new JSONObject(addMsg);
			// Expects the history under "rsf"; each element is turned back into a string and
			// mapped onto ChatMsgEntity by Gson.
			JSONArray jsonArray = object.getJSONArray("rsf");
			for (int i = 0; i < jsonArray.length(); i++) {
				Gson gson = new Gson();
				ChatMsgEntity chatMsg = gson.fromJson(jsonArray.get(i).toString(), ChatMsgEntity.class);
				mDataArrays.add(chatMsg);
			}
		} catch (JsonSyntaxException e) {
			e.printStackTrace();
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// This runs after the try block, so the fixed greeting is appended even when parsing the
		// history failed.
		ChatMsgEntity chatMsg = new ChatMsgEntity();  //模拟客服发来的消息
		chatMsg.setIsOfficialReply(true);
		chatMsg.setCreatetime(getDate());
		chatMsg.setContent("有什么可以帮助您的？");
		mDataArrays.add(chatMsg);
		
		mAdapter.notifyDataSetChanged();
		mListView.setSelection(mAdapter.getCount());
	}

	// 获取所有的聊天数据
	public void queryFeedback() {
		HttpServiceHelper.requestFeedback(getApplicationContext(), mHandler, getParams_2(), R.id.QueryFeedbackSuc, R.id.QueryFeedbackFail);
	}
	//用户新增一条聊天记录,
	public void addFeedback(){
		HttpServiceHelper.requestFeedback(getApplicationContext(), mHandler, getParamsAdd(), R.id.AddFeedbackSuc, R.id.AddFeedbackFail);
	}

	/**
	 * Results come back keyed by the R.id codes given in queryFeedback and addFeedback; msg.obj
	 * carries the response body as a String.
	 */
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(android.os.Message msg) {
			switch (msg.what) {
			case R.id.QueryFeedbackSuc:
				// 查询反馈记录
				String addcar = (String) msg.obj;
				try {
					System.out.println("返回数据"+addcar);
					JSONObject object = new JSONObject(addcar);
					// When "success" is false the history is not shown and no message is given.
					boolean isTrue = object.getBoolean("success");
					if (isTrue) {
						updateMsg(addcar);
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
				break;
			case R.id.QueryFeedbackFail:
				Toast.makeText(getApplicationContext(), "获取历史意见失败", 1000).show();
				break;
			case R.id.AddFeedbackSuc:
				try {
					JSONObject object = new JSONObject((String) msg.obj);
					// The local copy of the message stays in the list even when the server rejects
					// it; only a toast reports the failure.
					if (!object.getBoolean("success")) {
						Toast.makeText(getApplicationContext(), "意见提交失败", Toast.LENGTH_SHORT).show();
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
				break;
			case R.id.AddFeedbackFail:
				Toast.makeText(getApplicationContext(), "意见提交失败", Toast.LENGTH_SHORT).show();
				break;

			}
		};
	};

	/** 获取历史信息 */
	public Map<String, String> getParams_2() {
		Map<String, String> map = new HashMap<String, String>();
		map.put("uid", requestUid + "");
		map.put("op", "GetFeedback");
		System.out.println(map.toString());
		// The signing map repeats the request keys, but without "sign", so the signature covers
		// exactly uid and op.
		Map<String, Object> maps = new HashMap<String, Object>();  //参数签名
		maps.put("uid", requestUid + "");
		maps.put("op", "GetFeedback");
		map.put("sign", MD5Utils.getMD5Sign(maps));
		return map;
	}
	
	/** 添加历史信息 */
	public Map<String, String> getParamsAdd() {
		Map<String, String> map = new HashMap<String, String>();
		map.put("uid", requestUid + "");
		map.put("op", "AddFeedback");
		map.put("content", requestText);
		System.out.println(map.toString());
		Map<String, Object> maps = new HashMap<String, Object>();
		maps.put("uid", requestUid + "");
		maps.put("op", "AddFeedback");
		// The content is part of the signed keys, so the server can check the text along with uid
		// and op.
		maps.put("content", requestText);
		map.put("sign", MD5Utils.getMD5Sign(maps));
		return map;
	}


}
