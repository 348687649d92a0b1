package com.garlanix.jzgoto.phone.widget.replacecar;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlanix.jzgoto.phone.R;

/**
 * Looks up the news title and list of the evaluation layout; a missing id or wrong type throws
 * while binding.
 */
public class TransferCarRecommendEvaluationView_ViewBinding implements Unbinder {
  private TransferCarRecommendEvaluationView target;

  public TransferCarRecommendEvaluationView_ViewBinding(TransferCarRecommendEvaluationView target, View source) {
    this.target = target;

    // The fields are assigned directly, so they must not be private in the target.
    target.tvCarHighlightTip = Utils.findRequiredViewAsType(source, R.id.tvCarHighlightTip, "field 'tvCarHighlightTip'", TextView.class);
    target.listViewEvaluation = Utils.findRequiredViewAsType(source, R.id.listViewEvaluation, "field 'listViewEvaluation'", ListView.class);
  }

  @Override
  public void unbind() {
    TransferCarRecommendEvaluationView target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Cleared so the target keeps no views after unbinding.
    target.tvCarHighlightTip = null;
    target.listViewEvaluation = null;
  }
}
