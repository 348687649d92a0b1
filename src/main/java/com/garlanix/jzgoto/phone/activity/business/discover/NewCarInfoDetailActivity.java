/*
 * Shows a new car's three-year cost breakdown as a fixed-header table and lets the user change the
 * cost assumptions and ask for a new breakdown. The first result arrives as a serialized extra in
 * the launching intent. The popup edits the shared request object mParams: mileage, down-payment
 * ratio, loan term with its derived rate, and the loan flag. Its complete button sends mParams
 * through DiscoverService. A successful reply in onRequestSuccess replaces mResult, rebuilds the
 * seven row lists with initOtherList and redraws the table with showGridData.
 */
package com.garlanix.jzgoto.phone.activity.business.discover;

import android.annotation.SuppressLint;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.PopupWindow.OnDismissListener;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.inqbarna.tablefixheaders.TableFixHeaders;
import com.garlanix.jzgoto.phone.R;
import com.garlanix.jzgoto.phone.activity.common.BaseActivity;
import com.garlanix.jzgoto.phone.components.self.discover.MatrixTableAdapter;
import com.garlanix.jzgoto.phone.models.business.discover.NewCarYearCostDetail;
import com.garlanix.jzgoto.phone.models.business.discover.RequestNewCarCostParams;
import com.garlanix.jzgoto.phone.models.business.discover.RequestNewCarCostResult;
import com.garlanix.jzgoto.phone.services.business.discover.DiscoverService;
import com.garlanix.jzgoto.phone.tools.Constant;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements OnClickListener itself only for the back button and the "more" text view; the popup's
 * own rows use the separate moreItemClickListener field.
 */
@SuppressLint("InflateParams")
public class NewCarInfoDetailActivity extends BaseActivity implements OnClickListener {

    private TextView mTitleText;
    private Button mReturnBtn;
    private TextView mMileage, mInterest, mMoreBtn;

    /**
     * Latest cost result; it is null when the intent carries no result, and then no table is built
     * until a request succeeds.
     */
    private RequestNewCarCostResult mResult;
    /**
     * Each row list holds five strings once filled by initOtherList: the row label at index 0, the
     * three yearly values at 1 to 3, and their total at 4. That layout matches the five header
     * columns in showGridData.
     */
    private ArrayList<String> mOilList = new ArrayList<String>();
    private ArrayList<String> mLoanList = new ArrayList<String>();
    private ArrayList<String> mInsuranceList = new ArrayList<String>();
    private ArrayList<String> mMaintainList = new ArrayList<String>();
    private ArrayList<String> mDepreciationList = new ArrayList<String>();
    private ArrayList<String> mTaxList = new ArrayList<String>();
    private ArrayList<String> mSumList = new ArrayList<String>();
    private TableFixHeaders mTableView;
    /**
     * Replaced in getInitDefaultData by the intent's year string; Integer.valueOf throws
     * NumberFormatException if that extra is missing or not an integer.
     */
    private int mYear = 3;
    /**
     * Request state shared by the popup handlers and the service call; every popup choice writes
     * straight into it, so the next request carries all edits made so far.
     */
    private RequestNewCarCostParams mParams = new RequestNewCarCostParams();

    /**
     * Option lists for the three pickers; filled once by initList and copied into MyAdapter
     * whenever a picker opens.
     */
    private List<String> mMileageList;
    private List<String> mSFBLList;
    private List<String> mDKQXList;

    private View mDropLine;
    private PopupWindow mPopWindow;
    private LinearLayout containerLayout;// 包含里程列表年份列表的根布局

    private ListView yearsListView;// 里程列表年份列表
    private MyAdapter myAdapter = new MyAdapter();

    private RelativeLayout mPopContainer;
    private Button mCompleteBtn;

    private static final int MILEAGE = 1;
    private static final int SFBL = 2;
    private static final int DKQX = 3;

