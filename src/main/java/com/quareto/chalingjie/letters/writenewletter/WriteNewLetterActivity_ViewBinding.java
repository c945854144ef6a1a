/*
 * Wires the views of the letter-writing activity's layout into the activity's fields and routes
 * clicks on four of them to the activity's handlers, then undoes all of it on unbind. The
 * constructor looks up each required view by id under a root view and casts it to the field's
 * type. For each clickable view it also keeps its own reference, so unbind can later detach the
 * listener. unbind may run only once: it clears the target reference, then nulls every field it
 * set and removes the four click listeners.
 */
package com.quareto.chalingjie.letters.writenewletter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quareto.chalingjie.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.ruffian.library.widget.REditText;
import com.ruffian.library.widget.RTextView;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

public class WriteNewLetterActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; a null value marks the bindings as already
   * released, so a second unbind throws.
   */
  private WriteNewLetterActivity target;

  /**
   * Kept apart from target.ivBack so unbind can still remove the click listener after the activity
   * field has been nulled; the same holds for the three view fields below.
   */
  private View ivBackView;

  private View flMaskContentView;

  private View tvSendView;

  private View ivHeadView;

  public WriteNewLetterActivity_ViewBinding(WriteNewLetterActivity target) {
    // Uses the window's decor view as the search root, so every id below must be present in the
    // activity's content once its layout is set, or the lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  public WriteNewLetterActivity_ViewBinding(final WriteNewLetterActivity target, View source) {
    this.target = target;

    View view;
    // The description string is used only in the error message raised when the id is missing or
    // the view has the wrong type.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // A debouncing listener drops repeat clicks that arrive in quick succession, so a rapid double
    // tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Back and send share one handler that receives the clicked view, so it can tell them
        // apart by id.
        target.onViewClicked(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", RTextView.class);
    target.etInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'etInput'", REditText.class);
    view = Utils.findRequiredView(source, R.id.tv_send, "field 'tvSend' and method 'onViewClicked'");
    target.tvSend = Utils.castView(view, R.id.tv_send, "field 'tvSend'", RTextView.class);
    tvSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.layoutTitlebar = Utils.findRequiredViewAsType(source, R.id.layout_titlebar, "field 'layoutTitlebar'", LinearLayout.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", PullLoadMoreRecyclerView.class);
    target.ivBlankImg = Utils.findRequiredViewAsType(source, R.id.iv_blank_img, "field 'ivBlankImg'", ImageView.class);
    target.tvBlankTxt = Utils.findRequiredViewAsType(source, R.id.tv_blank_txt, "field 'tvBlankTxt'", TextView.class);
    target.blankLayout = Utils.findRequiredViewAsType(source, R.id.blankLayout, "field 'blankLayout'", LinearLayout.class);
    target.llReplay = Utils.findRequiredViewAsType(source, R.id.ll_replay, "field 'llReplay'", LinearLayout.class);
    target.llInput = Utils.findRequiredViewAsType(source, R.id.ll_input, "field 'llInput'", FrameLayout.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.mScrollView, "field 'mScrollView'", NestedScrollView.class);
    view = Utils.findRequiredView(source, R.id.fl_mask_content, "field 'flMaskContent' and method 'onViewClicked'");
    target.flMaskContent = Utils.castView(view, R.id.fl_mask_content, "field 'flMaskContent'", FrameLayout.class);
    flMaskContentView = view;
    // The mask is routed to the no-argument onViewClicked overload, unlike back and send, which
    // pass the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_head, "field 'ivHead' and method 'onViewhead'");
    target.ivHead = Utils.castView(view, R.id.iv_head, "field 'ivHead'", RoundedImageView.class);
    ivHeadView = view;
    // The head image has its own handler, onViewhead, with no view argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewhead();
      }
    });
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
    target.tvCount2 = Utils.findRequiredViewAsType(source, R.id.tv_count2, "field 'tvCount2'", TextView.class);
  }

  @Override
  public void unbind() {
    WriteNewLetterActivity target = this.target;
    // Because target is cleared on the next line, any later call stops here instead of nulling
    // fields or listeners twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the activity drop its view references after the screen goes away.
    target.ivBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.etInput = null;
    target.tvSend = null;
    target.layoutTitlebar = null;
    target.tvContent = null;
    target.rvList = null;
    target.ivBlankImg = null;
    target.tvBlankTxt = null;
    target.blankLayout = null;
    target.llReplay = null;
    target.llInput = null;
    target.mScrollView = null;
    target.flMaskContent = null;
    target.ivHead = null;
    target.tvHint = null;
    target.tvCount2 = null;

    // Listeners are detached through the saved view references because the matching target fields
    // were nulled just above.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvSendView.setOnClickListener(null);
    tvSendView = null;
    flMaskContentView.setOnClickListener(null);
    flMaskContentView = null;
    ivHeadView.setOnClickListener(null);
    ivHeadView = null;
  }
}
