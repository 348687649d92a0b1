/*
 * Shows a new-car price page: a header with the car's image, full name and guide price from the
 * valuation data, and a list with one row per dealer from the offer bean. Both objects come from
 * serialized intent extras read in initViews, which then calls showOffers. Each row's dial button
 * splits that dealer's phone string into numbers, stores them in the activity-wide phoneNumbers
 * array and opens a sheet dialog. The dialog calls back onItemClick, which opens the dialer with
 * the chosen number.
 */
package com.garlanix.jzgoto.phone.ui.activity.newbuycarvaluation;

import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garlanix.jzgoto.phone.R;
import com.garlanix.jzgoto.phone.base.BaseMvpActivity;
import com.garlanix.jzgoto.phone.model.newbuycarvaluation.NewBuyCarValuationData;
import com.garlanix.jzgoto.phone.model.newbuycarvaluation.NewCarOfferBean;
import com.garlanix.jzgoto.phone.utils.ImageLoaderHelper;
import app.core.base.mvp.ValuationBasePresenter;
import widget.sheet.dialog.SheetDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 展示新车报价页面
 */
public class NewCarOfferActivity extends BaseMvpActivity implements SheetDialog.Listener {


    private TextView returnView;
    private TextView rightView;
    private TextView titleView;
    private ImageView carImage;
    private TextView nameView;
    private TextView priceView;

    private RecyclerView recyclerView;
    private OfferAdapter adapter;
    private LinearLayoutManager layoutManager;
    private NewCarOfferBean offerBean;
    private NewBuyCarValuationData valuationData;

