/*
 * Contract that list items implement so a diffing list can tell whether an old and a new item are
 * the same entry, and whether that entry's content changed. copy lets the list keep an independent
 * snapshot to compare against later.
 */
package app.ui.diff;

/**
 * 可比较差异的列表数据: 列表刷新时用于判断是同一项 (areItemsSame) 以及内容是否变化 (areContentsSame).
 */
public interface DiffItem<T> {
    /**
     * 列表保存旧数据时用的副本.
     */
    T copy();

    boolean areContentsSame(T newItem);

    boolean areItemsSame(T newItem);
}
