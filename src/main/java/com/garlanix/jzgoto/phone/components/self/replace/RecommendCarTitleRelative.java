/*
 * A filter title bar that inflates its own layout; tapping the filter label opens a full-screen
 * popup, anchored under the divider line, that holds a price-range panel. The popup content view
 * and the panel are built once and reused, and each opening empties the content container, re-adds
 * the panel and seeds its first bar with the stored percentages. Dragging updates the price label
 * live. When the panel returns its models and a callback is set, the stored percentages are
 * updated, the popup is dismissed and a RequestModels goes to the callback.
 */
package com.garlanix.jzgoto.phone.components.self.replace;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garlanix.jzgoto.phone.R;
import com.garlanix.jzgoto.phone.tools.ShowDialogTool;

import java.io.Serializable;

/**
 * 推荐车型的筛选标题 
 */
public class RecommendCarTitleRelative extends RelativeLayout{

	//文本框，显示所选的价格区间和车辆使用成本
	private TextView mTvPrince,mTvUseCost,mTvFiltrate;
	/**
	 * Anchor view: the popup drops down directly below it.
	 */
	private View mViewLine;
	//弹出框的内容布局
	private View mPopShowCententView;
	//弹出框
	private PopupWindow mPopWindow;
	//展示的价格区间等
	private RecommendCarPinceRelative mCarPinceShowView;
	//展示区域
	private RelativeLayout mShowContentRelative;
	//默认的一级拖动条的值
	private double mValue1Left = 0,mValue1Right = 100;
	//回调
	private ToRequestCallback mCallback = null;
	public RecommendCarTitleRelative(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView();
	}
	public RecommendCarTitleRelative(Context context) {
		super(context);
		initView();
	}
	
	/**
	 * Both constructors end here; inflating with this as root attaches the children, so the
	 * findViewById lookups in initWidget work, and initWidget must run before initListener because
	 * the listener is set on mTvFiltrate.
	 */
	private void initView(){
		LayoutInflater.from(getContext()).inflate(R.layout.self_recommend_car_title_layout, this);
		initWidget();
		initListener();
	}
	
	//实例化
	private void initWidget(){
		mTvPrince =(TextView) findViewById(R.id.tv_self_recommend_title_price);
		mTvUseCost = (TextView) findViewById(R.id.tv_self_recommend_title_use_cost);
		mTvFiltrate = (TextView) findViewById(R.id.tv_self_recommend_title_filtrate);
		mViewLine =findViewById(R.id.v_recommend_car_title_line);
	}
	
	//设置监听
	private void initListener(){
		
		//筛选框设置监听
		OnClickListener listener = new OnClickListener() {
			@Override
			public void onClick(View v) {
				toShowPop();
			}
		};
		mTvFiltrate.setOnClickListener(listener);
		
	}
	
	//弹出布局，这是总的布局，可以选择需要的按需加载布局
	public void toShowPop() {
		// initPopContentView must run first: it creates mShowContentRelative on the first call and
		// empties it on later calls. Without the empty step, the reused panel would still have
		// that container as its parent, and addView would throw IllegalStateException.
		initPopContentView();
		mShowContentRelative.addView(initPrinceCheck());
		showPopWindow(mViewLine, mPopShowCententView); 
	}
	
	//加载车型价格的布局
	private View initPrinceCheck(){
		// The panel and its callback are created only once, so the stored percentages, not a fresh
		// panel, carry state between openings.
		if(mCarPinceShowView == null){
			mCarPinceShowView = new RecommendCarPinceRelative(getContext());
			mCarPinceShowView.setViewCallback(new RecommendCarPinceRelative.ViewCallback() {
				
				@Override
				public void returnModelsTo(RecommendCarPinceRelative.ViewModels models) {
					// With no callback registered nothing happens here: the popup stays open and
					// the stored percentages are not updated.
					if(mCallback != null){
						RequestModels model = new RequestModels();
						model.setmCarPrince(models.getmCarPrince());
						model.setmCarUseCost(models.getmCarUseCost());
						model.setmCarBarLeftValue(models.getmLeftValue());
						model.setmCarBarRightValue(models.getmRightValue());
						// Kept so the next opening seeds the bar with this selection.
						mValue1Left = models.getmLeftValue();
						mValue1Right = models.getmRightValue();
						// The popup is closed before the callback runs, so the callback sees it
						// already dismissed.
						toDismissPopWin();
						mCallback.toFiltradeCar(model);
					}
				}
				@Override
				public void barOneValueChange(double pLeftValue, double pRightValue) {
					// The label shows "left-right万", formed from the two raw bar values through
					// ShowDialogTool.getValueFromDouble.
					mTvPrince.setText(String.valueOf(ShowDialogTool.getValueFromDouble(pLeftValue)) +"-"+ String.valueOf(ShowDialogTool.getValueFromDouble(pRightValue)) + "万");
				}
			});
		}
		//重新加载数据
		setBarOneValue(mValue1Left, mValue1Right);
		// The returned panel is added to the emptied container by toShowPop.
		return mCarPinceShowView;
	}
	
