/*
 * Adapter that shows a grid of bitmaps. A cover label appears on the first tile when there is more
 * than one, and a delete icon's visibility depends on the list size and chooseCount. Tapping
 * delete opens a confirmation dialog, and choosing "是" only reports the position to
 * OnClickCallback; the adapter never removes anything itself. The list is held by reference, and
 * setData swaps it without calling notifyDataSetChanged.
 */
package com.garlanix.jzgoto.phone.components.self.valuation.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.garlanix.jzgoto.phone.R;

import java.util.List;

public class CarReleaseGridAdapter extends BaseAdapter {

	private List<Bitmap> list;
	private Context mContext;
	private boolean isDel = false;
	private int longDel = -1;
	/**
	 * Compared with the list size in getView to decide whether the last tile of a full six-tile
	 * grid gets a delete icon.
	 */
	private int chooseCount;
	
	private OnClickCallback onClickCallback;
	public CarReleaseGridAdapter(Context mContext,
			List<Bitmap> list) {
		super();
		this.mContext = mContext;
		this.list = list;
	}

	public void setData(List<Bitmap> list) {
		this.list = list;
	}
	
	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the position itself, not the bitmap.
		return position;
	}

	@Override
	public long getItemId(int position) {

		return 0;
	}

	public boolean isDel() {
		return isDel;
	}

	public void setDel(boolean isDel) {
		this.isDel = isDel;
	}

	public int getLongDel() {
		return longDel;
	}

	public void setLongDel(int longDel) {
		this.longDel = longDel;
	}

	public int getChooseCount() {
		return chooseCount;
	}

	public void setChooseCount(int chooseCount) {
		this.chooseCount = chooseCount;
	}

	public OnClickCallback getOnClickCallback() {
		return onClickCallback;
	}

	public void setOnClickCallback(OnClickCallback onClickCallback) {
		this.onClickCallback = onClickCallback;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Views are looked up once per inflated row and kept in the tag, so recycled rows skip
		// findViewById.
		ViewHolder viewHolder = null;
		if (convertView == null) {
			viewHolder = new ViewHolder();
			convertView = LayoutInflater.from(mContext).inflate(
					R.layout.sale_pic_grid_item, null);
			viewHolder.img = (ImageView) convertView
					.findViewById(R.id.ItemImage);
			viewHolder.textView = (TextView) convertView
					.findViewById(R.id.one_page_text);
			viewHolder.del = (ImageView) convertView.findViewById(R.id.del);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		viewHolder.img.setImageBitmap(list.get(position));
		// Both branches set visibility explicitly, because a recycled row may still carry the
		// previous row's state.
		if (list.size() > 1) {// 当数据多余1时进行以下处理
			if (position == 0) {// 第一个,显示"封面"字样
				viewHolder.textView.setVisibility(View.VISIBLE);
				
			} else {// 否则都隐藏"封面"
				viewHolder.textView.setVisibility(View.GONE);
				
			}
		}else{
			viewHolder.textView.setVisibility(View.GONE);
		}
		
		// With six bitmaps and chooseCount 6 every tile shows delete; with six and chooseCount 5
		// the sixth hides it. With fewer than six the last tile never shows delete.
		if(list.size() == 6){//当一共6个时，已选满则都显示删除按钮，否则隐藏最后一个的删除按钮
			if(list.size() == chooseCount){
				viewHolder.del.setVisibility(View.VISIBLE);
			}else if(position == list.size()-1){
				viewHolder.del.setVisibility(View.GONE);
			}else{
				viewHolder.del.setVisibility(View.VISIBLE);
			}
		} else 	if(position == list.size()-1){
			viewHolder.del.setVisibility(View.GONE);
		}else{
			viewHolder.del.setVisibility(View.VISIBLE);
		}
		// The listener is reset on every bind so a recycled row reports its current position, not
		// the one it was first built for.
		viewHolder.del.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				System.out.println("删除"+position);
				// The dialog is not cancelable, so only its two buttons close it.
				AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
				builder.setMessage("是否确认删除?")
						.setPositiveButton("是",
								new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface dialog,
											int which) {
										if(onClickCallback != null){
											// Nothing is removed unless a callback is set; the
											// receiver must change the list and refresh the grid.
											onClickCallback.setDelIndex(position);
										}
										dialog.dismiss();
									}
								})
						.setNegativeButton("否",
								new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface dialog,
											int which) {
										dialog.dismiss();
									}
								}).setCancelable(false).show();
			}
		});
		return convertView;
	}

	private class ViewHolder {
		ImageView img;
		TextView textView;
		ImageView del;
	}
	
	public interface OnClickCallback{
		public void setDelIndex(int delNum);
	}

}
