package com.tencent.lbssearch.object.param;

import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

/**
 * Stand-in for the Tencent LBS search SDK, written from the app's calls: a keyword search within
 * a city or around a point; the values are kept for TencentSearch to read.
 */
public class SearchParam {
    public String keyword;
    public Object boundary;

    public SearchParam() {
    }

    public SearchParam(String keyword, Nearby nearby) {
        this.keyword = keyword;
        this.boundary = nearby;
    }

    public SearchParam keyword(String keyword) {
        this.keyword = keyword;
        return this;
    }

    public SearchParam boundary(Region region) {
        this.boundary = region;
        return this;
    }

    public static class Region {
        public final String city;

        public Region(String city) {
            this.city = city;
        }
    }

    public static class Nearby {
        public LatLng point;
        public int r;
        public boolean autoExtend;

        public Nearby point(LatLng point) {
            this.point = point;
            return this;
        }

        public Nearby r(int r) {
            this.r = r;
            return this;
        }

        public Nearby autoExtend(boolean autoExtend) {
            this.autoExtend = autoExtend;
            return this;
        }
    }
}
