/*
 * Fills MainActivity's toolbar, tab and pager fields from a view tree and sends clicks on the
 * settings icon to onViewClicked. The one-argument constructor binds against the window's decor
 * view. Each lookup is required, so a layout that lacks one of these ids fails at bind time, not
 * later. unbind clears every bound field, removes the click listener, drops the target, and may be
 * called only once.
 */
package com.solnerel.eutzclryk.jiakao.api.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnerel.eutzclryk.jiakao.api.R;
import com.solnerel.eutzclryk.jiakao.api.ui.view.NoScrollViewPager;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  /**
   * Kept only so unbind can remove the click listener set on this view.
   */
  private View toolBarSettingView;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    target.mOnBack = Utils.findRequiredViewAsType(source, R.id.toolBar_onBack, "field 'mOnBack'", ImageView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.toolBar_title, "field 'mTitle'", TextView.class);
    target.mNoScrollView = Utils.findRequiredViewAsType(source, R.id.tab_vp, "field 'mNoScrollView'", NoScrollViewPager.class);
    target.mTab = Utils.findRequiredViewAsType(source, R.id.tab_tl_indicator, "field 'mTab'", TabLayout.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
    // One lookup serves both the toolBarSetting field and the click binding, so the field and the
    // handler refer to the same view.
    view = Utils.findRequiredView(source, R.id.toolBar_setting, "field 'toolBarSetting' and method 'onViewClicked'");
    target.toolBarSetting = Utils.castView(view, R.id.toolBar_setting, "field 'toolBarSetting'", ImageView.class);
    toolBarSettingView = view;
    // The debouncing listener drops repeat clicks that arrive before the first has been handled,
    // so quick taps do not open SettingActivity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mOnBack = null;
    target.mTitle = null;
    target.mNoScrollView = null;
    target.mTab = null;
    target.toolBar = null;
    target.toolBarSetting = null;

    // Removing the listener stops the view from holding the anonymous listener, which refers to
    // the activity.
    toolBarSettingView.setOnClickListener(null);
    toolBarSettingView = null;
  }
}
