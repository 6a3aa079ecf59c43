package com.cyriza.generator.Utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;
import com.cyriza.generator.TestSupport;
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
    public void startServer() throws Exception {
        TestSupport.reset();
        server = TestSupport.backend();
    }

    @After
    public void stopServer() {
        TestSupport.stop(server);
    }

    /** The answer of either fetcher or of a multipart request, once the main looper (where Volley delivers) brings it. */
    private static class Answer extends AtomicReference<Object> implements MyJsonFetcher.JsonCallback, MyJsonFetcher2.JsonCallback {
        @Override
        public void onSuccess(JSONObject response) {
            set(response);
        }

        @Override
        public void onError(VolleyError error) {
            set(error);
        }

        Object await() {
            TestSupport.awaitNetwork(() -> get() != null);
            return get();
        }
    }

    private static Object fetch(MyJsonFetcher fetcher, String url) {
        Answer answer = new Answer();
        fetcher.fetchJsonData(url, answer);
        return answer.await();
    }

    private static Object fetch(MyJsonFetcher2 fetcher, String url) {
        Answer answer = new Answer();
        fetcher.fetchJsonData(url, answer);
        return answer.await();
    }

    @Test
    public void jsonFetcherReadsTheAdsConfigAndReportsAnErrorAnswer() throws Exception {
        MyJsonFetcher fetcher = new MyJsonFetcher(context);
        JSONObject config = (JSONObject) fetch(fetcher, ApiHost.url("https://api.company.example/api/image/ads-config/dalle3/"));
        JSONObject value = config.getJSONObject("value");
        assertEquals("on", value.getString("AD_STATUS"));

        VolleyError error = (VolleyError) fetch(fetcher, ApiHost.url("https://api.company.example/api/image/no-such-path/"));
        assertEquals(404, error.networkResponse.statusCode);
    }

    @Test
    public void jsonFetcher2RunsTheImageWorkerAndReportsAnErrorAnswer() throws Exception {
        MyJsonFetcher2 fetcher = new MyJsonFetcher2(context);
        fetcher.setCustomTimeout(60000);
        String source = server.baseUrl() + "/images/art/fox.png";
        JSONObject answer = (JSONObject) fetch(fetcher, ApiHost.url("https://image-worker.example/process_image?image_url=" + source + "&prompt=sunset,Q"));
        assertTrue(answer.getString("message").contains("sunset"));

        VolleyError error = (VolleyError) fetch(fetcher, ApiHost.url("https://image-worker.example/no_such_worker"));
        assertEquals(404, error.networkResponse.statusCode);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void multipartRequestUploadsABitmapThatIsServedBack() throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.rgb(200, 40, 90));
        bitmap.setPixel(3, 4, Color.BLUE);
        Answer result = new Answer();
        VolleyMultipartRequest request = new VolleyMultipartRequest(Request.Method.POST,
                ApiHost.url("https://api.imgbb.com/1/upload?key=YOUR_IMGBB_API_KEY"), result::set, result::set,
                Collections.singletonMap("Authorization", "Bearer YOUR_API_KEY"),
                Collections.singletonMap("name", "ImageName"), bitmap);
        Volley.newRequestQueue(context).add(request);

        String url = ((JSONObject) result.await()).getJSONObject("data").getString("url");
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