    /**
     * No presenter backs this page, so this returns null.
     */
    @Override
    protected ValuationBasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_new_car_offer;
    }

    @Override
    protected void initViews() {
        //修改顶部状态栏
        setStatusBarColor(getResources().getColor(R.color.color_back_blue));

        // Both extras are cast and used with no null check, so the launching code must supply
        // "newCarOfferBean" and "valuationBuyresult", or the getDealerInfo call below and the
        // header calls in showOffers fail.
        offerBean = (NewCarOfferBean) getIntent().getSerializableExtra("newCarOfferBean");
        valuationData = (NewBuyCarValuationData) getIntent().getSerializableExtra("valuationBuyresult");
        // one entry per dealer; the adapter picks the dealer by its position
        List<NewCarOfferBean> buyCarOffers = new ArrayList<>();
        // With three dealers the list holds the one bean three times, so getItemCount returns 3
        // and each row reads the dealer at its own index.
        for (int i = 0; i < offerBean.getDealerInfo().size(); i++) {
            buyCarOffers.add(offerBean);
        }

        returnView = (TextView) findViewById(R.id.view_title_return_textView);
        rightView = (TextView) findViewById(R.id.view_title_right_textView);
        titleView = (TextView) findViewById(R.id.view_title_textView);
        carImage = (ImageView) findViewById(R.id.valuation_newcar_offer_imageView);
        nameView = (TextView) findViewById(R.id.valuation_newcar_offer_name);
        priceView = (TextView) findViewById(R.id.tv_valuation_newcar_offer_guide_price);
        recyclerView = (RecyclerView) findViewById(R.id.rv_offer);
        rightView.setVisibility(View.GONE);

        returnView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();

            }
        });
        showOffers(buyCarOffers);

    }

    /**
     * 展示列表
     */
    private void showOffers(List<NewCarOfferBean> buyOffers) {
        ImageLoaderHelper.getInstance().display(carImage, valuationData.getImgUrl());
        nameView.setText(valuationData.getFullName());
        // The MSRP gets the suffix "万", so a value of 12.98 reads "12.98万".
        priceView.setText(valuationData.getNowMsrp() + "万");
        titleView.setText("新车报价");
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new OfferAdapter(buyOffers);
        recyclerView.setAdapter(adapter);
    }

    /**
     * 点击选择打电话
     */
    @Override
    public void onItemClick(SheetDialog dialog, int index) {
        // ACTION_DIAL only opens the dialer with the number filled in, and the user still places
        // the call. The index refers to the phoneNumbers array that the last tapped dial button
        // passed to the dialog.
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:" + phoneNumbers[index]));
        startActivity(intent);
    }

    @Override
    public void onDialogStateChanged(SheetDialog dialog, boolean visible) {

    }

    /**
     * Numbers split from the phone string of the most recently bound row; every bind overwrites
     * them.
     */
    private String[] dealerTels;
    /**
     * Set by a row's dial button just before the sheet dialog opens, and read by onItemClick, so
     * it must be filled before a dialog item can be picked.
     */
    private String[] phoneNumbers;

    public class OfferAdapter extends RecyclerView.Adapter<OfferAdapter.OfferViewHolder> {
        private final List<NewCarOfferBean> offers;

        public OfferAdapter(List<NewCarOfferBean> offers) {
            this.offers = offers;
        }

        @NonNull
        @Override
        public OfferViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.rv_offer_item, parent, false);
            return new OfferViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(@NonNull OfferViewHolder holder, int position) {
            // Both indices use position: offers.get(position) returns the shared bean, and
            // getDealerInfo().get(position) picks this row's dealer.
            holder.companyView.setText(offers.get(position).getDealerInfo().get(position).getFullName());
            holder.addressView.setText(offers.get(position).getDealerInfo().get(position).getAddress());
            price = offers.get(position).getDealerInfo().get(position).getPrice();
            // A missing, empty or "0" price leaves the cell blank, while "15.5" shows as "15.5万".
            if (price == null || price.isEmpty() || price.equals("0")) {
                holder.sellPriceView.setText("");
            } else {
                holder.sellPriceView.setText(price + "万");
            }
            tel = offers.get(position).getDealerInfo().get(position).getTel();
            // Numbers may be separated by '$' or ';', and both become ';' before the split.
            // "010-1$010-2" gives two entries. A null tel becomes "", which splits into one empty
            // entry and shows as empty text.
            telText = tel == null ? "" : tel.replace('$', ';');
            dealerTels = (telText.split(";"));
            StringBuilder str = new StringBuilder();
            // Rejoins the parts with ';' and drops the trailing separator, so two numbers show as
            // "010-1;010-2".
            for (int i = 0; i < dealerTels.length; i++) {
                str.append(dealerTels[i] + ";");
                displayTel = str.substring(0, str.length() - 1);
            }
            holder.telView.setText(displayTel);
            holder.dialButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Reads the phone string again at click time, using the position captured when
                    // this row was bound.
                    tel = offers.get(position).getDealerInfo().get(position).getTel();
                    telText = tel == null ? "" : tel.replace('$', ';');
                    phoneNumbers = telText.split(";");
                    SheetDialog.Builder builder = SheetDialog.createBuilder(NewCarOfferActivity.this, getSupportFragmentManager());
                    builder.setTitle("请选择电话号码");
                    builder.setItems(phoneNumbers);
                    builder.setCancelableOnTouchOutside(true);
                    builder.setCancelText("取消");
                    builder.setListener(NewCarOfferActivity.this);
                    builder.show();
                }
            });
        }

        @Override
        public int getItemCount() {
            return offers.size();
        }

        /**
         * Scratch values shared by all rows. Each bind overwrites them, so they only hold meaning
         * while that bind runs.
         */
        private String price;
        private String tel;
        private String telText;
        private String displayTel;

        public class OfferViewHolder extends RecyclerView.ViewHolder {
            private final TextView companyView;
            private final TextView sellPriceView;
            private final TextView addressView;
            private final TextView telView;
            private final ImageView dialButton;

            public OfferViewHolder(@NonNull View itemView) {
                super(itemView);
                companyView = itemView.findViewById(R.id.tv_company);
                sellPriceView = itemView.findViewById(R.id.tv_sell_price);
                addressView = itemView.findViewById(R.id.tv_address);
                telView = itemView.findViewById(R.id.tv_tel);
                dialButton = itemView.findViewById(R.id.iv_dianhua);
            }
        }
    }
}
