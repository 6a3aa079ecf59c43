/*
 * Builds a multipart/form-data upload that carries text fields and one PNG image, and parses the
 * server's reply as a JSON object. The constructor compresses the bitmap to PNG bytes once. When
 * Volley asks for the body, getBody() writes each headers entry and then each params entry as a
 * text part, then the image part and the closing delimiter. getBodyContentType() advertises the
 * same fixed boundary string the body uses, so the two must stay in step. Decoding or JSON errors
 * in the reply become a Volley error rather than an exception.
 */
package com.cyriza.generator.Utils;

import android.graphics.Bitmap;
import android.util.Log;

import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.HttpHeaderParser;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class VolleyMultipartRequest extends JsonObjectRequest {
    private static final String TAG = VolleyMultipartRequest.class.getSimpleName();

    private Map<String, String> headers;
    private Map<String, String> params;
    /**
     * Fixed delimiter for every part; getBodyContentType() sends this same value, so any change
     * must keep them equal.
     */
    private final String boundary = "xxxxxxxx";
    private final String lineEnd = "\r\n";
    private final String twoHyphens = "--";
    /**
     * PNG bytes of the image, filled once in the constructor and reused on every getBody() call.
     */
    private byte[] multipartBody;


    @Override
    public Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
        try {
            // Uses the charset from the Content-Type header and falls back to ISO-8859-1 when the
            // header names none.
            String jsonString = new String(response.data, HttpHeaderParser.parseCharset(response.headers, "ISO-8859-1"));
            JSONObject jsonObject = new JSONObject(jsonString);
            return Response.success(jsonObject, HttpHeaderParser.parseCacheHeaders(response));
        } catch (UnsupportedEncodingException | JSONException e) {
            // A bad charset or a non-JSON reply is passed to the error listener instead of being
            // thrown.
            return Response.error(new VolleyError(e));
        }
    }

    public VolleyMultipartRequest(int method, String url, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener,
                                  Map<String, String> headers, Map<String, String> params, Bitmap bitmap) {
        // The JSON body argument is null because getBody() below supplies the whole multipart
        // payload.
        super(method, url, null, listener, errorListener);
        this.headers = headers;
        this.params = params;
        // Runs during construction, so a null bitmap fails here before the request is ever queued.
        buildMultipartBody(bitmap);
    }

    private void buildMultipartBody(Bitmap bitmap) {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream);
        this.multipartBody = byteArrayOutputStream.toByteArray();
    }

    @Override
    public byte[] getBody() {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        DataOutputStream dos = new DataOutputStream(bos);

        try {
            // headers
            if (headers != null && !headers.isEmpty()) {
                for (Map.Entry<String, String> entry : headers.entrySet()) {
                    dos.writeBytes(twoHyphens + boundary + lineEnd);
                    dos.writeBytes("Content-Disposition: form-data; name=\"" + entry.getKey() + "\"" + lineEnd);
                    dos.writeBytes("Content-Type: text/plain" + lineEnd);
                    dos.writeBytes(lineEnd);
                    // DataOutputStream.writeBytes writes only the low eight bits of each char, so
                    // values are sent as single-byte text.
                    dos.writeBytes(entry.getValue());
                    dos.writeBytes(lineEnd);
                }
            }

            // Text parameters
            if (params != null && !params.isEmpty()) {
                for (Map.Entry<String, String> entry : params.entrySet()) {
                    dos.writeBytes(twoHyphens + boundary + lineEnd);
                    dos.writeBytes("Content-Disposition: form-data; name=\"" + entry.getKey() + "\"" + lineEnd);
                    dos.writeBytes("Content-Type: text/plain" + lineEnd);
                    dos.writeBytes(lineEnd);
                    dos.writeBytes(entry.getValue());
                    dos.writeBytes(lineEnd);
                }
            }

            // Add the image
            dos.writeBytes(twoHyphens + boundary + lineEnd);
            dos.writeBytes("Content-Disposition: form-data; name=\"image\"; filename=\"image.png\"" + lineEnd);
            dos.writeBytes("Content-Type: image/png" + lineEnd);
            dos.writeBytes(lineEnd);
            dos.write(multipartBody);
            dos.writeBytes(lineEnd);

            // The closing delimiter adds two hyphens after the boundary, which marks the end of
            // the body.
            dos.writeBytes(twoHyphens + boundary + twoHyphens + lineEnd);

            return bos.toByteArray();
        } catch (IOException e) {
            Log.e(TAG, "Error writing data", e);
        }

        // Reached only when writing fails; in that case Volley gets a null body.
        return null;
    }

    @Override
    public String getBodyContentType() {
        return "multipart/form-data;boundary=" + boundary;
    }
}
