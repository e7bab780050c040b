package app.config2;

/**
 * 结果码
 */
public interface ResultCodes {
    /**
     * 成功
     */
    int resultSuccess = 0x0100;

    /**
     * 取消
     */
    int resultCancel = 0x0101;

    /**
     * 错误
     */
    int resultError = 0x0102;

    /**
     * 超时
     */
    int resultTimeout = 0x0103;

    /**
     * 拒绝
     */
    int resultDenied = 0x0104;

    /**
     * 未知
     */
    int resultUnknown = 0x0105;

    /**
     * 等待
     */
    int resultPending = 0x0201;
}
