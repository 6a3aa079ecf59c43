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

public class MyJsonFetcher {

    private p_2 requestQueue;

    public MyJsonFetcher(Context context) {
        requestQueue = k_2.a(context);
    }

    public interface JsonCallback {
        void onSuccess(JSONObject response);
        void onError(v_2 error);
    }

    /**
     * Results arrive later through callback, never from this call itself. callback must be
     * non-null, since both listeners call it without checking.
     */
    public void fetchJsonData(String url, final JsonCallback callback) {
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
        // 10000 is fixed for every request here, while MyJsonFetcher2 passes an adjustable field
        // instead.
        jsonObjectRequest.setRetryPolicy(new e_2(10000));
        requestQueue.a(jsonObjectRequest);
    }
}
