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
import com.cyriza.generator.Utils.PrefManager;

import app.state.AppState;

import app.adapter.ModelsAdapter;
import app.adapter.RatioAdapter;
import app.adapter.StylesAdapter;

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

    public RecyclerView artRecyclerView, modelRecyclerView, ratioRecyclerView;
    public EditText promptEditText;
    public EditText negativeEditText;
    public Button generateButton;
    public TextView explorePromptView, clearButton, clearButton2;
    public PrefManager prefManager;
    public AdsPref adsPref;
    public ArrayList<RatioModel> ratioList;

    @Override
    public final View q(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        View view = layoutInflater.inflate(R.layout.fragment_home, viewGroup, false);

        prefManager = new PrefManager(g());
        prefManager.setString("prompt", "");
        prefManager.setAppOpenad(true);
        adsPref = new AdsPref(g());

        artRecyclerView = view.findViewById(R.id.art_recyclerView);

        view.findViewById(R.id.ads_rl).setVisibility(View.VISIBLE);
        if (!prefManager.getIsPremium()) {
            RelativeLayout nativeBannerAdView = view.findViewById(R.id.native_container);
            AdmobHelp.getInstance().LoadNativeAD(G(), nativeBannerAdView);
        }

        promptEditText = view.findViewById(R.id.editTextPrompt);
        generateButton = view.findViewById(R.id.buttonGenerate);
        ImageView imageViewGenerated = view.findViewById(R.id.imageViewGenerated);
        explorePromptView = view.findViewById(R.id.explorePrompt);
        negativeEditText = view.findViewById(R.id.editTextNegative);
        clearButton = view.findViewById(R.id.btn_clear);
        clearButton2 = view.findViewById(R.id.btn_clear2);

        modelRecyclerView = view.findViewById(R.id.model_recyclerView);

        Date c = Calendar.getInstance().getTime();
        SimpleDateFormat df = new SimpleDateFormat("d-M-yyyy", Locale.getDefault());
        try {
            Date currentDate = df.parse(prefManager.getDateString());
            // the stored date has no time of day, so compare against today's date only
            Date today = df.parse(df.format(c));

            if (currentDate != null && currentDate.equals(today)) {
                // currentDate is today, set premium false
                prefManager.setIsPremium(false);
                prefManager.setDateString("Subcribed End");
            } else {
                // currentDate is not today, set premium true
                prefManager.setIsPremium(true);
            }
        } catch (ParseException e) {
            Log.e("TAG", "onCreate: " + e.getMessage());
        }


        promptEditText.setText(prefManager.getString("prompt"));
        promptEditText.addTextChangedListener(new InputWatcher(0, PromptFragment.this));
        promptEditText.setVerticalScrollBarEnabled(true);
        promptEditText.setMovementMethod(new ScrollingMovementMethod());

        negativeEditText.addTextChangedListener(new InputWatcher(1, PromptFragment.this));

        if (prefManager.getStylesList() != null) {
            List<GetStyles> stylesList = prefManager.getStylesList();
            AppState.stylesList = prefManager.getStylesList();
            for (int i = 0; i < stylesList.size(); i++) {
                Log.e("TAG", "onResponse: " + (stylesList.get(i).getName()));
            }

            g();
            LinearLayoutManager linearLayoutManager =
                    new LinearLayoutManager(LinearLayoutManager.HORIZONTAL);
            artRecyclerView.setLayoutManager(linearLayoutManager);
            artRecyclerView.b0(0);
            if (AppState.stylePosition != 0) {
                if (AppState.stylePosition <= 5) {
                    new Handler().postDelayed(new ScrollRunnable(this, 4), 300);
                } else {
                    new Handler().postDelayed(new ScrollRunnable(this, 5), 500);
                }
            }
            Log.e("TAG", "position : " + AppState.stylePosition);
            StylesAdapter artStyleAdapter = new StylesAdapter(g(),
                    stylesList);
            artRecyclerView.setAdapter(artStyleAdapter);
        } else {
            Retrofit.Builder builder = new Retrofit.Builder()
                    .baseUrl("https://api.backend.example")
                    .addConverterFactory(GsonConverterFactory.create());

            OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
            httpClient.a(30, TimeUnit.SECONDS);
            httpClient.b(30, TimeUnit.SECONDS);
            OkHttpClient client = new OkHttpClient(httpClient);
            builder.client(client);

            Retrofit retrofit = builder.build();
            RetrofitApi retrofitApi = retrofit.create(RetrofitApi.class);
            Call<List<GetStyles>> call = retrofitApi.getStyleData();

            call.enqueue(new ResponseCallback(1, this));
        }

        if (prefManager.getTextToImageModels() != null) {
            List<ModelListitem> modelList = prefManager.getTextToImageModels();
            for (int i = 0; i < modelList.size(); i++) {
                Log.e("TAG", "onResponse: " + (modelList.get(i).getDisplayName()));
            }

            e();
            LinearLayoutManager linearLayoutManager =
                    new LinearLayoutManager(LinearLayoutManager.HORIZONTAL);
            modelRecyclerView.setLayoutManager(linearLayoutManager);
            ModelsAdapter modelsAdapter = new ModelsAdapter(e(),
                    modelList);
            modelRecyclerView.setAdapter(modelsAdapter);
        } else {
            Retrofit.Builder builder = new Retrofit.Builder()
                    .baseUrl("https://api.backend.example")
                    .addConverterFactory(GsonConverterFactory.create());

            OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
            httpClient.a(30, TimeUnit.SECONDS);
            httpClient.b(30, TimeUnit.SECONDS);
            OkHttpClient client = new OkHttpClient(httpClient);
            builder.client(client);

            Retrofit retrofit = builder.build();
            RetrofitApi retrofitApi = retrofit.create(RetrofitApi.class);
            Call<List<ModelListitem>> call = retrofitApi.getTextModelData();

            call.enqueue(new ResponseCallback(0, this));
        }

        ratioRecyclerView = view.findViewById(R.id.recycler_view);
        G();
        ratioRecyclerView.setLayoutManager(new LinearLayoutManager(LinearLayoutManager.HORIZONTAL));


        ratioList = new ArrayList<>();
        ratioList.add(new RatioModel(R.drawable.ratio_1_1, "Square"));
        ratioList.add(new RatioModel(R.drawable.ratio_9_16, "Portrait"));
        ratioList.add(new RatioModel(R.drawable.ratio_16_9, "Landscape"));

        RatioAdapter adapter = new RatioAdapter(g(), ratioList);
        ratioRecyclerView.setAdapter(adapter);




        generateButton.setOnClickListener(new GenerateClickListener(this));
        explorePromptView.setOnClickListener(new ActionClickListener(this, 0));
        clearButton.setOnClickListener(new ActionClickListener(this, 1));
        clearButton2.setOnClickListener(new ActionClickListener(this, 2));
        return view;
    }

    @Override
    public final void p(Bundle bundle) {
        super.p(bundle);
    }

    @Override
    public final void v() {
        if (prefManager.getString("prompt").isEmpty()) {
            promptEditText.setText(AppState.promptText);
            artRecyclerView.b0(0);
            if (AppState.stylePosition != 0) {
                if (AppState.stylePosition <= 5) {
                    new Handler().postDelayed(new ScrollRunnable(this, 0), 300);
                } else {
                    new Handler().postDelayed(new ScrollRunnable(this, 1), 500);
                }
            }
            Log.e("TAG", "position : " + AppState.stylePosition);

        } else {
            promptEditText.setText(prefManager.getString("prompt"));
            artRecyclerView.b0(0);
            if (AppState.stylePosition != 0) {
                if (AppState.stylePosition <= 5) {
                    new Handler().postDelayed(new ScrollRunnable(this, 2), 300);
                } else {
                    new Handler().postDelayed(new ScrollRunnable(this, 3), 500);
                }
            }
            Log.e("TAG", "position : " + AppState.stylePosition);
        }

        if (AppState.negativePrompt != null) {
            negativeEditText.setText(AppState.negativePrompt);
        } else {
            negativeEditText.setText("deformed, bad anatomy, disfigured, poorly draw face, mutation, mutated, extra limb, ugly, disgusting, poorly drawn hands, missing limb, floating limbs, disconnected limbs, malformed hands, blurry, mutated hands, fingers");
        }

        Log.d("ymgs main", prefManager.getInt("CREDIT") + "");
        h0 = true;
    }
}
