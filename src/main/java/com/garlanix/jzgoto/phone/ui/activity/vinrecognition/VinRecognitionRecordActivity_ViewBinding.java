package com.garlanix.jzgoto.phone.ui.activity.vinrecognition;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlanix.jzgoto.phone.R;
import com.garlanix.jzgoto.phone.widget.error.NetErrorView;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

/** Binder of the VIN query records, written from the screen's bound fields and clicks. */
public class VinRecognitionRecordActivity_ViewBinding implements Unbinder {
  private VinRecognitionRecordActivity target;

  /**
   * These views are kept so unbind can detach their click listeners.
   */
  private View deleteView;

  private View ivBackView;

  private View tvRightView;

  /**
   * findRequiredView throws if an id is missing from the layout. Each click listener drops repeats
   * that arrive before the main thread posts again.
   */
  public VinRecognitionRecordActivity_ViewBinding(final VinRecognitionRecordActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.delete, "field 'btn_delete' and method 'onClick'");
    target.btn_delete = Utils.castView(view, R.id.delete, "field 'btn_delete'", Button.class);
    deleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.errorView = Utils.findRequiredViewAsType(source, R.id.net_error, "field 'errorView'", NetErrorView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.xrecyclerview, "field 'mRecyclerView'", XRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tvRight, "field 'tvRight' and method 'onClick'");
    target.tvRight = Utils.castView(view, R.id.tvRight, "field 'tvRight'", TextView.class);
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    VinRecognitionRecordActivity target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped first; the field and listener clearing below relies on the local copy.
    this.target = null;

    target.btn_delete = null;
    target.ivBack = null;
    target.errorView = null;
    target.mRecyclerView = null;
    target.tvRight = null;
    target.tvTitle = null;

    deleteView.setOnClickListener(null);
    deleteView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvRightView.setOnClickListener(null);
    tvRightView = null;
  }
}
