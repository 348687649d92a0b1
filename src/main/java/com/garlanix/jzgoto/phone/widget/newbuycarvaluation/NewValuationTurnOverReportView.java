/*
 * Fills a fixed list of five rows of past transaction records for a car.
 * setValuationBuyCarBaseInfoData hides the rows beyond the record count, copies each record into a
 * new HistoryListBean list, and passes it to bindHistoryList. bindHistoryList writes record i into
 * row i's six text views, adding unit and separator text. The rows and their text views are looked
 * up once in initViews, so the setter relies on construction having finished.
 */
package com.garlanix.jzgoto.phone.widget.newbuycarvaluation;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garlanix.jzgoto.phone.utils.EmptyUtils;
import com.garlanix.jzgoto.phone.R;
import com.garlanix.jzgoto.phone.model.newbuycarvaluation.HistoryListBean;
import com.garlanix.jzgoto.phone.model.newbuycarvaluation.NewBuyCarValuationData;

import java.util.ArrayList;
import java.util.List;

public class NewValuationTurnOverReportView extends LinearLayout {
    TextView title5;
    TextView price5;
    TextView date5;
    TextView cityName5;
    TextView dealLabel5;
    TextView mileage5;
    private List<HistoryListBean> historyList;

    private String fullName;
    private String listingPrice;
    private String cityName;
    private String mileage;
    private String purchaseDate;
    private String publishDate;
    TextView title1;
    TextView price1;
    TextView date1;
    TextView cityName1;
    TextView dealLabel1;
    TextView mileage1;
    private RelativeLayout secondRow;
    private RelativeLayout thirdRow;
    private RelativeLayout fourthRow;
    private RelativeLayout fifthRow;

    public NewValuationTurnOverReportView(Context context) {
        super(context);
        initViews();
    }


