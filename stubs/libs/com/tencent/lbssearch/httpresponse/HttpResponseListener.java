package com.tencent.lbssearch.httpresponse;

/**
 * Stand-in for the Tencent LBS search SDK, written from the app's calls: the answer to a search.
 */
public interface HttpResponseListener<T> {
    void onSuccess(int statusCode, T object);

    void onFailure(int statusCode, String responseString, Throwable throwable);
}
