/*
 * Connects SendBoxFragment's annotated fields and click methods to the views in a given layout
 * root. The constructor finds each required view, casts it to the field's type and stores it on
 * the fragment. For each clickable view it also keeps a reference and attaches a debouncing
 * listener that calls the fragment's handler. unbind reverses all of this once, clearing the
 * fragment's fields and detaching the listeners through the kept references. A second call to
 * unbind throws.
 */
package com.quareto.chalingjie.letters.sendbox;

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

public class SendBoxFragment_ViewBinding implements Unbinder {
  private SendBoxFragment target;

  /**
   * Views with click handlers are kept here so unbind can detach their listeners after the
   * fragment's fields are cleared.
   */
  private View rightView;

  private View searchBackView;

  private View searchEnterView;

  private View writeView;

  public SendBoxFragment_ViewBinding(final SendBoxFragment target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // A view that is both a field and a click target is looked up once, cast for the field, and
    // then given a listener. Its own description names both uses for error reporting.
    View view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onSearch'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", RTextView.class);
    rightView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so one tap triggers onSearch at most
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSearch();
      }
    });
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", PullLoadMoreRecyclerView.class);
    target.ivBlankImg = Utils.findRequiredViewAsType(source, R.id.iv_blank_img, "field 'ivBlankImg'", ImageView.class);
    target.tvBlankTxt = Utils.findRequiredViewAsType(source, R.id.tv_blank_txt, "field 'tvBlankTxt'", TextView.class);
    target.blankLayout = Utils.findRequiredViewAsType(source, R.id.blankLayout, "field 'blankLayout'", LinearLayout.class);
    target.layoutTitlebar = Utils.findRequiredViewAsType(source, R.id.layout_titlebar, "field 'layoutTitlebar'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_search_back, "field 'ivSearchBack' and method 'onViewClicked'");
    target.ivSearchBack = Utils.castView(view, R.id.iv_search_back, "field 'ivSearchBack'", ImageView.class);
    searchBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Search-back and search-enter both call onViewClicked with the clicked view, and that
        // method tells them apart by id.
        target.onViewClicked(p0);
      }
    });
    target.etSearchInput = Utils.findRequiredViewAsType(source, R.id.et_search_input, "field 'etSearchInput'", REditText.class);
    view = Utils.findRequiredView(source, R.id.tv_search_enter, "field 'tvSearchEnter' and method 'onViewClicked'");
    target.tvSearchEnter = Utils.castView(view, R.id.tv_search_enter, "field 'tvSearchEnter'", RTextView.class);
    searchEnterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layoutSearch = Utils.findRequiredViewAsType(source, R.id.layout_search, "field 'layoutSearch'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_write, "field 'tvWrite' and method 'onWrite'");
    target.tvWrite = Utils.castView(view, R.id.tv_write, "field 'tvWrite'", RTextView.class);
    writeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWrite();
      }
    });
  }

  @Override
  public void unbind() {
    SendBoxFragment target = this.target;
    // Bindings can be cleared only once. A second unbind fails here instead of touching null
    // references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.rvList = null;
    target.ivBlankImg = null;
    target.tvBlankTxt = null;
    target.blankLayout = null;
    target.layoutTitlebar = null;
    target.ivSearchBack = null;
    target.etSearchInput = null;
    target.tvSearchEnter = null;
    target.layoutSearch = null;
    target.tvWrite = null;

    // Listeners are detached after the fields are nulled, so a late click can't call into a
    // fragment with cleared views.
    rightView.setOnClickListener(null);
    rightView = null;
    searchBackView.setOnClickListener(null);
    searchBackView = null;
    searchEnterView.setOnClickListener(null);
    searchEnterView = null;
    writeView.setOnClickListener(null);
    writeView = null;
  }
}
