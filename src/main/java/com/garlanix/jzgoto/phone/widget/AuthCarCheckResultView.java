/*
 * Shows a car's inspection results as a titled, non-scrolling list. The constructors all end in
 * initView, which inflates the layout into this vertical LinearLayout and prepares the
 * RecyclerView. setCheckResults chooses the title from the car state and hands the items to
 * CheckResultAdapter. For each row, the adapter indents every divider but the first, shows a fault
 * count only when it is above zero and colours the description.
 */
package com.garlanix.jzgoto.phone.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.utils.SizeUtils;
import com.garlanix.jzgoto.phone.R;
import com.garlanix.jzgoto.phone.model.CarResouceDetailResponse;

import java.util.List;

/**
 * 车况检测结果
 */
public class AuthCarCheckResultView extends LinearLayout {
    private RecyclerView recyclerView;
    private TextView conditionText;

    public AuthCarCheckResultView(Context context) {
        this(context, null);
    }

    public AuthCarCheckResultView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AuthCarCheckResultView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    private void initView() {
        setOrientation(VERTICAL);
        // Inflating into this with attach enabled makes the layout's views children of this view,
        // which is why findViewById works here.
        LayoutInflater.from(getContext()).inflate(R.layout.layout_auth_car_check_result, this);
        recyclerView = (RecyclerView) findViewById(R.id.rvCheckResult);
        conditionText = (TextView) findViewById(R.id.txt_car_condition);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Nested scrolling is off, so the list moves with its scrolling parent instead of catching
        // the gesture.
        recyclerView.setNestedScrollingEnabled(false);
    }

    public void setCheckResults(List<CarResouceDetailResponse.DetailBean.ResultDetailBean> results, int carState) {
        CheckResultAdapter adapter = new CheckResultAdapter(getContext(), results);
        // A state of 3 gives the title "车况"; any other value gives "车况初检".
        conditionText.setText(carState == 3 ? "车况" : "车况初检");
        // A null or empty list hides the RecyclerView and sets no adapter.
        if (results == null || results.size() == 0) {
            recyclerView.setVisibility(GONE);
        } else {
            recyclerView.setAdapter(adapter);
        }
    }

    private static class CheckResultAdapter extends lib.recycler.adapter.base.common.CommonAdapter<CarResouceDetailResponse.DetailBean.ResultDetailBean> {

        public CheckResultAdapter(Context context, List<CarResouceDetailResponse.DetailBean.ResultDetailBean> datas) {
            super(context, R.layout.item_auth_car_check_result, datas);
        }

        /**
         * Returns a color resource id, not a color: only the exact text "需复检" is orange, and any
         * other text, null included, is grey.
         */
        public int getDescColor(String desc) {
            if ("需复检".equals(desc)) {
                return R.color.text_orange;
            } else {
                return R.color.black_grey;
            }
        }

        @Override
        public void convert(lib.recycler.adapter.base.ViewHolder holder, CarResouceDetailResponse.DetailBean.ResultDetailBean resultDetail) {
            int dp15 = SizeUtils.dp2px(15.0F);
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) holder.getView(R.id.divideLine).getLayoutParams();
            // The first row's divider runs the full width; later rows start 15 dp in.
            layoutParams.leftMargin = holder.getAdapterPosition() == 0 ? 0 : dp15;
            int hitchCount = resultDetail.getHitchCount();
            holder.setVisible(R.id.tvHitchCount, hitchCount > 0);
            // The count label is shown only above zero; for example 2 reads "2处故障".
            holder.setText(R.id.tvHitchCount, String.format("%d处故障", hitchCount));
            View view = holder.getView(R.id.llHitchInfo);
            // With no fault label the row gets 15 dp of top padding; when the label shows, the top
            // padding is 0. The bottom is 15 dp either way.
            view.setPadding(0, hitchCount > 0 ? 0 : dp15, 0, dp15);
            holder.setText(R.id.tvHitchName, resultDetail.getHitchName());
            holder.setText(R.id.tvDesc, resultDetail.getDescription());
            holder.setTextColorRes(R.id.tvDesc, getDescColor(resultDetail.getDescription()));


        }
    }
}
