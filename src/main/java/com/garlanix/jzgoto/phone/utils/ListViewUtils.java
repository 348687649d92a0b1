/*
 * Fixes a ListView's height to the sum of its rows so it can sit inside another scrolling
 * container without clipping. The adapter and layout params must already be set.
 */
package com.garlanix.jzgoto.phone.utils;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;

/*
 * ListView工具类
 */
public class ListViewUtils {
	
	public static void setListViewHeightBasedOnChildren(ListView listView) { 
		ListAdapter adapter = listView.getAdapter();    
        if (adapter == null) { 
            return; 
        }  
      
        int totalHeight = 0;  
        for (int i = 0; i < adapter.getCount(); i++) {
            // Each row is built with no recycled view and measured unconstrained (spec 0 is
            // UNSPECIFIED), so its natural height is used.
            View listItem = adapter.getView(i, null, listView);  
            listItem.measure(0, 0);  
            totalHeight += listItem.getMeasuredHeight();
        }
        
        ViewGroup.LayoutParams params = listView.getLayoutParams();  
        // Dividers sit only between rows: three 100 px rows with a 2 px divider give 300 + 2 × 2 =
        // 304 px.
        params.height = totalHeight + (listView.getDividerHeight() * (adapter.getCount() - 1));  
        listView.setLayoutParams(params);
    }
}
