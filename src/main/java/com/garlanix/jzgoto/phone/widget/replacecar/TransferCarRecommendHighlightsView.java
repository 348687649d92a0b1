package com.garlanix.jzgoto.phone.widget.replacecar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garlanix.jzgoto.phone.R;
import com.garlanix.jzgoto.phone.model.replace.TransferCarRecommendDetailResult;
import com.garlanix.jzgoto.phone.model.valuation.ValuationSellCarResult;
import com.garlanix.jzgoto.phone.ui.transfercar.recommend.HighlightsAdapter;
import com.garlanix.jzgoto.phone.utils.EmptyUtils;

/**
 * The highlights of a recommended new car on its detail screen: a title and a grid of the
 * detail's highlight icons and names.
 */
public class TransferCarRecommendHighlightsView extends LinearLayout {

    private TextView titleText;
    private GridView highlightsGrid;

    public TransferCarRecommendHighlightsView(Context context) {
        super(context);
        initView(context);
    }

    public TransferCarRecommendHighlightsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        // Inflated with no parent, so the root's XML layout params are dropped. They are set just
        // below.
        View view = LayoutInflater.from(context).inflate(R.layout.view_transfercar_recommend_highlights, null);
        view.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // Both ids must be in the layout, or these fields are null.
        titleText = (TextView) view.findViewById(R.id.tvHighlightTitle);
        highlightsGrid = (GridView) view.findViewById(R.id.gridHighlights);
        addView(view);
    }

    /**
     * detail must not be null.
     */
    public void bindData(TransferCarRecommendDetailResult detail, ValuationSellCarResult valuation) {
        // An empty model name leaves the layout's own title text.
        if (!EmptyUtils.isEmpty(detail.getModelName())) {
            titleText.setText(detail.getModelName() + "亮点");
        }
        // Each bind sets a fresh adapter over the detail's highlights.
        highlightsGrid.setAdapter(new HighlightsAdapter(getContext(), detail.getHighlightsList()));
    }
}
