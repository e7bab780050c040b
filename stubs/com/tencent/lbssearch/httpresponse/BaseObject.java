// Stand-in for the Tencent place-search SDK's BaseObject (com.tencent.lbssearch.httpresponse).
package com.tencent.lbssearch.httpresponse;

public class BaseObject {
    public int status;
    public String message;

    public boolean isStatusOk() {
        return status == 0;
    }
}
