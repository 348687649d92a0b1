/*
 * Lets the user pick a search keyword and hands it back to the calling screen as the "mKeyWord"
 * extra with result code 1. Past keywords live in the "searchHistory" preferences file under
 * "searchTextHistory" as one string joined by "->"; initHistoryList loads them and addHistoryStr
 * rewrites that string when a keyword is returned. Typing non-empty text asks DiscoverService for
 * suggestions, which arrive in onRequestSuccess and switch the shared adapter from the history
 * list to the suggestion list. Clearing the text switches it back. The isHistory flag tells
 * onItemClick which of the two lists the tapped row came from.
 */
package com.garlanix.jzgoto.phone.activity.business.discover;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.garlanix.jzgoto.phone.R;
import com.garlanix.jzgoto.phone.activity.common.BaseActivity;
import com.garlanix.jzgoto.phone.components.self.discover.CarSourceSearchAdapter;
import com.garlanix.jzgoto.phone.models.business.discover.RequestAutoSearchTextParams;
import com.garlanix.jzgoto.phone.models.business.discover.SearchAutoComValue;
import com.garlanix.jzgoto.phone.services.business.discover.DiscoverService;
import com.garlanix.jzgoto.phone.tools.ClickControlTool;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

@SuppressLint("HandlerLeak")
public class CarSourceSearchActivity extends BaseActivity implements View.OnClickListener, TextWatcher, AdapterView.OnItemClickListener {
	private TextView mCancelBtn;
	private EditText mSearchEdit;
	private TextView mClearHistoryBtn;
	private ListView mListView;
	private CarSourceSearchAdapter mAdapter;
	//存取SharedPreference用
	private SharedPreferences mSharedPreferences;
	private SharedPreferences.Editor mEditor;
	/**
	 * In-memory copy of the stored history string, where every entry ends in "->", for example
	 * "b->a->".
	 */
	private String searchHistory = "";
	
