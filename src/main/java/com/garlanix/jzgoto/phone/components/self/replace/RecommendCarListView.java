/*
 * Shows a scrolling list of cars, each with an icon loaded from a URL, a name, a factory price and
 * a use cost, both prices followed by the 万 unit suffix. One inner adapter owns the item list;
 * setShowData, addShowData and clearAllShow change that list and then call notifyDataSetChanged so
 * the rows are rebuilt. Rows have no buttons. Item taps are turned into adapter indexes and
 * reported to the ItemCallBack given to setOnItemClickLis.
 */
package com.garlanix.jzgoto.phone.components.self.replace;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.garlanix.jzgoto.phone.R;
import com.garlanix.jzgoto.phone.components.self.discover.xlistview.XListView;
import com.garlanix.jzgoto.phone.tools.ShowDialogTool;
import com.lidroid.xutils.BitmapUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class RecommendCarListView extends XListView {
    private final MyListAdapter mDealerListAdapter = new MyListAdapter();
    private BitmapUtils mUtils;

    public RecommendCarListView(Context context, AttributeSet attrs) {
        super(context, attrs);

        initList();
    }

    public RecommendCarListView(Context context) {
        super(context);

        initList();
    }

    /**
     * Runs from both constructors; the transparent selector hides the default pressed highlight on
     * rows.
     */
    private void initList() {
        mUtils = new BitmapUtils(getContext());
        setAdapter(mDealerListAdapter);
        setSelector(android.R.color.transparent);
    }

    public static interface ItemCallBack {
        void onItemClick(int position, RecommedListModels models);

    }

    /**
     * Replaces any earlier item click listener; with a null callback, taps are ignored.
     */
    public void setOnItemClickLis(final ItemCallBack call) {
        final ItemCallBack callbacl = call;
        setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view,
                                    int position, long l) {
                // Position 0 is not reported and every other position is shifted down by one,
                // which treats the list as having exactly one row before the first item. Example:
                // a tap on position 1 reports index 0, the first car, and position 4 reports index
                // 3.
                if (position != 0) {
                    position = position - 1;
                    if (callbacl != null) {
                        callbacl.onItemClick(position,
                                (RecommedListModels) mDealerListAdapter
                                        .getItem(position));
                    }
                }
            }
        });
    }

    /**
     * Clears the adapter's list and copies the given elements into it; the caller's list is not
     * kept, so later changes to it are not shown.
     */
    public void setShowData(List<RecommedListModels> list) {
        mDealerListAdapter.setShowData(list);
        mDealerListAdapter.notifyDataSetChanged();
    }

    /**
     * Appends, for example a further page, without moving the indexes of existing items.
     */
    public void addShowData(List<RecommedListModels> list) {
        mDealerListAdapter.addShowData(list);
        mDealerListAdapter.notifyDataSetChanged();
    }

    public void clearAllShow() {
        mDealerListAdapter.clearShowData();
        mDealerListAdapter.notifyDataSetChanged();
    }

    public void nitifydataSetChanged() {
        mDealerListAdapter.notifyDataSetChanged();
    }

    /**
     * Counts items only, not the list's header or footer rows.
     */
    public int getShowSize() {
        return mDealerListAdapter.getCount();
    }

    /**
     * Takes an adapter index like the one passed to ItemCallBack, not a raw list position.
     */
    public RecommedListModels getItemObject(int position) {
        return (RecommedListModels) mDealerListAdapter.getItem(position);
    }


    /**
     * Data for one row; when the icon URL is null or empty, the row keeps the default image.
     */
    public static class RecommedListModels implements Serializable {
        private static final long serialVersionUID = 1L;
        private String mCarId;
        private String mCarIconFileUrl;
        private String mCarName;
        private String mCarManuFacturyPrince;
        private String mCarUseCostPrince;
        private Object mObject;

        public Object getmObject() {
            return mObject;
        }

        public void setmObject(Object mObject) {
            this.mObject = mObject;
        }

        public String getmCarId() {
            return mCarId;
        }

        public void setmCarId(String mCarId) {
            this.mCarId = mCarId;
        }

        public String getmCarIconFileUrl() {
            return mCarIconFileUrl;
        }

        public void setmCarIconFileUrl(String mCarIconFileUrl) {
            this.mCarIconFileUrl = mCarIconFileUrl;
        }

        public String getmCarName() {
            return mCarName;
        }

        public void setmCarName(String mCarName) {
            this.mCarName = mCarName;
        }

        public String getmCarManuFacturyPrince() {
            return mCarManuFacturyPrince;
        }

        public void setmCarManuFacturyPrince(String mCarManuFacturyPrince) {
            this.mCarManuFacturyPrince = mCarManuFacturyPrince;
        }

        public String getmCarUseCostPrince() {
            return mCarUseCostPrince;
        }

        public void setmCarUseCostPrince(String mCarUseCostPrince) {
            this.mCarUseCostPrince = mCarUseCostPrince;
        }

    }

    /**
     * Holds the only copy of the shown items; the outer view changes it and then calls
     * notifyDataSetChanged.
     */
    private class MyListAdapter extends BaseAdapter {
        private final List<RecommedListModels> mShowDataList = new ArrayList<RecommedListModels>();

        public List<RecommedListModels> getShowList() {
            return mShowDataList;
        }

        public void setShowData(List<RecommedListModels> list) {
            mShowDataList.clear();
            mShowDataList.addAll(list);
        }

        public void clearShowData() {
            mShowDataList.clear();
        }

        public void addShowData(List<RecommedListModels> list) {
            mShowDataList.addAll(list);
        }

        @Override
        public View getView(final int position, View convertView,
                            ViewGroup parent) {
            Handler hold = null;
            // Inflates a row and looks up its views once, then reuses the holder from the tag for
            // recycled rows, so each looked-up view is set again below and nothing from the
            // earlier item stays.
            if (convertView == null) {
                hold = new Handler();
                convertView = LayoutInflater.from(getContext()).inflate(
                        R.layout.item_recommend_car_list_view_layout, null);
                hold.mImgCarIcon = (ImageView) convertView
                        .findViewById(R.id.img_recommend_list_item_car_icon);
                hold.mTvCarName = (TextView) convertView
                        .findViewById(R.id.tv_recommend_list_item_car_name);
                hold.mTvCarManuFacturyPrince = (TextView) convertView
                        .findViewById(R.id.tv_recommend_list_item_factury_prince);
                hold.mTvCarUseCostPrince = (TextView) convertView
                        .findViewById(R.id.tv_recommend_list_item_use_cost);
                convertView.setTag(hold);

            } else {
                hold = (Handler) convertView.getTag();
            }

            RecommedListModels models = (RecommedListModels) getItem(position);
            final String uri = models.getmCarIconFileUrl();
            // The default image is set before any load, so a recycled row does not keep the
            // previous car's icon while the new one loads or when there is no URL.
            // TextUtils.isEmpty is true for both null and an empty string, so neither case starts
            // a load.
            hold.mImgCarIcon.setImageResource(R.drawable.def_img_2x);
            if (!TextUtils.isEmpty(uri)) {
                // ImageLoader.getInstance() is the library's single shared loader, and it has to
                // be set up with a configuration before displayImage is called.
                ImageLoader.getInstance().displayImage(uri, hold.mImgCarIcon);
            }

            hold.mTvCarName.setText(models.getmCarName());

            // The factory price string is shown as given, with only the suffix appended.
            hold.mTvCarManuFacturyPrince.setText(models.getmCarManuFacturyPrince() + "万");

            // Unlike the factory price, the use cost goes through
            // ShowDialogTool.getNumberFromDouble before the suffix is added.
            hold.mTvCarUseCostPrince.setText(ShowDialogTool.getNumberFromDouble(models.getmCarUseCostPrince()) + "万");

            return convertView;
        }

        /**
         * View holder stored in each row's tag so that findViewById runs only when a row is
         * inflated.
         */
        class Handler {
            ImageView mImgCarIcon;
            TextView mTvCarName;
            TextView mTvCarManuFacturyPrince;
            TextView mTvCarUseCostPrince;

            ImageView vImage;
            TextView vTitle;
            TextView vMileage;
            TextView vPrice;
            TextView vType;
            TextView vTime;
            TextView vDate;
        }

        @Override
        public long getItemId(int position) {
            // The id is the index itself, so ids follow positions and change when items are
            // inserted before a row.
            return position;
        }

        @Override
        public Object getItem(int position) {
            return mShowDataList.get(position);
        }

        @Override
        public int getCount() {
            return mShowDataList.size();
        }
    }
}
