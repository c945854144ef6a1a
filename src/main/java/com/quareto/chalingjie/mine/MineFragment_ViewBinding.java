/*
 * Connects MineFragment's view fields and its click handler to the inflated layout. The
 * constructor finds each required view by id and stores it in the fragment's field. It routes
 * eight clickable views to onViewClicked through debouncing listeners. It keeps its own reference
 * to each clickable view so unbind can detach the listeners. unbind may run only once, and
 * afterwards the fragment's bound fields are null.
 */
package com.quareto.chalingjie.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quareto.chalingjie.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.ruffian.library.widget.RTextView;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, and unbind uses it as the marker that bindings are
   * still live.
   */
  private MineFragment target;

  /**
   * Kept only so unbind can remove the listener from each clickable view; there is one field per
   * clickable id.
   */
  private View recAddressView;
  private View defaultMallWayView;
  private View walletView;
  private View friendShipView;
  private View findPenFriendView;
  private View settingView;
  private View inviteView;
  private View userInfoView;

  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    // Reused for each clickable lookup: the view is found as a plain View, then cast to the
    // field's type and given the listener.
    View view;
    // findRequiredViewAsType fails if the id is missing from source or has another type; the
    // quoted text names the field in that error.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", RTextView.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", RoundedImageView.class);
    // The description names both the field and the method because this one view feeds the
    // llRecAddress field and the click handler.
    view = Utils.findRequiredView(source, R.id.ll_recAddress, "field 'llRecAddress' and method 'onViewClicked'");
    target.llRecAddress = Utils.castView(view, R.id.ll_recAddress, "field 'llRecAddress'", LinearLayout.class);
    recAddressView = view;
    // DebouncingOnClickListener drops repeat clicks that arrive before it re-enables, so one tap
    // runs onViewClicked once. The clicked view is passed on so the fragment can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvDefaultMallWay = Utils.findRequiredViewAsType(source, R.id.tv_default_mallWay, "field 'tvDefaultMallWay'", RTextView.class);
    view = Utils.findRequiredView(source, R.id.ll_default_mallWay, "field 'llDefaultMallWay' and method 'onViewClicked'");
    target.llDefaultMallWay = Utils.castView(view, R.id.ll_default_mallWay, "field 'llDefaultMallWay'", LinearLayout.class);
    defaultMallWayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wallet, "field 'llWallet' and method 'onViewClicked'");
    target.llWallet = Utils.castView(view, R.id.ll_wallet, "field 'llWallet'", LinearLayout.class);
    walletView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_friendShip, "field 'llFriendShip' and method 'onViewClicked'");
    target.llFriendShip = Utils.castView(view, R.id.ll_friendShip, "field 'llFriendShip'", LinearLayout.class);
    friendShipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_findPenFriend, "field 'llFindPenFriend' and method 'onViewClicked'");
    target.llFindPenFriend = Utils.castView(view, R.id.ll_findPenFriend, "field 'llFindPenFriend'", LinearLayout.class);
    findPenFriendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_setting, "field 'llSetting' and method 'onViewClicked'");
    target.llSetting = Utils.castView(view, R.id.ll_setting, "field 'llSetting'", LinearLayout.class);
    settingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // iv_invite is cast to ImageView, unlike the LinearLayout rows, to match the type of the
    // ivInvite field.
    view = Utils.findRequiredView(source, R.id.iv_invite, "field 'ivInvite' and method 'onViewClicked'");
    target.ivInvite = Utils.castView(view, R.id.iv_invite, "field 'ivInvite'", ImageView.class);
    inviteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_userinfo, "field 'llUserinfo' and method 'onViewClicked'");
    target.llUserinfo = Utils.castView(view, R.id.ll_userinfo, "field 'llUserinfo'", LinearLayout.class);
    userInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local first so the fragment's fields can still be cleared after this.target is
    // nulled.
    MineFragment target = this.target;
    // A second call throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All twelve bound fields are nulled, so fragment code that runs after unbind must not touch
    // them.
    target.tvName = null;
    target.tvPhone = null;
    target.ivHead = null;
    target.llRecAddress = null;
    target.tvDefaultMallWay = null;
    target.llDefaultMallWay = null;
    target.llWallet = null;
    target.llFriendShip = null;
    target.llFindPenFriend = null;
    target.llSetting = null;
    target.ivInvite = null;
    target.llUserinfo = null;

    // Listeners are removed from the same eight views they were set on, and then the references
    // are dropped.
    recAddressView.setOnClickListener(null);
    recAddressView = null;
    defaultMallWayView.setOnClickListener(null);
    defaultMallWayView = null;
    walletView.setOnClickListener(null);
    walletView = null;
    friendShipView.setOnClickListener(null);
    friendShipView = null;
    findPenFriendView.setOnClickListener(null);
    findPenFriendView = null;
    settingView.setOnClickListener(null);
    settingView = null;
    inviteView.setOnClickListener(null);
    inviteView = null;
    userInfoView.setOnClickListener(null);
    userInfoView = null;
  }
}