	//保存所有的历史关键词
	private List<String> mTextList = new ArrayList<String>();
	/**
	 * The adapter holds this same list in suggestion mode, so it is cleared and refilled in place
	 * rather than replaced.
	 */
	private List<String> mAutoComTxtList = new ArrayList<String>();
	/**
	 * Static, so the value is shared by every instance of this activity.
	 */
	private static String mKeyWord;
	//保存点击的关键字用于存入SP缓存
	private String mClickString = "";
	//判断是否是历史记录显示，true为是，false为搜索结果显示
	private boolean isHistory = true;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_discover_searchcar); 
		init();
		// Runs after init(), so it overrides the false that initHistoryList sets when no history
		// exists, and the screen always starts in history mode.
		isHistory = true;
	}
	
	
	
	private void init(){
		mCancelBtn = (TextView)findViewById(R.id.discover_search_cancel);
		mCancelBtn.setOnClickListener(this);
		mSearchEdit = (EditText)findViewById(R.id.discover_search_EditText);
		mSearchEdit.addTextChangedListener(this);
		mListView = (ListView)findViewById(R.id.discover_search_ResultList);
		mListView.setOnItemClickListener(this);				
		mClearHistoryBtn = (TextView)findViewById(R.id.discover_search_clearHistory);
		mClearHistoryBtn.setOnClickListener(this);
		
		initHistoryList();
		//点击搜索键调用
		mSearchEdit.setOnKeyListener(new View.OnKeyListener() {
			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				// Fires on Enter's key down only; it finishes the activity and returns the
				// trimmed keyword with result code 1.
				if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
					InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
					Intent in  = new Intent();
					mKeyWord = mSearchEdit.getText().toString().trim();
					//记录搜索历史
					addHistoryStr();
					in.putExtra("mKeyWord", mKeyWord);
					setResult(1, in);	
					finish();
	             }
				// Returning false leaves the key event unconsumed.
				return false;
			}
		});
	}
	
	@Override
	public void onClick(View v) {
		Intent in  = new Intent();
		switch (v.getId()) {
		// Cancel still answers with result code 1, but with an empty keyword.
		case R.id.discover_search_cancel:
			//清除mKeyWord值
			mKeyWord="";
			in.putExtra("mKeyWord", mKeyWord);
			setResult(1, in);			
			finish();
			break;
		// The empty string is committed at once, so the history is gone from storage as well as
		// from the screen.
		case R.id.discover_search_clearHistory:
			mTextList.clear();
			if(mAdapter!=null)
			mAdapter.notifyDataSetChanged();
			mClearHistoryBtn.setVisibility(View.GONE);
			searchHistory = "";
			mEditor.putString("searchTextHistory", searchHistory);
			mEditor.commit();
			break;
		default:
			break;
		}
	}
	
	@Override
	public void onBackPressed() {
		Intent in  = new Intent();
		mKeyWord="";
		in.putExtra("mKeyWord", mKeyWord);
		setResult(1, in);			
		finish();
		super.onBackPressed();
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Taps are throttled by ClickControlTool, and a rejected tap does nothing.
		if(ClickControlTool.isCanToClick()){
			if(isHistory){
				//这时点击的是历史记录关键字
				mClickString = mTextList.get(position);
				// The tapped entry leaves the history list. setText then fires onTextChanged,
				// which requests suggestions for it, and mClickString lets addHistoryStr drop the
				// entry's old stored copy.
				mTextList.remove(position);
				mSearchEdit.setText(mClickString);
				mListView.setVisibility(View.GONE);				
			}else{
				//这时点击的是ListView状态下
				mClickString = mAutoComTxtList.get(position);
				mSearchEdit.setText(mClickString);	
				mListView.setVisibility(View.GONE);	
				//点击即返回搜索关键字
				Intent in  = new Intent();
				mKeyWord = mSearchEdit.getText().toString().trim();
				//记录搜索历史
				addHistoryStr();
				in.putExtra("mKeyWord", mKeyWord);
				setResult(1, in);	
				finish();
			}			
		}
	}
	
	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
		
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// Reads the field rather than s, and trims it, so "  " counts as empty and brings the
		// history back.
		String searchWord = mSearchEdit.getText().toString().trim();
		if(TextUtils.isEmpty(searchWord)){
			//为空说明刚开始进去什么都没搜索的时候 应该显示搜索历史 历史的text已经存到mTextList上了
			isHistory = true;
			if (mAdapter != null) {
				mAdapter.setSearchType(mTextList,isHistory);
				mAdapter.notifyDataSetChanged();
				mClearHistoryBtn.setVisibility(View.VISIBLE);
			}
		}else{
			//请求自动补全关键词
			//每次搜索请求前清空自动补全列表
			if (mAutoComTxtList.size() > 0) {
				mAutoComTxtList.clear();
			}
			if (mAdapter != null) {
				mAdapter.notifyDataSetChanged();
			}
			RequestAutoSearchTextParams params = new RequestAutoSearchTextParams();
			params.searchValue = searchWord;
			DiscoverService service  = new DiscoverService(this,this);
			// The reply comes to onRequestSuccess or onRequestFault tagged with
			// R.id.getAutoComTextSuc.
			service.toRequestAutoSearchText(params, SearchAutoComValue.class,R.id.getAutoComTextSuc);
		}
	}
	

	@Override
	public void afterTextChanged(Editable s) {
		
	}
	
	
	@Override
	public void onRequestSuccess(Message msg) {
		switch (msg.what) {
		case R.id.getAutoComTextSuc:
			SearchAutoComValue value = (SearchAutoComValue) msg.obj;	
			// Any successful reply switches to suggestion mode, even an empty one, but the list
			// view is only made visible when at least one suggestion arrived.
			isHistory = false;
			mAutoComTxtList.clear();
			mAutoComTxtList.addAll(value.getReturnValue());
			if(mAutoComTxtList.size()>0){
				mListView.setVisibility(View.VISIBLE);
				mClearHistoryBtn.setVisibility(View.GONE);
			}
			// The adapter is missing only when initHistoryList found no history, so the first
			// reply creates it around mAutoComTxtList.
			if (mAdapter == null) {
				mAdapter = new CarSourceSearchAdapter(this,
						mAutoComTxtList,isHistory);
				mListView.setAdapter(mAdapter);
				mAdapter.notifyDataSetChanged();
			} else {
				mAdapter.setSearchType(mAutoComTxtList,isHistory);
			}
			
			mAdapter.notifyDataSetChanged();
			break;
		default:
			break;
		}
		super.onRequestSuccess(msg);
	}
	
	
	@Override
	public void onRequestFault(Message msg) {
		switch (msg.what) {
		case R.id.getAutoComTextSuc:
			if (TextUtils.isEmpty((String) msg.obj)) {
				msg.obj = "服务器访问失败!";
			}
			showToastShort((String) msg.obj);
			break;
		default:
			break;
		}
		
		super.onRequestFault(msg);
	}
	
	private void initHistoryList(){	
		searchHistory = "";
		mSharedPreferences= getSharedPreferences("searchHistory", Activity.MODE_PRIVATE);		
		mEditor = mSharedPreferences.edit();
		searchHistory = mSharedPreferences.getString("searchTextHistory","");
		// split drops trailing empty strings, so "b->a->" gives ["b","a"]. An empty stored string
		// gives one empty entry, which the emptiness check skips.
		String[] textHistory = searchHistory.split("->");
		//去重
		HashMap<String, Integer> textMap= new HashMap<String, Integer>();
		for(int i=0;i<textHistory.length;i++){
			// Only the first ten split entries are considered, so at most ten keywords load.
			// Duplicates collapse into one map key.
			boolean isCanAdd = i<10;
			isCanAdd &= !TextUtils.isEmpty(textHistory[i]);
			if(isCanAdd)
			textMap.put(textHistory[i], i);
		}
		// The list order follows HashMap iteration, not the stored order.
		mTextList = getMarkList(textMap);
		searchHistory = "";
		// Rebuilds the string in list order with a trailing "->". For ["a","b"], j=0 gives "b->"
		// and j=1 gives "a->b->". Nothing is committed here.
		for(int j=0;j<mTextList.size();j++){
			searchHistory = mTextList.get(mTextList.size()-j-1)+"->"+searchHistory;
		}
		if(mTextList.size()>0){
			mClearHistoryBtn.setVisibility(View.VISIBLE);
			mListView.setVisibility(View.VISIBLE);
			mAdapter = new CarSourceSearchAdapter(this,
					mTextList,isHistory);
			mListView.setAdapter(mAdapter);
			mAdapter.notifyDataSetChanged();
		}else{
			// With no history the list starts in suggestion mode.
			isHistory = false;
		}		
	}
    
	private void addHistoryStr(){
		//把mKeyWord追到最前 再把mClickStr 从存储的SP中剔出掉
		boolean haveSame = false;
		if(!TextUtils.isEmpty(mKeyWord)){
			// haveSame becomes true when the keyword already appears in the history list.
			for(int i=0;i<mTextList.size();i++){
				if(mKeyWord.equals(mTextList.get(i)))
				haveSame = true;
			}
			if(!TextUtils.isEmpty(mClickString))
			searchHistory = searchHistory.replace(mClickString+"->", "");//mKeywrod为从历史记录里的搜索或者直接手动输入的关键词
			else if(haveSame)
			searchHistory = searchHistory.replace(mKeyWord+"->", "");
			// String.replace drops every match. If history entry "b" was tapped and suggestion "c"
			// then chosen, "a->b->" becomes "a->" and then "c->a->". A typed keyword already in
			// the list is removed the same way before it goes to the front.
			searchHistory = mKeyWord+"->"+searchHistory;
			mEditor.putString("searchTextHistory", searchHistory);	
			mEditor.commit();
	 }
      
	}
	
	/**
	 * Returns the map's keys in iteration order, ignoring the values. An empty map gives an empty
	 * list.
	 */
	private  List<String> getMarkList(HashMap map){
        List<String> resultList = new ArrayList<String>();
        if(map.size() > 0){
            Iterator it = map.entrySet().iterator();
            while(it.hasNext()){
                Map.Entry<String,Integer> me = (Map.Entry<String,Integer>)it.next();
                String key = me.getKey();
                resultList.add(key);
            }
            return resultList;
        }
        return resultList;
    }
}
