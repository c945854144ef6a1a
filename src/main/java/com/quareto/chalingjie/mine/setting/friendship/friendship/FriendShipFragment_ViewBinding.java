/*
 * Connects the fragment's four annotated view fields to views found in the inflated layout, and
 * clears them again on unbind. The constructor does the lookups and unbind undoes them, after
 * which the binding cannot be used.
 */
package com.quareto.chalingjie.mine.setting.friendship.friendship;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quareto.chalingjie.R;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

public class FriendShipFragment_ViewBinding implements Unbinder {
  private FriendShipFragment target;

  public FriendShipFragment_ViewBinding(FriendShipFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if a view with this id is missing or of another type, so the
    // layout must contain all four ids.
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", PullLoadMoreRecyclerView.class);
    target.ivBlankImg = Utils.findRequiredViewAsType(source, R.id.iv_blank_img, "field 'ivBlankImg'", ImageView.class);
    target.tvBlankTxt = Utils.findRequiredViewAsType(source, R.id.tv_blank_txt, "field 'tvBlankTxt'", TextView.class);
    target.blankLayout = Utils.findRequiredViewAsType(source, R.id.blankLayout, "field 'blankLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    FriendShipFragment target = this.target;
    // A second unbind throws, because the target is set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.ivBlankImg = null;
    target.tvBlankTxt = null;
    target.blankLayout = null;
  }
}
