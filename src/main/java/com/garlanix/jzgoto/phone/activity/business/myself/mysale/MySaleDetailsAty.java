/*
 * Shows the details of one of the user's own sale listings. init reads a MySaleList from the
 * intent extra "Mysale" and takes its car source id. isLogin then either reads the uid and sends a
 * signed request, or opens LoginActivity and sets waitingLogin so that onResume sends the request
 * after login. HttpServiceHelper answers through mHandler with a success or failure id. On
 * success, updateMySale parses the JSON into mResult, fills the text views and builds the image
 * pager with its indicator dots. The pager adapter and its click listener both read mResult, so
 * the pager is only built after parsing.
 */
package com.garlanix.jzgoto.phone.activity.business.myself.mysale;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.BindView;

import com.garlanix.jzgoto.phone.R;
import com.garlanix.jzgoto.phone.activity.business.login.LoginActivity;
import com.garlanix.jzgoto.phone.activity.business.myself.mycar.ViewPagerPhotoAty;
import com.garlanix.jzgoto.phone.activity.business.myself.mysale.bean.MySaleDetails;
import com.garlanix.jzgoto.phone.activity.business.myself.mysale.bean.MySaleList;
import com.garlanix.jzgoto.phone.activity.common.BaseActivity;
import com.garlanix.jzgoto.phone.components.self.valuation.json.JsonObjectImpl;
import com.garlanix.jzgoto.phone.global.JzgAppInformation;
import com.garlanix.jzgoto.phone.services.business.valuation.HttpServiceHelper;
import com.garlanix.jzgoto.phone.tools.MD5Utils;
import com.garlanix.jzgoto.phone.tools.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 我的出售-出售详情
 * 
 */
public class MySaleDetailsAty extends BaseActivity{
	/**
	 * Filled from the "Mysale" intent extra in init; only its car source id is used.
	 */
	private MySaleList mySaleList;
	/**
	 * Null until the first successful response; the pager adapter and the image click listener
	 * read it later.
	 */
	private MySaleDetails mResult;
	
	@BindView(R.id.mysale_fullname_text)TextView mysale_fullname_text;	//出售标题
	@BindView(R.id.mysale_description_text_show)TextView mysale_description_text_show;	//出售描述
	
	@BindView(R.id.mysale_time_text_show)TextView mysale_time_text_show;			//上牌时间
	@BindView(R.id.mysale_place_text_show)TextView mysale_place_text_show;		//地点
	@BindView(R.id.mysale_mileage_text_show)TextView mysale_mileage_text_show;	//公里
	@BindView(R.id.mysale_color_text_show)TextView mysale_color_text_show; 		//颜色
	@BindView(R.id.mysale_valuation_text_show)TextView mysale_valuation_text_show;//优车估值
	
	@BindView(R.id.mysale_linkman_text_show)TextView mysale_linkman_text_show;	//联系人
	@BindView(R.id.mysale_mobile_text_show)TextView mysale_mobile_text_show;		//手机号码
	@BindView(R.id.mysale_lookplace_text_show)TextView mysale_lookplace_text_show;//看车地址
	@BindView(R.id.mysale_ad_text_show)TextView mysale_ad_text_show;	    		//一句话广告
	@BindView(R.id.viewpager)ViewPager mImgPager;        //轮播图片 
	@BindView(R.id.viewGroup)LinearLayout mPointContainer;//图片轮播指示点
	
