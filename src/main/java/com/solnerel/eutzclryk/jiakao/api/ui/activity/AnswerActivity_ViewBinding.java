/*
 * Connects AnswerActivity's annotated view fields and its click handler to the inflated layout,
 * and implements ButterKnife's Unbinder. The constructor finds each view by id under a root view,
 * casts it to the field's type and stores it on the target. The six clickable views also get a
 * debounced listener that forwards to onViewClicked, and they are kept in fields so unbind can
 * detach them later. unbind clears every bound field and listener, and it works only once.
 */
package com.solnerel.eutzclryk.jiakao.api.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnerel.eutzclryk.jiakao.api.R;

public class AnswerActivity_ViewBinding implements Unbinder {
  private AnswerActivity target;

  private View toolBarOnBackView;
  private View toobalRlDatiView;
  private View toolbarRlBeitiView;
  private View tvLastAnswerView;
  private View tvNextAnswerView;
  private View llDatikaView;

  @UiThread
  public AnswerActivity_ViewBinding(AnswerActivity target) {
    // Uses the window's decor view as the root, so any view in the activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AnswerActivity_ViewBinding(final AnswerActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the id is missing under source; the description string names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.toolBar_onBack, "field 'mToolBarOnBack' and method 'onViewClicked'");
    target.mToolBarOnBack = Utils.castView(view, R.id.toolBar_onBack, "field 'mToolBarOnBack'", ImageView.class);
    toolBarOnBackView = view;
    // The debounced listener ignores rapid repeat clicks and hands the clicked view to
    // onViewClicked, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.toobal_rl_dati, "field 'mToobalRlDati' and method 'onViewClicked'");
    target.mToobalRlDati = Utils.castView(view, R.id.toobal_rl_dati, "field 'mToobalRlDati'", RelativeLayout.class);
    toobalRlDatiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.toolbar_rl_beiti, "field 'mToolbarRlBeiti' and method 'onViewClicked'");
    target.mToolbarRlBeiti = Utils.castView(view, R.id.toolbar_rl_beiti, "field 'mToolbarRlBeiti'", RelativeLayout.class);
    toolbarRlBeitiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler are found and cast in one step. They need no saved reference,
    // because unbind has no listener to remove from them.
    target.mAnswerToolBar = Utils.findRequiredViewAsType(source, R.id.answer_toolBar, "field 'mAnswerToolBar'", Toolbar.class);
    target.mToolBarTitleDati = Utils.findRequiredViewAsType(source, R.id.toolBar_title_dati, "field 'mToolBarTitleDati'", TextView.class);
    target.mToolBarTitleBeiti = Utils.findRequiredViewAsType(source, R.id.toolBar_title_beiti, "field 'mToolBarTitleBeiti'", TextView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.tv_last_answer, "field 'mTvLastAnswer' and method 'onViewClicked'");
    target.mTvLastAnswer = Utils.castView(view, R.id.tv_last_answer, "field 'mTvLastAnswer'", TextView.class);
    tvLastAnswerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next_answer, "field 'mTvNextAnswer' and method 'onViewClicked'");
    target.mTvNextAnswer = Utils.castView(view, R.id.tv_next_answer, "field 'mTvNextAnswer'", TextView.class);
    tvNextAnswerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvYes = Utils.findRequiredViewAsType(source, R.id.tv_answer_yes, "field 'mTvYes'", TextView.class);
    target.mTvNo = Utils.findRequiredViewAsType(source, R.id.tv_answer_no, "field 'mTvNo'", TextView.class);
    target.mTvType = Utils.findRequiredViewAsType(source, R.id.tv_answer_type, "field 'mTvType'", TextView.class);
    target.mLoding = Utils.findRequiredViewAsType(source, R.id.mLoding, "field 'mLoding'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_datika, "field 'mLlDatika' and method 'onViewClicked'");
    target.mLlDatika = Utils.castView(view, R.id.ll_datika, "field 'mLlDatika'", LinearLayout.class);
    llDatikaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AnswerActivity target = this.target;
    // Calling unbind a second time throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field, so the activity holds no views after unbinding and any later access
    // sees null.
    target.mToolBarOnBack = null;
    target.mToobalRlDati = null;
    target.mToolbarRlBeiti = null;
    target.mAnswerToolBar = null;
    target.mToolBarTitleDati = null;
    target.mToolBarTitleBeiti = null;
    target.viewPager = null;
    target.mTvLastAnswer = null;
    target.mTvNextAnswer = null;
    target.mTvYes = null;
    target.mTvNo = null;
    target.mTvType = null;
    target.mLoding = null;
    target.mLlDatika = null;
    target.mRecycler = null;

    // Removes the listeners from the saved views so they no longer call back into the activity,
    // then drops the references.
    toolBarOnBackView.setOnClickListener(null);
    toolBarOnBackView = null;
    toobalRlDatiView.setOnClickListener(null);
    toobalRlDatiView = null;
    toolbarRlBeitiView.setOnClickListener(null);
    toolbarRlBeitiView = null;
    tvLastAnswerView.setOnClickListener(null);
    tvLastAnswerView = null;
    tvNextAnswerView.setOnClickListener(null);
    tvNextAnswerView = null;
    llDatikaView.setOnClickListener(null);
    llDatikaView = null;
  }
}
