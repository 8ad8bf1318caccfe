package com.tencent.lbssearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tencent.lbssearch.httpresponse.HttpResponseListener;
import com.tencent.lbssearch.object.param.SearchParam;
import com.tencent.lbssearch.object.result.SearchResultObject;

/**
 * Stand-in for the Tencent LBS search SDK, written from the app's calls. The search is a Tencent
 * server that can't be had here, so every search answers, on the main looper, through onFailure
 * with 503 "search service unavailable".
 */
public class TencentSearch {

    public TencentSearch(Context context) {
    }

    public void search(SearchParam param, HttpResponseListener<SearchResultObject> listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onFailure(503, "search service unavailable", null));
    }
}
