/*
 * Wires CollectListActivity to its layout for ButterKnife. The constructor finds seven views,
 * stores them in the activity's fields and sends clicks on the back and delete icons to
 * onViewClicked; unbind nulls those seven fields, removes both click listeners and can run only
 * once.
 */
package com.solnerel.eutzclryk.jiakao.api.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnerel.eutzclryk.jiakao.api.R;

public class CollectListActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null, so a second call hits the IllegalStateException.
   */
  private CollectListActivity target;

  /**
   * Kept so unbind can remove the back icon's listener.
   */
  private View toolBarOnBackView;

  private View toolBarDeleteView;

  /**
   * Roots the lookup at the window's decor view, so setContentView must come first, as in
   * onCreate.
   */
  @UiThread
  public CollectListActivity_ViewBinding(CollectListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CollectListActivity_ViewBinding(final CollectListActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the layout lacks the id; the text names the field and method for that error.
    view = Utils.findRequiredView(source, R.id.toolBar_onBack, "field 'toolBarOnBack' and method 'onViewClicked'");
    target.toolBarOnBack = Utils.castView(view, R.id.toolBar_onBack, "field 'toolBarOnBack'", ImageView.class);
    toolBarOnBackView = view;
    // The debouncing listener passes a click to onViewClicked and drops rapid repeats.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolBarTitle = Utils.findRequiredViewAsType(source, R.id.toolBar_title, "field 'toolBarTitle'", TextView.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    // The delete icon is both a field and a click target, so it is cast and given a listener like
    // the back icon.
    view = Utils.findRequiredView(source, R.id.toolBar_delete, "field 'toolBarDelete' and method 'onViewClicked'");
    target.toolBarDelete = Utils.castView(view, R.id.toolBar_delete, "field 'toolBarDelete'", ImageView.class);
    toolBarDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvNullCollect = Utils.findRequiredViewAsType(source, R.id.tv_nullCollect, "field 'mTvNullCollect'", TextView.class);
    target.bannerLayout = Utils.findRequiredViewAsType(source, R.id.banner_layout, "field 'bannerLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBarOnBack = null;
    target.toolBarTitle = null;
    target.toolBar = null;
    target.recycler = null;
    target.toolBarDelete = null;
    target.mTvNullCollect = null;
    target.bannerLayout = null;

    // Removing the listeners drops the anonymous classes that still reference the activity.
    toolBarOnBackView.setOnClickListener(null);
    toolBarOnBackView = null;
    toolBarDeleteView.setOnClickListener(null);
    toolBarDeleteView = null;
  }
}
