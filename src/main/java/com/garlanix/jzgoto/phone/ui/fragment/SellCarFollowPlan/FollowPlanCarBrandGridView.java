/*
 * A compound view that shows car makes in a grid inside a scroll view, with a no-data label, a
 * network-error view and more-brands rows, and reports taps to a BrandGridListener. The owner sets
 * the listener and then feeds lists through setGridBrandData, which copies them into brandList,
 * the list the adapter draws from. Selection marks are flags on the model objects:
 * setGridItemSelect and setGridViewNotifyData set them, and getView reads them. The network-error
 * view starts visible and is hidden by any setGridBrandData call. The listener must be set before
 * any tap, reload or more click, since all three call it without a null check.
 */
package com.garlanix.jzgoto.phone.ui.fragment.SellCarFollowPlan;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.garlanix.jzgoto.phone.R;
import com.garlanix.jzgoto.phone.model.choosestyle.ChooseStyleMakeModel;
import com.garlanix.jzgoto.phone.widget.BuyCarGridViewInScroll;
import com.garlanix.jzgoto.phone.widget.error.NetErrorView;
import com.garlanix.jzgoto.phone.widget.replacecar.CircularImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class FollowPlanCarBrandGridView extends LinearLayout {

    private BrandGridListener callBack;
    /**
     * Holds references to the caller's model objects, so flag changes made here also show in the
     * fragment's lists.
     */
    private List<ChooseStyleMakeModel> brandList = new ArrayList<>();
    private BuyCarGridViewInScroll gridView;
    private BrandAdapter adapter;
    private TextView noDataView;
    private NetErrorView netErrorView;
    private LinearLayout moreLayout, moreBrandLayout;
    /**
     * Hides both more rows before the owner swaps in the full list. setLoadMoreShow changes only
     * moreLayout, so moreBrandLayout stays hidden afterwards.
     */
    private View.OnClickListener moreClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            moreBrandLayout.setVisibility(View.GONE);
            moreLayout.setVisibility(View.GONE);
            callBack.onShowAllBrands();
        }
    };

    private ScrollView scrollView;
    private DisplayImageOptions imageOptions;

    public FollowPlanCarBrandGridView(Context context) {
        super(context);

        // Shows a fallback drawable when a logo fails to load and caches logos in memory and on
        // disk. All three constructors build the same options.
        DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder();
        builder.showImageOnFail(R.drawable.jingzhengu_moren);
        builder.cacheInMemory(true);
        builder.cacheOnDisk(true);
        imageOptions = builder.build();

        initView(context);
    }

    public FollowPlanCarBrandGridView(Context context, AttributeSet attrs) {
        super(context, attrs);

        DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder();
        builder.showImageOnFail(R.drawable.jingzhengu_moren);
        builder.cacheInMemory(true);
        builder.cacheOnDisk(true);
        imageOptions = builder.build();

        initView(context);
    }

    public FollowPlanCarBrandGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder();
        builder.showImageOnFail(R.drawable.jingzhengu_moren);
        builder.cacheInMemory(true);
        builder.cacheOnDisk(true);
        imageOptions = builder.build();

        initView(context);
    }

    private void initView(Context context) {

        // Inflated without a parent, so its size is set explicitly before it is added.
        View view = LayoutInflater.from(context).inflate(R.layout.view_follow_plan_car_brand_gridview_layout, null);

        gridView = view.findViewById(R.id.replace_brand_gridView);
        noDataView = view.findViewById(R.id.replace_brand_nodata);
        netErrorView = view.findViewById(R.id.replace_brand_netError);
        scrollView = view.findViewById(R.id.replace_brand_normalView);
        moreBrandLayout = view.findViewById(R.id.ll_more_brand);
        moreBrandLayout.setOnClickListener(moreClickListener);
        moreLayout = view.findViewById(R.id.ll_more);

        // Starts in the network-error state until data arrives.
        netErrorView.showEmptyView(NetErrorView.EmptyViewType.NetError, "");//初始网络错误view内容
        netErrorView.setmReLoadDataCallBack(new NetErrorView.ReloadCallback() {
            @Override
            public void onReload() {
                callBack.onRefresh();
            }
        });

        gridView.setOnItemClickListener(itemClickListener);

        // -1 is MATCH_PARENT for both width and height.
        view.setLayoutParams(new LayoutParams(-1, -1));
        this.addView(view);
    }

    public void setCallBack(BrandGridListener callBack) {
        this.callBack = callBack;
    }

    public void setGridBrandData(List<ChooseStyleMakeModel> brands) {
        // An empty list keeps the previous items in brandList and makes the no-data label visible.
        // In both branches the error view is hidden.
        if (brands.size() > 0) {
            brandList.clear();
            brandList.addAll(brands);
            // The adapter is created on the first non-empty list; later lists reuse it and only
            // trigger a redraw.
            if (adapter == null) {
                adapter = new BrandAdapter();
                gridView.setAdapter(adapter);
            } else {
                adapter.notifyDataSetChanged();
            }
            scrollView.setVisibility(View.VISIBLE);
            noDataView.setVisibility(View.GONE);
        } else {
            scrollView.setVisibility(View.VISIBLE);
            noDataView.setVisibility(View.VISIBLE);
        }
        netErrorView.setVisibility(View.GONE);
    }


    /**
     * Only ever sets flags true, never clears them. Matching is a nested loop on makeId; for
     * example, 2 picks against 15 items make 30 comparisons.
     */
    public void setGridItemSelect(List<ChooseStyleMakeModel> selectedBrands) {
        for (int i = 0; i < selectedBrands.size(); i++) {
            ChooseStyleMakeModel selectedBrand = selectedBrands.get(i);
            for (int j = 0; j < brandList.size(); j++) {
                if (selectedBrand.getMakeId().equals(brandList.get(j).getMakeId())) {
                    brandList.get(j).setSelect(true);
                }
            }
        }
        // The adapter stays null until the first non-empty list arrives.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    public void setGridViewNotifyData(ChooseStyleMakeModel brandSelectModel) {
        for (int i = 0; i < brandList.size(); i++) {
            // Copies the given model's flag onto every entry with the same makeId.
            if (brandSelectModel.getMakeId().equals(brandList.get(i).getMakeId())) {
                brandList.get(i).setSelect(brandSelectModel.isSelect());
            }
        }

        // A non-empty brandList means setGridBrandData has already created the adapter, so this
        // check also keeps adapter from being null.
        if (brandList.size() > 0) {
            adapter.notifyDataSetChanged();
        }
    }

    private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // position indexes brandList directly, because the adapter draws rows from it in
            // order.
            callBack.onBrandSelected(brandList.get(position));
        }
    };

    private class BrandAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return brandList.size();
        }

        @Override
        public Object getItem(int position) {
            return brandList.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The position doubles as the id, so ids change whenever the list changes.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            // Inflates and caches child views only for new rows; recycled rows reuse the holder
            // stored in the tag.
            if (convertView == null) {
                viewHolder = new ViewHolder();
                convertView = LayoutInflater.from(getContext()).inflate(R.layout.view_follow_plan_brand_circle_layout, null);
                viewHolder.backgroundImage = convertView.findViewById(R.id.replace_brand_imageback);
                viewHolder.logoImage = convertView.findViewById(R.id.replace_brand_image);
                viewHolder.selectImage = convertView.findViewById(R.id.replace_brand_image_select);
                viewHolder.nameView = convertView.findViewById(R.id.replace_brand_name);

                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }

            ChooseStyleMakeModel model = brandList.get(position);
            viewHolder.nameView.setVisibility(View.VISIBLE);
            viewHolder.nameView.setText(model.getMakeName());

            // Set in both directions because a recycled row may still show the previous item's
            // check mark.
            viewHolder.selectImage.setVisibility(model.isSelect() ? View.VISIBLE : View.GONE);

            viewHolder.backgroundImage.setImageResource(R.mipmap.brand_list_normal);
            // Loads the logo asynchronously with the shared options.
            ImageLoader.getInstance().displayImage(model.getMakeLogo(), viewHolder.logoImage, imageOptions);

            return convertView;
        }

        class ViewHolder {
            CircularImageView backgroundImage;
            CircularImageView logoImage;
            CircularImageView selectImage;
            TextView nameView;
        }
    }

    public interface BrandGridListener {
        void onRefresh();

        void onBrandSelected(ChooseStyleMakeModel brandSelectModel);

        void onShowAllBrands();
    }

    public void setLoadMoreShow(boolean isShow) {
        // Toggles only moreLayout; moreBrandLayout keeps whatever state the more click left it in.
        moreLayout.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }
}
