/*
 * Shows a heading and a list of news items for a recommended car. Each constructor inflates and
 * binds the layout. bindData then sets the heading and gives the list a new
 * TransferCarRecommendAdapter over the detail result's news list, replacing any earlier adapter.
 */
package com.garlanix.jzgoto.phone.widget.replacecar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garlanix.jzgoto.phone.utils.EmptyUtils;
import com.garlanix.jzgoto.phone.R;
import com.garlanix.jzgoto.phone.model.replace.TransferCarRecommendDetailResult;
import com.garlanix.jzgoto.phone.model.valuation.ValuationSellCarResult;
import com.garlanix.jzgoto.phone.ui.transfercar.recommend.TransferCarRecommendAdapter;

public class TransferCarRecommendEvaluationView extends LinearLayout {

    @BindView(R.id.tvCarHighlightTip)
    TextView tvCarHighlightTip;
    @BindView(R.id.listViewEvaluation)
    ListView listViewEvaluation;

    public TransferCarRecommendEvaluationView(Context context) {
        super(context);
        initView(context);
    }

    public TransferCarRecommendEvaluationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public TransferCarRecommendEvaluationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * The layout is inflated without a root, so its width and height params are set here before it
     * is added.
     */
    private void initView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_transfercar_recommend_evaluation, null);
        view.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        ButterKnife.bind(this, view);
        addView(view);
    }

    public void bindData(TransferCarRecommendDetailResult transferCarRecommendDetailResult, ValuationSellCarResult mEvaluationResult) {
        // The check reads the valuation result's model name, but the text shows the detail
        // result's model name followed by a fixed suffix. When the check fails, the heading keeps
        // its current text.
        if (!EmptyUtils.isEmpty(mEvaluationResult.getModelName())) {
            tvCarHighlightTip.setText(transferCarRecommendDetailResult.getModelName() + "相关资讯");
        }
        // Each call builds a fresh adapter, so rebinding fully replaces the shown news list.
        listViewEvaluation.setAdapter(new TransferCarRecommendAdapter(getContext(), transferCarRecommendDetailResult.getNewsList()));
    }
}
