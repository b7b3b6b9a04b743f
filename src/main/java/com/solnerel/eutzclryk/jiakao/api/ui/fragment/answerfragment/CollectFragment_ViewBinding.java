/*
 * Binds CollectFragment's view fields to the views in its layout and routes clicks on the four
 * option rows and the toolbar icon to onViewClicked. The constructor looks up each id in the
 * source view and throws, naming the field, if a view is missing or of the wrong type. It keeps
 * the five clickable views so their listeners can be removed later. unbind clears every bound
 * field and those listeners and may run once; a second call throws IllegalStateException.
 */
package com.solnerel.eutzclryk.jiakao.api.ui.fragment.answerfragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnerel.eutzclryk.jiakao.api.R;

public class CollectFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; unbind sets it to null, which is how a repeated unbind is detected.
   */
  private CollectFragment target;

  /**
   * Kept only so unbind can detach the click listeners from these views.
   */
  private View viewChooseA;
  private View viewChooseB;
  private View viewChooseC;
  private View viewChooseD;
  private View viewCollect;

  @UiThread
  public CollectFragment_ViewBinding(final CollectFragment target, View source) {
    this.target = target;

    View view;
    target.mItemAnswerDanxuan = Utils.findRequiredViewAsType(source, R.id.item_answer_danxuan, "field 'mItemAnswerDanxuan'", TextView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.answer_title, "field 'mTvTitle'", TextView.class);
    target.mIvTitle = Utils.findRequiredViewAsType(source, R.id.item_iv_title, "field 'mIvTitle'", ImageView.class);
    // The row is both a field and a click source, so it is found once, cast into the field and
    // given a listener.
    view = Utils.findRequiredView(source, R.id._item_answer_rl_A, "field 'mChooseA' and method 'onViewClicked'");
    target.mChooseA = Utils.castView(view, R.id._item_answer_rl_A, "field 'mChooseA'", RelativeLayout.class);
    viewChooseA = view;
    // ButterKnife's debouncing listener ignores clicks that arrive before its posted re-enable
    // runs on the main thread, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvA_date = Utils.findRequiredViewAsType(source, R.id.item_answer_tv_A_content, "field 'mTvA_date'", TextView.class);
    view = Utils.findRequiredView(source, R.id._item_answer_rl_B, "field 'mChooseB' and method 'onViewClicked'");
    target.mChooseB = Utils.castView(view, R.id._item_answer_rl_B, "field 'mChooseB'", RelativeLayout.class);
    viewChooseB = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvB_date = Utils.findRequiredViewAsType(source, R.id.item_answer_tv_B_content, "field 'mTvB_date'", TextView.class);
    view = Utils.findRequiredView(source, R.id._item_answer_rl_C, "field 'mChooseC' and method 'onViewClicked'");
    target.mChooseC = Utils.castView(view, R.id._item_answer_rl_C, "field 'mChooseC'", RelativeLayout.class);
    viewChooseC = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvC_date = Utils.findRequiredViewAsType(source, R.id.item_answer_tv_C_content, "field 'mTvC_date'", TextView.class);
    view = Utils.findRequiredView(source, R.id._item_answer_rl_D, "field 'mChooseD' and method 'onViewClicked'");
    target.mChooseD = Utils.castView(view, R.id._item_answer_rl_D, "field 'mChooseD'", RelativeLayout.class);
    viewChooseD = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvD_date = Utils.findRequiredViewAsType(source, R.id.item_answer_tv_D_content, "field 'mTvD_date'", TextView.class);
    target.mTv_daan = Utils.findRequiredViewAsType(source, R.id.item_daan, "field 'mTv_daan'", TextView.class);
    target.mTv_jiexi = Utils.findRequiredViewAsType(source, R.id.item_jiexi, "field 'mTv_jiexi'", TextView.class);
    target.answerTvA = Utils.findRequiredViewAsType(source, R.id.answer_tv_A, "field 'answerTvA'", TextView.class);
    target.answerTvB = Utils.findRequiredViewAsType(source, R.id.answer_tv_B, "field 'answerTvB'", TextView.class);
    target.answerTvC = Utils.findRequiredViewAsType(source, R.id.answer_tv_C, "field 'answerTvC'", TextView.class);
    target.answerTvD = Utils.findRequiredViewAsType(source, R.id.answer_tv_D, "field 'answerTvD'", TextView.class);
    // The toolbar icon is wired to the same handler, which reaches the delete case there.
    view = Utils.findRequiredView(source, R.id.toolBar_collect, "field 'mCollect' and method 'onViewClicked'");
    target.mCollect = Utils.castView(view, R.id.toolBar_collect, "field 'mCollect'", ImageView.class);
    viewCollect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // bannerLayout is bound without a listener.
    target.bannerLayout = Utils.findRequiredViewAsType(source, R.id.banner_layout, "field 'bannerLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied into a local variable because the field is set to null next, before the fragment's
    // fields are cleared.
    CollectFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the fragment's references to views of the destroyed layout.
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
    target.bannerLayout = null;

    // Removing the listeners stops the views from holding the fragment through the anonymous
    // listeners that capture it.
    viewChooseA.setOnClickListener(null);
    viewChooseA = null;
    viewChooseB.setOnClickListener(null);
    viewChooseB = null;
    viewChooseC.setOnClickListener(null);
    viewChooseC = null;
    viewChooseD.setOnClickListener(null);
    viewChooseD = null;
    viewCollect.setOnClickListener(null);
    viewCollect = null;
  }
}
