package com.tencent.lbssearch.object.param;

import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

/**
 * Stand-in for the Tencent LBS search SDK, written from the app's calls: a keyword search within
 * a city or around a point; the values are kept.
 */
public class SearchParam {
    private String keyword;
    private Object boundary;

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
        private final String city;

        public Region(String city) {
            this.city = city;
        }
    }

    public static class Nearby {
        private LatLng point;
        private int r;
        private boolean autoExtend;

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
