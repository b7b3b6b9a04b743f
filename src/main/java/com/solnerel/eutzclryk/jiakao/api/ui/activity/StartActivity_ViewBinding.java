/*
 * Connects StartActivity's fields to its layout. The constructor finds each required view by id
 * under source, casts it and stores it in the activity. The seven clickable views also get
 * listeners that pass the click to onViewClicked. Those views are kept here so that unbind can
 * detach their listeners after it has nulled the activity's fields. A second call to unbind
 * throws.
 */
package com.solnerel.eutzclryk.jiakao.api.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnerel.eutzclryk.jiakao.api.R;

public class StartActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private StartActivity target;

  /**
   * References to the clickable views, kept separately because unbind clears the activity's own
   * fields before it detaches listeners.
   */
  private View btnC1View;

  private View btnC2View;

  private View btnB1View;

  private View btnB2View;

  private View btnA1View;

  private View btnA2View;

  private View btmStartLoginView;

  @UiThread
  public StartActivity_ViewBinding(StartActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StartActivity_ViewBinding(final StartActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout, and the description names the
    // field and method for the error message.
    view = Utils.findRequiredView(source, R.id.btn_c1, "field 'mBtnC1' and method 'onViewClicked'");
    target.mBtnC1 = Utils.castView(view, R.id.btn_c1, "field 'mBtnC1'", Button.class);
    btnC1View = view;
    // The debouncing listener filters clicks that arrive in quick succession before it forwards
    // the clicked view, so onViewClicked can still branch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_c2, "field 'mBtnC2' and method 'onViewClicked'");
    target.mBtnC2 = Utils.castView(view, R.id.btn_c2, "field 'mBtnC2'", Button.class);
    btnC2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The three LinearLayouts are only looked up and typed; they get no click listener.
    target.chooseType1 = Utils.findRequiredViewAsType(source, R.id.chooseType_1, "field 'chooseType1'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_b1, "field 'mBtnB1' and method 'onViewClicked'");
    target.mBtnB1 = Utils.castView(view, R.id.btn_b1, "field 'mBtnB1'", Button.class);
    btnB1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_b2, "field 'mBtnB2' and method 'onViewClicked'");
    target.mBtnB2 = Utils.castView(view, R.id.btn_b2, "field 'mBtnB2'", Button.class);
    btnB2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.chooseType2 = Utils.findRequiredViewAsType(source, R.id.chooseType_2, "field 'chooseType2'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_a1, "field 'mBtnA1' and method 'onViewClicked'");
    target.mBtnA1 = Utils.castView(view, R.id.btn_a1, "field 'mBtnA1'", Button.class);
    btnA1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_a2, "field 'mBtnA2' and method 'onViewClicked'");
    target.mBtnA2 = Utils.castView(view, R.id.btn_a2, "field 'mBtnA2'", Button.class);
    btnA2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.chooseType3 = Utils.findRequiredViewAsType(source, R.id.chooseType_3, "field 'chooseType3'", LinearLayout.class);
    // The start button goes through the same handler as the choice buttons and relies on the id
    // switch there to launch MainActivity.
    view = Utils.findRequiredView(source, R.id.btm_start_login, "field 'mBtmStartLogin' and method 'onViewClicked'");
    target.mBtmStartLogin = Utils.castView(view, R.id.btm_start_login, "field 'mBtmStartLogin'", Button.class);
    btmStartLoginView = view;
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
    StartActivity target = this.target;
    // Guards against double unbinding, because the fields below would already be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to its views.
    target.mBtnC1 = null;
    target.mBtnC2 = null;
    target.chooseType1 = null;
    target.mBtnB1 = null;
    target.mBtnB2 = null;
    target.chooseType2 = null;
    target.mBtnA1 = null;
    target.mBtnA2 = null;
    target.chooseType3 = null;
    target.mBtmStartLogin = null;

    // Each anonymous listener captures the activity, so detaching it stops the views from holding
    // the activity.
    btnC1View.setOnClickListener(null);
    btnC1View = null;
    btnC2View.setOnClickListener(null);
    btnC2View = null;
    btnB1View.setOnClickListener(null);
    btnB1View = null;
    btnB2View.setOnClickListener(null);
    btnB2View = null;
    btnA1View.setOnClickListener(null);
    btnA1View = null;
    btnA2View.setOnClickListener(null);
    btnA2View = null;
    btmStartLoginView.setOnClickListener(null);
    btmStartLoginView = null;
  }
}
