/*
 * Finds the activity's views by id, assigns them to its fields, and routes clicks on four of them
 * to onViewClicked or onViewClicked1. It keeps references to those four views so that unbind can
 * detach their listeners. The one-argument constructor searches the window's decor view, so the
 * content must already be set. unbind clears every field and listener, and a second call throws.
 */
package com.quareto.chalingjie.mine.setting.getbackfriend;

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

public class GetbackFriendActivity_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind; that null is what marks the bindings as cleared.
   */
  private GetbackFriendActivity target;

  /**
   * The clickable views are kept so their listeners can be removed in unbind.
   */
  private View ivBackClick;
  private View tvRightClick;
  private View ivSearchBackClick;
  private View tvSearchEnterClick;

  public GetbackFriendActivity_ViewBinding(GetbackFriendActivity target) {
    // Uses the window's decor view as the root to search for the ids.
    this(target, target.getWindow().getDecorView());
  }

  public GetbackFriendActivity_ViewBinding(final GetbackFriendActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and uses the description string in the error
    // message.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackClick = view;
    // The debouncing wrapper drops rapid repeat clicks before forwarding to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Finds the view and casts it to the given type, failing with the field description if the
    // view is missing or of the wrong type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", RTextView.class);
    tvRightClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", PullLoadMoreRecyclerView.class);
    target.ivBlankImg = Utils.findRequiredViewAsType(source, R.id.iv_blank_img, "field 'ivBlankImg'", ImageView.class);
    target.tvBlankTxt = Utils.findRequiredViewAsType(source, R.id.tv_blank_txt, "field 'tvBlankTxt'", TextView.class);
    target.blankLayout = Utils.findRequiredViewAsType(source, R.id.blankLayout, "field 'blankLayout'", LinearLayout.class);
    target.layoutTitlebar = Utils.findRequiredViewAsType(source, R.id.layout_titlebar, "field 'layoutTitlebar'", LinearLayout.class);
    // The search bar's back button and enter button both route to onViewClicked1, not
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.iv_search_back, "field 'ivSearchBack' and method 'onViewClicked1'");
    target.ivSearchBack = Utils.castView(view, R.id.iv_search_back, "field 'ivSearchBack'", ImageView.class);
    ivSearchBackClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked1(p0);
      }
    });
    target.etSearchInput = Utils.findRequiredViewAsType(source, R.id.et_search_input, "field 'etSearchInput'", REditText.class);
    view = Utils.findRequiredView(source, R.id.tv_search_enter, "field 'tvSearchEnter' and method 'onViewClicked1'");
    target.tvSearchEnter = Utils.castView(view, R.id.tv_search_enter, "field 'tvSearchEnter'", RTextView.class);
    tvSearchEnterClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked1(p0);
      }
    });
    target.layoutSearch = Utils.findRequiredViewAsType(source, R.id.layout_search, "field 'layoutSearch'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    GetbackFriendActivity target = this.target;
    // Calling unbind twice throws, because target is already null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the fields so the activity no longer holds its views.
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

    // Removes each click listener before dropping the reference to its view.
    ivBackClick.setOnClickListener(null);
    ivBackClick = null;
    tvRightClick.setOnClickListener(null);
    tvRightClick = null;
    ivSearchBackClick.setOnClickListener(null);
    ivSearchBackClick = null;
    tvSearchEnterClick.setOnClickListener(null);
    tvSearchEnterClick = null;
  }
}
