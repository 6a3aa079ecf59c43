/*
 * Follows the same GET-and-callback flow as MyJsonFetcher, with its own JsonCallback type and a
 * timeout held in a mutable field. The timeout starts at 60000 ms and can be changed with
 * setCustomTimeout. fetchJsonData reads the field when it builds each request, so a new value
 * affects only requests enqueued afterwards.
 */
package com.cyriza.generator.Utils;

import android.content.Context;

import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import org.json.JSONObject;

public class MyJsonFetcher2 {
    private RequestQueue requestQueue;

    /**
     * Per-attempt timeout in milliseconds; it is package-visible, so code in this package can also
     * set it directly.
     */
    int MY_SOCKET_TIMEOUT_MS = 60000;

    public MyJsonFetcher2(Context context) {
        requestQueue = Volley.newRequestQueue(context);
    }

    /**
     * Separate from MyJsonFetcher.JsonCallback, so an implementation of one cannot be passed to
     * the other.
     */
    public interface JsonCallback {
        void onSuccess(JSONObject response);
        void onError(VolleyError error);
    }

    /**
     * Same flow as MyJsonFetcher, except that the retry policy gets MY_SOCKET_TIMEOUT_MS. callback must be
     * non-null.
     */
    public void fetchJsonData(String url, final MyJsonFetcher2.JsonCallback callback) {
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(
                Request.Method.GET,
                url,
                null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        callback.onSuccess(response);
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        callback.onError(error);
                    }
                }
        );
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(MY_SOCKET_TIMEOUT_MS, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(jsonObjectRequest);
    }

    /**
     * The value is not checked; it goes unchanged into DefaultRetryPolicy on the next fetch.
     */
    public void setCustomTimeout(int timeoutMs) {
        MY_SOCKET_TIMEOUT_MS = timeoutMs;
    }
}
