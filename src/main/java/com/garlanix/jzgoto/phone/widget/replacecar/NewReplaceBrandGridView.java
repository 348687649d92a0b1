/*
 * Shows up to twenty car brands in a grid inside a scroll view, along with an all-brands button, a
 * no-data text and a network error view. Each grid cell shows the brand name, a logo loaded
 * through ImageLoader and a marker when the brand is selected. The host passes data in through
 * setGridBrandData, and selection changes through setGridItemSelect and setGridViewNotifyData. All
 * three update the shared brandList that the private adapter reads. Taps go back out through
 * BrandCallback: a grid tap, the all-brands button and the error view's reload each call one of
 * its methods, so setCallBack has to be called before the user can tap.
 */
package com.garlanix.jzgoto.phone.widget.replacecar;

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
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.garlanix.jzgoto.phone.widget.error.NetErrorView;

import java.util.ArrayList;
import java.util.List;

public class NewReplaceBrandGridView extends LinearLayout {
    private ScrollView normalView;
    private TextView noDataView, allButton;
    private BuyCarGridViewInScroll gridView;
    private NetErrorView netErrorView;
    private BrandCallback callback;
    private BrandAdapter adapter;
    private List<ChooseStyleMakeModel> brandList = new ArrayList<>();
    /**
     * Failed loads show the placeholder drawable; successful images are cached both in memory and
     * on disk, so recycled cells reload the same logo quickly.
     */
    private DisplayImageOptions imageOptions = new DisplayImageOptions.Builder().showImageOnFail(R.drawable.jingzhengu_moren).cacheInMemory(true).cacheOnDisk(true).build();

    public NewReplaceBrandGridView(Context context) {
        super(context);
        initViews(context);
    }

    public NewReplaceBrandGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public NewReplaceBrandGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    private void initViews(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_replace_brand_gridview_layout, null);

        gridView = (BuyCarGridViewInScroll) view.findViewById(R.id.replace_brand_gridView);
        allButton = (TextView) view.findViewById(R.id.replace_brand_all);
        noDataView = (TextView) view.findViewById(R.id.replace_brand_nodata);
        netErrorView = (NetErrorView) view.findViewById(R.id.replace_brand_netError);
        normalView = (ScrollView) view.findViewById(R.id.replace_brand_normalView);

        // Sets the error view's type and text once; whether it is shown is decided later by
        // showNetError and setGridBrandData.
        netErrorView.showEmptyView(NetErrorView.EmptyViewType.NetError, "");
        netErrorView.setmReLoadDataCallBack(new NetErrorView.ReloadCallback() {
            @Override
            public void onReload() {
                // The callback is read at tap time, so it only has to be set before the user
                // presses reload.
                callback.onRetry();
            }
        });

        gridView.setOnItemClickListener(itemClickListener);
        allButton.setOnClickListener(clickListener);

        // Needed because inflating with a null root dropped the root's layout attributes; this
        // makes the inflated view fill this layout in both directions.
        view.setLayoutParams(new LinearLayout.LayoutParams(
                LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));
        addView(view);
    }

    /**
     * Hides both the grid and the no-data text; the next setGridBrandData call hides the error
     * view again.
     */
    public void showNetError() {
        normalView.setVisibility(GONE);
        noDataView.setVisibility(GONE);
        netErrorView.setVisibility(VISIBLE);
    }

    public void setCallBack(BrandCallback callback) {
        this.callback = callback;
    }

    /**
     * Keeps only the first 20 models: 35 models give 20 cells and 8 give all 8. An empty list
     * leaves brandList as it was and shows the no-data text over the scroll view. The adapter is
     * created on the first non-empty call, and later calls just notify it.
     */
    public void setGridBrandData(List<ChooseStyleMakeModel> models) {
        if (models.size() > 0) {
            brandList.clear();
            if (models.size() > 20) {
                for (int i = 0; i < 20; i++) {
                    brandList.add(models.get(i));
                }
            } else {
                brandList.addAll(models);
            }
            if (adapter == null) {
                adapter = new BrandAdapter();
                gridView.setAdapter(adapter);
            } else {
                adapter.notifyDataSetChanged();
            }
            normalView.setVisibility(VISIBLE);
            noDataView.setVisibility(GONE);
        } else {
            normalView.setVisibility(VISIBLE);
            noDataView.setVisibility(VISIBLE);
        }

        netErrorView.setVisibility(View.GONE);
    }


    /**
     * Only sets matching brands to selected and never clears the others, so earlier selections
     * stay marked. The adapter is null until grid data has arrived, hence the check.
     */
    public void setGridItemSelect(List<ChooseStyleMakeModel> models) {
        for (int j = 0; j < models.size(); j++) {
            ChooseStyleMakeModel choose = models.get(j);
            for (int i = 0; i < brandList.size(); i++) {
                if (choose.getMakeId().equals(brandList.get(i).getMakeId())) {
                    brandList.get(i).setSelect(true);
                }
            }
        }
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }


    /**
     * Copies the flag from choose, so it can both select and deselect. brandList is only filled
     * where the adapter is created, so a non-empty list means the adapter exists.
     */
    public void setGridViewNotifyData(ChooseStyleMakeModel choose) {
        for (int i = 0; i < brandList.size(); i++) {
            if (choose.getMakeId().equals(brandList.get(i).getMakeId())) {
                brandList.get(i).setSelect(choose.isSelect());
            }
        }
        if (brandList.size() > 0) {
            adapter.notifyDataSetChanged();
        }
    }

    private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position,
                                long id) {
            // The position indexes brandList directly, which matches the adapter because getItem
            // reads the same list.
            callback.onBrandSelected(brandList.get(position));
        }
    };
    private View.OnClickListener clickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // The listener is only attached to allButton, so this check always matches today.
            if (v.getId() == R.id.replace_brand_all) {
                callback.onAllBrandsClick();
            }
        }
    };

    public interface BrandCallback {
        void onAllBrandsClick();

        void onBrandSelected(ChooseStyleMakeModel brand);

        void onRetry();
    }

    /**
     * Reads brandList live, so any change to the list must be followed by notifyDataSetChanged to
     * reach the grid.
     */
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
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // Views are recycled, so every field below is reset on each bind. In particular, the
            // selection marker is set both ways, so a reused cell does not keep the previous
            // brand's state.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = LayoutInflater.from(getContext()).inflate(R.layout.view_replace_brand_circle_layout, null);
                holder.imageBack = (CircularImageView) convertView.findViewById(R.id.replace_brand_imageback);
                holder.image = (CircularImageView) convertView.findViewById(R.id.replace_brand_image);
                holder.imageSelect = (CircularImageView) convertView.findViewById(R.id.replace_brand_image_select);
                holder.name = (TextView) convertView.findViewById(R.id.replace_brand_name);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            ChooseStyleMakeModel brand = brandList.get(position);

            holder.name.setVisibility(View.VISIBLE);
            holder.name.setText(brand.getMakeName());
            holder.imageSelect.setVisibility(brand.isSelect() ? VISIBLE : GONE);
            holder.imageBack.setImageResource(R.mipmap.brand_list_normal);
            ImageLoader.getInstance().displayImage(brand.getMakeLogo(), holder.image, imageOptions);
            return convertView;
        }


        /**
         * Caches the cell's child views in its tag so rebinding skips findViewById.
         */
        class ViewHolder {
            CircularImageView imageBack;
            CircularImageView image;
            CircularImageView imageSelect;
            TextView name;
        }
    }
}
