/*
 * Builds the prompt screen. On view creation it inflates the layout, loads a native ad for
 * non-premium users, rewrites the premium flag from a stored date, and fills three horizontal
 * lists for styles, models and aspect ratios. Styles and models come from PrefManager when it
 * returns a list, and otherwise from a Retrofit request whose result goes to a ResponseCallback
 * built with a per-request integer code. Text watchers, click listeners and delayed ScrollRunnable
 * tasks are likewise each built with this fragment and an integer code. onResume, which runs after
 * onCreateView, refills both text fields from PrefManager and the static AppState.
 */
package app.garranor;

import android.os.Bundle;
import android.os.Handler;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cyriza.generator.Ads.AdmobHelp;
import com.cyriza.generator.Model.RatioModel;
import com.cyriza.generator.R;
import com.cyriza.generator.Retrofit.GetStyles;
import com.cyriza.generator.Retrofit.ModelListitem;
import com.cyriza.generator.Retrofit.RetrofitApi;
import com.cyriza.generator.Utils.AdsPref;
import com.cyriza.generator.Utils.ApiHost;
import com.cyriza.generator.Utils.PrefManager;

import common.AppState;

import adapters.ModelsAdapter;
import adapters.RatioAdapter;
import adapters.StylesAdapter;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class PromptFragment extends Fragment {

    /**
     * All of these fields are assigned in onCreateView, and onResume dereferences prefManager,
     * promptInput, negativeInput and stylesRecycler, so it depends on onCreateView having run
     * first.
     */
    public RecyclerView stylesRecycler, modelsRecycler, ratioRecyclerView;
    public EditText promptInput;
    public EditText negativeInput;
    public Button generateButton;
    public TextView explorePromptView, clearPromptView, clearNegativeView;
    public PrefManager prefManager;
    public AdsPref adsPref;
    public ArrayList<RatioModel> ratioList;

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        View view = layoutInflater.inflate(R.layout.fragment_home, viewGroup, false);

        prefManager = new PrefManager(getContext());
        // Clears the stored prompt on every view creation; onResume reads the same key to choose
        // between the stored prompt and AppState.prompt.
        prefManager.setString("prompt", "");
        prefManager.setAppOpenad(true);
        adsPref = new AdsPref(getContext());

        stylesRecycler = view.findViewById(R.id.art_recyclerView);

        // The ad container is made visible even for premium users; only the native ad load is
        // skipped for them.
        view.findViewById(R.id.ads_rl).setVisibility(View.VISIBLE);
        // The premium flag is read here, before the date check below rewrites it, so the ad
        // decision uses the value left from the previous run.
        if (!prefManager.getIsPremium()) {
            RelativeLayout nativeBannerAdView = view.findViewById(R.id.native_container);
            AdmobHelp.getInstance().LoadNativeAD(requireActivity(), nativeBannerAdView);
        }

        promptInput = view.findViewById(R.id.editTextPrompt);
        generateButton = view.findViewById(R.id.buttonGenerate);
        ImageView imageViewGenerated = view.findViewById(R.id.imageViewGenerated);
        explorePromptView = view.findViewById(R.id.explorePrompt);
        negativeInput = view.findViewById(R.id.editTextNegative);
        clearPromptView = view.findViewById(R.id.btn_clear);
        clearNegativeView = view.findViewById(R.id.btn_clear2);

        modelsRecycler = view.findViewById(R.id.model_recyclerView);

        Date c = Calendar.getInstance().getTime();
        // The pattern has day and month without leading zeros and a four-digit year; it must match
        // how getDateString was stored, or parse throws and the premium flag is left as it was.
        SimpleDateFormat df = new SimpleDateFormat("d-M-yyyy", Locale.getDefault());
        try {
            // If getDateString returns text that is not a date in this pattern, such as the marker
            // written below, parse throws ParseException and the catch only logs it.
            Date currentDate = df.parse(prefManager.getDateString());
            // the stored date has no time of day, so compare against today's date only
            Date today = df.parse(df.format(c));

            // equals compares exact instants, so it can only match after both sides have gone
            // through the same format.
            if (currentDate != null && currentDate.equals(today)) {
                // currentDate is today, set premium false
                prefManager.setIsPremium(false);
                // Replaces the date with text that does not parse, so on the next run the parse
                // above throws, neither branch runs, and the flag stays false.
                prefManager.setDateString("Subcribed End");
            } else {
                // currentDate is not today, set premium true
                prefManager.setIsPremium(true);
            }
        } catch (ParseException e) {
            Log.e("TAG", "onCreate: " + e.getMessage());
        }


        promptInput.setText(prefManager.getString("prompt"));
        // The prompt field's watcher gets code 0 and the negative field's watcher code 1; both get
        // this fragment.
        promptInput.addTextChangedListener(new InputWatcher(0, PromptFragment.this));
        promptInput.setVerticalScrollBarEnabled(true);
        // Lets the multi-line input scroll its text by touch, alongside the vertical scrollbar
        // enabled above.
        promptInput.setMovementMethod(new ScrollingMovementMethod());

        negativeInput.addTextChangedListener(new InputWatcher(1, PromptFragment.this));

        // A non-null list skips the network entirely; an empty list still takes this branch and
        // simply shows no styles.
        if (prefManager.getStylesList() != null) {
            List<GetStyles> stylesList = prefManager.getStylesList();
            // Publishes the cached styles to the static AppState.styleList; the network branch
            // does not set it in this method.
            AppState.styleList = prefManager.getStylesList();
            for (int i = 0; i < stylesList.size(); i++) {
                Log.e("TAG", "onResponse: " + (stylesList.get(i).getName()));
            }

            LinearLayoutManager linearLayoutManager =
                    new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
            stylesRecycler.setLayoutManager(linearLayoutManager);
            // Starts at the first style; if a style other than the first was chosen, a delayed
            // ScrollRunnable follows, with code 4 after 300 ms for positions 1 to 5 and code 5
            // after 500 ms beyond that, e.g. position 8 waits 500 ms.
            stylesRecycler.smoothScrollToPosition(0);
            if (AppState.stylePosition != 0) {
                if (AppState.stylePosition <= 5) {
                    new Handler().postDelayed(new ScrollRunnable(this, 4), 300);
                } else {
                    new Handler().postDelayed(new ScrollRunnable(this, 5), 500);
                }
            }
            Log.e("TAG", "position : " + AppState.stylePosition);
            StylesAdapter artStyleAdapter = new StylesAdapter(getContext(),
                    stylesList);
            stylesRecycler.setAdapter(artStyleAdapter);
        } else {
            // Each missing list gets its own Retrofit and OkHttpClient, built identically with
            // 30-second connect and read timeouts.
            Retrofit.Builder builder = new Retrofit.Builder()
                    .baseUrl(ApiHost.url("https://api.backend.example"))
                    .addConverterFactory(GsonConverterFactory.create());

            OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
            httpClient.connectTimeout(30, TimeUnit.SECONDS);
            httpClient.readTimeout(30, TimeUnit.SECONDS);
            OkHttpClient client = httpClient.build();
            builder.client(client);

            Retrofit retrofit = builder.build();
            RetrofitApi retrofitApi = retrofit.create(RetrofitApi.class);
            Call<List<GetStyles>> call = retrofitApi.getStyleData();

            // enqueue returns at once, so on this path stylesRecycler gets neither a layout
            // manager nor an adapter inside this method; this request passes code 1, the models
            // request below passes 0.
            call.enqueue(new ResponseCallback(1, this));
        }

        // Same cache-or-fetch choice as for styles, but with no AppState update and no scroll
        // restore.
        if (prefManager.getTextToImageModels() != null) {
            List<ModelListitem> modelList = prefManager.getTextToImageModels();
            for (int i = 0; i < modelList.size(); i++) {
                Log.e("TAG", "onResponse: " + (modelList.get(i).getDisplayName()));
            }

            LinearLayoutManager linearLayoutManager =
                    new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
            modelsRecycler.setLayoutManager(linearLayoutManager);
            ModelsAdapter modelsAdapter = new ModelsAdapter(getActivity(),
                    modelList);
            modelsRecycler.setAdapter(modelsAdapter);
        } else {
            Retrofit.Builder builder = new Retrofit.Builder()
                    .baseUrl(ApiHost.url("https://api.backend.example"))
                    .addConverterFactory(GsonConverterFactory.create());

            OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
            httpClient.connectTimeout(30, TimeUnit.SECONDS);
            httpClient.readTimeout(30, TimeUnit.SECONDS);
            OkHttpClient client = httpClient.build();
            builder.client(client);

            Retrofit retrofit = builder.build();
            RetrofitApi retrofitApi = retrofit.create(RetrofitApi.class);
            Call<List<ModelListitem>> call = retrofitApi.getTextModelData();

            call.enqueue(new ResponseCallback(0, this));
        }

        ratioRecyclerView = view.findViewById(R.id.recycler_view);
        ratioRecyclerView.setLayoutManager(new LinearLayoutManager(requireActivity(), LinearLayoutManager.HORIZONTAL, false));


        // Rebuilt on every view creation; list order is adapter position order, so position 0 is
        // Square, 1 Portrait and 2 Landscape.
        ratioList = new ArrayList<>();
        ratioList.add(new RatioModel(R.drawable.ratio_1_1, "Square"));
        ratioList.add(new RatioModel(R.drawable.ratio_9_16, "Portrait"));
        ratioList.add(new RatioModel(R.drawable.ratio_16_9, "Landscape"));

        RatioAdapter adapter = new RatioAdapter(getContext(), ratioList);
        ratioRecyclerView.setAdapter(adapter);




        // ActionClickListener codes: 0 for the explore-prompt view, 1 for clearing the prompt, 2
        // for clearing the negative prompt.
        generateButton.setOnClickListener(new GenerateClickListener(this));
        explorePromptView.setOnClickListener(new ActionClickListener(this, 0));
        clearPromptView.setOnClickListener(new ActionClickListener(this, 1));
        clearNegativeView.setOnClickListener(new ActionClickListener(this, 2));
        return view;
    }

    /**
     * Adds nothing beyond the superclass; all setup is in onCreateView.
     */
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    public final void onResume() {
        // The branches differ only in the text source: an empty stored prompt falls back to
        // AppState.prompt. Both repeat the scroll restore from onCreateView, using runnable codes
        // 0 and 1 here and 2 and 3 below.
        if (prefManager.getString("prompt").isEmpty()) {
            promptInput.setText(AppState.prompt);
            stylesRecycler.smoothScrollToPosition(0);
            if (AppState.stylePosition != 0) {
                if (AppState.stylePosition <= 5) {
                    new Handler().postDelayed(new ScrollRunnable(this, 0), 300);
                } else {
                    new Handler().postDelayed(new ScrollRunnable(this, 1), 500);
                }
            }
            Log.e("TAG", "position : " + AppState.stylePosition);

        } else {
            promptInput.setText(prefManager.getString("prompt"));
            stylesRecycler.smoothScrollToPosition(0);
            if (AppState.stylePosition != 0) {
                if (AppState.stylePosition <= 5) {
                    new Handler().postDelayed(new ScrollRunnable(this, 2), 300);
                } else {
                    new Handler().postDelayed(new ScrollRunnable(this, 3), 500);
                }
            }
            Log.e("TAG", "position : " + AppState.stylePosition);
        }

        // Only null selects the fixed default list of terms; an empty AppState.negativePrompt is
        // shown as empty.
        if (AppState.negativePrompt != null) {
            negativeInput.setText(AppState.negativePrompt);
        } else {
            negativeInput.setText("deformed, bad anatomy, disfigured, poorly draw face, mutation, mutated, extra limb, ugly, disgusting, poorly drawn hands, missing limb, floating limbs, disconnected limbs, malformed hands, blurry, mutated hands, fingers");
        }

        Log.d("ymgs main", prefManager.getInt("CREDIT") + "");
        super.onResume();
    }
}
