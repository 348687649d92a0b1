/*
 * Connects the trade-in detail activity to its layout. The constructor finds each view by id,
 * casts it to the field's type and stores it in the activity's field. The back, apply and comment
 * views also get click listeners that forward to the activity's onClick. unbind reverses this: it
 * clears every field, removes the three listeners, and refuses a second call.
 */
package com.garlanix.jzgoto.phone.ui.activity.replace;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlanix.jzgoto.phone.R;
import com.garlanix.jzgoto.phone.widget.buycarvaluation.UserAppraiseView;
import com.garlanix.jzgoto.phone.widget.replacecar.TransferCarRecommendDetailBaseInfoView;
import com.garlanix.jzgoto.phone.widget.replacecar.TransferCarRecommendEvaluationView;
import com.garlanix.jzgoto.phone.widget.replacecar.TransferCarRecommendHighlightsView;

public class TransferCarRecommendDetail_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; it is set to null there, which is how a repeated unbind
   * is detected.
   */
  private TransferCarRecommendDetail target;

  /**
   * Kept so unbind can remove this view's click listener; the other two view fields below serve
   * the same purpose.
   */
  private View tvBackView;

  private View btnApplyOldToNewView;

  private View tvCommentView;

  public TransferCarRecommendDetail_ViewBinding(final TransferCarRecommendDetail target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing from the layout or the view is of
    // another type, and the quoted field name appears in that error message.
    target.transferCarRecommendBaseInfo = Utils.findRequiredViewAsType(source, R.id.transferCarRecommendBaseInfo, "field 'transferCarRecommendBaseInfo'", TransferCarRecommendDetailBaseInfoView.class);
    target.transferCarRecommendHighlights = Utils.findRequiredViewAsType(source, R.id.transferCarRecommendHighlights, "field 'transferCarRecommendHighlights'", TransferCarRecommendHighlightsView.class);
    target.transferCarRecommendEvaluation = Utils.findRequiredViewAsType(source, R.id.transferCarRecommendEvaluation, "field 'transferCarRecommendEvaluation'", TransferCarRecommendEvaluationView.class);
    target.flOnSell = Utils.findRequiredViewAsType(source, R.id.flOnSell, "field 'flOnSell'", FrameLayout.class);
    target.rlTitleTransferCarRecommend = Utils.findRequiredViewAsType(source, R.id.rlTitleTransferCarRecommend, "field 'rlTitleTransferCarRecommend'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    // The text names both the field and the onClick method so a missing view reports both of its
    // uses.
    view = Utils.findRequiredView(source, R.id.tvBack, "field 'tvBack' and method 'onClick'");
    target.tvBack = Utils.castView(view, R.id.tvBack, "field 'tvBack'", TextView.class);
    tvBackView = view;
    // Butter Knife's debouncing listener drops a click that arrives while an earlier click is
    // still pending, then passes the rest to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnApplyOldToNew, "field 'btnApplyOldToNew' and method 'onClick'");
    target.btnApplyOldToNew = Utils.castView(view, R.id.btnApplyOldToNew, "field 'btnApplyOldToNew'", Button.class);
    btnApplyOldToNewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.llOldToNewApplyTip = Utils.findRequiredViewAsType(source, R.id.llOldToNewApplyTip, "field 'llOldToNewApplyTip'", LinearLayout.class);
    target.transferDetailuserAppraiseView = Utils.findRequiredViewAsType(source, R.id.transferDetailuserAppraiseView, "field 'transferDetailuserAppraiseView'", UserAppraiseView.class);
    view = Utils.findRequiredView(source, R.id.tv_comment, "field 'tvComment' and method 'onClick'");
    target.tvComment = Utils.castView(view, R.id.tv_comment, "field 'tvComment'", TextView.class);
    tvCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.llCommenrt = Utils.findRequiredViewAsType(source, R.id.ll_commenrt, "field 'llCommenrt'", LinearLayout.class);
    target.tvRightShare = Utils.findRequiredViewAsType(source, R.id.tvRightShare, "field 'tvRightShare'", TextView.class);
    target.tvPriceTip = Utils.findRequiredViewAsType(source, R.id.tvPriceTip, "field 'tvPriceTip'", TextView.class);
  }

  @Override
  public void unbind() {
    TransferCarRecommendDetail target = this.target;
    // A second unbind call throws instead of silently doing nothing, because target is already
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.transferCarRecommendBaseInfo = null;
    target.transferCarRecommendHighlights = null;
    target.transferCarRecommendEvaluation = null;
    target.flOnSell = null;
    target.rlTitleTransferCarRecommend = null;
    target.tvTitle = null;
    target.tvBack = null;
    target.btnApplyOldToNew = null;
    target.llOldToNewApplyTip = null;
    target.transferDetailuserAppraiseView = null;
    target.tvComment = null;
    target.llCommenrt = null;
    target.tvRightShare = null;
    target.tvPriceTip = null;

    // Removing the listeners stops them from reaching the activity through target after unbinding.
    tvBackView.setOnClickListener(null);
    tvBackView = null;
    btnApplyOldToNewView.setOnClickListener(null);
    btnApplyOldToNewView = null;
    tvCommentView.setOnClickListener(null);
    tvCommentView = null;
  }
}
