/*
 * Connects FriendshipActivity's five fields to their views and sends clicks on the back and
 * right-hand views to onViewClicked; unbind clears them all. Each lookup throws if the layout
 * lacks the id, and the exception names the field.
 */
package com.quareto.chalingjie.mine.setting.friendship;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.quareto.chalingjie.R;
import com.ruffian.library.widget.RTextView;

import top.zenriza.library.utils.widget.LViewPager;

public class FriendshipActivity_ViewBinding implements Unbinder {
  private FriendshipActivity target;

  private View ivBackView;

  private View tvRightView;

  public FriendshipActivity_ViewBinding(FriendshipActivity target) {
    // Searches the decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public FriendshipActivity_ViewBinding(final FriendshipActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // tvRight is both a field and a click source, so its view is also kept here for unbind to
    // detach the listener.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", RTextView.class);
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // tab and mViewPager are bound but get no listeners here; FriendshipActivity.doWork adds
    // those.
    target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", XTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", LViewPager.class);
  }

  @Override
  public void unbind() {
    FriendshipActivity target = this.target;
    // Calling unbind twice throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.tab = null;
    target.mViewPager = null;

    // Listeners are removed before the view references are dropped, so later clicks cannot reach
    // the released activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvRightView.setOnClickListener(null);
    tvRightView = null;
  }
}
