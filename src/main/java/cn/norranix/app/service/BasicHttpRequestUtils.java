/*
 * Wraps one AsyncHttpClient per instance and sends GET and POST requests through it. requestGet
 * and requestPost both pass the URL through serverUrl. They then either hand it to the client or,
 * when it is null or empty, report failure to the handler at once. setTimeout and cancelRequest
 * act on that same client, so they affect only requests made through this instance.
 */
package cn.norranix.app.service;

import android.content.Context;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import org.apache.http.Header;

import java.util.Map;

public class BasicHttpRequestUtils {
    private AsyncHttpClient client = new AsyncHttpClient();

    public BasicHttpRequestUtils() {
    }

    // pTimeout 设置超时时间
    public void setTimeout(long pTimeout) {
        // The cast truncates to int, so a value above Integer.MAX_VALUE does not keep its meaning.
        client.setTimeout((int) pTimeout);
    }

    public void cancelRequest(Context pContext, boolean mayInterruptIfRunning) {
        // Cancels only requests that this instance's client started with the same Context.
        client.cancelRequests(pContext, mayInterruptIfRunning);
    }

    public void requestPost(Context pContext, String pUrl, RequestParams pParams, AsyncHttpResponseHandler pAsyncHttpResponseHandler) {
        post(pContext, pUrl, pParams, pAsyncHttpResponseHandler);
    }

    public void requestGet(Context pContext, String pUrl, Header[] headers, AsyncHttpResponseHandler pAsyncHttpResponseHandler) {
        get(pContext, pUrl, headers, null, pAsyncHttpResponseHandler);
    }

    public RequestParams getPostParams(Map<String, String> params) {
        return new RequestParams(params);
    }

    /**
     * The old API's host, replaced by the app.server.url setting where one is given.
     */
    static String serverUrl(String pUrl) {
        String server = System.getProperty("app.server.url");
        if (server == null || pUrl == null) return pUrl;
        return pUrl.replaceFirst("^https?://api\\.rental\\.example/", server.endsWith("/") ? server : server + "/");
    }

    private void post(Context pContext, String pUrl, RequestParams pParams, AsyncHttpResponseHandler pAsyncHttpResponseHandler) {
        pUrl = serverUrl(pUrl);
        if (pUrl != null && pUrl.length() > 0) {
            client.post(pContext, pUrl, pParams, pAsyncHttpResponseHandler);
        } else {
            // Called directly on the calling thread, onFailure then onFinish, with no request
            // sent.
            pAsyncHttpResponseHandler.onFailure(new Throwable("MalformedURLException"), "url is null!!");
            pAsyncHttpResponseHandler.onFinish();
        }

    }

    private void get(Context pContext, String pUrl, Header[] headers, RequestParams pParams, AsyncHttpResponseHandler pAsyncHttpResponseHandler) {
        pUrl = serverUrl(pUrl);
        if (pUrl != null && pUrl.length() > 0) {
            client.get(pContext, pUrl, headers, pParams, pAsyncHttpResponseHandler);
        } else {
            pAsyncHttpResponseHandler.onFailure(new Throwable("MalformedURLException"), "url is null!!");
            pAsyncHttpResponseHandler.onFinish();
        }

    }
}
