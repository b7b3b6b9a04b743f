/*
 * Wires IssueHelpActivity to its layout for ButterKnife. The constructor finds five views, stores
 * them in the activity's fields and sends clicks on the back icon and the submit button to
 * onViewClicked; unbind nulls the fields, removes both listeners and may be called only once.
 */
package com.solnerel.eutzclryk.jiakao.api.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnerel.eutzclryk.jiakao.api.R;

public class IssueHelpActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind clears it, so calling unbind again throws.
   */
  private IssueHelpActivity target;

  private View toolBarOnBackView;

  /**
   * The submit button has no field in the activity, so this is the only reference unbind has for
   * removing its listener.
   */
  private View commitView;

  /**
   * Roots the lookup at the decor view, so the content view must be set before binding.
   */
  @UiThread
  public IssueHelpActivity_ViewBinding(IssueHelpActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IssueHelpActivity_ViewBinding(final IssueHelpActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing; the text names the field and method for that error.
    view = Utils.findRequiredView(source, R.id.toolBar_onBack, "field 'mOnBack' and method 'onViewClicked'");
    target.mOnBack = Utils.castView(view, R.id.toolBar_onBack, "field 'mOnBack'", ImageView.class);
    toolBarOnBackView = view;
    // The debouncing listener forwards a click and drops rapid repeats.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.toolBar_title, "field 'mTitle'", TextView.class);
    target.mEtInputSuggestion = Utils.findRequiredViewAsType(source, R.id.et_input_suggestion, "field 'mEtInputSuggestion'", EditText.class);
    target.mTvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'mTvCount'", TextView.class);
    target.mEtInputContact = Utils.findRequiredViewAsType(source, R.id.et_input_contact, "field 'mEtInputContact'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_commit, "method 'onViewClicked'");
    commitView = view;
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
    IssueHelpActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mOnBack = null;
    target.mTitle = null;
    target.mEtInputSuggestion = null;
    target.mTvCount = null;
    target.mEtInputContact = null;

    // Removing the listeners drops the anonymous classes that reference the activity.
    toolBarOnBackView.setOnClickListener(null);
    toolBarOnBackView = null;
    commitView.setOnClickListener(null);
    commitView = null;
  }
}
