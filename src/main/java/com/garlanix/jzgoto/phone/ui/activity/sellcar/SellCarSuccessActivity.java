/*
 * Shows the closing screen of a sell-car flow: a grid of nine labelled document thumbnails, a
 * finish button and, for logged-in users, a history button. Tapping a thumbnail opens
 * ImageBrowseActivity at that index with all the large images. Finish returns result 4098. History
 * opens SellCarHistoryActivity with request 4097, and a 4097 reply is passed on to this screen's
 * caller before it closes.
 */
package com.garlanix.jzgoto.phone.ui.activity.sellcar;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garlanix.jzgoto.phone.R;
import com.garlanix.jzgoto.phone.app.AppContext;
import com.garlanix.jzgoto.phone.base.SwipeBackActivity;
import com.garlanix.jzgoto.phone.ui.activity.user.SellCarHistoryActivity;
import com.garlanix.jzgoto.phone.ui.adapter.sell.ImageBrowseActivity;
import com.garlanix.jzgoto.phone.utils.AnalyticsUtils;
import com.garlanix.jzgoto.phone.utils.ClickUtils;
import com.garlanix.jzgoto.phone.widget.BuyCarGridViewInScroll;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import secondcar.jzg.jzglib.app.ActivityTracker;

/**
 * 卖车流程 结果页
 */

public class SellCarSuccessActivity extends SwipeBackActivity {

    @BindView(R.id.btn_check_my_sell)
    TextView btnCheckMySell;
    @BindView(R.id.btn_loan_finish)
    TextView btnLoanFinish;
    @BindView(R.id.gridview_sell_car_certificate)
    BuyCarGridViewInScroll gridviewSellCarCertificate;

    private SimpleAdapter certificateAdapter;
    private List<Map<String, Object>> certificateItems;

    /**
     * The three arrays are parallel: the thumbnail, large image and label at one index describe
     * the same item. fillCertificateItems walks smallImageIds.length, and the viewer indexes
     * bigImageIds by grid position.
     */
    private Integer[] smallImageIds = new Integer[]{R.mipmap.sellcar_img_identity_card, R.mipmap.sellcar_img_driving_licence,
            R.mipmap.sellcar_img_bill, R.mipmap.sellcar_img_purchase_tax, R.mipmap.sellcar_img_all_key, R.mipmap.sellcar_img_eco_mark,
            R.mipmap.sellcar_img_check_mark, R.mipmap.sellcar_img_insurance_police, R.mipmap.sellcar_img_registration_certificate};
    private Integer[] bigImageIds = new Integer[]{R.mipmap.sellcar_img_identity_card_big, R.mipmap.sellcar_img_driving_licence_big,
            R.mipmap.sellcar_img_bill_big, R.mipmap.sellcar_img_purchase_tax_big, R.mipmap.sellcar_img_all_key_big, R.mipmap.sellcar_img_eco_mark_big,
            R.mipmap.sellcar_img_check_mark_big, R.mipmap.sellcar_img_insurance_police_big, R.mipmap.sellcar_img_registration_certificate_big};
    private String[] certificateNames = {"车主身份证", "行驶证", "购车发票", "购置税本", "全部车钥匙", "环保标", "检字标", "保险保单", "登记证"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must precede ButterKnife.bind, and bind must precede initViews, which
        // reads the bound button and grid.
        setContentView(R.layout.activity_sell_car_success);
        ButterKnife.bind(this);
        initViews();
        setSwipeEnabled(true);
        ActivityTracker.getInstance().addActivity(this);
    }

    /**
     * Appends to the certificateItems list that initCertificateGrid creates just before this call.
     * Calling it again on the same list would add a second set of nine entries.
     */
    private List<Map<String, Object>> fillCertificateItems() {
        for (int i = 0; i < smallImageIds.length; i++) {
            Map<String, Object> item = new HashMap<>();
            item.put("image", smallImageIds[i]);
            item.put("text", certificateNames[i]);
            certificateItems.add(item);
        }
        return certificateItems;
    }

    private void initCertificateGrid() {
        certificateItems = new ArrayList<>();
        fillCertificateItems();
        String[] from = {"image", "text"};
        // SimpleAdapter pairs the from keys with the view ids by position. It binds each item's
        // Integer "image" to the ImageView as a resource id and its "text" to the TextView.
        certificateAdapter = new SimpleAdapter(this, certificateItems,
                R.layout.item_sell_car_success, from,
                new int[]{R.id.img_certification_photo, R.id.txt_certification_name});
        gridviewSellCarCertificate.setAdapter(certificateAdapter);
        gridviewSellCarCertificate.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (!ClickUtils.canClick()) {
                    return;
                }
                Intent photoIntent = new Intent(SellCarSuccessActivity.this, ImageBrowseActivity.class);
                // For example, tapping the third cell sends position 2 with all nine large ids, so
                // the viewer opens at bigImageIds[2].
                photoIntent.putExtra("position", position);
                ArrayList<Integer> bigImageIdList = new ArrayList<>();
                bigImageIdList.addAll(Arrays.asList(bigImageIds));
                photoIntent.putIntegerArrayListExtra("imgs", bigImageIdList);
                startActivity(photoIntent);
            }
        });
    }

    private void initViews() {
        // Hides the history button for guests. onClick checks login again, so a tap does nothing
        // while logged out.
        if (!AppContext.isLoggedIn()) {
            btnCheckMySell.setVisibility(View.GONE);
        }
        initCertificateGrid();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both codes must be 4097. This screen then returns 4097 to its own caller and closes,
        // chaining the result back through the stack.
        if (requestCode == 4097 && resultCode == 4097) {
            setResult(4097);
            finish();
        }
    }

    @OnClick({R.id.btn_loan_finish, R.id.btn_check_my_sell})
    public void onClick(View v) {
        if (!ClickUtils.canClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.btn_loan_finish:
                // setResult comes before finish() so the caller receives 4098. The event after it
                // still fires because finish() only schedules the close.
                setResult(4098);
                finish();
                AnalyticsUtils.onEvent(this, "V510_SellCar_Complete_Button");
                break;
            case R.id.btn_check_my_sell:
                if (AppContext.isLoggedIn()) {
                    AnalyticsUtils.onEvent(this, "V510_SellCar_History_Button");
                    Intent getAppraisalIntent = new Intent(this, SellCarHistoryActivity.class);
                    getAppraisalIntent.putExtra("isGobackToHomeActivity", true);
                    startActivityForResult(getAppraisalIntent, 4097);
                }
                break;
        }
    }
}
