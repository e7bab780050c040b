// Stand-in for the LiteAV SDK's V2TXLiveCode (com.tencent.live2): result and warning codes.
package com.tencent.live2;

public class V2TXLiveCode {
    public static final int V2TXLIVE_OK = 0;
    public static final int V2TXLIVE_ERROR_FAILED = -1;
    public static final int V2TXLIVE_ERROR_INVALID_PARAMETER = -2;
    public static final int V2TXLIVE_ERROR_REFUSED = -3;
    /**
     * 没有有效的 licence, 不能推流.
     */
    public static final int V2TXLIVE_ERROR_INVALID_LICENSE = -5;
    /**
     * 上行带宽不足 (网络繁忙).
     */
    public static final int V2TXLIVE_WARNING_NETWORK_BUSY = 1101;
}
