/*
 * Tracks the current page and the total page count for paged loading, both starting at FIRST_PAGE.
 * hasMore compares the two, next advances the current page with no upper bound, and reset returns
 * it to the first page while keeping the total. setRange replaces both values without checks.
 * Example: setRange(2, 5) gives hasMore true, and three next() calls reach 5, where hasMore turns
 * false.
 */
package app.ui.empty;

public class PageCounter {
    public static final int FIRST_PAGE = 1;
    private int current = FIRST_PAGE;
    private int total = FIRST_PAGE;

    public boolean hasMore() {
        return current < total;
    }

    public int getCurrent() {
        return current;
    }

    public boolean isFirst() {
        // Uses <= so a current page of 0 or below also counts as first.
        return current <= FIRST_PAGE;
    }

    public void next() {
        current++;
    }

    public void reset() {
        current = FIRST_PAGE;
    }

    public void setRange(int current, int total) {
        this.current = current;
        this.total = total;
    }

    /**
     * PageCounter's own methods never call this listener. It lists what a paged screen exposes:
     * refresh and load-more switches, loading by page number or by next page, and updatePaging
     * with the current and last page.
     */
    public interface PageCounterListener {
        /**
         * 取消
         */
        boolean isCancelled();

        /**
         * 是否可下拉刷新
         */
        boolean isRefreshEnabled();

        /**
         * 启动
         */
        void startRefresh();

        /**
         * 是否可加载更多
         */
        boolean isLoadMoreEnabled();

        /**
         * 当前页码
         */
        int getCurrentPage();


        /**
         * 加载指定页
         */
        void loadPage(int page);

        /**
         * 加载下一页
         */
        void loadNextPage();

        /**
         * 是否第一页
         */
        boolean isFirstPage();

        /**
         * 开关下拉刷新
         */
        void setRefreshEnabled(boolean enabled);

        /**
         * 开关加载更多
         */
        void setLoadMoreEnabled(boolean enabled);

        /**
         * 更新分页：当前页与最后一页
         */
        void updatePaging(int currentPage, int lastPage);
    }
}
