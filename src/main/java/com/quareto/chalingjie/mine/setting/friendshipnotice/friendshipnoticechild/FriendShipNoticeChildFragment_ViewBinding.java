/*
 * Finds the notice page's list, the blank-state image, the blank-state text and the blank-state
 * container by id, and writes them into the fragment's fields. unbind clears them and may run only
 * once.
 */
package com.quareto.chalingjie.mine.setting.friendshipnotice.friendshipnoticechild;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quareto.chalingjie.R;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

public class FriendShipNoticeChildFragment_ViewBinding implements Unbinder {
  private FriendShipNoticeChildFragment target;

  @UiThread
  public FriendShipNoticeChildFragment_ViewBinding(FriendShipNoticeChildFragment target,
      View source) {
    this.target = target;

    // Throws if the id is missing or the view is not a PullLoadMoreRecyclerView, so a layout
    // mismatch fails at bind time.
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", PullLoadMoreRecyclerView.class);
    target.ivBlankImg = Utils.findRequiredViewAsType(source, R.id.iv_blank_img, "field 'ivBlankImg'", ImageView.class);
    target.tvBlankTxt = Utils.findRequiredViewAsType(source, R.id.tv_blank_txt, "field 'tvBlankTxt'", TextView.class);
    target.blankLayout = Utils.findRequiredViewAsType(source, R.id.blankLayout, "field 'blankLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    FriendShipNoticeChildFragment target = this.target;
    // A second unbind throws, because the first one set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.ivBlankImg = null;
    target.tvBlankTxt = null;
    target.blankLayout = null;
  }
}
