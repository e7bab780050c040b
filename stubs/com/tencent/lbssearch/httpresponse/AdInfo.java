// Stand-in for the Tencent place-search SDK's AdInfo (com.tencent.lbssearch.httpresponse).
package com.tencent.lbssearch.httpresponse;

public class AdInfo {
    public String nation;
    public String province;
    public String city;
    public String district;
}
