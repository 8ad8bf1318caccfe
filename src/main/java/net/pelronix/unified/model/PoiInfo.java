package net.pelronix.unified.model;

import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

/**
 * Plain holder for one place. source records which search produced it: SOURCE_SUG or
 * SOURCE_SEARCH.
 */
public class PoiInfo {
    public static final int SOURCE_SUG = 0;    // from sug search result
    public static final int SOURCE_SEARCH = 1; // from common search result

    public int source;                         // 来源

    public String id;                          // 地点id
    public String name;   // 地点名称
    public String province;         // 地点所在省名称
    public String city;         // 地点所在城市名称
    public String district;     // 地点所在区县名称
    public String address;                // 地点所在街道名称
    public LatLng latLng;                 // 地点中心点经纬度坐标
}
