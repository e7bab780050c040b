package app.config2;

/**
 * 状态码
 */
public interface StatusFlags {
    /**
     * 无状态
     */
    int statusNone = -1;

    /**
     * 默认状态
     */
    int statusDefault = 0x0000;

    /**
     * 完整状态
     */
    int statusFull = 0x0100;
}
