/*
 * Wires the registration activity to its layout. Each constructor looks up the views, stores them
 * in the activity's fields and attaches click listeners that forward to the activity's handlers.
 * It keeps the clickable views so unbind can detach them later. unbind undoes all of this and may
 * run only once.
 */
package com.quareto.chalingjie.account.register2;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quareto.chalingjie.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.ruffian.library.widget.RRadioButton;
import com.ruffian.library.widget.RTextView;

public class Register2Activity_ViewBinding implements Unbinder {
  private Register2Activity target;

  /**
   * Clickable views are kept only so unbind can remove their listeners.
   */
  private View ivHeadView;
  private View rbNanView;
  private View rbNvView;
  private View etAddressView;
  private View tvSubmitView;

  public Register2Activity_ViewBinding(Register2Activity target) {
    // Uses the activity's whole window as the root for the view lookups.
    this(target, target.getWindow().getDecorView());
  }

  public Register2Activity_ViewBinding(final Register2Activity target, View source) {
    this.target = target;

    View view;
    // A required lookup fails with an exception naming the field when the layout lacks the id, so
    // no field is left null.
    view = Utils.findRequiredView(source, R.id.iv_head, "field 'ivHead' and method 'onViewClicked'");
    target.ivHead = Utils.castView(view, R.id.iv_head, "field 'ivHead'", RoundedImageView.class);
    ivHeadView = view;
    // Debounced listener: a quick repeat click that arrives while one is still being handled is
    // dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etNickname = Utils.findRequiredViewAsType(source, R.id.et_nickname, "field 'etNickname'", EditText.class);
    target.etRealname = Utils.findRequiredViewAsType(source, R.id.et_realname, "field 'etRealname'", EditText.class);
    view = Utils.findRequiredView(source, R.id.rb_nan, "field 'rbNan' and method 'onViewClicked'");
    target.rbNan = Utils.castView(view, R.id.rb_nan, "field 'rbNan'", RRadioButton.class);
    rbNanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_nv, "field 'rbNv' and method 'onViewClicked'");
    target.rbNv = Utils.castView(view, R.id.rb_nv, "field 'rbNv'", RRadioButton.class);
    rbNvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rgSex = Utils.findRequiredViewAsType(source, R.id.rg_sex, "field 'rgSex'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.et_address, "field 'etAddress' and method 'onViewClicked'");
    target.etAddress = Utils.castView(view, R.id.et_address, "field 'etAddress'", EditText.class);
    etAddressView = view;
    // The address field goes to the handler with no argument, which starts the province lookup;
    // the other views pass themselves to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.etPostCode = Utils.findRequiredViewAsType(source, R.id.et_postCode, "field 'etPostCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", RTextView.class);
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    Register2Activity target = this.target;
    // A null target means the bindings were already released, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the activity's view fields so the views are no longer reached through it.
    target.ivHead = null;
    target.etNickname = null;
    target.etRealname = null;
    target.rbNan = null;
    target.rbNv = null;
    target.rgSex = null;
    target.etAddress = null;
    target.etPostCode = null;
    target.tvSubmit = null;

    // Removes the listeners, which refer to the activity, before dropping the kept views.
    ivHeadView.setOnClickListener(null);
    ivHeadView = null;
    rbNanView.setOnClickListener(null);
    rbNanView = null;
    rbNvView.setOnClickListener(null);
    rbNvView = null;
    etAddressView.setOnClickListener(null);
    etAddressView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
  }
}
