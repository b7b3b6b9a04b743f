/*
 * Connects Ke4Fragment's annotated fields to views in a layout and routes their clicks to
 * onViewClicked, then undoes all of it in unbind. The constructor looks up each id in source and
 * fails with the quoted field name if a view is missing or has the wrong type. It assigns each
 * view to the fragment, and for the four clickable views it keeps a reference so unbind can remove
 * the listener. After the single allowed unbind, the fragment's view fields are null.
 */
package com.solnerel.eutzclryk.jiakao.api.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnerel.eutzclryk.jiakao.api.R;

public class Ke4Fragment_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, so null here marks a binding that has already been cleared.
   */
  private Ke4Fragment target;

  private View tvRandomView;
  private View tvOrderView;
  private View ivRandomStartView;
  private View ivOrderStartView;

  @UiThread
  public Ke4Fragment_ViewBinding(final Ke4Fragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_random, "field 'mTv_Random' and method 'onViewClicked'");
    target.mTv_Random = Utils.castView(view, R.id.tv_random, "field 'mTv_Random'", TextView.class);
    tvRandomView = view;
    // DebouncingOnClickListener drops repeat clicks that arrive before the previous one is
    // released on the main thread, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_order, "field 'mTv_Order' and method 'onViewClicked'");
    target.mTv_Order = Utils.castView(view, R.id.tv_order, "field 'mTv_Order'", TextView.class);
    tvOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_random_start, "field 'mIvRandomStart' and method 'onViewClicked'");
    target.mIvRandomStart = Utils.castView(view, R.id.iv_random_start, "field 'mIvRandomStart'", ImageView.class);
    ivRandomStartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_order_start, "field 'mIvOrderStart' and method 'onViewClicked'");
    target.mIvOrderStart = Utils.castView(view, R.id.iv_order_start, "field 'mIvOrderStart'", ImageView.class);
    ivOrderStartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_number gets no click listener, so unbind only nulls its field.
    target.mTvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'mTvNumber'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Ke4Fragment target = this.target;
    // Guards against a second unbind. The fragment reference is copied and cleared first, and the
    // nulling below works on the local copy.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTv_Random = null;
    target.mTv_Order = null;
    target.mIvRandomStart = null;
    target.mIvOrderStart = null;
    target.mTvNumber = null;

    tvRandomView.setOnClickListener(null);
    tvRandomView = null;
    tvOrderView.setOnClickListener(null);
    tvOrderView = null;
    ivRandomStartView.setOnClickListener(null);
    ivRandomStartView = null;
    ivOrderStartView.setOnClickListener(null);
    ivOrderStartView = null;
  }
}
