package com.tencent.lbssearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tencent.lbssearch.httpresponse.HttpResponseListener;
import com.tencent.lbssearch.object.param.SearchParam;
import com.tencent.lbssearch.object.result.SearchResultObject;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Stand-in for the Tencent LBS search SDK, written from the app's calls. The search is a Tencent
 * server that can't be had here: this small replacement searches the place list places.csv (next
 * to this class; name, address, city, latitude, longitude a line) for the places whose name holds
 * the keyword. Within a Region: those of its city, in the list's order. Nearby: those within r
 * metres of its point, nearest first (with autoExtend, at any distance when none is that near).
 * The answer comes on the main looper, through onSuccess.
 */
public class TencentSearch {

    public TencentSearch(Context context) {
    }

    public void search(SearchParam param, HttpResponseListener<SearchResultObject> listener) {
        SearchResultObject result = new SearchResultObject();
        result.data = new ArrayList<>();
        for (String[] place : places()) {
            if (place[0].contains(param.keyword)) {
                SearchResultObject.SearchResultData data = new SearchResultObject.SearchResultData();
                data.title = place[0];
                data.address = place[1];
                data.ad_info = new SearchResultObject.AdInfo();
                data.ad_info.city = place[2];
                data.latLng = new LatLng(Double.parseDouble(place[3]), Double.parseDouble(place[4]));
                result.data.add(data);
            }
        }
        if (param.boundary instanceof SearchParam.Region) {
            String city = ((SearchParam.Region) param.boundary).city;
            result.data.removeIf(data -> !data.ad_info.city.equals(city));
        } else {
            SearchParam.Nearby nearby = (SearchParam.Nearby) param.boundary;
            result.data.sort(Comparator.comparingDouble(data -> metres(nearby.point, data.latLng)));
            List<SearchResultObject.SearchResultData> all = new ArrayList<>(result.data);
            result.data.removeIf(data -> metres(nearby.point, data.latLng) > nearby.r);
            if (result.data.isEmpty() && nearby.autoExtend) {
                result.data = all;
            }
        }
        new Handler(Looper.getMainLooper()).post(() -> listener.onSuccess(200, result));
    }

    private static List<String[]> places() {
        List<String[]> places = new ArrayList<>();
        try (BufferedReader in = new BufferedReader(new InputStreamReader(
                TencentSearch.class.getResourceAsStream("places.csv"), StandardCharsets.UTF_8))) {
            for (String line = in.readLine(); line != null; line = in.readLine()) {
                if (!line.isBlank() && !line.startsWith("#")) {
                    places.add(line.split(","));
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return places;
    }

    /** The great-circle distance between two points, in metres. */
    private static double metres(LatLng a, LatLng b) {
        double lat = Math.toRadians(b.latitude - a.latitude);
        double lng = Math.toRadians(b.longitude - a.longitude);
        double h = Math.pow(Math.sin(lat / 2), 2) + Math.cos(Math.toRadians(a.latitude))
                * Math.cos(Math.toRadians(b.latitude)) * Math.pow(Math.sin(lng / 2), 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(h));
    }
}
