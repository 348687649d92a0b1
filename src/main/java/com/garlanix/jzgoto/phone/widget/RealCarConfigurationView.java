/*
 * Shows three labelled text lines taken from a string map and a two-column grid of configuration
 * entries. The constructors inflate the layout once and keep its views. setData then fills the
 * texts and, for a non-empty list, sets up the grid's layout manager, divider decoration and
 * adapter, or hides the grid when the list is null or empty.
 */
package com.garlanix.jzgoto.phone.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garlanix.jzgoto.phone.R;
import com.garlanix.jzgoto.phone.model.CarResouceDetailResponse;
import com.garlanix.jzgoto.phone.ui.adapter.CarConfigAdapter;

import java.util.HashMap;
import java.util.List;

public class RealCarConfigurationView extends LinearLayout {
    RecyclerView recyclerView;
    TextView     inspectorNameText;
    TextView     recheckNameText;
    TextView     checkedDateText;

    public RealCarConfigurationView(Context context) {
        super(context);
        initView(context);
    }

    public RealCarConfigurationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public RealCarConfigurationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        // The layout is inflated with a null root, which drops the XML root's layout params, so
        // explicit full-width, wrap-height params are set before adding it.
        View view = LayoutInflater.from(context).inflate(R.layout.real_car_configuration_layout, null);
        recyclerView = view.findViewById(R.id.recycleview);
        inspectorNameText = view.findViewById(R.id.inspectorName);
        recheckNameText = view.findViewById(R.id.recheckName);
        checkedDateText = view.findViewById(R.id.checkedDate);
        LinearLayout.LayoutParams layoutParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        view.setLayoutParams(layoutParams);
        addView(view);
    }


    /**
     * detailSourceInfo must not be null. For each of the keys appraiser, recheck and successTime,
     * a missing or empty value shows -- after its label.
     */
    public void setData(Context context, List<CarResouceDetailResponse.DetailBean.CarConfigBean> mlist,
                        HashMap<String, String> detailSourceInfo) {

        if (!TextUtils.isEmpty(detailSourceInfo.get("appraiser"))) {
            inspectorNameText.setText("检测师：" + detailSourceInfo.get("appraiser"));
        } else {
            inspectorNameText.setText("检测师：--");
        }

        if (!TextUtils.isEmpty(detailSourceInfo.get("recheck"))) {
            recheckNameText.setText("复审评估师：" + detailSourceInfo.get("recheck"));
        } else {
            recheckNameText.setText("复审评估师：--");
        }

        if (!TextUtils.isEmpty(detailSourceInfo.get("successTime"))) {
            checkedDateText.setText("检测日期：" + detailSourceInfo.get("successTime"));
        } else {
            checkedDateText.setText("检测日期：--");
        }


        if (mlist != null && mlist.size() != 0) {
            // Turning nested scrolling off lets an enclosing scrolling parent take the scroll
            // instead of the grid.
            recyclerView.setNestedScrollingEnabled(false);
            recyclerView.setLayoutManager(new GridLayoutManager(context, 2));
            // Dividers are 0.5dp and light grey, and their sides come from the position rule
            // below.
            recyclerView.addItemDecoration(new GridItemDecoration(context, 0.5f, Color.parseColor("#E5E5E5")) {
                @Override
                public boolean[] getDividerSides(int position) {
                    // The order is left, top, right, bottom. The first row gets top lines,
                    // left-column items (even positions) get the right line that separates the
                    // columns, and every item gets a bottom line. For example, position 4 gets
                    // right and bottom, and position 5 gets only bottom.
                    boolean[] sides = {false, false, false, false};
                    if (position == 0) {
                        sides[1] = true;
                        sides[2] = true;
                        sides[3] = true;
                    } else if (position == 1) {
                        sides[1] = true;
                        sides[3] = true;
                    } else {
                        switch (position % 2) {
                            case 0:
                                sides[2] = true;
                                sides[3] = true;
                                break;
                            case 1:
                                sides[3] = true;
                                break;
                        }
                    }

                    return sides;
                }
            });
            CarConfigAdapter adatper = new CarConfigAdapter(context, mlist);
            recyclerView.setAdapter(adatper);
        } else recyclerView.setVisibility(GONE);

    }


}
