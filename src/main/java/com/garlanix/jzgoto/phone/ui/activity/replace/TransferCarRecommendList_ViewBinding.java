/*
 * Connects TransferCarRecommendList's btnAllCar and recomendListView fields to views of the given
 * source view, and sends clicks on btnAllCar and tvBack to the activity's onClick through
 * debouncing listeners, which filter rapid repeat clicks. It keeps the two clickable views so
 * unbind can later remove their listeners and clear the fields.
 */
package com.garlanix.jzgoto.phone.ui.activity.replace;

import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlanix.jzgoto.phone.R;

public class TransferCarRecommendList_ViewBinding implements Unbinder {
  private TransferCarRecommendList target;

  private View btnAllCarView;

  private View tvBackView;

  public TransferCarRecommendList_ViewBinding(final TransferCarRecommendList target, View source) {
    this.target = target;

    View view;
    // Fails with the given description if the id is not found, which is why each lookup names its
    // field and method.
    view = Utils.findRequiredView(source, R.id.btnAllCar, "field 'btnAllCar' and method 'onClick'");
    target.btnAllCar = Utils.castView(view, R.id.btnAllCar, "field 'btnAllCar'", Button.class);
    btnAllCarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.recomendListView = Utils.findRequiredViewAsType(source, R.id.recomendListView, "field 'recomendListView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tvBack, "method 'onClick'");
    tvBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TransferCarRecommendList target = this.target;
    // The target is cleared before anything else, so a second unbind call throws instead of
    // running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnAllCar = null;
    target.recomendListView = null;

    btnAllCarView.setOnClickListener(null);
    btnAllCarView = null;
    tvBackView.setOnClickListener(null);
    tvBackView = null;
  }
}