	private int requestCarSourceId;   
	/**
	 * Set only in the logged-in branch of isLogin, so it is 0 until then; it is sent as a string,
	 * for example 45 becomes "45".
	 */
	private int requestUid;  
	private boolean waitingLogin = false;// 已跳转登录，返回后需加载详情
	/**
	 * Sent as CarSourceFrom both in the request parameters and in the map that is signed.
	 */
	private String requestCarSourceFrom = "2";
	 /**Handler处理*/
    private Handler mHandler = new Handler() {
        /**
         * 根据选择的消息的类型来执行对应的更新
         * 
         * @param msg
         * @see android.os.Handler#handleMessage(android.os.Message)
         */
        @Override
        public void handleMessage(Message msg) {
        	// Runs for every message, including unknown ids, and closes the dialog opened in
        	// postRequest.
        	dismissLoadingDialog();
            super.handleMessage(msg);
            switch (msg.what) {
            case R.id.MyCollectionListSuc:
                // The success message must carry the response body as a String; any other object
                // fails this cast with ClassCastException.
                String StoreListSuc = (String) msg.obj;	
                try {
                	JSONObject  jsonObject = new JSONObject(StoreListSuc);
    				// getBoolean throws JSONException when "success" is missing or not a boolean;
    				// that is caught below, so nothing is shown and no toast appears.
    				boolean isTrue = jsonObject.getBoolean("success");
    				if (isTrue){
    					System.out.println("详情展现成功");
    					// Passes the raw string on, so updateMySale parses the same body a second
    					// time into the bean.
    					updateMySale(StoreListSuc);
    				}else{
    					// A failure response without "msg" also ends in the JSONException catch,
    					// so no toast is shown.
    					String msg0 = jsonObject.getString("msg");
    					Toast.makeText(getApplicationContext(),
    							msg0, 1000).show();
    				} 
                } catch (JSONException e) {
                	e.printStackTrace();  
                }
                break;
            case R.id.MyCollectionListFail:  
                Toast.makeText(getApplicationContext(),
                        "查询详情失败-网络故障", 1000).show();
                break;
            default:
                break;
            }
        }
    };
    
    @Override  
	protected void onCreate(Bundle arg0) {  
		super.onCreate(arg0);
		setContentView(R.layout.aty_my_sale_details);
		ButterKnife.bind(this);
		init();
	}  
	
	@Override
	protected void onResume() {
		super.onResume();
		// Runs only after this activity opened LoginActivity. If the user came back without
		// logging in, the flag stays set, so a later resume after login still sends the request.
		if (waitingLogin && JzgAppInformation.getInstance(
				getApplicationContext()).mLoginStatus) {
			// The flag is cleared before the request so that later resumes do not send it again.
			waitingLogin = false;
			isLogin();
		}
	}
	
	/**
	 * 返回
	 */
	
	public void mysale_details_back(View v) {  
		finish();
	}  
	    
	public void init(){
		// The caller must put a MySaleList under "Mysale"; if the extra is missing, the next line
		// throws NullPointerException.
		mySaleList = (MySaleList) getIntent().getSerializableExtra("Mysale");  
		requestCarSourceId = mySaleList.getCarsourceInfoID();  
		// The request is only sent when a user is logged in; otherwise LoginActivity is opened and
		// the request is sent in onResume once the user has logged in.
		isLogin();
	}
	/**
	 * 展现出售详情数据
	 */
	public void updateMySale(String json){
		JsonObjectImpl jsonObjectImpl = new JsonObjectImpl();
		mResult = jsonObjectImpl.parserMySaleResult(json);
		mysale_fullname_text.setText(mResult.getFullName());  //出售标题 
		mysale_time_text_show.setText(mResult.getRegistDate());	    //上牌时间
		mysale_place_text_show.setText(mResult.getPosition());     //地点
		// A null mileage leaves the view unchanged. A non-numeric string makes parseDouble throw
		// NumberFormatException. The value from returnTwo gets "万公里" appended.
		if(mResult.getMileage() != null){
			double d =   Double.parseDouble(mResult.getMileage());
			double leng =  StringUtil.returnTwo(d);
		    mysale_mileage_text_show.setText(
		    		new StringBuilder(String.valueOf(leng)).append("万公里").toString()
		    		);    //公里 
		}
		mysale_color_text_show.setText(mResult.getColorCss());  //颜色
		mysale_valuation_text_show.setText(
				new StringBuilder(String.valueOf(mResult.getC2BMidPrice())).append("万").toString());      //优车估值
		mysale_linkman_text_show.setText(mResult.getPeopler()); //联系人 
		mysale_mobile_text_show.setText(mResult.getTelPhone());        //手机号码
		// getLookAddress must not return null, because toString is called on its result.
		mysale_lookplace_text_show.setText(mResult.getLookAddress().toString().trim());       //看车地址
	 	mysale_ad_text_show.setText(mResult.getOneWordAds());            //一句话广告
 		mysale_description_text_show.setText(mResult.getDescription()); //出售描述信息
		// Built last because it reads the image URL list from the mResult just parsed.
		initViewPager();
	}
	
