/*
 * Issues HTTP GET requests that expect a JSON object body and hands each outcome to a
 * caller-supplied JsonCallback. Each instance owns its own Volley RequestQueue. fetchJsonData
 * builds a request, sets a retry policy, enqueues it and returns at once, and the result arrives
 * later through onSuccess or onError.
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

public class MyJsonFetcher {

    private RequestQueue requestQueue;

    public MyJsonFetcher(Context context) {
        requestQueue = Volley.newRequestQueue(context);
    }

    /**
     * Implemented by callers: onSuccess gets the parsed body, and onError gets the Volley failure,
     * such as a timeout, an HTTP error or an unparsable body.
     */
    public interface JsonCallback {
        void onSuccess(JSONObject response);
        void onError(VolleyError error);
    }

    public void fetchJsonData(String url, final JsonCallback callback) {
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
        // Each attempt waits 10000 ms before timing out. It is retried up to Volley's default
        // count, and the default backoff multiplier stretches the timeout on each retry.
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(10000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(jsonObjectRequest);
    }
}
