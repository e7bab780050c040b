/*
 * Wraps a RecyclerView and an overlaid container that holds one extra header view holder, which
 * shows the header of the section at the top of the list. Scroll events, layout changes and
 * adapter data changes all route into refreshSticky. That method finds the section of the first
 * visible position, rebinds the held header when the section or the data changes, and slides the
 * container up as the next header approaches. setSectionAdapter must run first, since it creates
 * the held header and registers the data observer.
 */
package com.pelnetro.support.widget.section;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 分组列表控件: 内含 RecyclerView, 列表顶部悬停当前分组的头部, 下一个头部到达时把它顶上去.
 * 点击悬停的头部与点击列表中的头部一样展开/收起该分组.
 */
public class StickySectionLayout extends FrameLayout {

    private final RecyclerView recyclerView;
    private final FrameLayout stickyContainer;
    private StickySectionAdapter<?, ?> adapter;
    /**
     * Header holder owned by the sticky container, created once per adapter and rebound for
     * whichever section is pinned; null means sticking is off.
     */
    private StickySectionAdapter.ViewHolder stickyHolder;
    /**
     * Section index the sticky holder is bound to, or -1 when none; a click on the sticky header
     * toggles this section.
     */
    private int stickySection = -1;

    /**
     * Every data change forces a rebind, because the pinned section's content may have changed
     * even when its index has not.
     */
    private final RecyclerView.AdapterDataObserver dataObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            refreshSticky(true);
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            refreshSticky(true);
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            refreshSticky(true);
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            refreshSticky(true);
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            refreshSticky(true);
        }
    };

    public StickySectionLayout(Context context) {
        this(context, null);
    }

    public StickySectionLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StickySectionLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        recyclerView = new RecyclerView(context);
        recyclerView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(recyclerView);
        // The container is added after the RecyclerView so it draws on top of it, and it stays
        // hidden until refreshSticky finds a section to show.
        stickyContainer = new FrameLayout(context);
        stickyContainer.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        stickyContainer.setVisibility(View.GONE);
        addView(stickyContainer);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView rv, int dx, int dy) {
                refreshSticky(false);
            }
        });
        // Layout passes refresh the sticky header even without scrolling, so its section and
        // offset follow a new layout, for example after items are inserted.
        recyclerView.addOnLayoutChangeListener((v, l, t, r, b, ol, ot, or, ob) -> refreshSticky(false));
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        recyclerView.setLayoutManager(layoutManager);
    }

    /**
     * @param stickyHeader true 时顶部悬停当前分组的头部
     */
    public void setSectionAdapter(StickySectionAdapter<?, ?> sectionAdapter, boolean stickyHeader) {
        // The observer is removed from the old adapter before the switch, so a replaced adapter no
        // longer drives this layout.
        if (adapter != null) {
            adapter.unregisterAdapterDataObserver(dataObserver);
        }
        adapter = sectionAdapter;
        recyclerView.setAdapter(sectionAdapter);
        stickyContainer.removeAllViews();
        stickyHolder = null;
        stickySection = -1;
        if (sectionAdapter != null && stickyHeader) {
            sectionAdapter.registerAdapterDataObserver(dataObserver);
            // The sticky holder is built through the adapter's own header path with the container
            // as parent, so it matches a header in the list.
            stickyHolder = sectionAdapter.onCreateViewHolder(stickyContainer, StickySectionAdapter.TYPE_HEADER);
            stickyContainer.addView(stickyHolder.itemView);
            stickyHolder.itemView.setOnClickListener(v -> {
                if (adapter != null && stickySection >= 0) {
                    adapter.toggleSection(stickySection);
                }
            });
        }
        refreshSticky(true);
    }

    /**
     * 滚动到一维列表中的位置.
     *
     * @param smooth  是否平滑滚动
     * @param alignTop true 时把该位置放在列表顶部 (悬停头部之下), 否则只滚动到可见
     */
    public void scrollToItem(int position, boolean smooth, boolean alignTop) {
        if (adapter == null || position < 0 || position >= adapter.getItemCount()) {
            return;
        }
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (smooth) {
            recyclerView.smoothScrollToPosition(position);
        } else if (alignTop && layoutManager instanceof LinearLayoutManager) {
            // Headers go flush to the top, where they take the sticky header's place; other items
            // are pushed down by the container's current height so they are not hidden under it.
            int offset = adapter.isHeader(position) ? 0 : stickyContainer.getHeight();
            ((LinearLayoutManager) layoutManager).scrollToPositionWithOffset(position, offset);
        } else {
            recyclerView.scrollToPosition(position);
        }
    }

    private void refreshSticky(boolean rebind) {
        if (stickyHolder == null || adapter == null) {
            return;
        }
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // Only linear layout managers are handled; any other layout manager, or an empty list,
        // hides the sticky header.
        if (!(layoutManager instanceof LinearLayoutManager) || adapter.getItemCount() == 0) {
            stickyContainer.setVisibility(View.GONE);
            stickySection = -1;
            return;
        }
        LinearLayoutManager linear = (LinearLayoutManager) layoutManager;
        int first = linear.findFirstVisibleItemPosition();
        // With no visible position yet, position 0 is used so the first section can still be
        // bound.
        if (first == RecyclerView.NO_POSITION) {
            first = 0;
        }
        int section = adapter.getSectionIndex(first);
        if (section < 0) {
            stickyContainer.setVisibility(View.GONE);
            stickySection = -1;
            return;
        }
        if (rebind || section != stickySection) {
            stickySection = section;
            adapter.onBindHeader(stickyHolder, section);
        }
        // 列表顶部正好是该分组的头部且未被卷起时, 不需要悬停.
        View firstView = linear.findViewByPosition(first);
        if (adapter.isHeader(first) && firstView != null && firstView.getTop() >= 0) {
            stickyContainer.setVisibility(View.GONE);
            return;
        }
        stickyContainer.setVisibility(View.VISIBLE);
        // 下一个分组的头部顶起悬停头部.
        int stickyHeight = stickyContainer.getHeight();
        float translation = 0;
        int nextHeader = adapter.getHeaderPosition(section + 1);
        // Example: with a container height of 48 and the next header's top at 30, the translation
        // is 30 - 48 = -18, so the pinned header slides up 18 pixels. Once that top is at 48 or
        // more, the translation stays 0.
        if (nextHeader != RecyclerView.NO_POSITION && stickyHeight > 0) {
            View nextView = linear.findViewByPosition(nextHeader);
            if (nextView != null && nextView.getTop() < stickyHeight) {
                translation = nextView.getTop() - stickyHeight;
            }
        }
        stickyContainer.setTranslationY(translation);
    }
}
