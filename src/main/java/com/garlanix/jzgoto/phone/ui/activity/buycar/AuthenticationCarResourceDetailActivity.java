/*
 * Shows the detail page for one car source: it reads the source id and display flags from the
 * launching Intent, asks the presenter for the detail, and fills the header, attribute grid,
 * dealer contact row, inspection results and configuration view once showDetail receives the
 * response. That response is kept in detailResponse and read again later by the scroll listener,
 * the dealer row binder, the banner and the share action. The title bar starts transparent and
 * turns solid blue as the scroll view moves over the image banner, using a scroll range measured
 * once after the first layout. Tapping the banner opens an image viewer at the tapped picture, the
 * dealer row opens the dialer, and the share button builds a share model from the loaded response.
 */
package com.garlanix.jzgoto.phone.ui.activity.buycar;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.utils.SizeUtils;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.garlanix.jzgoto.phone.R;
import com.garlanix.jzgoto.phone.base.BaseMvpActivity;
import com.garlanix.jzgoto.phone.global.SignedParams;
import com.garlanix.jzgoto.phone.model.CarResouceDetailResponse;
import com.garlanix.umeng.model.ShareModel;
import com.garlanix.jzgoto.phone.model.buycar.BuyCarDetailPicModel;
import com.garlanix.jzgoto.phone.presenter.CarResourceDetailPresenter;
import com.garlanix.jzgoto.phone.utils.AppPreferences;
import com.garlanix.jzgoto.phone.utils.BannerImageLoader;
import com.garlanix.jzgoto.phone.utils.ShareHelper;
import com.garlanix.jzgoto.phone.view.CarResourceDetailView;
import com.garlanix.jzgoto.phone.widget.AuthCarCheckResultView;
import com.garlanix.jzgoto.phone.widget.CutomNestedScrollView;
import com.garlanix.jzgoto.phone.widget.RealCarConfigurationView;
import com.umeng.socialize.media.UMImage;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import lib.recycler.adapter.base.ViewHolder;
import lib.recycler.adapter.base.common.CommonAdapter;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 车源详情页
 */
