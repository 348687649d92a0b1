/*
 * Shows a list of dealers on top of the pull-to-refresh XListView, each row with name, address,
 * phone and a check image. One adapter owns the row models, and the public setters replace, append
 * or clear them before calling notifyDataSetChanged so the list redraws. Tapping a row's click
 * area or its check image flips that model's mChecked flag in place, and any number of rows can be
 * checked at once. clearChecked, getCheckdId and getCheckdModelList reset or read those flags from
 * the same list. Item clicks reach an ItemCallBack with the adapter index and model.
 */
package com.garlanix.jzgoto.phone.components.self.replace;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garlanix.jzgoto.phone.R;
import com.garlanix.jzgoto.phone.components.self.discover.xlistview.XListView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class DealerShowListView extends XListView {

    /**
     * Created once with the view and attached in initList, so every data method below works on
     * this one adapter and its list.
     */
    private final MyListAdapter mDealerListAdapter = new MyListAdapter();

    public DealerShowListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initList();
    }

    public DealerShowListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initList();
    }

    public DealerShowListView(Context context) {
        super(context);
        initList();
    }

    /**
     * Called from each constructor so the adapter is attached however the view is created.
     */
    private void initList() {
        this.setAdapter(mDealerListAdapter);
        // A color drawable with alpha 0 is fully transparent, so the list's default pressed and
        // selected highlight does not show.
        this.setSelector(new ColorDrawable(0x00000000)); // 选中项背景
    }

    /**
     * The callback may be null; then item clicks are ignored. The list position counts the header
     * row, so it is taken off before the position is passed to the adapter.
     */
    public void setOnItemClickLis(final ItemCallBack callbacl) {
        this.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                int index = position - getHeaderViewsCount();
                if (callbacl != null) {
                    callbacl.onItemClick(index, (DealerShowListModels)mDealerListAdapter.getItem(index));
                }
            }
        });
    }

    public void setToUpRefresh(boolean refresh) {
        this.setPullRefreshEnable(refresh);
    }

    public void setToLoadMore(boolean loadMore) {
        this.setPullLoadEnable(loadMore);
    }

    public void setRefreshAndLoadMoreListener(IXListViewListener l) {
        this.setXListViewListener(l);
    }

    /**
     * Replaces the whole list: the adapter clears its own list and copies the given models into
     * it. Later changes to the caller's list do not show until this is called again, but the model
     * objects are shared, so their check flags are too.
     */
    public void setShowData(List<DealerShowListModels> lievData) {
        mDealerListAdapter.setShowData(lievData);
        mDealerListAdapter.notifyDataSetChanged();
    }

    /**
     * Appends after the current rows and keeps their check flags; for example, 10 shown plus 5
     * given leaves 15 rows.
     */
    public void addShowData(List<DealerShowListModels> lievData) {
        mDealerListAdapter.addShowData(lievData);
        mDealerListAdapter.notifyDataSetChanged();
    }

    public void clearAllShow() {
        mDealerListAdapter.clearShowData();
        mDealerListAdapter.notifyDataSetChanged();
    }

    /**
     * Use after changing fields such as mChecked on models taken from getItemObject or
     * getCheckdModelList, so the rows redraw with the new values.
     */
    public void nitifydataSetChanged() {
        mDealerListAdapter.notifyDataSetChanged();
    }

    public int getShowSize() {
        return mDealerListAdapter.getCount();
    }

    /**
     * index is an adapter index starting at 0; outside 0..getShowSize()-1, List.get throws
     * IndexOutOfBoundsException.
     */
    public DealerShowListModels getItemObject(int index) {
        return (DealerShowListModels)mDealerListAdapter.getItem(index);
    }
    
    /**
     * Resets every checked model, then notifies the adapter so each row swaps back to the
     * unchecked image on its next bind.
     */
    public void clearChecked() {
    		List<DealerShowListModels> mList = mDealerListAdapter.getShowList();
    		for (int i = 0; i < mList.size(); i++) {
    			if(mList.get(i).ismChecked()) {
    				mList.get(i).setmChecked(false);
    			}
    		}
    		mDealerListAdapter.notifyDataSetChanged();
    }
    
    /**
     * Returns the adapter index of the first checked model, or -1 when none is checked or the list
     * is empty; for example, flags false, true, true give 1, and later checked rows are not
     * reported.
     */
    public int getCheckdId() {
    		int id = -1;
    		List<DealerShowListModels> mList = mDealerListAdapter.getShowList();
    		for (int i = 0; i < mList.size(); i++) {
    			if(mList.get(i).ismChecked()) {
    				id = i;
    				break;
    			}
    		}
    		return id;
    }
    
    /**
     * Collects the checked models in list order into a new list; they are the same objects the
     * adapter shows, so changing them changes the rows after a notify.
     */
    public List<DealerShowListModels> getCheckdModelList() {
    		List<DealerShowListModels> mList = mDealerListAdapter.getShowList();
    		List<DealerShowListModels> listCheck = new ArrayList<DealerShowListModels>();
		for (int i = 0; i < mList.size(); i++) {
			if (mList.get(i).ismChecked()) {
				listCheck.add(mList.get(i));
			}
		}
		return listCheck;
    }
    
    /**
     * Row data for one dealer. The adapter reads only name, address, phone and mChecked; the other
     * fields are only stored and returned here.
     */
    public static class DealerShowListModels implements Serializable {

		private static final long serialVersionUID = 1L;
		private String mDealerId;
		private String mDealerType;
		private String mDealerName;
		private String mDealerAddress;
		private String mDealerPhone;
		// 车价
		private String mCarPrince;
		// 经销商对象
		private Object mObject;
		/**
		 * Set and cleared by the row click listeners and by clearChecked; the adapter picks the
		 * check image from it on every bind.
		 */
		private boolean mChecked;

		public Object getmObject() {
			return mObject;
		}

		/**
		 * Serializing the model also serializes this value, so whatever is stored here must itself
		 * be Serializable or writing the model fails.
		 */
		public void setmObject(Object mObject) {
			this.mObject = mObject;
		}

		public String getmDealerId() {
			return mDealerId;
		}

		public void setmDealerId(String mDealerId) {
			this.mDealerId = mDealerId;
		}

		public String getmDealerType() {
			return mDealerType;
		}

		public void setmDealerType(String mDealerType) {
			this.mDealerType = mDealerType;
		}

		public String getmDealerName() {
			return mDealerName;
		}

		public void setmDealerName(String mDealerName) {
			this.mDealerName = mDealerName;
		}

		public String getmDealerAddress() {
			return mDealerAddress;
		}

		public void setmDealerAddress(String mDealerAddress) {
			this.mDealerAddress = mDealerAddress;
		}

		public String getmDealerPhone() {
			return mDealerPhone;
		}

		public void setmDealerPhone(String mDealerPhone) {
			this.mDealerPhone = mDealerPhone;
		}

		public boolean ismChecked() {
			return mChecked;
		}

		public void setmChecked(boolean mChecked) {
			this.mChecked = mChecked;
		}

		public String getmCarPrince() {
			return mCarPrince;
		}

		public void setmCarPrince(String mCarPrince) {
			this.mCarPrince = mCarPrince;
		}

	}

    /**
     * Owns the model list and builds each row, reusing inflated row views through the Handler kept
     * in their tag.
     */
    private class MyListAdapter extends BaseAdapter {

        // 数据变化的list
        private final List<DealerShowListModels> mShowDataList = new ArrayList<DealerShowListModels>();

        public List<DealerShowListModels> getShowList() {
            return mShowDataList;
        }

        /**
         * Clears before copying, so passing in the adapter's own list from getShowList would leave
         * it empty.
         */
        public void setShowData(List<DealerShowListModels> lievData) {
            mShowDataList.clear();
            mShowDataList.addAll(lievData);
        }

        public void clearShowData() {
            mShowDataList.clear();
        }

        public void addShowData(List<DealerShowListModels> lievData) {
            mShowDataList.addAll(lievData);
        }
        
        private void setAllCheckedFlase() {
            for (DealerShowListModels models : mShowDataList) {
                models.setmChecked(false);
            }
        }

        @Override
        public long getItemId(int position) {
            // The id is just the position, so it changes whenever rows are inserted or removed
            // before it.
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

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            Handler h;
            // A recycled convertView already carries its Handler as tag, so findViewById runs only
            // when a row is first inflated.
            if (convertView == null) {
                h = new Handler();
                // With a null root, the row layout's own layout_ attributes are not resolved
                // against the list.
                convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_dealer_list_view_layout, null);
                h.linearAllClick = (LinearLayout)convertView.findViewById(R.id.linear_item_dealer_list_view_click);
                h.tvDealerType = (TextView)convertView.findViewById(R.id.tv_item_dealer_list_type);
                h.tvDealerName = (TextView)convertView.findViewById(R.id.tv_item_dealer_list_name);
                h.tvAddress = (TextView)convertView.findViewById(R.id.tv_item_dealer_list_address);
                h.tvPhoneNum = (TextView)convertView.findViewById(R.id.tv_item_dealer_list_phonenum);
                h.imgChecked = (ImageView)convertView.findViewById(R.id.img_item_dealer_list_right_checked);
                convertView.setTag(h);
            } else {
                h = (Handler)convertView.getTag();
            }
            DealerShowListModels model = (DealerShowListModels)getItem(position);
            h.tvDealerType.setVisibility(View.GONE); // 类型设置不显示
            h.tvDealerName.setText(model.getmDealerName()); // 经销商名字
            h.tvAddress.setText(model.getmDealerAddress()); // 经销商地址
            h.tvPhoneNum.setText(model.getmDealerPhone());

            // Every field, the check image included, is set on each bind, because a recycled view
            // still shows the last row's values.
            if (model.ismChecked()) {
                h.imgChecked.setImageResource(R.drawable.dj_2x);
            } else {
                h.imgChecked.setImageResource(R.drawable.dj_2x2);
            }
            final ImageView imgClick = h.imgChecked;
            // Listeners are set again on each bind and capture this position, so a click acts on
            // whatever model sits at that position when the click happens.
            h.linearAllClick.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    boolean b = ((DealerShowListModels)getItem(position)).ismChecked(); // 原来状态
                    // Flips the flag and swaps the image directly, without notifying the adapter,
                    // so only this image changes.
                    if (b) {
                        imgClick.setImageResource(R.drawable.dj_2x2);
                        ((DealerShowListModels)getItem(position)).setmChecked(false);
                    } else {
                        imgClick.setImageResource(R.drawable.dj_2x);
                        ((DealerShowListModels)getItem(position)).setmChecked(true);
                    }
                }
            });
            // A tap on the image toggles the same flag in the same way as a tap on linearAllClick.
            h.imgChecked.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    ImageView img = (ImageView)v;
                    boolean b = ((DealerShowListModels)getItem(position)).ismChecked(); // 原来状态
                    if (b) { // 之前有选中,这次点击事件是把状态取消了
                        img.setImageResource(R.drawable.dj_2x2);
                        ((DealerShowListModels)getItem(position)).setmChecked(false);
                    } else {
                        img.setImageResource(R.drawable.dj_2x);
                        ((DealerShowListModels)getItem(position)).setmChecked(true);
                    }
                }
            });
            return convertView;
        }

        /**
         * Holds a row's child views, found once when the row is inflated and kept as the row
         * view's tag.
         */
        class Handler {
            LinearLayout linearAllClick;
            TextView tvDealerType;
            TextView tvDealerName;
            TextView tvAddress;
            TextView tvPhoneNum;
            ImageView imgChecked;
        }
    }

    /**
     * position is the adapter index after the header count is subtracted, and model is the item at
     * that index.
     */
    public static interface ItemCallBack {
        void onItemClick(int position, DealerShowListModels model);
    }

    /**
     * The covariant return gives code in this class the concrete adapter, with getShowList,
     * instead of a plain ListAdapter.
     */
    @Override
    public MyListAdapter getAdapter() {
        return mDealerListAdapter;
    }
}
