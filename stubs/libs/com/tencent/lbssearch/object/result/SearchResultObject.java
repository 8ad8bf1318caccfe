package com.tencent.lbssearch.object.result;

import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

import java.util.List;

/**
 * Stand-in for the Tencent LBS search SDK, written from the app's calls: the places a search
 * found, with their administrative area.
 */
public class SearchResultObject {
    public List<SearchResultData> data;

    public static class SearchResultData {
        public String id;
        public String title;
        public String address;
        public LatLng latLng;
        public AdInfo ad_info;
    }

    public static class AdInfo {
        public String province;
        public String city;
        public String district;
    }
}
