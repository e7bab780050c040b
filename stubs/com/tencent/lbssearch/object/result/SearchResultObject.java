// Stand-in for the Tencent place-search SDK's SearchResultObject (com.tencent.lbssearch.object.result).
package com.tencent.lbssearch.object.result;

import com.tencent.lbssearch.httpresponse.AdInfo;
import com.tencent.lbssearch.httpresponse.BaseObject;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

import java.util.List;

public class SearchResultObject extends BaseObject {
    public int count;
    public List<SearchResultData> data;

    public static class SearchResultData {
        public String id;
        public String title;
        public String address;
        public LatLng latLng;
        public AdInfo ad_info;
    }
}
