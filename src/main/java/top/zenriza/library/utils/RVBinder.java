/*
 * Merges one page of loaded items into a pull-to-refresh list and returns the page number the
 * caller should keep. Page 1 replaces the adapter's data and later pages append, while the empty
 * view and the callback follow the total item count.
 */
package top.zenriza.library.utils;

import android.view.View;
import android.widget.LinearLayout;

import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

import java.util.List;

import top.zenriza.library.utils.widget.LBaseAdapter;

public class RVBinder {
    
    public static <T> int bind(PullLoadMoreRecyclerView recyclerView, LBaseAdapter<T> adapter, List<T> list, LinearLayout empty, int page) {
        return bind(recyclerView, adapter, list, empty, page, null);
    }
    
    public static <T> int bind(PullLoadMoreRecyclerView recyclerView, LBaseAdapter<T> adapter, List<T> list, CallBack callBack) {
        return bind(recyclerView, adapter, list, null, 1, callBack);
    }
    
    public static <T> int bind(PullLoadMoreRecyclerView recyclerView, LBaseAdapter<T> adapter, List<T> list, LinearLayout empty, CallBack callBack) {
        return bind(recyclerView, adapter, list, empty, 1, callBack);
    }
    
    public static <T> int bind(PullLoadMoreRecyclerView recyclerView, LBaseAdapter<T> adapter, List<T> list, int page, CallBack callBack) {
        return bind(recyclerView, adapter, list, null, page, callBack);
    }
    
    public static <T> int bind(PullLoadMoreRecyclerView recyclerView, LBaseAdapter<T> adapter, List<T> list, LinearLayout empty, int page, CallBack callBack) {
        if (page == 1) {
            adapter.getData().clear();
        }
        if (list == null || list.size() == 0) {
            // An empty page steps back so that the next load-more asks for the same page again.
            // Page 3 with no items returns 2, and page 1 is clamped to stay 1.
            page--;
            page = page < 1 ? 1 : page;
        }
        if (list != null) {
            adapter.addData(list);
        }
        // hasData reflects every item the adapter holds, not just this page, so an empty page 3
        // still reports true.
        if (adapter.getData().size() > 0) {
            if (callBack != null) {
                callBack.onBind(true, page);
            }
            if (empty != null) {
                empty.setVisibility(View.GONE);
            }
        } else {
            if (callBack != null) {
                callBack.onBind(false, page);
            }
            if (empty != null) {
                empty.setVisibility(View.VISIBLE);
            }
        }
        adapter.notifyDataSetChanged();
        // This runs on every path, whatever the result, to end the pull or load-more state.
        recyclerView.setPullLoadMoreCompleted();
        return page;
    }
    
    public interface CallBack {
        void onBind(boolean hasData, int page);
    }
}
