/*
 * One group of a sticky-header list: a header, its items and an expanded flag that is only stored
 * here, not applied.
 */
package app.core.lib.widget.section;

import app.ui.diff.DiffItem;
import app.widget.section.SectionGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * 吸顶分组列表的一组数据: 头部, 子项列表, 是否展开 (收起时只显示头部).
 */
public class StickySection<H extends DiffItem<H>, T extends DiffItem<T>> implements SectionGroup<H, T> {
    private final H header;
    private final List<T> items;
    private boolean expanded;

    public StickySection(H header, List<T> items, boolean expanded) {
        this.header = header;
        // A null list becomes an empty one, so the count is 0 instead of throwing.
        this.items = items != null ? items : new ArrayList<>();
        this.expanded = expanded;
    }

    @Override
    public H getHeader() {
        return header;
    }

    @Override
    public T getItem(int index) {
        // Out-of-range indexes, including negatives, return null rather than throwing.
        if (index < 0 || index >= items.size()) {
            return null;
        }
        return items.get(index);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Returns the held list itself, so changes to it change this section.
     */
    public List<T> getItems() {
        return items;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }
}