	 private void initViewPager() { 
	        // Adds one dot per image URL to mPointContainer; dot 0 starts focused.
	        List<ImageView> pointList = new ArrayList<ImageView>();
	        for (int i = 0; i < mResult.getCarSourceImageUrl().size(); i++) {
	            ImageView view = new ImageView(this);
	            view.setPadding(3, 3, 3, 3);
	            if (i == 0) { 
	                //第一张图片的指示点为聚焦状态
	                view.setImageResource(R.drawable.page_indicator_focused);
	            } else {
	                view.setImageResource(R.drawable.page_indicator_unfocused);
	            }
	            pointList.add(view);
	            mPointContainer.addView(view);
	        }
	        // pointList is shared with the listener, which switches the focused dot when the page
	        // changes.
	        mImgPager.setOnPageChangeListener(new pagerChangeListener(
	                pointList).pagerListener);
	        List<View> mList = new ArrayList<View>();
	        // Inflates one page per URL, as many as there are dots, so page index i and dot index
	        // i refer to the same image.
	        for (int i = 0; i < mResult.getCarSourceImageUrl().size(); i++) {
	            View view = LayoutInflater.from(this).inflate(
	                    R.layout.item_discover_news_vpager_item, null);
	            mList.add(view);
	        }
	        mImgPager.setAdapter(new TitleImgAdapter(mList));
	    }
	    
	    /**
	     * ViewPager页面改变监听器封装类
	     * 
	     */
	    class pagerChangeListener {
	        List<ImageView> mList;

	        public pagerChangeListener(List<ImageView> mList) {
	            this.mList = mList;
	        }

	        ViewPager.OnPageChangeListener pagerListener = new ViewPager.OnPageChangeListener() {
	            // Resets every dot to unfocused and then focuses dot i. For example, with 3 dots
	            // and i = 1, dots 0 and 2 end up unfocused and dot 1 focused.
	            public void onPageSelected(int i) {
	                //ViewPager选中页面发生改变时调用
	                for (int j = 0; j < mList.size(); j++) {
	                    //此处设置的是默认状态
	                    mList.get(j).setImageResource(R.drawable.page_indicator_unfocused);
	                    if (i == j) {
	                        //选中的小点为聚焦状态
	                        mList.get(i).setImageResource(
	                                R.drawable.page_indicator_focused);
	                    }
	                }
	            }
	            // Not used; dots change only when a page is selected.
	            public void onPageScrolled(int arg0, float arg1, int arg2) {
	              //ViewPager页面正在左右滑动时调用
	            }
	            
	            public void onPageScrollStateChanged(int i) {
	              //ViewPager的滑动状态发生了变化
	            }
	        };
	    }
	    
	    /**
	     * TitlePager适配器
	     * 
	     */
	    private class TitleImgAdapter extends PagerAdapter {
	        /**
	         * Pages are inflated ahead of time in initViewPager and reused; the adapter creates
	         * none.
	         */
	        private List<View> mList;

	        public TitleImgAdapter(List<View> mList) {
	            this.mList = mList;
	        }
	        
	        public int getCount() {
	          //返回显示页面的个数
	            return mList.size();
	        }

	        
	        /**
	         * Only detaches the cached view, so instantiateItem can attach it again later.
	         */
	        public void destroyItem(ViewGroup container, int position, Object object) {
	          //销毁页面
	            container.removeView(mList.get(position));
	        }

	        
	        /**
	         * Works by identity because instantiateItem returns the page view itself as the key.
	         */
	        public boolean isViewFromObject(View arg0, Object arg1) {
	          //判断页面是否由该对象创建
	            return arg0 == arg1;
	        }

