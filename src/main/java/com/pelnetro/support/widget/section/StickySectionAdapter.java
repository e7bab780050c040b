/*
 * RecyclerView adapter that flattens a list of StickySection objects into rows. positions maps
 * each adapter position to a section index and an item index (-1 for the header). It is rebuilt
 * from sections after every change to the sections or to an expanded state, and all lookups,
 * binding and clicks go through it. setSections replaces the data and either refreshes everything
 * or diffs snapshots of the old and new rows. removeItem and toggleSection change one section,
 * rebuild positions and send fine-grained notifications.
 */
package com.pelnetro.support.widget.section;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.core.lib.widget.section.StickySection;
import app.ui.diff.DiffItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 分组列表适配器: 把各分组展开成一维列表 (头部 + 展开分组的子项). 点击头部展开/收起该分组,
 * 点击/长按子项回调 OnSectionItemListener. position 都是一维列表中的位置.
 */
public abstract class StickySectionAdapter<H extends DiffItem<H>, T extends DiffItem<T>>
        extends RecyclerView.Adapter<StickySectionAdapter.ViewHolder> {

    public static final int TYPE_HEADER = 0;
    public static final int TYPE_ITEM = 1;

    /**
     * Owned by the adapter but returned directly by getSections, so outside changes need a later
     * setSections or notify call to bring positions back in sync.
     */
    private final List<StickySection<H, T>> sections = new ArrayList<>();
    /**
     * 一维列表每个位置: {分组下标, 子项下标}, 子项下标-1为头部.
     */
    private final List<int[]> positions = new ArrayList<>();
    private OnSectionItemListener<H, T> listener;

    public void setOnSectionItemListener(OnSectionItemListener<H, T> listener) {
        this.listener = listener;
    }

    /**
     * 设置分组数据.
     *
     * @param newSections     新分组, null为清空
     * @param detectChanges   true 时逐项比较新旧数据 (DiffItem) 只刷新变化的位置, 否则整体刷新
     * @param keepExpandState true 时与旧分组头部相同 (areItemsSame) 的新分组沿用旧的展开状态
     */
    public void setSections(List<StickySection<H, T>> newSections, boolean detectChanges, boolean keepExpandState) {
        // The caller's list is copied, but the section objects inside it are shared, and their
        // expanded flag may be changed below.
        List<StickySection<H, T>> incoming = newSections != null ? new ArrayList<>(newSections) : new ArrayList<>();
        if (keepExpandState) {
            for (StickySection<H, T> section : incoming) {
                for (StickySection<H, T> old : sections) {
                    // The first old section with a matching header wins; sections with no match
                    // keep the expanded state they arrived with.
                    if (old.getHeader().areItemsSame(section.getHeader())) {
                        section.setExpanded(old.isExpanded());
                        break;
                    }
                }
            }
        }
        // The old rows must be captured before sections is replaced, because snapshot reads
        // through positions and sections.
        final List<Object> oldRows = snapshot();
        sections.clear();
        sections.addAll(incoming);
        // positions must describe the new sections before any notify call, so that RecyclerView's
        // queries see the new rows.
        rebuildPositions();
        if (!detectChanges) {
            notifyDataSetChanged();
            return;
        }
        final List<Object> newRows = snapshot();
        // The diff runs on the calling thread, and dispatchUpdatesTo sends the resulting inserts,
        // removals, moves and changes to this adapter.
        DiffUtil.calculateDiff(new DiffUtil.Callback() {
            @Override
            public int getOldListSize() {
                return oldRows.size();
            }

            @Override
            public int getNewListSize() {
                return newRows.size();
            }

            @Override
            public boolean areItemsTheSame(int oldPosition, int newPosition) {
                return sameRow(oldRows.get(oldPosition), newRows.get(newPosition), false);
            }

            @Override
            public boolean areContentsTheSame(int oldPosition, int newPosition) {
                return sameRow(oldRows.get(oldPosition), newRows.get(newPosition), true);
            }
        }).dispatchUpdatesTo(this);
    }

    @SuppressWarnings("unchecked")
    private boolean sameRow(Object oldRow, Object newRow, boolean contents) {
        if (oldRow.getClass() != newRow.getClass()) {
            return false;
        }
        DiffItem<Object> oldItem = (DiffItem<Object>) ((Row) oldRow).value;
        Object newItem = ((Row) newRow).value;
        // A header row never matches an item row, so a header is never compared with an item
        // through DiffItem.
        if (((Row) oldRow).header != ((Row) newRow).header) {
            return false;
        }
        // Both sides are the values captured by snapshot, so the old rows reflect the data from
        // before the replacement.
        return contents ? oldItem.areContentsSame(newItem) : oldItem.areItemsSame(newItem);
    }

    private static final class Row {
        final boolean header;
        final Object value;

        Row(boolean header, Object value) {
            this.header = header;
            this.value = value;
        }
    }

    /**
     * 当前一维列表的数据副本.
     */
    private List<Object> snapshot() {
        List<Object> rows = new ArrayList<>();
        for (int[] pos : positions) {
            StickySection<H, T> section = sections.get(pos[0]);
            if (pos[1] < 0) {
                // Rows are tagged as header or item so sameRow can tell the two kinds apart.
                rows.add(new Row(true, section.getHeader().copy()));
            } else {
                rows.add(new Row(false, section.getItem(pos[1]).copy()));
            }
        }
        return rows;
    }

    /**
     * Collapsed sections contribute only their header. Example: section 0 expanded with 2 items
     * and section 1 collapsed give {0,-1}, {0,0}, {0,1}, {1,-1}.
     */
    private void rebuildPositions() {
        positions.clear();
        for (int s = 0; s < sections.size(); s++) {
            StickySection<H, T> section = sections.get(s);
            positions.add(new int[]{s, -1});
            if (section.isExpanded()) {
                for (int i = 0; i < section.getItemCount(); i++) {
                    positions.add(new int[]{s, i});
                }
            }
        }
    }

    public List<StickySection<H, T>> getSections() {
        return sections;
    }

    public StickySection<H, T> getSection(int sectionIndex) {
        if (sectionIndex < 0 || sectionIndex >= sections.size()) {
            return null;
        }
        return sections.get(sectionIndex);
    }

    /**
     * 位置所在分组的下标, 越界为-1.
     */
    public int getSectionIndex(int position) {
        if (position < 0 || position >= positions.size()) {
            return -1;
        }
        return positions.get(position)[0];
    }

    /**
     * 位置在分组中的子项下标, 头部为-1.
     */
    public int getSectionItemIndex(int position) {
        if (position < 0 || position >= positions.size()) {
            return -1;
        }
        return positions.get(position)[1];
    }

    public boolean isHeader(int position) {
        return position >= 0 && position < positions.size() && positions.get(position)[1] < 0;
    }

    /**
     * 分组头部在一维列表中的位置.
     */
    public int getHeaderPosition(int sectionIndex) {
        // Linear scan; an unknown section index yields NO_POSITION.
        for (int i = 0; i < positions.size(); i++) {
            int[] pos = positions.get(i);
            if (pos[0] == sectionIndex && pos[1] < 0) {
                return i;
            }
        }
        return RecyclerView.NO_POSITION;
    }

    /**
     * 位置上的子项, 头部或越界为null.
     */
    public T getItem(int position) {
        if (position < 0 || position >= positions.size()) {
            return null;
        }
        int[] pos = positions.get(position);
        if (pos[1] < 0) {
            return null;
        }
        return sections.get(pos[0]).getItem(pos[1]);
    }

    @Override
    public int getItemCount() {
        return positions.size();
    }

    @Override
    public int getItemViewType(int position) {
        return isHeader(position) ? TYPE_HEADER : TYPE_ITEM;
    }

    /**
     * 删除一维列表中位置上的子项; 分组因此为空时连同头部一起删除. 头部位置不删除.
     */
    public void removeItem(int position) {
        if (position < 0 || position >= positions.size()) {
            return;
        }
        int[] pos = positions.get(position);
        if (pos[1] < 0) {
            return;
        }
        StickySection<H, T> section = sections.get(pos[0]);
        // pos was read before rebuildPositions, so it still names the item being removed.
        section.getItems().remove(pos[1]);
        if (section.getItemCount() == 0) {
            // The header position is looked up before the section is removed, because the lookup
            // would fail afterwards.
            int headerPosition = getHeaderPosition(pos[0]);
            sections.remove(pos[0]);
            rebuildPositions();
            // Two rows are removed: the header and the single item the section held before it
            // emptied.
            notifyItemRangeRemoved(headerPosition, 2);
        } else {
            rebuildPositions();
            notifyItemRemoved(position);
            // 相邻行的样式 (如分组最后一行) 可能随之改变.
            notifyItemRangeChanged(getHeaderPosition(pos[0]), section.getItemCount() + 1);
        }
    }

    /**
     * 展开或收起分组, 并回调 onSectionExpand.
     */
    public void toggleSection(int sectionIndex) {
        StickySection<H, T> section = getSection(sectionIndex);
        if (section == null) {
            return;
        }
        // This section's header position does not depend on its own expanded state, so the value
        // read before the rebuild is still correct afterwards.
        int headerPosition = getHeaderPosition(sectionIndex);
        boolean expanded = !section.isExpanded();
        section.setExpanded(expanded);
        rebuildPositions();
        if (section.getItemCount() > 0) {
            if (expanded) {
                // Child rows go directly below the header; for an empty section only the header is
                // refreshed.
                notifyItemRangeInserted(headerPosition + 1, section.getItemCount());
            } else {
                notifyItemRangeRemoved(headerPosition + 1, section.getItemCount());
            }
        }
        // The header is rebound so it can show the new expanded state.
        notifyItemChanged(headerPosition);
        if (listener != null) {
            listener.onSectionExpand(section, expanded);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The listeners are set on every bind, and the holder is stored as the tag so the handlers
        // can look up the holder's current adapter position rather than the position it was bound
        // at.
        holder.itemView.setOnClickListener(this::onRowClick);
        holder.itemView.setTag(holder);
        if (isHeader(position)) {
            holder.itemView.setOnLongClickListener(null);
            onBindHeader(holder, getSectionIndex(position));
        } else {
            holder.itemView.setOnLongClickListener(this::onRowLongClick);
            onBindItem(holder, getSectionIndex(position), getSectionItemIndex(position));
        }
    }

    private void onRowClick(View view) {
        ViewHolder holder = (ViewHolder) view.getTag();
        // NO_POSITION while the row is being removed or is not yet laid out; a click then does
        // nothing.
        int position = holder.getAdapterPosition();
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        if (isHeader(position)) {
            toggleSection(getSectionIndex(position));
        } else if (listener != null) {
            listener.onItemClick(holder, position);
        }
    }

    private boolean onRowLongClick(View view) {
        ViewHolder holder = (ViewHolder) view.getTag();
        int position = holder.getAdapterPosition();
        if (position == RecyclerView.NO_POSITION || listener == null) {
            // Without a listener the long click is not consumed.
            return false;
        }
        return listener.onItemLongClick(holder, position);
    }

    /**
     * 绑定分组头部, 吸顶头部也用它绑定.
     */
    public abstract void onBindHeader(ViewHolder holder, int sectionIndex);

    public abstract void onBindItem(ViewHolder holder, int sectionIndex, int itemIndex);

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    public interface OnSectionItemListener<H extends DiffItem<H>, T extends DiffItem<T>> {
        boolean onItemLongClick(ViewHolder holder, int position);

        void onItemClick(ViewHolder holder, int position);

        void onSectionExpand(StickySection<H, T> section, boolean expanded);
    }
}
