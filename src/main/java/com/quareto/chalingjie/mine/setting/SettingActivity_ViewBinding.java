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
  private SettingActivity target;

  private View view7f080121;

  private View view7f080257;

  private View view7f080250;

  private View view7f080255;

  private View view7f080256;

  private View view7f08024f;

  private View view7f08026e;

  private View view7f08014d;

  private View view7f080158;

  private View view7f080157;

  public SettingActivity_ViewBinding(SettingActivity target) {
    // Uses the window's decor view as the root for lookups, so every id must be somewhere in the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from the layout, and the message names the
    // field and method so the missing binding is easy to trace.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view7f080121 = view;
    // DebouncingOnClickListener drops clicks that arrive too quickly in a row, so a double tap
    // does not send two requests or open two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views with no click handler are only looked up and cast; there is nothing to detach later,
    // so no extra field is kept.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", RTextView.class);
    target.rbNotice = Utils.findRequiredViewAsType(source, R.id.rb_Notice, "field 'rbNotice'", RCheckBox.class);
    target.rbSound = Utils.findRequiredViewAsType(source, R.id.rb_sound, "field 'rbSound'", RCheckBox.class);
    target.rbShock = Utils.findRequiredViewAsType(source, R.id.rb_shock, "field 'rbShock'", RCheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_account_security, "field 'tvAccountSecurity' and method 'onViewClicked'");
    target.tvAccountSecurity = Utils.castView(view, R.id.tv_account_security, "field 'tvAccountSecurity'", RTextView.class);
    view7f080257 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_Help_and_Tips, "field 'tvHelpAndTips' and method 'onViewClicked'");
    target.tvHelpAndTips = Utils.castView(view, R.id.tv_Help_and_Tips, "field 'tvHelpAndTips'", RTextView.class);
    view7f080250 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_Suggestions_and_Feedback, "field 'tvSuggestionsAndFeedback' and method 'onViewClicked'");
    target.tvSuggestionsAndFeedback = Utils.castView(view, R.id.tv_Suggestions_and_Feedback, "field 'tvSuggestionsAndFeedback'", RTextView.class);
    view7f080255 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_about_us, "field 'tvAboutUs' and method 'onViewClicked'");
    target.tvAboutUs = Utils.castView(view, R.id.tv_about_us, "field 'tvAboutUs'", RTextView.class);
    view7f080256 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ClearCache, "field 'tvClearCache' and method 'onViewClicked'");
    target.tvClearCache = Utils.castView(view, R.id.tv_ClearCache, "field 'tvClearCache'", RTextView.class);
    view7f08024f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvCache = Utils.findRequiredViewAsType(source, R.id.tv_cache, "field 'tvCache'", RTextView.class);
    view = Utils.findRequiredView(source, R.id.tv_exit, "field 'tvExit' and method 'onViewClicked'");
    target.tvExit = Utils.castView(view, R.id.tv_exit, "field 'tvExit'", RTextView.class);
    view7f08026e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The row containers ll_notice, ll_sound and ll_shock have no field in the activity. Only a
    // listener is attached, and the view is kept for unbind.
    view = Utils.findRequiredView(source, R.id.ll_notice, "method 'onViewClicked'");
    view7f08014d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sound, "method 'onViewClicked'");
    view7f080158 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_shock, "method 'onViewClicked'");
    view7f080157 = view;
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
    // Calling unbind a second time throws instead of failing silently, because target is cleared
    // on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field is nulled so the views do not outlive the layout, and click listeners are
    // removed for the same reason.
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

    view7f080121.setOnClickListener(null);
    view7f080121 = null;
    view7f080257.setOnClickListener(null);
    view7f080257 = null;
    view7f080250.setOnClickListener(null);
    view7f080250 = null;
    view7f080255.setOnClickListener(null);
    view7f080255 = null;
    view7f080256.setOnClickListener(null);
    view7f080256 = null;
    view7f08024f.setOnClickListener(null);
    view7f08024f = null;
    view7f08026e.setOnClickListener(null);
    view7f08026e = null;
    view7f08014d.setOnClickListener(null);
    view7f08014d = null;
    view7f080158.setOnClickListener(null);
    view7f080158 = null;
    view7f080157.setOnClickListener(null);
    view7f080157 = null;
  }
}