    /**
     * Tells the single list view's item handler which option list it is showing; while it is still
     * 0 a tap matches no case and only hides the list again.
     */
    private int itemClickType = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_discover_newcar_detail_info);
        // Must run before init, because init reads mYear to show the initial interest rate.
        getInitDefaultData();
        init();
        initList();
        // initOtherList dereferences mResult, so the table is only built when the intent supplied
        // a result.
        if (mResult != null) {
            initOtherList();
            showGridData();
        }
        initPopWindow();
    }

    //默认行驶里程15000，首付比例30
    private void getInitDefaultData() {
        mResult = (RequestNewCarCostResult) getIntent().getSerializableExtra("newCar_Cost_Detail");
        // The same year string also sets the loan term and, through Constant.getDKLX, the interest
        // rate sent with later requests.
        mYear = Integer.valueOf(getIntent().getStringExtra("newCar_Cost_Year"));
        if (mResult != null) {
            mParams.styleId = mResult.getStyid();
        }
        mParams.hkYears = String.valueOf(mYear);
        mParams.hkDKLX = Constant.getDKLX(String.valueOf(mYear));
        // Fixed starting assumptions, matching the "15000" label that init writes before any
        // request.
        mParams.mileage = "15000";
        mParams.hkSFBL = "30";
        mParams.isLoan = "1";
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.discover_newcar_detail_info_more:
                if (mPopContainer != null) {
                    // Clears old content so that each opening builds fresh popup views that show
                    // the current mParams values.
                    mPopContainer.removeAllViews();
                }
                mPopContainer.addView(initMoreTerms());
                showPopWindow();
                break;
            case R.id.btn_title_left_back:
                finish();
                break;
            default:
                break;
        }
    }

    private void showGridData() {
        // The header labels are refreshed from mParams, so after a request they show the values
        // the user picked, not the defaults.
        mMileage.setText(mParams.mileage + "公里");
        mInterest.setText(mParams.hkDKLX + "%");

        // Builds an 8-by-5 matrix: a header row with an empty corner cell, three year columns and
        // a total column, then the seven cost rows, each padded or converted to five cells by
        // getStringArray.
        MatrixTableAdapter<String> matrixTableAdapter = new MatrixTableAdapter<String>(this, new String[][]{{"", "第一年", "第二年", "第三年", "合计"}, getStringArray(mOilList), getStringArray(mLoanList), getStringArray(mInsuranceList), getStringArray(mMaintainList), getStringArray(mDepreciationList), getStringArray(mTaxList), getStringArray(mSumList)});
        mTableView.setAdapter(matrixTableAdapter);
    }

    // 初始化弹出窗口
    private void initPopWindow() {
        // The window is created only once; later calls just reapply the focus, outside-touch and
        // dismiss settings.
        if (mPopWindow == null) {
            mPopWindow = new PopupWindow(this);
            View contentView = LayoutInflater.from(this).inflate(R.layout.view_cars_popwindow, null);
            mPopContainer = (RelativeLayout) contentView.findViewById(R.id.cars_popWindow);
            mPopWindow.setContentView(contentView);
            // Taps on the area outside the popup content close the window.
            View outView = contentView.findViewById(R.id.cars_out_popWindow);
            outView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    mPopWindow.dismiss();
                }
            });
            mPopWindow.setWindowLayoutMode(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            // A non-null background, here transparent, lets setOutsideTouchable make taps outside
            // the window dismiss it.
            mPopWindow.setBackgroundDrawable(new ColorDrawable(getResources().getColor(android.R.color.transparent)));
        }
        mPopWindow.setFocusable(true);
        mPopWindow.setOutsideTouchable(true);
        mPopWindow.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
            }
        });
    }

    /**
     * Toggles the popup: it is dismissed if showing, otherwise shown below mDropLine. The complete
     * button relies on this to close the open popup.
     */
    private void showPopWindow() {
        if (mPopWindow != null) {
            if (mPopWindow.isShowing()) {
                mPopWindow.dismiss();
            } else {
                mPopWindow.showAsDropDown(mDropLine);
            }
        }
    }

    /**
     * Inflates the filter panel, wires the three picker rows and the complete button to
     * moreItemClickListener, and fills the value labels from mParams.
     */
    private View initMoreTerms() {

        View view = LayoutInflater.from(this).inflate(R.layout.view_discover_newcar_info_pop, null);
        mCompleteBtn = (Button) view.findViewById(R.id.view_newcar_info_filter_complete);// 完成按钮
        mCompleteBtn.setOnClickListener(moreItemClickListener);
        // 点击里程
        RelativeLayout mileageLayout = (RelativeLayout) view.findViewById(R.id.view_newcar_info_filter_mileageLayout);
        mileageLayout.setOnClickListener(moreItemClickListener);
        // 点击首付比例
        RelativeLayout sFBLLayout = (RelativeLayout) view.findViewById(R.id.view_newcar_info_filter_SFBLLayout);
        sFBLLayout.setOnClickListener(moreItemClickListener);
        // 点击贷款期限
        RelativeLayout dKQXLayout = (RelativeLayout) view.findViewById(R.id.view_newcar_info_filter_DKQXLayout);
        dKQXLayout.setOnClickListener(moreItemClickListener);

        final TextView mileageText = (TextView) view.findViewById(R.id.view_newcar_info_filter_mileage);  // 行驶里程
        final TextView DKLVText = (TextView) view.findViewById(R.id.view_newcar_info_filter_HKLV);  // 贷款利率
        final TextView SFBLText = (TextView) view.findViewById(R.id.view_newcar_info_filter_SFBL);  // 首付比例
        final TextView DKQXText = (TextView) view.findViewById(R.id.view_newcar_info_filter_DKQX);  //贷款期限

        final TextView isALl = (TextView) view.findViewById(R.id.view_newcar_info_filter_isALl);
        final TextView isNotALl = (TextView) view.findViewById(R.id.view_newcar_info_filter_isNotALl);
        // Every rebuild resets the loan flag to "1", so a "0" picked during an earlier opening is
        // dropped when the popup is reopened.
        mParams.isLoan = "1";

        // The two options act as a radio pair: each sets isLoan and swaps the two drawables so
        // only the chosen one shows the selected icon.
        isALl.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mParams.isLoan = "0";
                isALl.setCompoundDrawablesWithIntrinsicBounds(R.drawable.config_biaopei_2x, 0, 0, 0);
                isNotALl.setCompoundDrawablesWithIntrinsicBounds(R.drawable.config_xuanpei_2x, 0, 0, 0);
            }
        });

        isNotALl.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mParams.isLoan = "1";
                isNotALl.setCompoundDrawablesWithIntrinsicBounds(R.drawable.config_biaopei_2x, 0, 0, 0);
                isALl.setCompoundDrawablesWithIntrinsicBounds(R.drawable.config_xuanpei_2x, 0, 0, 0);
            }
        });
        if (mParams != null) {
            mileageText.setText(mParams.mileage + "公里");
            DKLVText.setText(mParams.hkDKLX + "%");
            SFBLText.setText(mParams.hkSFBL + "%");
            DKQXText.setText(mParams.hkYears);
        }


        // The value rows sit in containerLayout while the option list replaces them; showListView
        // and the item handler swap their visibility.
        containerLayout = (LinearLayout) view.findViewById(R.id.view_newcar_info_filter_linearLayout);
        yearsListView = (ListView) view.findViewById(R.id.view_newcar_info_filter_ListView);
        // 列表的item点击事件
        yearsListView.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes the list that showListView last gave the adapter, which is
                // the one chosen by the same itemClickType.
                switch (itemClickType) {
                    case MILEAGE:
                        mParams.mileage = mMileageList.get(position);
                        mileageText.setText(mParams.mileage + "公里");
                        break;
                    case SFBL:
                        mParams.hkSFBL = mSFBLList.get(position);
                        SFBLText.setText(mParams.hkSFBL + "%");
                        break;
                    case DKQX:
                        mParams.hkYears = mDKQXList.get(position);
                        // A new loan term also changes the rate: the rate is derived from the
                        // term, e.g. picking "2" stores Constant.getDKLX("2") and updates the rate
                        // label.
                        mParams.hkDKLX = Constant.getDKLX(mParams.hkYears);
                        DKLVText.setText(mParams.hkDKLX + "%");
                        DKQXText.setText(mParams.hkYears);
                        break;
                }
                // After any pick the list hides and the value rows return, ready for the next
                // choice.
                yearsListView.setVisibility(View.GONE);
                containerLayout.setVisibility(View.VISIBLE);
            }
        });
        return view;
    }

    // 点击列表(里程、首付比例、贷款期限)
    private OnClickListener moreItemClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.view_newcar_info_filter_mileageLayout:
                    // 里程列表
                    itemClickType = MILEAGE;
                    showListView(mMileageList);
                    break;
                case R.id.view_newcar_info_filter_SFBLLayout:
                    // 点击首付比例
                    itemClickType = SFBL;
                    showListView(mSFBLList);
                    break;
                case R.id.view_newcar_info_filter_DKQXLayout:
                    // 点击贷款期限
                    itemClickType = DKQX;
                    showListView(mDKQXList);
                    break;
                case R.id.view_newcar_info_filter_complete:
                    // 点击完成按钮
                    showPopWindow();
                    toShowLoadingDialog();
                    new DiscoverService(NewCarInfoDetailActivity.this, NewCarInfoDetailActivity.this).toRequestNewCarCost(mParams, RequestNewCarCostResult.class, R.id.getPostCollectSuc);
                    break;
            }
        }
    };

    @Override
    public void onRequestSuccess(Message msg) {
        // Runs for every successful message, before checking which request it belongs to.
        dismissLoadingDialog();
        switch (msg.what) {
            case R.id.getPostCollectSuc:
                RequestNewCarCostResult result = (RequestNewCarCostResult) msg.obj;
                if (result.isSuccess()) {
                    // The new result replaces the old one, and the rows are rebuilt from scratch,
                    // so the table shows only the latest reply.
                    mResult = result;
                    initOtherList();
                    showGridData();
                } else {
                    showToastShort(result.getMsg());
                }
                break;
        }
        super.onRequestSuccess(msg);
    }

    @Override
    public void onRequestFault(Message msg) {
        switch (msg.what) {
            case R.id.getPostCollectSuc:
                // An empty or missing error text is replaced by a generic server-failure message
                // before the toast.
                if (TextUtils.isEmpty((String) msg.obj))
                    msg.obj = "服务器访问失败!";
                showToastShort((String) msg.obj);
                break;
        }
        super.onRequestFault(msg);
    }

    private void showListView(List<String> list) {
        yearsListView.setVisibility(View.VISIBLE);
        containerLayout.setVisibility(View.GONE);
        // Reuses one adapter for all three pickers; setListData copies the given list, so the
        // adapter never holds the option lists themselves.
        yearsListView.setAdapter(myAdapter);
        myAdapter.setListData(list);
        myAdapter.notifyDataSetChanged();
    }

    private void initList() {
        mMileageList = Constant.getNewCarMileageList();
        mSFBLList = Constant.getNewCarSFBXList();
        mDKQXList = new ArrayList<String>();
        // The loan-term picker offers terms of one to three years.
        mDKQXList.add("1");
        mDKQXList.add("2");
        mDKQXList.add("3");
    }


    private void init() {
        mTitleText = (TextView) findViewById(R.id.tv_title_center_text);
        mTitleText.setText("详细列表");
        mReturnBtn = (Button) findViewById(R.id.btn_title_left_back);
        mReturnBtn.setVisibility(View.VISIBLE);
        mReturnBtn.setOnClickListener(this);
        mMileage = (TextView) findViewById(R.id.discover_newcar_detail_info_mileage);
        mMileage.setText("15000公里");
        mInterest = (TextView) findViewById(R.id.discover_newcar_detail_info_interest);
        // Shows the rate for the intent's year, the same value getInitDefaultData stored in
        // mParams.hkDKLX.
        mInterest.setText(Constant.getDKLX(String.valueOf(mYear)) + "%");
        mMoreBtn = (TextView) findViewById(R.id.discover_newcar_detail_info_more);
        mMoreBtn.setOnClickListener(this);
        mDropLine = findViewById(R.id.discover_newcar_detail_info_dropLine);
        mTableView = (TableFixHeaders) findViewById(R.id.discover_newcar_detail_info_table);
    }

    /**
     * Each list is cleared and given its label first, so a repeated call after a new request does
     * not add to the old rows.
     */
    private void initOtherList() {
        clearList(mOilList);
        mOilList.add("燃油");
        clearList(mLoanList);
        mLoanList.add("利息");
        clearList(mInsuranceList);
        mInsuranceList.add("保险");
        clearList(mMaintainList);
        mMaintainList.add("保养");
        clearList(mDepreciationList);
        mDepreciationList.add("折旧");
        clearList(mTaxList);
        mTaxList.add("税费");
        clearList(mSumList);
        mSumList.add("合计");
        // Reads exactly the first three yearly entries; a result with fewer throws
        // IndexOutOfBoundsException. Every value must parse as an integer for the sums that
        // follow.
        for (int i = 0; i < 3; i++) {
            String oilStr = mResult.getNewCarCostByYear().get(i).getOil();
            mOilList.add(oilStr);
            String insuranceStr = mResult.getNewCarCostByYear().get(i).getInsurance();
            mInsuranceList.add(insuranceStr);
            String maintainStr = mResult.getNewCarCostByYear().get(i).getMaintain();
            mMaintainList.add(maintainStr);
            String taxStr = mResult.getNewCarCostByYear().get(i).getTax();
            mTaxList.add(taxStr);
            String depreciationStr = mResult.getNewCarCostByYear().get(i).getDepreciation();
            mDepreciationList.add(depreciationStr);
            String loanStr = mResult.getNewCarCostByYear().get(i).getLoan();
            mLoanList.add(loanStr);
        }
        // Each row total goes to index 4 and must be added before the loop below, which reads
        // index 4 for the grand total.
        mOilList.add(getSingleSum(mOilList));
        mInsuranceList.add(getSingleSum(mInsuranceList));
        mMaintainList.add(getSingleSum(mMaintainList));
        mTaxList.add(getSingleSum(mTaxList));
        mDepreciationList.add(getSingleSum(mDepreciationList));
        mLoanList.add(getSingleSum(mLoanList));
        // Adds column sums over indexes 1 to 4, giving three yearly totals and then the grand
        // total, e.g. oil 1000, interest 500 and the rest 0 give 1500 in that column.
        for (int i = 1; i < 5; i++) {
            mSumList.add(String.valueOf(Integer.valueOf(mOilList.get(i)) + Integer.valueOf(mInsuranceList.get(i)) + Integer.valueOf(mMaintainList.get(i)) + Integer.valueOf(mTaxList.get(i)) + Integer.valueOf(mDepreciationList.get(i)) + Integer.valueOf(mLoanList.get(i))));
        }
    }

    /**
     * Sums every entry after the label at index 0, e.g. a row of label, "1000", "1200" and "1100"
     * gives "3300". A non-integer entry throws NumberFormatException.
     */
    private String getSingleSum(List<String> list) {
        int sumNum = 0;
        for (int i = 1; i < list.size(); i++) {
            sumNum = sumNum + Integer.valueOf(list.get(i));
        }
        return String.valueOf(sumNum);
    }

    private String[] getStringArray(List<String> list) {
        // Always returns five slots; a list longer than five throws
        // ArrayIndexOutOfBoundsException, and a shorter one leaves trailing nulls.
        String[] strArray = new String[5];
        for (int i = 0; i < list.size(); i++) {
            if (i == 0) {
                strArray[i] = list.get(i);
            } else {
                // Zero amounts show as a dash, e.g. label, "0", "800", "900", "1700" becomes
                // label, dash, "800", "900", "1700". The label at index 0 is never parsed.
                if (Integer.valueOf(list.get(i)) == 0) {
                    strArray[i] = "——";
                } else {
                    strArray[i] = list.get(i);
                }
            }
        }
        return strArray;
    }

    private void clearList(ArrayList<String> list) {
        if (list.size() > 0) {
            list.clear();
        }
    }

    /**
     * Backs the single option list view; rows are built in code rather than inflated.
     */
    private class MyAdapter extends BaseAdapter {

        private final List<String> mList = new ArrayList<String>();

        /**
         * Copies the given items into its own list; the caller must call notifyDataSetChanged
         * afterwards, as showListView does.
         */
        public void setListData(List<String> list) {
            mList.clear();
            mList.addAll(list);
        }

        @Override
        public int getCount() {
            return mList.size();
        }

        @Override
        public Object getItem(int position) {
            return mList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A row is built only when there is no recycled view; recycled rows reuse the holder
            // kept in the view's tag, so only the text changes.
            if (convertView == null) {
                ListHolder holder = new ListHolder();
                LinearLayout linear = new LinearLayout(NewCarInfoDetailActivity.this);
                linear.setOrientation(LinearLayout.HORIZONTAL);
                linear.setLayoutParams(new AbsListView.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
                linear.setGravity(Gravity.CENTER_VERTICAL);
                // These padding values are in raw pixels, and the text size below is in scaled
                // pixels.
                linear.setPadding(20, 20, 5, 20);

                TextView tv = new TextView(NewCarInfoDetailActivity.this);
                tv.setTextSize(17f);
                tv.setText("");
                tv.setTextColor(getResources().getColor(R.color.text_item_title_black));
                holder.tv = tv;
                linear.addView(tv);
                convertView = linear;
                convertView.setTag(holder);
            }
            ListHolder holder = (ListHolder) convertView.getTag();
            holder.tv.setText((String) getItem(position));
            return convertView;
        }
    }

    /**
     * Caches a row's text view so getView avoids looking it up again.
     */
    class ListHolder {
        TextView tv;
    }

}