    public NewValuationTurnOverReportView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public NewValuationTurnOverReportView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    /**
     * Looks up the five row containers and the six text views in each row from the inflated
     * layout, then adds it as this view's only child; the first row's container is never hidden,
     * so it is kept only as a local.
     */
    private void initViews() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.activity_buycar_new_valuation_turn_over_report, null);
        RelativeLayout firstRow = view.findViewById(R.id.rl_a);
        title1 = view.findViewById(R.id.tv_title1);
        cityName1 = view.findViewById(R.id.tv_cityname1);
        dealLabel1 = view.findViewById(R.id.tv_chengjiao1);
        date1 = view.findViewById(R.id.tv_date1);
        mileage1 = view.findViewById(R.id.tv_kilo1);
        price1 = view.findViewById(R.id.tv_price1);

        secondRow = view.findViewById(R.id.rl_b);
        title2 = view.findViewById(R.id.tv_title2);
        cityName2 = view.findViewById(R.id.tv_cityname2);
        dealLabel2 = view.findViewById(R.id.tv_chengjiao2);
        date2 = view.findViewById(R.id.tv_date2);
        mileage2 = view.findViewById(R.id.tv_kilo2);
        price2 = view.findViewById(R.id.tv_price2);

        thirdRow = view.findViewById(R.id.rl_c);
        title3 = view.findViewById(R.id.tv_title3);
        cityName3 = view.findViewById(R.id.tv_cityname3);
        dealLabel3 = view.findViewById(R.id.tv_chengjiao3);
        date3 = view.findViewById(R.id.tv_date3);
        mileage3 = view.findViewById(R.id.tv_kilo3);
        price3 = view.findViewById(R.id.tv_price3);

        fourthRow = view.findViewById(R.id.rl_d);
        title4 = view.findViewById(R.id.tv_title4);
        cityName4 = view.findViewById(R.id.tv_cityname4);
        dealLabel4 = view.findViewById(R.id.tv_chengjiao4);
        date4 = view.findViewById(R.id.tv_date4);
        mileage4 = view.findViewById(R.id.tv_kilo4);
        price4 = view.findViewById(R.id.tv_price4);

        fifthRow = view.findViewById(R.id.rl_e);
        title5 = view.findViewById(R.id.tv_title5);
        cityName5 = view.findViewById(R.id.tv_cityname5);
        dealLabel5 = view.findViewById(R.id.tv_chengjiao5);
        date5 = view.findViewById(R.id.tv_date5);
        mileage5 = view.findViewById(R.id.tv_kilo5);
        price5 = view.findViewById(R.id.tv_price5);

        addView(view);


    }

    TextView title2;
    TextView price2;
    TextView date2;
    TextView cityName2;
    TextView dealLabel2;
    TextView mileage2;
    TextView title3;
    TextView price3;
    TextView date3;
    TextView cityName3;
    TextView dealLabel3;
    TextView mileage3;
    TextView title4;
    TextView price4;
    TextView date4;
    TextView cityName4;
    TextView dealLabel4;
    TextView mileage4;

    /**
     * Walks the whole list, but only indices 0 to 4 match a row, so records past the fifth are
     * ignored. Each row shows the name, the price with "万", the publish date with " 成交", " | "
     * plus the city, the purchase date, and " | " plus the mileage with "万公里".
     */
    private void bindHistoryList(List<HistoryListBean> historyList) {
        int size = historyList.size();
        for (int i = 0; i < historyList.size(); i++) {

            if (i == 0) {
                // EmptyUtils.isEmpty is applied to the text view itself, not to the record's
                // value; when it reports empty, the field is cleared instead of filled.
                if (EmptyUtils.isEmpty(title1)) {
                    title1.setText("");
                } else {
                    title1.setText(historyList.get(0).getFullName());
                }

                if (EmptyUtils.isEmpty(price1)) {
                    price1.setText("");
                } else {
                    // The value is joined with string concatenation, so a price of "12.8" shows
                    // "12.8万" and a null price shows "null万".
                    price1.setText(historyList.get(0).getListingPrice() + "万");
                }

                if (EmptyUtils.isEmpty(dealLabel1)) {
                    dealLabel1.setText("");
                } else {
                    dealLabel1.setText(historyList.get(0).getPublishDate() + " 成交");
                }

                if (EmptyUtils.isEmpty(cityName1)) {
                    cityName1.setText("");
                } else {
                    cityName1.setText(" | " + historyList.get(0).getCityName());
                }

                if (EmptyUtils.isEmpty(date1)) {
                    date1.setText("");
                } else {
                    date1.setText(historyList.get(0).getPurchaseDate());
                }

                if (EmptyUtils.isEmpty(mileage1)) {
                    mileage1.setText("");
                } else {
                    // For example a mileage of "3.5" shows " | 3.5万公里".
                    mileage1.setText(" | " + historyList.get(0).getMileage() + "万公里");
                }
            }
            // The second record fills the second row the same way as the first.
            if (i == 1) {
                if (EmptyUtils.isEmpty(title2)) {
                    title2.setText("");
                } else {
                    title2.setText(historyList.get(1).getFullName());
                }

                if (EmptyUtils.isEmpty(price2)) {
                    price2.setText("");
                } else {
                    price2.setText(historyList.get(1).getListingPrice() + "万");
                }

                if (EmptyUtils.isEmpty(dealLabel2)) {
                    dealLabel2.setText("");
                } else {
                    dealLabel2.setText(historyList.get(1).getPublishDate() + " 成交");
                }

                if (EmptyUtils.isEmpty(cityName2)) {
                    cityName2.setText("");
                } else {
                    cityName2.setText(" | " + historyList.get(1).getCityName());
                }

                if (EmptyUtils.isEmpty(date2)) {
                    date2.setText("");
                } else {
                    date2.setText(historyList.get(1).getPurchaseDate());
                }

                if (EmptyUtils.isEmpty(mileage2)) {
                    mileage2.setText("");
                } else {
                    mileage2.setText(" | " + historyList.get(1).getMileage() + "万公里");
                }
            }

            // The third record fills the third row the same way.
            if (i == 2) {
                if (EmptyUtils.isEmpty(title3)) {
                    title3.setText("");
                } else {
                    title3.setText(historyList.get(2).getFullName());
                }

                if (EmptyUtils.isEmpty(price3)) {
                    price3.setText("");
                } else {
                    price3.setText(historyList.get(2).getListingPrice() + "万");
                }

                if (EmptyUtils.isEmpty(dealLabel3)) {
                    dealLabel3.setText("");
                } else {
                    dealLabel3.setText(historyList.get(2).getPublishDate() + " 成交");
                }

                if (EmptyUtils.isEmpty(cityName3)) {
                    cityName3.setText("");
                } else {
                    cityName3.setText(" | " + historyList.get(2).getCityName());
                }

                if (EmptyUtils.isEmpty(date3)) {
                    date3.setText("");
                } else {
                    date3.setText(historyList.get(2).getPurchaseDate());
                }

                if (EmptyUtils.isEmpty(mileage3)) {
                    mileage3.setText("");
                } else {
                    mileage3.setText(" | " + historyList.get(2).getMileage() + "万公里");
                }
            }

            // The fourth record fills the fourth row the same way.
            if (i == 3) {

                if (EmptyUtils.isEmpty(title4)) {
                    title4.setText("");
                } else {
                    title4.setText(historyList.get(3).getFullName());
                }

                if (EmptyUtils.isEmpty(price4)) {
                    price4.setText("");
                } else {
                    price4.setText(historyList.get(3).getListingPrice() + "万");
                }

                if (EmptyUtils.isEmpty(dealLabel4)) {
                    dealLabel4.setText("");
                } else {
                    dealLabel4.setText(historyList.get(3).getPublishDate() + " 成交");
                }

                if (EmptyUtils.isEmpty(cityName4)) {
                    cityName4.setText("");
                } else {
                    cityName4.setText(" | " + historyList.get(3).getCityName());
                }

                if (EmptyUtils.isEmpty(date4)) {
                    date4.setText("");
                } else {
                    date4.setText(historyList.get(3).getPurchaseDate());
                }

                if (EmptyUtils.isEmpty(mileage4)) {
                    mileage4.setText("");
                } else {
                    mileage4.setText(" | " + historyList.get(3).getMileage() + "万公里");
                }
            }

            // The fifth record fills the last row the same way.
            if (i == 4) {

                if (EmptyUtils.isEmpty(title5)) {
                    title5.setText("");
                } else {
                    title5.setText(historyList.get(4).getFullName());
                }

                if (EmptyUtils.isEmpty(price5)) {
                    price5.setText("");
                } else {
                    price5.setText(historyList.get(4).getListingPrice() + "万");
                }

                if (EmptyUtils.isEmpty(dealLabel5)) {
                    dealLabel5.setText("");
                } else {
                    dealLabel5.setText(historyList.get(4).getPublishDate() + " 成交");
                }

                if (EmptyUtils.isEmpty(cityName5)) {
                    cityName5.setText("");
                } else {
                    cityName5.setText(" | " + historyList.get(4).getCityName());
                }

                if (EmptyUtils.isEmpty(date5)) {
                    date5.setText("");
                } else {
                    date5.setText(historyList.get(4).getPurchaseDate());
                }

                if (EmptyUtils.isEmpty(mileage5)) {
                    mileage5.setText("");
                } else {
                    mileage5.setText(" | " + historyList.get(4).getMileage() + "万公里");
                }
            }
        }
    }

    /**
     * Reads getHistoryList() without a null check. Rows are hidden by count: 3 records hide the
     * fourth and fifth rows. A count of 0 or more than 5 hides none. Nothing here makes a row
     * visible again, so rows hidden by an earlier call stay hidden.
     */
    public void setValuationBuyCarBaseInfoData(NewBuyCarValuationData carValuationData) {
        if (carValuationData.getHistoryList().size() == 1) {
            secondRow.setVisibility(GONE);
            thirdRow.setVisibility(GONE);
            fourthRow.setVisibility(GONE);
            fifthRow.setVisibility(GONE);
        }
        if (carValuationData.getHistoryList().size() == 2) {
            thirdRow.setVisibility(GONE);
            fourthRow.setVisibility(GONE);
            fifthRow.setVisibility(GONE);
        }
        if (carValuationData.getHistoryList().size() == 3) {
            fourthRow.setVisibility(GONE);
            fifthRow.setVisibility(GONE);
        }
        if (carValuationData.getHistoryList().size() == 4) {
            fifthRow.setVisibility(GONE);

        }


        int size = carValuationData.getHistoryList().size();
        // A new list is built on every call, so no records carry over from an earlier call.
        historyList = new ArrayList<>();
        for (int i = 0; i < carValuationData.getHistoryList().size(); i++) {
            HistoryListBean bean = new HistoryListBean();
            // These fields are overwritten on every row, so after the loop they hold the last
            // record's values.
            fullName = carValuationData.getHistoryList().get(i).getFullName();
            listingPrice = carValuationData.getHistoryList().get(i).getListingPrice();
            cityName = carValuationData.getHistoryList().get(i).getCityName();
            mileage = carValuationData.getHistoryList().get(i).getMileage();
            purchaseDate = carValuationData.getHistoryList().get(i).getPurchaseDate();
            publishDate = carValuationData.getHistoryList().get(i).getPublishDate();


            bean.setFullName(fullName);
            bean.setCityName(cityName);
            bean.setListingPrice(listingPrice);
            bean.setMileage(mileage);
            bean.setPublishDate(publishDate);
            bean.setPurchaseDate(purchaseDate);

            historyList.add(bean);
        }
        // Binding happens after the row visibility is set, so rows left visible are the ones that
        // get filled.
        bindHistoryList(historyList);

    }
}
