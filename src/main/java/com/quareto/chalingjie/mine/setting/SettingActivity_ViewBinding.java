/*
 * Connects SettingActivity's annotated fields and its click handler to the views of its layout, in
 * the form ButterKnife generates. The constructor looks up every id under a root view and assigns
 * the typed field. For clickable ids it also attaches a debouncing listener that forwards to
 * onViewClicked. It keeps each clickable view separately so unbind can detach those listeners and
 * null every field, after which the binding cannot be used again.
 */
package com.quareto.chalingjie.mine.setting;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quareto.chalingjie.R;
import com.ruffian.library.widget.RCheckBox;
import com.ruffian.library.widget.RTextView;

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the binding as already cleared.
   */
  private SettingActivity target;

  /**
   * Each of these holds a view that was given a click listener, so unbind can still remove the
   * listener after the activity's field has been nulled.
   */
  private View ivBackView;

  private View tvAccountSecurityView;

  private View tvHelpAndTipsView;

  private View tvSuggestionsAndFeedbackView;

  private View tvAboutUsView;

  private View tvClearCacheView;

  private View tvExitView;

  private View llNoticeView;

  private View llSoundView;

  private View llShockView;

  public SettingActivity_ViewBinding(SettingActivity target) {
    // Uses the window's decor view as the search root, so any id in the activity's content can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    // Reused for every clickable id: findRequiredView fetches the view, castView checks its type
    // for the field, and the same instance is stored and given a listener.
    View view;
    // findRequiredView throws if the id is absent, naming the quoted field and method in the
    // message, so a layout missing any of these ids fails at bind time rather than later.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // DebouncingOnClickListener drops a click that arrives before the re-enable it posts to the
    // main thread has run, which stops a double tap from opening a screen twice or sending two
    // toggle requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Display-only views need no listener, so the lookup and cast happen in one call and no view
    // is kept for unbind.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", RTextView.class);
    target.rbNotice = Utils.findRequiredViewAsType(source, R.id.rb_Notice, "field 'rbNotice'", RCheckBox.class);
    target.rbSound = Utils.findRequiredViewAsType(source, R.id.rb_sound, "field 'rbSound'", RCheckBox.class);
    target.rbShock = Utils.findRequiredViewAsType(source, R.id.rb_shock, "field 'rbShock'", RCheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_account_security, "field 'tvAccountSecurity' and method 'onViewClicked'");
    target.tvAccountSecurity = Utils.castView(view, R.id.tv_account_security, "field 'tvAccountSecurity'", RTextView.class);
    tvAccountSecurityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_Help_and_Tips, "field 'tvHelpAndTips' and method 'onViewClicked'");
    target.tvHelpAndTips = Utils.castView(view, R.id.tv_Help_and_Tips, "field 'tvHelpAndTips'", RTextView.class);
    tvHelpAndTipsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_Suggestions_and_Feedback, "field 'tvSuggestionsAndFeedback' and method 'onViewClicked'");
    target.tvSuggestionsAndFeedback = Utils.castView(view, R.id.tv_Suggestions_and_Feedback, "field 'tvSuggestionsAndFeedback'", RTextView.class);
    tvSuggestionsAndFeedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_about_us, "field 'tvAboutUs' and method 'onViewClicked'");
    target.tvAboutUs = Utils.castView(view, R.id.tv_about_us, "field 'tvAboutUs'", RTextView.class);
    tvAboutUsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ClearCache, "field 'tvClearCache' and method 'onViewClicked'");
    target.tvClearCache = Utils.castView(view, R.id.tv_ClearCache, "field 'tvClearCache'", RTextView.class);
    tvClearCacheView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvCache = Utils.findRequiredViewAsType(source, R.id.tv_cache, "field 'tvCache'", RTextView.class);
    view = Utils.findRequiredView(source, R.id.tv_exit, "field 'tvExit' and method 'onViewClicked'");
    target.tvExit = Utils.castView(view, R.id.tv_exit, "field 'tvExit'", RTextView.class);
    tvExitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The switch rows are bound only for their clicks; the activity has no field for them, so
    // these stored views are the only references kept.
    view = Utils.findRequiredView(source, R.id.ll_notice, "method 'onViewClicked'");
    llNoticeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sound, "method 'onViewClicked'");
    llSoundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_shock, "method 'onViewClicked'");
    llShockView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    SettingActivity target = this.target;
    // A second unbind throws instead of touching listener views that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every view field so the activity no longer holds its views.
    target.ivBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.rbNotice = null;
    target.rbSound = null;
    target.rbShock = null;
    target.tvAccountSecurity = null;
    target.tvHelpAndTips = null;
    target.tvSuggestionsAndFeedback = null;
    target.tvAboutUs = null;
    target.tvClearCache = null;
    target.tvCache = null;
    target.tvExit = null;

    // Removing each listener breaks the link from the view back to the listener, which captured
    // target and so holds the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvAccountSecurityView.setOnClickListener(null);
    tvAccountSecurityView = null;
    tvHelpAndTipsView.setOnClickListener(null);
    tvHelpAndTipsView = null;
    tvSuggestionsAndFeedbackView.setOnClickListener(null);
    tvSuggestionsAndFeedbackView = null;
    tvAboutUsView.setOnClickListener(null);
    tvAboutUsView = null;
    tvClearCacheView.setOnClickListener(null);
    tvClearCacheView = null;
    tvExitView.setOnClickListener(null);
    tvExitView = null;
    llNoticeView.setOnClickListener(null);
    llNoticeView = null;
    llSoundView.setOnClickListener(null);
    llSoundView = null;
    llShockView.setOnClickListener(null);
    llShockView = null;
  }
}
