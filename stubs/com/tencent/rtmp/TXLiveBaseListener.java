// Stand-in for the LiteAV SDK's TXLiveBaseListener (com.tencent.rtmp): licence results.
package com.tencent.rtmp;

public abstract class TXLiveBaseListener {
    /**
     * @param result 0 on success, negative on failure
     */
    public void onLicenceLoaded(int result, String reason) {
    }
}
