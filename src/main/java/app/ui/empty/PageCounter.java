package app.ui.empty;

/**
 * Pages are numbered from 1. Both counters start at 1, so hasMore() is false until setRange sets a
 * higher total.
 */
public class PageCounter {
    public static final int FIRST_PAGE = 1;
    private int current = FIRST_PAGE;
    private int total = FIRST_PAGE;

    public boolean hasMore() {
        // With setRange(2, 5), hasMore() holds until three next() calls bring current to 5.
        return current < total;
    }

    public int getCurrent() {
        return current;
    }

    public boolean isFirst() {
        // Uses <= so values below FIRST_PAGE, such as 0, also count as first.
        return current <= FIRST_PAGE;
    }

    public void next() {
        // Not clamped, so current can go past total.
        current++;
    }

    public void reset() {
        // Only current is reset; total keeps its last value.
        current = FIRST_PAGE;
    }

    /**
     * Both values are stored as given, without any range check.
     */
    public void setRange(int current, int total) {
        this.current = current;
        this.total = total;
    }

    public interface PageCounterListener {
        /**
         * 取消
         */
        boolean isCancelled();

        /**
         * 完成
         */
        boolean isComplete();

        /**
         * 启动
         */
        void startRefresh();

        /**
         * 运行中
         */
        boolean isRunning();

        /**
         * 进度
         */
        int getProgress();


        /**
         * 设置进度
         */
        void onStep(int index);

        /**
         * 重置
         */
        void onReset();

        /**
         * 是否可以前进
         */
        boolean canAdvance();

        /**
         * 开关
         */
        void onEnabledChanged(boolean enabled);

        /**
         * 设置可见性
         */
        void onVisibleChanged(boolean visible);

        /**
         * 设置范围
         */
        void onRangeSet(int from, int length);
    }
}
