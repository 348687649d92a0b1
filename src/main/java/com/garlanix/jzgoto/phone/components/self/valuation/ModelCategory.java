/*
 * Holds a category name and its Model items and presents them as one flat list. Position 0 is the
 * category name itself and position n is item n-1, so the count is one more than the number of
 * items.
 */
package com.garlanix.jzgoto.phone.components.self.valuation;

import java.util.ArrayList;
import java.util.List;

public class ModelCategory {
	
	//item名
	private String mCategoryName;

	
	//parent下的所有子节点名
	private List<Model> mCategoryItem = new ArrayList<Model>();
	public List<Model> getmCategoryItem() {
		return mCategoryItem;
	}

	public void setmCategoryItem(List<Model> mCategoryItem) {
		this.mCategoryItem = mCategoryItem;
	}

	public ModelCategory(String mCategroyName) {
		super();
		this.mCategoryName = mCategroyName;
	}
	
	
	public String getmCategoryName() {
		return mCategoryName;
	}
	
	/**
	 * 添加数据
	 * @param pItemName
	 */
	public void addItem(Model pItemName){
		mCategoryItem.add(pItemName);
	}
	
	/**
	 * 获取当前position的数据
	 * @param pPosition 总position
	 */
	public String getItem(int pPosition){
		// With 3 items, getItemCount is 4, getItem(0) is the category name and getItem(2) is the
		// second item's name.
		return pPosition == 0 ? mCategoryName :mCategoryItem.get(pPosition - 1).getName();
	}
	
	public int getFontColor(int pPosition){
		// Position must be at least 1, because the header row has no Model; position 0 would index
		// -1.
		return mCategoryItem.get(pPosition - 1).getFontColor();
	}
	
	/**
	 * 获取数据总个数
	 */
	public int getItemCount(){
		return mCategoryItem.size() + 1;
	}
}
