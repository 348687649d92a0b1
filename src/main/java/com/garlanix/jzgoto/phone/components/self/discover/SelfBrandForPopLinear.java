package com.garlanix.jzgoto.phone.components.self.discover;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import com.garlanix.jzgoto.phone.R;
import com.garlanix.jzgoto.phone.models.business.discover.CarBrand;
import com.garlanix.jzgoto.phone.models.business.discover.CarModel;
import com.garlanix.jzgoto.phone.models.business.discover.ModelCategory;
import com.garlanix.jzgoto.phone.models.business.discover.RequestCarBrandResult;
import com.garlanix.jzgoto.phone.models.business.discover.RequestCarModelResult;
import com.garlanix.jzgoto.phone.models.business.discover.SimpleList;
import com.garlanix.jzgoto.phone.tools.MessageUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 车源筛选，品牌车系控件，二级联动: the brands ("不限" first) beside the chosen brand's series,
 * grouped under their manufacturers, as CarSourceRegionLinear does for provinces and cities.
 */
public class SelfBrandForPopLinear extends LinearLayout {

	public interface ForBrandCallBack {
		void toSetHasClickItemSeriesId(String brandId, String seriesId);

		void toSetHasClickItemSeries(String brand, String series);

		void toRequestCarSeries(String brandId);
	}

	private final Handler mHandler;
	private ForBrandCallBack mCallBack;
	private ListView mBrandListView, mSeriesListView;
	private final List<CarBrand> mBrands = new ArrayList<CarBrand>();
	/**
	 * Row 0 is "不限", so brand row i is mBrands.get(i - 1). This list always has one row more than
	 * mBrands.
	 */
	private final List<SimpleList> mBrandRows = new ArrayList<SimpleList>();
	/** The series rows: a manufacturer's name (null model) then its series. */
	private final List<CarModel> mSeries = new ArrayList<CarModel>();
	/**
	 * Parallel to mSeries: the same index is the same row.
	 */
	private final List<SimpleList> mSeriesRows = new ArrayList<SimpleList>();
	private CarBrand mClickedBrand;

	public SelfBrandForPopLinear(Context context, Handler handler) {
		super(context);
		mHandler = handler;
		LayoutInflater.from(context).inflate(R.layout.view_discover_filter_brand, this);
		mBrandListView = (ListView) findViewById(R.id.brand_content);
		mSeriesListView = (ListView) findViewById(R.id.series_content);
		mBrandListView.setAdapter(new Simple2Adapter(context, mBrandRows));
		mSeriesListView.setAdapter(new Simple2Adapter(context, mSeriesRows));
		mBrandListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// "不限" only asks for a refresh. It leaves mClickedBrand, the highlight and the
				// series list as they were.
				if (position == 0) {
					MessageUtils.sendMessage(mHandler, R.id.refreshPopWindow, "1");// 不限：刷新popwindow
					return;
				}
				// The offset of one comes from the "不限" row.
				mClickedBrand = mBrands.get(position - 1);
				highlight(mBrandRows, position);
				// The previous brand's series are cleared at once. A tap before the new reply
				// arrives therefore cannot pair them with the new brand.
				mSeries.clear();
				mSeriesRows.clear();
				((Simple2Adapter) mSeriesListView.getAdapter()).notifyDataSetChanged();
				if (mCallBack != null) {
					// The reply is expected to come back through initCarSeriesListData.
					mCallBack.toRequestCarSeries(String.valueOf(mClickedBrand.getId()));
				}
			}
		});
		mSeriesListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				CarModel model = mSeries.get(position);
				// Manufacturer title rows have a null model and ignore taps.
				if (model == null) {
					return; // a manufacturer's name
				}
				highlight(mSeriesRows, position);
				if (mCallBack != null) {
					// mClickedBrand is the brand whose tap asked for these series.
					mCallBack.toSetHasClickItemSeriesId(String.valueOf(mClickedBrand.getId()), String.valueOf(model.getId()));
					mCallBack.toSetHasClickItemSeries(mClickedBrand.getName(), model.getName());
				}
				// The refresh is sent even when no callback is set.
				MessageUtils.sendMessage(mHandler, R.id.refreshPopWindow, ""); // 刷新popwindow
			}
		});
	}

	public void setBrandCallBack(ForBrandCallBack callBack) {
		mCallBack = callBack;
	}

	public void setMakeList(RequestCarBrandResult result) {
		// On failure, the toast shows the server's message and the previous brands stay listed.
		if (!result.isSuccess()) {
			Toast.makeText(getContext(), result.getMsg(), Toast.LENGTH_SHORT).show();
			return;
		}
		mBrands.clear();
		mBrands.addAll(result.getMakeList());
		mBrandRows.clear();
		// The "不限" row is added on every successful reply, with id 0.
		mBrandRows.add(new SimpleList(0, color(R.color.text_item_title_black), "不限"));
		for (CarBrand brand : mBrands) {
			mBrandRows.add(new SimpleList(brand.getId(), color(R.color.text_item_title_black), brand.getName()));
		}
		((Simple2Adapter) mBrandListView.getAdapter()).notifyDataSetChanged();
	}

	public void initCarSeriesListData(RequestCarModelResult result) {
		if (!result.isSuccess()) {
			Toast.makeText(getContext(), result.getMsg(), Toast.LENGTH_SHORT).show();
			return;
		}
		mSeries.clear();
		mSeriesRows.clear();
		for (ModelCategory category : result.getManufacturerList()) {
			mSeries.add(null);
			// Each manufacturer gets a title row in text_item_lightgrey with id 0, matched by a
			// null in mSeries.
			mSeriesRows.add(new SimpleList(0, color(R.color.text_item_lightgrey), category.getManufacturerName()));
			// A manufacturer with a null model list shows only its title row.
			if (category.getModelList() != null) {
				for (CarModel model : category.getModelList()) {
					mSeries.add(model);
					mSeriesRows.add(new SimpleList(model.getId(), color(R.color.text_item_title_black), model.getName()));
				}
			}
		}
		((Simple2Adapter) mSeriesListView.getAdapter()).notifyDataSetChanged();
	}

	/**
	 * The selection is held only in the row colours. Only rows currently in list_click go back to
	 * black, so the manufacturer rows keep their own colour.
	 */
	private void highlight(List<SimpleList> rows, int position) {
		for (int i = 0; i < rows.size(); i++) {
			if (i == position) {
				rows.get(i).setColor(color(R.color.list_click));
			} else if (rows.get(i).getColor() == color(R.color.list_click)) {
				rows.get(i).setColor(color(R.color.text_item_title_black));
			}
		}
	}

	private int color(int id) {
		return getResources().getColor(id);
	}
}
