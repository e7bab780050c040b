/*
 * Read-only view of one list section: a header and its indexed items.
 */
package app.widget.section;

/**
 * 列表中的一个分组: 一个头部和若干子项.
 */
public interface SectionGroup<H, T> {
    H getHeader();

    /**
     * 超出范围返回null.
     */
    T getItem(int index);

    int getItemCount();
}
