/*
 * Connects Fragment1's annotated fields and click handler to the views under a given root. The
 * constructor finds each view by id, casts it and stores it in the target's field. It gives the
 * favourite icon and the four option rows a DebouncingOnClickListener that forwards to
 * onViewClicked. It keeps its own references to those five clickable views so unbind can detach
 * their listeners, and unbind also nulls every target field.
 */
package com.solnerel.eutzclryk.jiakao.api.ui.fragment.answerfragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnerel.eutzclryk.jiakao.api.R;

public class Fragment1_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null here marks the binding as already released.
   */
  private Fragment1 target;

  /**
   * Held only so unbind can remove their listeners; rows B, C and D have no Fragment1 field.
   */
  private View collectView;
  private View itemAnswerLlAView;
  private View itemAnswerLlBView;
  private View itemAnswerLlCView;
  private View itemAnswerLlDView;

  @UiThread
  public Fragment1_ViewBinding(final Fragment1 target, View source) {
    this.target = target;

    View view;
    // Each lookup is required: a missing id or a wrong view type throws IllegalStateException with
    // a message naming the field, so the layout and these ids must agree.
    target.mItemAnswerDanxuan = Utils.findRequiredViewAsType(source, R.id.item_answer_danxuan, "field 'mItemAnswerDanxuan'", TextView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.answer_title, "field 'mTvTitle'", TextView.class);
    target.mIvTitle = Utils.findRequiredViewAsType(source, R.id.item_iv_title, "field 'mIvTitle'", ImageView.class);
    target.mChooseA = Utils.findRequiredViewAsType(source, R.id._item_answer_rl_A, "field 'mChooseA'", RelativeLayout.class);
    target.mTvA_date = Utils.findRequiredViewAsType(source, R.id.item_answer_tv_A_content, "field 'mTvA_date'", TextView.class);
    target.mChooseB = Utils.findRequiredViewAsType(source, R.id._item_answer_rl_B, "field 'mChooseB'", RelativeLayout.class);
    target.mTvB_date = Utils.findRequiredViewAsType(source, R.id.item_answer_tv_B_content, "field 'mTvB_date'", TextView.class);
    target.mChooseC = Utils.findRequiredViewAsType(source, R.id._item_answer_rl_C, "field 'mChooseC'", RelativeLayout.class);
    target.mTvC_date = Utils.findRequiredViewAsType(source, R.id.item_answer_tv_C_content, "field 'mTvC_date'", TextView.class);
    target.mChooseD = Utils.findRequiredViewAsType(source, R.id._item_answer_rl_D, "field 'mChooseD'", RelativeLayout.class);
    target.mTvD_date = Utils.findRequiredViewAsType(source, R.id.item_answer_tv_D_content, "field 'mTvD_date'", TextView.class);
    target.mTv_daan = Utils.findRequiredViewAsType(source, R.id.item_daan, "field 'mTv_daan'", TextView.class);
    target.mTv_jiexi = Utils.findRequiredViewAsType(source, R.id.item_jiexi, "field 'mTv_jiexi'", TextView.class);
    target.answerTvA = Utils.findRequiredViewAsType(source, R.id.answer_tv_A, "field 'answerTvA'", TextView.class);
    target.answerTvB = Utils.findRequiredViewAsType(source, R.id.answer_tv_B, "field 'answerTvB'", TextView.class);
    target.answerTvC = Utils.findRequiredViewAsType(source, R.id.answer_tv_C, "field 'answerTvC'", TextView.class);
    target.answerTvD = Utils.findRequiredViewAsType(source, R.id.answer_tv_D, "field 'answerTvD'", TextView.class);
    // The favourite icon is both a field and a click target, so it is found once, cast into the
    // field and then given the listener.
    view = Utils.findRequiredView(source, R.id.toolBar_collect, "field 'mCollect' and method 'onViewClicked'");
    target.mCollect = Utils.castView(view, R.id.toolBar_collect, "field 'mCollect'", ImageView.class);
    collectView = view;
    // DebouncingOnClickListener drops further clicks until the main thread's next turn, so a quick
    // double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_answer_ll_A, "field 'itemAnswerLlA' and method 'onViewClicked'");
    target.itemAnswerLlA = Utils.castView(view, R.id.item_answer_ll_A, "field 'itemAnswerLlA'", LinearLayout.class);
    itemAnswerLlAView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.bannerLayout = Utils.findRequiredViewAsType(source, R.id.banner_layout, "field 'bannerLayout'", RelativeLayout.class);
    // Rows B, C and D are looked up only to attach the click listener.
    view = Utils.findRequiredView(source, R.id.item_answer_ll_B, "method 'onViewClicked'");
    itemAnswerLlBView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_answer_ll_C, "method 'onViewClicked'");
    itemAnswerLlCView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_answer_ll_D, "method 'onViewClicked'");
    itemAnswerLlDView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Fragment1 target = this.target;
    // A second unbind call throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mItemAnswerDanxuan = null;
    target.mTvTitle = null;
    target.mIvTitle = null;
    target.mChooseA = null;
    target.mTvA_date = null;
    target.mChooseB = null;
    target.mTvB_date = null;
    target.mChooseC = null;
    target.mTvC_date = null;
    target.mChooseD = null;
    target.mTvD_date = null;
    target.mTv_daan = null;
    target.mTv_jiexi = null;
    target.answerTvA = null;
    target.answerTvB = null;
    target.answerTvC = null;
    target.answerTvD = null;
    target.mCollect = null;
    target.itemAnswerLlA = null;
    target.bannerLayout = null;

    // Listeners are removed so these views no longer hold the target through the anonymous
    // listener classes.
    collectView.setOnClickListener(null);
    collectView = null;
    itemAnswerLlAView.setOnClickListener(null);
    itemAnswerLlAView = null;
    itemAnswerLlBView.setOnClickListener(null);
    itemAnswerLlBView = null;
    itemAnswerLlCView.setOnClickListener(null);
    itemAnswerLlCView = null;
    itemAnswerLlDView.setOnClickListener(null);
    itemAnswerLlDView = null;
  }
}
