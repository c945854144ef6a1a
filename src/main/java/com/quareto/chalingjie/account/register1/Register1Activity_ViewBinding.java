/*
 * Wires Register1Activity to its layout: each annotated field is looked up by id under a root
 * view, must exist with the expected class, and is stored on the activity. The login row, get-code
 * button, agreement text and next button forward clicks to onViewClicked, and the checkbox
 * forwards changes to chk_agree. The listened-to views are also kept here so unbind can clear both
 * the activity's fields and those listeners; a binding can be cleared only once.
 */
package com.quareto.chalingjie.account.register1;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quareto.chalingjie.R;
import com.ruffian.library.widget.RCheckBox;
import com.ruffian.library.widget.REditText;
import com.ruffian.library.widget.RTextView;

public class Register1Activity_ViewBinding implements Unbinder {
  private Register1Activity target;

  private View llLoginView;

  private View tvGetCodeView;

  private View chkAgreeView;

  private View tvAgreeView;

  private View tvNextView;

  public Register1Activity_ViewBinding(Register1Activity target) {
    // Uses the window's decor view as the search root, so it only finds the views once the content
    // layout has been set on the window.
    this(target, target.getWindow().getDecorView());
  }

  public Register1Activity_ViewBinding(final Register1Activity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of another class throws at once, with the quoted field description in
    // the message, rather than leaving a null or mistyped field.
    target.txt2 = Utils.findRequiredViewAsType(source, R.id.txt_2, "field 'txt2'", TextView.class);
    target.txt1 = Utils.findRequiredViewAsType(source, R.id.txt_1, "field 'txt1'", TextView.class);
    target.tvLogin = Utils.findRequiredViewAsType(source, R.id.tv_login, "field 'tvLogin'", TextView.class);
    // The description names both the field and the method, since this view backs llLogin and also
    // triggers onViewClicked.
    view = Utils.findRequiredView(source, R.id.ll_login, "field 'llLogin' and method 'onViewClicked'");
    target.llLogin = Utils.castView(view, R.id.ll_login, "field 'llLogin'", RelativeLayout.class);
    llLoginView = view;
    // The debouncing listener drops a second click that arrives before the first has been handled,
    // so a double tap cannot send two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", REditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", REditText.class);
    view = Utils.findRequiredView(source, R.id.tv_getCode, "field 'tvGetCode' and method 'onViewClicked'");
    target.tvGetCode = Utils.castView(view, R.id.tv_getCode, "field 'tvGetCode'", TextView.class);
    tvGetCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", REditText.class);
    target.etPwd2 = Utils.findRequiredViewAsType(source, R.id.et_pwd2, "field 'etPwd2'", REditText.class);
    view = Utils.findRequiredView(source, R.id.chk_agree, "field 'chkAgree' and method 'chk_agree'");
    target.chkAgree = Utils.castView(view, R.id.chk_agree, "field 'chkAgree'", RCheckBox.class);
    chkAgreeView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        // The listener receives a CompoundButton; castParam narrows it to the CheckBox that
        // chk_agree expects and throws if the view is of another type.
        target.chk_agree(Utils.castParam(button, "onCheckedChanged", 0, "chk_agree", 0, CheckBox.class), isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_agree, "field 'tvAgree' and method 'onViewClicked'");
    target.tvAgree = Utils.castView(view, R.id.tv_agree, "field 'tvAgree'", RTextView.class);
    tvAgreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", RTextView.class);
    tvNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    Register1Activity target = this.target;
    // Because target is cleared on the first call, calling unbind again throws instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txt2 = null;
    target.txt1 = null;
    target.tvLogin = null;
    target.llLogin = null;
    target.etPhone = null;
    target.etCode = null;
    target.tvGetCode = null;
    target.etPwd = null;
    target.etPwd2 = null;
    target.chkAgree = null;
    target.tvAgree = null;
    target.tvNext = null;

    // Removing the listeners drops their hidden reference to the activity, so the views no longer
    // keep it reachable after unbind.
    llLoginView.setOnClickListener(null);
    llLoginView = null;
    tvGetCodeView.setOnClickListener(null);
    tvGetCodeView = null;
    ((CompoundButton) chkAgreeView).setOnCheckedChangeListener(null);
    chkAgreeView = null;
    tvAgreeView.setOnClickListener(null);
    tvAgreeView = null;
    tvNextView.setOnClickListener(null);
    tvNextView = null;
  }
}
