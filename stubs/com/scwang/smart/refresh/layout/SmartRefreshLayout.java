// Stand-in for com.scwang.smart.refresh.layout.SmartRefreshLayout 2.x (io.github.scwang90), whose
// served build needs the old android.support library. A container for one content view (the list)
// that calls its refresh listener on a pull down at the top of the content and its load-more
// listener on a pull up at the end of it; it draws no header or footer.
package com.scwang.smart.refresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

/**
 * 下拉刷新、上拉加载更多的容器
 */
public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {

    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private boolean enableRefresh = true;
    private boolean enableLoadMore = true;
    private boolean refreshing;
    private boolean loading;
    private boolean noMoreData;

    /** 触发刷新或加载所需的最小拖动距离 */
    private final float dragDistance;
    private float downY;
    private boolean atTop;
    private boolean atEnd;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        dragDistance = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, getResources().getDisplayMetrics());
    }

    /**
     * Refresh and load-more fire only on the release of a pull of more than 40dp, and the gesture
     * is always passed on to the list. The real SmartRefreshLayout instead drags its content with
     * the finger. By default it also loads more by itself once the list is scrolled to its end,
     * with no pull needed.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // 只观察手势，事件照常交给内容（列表）处理
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                atTop = !canScroll(this, -1);
                atEnd = !canScroll(this, 1);
                break;
            case MotionEvent.ACTION_UP:
                float dy = event.getY() - downY;
                if (dy > dragDistance && atTop && !canScroll(this, -1)) {
                    startRefresh();
                } else if (-dy > dragDistance && atEnd && !canScroll(this, 1)) {
                    startLoadMore();
                }
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(event);
    }

    /**
     * 内容或其中可见的任一子控件还能朝该方向滚动
     */
    private static boolean canScroll(View view, int direction) {
        if (view.getVisibility() != View.VISIBLE) {
            return false;
        }
        if (view.canScrollVertically(direction)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (canScroll(group.getChildAt(i), direction)) {
                    return true;
                }
            }
        }
        return false;
    }

    private boolean startRefresh() {
        if (!enableRefresh || refreshing || loading) {
            return false;
        }
        refreshing = true;
        noMoreData = false;
        if (refreshListener != null) {
            refreshListener.onRefresh(this);
        }
        return true;
    }

    private void startLoadMore() {
        if (!enableLoadMore || noMoreData || refreshing || loading) {
            return;
        }
        loading = true;
        if (loadMoreListener != null) {
            loadMoreListener.onLoadMore(this);
        }
    }

    @Override
    public SmartRefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    @Override
    public SmartRefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
        return this;
    }

    @Override
    public SmartRefreshLayout setEnableRefresh(boolean enabled) {
        enableRefresh = enabled;
        return this;
    }

    @Override
    public SmartRefreshLayout setEnableLoadMore(boolean enabled) {
        enableLoadMore = enabled;
        return this;
    }

    /**
     * The flag clears at once here, where the library first closes its header with an animation.
     */
    @Override
    public SmartRefreshLayout finishRefresh() {
        refreshing = false;
        return this;
    }

    @Override
    public SmartRefreshLayout finishLoadMore() {
        loading = false;
        return this;
    }

    @Override
    public SmartRefreshLayout finishLoadMoreWithNoMoreData() {
        loading = false;
        noMoreData = true;
        return this;
    }

    /**
     * This stub calls the refresh listener at once, with no header animation, unlike the library,
     * which opens its header before refreshing.
     */
    @Override
    public boolean autoRefresh() {
        return startRefresh();
    }
}
