package app.garranor;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cyriza.generator.R;
import com.cyriza.generator.Retrofit.RetrofitApi;
import com.cyriza.generator.Utils.PrefManager;

import app.adapter.TemplatesAdapter;

import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class TemplatesFragment extends Fragment {


    public RecyclerView categoryRecycler;
    public LinearLayout noFilesLayout;
    public TextView loadingText;
    public ProgressBar progressBar;
    public PrefManager prefManager;

    @Override
    public final View q(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        View view = layoutInflater.inflate(R.layout.fragment_template, viewGroup, false);
        prefManager = new PrefManager(e());

        this.categoryRecycler = view.findViewById(R.id.cat_recycler);
        noFilesLayout = view.findViewById(R.id.nofiles_ly);
        loadingText = view.findViewById(R.id.loading_txt);
        progressBar = view.findViewById(R.id.progressBar);

        if(prefManager.getTemplates() != null){
            noFilesLayout.setVisibility(View.GONE);
            List getCategories = prefManager.getTemplates();

            Log.e("====", "onResponse Category size: " + getCategories.size());

            this.categoryRecycler.setHasFixedSize(true);
            e();
            this.categoryRecycler.setLayoutManager(new LinearLayoutManager(LinearLayoutManager.VERTICAL));

            this.categoryRecycler.setAdapter(new TemplatesAdapter(e(), getCategories));
        } else{
            noFilesLayout.setVisibility(View.VISIBLE);
            loadingText.setVisibility(View.GONE);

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
            Call call = retrofitApi.getCategoryData();

            call.enqueue(new ResponseCallback(2, TemplatesFragment.this));
        }

        return view;
    }
}
