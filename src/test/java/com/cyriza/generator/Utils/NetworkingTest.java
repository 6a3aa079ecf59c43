package com.cyriza.generator.Utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Looper;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;
import com.cyriza.generator.Activity.MainActivityTest;
import com.cyriza.generator.Retrofit.GetPrompt;
import com.cyriza.generator.Retrofit.RetrofitApi;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.InputStream;
import java.net.URL;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import backend.BackendServer;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/** The Volley and Retrofit calls, through ApiHost, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class NetworkingTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private BackendServer server;

    @Before
    public void startServer() {
        MainActivityTest.retrofitOnMainThread();
        server = BackendServer.start();
        ApiHost.base = server.baseUrl();
    }

    @After
    public void stopServer() {
        ApiHost.base = null;
        server.stop();
    }

    /** Runs the main looper (where Volley delivers) until a result arrives. */
    private static <T> T await(AtomicReference<T> result) throws InterruptedException {
        long end = System.currentTimeMillis() + 20000;
        while (result.get() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertNotNull("no answer in time", result.get());
        return result.get();
    }

    private static AtomicReference<Object> fetch(MyJsonFetcher fetcher, String url) {
        AtomicReference<Object> result = new AtomicReference<>();
        fetcher.fetchJsonData(url, new MyJsonFetcher.JsonCallback() {
            @Override
            public void onSuccess(JSONObject response) {
                result.set(response);
            }

            @Override
            public void onError(VolleyError error) {
                result.set(error);
            }
        });
        return result;
    }

    private static AtomicReference<Object> fetch(MyJsonFetcher2 fetcher, String url) {
        AtomicReference<Object> result = new AtomicReference<>();
        fetcher.fetchJsonData(url, new MyJsonFetcher2.JsonCallback() {
            @Override
            public void onSuccess(JSONObject response) {
                result.set(response);
            }

            @Override
            public void onError(VolleyError error) {
                result.set(error);
            }
        });
        return result;
    }

    @Test
    public void jsonFetcherReadsTheAdsConfigAndReportsAnErrorAnswer() throws Exception {
        MyJsonFetcher fetcher = new MyJsonFetcher(context);
        JSONObject config = (JSONObject) await(fetch(fetcher, ApiHost.url("https://api.company.example/api/image/ads-config/dalle3/")));
        JSONObject value = config.getJSONObject("value");
        assertEquals("on", value.getString("AD_STATUS"));
        assertTrue(value.getInt("LATEST_VERSION_CODE") <= 9);

        VolleyError error = (VolleyError) await(fetch(fetcher, ApiHost.url("https://api.company.example/api/image/no-such-path/")));
        assertEquals(404, error.networkResponse.statusCode);
    }

    @Test
    public void jsonFetcher2RunsTheImageWorkerAndReportsAnErrorAnswer() throws Exception {
        MyJsonFetcher2 fetcher = new MyJsonFetcher2(context);
        fetcher.setCustomTimeout(60000);
        String source = server.baseUrl() + "/images/art/fox.png";
        JSONObject answer = (JSONObject) await(fetch(fetcher, ApiHost.url("https://image-worker.example/process_image?image_url=" + source + "&prompt=sunset,Q")));
        assertTrue(answer.getString("message").contains("sunset"));
        try (InputStream in = new URL(ApiHost.url("https://image-worker.example/") + answer.getString("image_path")).openStream()) {
            assertNotNull(BitmapFactory.decodeStream(in));
        }

        VolleyError error = (VolleyError) await(fetch(fetcher, ApiHost.url("https://image-worker.example/no_such_worker")));
        assertEquals(404, error.networkResponse.statusCode);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void multipartRequestUploadsABitmapThatIsServedBack() throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.rgb(200, 40, 90));
        bitmap.setPixel(3, 4, Color.BLUE);
        AtomicReference<Object> result = new AtomicReference<>();
        VolleyMultipartRequest request = new VolleyMultipartRequest(Request.Method.POST,
                ApiHost.url("https://api.imgbb.com/1/upload?key=YOUR_IMGBB_API_KEY"), result::set, result::set,
                Collections.singletonMap("Authorization", "Bearer YOUR_API_KEY"),
                Collections.singletonMap("name", "ImageName"), bitmap);
        Volley.newRequestQueue(context).add(request);

        String url = ((JSONObject) await(result)).getJSONObject("data").getString("url");
        assertTrue(url.startsWith(server.baseUrl()));
        try (InputStream in = new URL(url).openStream()) {
            assertTrue(bitmap.sameAs(BitmapFactory.decodeStream(in)));
        }
    }

    @Test
    public void retrofitApiReadsTheSamplePrompts() throws Exception {
        RetrofitApi api = new Retrofit.Builder().baseUrl(ApiHost.url("https://api.promptfeed.example"))
                .addConverterFactory(GsonConverterFactory.create()).build().create(RetrofitApi.class);
        List<GetPrompt> prompts = api.getPromptData().execute().body();
        assertFalse(prompts.isEmpty());
        assertFalse(prompts.get(0).getPrompt().isEmpty());
        assertTrue(prompts.get(0).getImage().startsWith(server.baseUrl() + "/"));
    }
}
