/*
 * ButterKnife view binding for YouBianWebviewActivity: the constructor finds each annotated view
 * under the source view, assigns it to the activity's fields and routes the icon's click to
 * onViewClicked, which closes the screen. unbind nulls those fields and detaches the listener.
 */
package com.quareto.chalingjie.webview;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quareto.chalingjie.R;
import com.ruffian.library.widget.RTextView;

import top.zenriza.library.utils.widget.AppWebView;

public class YouBianWebviewActivity_ViewBinding implements Unbinder {
  private YouBianWebviewActivity target;

  private View ivBackView;

  public YouBianWebviewActivity_ViewBinding(YouBianWebviewActivity target) {
    // With only the activity given, the search starts from its window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public YouBianWebviewActivity_ViewBinding(final YouBianWebviewActivity target, View source) {
    this.target = target;

    View view;
    // Binding fails immediately if the layout has no view with this id, instead of leaving ivBack
    // null.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // Rapid repeat taps are debounced, so onViewClicked, and with it finish, does not fire twice
    // from one quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", RTextView.class);
    target.layoutTitlebar = Utils.findRequiredViewAsType(source, R.id.layout_titlebar, "field 'layoutTitlebar'", LinearLayout.class);
    target.wvView = Utils.findRequiredViewAsType(source, R.id.wv_view, "field 'wvView'", AppWebView.class);
  }

  @Override
  public void unbind() {
    YouBianWebviewActivity target = this.target;
    // Unbinding twice throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.layoutTitlebar = null;
    target.wvView = null;

    // Clearing the listener ends the view's hold on the activity through target.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
