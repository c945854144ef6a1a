/*
 * Connects WalletActivity's layout to its fields and click handler, and clears them on unbind.
 * Only the back arrow and the recharge button get click listeners, and both forward to
 * onViewClicked; the title, balance text, list and blank-state views are plain lookups. Each
 * lookup throws if its id is missing or the view has another type, so the layout and the fields
 * must stay in step.
 */
package com.quareto.chalingjie.mine.wallet;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quareto.chalingjie.R;
import com.ruffian.library.widget.RTextView;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

public class WalletActivity_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, so a further unbind throws.
   */
  private WalletActivity target;

  /**
   * Both references are kept only so that unbind can remove the listeners this constructor sets.
   */
  private View ivBackView;

  private View tvRechargeView;

  public WalletActivity_ViewBinding(WalletActivity target) {
    // With only the activity given, lookups search the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public WalletActivity_ViewBinding(final WalletActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // Debouncing drops extra taps until clicks are re-enabled on the main thread, so rapid taps
    // don't finish the screen or open recharge twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", RTextView.class);
    target.txt1 = Utils.findRequiredViewAsType(source, R.id.txt_1, "field 'txt1'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_Recharge, "field 'tvRecharge' and method 'onViewClicked'");
    target.tvRecharge = Utils.castView(view, R.id.tv_Recharge, "field 'tvRecharge'", RTextView.class);
    tvRechargeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", PullLoadMoreRecyclerView.class);
    target.ivBlankImg = Utils.findRequiredViewAsType(source, R.id.iv_blank_img, "field 'ivBlankImg'", ImageView.class);
    target.tvBlankTxt = Utils.findRequiredViewAsType(source, R.id.tv_blank_txt, "field 'tvBlankTxt'", TextView.class);
    target.blankLayout = Utils.findRequiredViewAsType(source, R.id.blankLayout, "field 'blankLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    WalletActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field lets the views be freed; code that touches them afterwards sees null.
    target.ivBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.txt1 = null;
    target.tvMoney = null;
    target.tvRecharge = null;
    target.rvList = null;
    target.ivBlankImg = null;
    target.tvBlankTxt = null;
    target.blankLayout = null;

    // Listeners are removed through the saved references rather than the activity's fields,
    // because those fields are already null at this point.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvRechargeView.setOnClickListener(null);
    tvRechargeView = null;
  }
}
