/*
 * Converts the base adapter's bind calls into simpler ones for subclasses. View holders are
 * created by view type, either header or item. Each bind first looks up the section by its index
 * and passes it to the subclass along with the indexes. A bind whose section lookup returns null
 * is skipped, and the subclass is never called for it.
 */
package com.pelnetro.support.widget.section;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

import app.core.lib.widget.section.StickySection;
import app.ui.diff.DiffItem;
import app.widget.section.SectionGroup;

/**
 * 常用的分组适配器: 子类只需创建头部/子项的 ViewHolder 并绑定数据.
 */
public abstract class StickySectionDefaultAdapter<H extends DiffItem<H>, T extends DiffItem<T>>
        extends StickySectionAdapter<H, T> {

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Any view type other than TYPE_HEADER gets an item holder, so a subclass that adds more
        // view types must override this method.
        if (viewType == TYPE_HEADER) {
            return onCreateHeaderViewHolder(parent);
        }
        return onCreateItemViewHolder(parent);
    }

    @Override
    public void onBindHeader(ViewHolder holder, int sectionIndex) {
        // Both bind paths share this lookup-then-delegate pattern, so out-of-range section indexes
        // produce an unbound holder rather than a subclass call.
        StickySection<H, T> section = getSection(sectionIndex);
        if (section != null) {
            onBindSectionHeader(holder, sectionIndex, section);
        }
    }

    @Override
    public void onBindItem(ViewHolder holder, int sectionIndex, int itemIndex) {
        StickySection<H, T> section = getSection(sectionIndex);
        if (section != null) {
            onBindSectionItem(holder, sectionIndex, section, itemIndex);
        }
    }

    public abstract void onBindSectionHeader(ViewHolder holder, int section, SectionGroup<H, T> sectionGroup);

    /**
     * @param sectionPosition 子项在分组中的下标
     */
    public abstract void onBindSectionItem(ViewHolder holder, int section, SectionGroup<H, T> sectionGroup, int sectionPosition);

    @NonNull
    public abstract ViewHolder onCreateHeaderViewHolder(@NonNull ViewGroup parent);

    @NonNull
    public abstract ViewHolder onCreateItemViewHolder(@NonNull ViewGroup parent);
}
