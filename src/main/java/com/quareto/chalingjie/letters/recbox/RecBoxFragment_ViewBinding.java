/*
 * Connects RecBoxFragment to its inflated layout. The constructor finds each view by id, casts it
 * into the fragment's field and, for tv_right, tv_get, iv_search_back and tv_search_enter, keeps
 * the view and gives it a debouncing click listener that calls the matching onViewClicked
 * overload. unbind undoes all of this, and a second unbind throws IllegalStateException because
 * target is already null.
 */
package com.quareto.chalingjie.letters.recbox;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quareto.chalingjie.R;
import com.ruffian.library.widget.REditText;
import com.ruffian.library.widget.RTextView;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

public class RecBoxFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from the constructor until unbind; its null value is how unbind detects that the
   * bindings were already cleared.
   */
  private RecBoxFragment target;

  /**
   * The four clickable views are kept so unbind can detach their listeners after the fragment's
   * fields are nulled.
   */
  private View tvRightView;
  private View tvGetView;
  private View ivSearchBackView;
  private View tvSearchEnterView;

  public RecBoxFragment_ViewBinding(RecBoxFragment target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is missing or the view has another type; the quoted text
    // names the field in that error.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // Finding and casting are split so that the same view can both fill the field and receive the
    // click listener.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", RTextView.class);
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The clicked view is passed on so the fragment can switch on its id; tv_right,
        // iv_search_back and tv_search_enter all share this overload.
        target.onViewClicked(clicked);
      }
    });
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", PullLoadMoreRecyclerView.class);
    target.ivBlankImg = Utils.findRequiredViewAsType(source, R.id.iv_blank_img, "field 'ivBlankImg'", ImageView.class);
    target.tvBlankTxt = Utils.findRequiredViewAsType(source, R.id.tv_blank_txt, "field 'tvBlankTxt'", TextView.class);
    target.blankLayout = Utils.findRequiredViewAsType(source, R.id.blankLayout, "field 'blankLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_get, "field 'tvGet' and method 'onViewClicked'");
    target.tvGet = Utils.castView(view, R.id.tv_get, "field 'tvGet'", RTextView.class);
    tvGetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // tv_get calls the no-argument overload instead, since it has only one action.
        target.onViewClicked();
      }
    });
    target.layoutTitlebar = Utils.findRequiredViewAsType(source, R.id.layout_titlebar, "field 'layoutTitlebar'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_search_back, "field 'ivSearchBack' and method 'onViewClicked'");
    target.ivSearchBack = Utils.castView(view, R.id.iv_search_back, "field 'ivSearchBack'", ImageView.class);
    ivSearchBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.etSearchInput = Utils.findRequiredViewAsType(source, R.id.et_search_input, "field 'etSearchInput'", REditText.class);
    view = Utils.findRequiredView(source, R.id.tv_search_enter, "field 'tvSearchEnter' and method 'onViewClicked'");
    target.tvSearchEnter = Utils.castView(view, R.id.tv_search_enter, "field 'tvSearchEnter'", RTextView.class);
    tvSearchEnterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.layoutSearch = Utils.findRequiredViewAsType(source, R.id.layout_search, "field 'layoutSearch'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    RecBoxFragment target = this.target;
    // Guards against a second unbind after target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.rvList = null;
    target.ivBlankImg = null;
    target.tvBlankTxt = null;
    target.blankLayout = null;
    target.tvGet = null;
    target.layoutTitlebar = null;
    target.ivSearchBack = null;
    target.etSearchInput = null;
    target.tvSearchEnter = null;
    target.layoutSearch = null;

    // Listeners are detached through the kept views, because the fragment's fields no longer point
    // to them.
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    tvGetView.setOnClickListener(null);
    tvGetView = null;
    ivSearchBackView.setOnClickListener(null);
    ivSearchBackView = null;
    tvSearchEnterView.setOnClickListener(null);
    tvSearchEnterView = null;
  }
}
