/*
 * Shows a scrolling list of car rows, each with a name, two price texts, an optional recommend
 * button and a details button, all backed by one inner adapter that owns the item list. Callers
 * fill the list through setShowData, addShowData or clearAllShow, and each of these changes the
 * adapter's list and then calls notifyDataSetChanged so the rows are rebuilt. Row taps go to the
 * ItemCallBack given to setOnItemClickLis. The two buttons in each row report to the
 * ToShowCarDetails given to setToShowCarDetails. Both kinds of listener read items from the same
 * adapter list.
 */
package com.garlanix.jzgoto.phone.components.self.replace;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.garlanix.jzgoto.phone.R;
import com.garlanix.jzgoto.phone.components.self.discover.xlistview.XListView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class RecommendCarDetailsListView extends XListView {
	/**
	 * Created with the view and never replaced, so the adapter set in initList stays the one that
	 * every data method below changes.
	 */
	private final MyListAdapter mDealerListAdapter = new MyListAdapter();
	/**
	 * Read when a button is tapped, not when a row is bound, so setting it later still takes
	 * effect for rows already on screen; while it is null, button taps only refresh the list.
	 */
	private ToShowCarDetails mToShowCarDetails;

	public RecommendCarDetailsListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initList();
	}

	public RecommendCarDetailsListView(Context context) {
		super(context);
		initList();
	}

	/**
	 * Called from both constructors so either creation path gets the adapter, and the transparent
	 * selector hides the default pressed highlight on rows.
	 */
	private void initList() {
		setAdapter(mDealerListAdapter);
		setSelector(android.R.color.transparent);
	}

	public static interface ItemCallBack {
		void onItemClick(int position, RecommedCarDetailsModels models);
	}

	/**
	 * Replaces any earlier item click listener; a null callback is accepted and taps are then
	 * ignored.
	 */
	public void setOnItemClickLis(final ItemCallBack call) {
		final ItemCallBack callbacl = call;
		setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> adapterView, View view,
					int position, long l) {
				// Example: with one header view, a tap on list position 3 becomes index 2, the
				// third car in the adapter list.
				int index = position - getHeaderViewsCount();
				if (callbacl != null) {
					// The list position counts the header rows, so they are taken off before
					// the position is passed to the adapter.
					callbacl.onItemClick(index,
							(RecommedCarDetailsModels) mDealerListAdapter
									.getItem(index));
				}
			}
		});
	}

	/**
	 * Clears the adapter's list and copies the given elements into it, so later changes to the
	 * caller's list are not shown until this is called again; a null list makes addAll throw.
	 */
	public void setShowData(List<RecommedCarDetailsModels> list) {
		mDealerListAdapter.setShowData(list);
		mDealerListAdapter.notifyDataSetChanged();
	}

	/**
	 * Appends after the current items, for example a further page, so the indexes of existing
	 * items do not move.
	 */
	public void addShowData(List<RecommedCarDetailsModels> list) {
		mDealerListAdapter.addShowData(list);
		mDealerListAdapter.notifyDataSetChanged();
	}

	public void clearAllShow() {
		mDealerListAdapter.clearShowData();
		mDealerListAdapter.notifyDataSetChanged();
	}

	/**
	 * Only asks the adapter to rebuild its rows; use it after changing a model returned by
	 * getItemObject in place.
	 */
	public void nitifydataSetChanged() {
		mDealerListAdapter.notifyDataSetChanged();
	}

	/**
	 * Counts adapter items only, not the list's header or footer rows.
	 */
	public int getShowSize() {
		return mDealerListAdapter.getCount();
	}

	/**
	 * Takes an adapter index, the same kind the callbacks receive, not a raw list position; an
	 * index outside 0 to getShowSize() - 1 makes List.get throw.
	 */
	public RecommedCarDetailsModels getItemObject(int position) {
		return (RecommedCarDetailsModels) mDealerListAdapter.getItem(position);
	}


	public void setToShowCarDetails(ToShowCarDetails models) {
		mToShowCarDetails = models;
	}

	/**
	 * clickToShow gets the row's adapter position and its model, while clickRecommendCar gets only
	 * the model's mObject.
	 */
	public static interface ToShowCarDetails {
		void clickToShow(int postion, RecommedCarDetailsModels models);

		void clickRecommendCar(Object object);

	}

	/**
	 * Data for one row: the price strings are shown exactly as given, and mIsCanRecommend decides
	 * whether the row shows its recommend button and spacer.
	 */
	public static class RecommedCarDetailsModels implements Serializable {
		private static final long serialVersionUID = 1L;
		private String mCarId;
		private String mCarIconFileUrl;
		private String mCarName;
		private String mCarManuFacturyPrince;
		private String mCarUseCostPrince;
		private boolean mIsRecommend;
		private boolean mIsCanRecommend;
		private Object mObject;

		public boolean ismIsCanRecommend() {
			return mIsCanRecommend;
		}

		public void setmIsCanRecommend(boolean mIsCanRecommend) {
			this.mIsCanRecommend = mIsCanRecommend;
		}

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

		public boolean ismIsRecommend() {
			return mIsRecommend;
		}

		public void setmIsRecommend(boolean mIsRecommend) {
			this.mIsRecommend = mIsRecommend;
		}
	}

	/**
	 * Holds the only copy of the shown items; the outer view's methods change it and then call
	 * notifyDataSetChanged.
	 */
	private class MyListAdapter extends BaseAdapter {
		private final List<RecommedCarDetailsModels> mShowDataList = new ArrayList<RecommedCarDetailsModels>();

		public List<RecommedCarDetailsModels> getShowList() {
			return mShowDataList;
		}

		public void setShowData(List<RecommedCarDetailsModels> list) {
			mShowDataList.clear();
			mShowDataList.addAll(list);
		}

		public void clearShowData() {
			mShowDataList.clear();
		}

		public void addShowData(List<RecommedCarDetailsModels> list) {
			mShowDataList.addAll(list);
		}

		private void clearHasChecked() {
			for (RecommedCarDetailsModels models : mShowDataList) {
				models.setmIsRecommend(false);
			}
		}

		@Override
		public View getView(final int position, View convertView,
				ViewGroup parent) {
			Handler hold = null;
			// Rows are recycled: a row is inflated and its child views are looked up once, then
			// the holder kept in its tag is reused, so the binding below must set each row's state
			// again.
			if (convertView == null) {
				hold = new Handler();
				// Inflated with a null parent, so the row is not attached here and the list adds
				// it itself.
				convertView = LayoutInflater.from(getContext()).inflate(
						R.layout.item_self_recommend_car_details_layout, null);
				hold.mTvCarName = (TextView) convertView
						.findViewById(R.id.tv_recommend_car_details_item_carname);
				hold.mTvCarManuFacturyPrince = (TextView) convertView
						.findViewById(R.id.tv_recommend_car_details_item_facturyprince);
				hold.mTvCarUseCostPrince = (TextView) convertView
						.findViewById(R.id.tv_recommend_car_details_item_usecost);

				hold.mBtnIsRecommend = (Button) convertView
						.findViewById(R.id.btn_recommend_car_details_item_recommendstatus);
				hold.mViewCenterSpace = convertView
						.findViewById(R.id.view_recommend_car_details_item_center);
				hold.mBtnCarDetails = (Button) convertView
						.findViewById(R.id.btn_recommend_car_details_item_cardetails);

				convertView.setTag(hold);

			} else {
				hold = (Handler) convertView.getTag();
			}

			final RecommedCarDetailsModels models = (RecommedCarDetailsModels) getItem(position);
			hold.mTvCarName.setText(models.getmCarName());
			hold.mTvCarManuFacturyPrince.setText(models.getmCarManuFacturyPrince());
			hold.mTvCarUseCostPrince.setText(models.getmCarUseCostPrince());
			// Both branches set the button and spacer visibility together, so a recycled row that
			// showed the button for one item hides it for an item that cannot be recommended.
			if (models.ismIsCanRecommend()) {
				hold.mBtnIsRecommend
						.setTextColor(getResources().getColor(R.color.blue_wathet_textcolor));
				hold.mBtnIsRecommend.setVisibility(View.VISIBLE);
				hold.mViewCenterSpace.setVisibility(View.VISIBLE);
				// A new listener is made on each bind so that it captures this row's model and not
				// the model a recycled row showed before.
				hold.mBtnIsRecommend.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						models.ismIsRecommend();
						if (mToShowCarDetails != null) {
							mToShowCarDetails.clickRecommendCar(models
									.getmObject());
						}
						// Rebuilds the rows after the callback returns, so changes the callback
						// made to the models are shown.
						nitifydataSetChanged();
					}
				});
			} else {
				hold.mBtnIsRecommend.setVisibility(View.GONE);
				hold.mViewCenterSpace.setVisibility(View.GONE);
				hold.mBtnIsRecommend.setClickable(false);
			}

			// Set again on each bind with this bind's position and model, so a recycled row
			// reports its current item.
			hold.mBtnCarDetails.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					if (mToShowCarDetails != null) {
						mToShowCarDetails.clickToShow(position, models);
					}
				}
			});
			return convertView;
		}

		/**
		 * View holder kept in each row's tag so that findViewById runs only when a row is
		 * inflated.
		 */
		class Handler {
			ImageView mImgCarIcon;
			TextView mTvCarName;
			TextView mTvCarManuFacturyPrince;
			TextView mTvCarUseCostPrince;

			Button mBtnIsRecommend;
			Button mBtnCarDetails;
			View mViewCenterSpace;// btn的空隙view
		}

		@Override
		public long getItemId(int position) {
			// The id is the index itself, so ids shift when items are inserted before a row or the
			// list is cleared.
			return position;
		}

		public Object getItem(int position) {
			return mShowDataList.get(position);
		}

		@Override
		public int getCount() {
			return mShowDataList.size();
		}
	}
}
