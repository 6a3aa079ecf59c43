package com.cyriza.generator.Utils;

import android.content.Context;

import com.android.volley.toolbox.h_2;
import com.android.volley.toolbox.k_2;

import d3.e_2;
import d3.p_2;
import d3.q_2;
import d3.r;
import d3.v_2;

import org.json.JSONObject;

public class MyJsonFetcher2 {
    private p_2 requestQueue;

    /**
     * Read each time fetchJsonData runs, so a change applies only to later requests. Defaults to
     * 60000.
     */
    int MY_SOCKET_TIMEOUT_MS = 60000;

    public MyJsonFetcher2(Context context) {
        requestQueue = k_2.a(context);
    }

    public interface JsonCallback {
        void onSuccess(JSONObject response);
        void onError(v_2 error);
    }

    /**
     * Same flow as MyJsonFetcher, except that e_2 gets MY_SOCKET_TIMEOUT_MS. callback must be
     * non-null.
     */
    public void fetchJsonData(String url, final MyJsonFetcher2.JsonCallback callback) {
        h_2 jsonObjectRequest = new h_2(
                0,
                url,
                new r<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        callback.onSuccess(response);
                    }
                },
                new q_2() {
                    @Override
                    public void onErrorResponse(v_2 error) {
                        callback.onError(error);
                    }
                }
        );
        jsonObjectRequest.setRetryPolicy(new e_2(MY_SOCKET_TIMEOUT_MS));
        requestQueue.a(jsonObjectRequest);
    }

    /**
     * No range check, so any int is stored as given.
     */
    public void setCustomTimeout(int timeoutMs) {
        MY_SOCKET_TIMEOUT_MS = timeoutMs;
    }
}
