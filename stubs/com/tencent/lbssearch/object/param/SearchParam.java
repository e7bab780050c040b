// Stand-in for the Tencent place-search SDK's SearchParam (com.tencent.lbssearch.object.param).
package com.tencent.lbssearch.object.param;

import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

public class SearchParam {
    String keyword = "";
    Nearby boundary;
    boolean orderByDistance;
    int pageIndex = 1;
    int pageSize = 10;

    public SearchParam keyword(String keyword) {
        this.keyword = keyword == null ? "" : keyword;
        return this;
    }

    public SearchParam boundary(Nearby nearby) {
        this.boundary = nearby;
        return this;
    }

    /**
     * true: 按距离排序.
     */
    public SearchParam orderby(boolean byDistance) {
        this.orderByDistance = byDistance;
        return this;
    }

    public SearchParam pageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
        return this;
    }

    public SearchParam pageSize(int pageSize) {
        this.pageSize = pageSize;
        return this;
    }

    public String getKeyword() {
        return keyword;
    }

    public Nearby getBoundary() {
        return boundary;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public int getPageSize() {
        return pageSize;
    }

    public static class Nearby {
        LatLng point;
        int radius = 1000;
        boolean autoExtend;

        public Nearby point(LatLng point) {
            this.point = point;
            return this;
        }

        public Nearby r(int radius) {
            this.radius = radius;
            return this;
        }

        public Nearby autoExtend(boolean autoExtend) {
            this.autoExtend = autoExtend;
            return this;
        }

        public LatLng getPoint() {
            return point;
        }

        public int getRadius() {
            return radius;
        }
    }
}
