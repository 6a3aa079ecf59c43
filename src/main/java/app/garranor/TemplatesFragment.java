/*
 * Shows template categories in a vertical list, taking them from PrefManager when it returns a
 * list and otherwise starting a Retrofit request whose ResponseCallback is built with code 2 and
 * this fragment. While that request is pending, the empty layout is shown with its text hidden.
 */
package app.garranor;

import android.os.Bundle;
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
import com.cyriza.generator.Utils.ApiHost;
import com.cyriza.generator.Utils.PrefManager;

import adapters.TemplatesAdapter;

import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class TemplatesFragment extends Fragment {


    public RecyclerView templatesRecycler;
    public LinearLayout emptyLayout;
    public TextView emptyText;
    public ProgressBar loadingView;
    public PrefManager prefManager;

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        View view = layoutInflater.inflate(R.layout.fragment_template, viewGroup, false);
        prefManager = new PrefManager(getActivity());

        this.templatesRecycler = view.findViewById(R.id.cat_recycler);
        emptyLayout = view.findViewById(R.id.nofiles_ly);
        emptyText = view.findViewById(R.id.loading_txt);
        loadingView = view.findViewById(R.id.progressBar);

        // A non-null but empty list still hides the empty layout and shows an empty list.
        if(prefManager.getTemplates() != null){
            emptyLayout.setVisibility(View.GONE);
            // Raw List and raw Call are used, so element types are not checked at compile time
            // here.
            List templates = prefManager.getTemplates();

            Log.e("====", "onResponse Category size: " + templates.size());

            // Fixed size tells RecyclerView that item changes never change the list's own size, so
            // it can skip a full relayout.
            this.templatesRecycler.setHasFixedSize(true);
            this.templatesRecycler.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));

            this.templatesRecycler.setAdapter(new TemplatesAdapter(getActivity(), templates));
        } else{
            // Only the empty layout and its text are toggled; the progress bar keeps whatever
            // visibility the layout file gives it.
            emptyLayout.setVisibility(View.VISIBLE);
            emptyText.setVisibility(View.GONE);

            // Same setup as in PromptFragment: a new Retrofit and OkHttpClient with 30-second
            // connect and read timeouts on each view creation.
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
            Call call = retrofitApi.getCategoryData();

            call.enqueue(new ResponseCallback(2, TemplatesFragment.this));
        }

        return view;
    }
}
