/*
 * Ties BackBoxFragment's annotated view fields to views found under the given root, and clears
 * them again on unbind. Every lookup is required: a missing id or a different view type fails at
 * bind time, with the field name in the message.
 */
package com.quareto.chalingjie.letters.backbox;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quareto.chalingjie.R;
import com.ruffian.library.widget.RTextView;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

public class BackBoxFragment_ViewBinding implements Unbinder {
  private BackBoxFragment target;

  public BackBoxFragment_ViewBinding(BackBoxFragment target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", RTextView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", PullLoadMoreRecyclerView.class);
    target.ivBlankImg = Utils.findRequiredViewAsType(source, R.id.iv_blank_img, "field 'ivBlankImg'", ImageView.class);
    target.tvBlankTxt = Utils.findRequiredViewAsType(source, R.id.tv_blank_txt, "field 'tvBlankTxt'", TextView.class);
    target.blankLayout = Utils.findRequiredViewAsType(source, R.id.blankLayout, "field 'blankLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    BackBoxFragment target = this.target;
    // unbind may run only once; a second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped first, so the binding no longer holds the fragment once
    // unbind starts.
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.rvList = null;
    target.ivBlankImg = null;
    target.tvBlankTxt = null;
    target.blankLayout = null;
  }
}
