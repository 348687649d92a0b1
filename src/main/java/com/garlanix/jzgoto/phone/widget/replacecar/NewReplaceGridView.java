/*
 * Shows a title above a grid of text options and keeps exactly one of them highlighted at most.
 * setTitleAndItems builds the GridItem list and marks the starting choice. A tap on a different
 * cell recolors every item through selectIndex, redraws the grid and reports the tapped item to
 * the GridCallback. Each item carries its own color and background type, which GridAdapter reads
 * on every redraw. The grid is sized to the screen width, which requires an Activity context.
 */
package com.garlanix.jzgoto.phone.widget.replacecar;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garlanix.jzgoto.phone.R;
import com.garlanix.jzgoto.phone.widget.BuyCarGridViewInScroll;

import java.util.ArrayList;
import java.util.List;

/**
 * 置换意向
 */

public class NewReplaceGridView extends LinearLayout {

    /**
     * Both colors are read once at construction; each item gets a copy of one of them.
     */
    private int normalColor = getResources().getColor(R.color.net_error_text_color); // 文字颜色未选中
    private int selectedColor = getResources().getColor(R.color.new_common_title_bg);  // 文字颜色选中
    private TextView titleText; // 标题
    private BuyCarGridViewInScroll gridView;  // Gridview
    private List<GridItem> items = new ArrayList<>();
    private final GridAdapter adapter = new GridAdapter();
    /**
     * Position of the last tapped cell. The value -1 means none, so the first tap on any cell
     * counts as a change.
     */
    private int selectedIndex = -1;
    private GridCallback callback; // 回调

    public NewReplaceGridView(Context context) {
        super(context);
        initView(context);
    }

    public NewReplaceGridView(Context context,
            AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public NewReplaceGridView(Context context, AttributeSet attrs,
            int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {

        View view = LayoutInflater.from(context).inflate(R.layout.view_replace_gridview_layout, null);
        titleText = (TextView) view.findViewById(R.id.replace_gridview_title);
        gridView = (BuyCarGridViewInScroll) view.findViewById(R.id.replace_gridview);
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Tapping the cell already selected does nothing. callback is used without a null
                // check, so setCallback must be called before the grid can be tapped.
                if (position != selectedIndex) {
                    selectedIndex = position;
                    selectIndex(position);
                    callback.onItemSelected(items.get(position));
                }
            }
        });

        addView(view);
        setOrientation(LinearLayout.HORIZONTAL);
        // The width is the full screen width in pixels, taken from the Activity's display and
        // applied to both the grid and this view.
        DisplayMetrics metrics = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int screenWidth = metrics.widthPixels;
        LayoutParams params = new LayoutParams(screenWidth, LayoutParams.WRAP_CONTENT);
        gridView.setLayoutParams(params);
        setLayoutParams(params);

    }

    /**
     * Highlights position and resets every other item; a position outside the list leaves all
     * items unselected. It does not update selectedIndex, so calling it directly does not stop a
     * later tap on that cell from firing the callback.
     */
    public void selectIndex(int position) {

        if (null != items && items.size() > 0) {

            for (int i = 0; i < items.size(); i++) {
                GridItem item = items.get(i);
                if (i == position) {
                    item.setTextColor(selectedColor);
                    items.get(i).setBackgroundType(1);
                } else {
                    item.setTextColor(normalColor);
                    items.get(i).setBackgroundType(0);
                }
            }
        }

        adapter.notifyDataSetChanged();
    }

    /**
     * 设置标题和数据
     * @param title 标题
     * @param index 当前选中的条目id
     * @param datas 数据
     */
    public void setTitleAndItems(String title, int index, String[] datas) {
        // Replaces all items. index becomes the highlighted item, but selectedIndex is reset
        // here, so tapping that item still fires the callback.
        titleText.setText(title);
        selectedIndex = -1;
        if(items.size()>0){
            items.clear();
        }
        GridItem item;
        // Each item's id is its index in datas. With datas {A, B, C} and index 1, B gets the
        // selected color and background type 1; an index outside 0..length-1 highlights nothing.
        for (int i = 0; i < datas.length; i++) {
            if (i == index) {
                item = new GridItem(datas[i], i, selectedColor, 1);
            }else {
                item = new GridItem(datas[i], i, normalColor, 0);
            }
            items.add(item);
        }
        adapter.notifyDataSetChanged();
    }

    public void setCallback(GridCallback callback) {
        this.callback = callback;
    }

    public interface GridCallback {
        void onItemSelected(NewReplaceGridView.GridItem item);
    }

    /**
     * Holds a label, its position and its current display state. selectIndex changes the state in
     * place, and the adapter reads it on redraw.
     */
    public class GridItem {
        // 选中的文字
        private String text;
        // 选中的文字的ID
        private int textId;
        // 选中的文字的颜色
        private int textColor;
        // 选中条目的类型
        private int backgroundType;

        public GridItem(String text, int textId, int textColor, int backgroundType) {
            this.text = text;
            this.textId = textId;
            this.textColor = textColor;
            this.backgroundType = backgroundType;
        }

        public int getBackgroundType() {
            return backgroundType;
        }

        public void setBackgroundType(int backgroundType) {
            this.backgroundType = backgroundType;
        }

        public String getText() {
            return text;
        }


        public void setTextColor(int textColor) {
            this.textColor = textColor;
        }

        public int getTextColor() {
            return textColor;
        }

        public int getTextId() {
            return textId;
        }

        @Override
        public String toString() {
            return "GridViewData [text=" + text + ", textId=" + textId + ", textColor=" + textColor
                    + ", backgrondType=" + backgroundType + "]";
        }

    }

    class GridAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A new row is inflated for every position; convertView is not reused.
            View view = LayoutInflater.from(getContext()).inflate(R.layout.item_new_replace_grid_layout, null);
            TextView textView = (TextView) view.findViewById(R.id.item_advance_filter_choose_text);
            GridItem item = items.get(position);
            textView.setText(item.getText());
            textView.setTextColor(item.getTextColor());

            // Background type 1 is the selected look and 0 the normal one; any other value keeps
            // the background from the row layout.
            switch (item.getBackgroundType()) {
                case 0:
                    // 普通状态
                    textView.setBackgroundResource(R.color.replace_grid_normal);
                    break;
                case 1:
                    // 选中状态
                    textView.setBackgroundResource(R.color.replace_grid_select);
                    break;
                default:
                    break;
            }

            return view;
        }
    }
}