public class AuthenticationCarResourceDetailActivity extends BaseMvpActivity<CarResourceDetailView, CarResourceDetailPresenter> implements CutomNestedScrollView.ScrollViewListener, CarResourceDetailView {
    @BindView(R.id.title_left)
    AppCompatImageView titleLeft;
    @BindView(R.id.title_middle)
    AppCompatTextView titleMiddle;
    @BindView(R.id.title_right_tv)
    AppCompatTextView titleRightTv;
    @BindView(R.id.title_right)
    AppCompatImageView titleRight;
    /**
     * Its background alpha is driven by onScrollChanged2 when the detail has pictures; otherwise
     * it is set to solid blue in showDetail.
     */
    @BindView(R.id.layout_title)
    CollapsingToolbarLayout layoutTitle;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.car_details_recyclerView)
    RecyclerView carDetailsRecyclerView;
    @BindView(R.id.details_recyclerView)
    RecyclerView detailsRecyclerView;
    @BindView(R.id.car_info_layout)
    LinearLayout carInfoLayout;
    @BindView(R.id.nested_scroll_view)
    CutomNestedScrollView nestedScrollView;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.valuation_layout)
    RelativeLayout valuationLayout;
    @BindView(R.id.viewCarName)
    TextView viewCarName;
    @BindView(R.id.viewPubTime)
    TextView viewPubTime;
    @BindView(R.id.img_yirz)
    ImageView imgYirz;
    @BindView(R.id.tv_valuation_price)
    TextView tvValuationPrice;
    @BindView(R.id.realCarConfigurationView)
    RealCarConfigurationView realCarConfigurationView;
    @BindView(R.id.authCarCheckResult)
    AuthCarCheckResultView authCarCheckResult;
    @BindView(R.id.viewEvaluateCar)
    TextView viewEvaluateCar;
    /**
     * Holds the banner; showDetail hides it when the response has no pictures.
     */
    @BindView(R.id.car_detail_top_frameLayout)
    FrameLayout carDetailTopFrameLayout;


    /**
     * One row for either adapter; the car attribute grid stores the attribute value in title and
     * the label in value, while the dealer list stores the label in title and the phone number in
     * value.
     */
    private class DetailItem {
        String title;
        String value;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }

    /**
     * Index i here pairs with carDetailValues[i], so the order of this array must match the order
     * in which showDetail fills the values.
     */
    private static final String[] CAR_ATTR_LABELS = new String[]{"实车颜色", "变速箱", "表显里程", "驱动方式", "出厂日期", "排放标准", "登记日期", "燃料种类", "进口国产"};
    private static final String[] DEALER_LABELS = new String[]{"车商电话"};

    /**
     * Read from the "carResoureType" extra and passed to the inspection result view; defaults to 1
     * when the extra is absent.
     */
    private int carResourceType = 1;
    private List<String> imageUrls = new ArrayList<>();
    private List<DetailItem> carDetailItems = new ArrayList<>();
    /**
     * Sized from the label array so every label has exactly one value slot.
     */
    private String[] carDetailValues = new String[CAR_ATTR_LABELS.length];

    private List<DetailItem> phoneItems = new ArrayList<>();
    private String[] contactValues = new String[DEALER_LABELS.length];

    private CommonAdapter<DetailItem> phoneAdapter;

    private String carResourceId;
    private CarResouceDetailResponse detailResponse;
    /**
     * Stays -1 when the launcher passes no flag; the values 2 and 3 hide the dealer contact button
     * in the phone row.
     */
    private int invokingFlag = -1;

    /**
     * When true, the next showDetail call only stores the response and rebinds the first dealer
     * row, then returns without rebuilding the rest of the page.
     */
    private boolean pendingScrollToTop = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_authentication_car_resource_detail;
    }

    /**
     * 构造车源详情请求参数
     */
    private Map<String, String> getContentRoot() {
        // Builds the request map that the presenter receives; the car source id is the only
        // parameter added here.
        SignedParams params = SignedParams.create();
        params.put("carSourceId", carResourceId);
        return params.build();
    }

    @Override
    public void initViews() {
        // Reads the launch flags and the car source id before any view setup, because setupLayout
        // and the request both depend on them.
        AppPreferences.init(this);
        invokingFlag = getIntent().getIntExtra("invokingFlag", -1);
        carResourceType = getIntent().getIntExtra("carResoureType", 1);

        carResourceId = getIntent().getStringExtra("carResourceId");

        setupLayout();


        // The request runs from a posted Runnable after setupLayout has configured the views, and
        // it is skipped when no id was passed, leaving the page in its initial state.
        postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!TextUtils.isEmpty(carResourceId)) {
                    presenter.loadCarResourceDetail(getContentRoot());
                }
            }
        });
    }

    @Override
    public CarResourceDetailPresenter createPresenter() {
        return new CarResourceDetailPresenter(this);
    }

    @Override
    public void showDetail(final CarResouceDetailResponse detailResponse) {
        // A null response is ignored, so the page keeps whatever it showed before.
        if (detailResponse == null) {
            return;
        }

        this.detailResponse = detailResponse;

        if (pendingScrollToTop) {
            pendingScrollToTop = false;
            if (phoneAdapter != null) {
                phoneAdapter.notifyItemChanged(0);
            }
            return;
        }
        titleMiddle.setText("车辆详情");
        layoutTitle.setVisibility(View.VISIBLE);
        nestedScrollView.setVisibility(View.VISIBLE);

        //显示车源基本信息
        viewCarName.setText(detailResponse.getDetail().getStyleFullName());
        // Publish time is shown with a fixed suffix appended, for example "2019-05-01" followed by
        // " 发布".
        viewPubTime.setText(detailResponse.getDetail().getPublishTime() + " 发布");
        //显示车辆参数

        carDetailValues[0] = detailResponse.getDetail().getBodyColor(); // 外观颜色
        carDetailValues[1] = detailResponse.getDetail().getBsqValueName(); // 变速箱
        // Mileage is printed with exactly two decimals plus a unit suffix, so 3.456 becomes
        // "3.46万" and 5 becomes "5.00万".
        carDetailValues[2] = formatDecimal(detailResponse.getDetail().getMileage(), 2) + "万"; // 行驶里程
        carDetailValues[3] = detailResponse.getDetail().getDrivingMode(); // 驱动方式
        // A production date that is empty or contains "1970年11月" is treated as missing and later
        // shown as "--"; the registration date below follows the same rule.
        if (TextUtils.isEmpty(detailResponse.getDetail().getProductionDate()) || detailResponse.getDetail().getProductionDate().contains("1970年11月")) {
            carDetailValues[4] = "";
        } else {
            carDetailValues[4] = detailResponse.getDetail().getProductionDate(); // 出厂日期
        }
        carDetailValues[5] = detailResponse.getDetail().getEmission(); // 排放标准
        if (TextUtils.isEmpty(detailResponse.getDetail().getLicensedDate())
                || detailResponse.getDetail().getLicensedDate().contains("1970年11月")) {
            carDetailValues[6] = "";
        } else {
            carDetailValues[6] = detailResponse.getDetail().getLicensedDate(); // 登记日期
        }
        if (TextUtils.isEmpty(detailResponse.getDetail().getFuelType())) {
            carDetailValues[7] = "";
        } else {
            carDetailValues[7] = detailResponse.getDetail().getFuelType(); // 燃料类型
        }
        if (TextUtils.isEmpty(detailResponse.getDetail().getIsImport())) {
            carDetailValues[8] = "";
        } else {
            carDetailValues[8] = detailResponse.getDetail().getIsImport(); // 进口国产
        }

        // Any slot still null or empty is replaced with "--", so every cell of the attribute grid
        // shows some text.
        for (int i = 0; i < carDetailValues.length; i++) {
            if (TextUtils.isEmpty(carDetailValues[i])) {
                carDetailValues[i] = "--";
            }
        }


        contactValues[0] = detailResponse.getDetail().getPhone();
        // Must run after both value arrays are filled, because it copies them into the adapter
        // rows.
        setupDetailLists();

        // Without pictures the info block gets fixed margins to sit below the title bar, the title
        // gets a solid background, and the banner frame is hidden; the scroll fade in
        // onScrollChanged2 then changes nothing.
        if (detailResponse.getDetail().getPicCarSourceList() == null || detailResponse.getDetail().getPicCarSourceList().size() == 0) {
            LinearLayout.LayoutParams carInfoLayoutParams = (LinearLayout.LayoutParams) carInfoLayout.getLayoutParams();
            carInfoLayoutParams.leftMargin = SizeUtils.dp2px(15.0F);
            carInfoLayoutParams.topMargin = SizeUtils.dp2px(48.0F);
            carInfoLayout.setLayoutParams(carInfoLayoutParams);
            layoutTitle.setBackgroundColor(Color.parseColor("#3F80E2"));
            carDetailTopFrameLayout.setVisibility(View.GONE);
        } else {
            carDetailTopFrameLayout.setVisibility(View.VISIBLE);
            initBanner();
        }

        authCarCheckResult.setCheckResults(detailResponse.getDetail().getResultDetail(), carResourceType);

        // The appraiser, recheck and success time values are passed to the configuration view
        // keyed by these fixed names.
        HashMap<String, String> map = new HashMap<>();
        map.put("appraiser", detailResponse.getDetail().getAppraiser());
        map.put("recheck", detailResponse.getDetail().getRecheck());
        map.put("successTime", detailResponse.getDetail().getSuccessTime());
        realCarConfigurationView.setData(this,detailResponse.getDetail().getCarConfig(), map);
    }

    /**
     * Banner height minus title bar height, measured once in setupLayout's layout listener; it
     * stays 0 until that listener runs.
     */
    private float bannerScrollRange;

    @Override
    public void onScrollChanged2(CutomNestedScrollView scrollView, int x, int y, int oldx, int oldy) {
        // Maps the scroll offset to title opacity: with a range of 400 px, y = 200 gives ratio 0.5
        // and alpha 127, and y = 400 gives full opacity; offsets beyond the range leave the last
        // colour in place.
        if (y <= bannerScrollRange) {
            float ratio = (float) y / bannerScrollRange;
            float alpha = ratio * 255;
            if (detailResponse.getDetail().getPicCarSourceList() != null
                    && detailResponse.getDetail().getPicCarSourceList().size() != 0) {
                layoutTitle.setBackgroundColor(Color.argb((int) alpha, 0x3F, 0x80, 0xE2));
            }
        }
    }

    /**
     * 初始化banner
     */
    private void initBanner() {
        // Copies each picture's URL and description into parallel lists, so banner page i shows
        // urls.get(i) with title.get(i).
        List<CarResouceDetailResponse.DetailBean.PicCarSourceListBean> picCarSourceListBeans = new ArrayList<>();
        picCarSourceListBeans.addAll(detailResponse.getDetail().getPicCarSourceList());
        List<String> urls = new ArrayList<>();
        List<String> title = new ArrayList<>();
        int length = picCarSourceListBeans.size();
        for (int i = 0; i < length; i++) {
            urls.add(picCarSourceListBeans.get(i).getImgUrl());
            title.add(picCarSourceListBeans.get(i).getDescription());
        }
        // imageUrls is appended to rather than replaced, and the share action later uses its first
        // entry as the share image.
        imageUrls.addAll(urls);

        banner.setImageLoader(new BannerImageLoader());
        banner.setBannerStyle(3);
        banner.setImages(imageUrls);
        banner.setBannerTitles(title);
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int i) {
                // Builds the picture list for the image viewer from every banner URL and passes
                // the tapped index so the viewer opens on that picture.
                ArrayList<BuyCarDetailPicModel> picModels = new ArrayList<>();
                Intent intent = new Intent(getApplicationContext(), BuyCarDatailImageActivity.class);
                BuyCarDetailPicModel model = null;
                for (String carImageUrl : urls) {
                    model = new BuyCarDetailPicModel();
                    model.setPic(carImageUrl);
                    picModels.add(model);
                }
                intent.putExtra("get_buycar_detail_imageList", picModels);
                intent.putExtra("get_buycar_detail_imageSelect", i);
                View view = banner.getChildAt(i);
                // Shared element transition names are only set on API 21 and above, where
                // View.setTransitionName exists.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    if (view != null)
                        view.setTransitionName("transition_img");
                    banner.setTransitionName("jzg_dealer");
                }
                startActivity(intent);
            }
        });
        banner.start();
    }

    /**
     * Formats num with exactly scale decimal places using a zero-padded DecimalFormat pattern:
     * scale 0 gives pattern "0" and 2.6 becomes "3", scale 2 gives "0.00" and 12.5 becomes
     * "12.50"; a negative scale throws.
     */
    public static String formatDecimal(double num, int scale) {
        if (scale < 0) {
            throw new IllegalArgumentException(
                    "The   scale   must   be   a   positive   integer   or   zero");
        }

        DecimalFormat formatter;
        if (scale == 0) {
            formatter = new DecimalFormat("0");
        } else {
            String s = "0.";
            for (int i = 0; i < scale; i++) {
                s += "0";
            }
            formatter = new DecimalFormat(s);

        }
        return formatter.format(num);
    }


    // 设置车详情和车商信息
    private void setupDetailLists() {
        // Rows are appended to carDetailItems in label order; the grid shows the value in text_top
        // and the label in text_bottom because of how title and value are assigned here.
        for (int i = 0; i < carDetailValues.length; i++) {
            DetailItem item = new DetailItem();
            item.setTitle(carDetailValues[i]);
            item.setValue(CAR_ATTR_LABELS[i]);
            carDetailItems.add(item);
        }

        carDetailsRecyclerView.setAdapter(new CommonAdapter<DetailItem>(this, R.layout.list_item_car_details_presentation, carDetailItems) {
            @Override
            public void convert(ViewHolder holder, DetailItem detailItem) {
                holder.setText(R.id.text_top, detailItem.getTitle() + "");
                holder.setText(R.id.text_bottom, detailItem.getValue() + "");
            }
        });

        // A dealer row is only added when its contact value is not null or empty, so phoneItems
        // can end up empty.
        for (int i = 0; i < DEALER_LABELS.length; i++) {
            DetailItem item = new DetailItem();
            item.setTitle(DEALER_LABELS[i]);
            item.setValue(contactValues[i]);
            if (!TextUtils.isEmpty(contactValues[i])) {
                phoneItems.add(item);
            }
        }

        // The binder reads the phone number and user name from detailResponse instead of from the
        // row, so each row shows the current response's dealer data.
        phoneAdapter = new CommonAdapter<DetailItem>(this, R.layout.authentication_car_phone_item, phoneItems) {
            @Override
            public void convert(ViewHolder holder, DetailItem phoneItem) {
                holder.setText(R.id.text_title_left, phoneItem.getTitle() + "");
                String phone = detailResponse.getDetail().getPhone();
                holder.setText(R.id.txt_username, detailResponse.getDetail().getUserName());

                //invokingFlag 为 2 或 3 时隐藏联系按钮
                if (invokingFlag == 2 || invokingFlag == 3) {
                    holder.setVisible(R.id.arrow_icon, false);
                } else {
                    holder.setVisible(R.id.arrow_icon, true);
                }
                // With no phone the right text and the contact label are cleared, leaving an empty
                // tap target.
                if (!TextUtils.isEmpty(phone)) {
                    holder.setText(R.id.text_title_right, phone);
                    holder.setText(R.id.arrow_icon, "联系车商 >");
                } else {
                    holder.setText(R.id.text_title_right, "");
                    holder.setText(R.id.arrow_icon, "");
                }

                // The divider is only turned on when more than one dealer row exists; with the
                // single label defined above that never happens.
                if (phoneItems.size() > 1) {
                    holder.setVisible(R.id.bottom_line, true);
                }
                // Opens the dialer with the dealer number prefilled instead of placing the call,
                // using request code 102.
                holder.setOnClickListener(R.id.arrow_icon, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + detailResponse.getDetail().getPhone()));
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivityForResult(intent, 102);
                    }
                });
            }
        };
        detailsRecyclerView.setAdapter(phoneAdapter);

    }

    /**
     * Bound to the same view as onViewClicked's title_left case, which sets the result; this
     * method closes the page.
     */
    @OnClick(R.id.title_left)
    public void finished(View view) {
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    //控件初始化
    private void setupLayout() {
        // The title bar starts fully transparent so the banner shows through until the page
        // scrolls.
        layoutTitle.setBackgroundColor(Color.argb(0, 0xfd, 0x91, 0x5b));

        //详情控件，车详细配置参数
        carDetailsRecyclerView.setNestedScrollingEnabled(false);
        // Three columns, so the nine attribute cells form three rows.
        carDetailsRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));

        //车商联系控件
        LinearLayoutManager llm = new LinearLayoutManager(this);

        llm.setSmoothScrollbarEnabled(true);
        detailsRecyclerView.setLayoutManager(llm);
        // Nested scrolling is turned off on both lists so they scroll with the outer scroll view
        // instead of on their own.
        detailsRecyclerView.setNestedScrollingEnabled(false);

        banner.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override public void onGlobalLayout() {
                // The listener removes itself so the range is measured once, and the scroll
                // listener is registered only after that, when bannerScrollRange is known.
                banner.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                bannerScrollRange = banner.getHeight() - layoutTitle.getHeight();
                int bannerWidth = banner.getWidth();
                nestedScrollView.setScrollViewListener(AuthenticationCarResourceDetailActivity.this);
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back key press, not auto-repeats, sets RESULT_OK with an empty intent
        // before the default back handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            Intent intent = new Intent();
            setResult(RESULT_OK, intent);
        }
        return super.onKeyDown(keyCode, event);
    }

    @OnClick({R.id.title_right,R.id.title_left})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_left:
                Intent intent = new Intent();
                setResult(RESULT_OK, intent);
                break;
            case R.id.title_right:
                if (detailResponse == null) {
                    return;
                }
                ShareModel shareModel = new ShareModel();

                // The second setShareText call replaces this text, so the shared text is the car's
                // full style name.
                shareModel.setShareText("我看见一辆安驰认证车源非常靠谱，分享给你");
                shareModel.setShareText(detailResponse.getDetail().getStyleFullName());
                // Every "detail" in the share URL becomes "detailAndroid", and a "type=personal"
                // parameter is appended.
                shareModel.setShareUrl(detailResponse.getDetail().getShareUrl().replace("detail", "detailAndroid") + "&type=personal");
                shareModel.setShareTitle(detailResponse.getDetail().getStyleFullName());

                // Uses the first banner image, or a fixed logo image when the response had no
                // pictures.
                String shareCarImage = (imageUrls == null || imageUrls.isEmpty()) ? "http://res.carvalue.example/ptv/5.0/images/logo.png" : imageUrls.get(0);
                UMImage image = new UMImage(this, shareCarImage);
                shareModel.setUMImage(image);
                new ShareHelper(this).share(shareModel);
                break;
        }

    }
}