	        @SuppressLint("NewApi")
			
	        public Object instantiateItem(ViewGroup container, final int position) {
	          //初始化页面
	            ImageView imgView = (ImageView) mList.get(position).findViewById(R.id.info_title_Image);
	            // imageLoader, mOptions and mAnimateFirstListener are not declared in this class,
	            // so they are inherited. The URL at the same index as the page is loaded.
	            imageLoader.displayImage(mResult.getCarSourceImageUrl().get((position)), imgView, mOptions,mAnimateFirstListener);
	            imgView.setOnClickListener(new View.OnClickListener() {
	                @Override
	                public void onClick(View v) {
	                     // Opens the photo viewer only for a position within the URL list.
	                     if(position < mResult.getCarSourceImageUrl().size()){
	                  		System.out.println("点击第几个图"+position);  
	                		Intent intent = new Intent(MySaleDetailsAty.this, ViewPagerPhotoAty.class);  
                            Bundle b = new Bundle();  
                            b.putInt("itemPosition", position); 
                            // This cast requires getCarSourceImageUrl to return an ArrayList; any
                            // other List type throws ClassCastException.
                            b.putStringArrayList("imgLists", (ArrayList<String>) mResult.getCarSourceImageUrl()); 
                            intent.putExtra("imgListsBundle", b);  
                            startActivity(intent);
	                    } 
	                }
	            });
	            // Removing first stops the cached view from being added twice to the same
	            // container; addView throws IllegalStateException for a child that already has a
	            // parent.
	            container.removeView(mList.get(position));
	            container.addView(mList.get(position));
	            return mList.get(position);
	        }
	        
	    }
	
	
	/**
	 * 
	 * 获取出售详情
	 */
	public void postRequest() {
		// The handler closes this dialog when the success or failure message arrives.
		toShowLoadingDialog();
	    // The two ids tell the helper which Message.what values to post back to mHandler.
	    HttpServiceHelper.requestMyCollectionDetail(getApplicationContext(), mHandler,
	            getParams_2(),R.id.MyCollectionListSuc,
	            R.id.MyCollectionListFail);
	}

	/**
	 * Builds the request parameters. The same four entries are copied into a Map<String, Object>
	 * for MD5Utils.getMD5Sign, so the "sign" entry is not part of what gets signed. For example,
	 * id 123 and uid 45 are signed as "123" and "45".
	 */
	public Map<String, String> getParams_2(){
		Map<String, String> map = new HashMap<String, String>();
		map.put("op", "GetCarSource");
		map.put("CarSourceFrom", requestCarSourceFrom);
		map.put("CarSourceId", requestCarSourceId + "");  
		map.put("uid", requestUid + "");
		System.out.println("请求出售详情参数---" + map);
		Map<String, Object> maps = new HashMap<String, Object>();
		maps.put("op", "GetCarSource");
		maps.put("CarSourceFrom", requestCarSourceFrom);
		maps.put("CarSourceId", requestCarSourceId + "" );
		maps.put("uid", requestUid + "");
		map.put("sign", MD5Utils.getMD5Sign(maps));
		return map;
	}
	
	 public void isLogin(){
        boolean isLoging = JzgAppInformation.getInstance(
                getApplicationContext()).mLoginStatus;
         if (isLoging){
        	 // Being logged in means the login result and its appraiser info must be present; the
        	 // uid is read from there right before the request.
        	 requestUid = JzgAppInformation.getInstance(getApplicationContext()).getLoginResultModels().getAppraiserInfo().getId();
        	 postRequest();
         }else{
				// Makes onResume send the request once the login status is set.
				waitingLogin = true;
				Intent intent = new Intent(getApplicationContext(),
                     LoginActivity.class);
				startActivity(intent); 
         }
	 }
}
