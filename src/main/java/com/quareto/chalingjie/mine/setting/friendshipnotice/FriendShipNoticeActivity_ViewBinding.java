/*
 * Finds the activity's views by id and writes them into its fields. Clicks on the back icon go to
 * onViewClicked through a debouncing listener. unbind clears the fields and detaches that
 * listener, and it may run only once.
 */
package com.quareto.chalingjie.mine.setting.friendshipnotice;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.quareto.chalingjie.R;
import com.ruffian.library.widget.RTextView;

public class FriendShipNoticeActivity_ViewBinding implements Unbinder {
  private FriendShipNoticeActivity target;

  /**
   * Kept so that unbind can remove the click listener after the target's fields have been cleared.
   */
  private View ivBackView;

  @UiThread
  public FriendShipNoticeActivity_ViewBinding(FriendShipNoticeActivity target) {
    // With no root view given, the search for ids starts at the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FriendShipNoticeActivity_ViewBinding(final FriendShipNoticeActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing; the text names the field and the method for the error message.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The debouncing listener drops rapid repeat taps, so one burst of taps calls onViewClicked
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", RTextView.class);
    target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", XTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    FriendShipNoticeActivity target = this.target;
    // A second unbind throws, because the first one set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.tab = null;
    target.mViewPager = null;

    // Detaching the listener stops the view from holding a reference back to the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
