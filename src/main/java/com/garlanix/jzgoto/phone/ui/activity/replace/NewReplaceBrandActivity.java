/*
 * Lets the user pick up to five car makes and returns them to the caller. The caller's current
 * selection and its level and price indexes arrive in the intent; the indexes pick filter values
 * from BuyCarFilterOptions for a signed brand query. That query's result fills a hot-brand grid
 * and a grouped full list. Taps from the grid, the list and the selected-brand circles all go
 * through toggleBrand, which keeps selectedBrands, the circle row and the confirm button in step.
 * Confirming returns the list under "get_choose_brand_key" with result code 4098; backing out
 * returns no data.
 */
package com.garlanix.jzgoto.phone.ui.activity.replace;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garlanix.jzgoto.phone.R;
import com.garlanix.jzgoto.phone.base.BaseMvpActivity;
import com.garlanix.jzgoto.phone.global.BuyCarFilterOptions;
import com.garlanix.jzgoto.phone.model.choosestyle.ChooseStyleMakeModel;
import com.garlanix.jzgoto.phone.model.replace.NewReplaceBrandResult;
import com.garlanix.jzgoto.phone.presenter.NewReplaceBrandPresenter;
import com.garlanix.jzgoto.phone.utils.AnalyticsUtils;
import com.garlanix.jzgoto.phone.utils.ClickUtils;
import com.garlanix.jzgoto.phone.utils.DialogUtils;
import com.garlanix.jzgoto.phone.utils.ImageLoaderHelper;
import com.garlanix.jzgoto.phone.utils.ScreenUtils;
import com.garlanix.jzgoto.phone.utils.SignUtils;
import com.garlanix.jzgoto.phone.view.ReplaceBrandView;
import com.garlanix.jzgoto.phone.widget.replacecar.CircularImageView;
import com.garlanix.jzgoto.phone.widget.replacecar.NewReplaceBrandGridView;
import com.garlanix.jzgoto.phone.widget.replacecar.NewReplaceBrandListView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NewReplaceBrandActivity
        extends BaseMvpActivity<ReplaceBrandView, NewReplaceBrandPresenter>
        implements ReplaceBrandView {
    private NewReplaceBrandGridView brandGridView;
    private NewReplaceBrandListView brandListView;
    /**
     * Row of selected-brand circles. Its child views are kept in the same order as selectedBrands,
     * so a removal can use the same index in both.
     */
    private LinearLayout selectedContainer;
    /**
     * Inactive until at least one brand is selected; its label shows the count out of five.
     */
    private TextView confirmButton;
    private AnimationSet showAnim;
    private AnimationSet hideAnim;



    /**
     * Working selection, seeded from the caller's list; it holds at most five entries, matched by
     * make id.
     */
    private List<ChooseStyleMakeModel> selectedBrands = new ArrayList<>();

    /**
     * Indexes into the BuyCarFilterOptions level and price arrays; both default to 0 when the
     * intent lacks them.
     */
    private int levelIndex = 0;
    private int priceIndex = 0;

    @Override
    protected void initViews() {
        // setupViews reads the intent extras, so it must run before buildParams uses the indexes.
        setupViews();
        presenter.loadNewReplaceBrand(buildParams());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_new_replace_brand_layout;
    }

    @Override
    protected NewReplaceBrandPresenter createPresenter() {
        return new NewReplaceBrandPresenter(this);
    }


    /**
     * Fills both brand views. If a selection was passed in, it then rebuilds that selection's
     * circles, marks the items selected in both views and enables the confirm button; with no
     * prior selection the button stays as the layout defines it.
     */
    @Override
    public void showReplaceBrands(NewReplaceBrandResult data) {
        brandGridView.setGridBrandData(data.getHotMakeList());
        brandListView.setListBrandData(data.getMakeGroupList());
        if (selectedBrands.size() > 0) {
            for(int i=0; i<selectedBrands.size(); i++){
                addBrandCircle(selectedBrands.get(i));
            }
            selectedContainer.setVisibility(View.VISIBLE);

            brandGridView.setGridItemSelect(selectedBrands);
            brandListView.setListViewItemSelect(selectedBrands);

            confirmButton.setClickable(true);
            confirmButton.setOnClickListener(clickListener);
            confirmButton.setTextColor(getResources().getColor(R.color.white));
            confirmButton.setBackgroundColor(getResources().getColor(R.color.replace_grid_select));
            confirmButton.setText("确定(" + selectedBrands.size() + "/5)");

        }

    }

    /**
     * Shows the grid's network error state; a retry from the grid reloads through onRetry.
     */
    @Override
    public void hideProgress() {
        brandGridView.showNetError();
    }

    private void readIntentExtras(){
        List<ChooseStyleMakeModel> lists = (List<ChooseStyleMakeModel>) getIntent().getSerializableExtra("get_choose_brand_key");
        levelIndex = getIntent().getIntExtra("get_replace_level_index", 0);
        priceIndex = getIntent().getIntExtra("get_replace_price_index", 0);
        if(lists != null)
            selectedBrands.addAll(lists);
    }

    /**
     * Shows the loading dialog, then builds the query. The sign is computed over a map without
     * "sign", and the returned copy adds it. An index outside the BuyCarFilterOptions arrays
     * throws here.
     */
    private Map<String, Object> buildParams() {
        DialogUtils.showLoading(this);
        Map<String, Object> par = new HashMap<String, Object>();
        par.put("op", "makeData");
        par.put("modelLevelId", BuyCarFilterOptions.levelIds[levelIndex]);
        par.put("MinMsrp", BuyCarFilterOptions.priceMinWan[priceIndex]);
        par.put("MaxMsrp", BuyCarFilterOptions.priceMaxWan[priceIndex]);
        Map<String, Object> childPar = new HashMap<String, Object>();
        childPar.put("op", "makeData");
        childPar.put("modelLevelId", BuyCarFilterOptions.levelIds[levelIndex]);
        childPar.put("MinMsrp", BuyCarFilterOptions.priceMinWan[priceIndex]);
        childPar.put("MaxMsrp", BuyCarFilterOptions.priceMaxWan[priceIndex]);
        childPar.put("sign", SignUtils.sign(par));
        return childPar;
    }

    private void setupViews() {
        readIntentExtras();
        initTitleBar();
        showAnim = (AnimationSet) AnimationUtils.loadAnimation(this, R.anim.choose_carmake_popout);
        hideAnim = (AnimationSet) AnimationUtils.loadAnimation(this, R.anim.choose_carmake_popin);
        brandGridView = (NewReplaceBrandGridView) findViewById(R.id.replace_brand_gridView);
        brandListView = (NewReplaceBrandListView) findViewById(R.id.replace_brand_listView);
        selectedContainer = (LinearLayout) findViewById(R.id.replace_brand_container);
        confirmButton = (TextView) findViewById(R.id.replace_brand_number);

        brandGridView.setCallBack(gridCallback);
        brandListView.setCallBack(listCallback);
    }

    /**
     * Animates in only when the list is not already visible, so repeated taps neither replay the
     * animation nor log the event twice.
     */
    private void showBrandList() {
        if (brandListView.getVisibility() != View.VISIBLE) {
            brandListView.startAnimation(showAnim);
            brandListView.setVisibility(View.VISIBLE);
            AnalyticsUtils.onEvent(NewReplaceBrandActivity.this, "V511_NewReplace_ChooseBrand_All_Button");
        }
    }

    /**
     * Animates unconditionally; callers check visibility first.
     */
    private void hideBrandList() {
        brandListView.startAnimation(hideAnim);
        brandListView.setVisibility(View.GONE);
    }

    private void initTitleBar() {
        ((TextView) findViewById(R.id.view_title_textView)).setText("添加品牌");
        findViewById(R.id.view_title_return_textView).setOnClickListener(clickListener);
        findViewById(R.id.view_title_right_textView).setVisibility(View.GONE);
    }


    /**
     * Ignores clicks that ClickUtils.canClick() rejects. The title's return button first closes
     * the full list if it is open; otherwise it finishes without a result.
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if(!ClickUtils.canClick()){
                return;
            }
            int i = v.getId();
            switch (i){
                case R.id.view_title_return_textView:
                    if (brandListView.getVisibility() == View.VISIBLE) {
                        hideBrandList();
                    } else {
                        NewReplaceBrandActivity.this.finish();
                    }
                    break;
                case R.id.replace_brand_number:
                    confirmSelection();
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Each circle is one fifth of the screen width, so five fit across; on a 1080-pixel-wide
     * screen each is 216 pixels. Tapping either the logo or the delete icon calls toggleBrand with
     * the same brand, which removes it because it is already selected.
     */
    public void addBrandCircle(ChooseStyleMakeModel data){
        int deviceWidth = ScreenUtils.getScreenWidth(this);
        int margin = deviceWidth / 5;
        View itemView = LayoutInflater.from(NewReplaceBrandActivity.this).inflate(R.layout.view_replace_brand_circle_layout, null);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(margin, LinearLayout.LayoutParams.WRAP_CONTENT);
        itemView.setLayoutParams(params);
        selectedContainer.addView(itemView);
        //Brand image
        CircularImageView imageView = (CircularImageView)itemView.findViewById(R.id.replace_brand_image);
        //Circular view
        CircularImageView imageBack = (CircularImageView)itemView.findViewById(R.id.replace_brand_imageback);
        imageBack.setImageResource(R.mipmap.brand_list_normal);
        //Set brand logo image
        ImageLoaderHelper.getInstance().displayWithPlaceholder(imageView, data.getMakeLogo(), R.drawable.jingzhengu_moren);
        ImageView deleteButton = (ImageView)itemView.findViewById(R.id.replace_brand_del);
        deleteButton.setVisibility(View.VISIBLE);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleBrand(data);
            }
        });

        deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleBrand(data);
            }
        });
    }

    private NewReplaceBrandGridView.BrandCallback gridCallback = new NewReplaceBrandGridView.BrandCallback() {
        @Override
        public void onRetry() {
            presenter.loadNewReplaceBrand(buildParams());
        }

        @Override
        public void onBrandSelected(ChooseStyleMakeModel data) {
                NewReplaceBrandActivity.this.toggleBrand(data);
        }

        @Override
        public void onAllBrandsClick() {
            NewReplaceBrandActivity.this.showBrandList();
        }
    };

    private NewReplaceBrandListView.OnBrandSelectListener listCallback = new NewReplaceBrandListView.OnBrandSelectListener() {
        @Override
        public void onBrandSelected(final ChooseStyleMakeModel data) {
                NewReplaceBrandActivity.this.toggleBrand(data);
        }
    };

    /**
     * Blocks a sixth brand with a toast but still lets a selected brand be removed. Presence is
     * decided by make id, not by the isSelect flag. A match removes both the entry and the circle
     * at the same index; otherwise the brand is appended with a new circle. Both brand views are
     * then refreshed, and the confirm button is enabled or disabled and relabelled with the new
     * count; emptying the selection also shows a toast.
     */
    private void toggleBrand(ChooseStyleMakeModel data) {
        if(selectedBrands.size() == 5 && !data.isSelect()){
            DialogUtils.showToast(NewReplaceBrandActivity.this, "最多只能选择5个品牌");
        }else{
            int brandPosition = -1;
            // The loop has no break, so if an id appeared twice the last match would win.
            for (int i = 0; i < selectedBrands.size(); i++) {
                if (data.getMakeId().equals(selectedBrands.get(i).getMakeId())) {
                    brandPosition = i;
                }
            }

            if (brandPosition == -1) {
                data.setSelect(true);
                selectedBrands.add(data);
                //add brand icon
                addBrandCircle(data);
            } else {
                data.setSelect(false);
                selectedBrands.remove(brandPosition);
                //remove brand icon
                selectedContainer.removeViewAt(brandPosition);
            }

            //notify the grid and list view
            brandGridView.setGridViewNotifyData(data);

            brandListView.setListViewNotifyData(data);
            if (selectedBrands.size() > 0) {
                selectedContainer.setVisibility(View.VISIBLE);
                confirmButton.setClickable(true);
                confirmButton.setOnClickListener(clickListener);
                confirmButton.setTextColor(getResources().getColor(R.color.white));
                confirmButton.setBackgroundColor(getResources().getColor(R.color.replace_grid_select));
            } else {
                selectedContainer.setVisibility(View.GONE);
                confirmButton.setClickable(false);
                confirmButton.setTextColor(getResources().getColor(R.color.net_error_text_color));
                confirmButton.setBackgroundColor(getResources().getColor(R.color.replace_grid_normal));
                DialogUtils.showToast(NewReplaceBrandActivity.this, "至少选择一个品牌");
            }
            confirmButton.setText("确定(" + selectedBrands.size() + "/5)");
        }
    }

    /**
     * Sends the selection back with 4098 as the result code; the caller dispatches on its request
     * code, which is also 4098.
     */
    private void confirmSelection(){
        AnalyticsUtils.onEvent(NewReplaceBrandActivity.this, "V511_NewReplace_ChooseBrand_Confirm_Button");
        Intent intent = new Intent();
        intent.putExtra("get_choose_brand_key",(Serializable)selectedBrands);
        NewReplaceBrandActivity.this.setResult(4098, intent);
        NewReplaceBrandActivity.this.finish();
    }
    /**
     * Mirrors the title's return button: it first collapses the full list, then finishes.
     * Finishing here sets no result, so the caller gets null data and keeps its earlier brands.
     */
    @Override
    public void onBackPressed() {
        if (brandListView.getVisibility() == View.VISIBLE) {
            hideBrandList();
        } else {
            NewReplaceBrandActivity.this.finish();
        }
    }

}
