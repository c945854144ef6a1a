// Stand-in for PullLoadMoreRecyclerView (com.wuxiaolong.pullloadmorerecyclerview): a FrameLayout
// holding a RecyclerView. Pulling down while the list is at its top calls onRefresh; scrolling down
// to the end calls onLoadMore once, until setPullLoadMoreCompleted.
package com.wuxiaolong.pullloadmorerecyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class PullLoadMoreRecyclerView extends FrameLayout {
    private final RecyclerView recyclerView;
    private PullLoadMoreListener listener;
    private boolean pushRefreshEnable = true;
    private boolean loadingMore;
    private float downY;

    public PullLoadMoreRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        recyclerView = new RecyclerView(context);
        addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView rv, int dx, int dy) {
                if (dy > 0 && pushRefreshEnable && !loadingMore && listener != null && !rv.canScrollVertically(1)) {
                    loadingMore = true;
                    listener.onLoadMore();
                }
            }
        });
    }

    public void setLinearLayout() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        recyclerView.setAdapter(adapter);
    }

    public void setOnPullLoadMoreListener(PullLoadMoreListener listener) {
        this.listener = listener;
    }

    public void setPushRefreshEnable(boolean enable) {
        pushRefreshEnable = enable;
    }

    public void setPullLoadMoreCompleted() {
        loadingMore = false;
    }

    public void refresh() {
        if (listener != null) {
            listener.onRefresh();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = e.getY();
        }
        // A downward drag with the list already at its top becomes a pull.
        return e.getActionMasked() == MotionEvent.ACTION_MOVE && !recyclerView.canScrollVertically(-1)
                && e.getY() - downY > ViewConfiguration.get(getContext()).getScaledTouchSlop();
    }

    /**
     * Pulling draws no refresh spinner and loading more shows no footer here, unlike the library,
     * which wraps its list in a SwipeRefreshLayout and shows a loading footer view.
     */
    @Override
    public boolean onTouchEvent(MotionEvent e) {
        // A pull of at least 64dp refreshes when the finger lifts.
        if (e.getActionMasked() == MotionEvent.ACTION_UP && e.getY() - downY > 64 * getResources().getDisplayMetrics().density) {
            refresh();
        }
        return true;
    }

    public interface PullLoadMoreListener {
        void onRefresh();

        void onLoadMore();
    }
}
