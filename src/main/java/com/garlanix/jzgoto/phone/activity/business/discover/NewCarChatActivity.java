/*
 * Charts a new car's running costs, in units of ten thousand, from a serialized cost result and a
 * year count passed in the launching Intent. onCreate reads both extras, binds the views, draws
 * six bars of per-category totals over the chosen years, and then builds a three-value per-year
 * list for each category. Tapping a category label highlights it through selectBtn and redraws the
 * one shared BarChart from that category's list. Tapping the all label recomputes the totals
 * instead.
 */
package com.garlanix.jzgoto.phone.activity.business.discover;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarEntry;
import com.garlanix.jzgoto.phone.R;
import com.garlanix.jzgoto.phone.activity.common.BaseActivity;
import com.garlanix.jzgoto.phone.models.business.discover.NewCarYearCostDetail;
import com.garlanix.jzgoto.phone.models.business.discover.RequestNewCarCostResult;
import com.garlanix.jzgoto.phone.tools.BarChartUtil;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class NewCarChatActivity extends BaseActivity implements View.OnClickListener{

	private BarChart mChart;
	private RequestNewCarCostResult mResult;
	private Button mReturnBtn;
	/**
	 * One list per cost category, each holding exactly three values after initOtherList; years at
	 * or beyond mYear are filled with 0 so each per-year chart still has three bars.
	 */
	private ArrayList<Float> mOilList, mInsuranceList, mMaintainList, 
					mTaxList, mDepreciationList, mLoanList;
	private TextView mAllBtn, mOilBtn, mInsuranceBtn, mMaintainBtn, mTaxBtn, mDepreciationBtn, mLoanBtn;
	/**
	 * Labels in the order init adds them; a label's position here is the index onClick passes to
	 * selectBtn, so the two must stay in step.
	 */
	private List<TextView> textBtnList;
	/**
	 * onCreate replaces this default with the Intent value, which must be integer text or
	 * Integer.valueOf throws.
	 */
	private int mYear = 3;
	private TextView mTitleView, mCarTitle;
	
	/**
	 * Two fixed decimals with a dot separator whatever the device locale, so getFormatData can
	 * parse the formatted text back with Float.valueOf.
	 */
	DecimalFormat mPriceFormat = new DecimalFormat("###.00", new DecimalFormatSymbols(Locale.US));
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_discover_newcar_detail_chart);
		mResult = (RequestNewCarCostResult) getIntent().getSerializableExtra(NewCarCostActivity.NEW_CAR_COST_DETAIL);
		mYear = Integer.valueOf(getIntent().getStringExtra(NewCarCostActivity.NEW_CAR_COST_YEAR));
		
		// init must run first because it assigns mChart, which both chart methods draw into;
		// initOtherList must finish before any category tap reads its lists.
		init();
		
		initAllChart();
		initOtherList();
	}
	
	private void init() {
		textBtnList = new ArrayList<TextView>();
		mTitleView = (TextView) findViewById(R.id.tv_title_center_text);
		mTitleView.setText("图表信息");
		mCarTitle = (TextView) findViewById(R.id.discover_newcar_chat_title);
		mCarTitle.setText(mResult.getStyname());
		mReturnBtn = (Button) findViewById(R.id.btn_title_left_back);
		mReturnBtn.setOnClickListener(this);
		mReturnBtn.setVisibility(View.VISIBLE);
		mChart = (BarChart) findViewById(R.id.discover_newcar_detail_chartView);
		
		mAllBtn = (TextView) findViewById(R.id.discover_newcar_detail_chart_AllBtn);
		mAllBtn.setOnClickListener(this);
		textBtnList.add(mAllBtn);
		mOilBtn = (TextView) findViewById(R.id.discover_newcar_detail_chart_RYBtn);
		mOilBtn.setOnClickListener(this);
		textBtnList.add(mOilBtn);
		mInsuranceBtn = (TextView) findViewById(R.id.discover_newcar_detail_chart_BXBtn);
		mInsuranceBtn.setOnClickListener(this);
		textBtnList.add(mInsuranceBtn);
		mMaintainBtn = (TextView) findViewById(R.id.discover_newcar_detail_chart_BYBtn);
		mMaintainBtn.setOnClickListener(this);
		textBtnList.add(mMaintainBtn);
		mTaxBtn = (TextView) findViewById(R.id.discover_newcar_detail_chart_SFBtn);
		mTaxBtn.setOnClickListener(this);
		textBtnList.add(mTaxBtn);
		mDepreciationBtn = (TextView) findViewById(R.id.discover_newcar_detail_chart_ZJBtn);
		mDepreciationBtn.setOnClickListener(this);
		textBtnList.add(mDepreciationBtn);
		mLoanBtn = (TextView) findViewById(R.id.discover_newcar_detail_chart_LXBtn);
		mLoanBtn.setOnClickListener(this);
		textBtnList.add(mLoanBtn);
	}

	@Override
	public void onClick(View v) {
		// Only the all case recomputes its data; the category cases reuse the lists built in
		// onCreate.
		switch (v.getId()) {
		case R.id.btn_title_left_back:
			finish();
			break;
		case R.id.discover_newcar_detail_chart_AllBtn:
			selectBtn(0);
			initAllChart();
			break;
		case R.id.discover_newcar_detail_chart_RYBtn:
			selectBtn(1);
			initOtherChart(mOilList);
			break;
		case R.id.discover_newcar_detail_chart_BXBtn:
			selectBtn(2);
			initOtherChart(mInsuranceList);
			break;
		case R.id.discover_newcar_detail_chart_BYBtn:
			selectBtn(3);
			initOtherChart(mMaintainList);
			break;
		case R.id.discover_newcar_detail_chart_SFBtn:
			selectBtn(4);
			initOtherChart(mTaxList);
			break;
		case R.id.discover_newcar_detail_chart_ZJBtn:
			selectBtn(5);
			initOtherChart(mDepreciationList);
			break;
		case R.id.discover_newcar_detail_chart_LXBtn:
			selectBtn(6);
			initOtherChart(mLoanList);
			break;
		default:
			break;
		}	
	}

	/**
	 * Sums each category over the first mYear yearly records, converts each sum to ten-thousand
	 * units, and draws six bars in the label order below. The result must hold at least mYear
	 * records, and every cost field must be integer text for Integer.valueOf. Example: oil of
	 * 12000 and 13000 over two years sums to 25000, drawn as 2.5.
	 */
	private void initAllChart() {
		float oil, insurance, maintain, tax, depreciation, loan;
		ArrayList<Float> mChartDataList = new ArrayList<Float>();
		int year =Integer.valueOf(mYear+"");
		int i = 0;
		int oilSum = 0, insuranceSum = 0, maintainSum = 0, taxSum = 0, depreciationSum = 0, loanSum = 0;
		while(i < year){
			NewCarYearCostDetail mdetail = mResult.getNewCarCostByYear().get(i);
			oilSum += Integer.valueOf(mdetail.getOil());
			insuranceSum += Integer.valueOf(mdetail.getInsurance());
			maintainSum += Integer.valueOf(mdetail.getMaintain());
			taxSum += Integer.valueOf(mdetail.getTax());
			depreciationSum += Integer.valueOf(mdetail.getDepreciation());
			loanSum += Integer.valueOf(mdetail.getLoan());
			i++;
		}
		oil = getFormatData(String.valueOf(oilSum));
		insurance = getFormatData(String.valueOf(insuranceSum));
		maintain = getFormatData(String.valueOf(maintainSum));
		tax = getFormatData(String.valueOf(taxSum));
		depreciation = getFormatData(String.valueOf(depreciationSum));
		loan = getFormatData(String.valueOf(loanSum));
		
		mChartDataList.add(oil);
		mChartDataList.add(insurance);
		mChartDataList.add(maintain);
		mChartDataList.add(tax);
		mChartDataList.add(depreciation);
		mChartDataList.add(loan);
		
		ArrayList<BarEntry> yVals = new ArrayList<BarEntry>();
		ArrayList<String> xVal = new ArrayList<String>();
		xVal.add("燃油");
		xVal.add("保险");
		xVal.add("保养");
		xVal.add("税费");
		xVal.add("折旧");
		xVal.add("利息");
		 // The bar index j is its x position, so the value order must match the xVal label order.
		 for (int j = 0; j < mChartDataList.size(); j++) {
			 yVals.add(new BarEntry(mChartDataList.get(j),j));
		 }
		BarChartUtil.createBarChart(mChart, xVal, yVals);
	}
	
	/**
	 * Draws one category against three fixed year labels; the list is expected to hold the three
	 * values from initOtherList, one per label.
	 */
	private void initOtherChart(List<Float> list){
		ArrayList<BarEntry> yVals = new ArrayList<BarEntry>();
		ArrayList<String> xVal = new ArrayList<String>();
		xVal.add("第一年");
		xVal.add("第二年");
		xVal.add("第三年");
		for (int i = 0; i < list.size(); i++) {
			yVals.add(new BarEntry(list.get(i),i));
		}
		BarChartUtil.createBarChart(mChart, xVal, yVals);
	}
	
	/**
	 * Reads the same fields as initAllChart but keeps each year separate and does not sum; with
	 * mYear 2, the third entry of every list is 0.
	 */
	private void initOtherList(){
		mOilList = new ArrayList<Float>();
		mInsuranceList = new ArrayList<Float>();
		mMaintainList = new ArrayList<Float>();
		mTaxList = new ArrayList<Float>();
		mDepreciationList = new ArrayList<Float>();
		mLoanList = new ArrayList<Float>();
		for (int i = 0; i < 3; i++) {
			if(i < mYear){
				float oil = getFormatData(mResult.getNewCarCostByYear().get(i).getOil());
				mOilList.add(oil);
				float insurance = getFormatData(mResult.getNewCarCostByYear().get(i).getInsurance());
				mInsuranceList.add(insurance);
				float maintain = getFormatData(mResult.getNewCarCostByYear().get(i).getMaintain());
				mMaintainList.add(maintain);
				float tax = getFormatData(mResult.getNewCarCostByYear().get(i).getTax());
				mTaxList.add(tax);
				float depreciation = getFormatData(mResult.getNewCarCostByYear().get(i).getDepreciation());
				mDepreciationList.add(depreciation);
				float loan = getFormatData(mResult.getNewCarCostByYear().get(i).getLoan());
				mLoanList.add(loan);
			}else{
				mOilList.add((float) 0);
				mInsuranceList.add((float) 0);
				mMaintainList.add((float) 0);
				mTaxList.add((float) 0);
				mDepreciationList.add((float) 0);
				mLoanList.add((float) 0);
			}
			
		}
	}
	
	/**
	 * Scales numeric text to ten-thousand units rounded to two decimals: "123456" gives 12.3456,
	 * formatted as "12.35" and parsed back as 12.35. Values below 10000 format without a leading
	 * digit, as ".50", which Float.valueOf still reads as 0.5. Non-numeric text throws
	 * NumberFormatException.
	 */
	private Float getFormatData(String data){
		float f = Float.valueOf(data);
		return Float.valueOf(mPriceFormat.format(f/10000.0));
	}
	
	/**
	 * Gives the label at position the highlighted drawable and every other label the default one,
	 * so at most one is marked. An out-of-range position leaves all labels unmarked.
	 */
	private void selectBtn(int position){
		for (int i = 0; i < textBtnList.size(); i++) {
			if(position == i){
				textBtnList.get(i).setCompoundDrawablesWithIntrinsicBounds(R.drawable.chart_light_2x, 0, 0, 0);
			}else{
				textBtnList.get(i).setCompoundDrawablesWithIntrinsicBounds(R.drawable.chart_def_2x, 0, 0, 0);
			}
		}
	}
}
