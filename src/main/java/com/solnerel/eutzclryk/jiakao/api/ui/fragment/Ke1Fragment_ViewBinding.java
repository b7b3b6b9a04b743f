/*
 * Connects a Ke1Fragment's view fields to views found by id in a given root. It also routes clicks
 * on the four mode and start views to the fragment's onViewClicked. Each lookup requires the view
 * to exist and casts it to the field's type. unbind reverses this by nulling the fragment's fields
 * and removing the click listeners, and it may run only once per binding.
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

public class Ke1Fragment_ViewBinding implements Unbinder {
  /**
   * Non-null while bound. Setting it to null in unbind marks the bindings as cleared.
   */
  private Ke1Fragment target;

  /**
   * Views are kept here so that unbind can detach their click listeners after the fragment's
   * fields are nulled.
   */
  private View viewTvRandom;
  private View viewTvOrder;
  private View viewIvRandomStart;
  private View viewIvOrderStart;

  @UiThread
  public Ke1Fragment_ViewBinding(final Ke1Fragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_random, "field 'mTv_Random' and method 'onViewClicked'");
    target.mTv_Random = Utils.castView(view, R.id.tv_random, "field 'mTv_Random'", TextView.class);
    viewTvRandom = view;
    // A debouncing listener ignores a tap that arrives before it has re-enabled after the previous
    // one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_order, "field 'mTv_Order' and method 'onViewClicked'");
    target.mTv_Order = Utils.castView(view, R.id.tv_order, "field 'mTv_Order'", TextView.class);
    viewTvOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_random_start, "field 'mIvRandomStart' and method 'onViewClicked'");
    target.mIvRandomStart = Utils.castView(view, R.id.iv_random_start, "field 'mIvRandomStart'", ImageView.class);
    viewIvRandomStart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_order_start, "field 'mIvOrderStart' and method 'onViewClicked'");
    target.mIvOrderStart = Utils.castView(view, R.id.iv_order_start, "field 'mIvOrderStart'", ImageView.class);
    viewIvOrderStart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // tv_number gets only a field, since onViewClicked does not handle its id.
    target.mTvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'mTvNumber'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Ke1Fragment target = this.target;
    // A second unbind fails here because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTv_Random = null;
    target.mTv_Order = null;
    target.mIvRandomStart = null;
    target.mIvOrderStart = null;
    target.mTvNumber = null;

    // Removing the listeners stops the retained views from holding the anonymous listeners, which
    // reference the fragment.
    viewTvRandom.setOnClickListener(null);
    viewTvRandom = null;
    viewTvOrder.setOnClickListener(null);
    viewTvOrder = null;
    viewIvRandomStart.setOnClickListener(null);
    viewIvRandomStart = null;
    viewIvOrderStart.setOnClickListener(null);
    viewIvOrderStart = null;
  }
}