	/**
	 * 传入进来的数值均为百分制
	 * @param pValue1Left 一级拖动条的左边值
	 * @param pValue1Right 一级拖动条的右边值
	 * @param pValue2Left 二级拖动条的左边值
	 * @param pValue2Right 二级拖动条的右边值
	 */
	public void setTitleValue(double pValue1Left, double pValue1Right, double pValue2Left, double pValue2Right){
		// Only values above 100 are clamped and only the first-bar pair is kept; for example (20,
		// 150, …) stores 20 and 100. The panel itself is not touched here, and the values reach it
		// at the next opening.
		mValue1Left = pValue1Left > 100 ? 100 : pValue1Left;
		mValue1Right = pValue1Right > 100 ? 100 : pValue1Right;
		mTvPrince.setText(String.valueOf(ShowDialogTool.getValueFromDouble(mValue1Left)) +"-"+
		String.valueOf(ShowDialogTool.getValueFromDouble(mValue1Right)) + "万");
	}
	
	//设置第一个数字拖动条的值--百分制
	private void setBarOneValue(double pBarLeftValue,double pBarRightValue){
		// mCarPinceShowView must already exist, so this only works after initPrinceCheck has
		// created it.
		mCarPinceShowView.setCarOneValue(pBarLeftValue, pBarRightValue);
	}
	
	//设置第二个数字拖动条的值--百分制
	private void setBarTwoValue(float pBarLeftValue,float pBarRightValue){
		mCarPinceShowView.setCarTwoValue(pBarLeftValue, pBarRightValue);
	}
	
	//弹窗展示的布局,布局中只有两个部分，展示内容和底部的透明条
	private void initPopContentView(){
		// The inflated view has no parent, and the popup becomes its host. Tapping the bottom
		// strip closes the popup.
		if(mPopShowCententView == null){
			mPopShowCententView = LayoutInflater.from(getContext()).inflate(R.layout.self_pop_show_bg_layout, null);
			mShowContentRelative =(RelativeLayout) mPopShowCententView.findViewById(R.id.rl_self_pop_show_centent_bg);
			mPopShowCententView.findViewById(R.id.v_pop_show_bottom_dis).setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					toDismissPopWin();
				}
			});
		}
		mShowContentRelative.removeAllViews();
	}
	
	//pop窗口消失
	public void toDismissPopWin(){
		dismissPopWin();
	}
	
	//隐藏掉当前显示的popWin
	private void dismissPopWin(){
		// Does nothing when the popup was never created or is not showing.
		if(mPopWindow != null && mPopWindow.isShowing()){
			mPopWindow.dismiss();
		}
	}
	
	
	
	/**
	 * 显示弹出框
	 */
	private void showPopWindow(View pTextView, View pShowView) {
		// The first call creates a window that fills its parent with a transparent background, and
		// later calls reuse it.
		if (mPopWindow == null) {
			mPopWindow = new PopupWindow(getContext());
			mPopWindow.setWindowLayoutMode(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
			mPopWindow.setBackgroundDrawable(new ColorDrawable(getResources().getColor(android.R.color.transparent)));
			
		} else if (mPopWindow.isShowing()) {
			// A popup that is still showing is closed before it is shown again, and its dismiss
			// listener is cleared first so that this close runs none.
			mPopWindow.setOnDismissListener(null);
			mPopWindow.dismiss();
		}
		// Focusable so the content view can receive the back key handled below.
		mPopWindow.setFocusable(true);
		mPopWindow.setOutsideTouchable(false);
		pShowView.setOnKeyListener(new OnKeyListener() {
			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				if (keyCode == KeyEvent.KEYCODE_BACK) {
					mPopWindow.dismiss();
				}
				// Returning false leaves the back event unconsumed after the popup is closed.
				return false;
			}
		});
		mPopWindow.setContentView(pShowView);
		mPopWindow.showAsDropDown(pTextView, 0, 0);
	}
	
	
	//视图的数据
	public static class RequestModels implements Serializable{
		private static final long serialVersionUID = 1L;
		//用户选择的价格范围
		private String mCarPrince;
		//车辆使用成本
		private String mCarUseCost;
		//用户选择的一级价格范围
		private double mCarBarLeftValue;
		private double mCarBarRightValue;
		public String getmCarPrince() {
			return mCarPrince;
		}
		public void setmCarPrince(String mCarPrince) {
			this.mCarPrince = mCarPrince;
		}
		public String getmCarUseCost() {
			return mCarUseCost;
		}
		public void setmCarUseCost(String mCarUseCost) {
			this.mCarUseCost = mCarUseCost;
		}
		public double getmCarBarLeftValue() {
			return mCarBarLeftValue;
		}
		public void setmCarBarLeftValue(double mCarBarLeftValue) {
			this.mCarBarLeftValue = mCarBarLeftValue;
		}
		public double getmCarBarRightValue() {
			return mCarBarRightValue;
		}
		public void setmCarBarRightValue(double mCarBarRightValue) {
			this.mCarBarRightValue = mCarBarRightValue;
		}
		
		
	}
	
	//设置回调
	public void setRequestCallback(ToRequestCallback cb){
		// Without this, selections in the panel never leave the view and the popup does not close
		// on submit.
		mCallback = cb;
	}
	
	//筛选数据后回调到网络请求界面的接口
	public interface ToRequestCallback{
		public void toFiltradeCar(RequestModels models);
	}
	
	
}
