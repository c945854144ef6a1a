/*
 * Wires RechargeActivity to its layout with ButterKnife. The constructor finds each view, stores
 * it in the activity's fields and attaches click and text listeners that call the activity's
 * handlers, and unbind reverses all of it. Views that carry listeners are also kept here, so
 * unbind can detach them after the activity's fields are cleared. The constructor needs the layout
 * already in the window, and unbind may run only once.
 */
package com.quareto.chalingjie.mine.wallet.recharge;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quareto.chalingjie.R;
import com.ruffian.library.widget.RRadioButton;
import com.ruffian.library.widget.RTextView;

public class RechargeActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private RechargeActivity target;

  /**
   * These fields keep each view that has a listener, so unbind can still reach it after it has
   * cleared the activity's fields.
   */
  private View ivBackView;

  private View etMoneyView;
  /**
   * Kept so unbind can remove this exact watcher instance, which removal requires.
   */
  private TextWatcher etMoneyTextWatcher;

  private View rb2View;

  private View rb10View;

  private View rb30View;

  private View rb50View;

  private View rb100View;

  private View tvSubmitView;

  public RechargeActivity_ViewBinding(RechargeActivity target) {
    // Looks views up from the window's decor view, which holds the whole content the activity has
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public RechargeActivity_ViewBinding(final RechargeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, putting the description string in its message;
    // castView then checks the view's type.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The back button calls the no-argument onViewClicked, which finishes the activity; the other
    // click targets below call the overload that takes the View.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // Views with no handler are found and type-checked in one step.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", RTextView.class);
    target.layoutTitlebar = Utils.findRequiredViewAsType(source, R.id.layout_titlebar, "field 'layoutTitlebar'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.et_money, "field 'etMoney' and method 'onMoneyChanged'");
    target.etMoney = Utils.castView(view, R.id.et_money, "field 'etMoney'", EditText.class);
    etMoneyView = view;
    // Only onTextChanged forwards anything, so onMoneyChanged runs on every change, including
    // setText calls made by the preset buttons.
    etMoneyTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        // castParam casts the CharSequence to Editable and fails with a message naming both
        // methods if the text is of another type.
        target.onMoneyChanged(Utils.castParam(p0, "onTextChanged", 0, "onMoneyChanged", 0, Editable.class));
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(etMoneyTextWatcher);
    view = Utils.findRequiredView(source, R.id.rb_2, "field 'rb2' and method 'onViewClicked'");
    target.rb2 = Utils.castView(view, R.id.rb_2, "field 'rb2'", RRadioButton.class);
    rb2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_10, "field 'rb10' and method 'onViewClicked'");
    target.rb10 = Utils.castView(view, R.id.rb_10, "field 'rb10'", RRadioButton.class);
    rb10View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_30, "field 'rb30' and method 'onViewClicked'");
    target.rb30 = Utils.castView(view, R.id.rb_30, "field 'rb30'", RRadioButton.class);
    rb30View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_50, "field 'rb50' and method 'onViewClicked'");
    target.rb50 = Utils.castView(view, R.id.rb_50, "field 'rb50'", RRadioButton.class);
    rb50View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_100, "field 'rb100' and method 'onViewClicked'");
    target.rb100 = Utils.castView(view, R.id.rb_100, "field 'rb100'", RRadioButton.class);
    rb100View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", RTextView.class);
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rgMoney = Utils.findRequiredViewAsType(source, R.id.rg_money, "field 'rgMoney'", RadioGroup.class);
  }

  @Override
  public void unbind() {
    RechargeActivity target = this.target;
    // Clearing target before anything else makes a repeated call fail here instead of touching
    // views that are already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.layoutTitlebar = null;
    target.etMoney = null;
    target.rb2 = null;
    target.rb10 = null;
    target.rb30 = null;
    target.rb50 = null;
    target.rb100 = null;
    target.tvSubmit = null;
    target.rgMoney = null;

    // Listeners are removed too, since each one reaches the activity through target.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ((TextView) etMoneyView).removeTextChangedListener(etMoneyTextWatcher);
    etMoneyTextWatcher = null;
    etMoneyView = null;
    rb2View.setOnClickListener(null);
    rb2View = null;
    rb10View.setOnClickListener(null);
    rb10View = null;
    rb30View.setOnClickListener(null);
    rb30View = null;
    rb50View.setOnClickListener(null);
    rb50View = null;
    rb100View.setOnClickListener(null);
    rb100View = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
  }
}
