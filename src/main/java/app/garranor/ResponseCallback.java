/*
 * Retrofit callback that fills a fragment's list from a server response, with the mode picking the
 * list. Models and styles responses are cast to PromptFragment, saved to preferences, logged one
 * name per item and shown in horizontal RecyclerViews; styles also set AppState.styleList and
 * schedule scrolling to the selected style. Templates are cast to TemplatesFragment, saved and
 * shown in a vertical list, and an error or failure shows an empty-state message. The owner's type
 * must match the mode, or the casts throw ClassCastException.
 */
package app.garranor;

import android.content.Context;
import android.os.Handler;
import android.util.Log;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.cyriza.generator.Retrofit.GetStyles;
import com.cyriza.generator.Retrofit.ModelListitem;

import java.net.SocketTimeoutException;
import java.util.List;

import adapters.ModelsAdapter;
import adapters.StylesAdapter;
import adapters.TemplatesAdapter;
import common.AppState;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

// mode 0 loads text-to-image models, 1 loads styles, any other value loads templates
public final class ResponseCallback implements Callback {
    public final int mode;
    public final Fragment owner;

    public ResponseCallback(int mode, Fragment fragment) {
        this.mode = mode;
        this.owner = fragment;
    }

    @Override
    public void onResponse(Call call, Response response) {
        switch (this.mode) {
            case 0:
                String modelsTag = "TAG";
                // isSuccessful means an HTTP 2xx code; a null body would throw
                // NullPointerException at size() below.
                if (response.isSuccessful()) {
                    List<ModelListitem> responseList = (List<ModelListitem>) response.body();
                    // The cast happens only on success, so a wrong owner type fails here and not
                    // on the error path.
                    PromptFragment promptFragment = (PromptFragment) this.owner;
                    promptFragment.prefManager.saveTextToImageModels((List<ModelListitem>) response.body());
                    for (int i = 0; i < responseList.size(); i++) {
                        ModelListitem data = responseList.get(i);
                        StringBuilder sb = new StringBuilder();
                        sb.append("onResponse: ");
                        sb.append(data.getDisplayName());
                        Log.e(modelsTag, sb.toString());
                    }
                    // A new layout manager and adapter are set on every response, replacing
                    // whatever the recycler showed before.
                    LinearLayoutManager layoutManager = new LinearLayoutManager(promptFragment.getActivity(), LinearLayoutManager.HORIZONTAL, false);
                    promptFragment.modelsRecycler.setLayoutManager(layoutManager);
                    ModelsAdapter modelsAdapter = new ModelsAdapter(promptFragment.getActivity(), responseList);
                    promptFragment.modelsRecycler.setAdapter(modelsAdapter);
                    return;
                }
                // A non-2xx models response is only logged, and the recycler keeps its previous
                // content.
                Log.e(modelsTag, "error: ");
                return;
            case 1:
                String stylesTag = "TAG";
                if (response.isSuccessful()) {
                    List<GetStyles> responseList = (List<GetStyles>) response.body();
                    // AppState.styleList, the saved preferences and the adapter all hold this one
                    // response list.
                    AppState.styleList = (List<GetStyles>) response.body();
                    PromptFragment promptFragment = (PromptFragment) this.owner;
                    promptFragment.prefManager.saveStylesList((List<GetStyles>) response.body());
                    for (int i = 0; i < responseList.size(); i++) {
                        GetStyles data = responseList.get(i);
                        StringBuilder sb = new StringBuilder();
                        sb.append("onResponse: ");
                        sb.append(data.getName());
                        Log.e(stylesTag, sb.toString());
                    }
                    LinearLayoutManager layoutManager = new LinearLayoutManager(promptFragment.getContext(), LinearLayoutManager.HORIZONTAL, false);
                    promptFragment.stylesRecycler.setLayoutManager(layoutManager);
                    // The delayed runnables posted below read AppState.stylePosition when they
                    // run, not when they are posted.
                    promptFragment.stylesRecycler.smoothScrollToPosition(0);
                    // A position of 0 posts nothing. Positions 1 to 5 post phase 0 after 300 ms,
                    // which scrolls to 12 and then to the style 300 ms later. Positions above 5 post phase 1
                    // after 500 ms, which passes stylePosition straight to smoothScrollToPosition.
                    if (AppState.stylePosition != 0) {
                        // Example: position 3 scrolls to 12 at about 300 ms and back to 3 at about
                        // 600 ms, while position 8 scrolls straight to 8 at about 500 ms. A
                        // negative position also takes this first branch.
                        if (AppState.stylePosition <= 5) {
                            // Handler() with no arguments binds to the calling thread's Looper, so
                            // this relies on Retrofit delivering onResponse on the main thread, as
                            // it does on Android by default.
                            new Handler().postDelayed(new DelayedScrollRunnable(this, 0), 300);
                        } else {
                            new Handler().postDelayed(new DelayedScrollRunnable(this, 1), 500);
                        }
                    }
                    Log.e(stylesTag, "position : " + AppState.stylePosition);
                    Context context = promptFragment.getContext();
                    StylesAdapter stylesAdapter = new StylesAdapter(context, responseList);
                    promptFragment.stylesRecycler.setAdapter(stylesAdapter);
                    return;
                }
                Log.e(stylesTag, "error: ");
                return;
            default:
                String templatesTag = "====";
                if (response.isSuccessful()) {
                    TemplatesFragment templatesFragment = (TemplatesFragment) this.owner;
                    // Success hides the empty-state panel before the list is shown.
                    templatesFragment.emptyLayout.setVisibility(View.GONE);
                    // The list is raw, so its element type is whatever TemplatesAdapter expects; a
                    // null body would throw at size().
                    List templates = (List) response.body();
                    templatesFragment.prefManager.saveTemplates((List) response.body());
                    Log.e(templatesTag, "onResponse Category size: " + templates.size());
                    // setHasFixedSize tells RecyclerView that its own size does not depend on the
                    // adapter's contents, so it can skip relayout when items change.
                    templatesFragment.templatesRecycler.setHasFixedSize(true);
                    templatesFragment.templatesRecycler.setLayoutManager(new LinearLayoutManager(templatesFragment.getActivity(), LinearLayoutManager.VERTICAL, false));
                    templatesFragment.templatesRecycler.setAdapter(new TemplatesAdapter(templatesFragment.getActivity(), templates));
                    return;
                }
                // A non-successful templates response shows the same empty state as onFailure.
                Log.e("TAG", "error: ");
                TemplatesFragment templatesFragment = (TemplatesFragment) this.owner;
                templatesFragment.emptyLayout.setVisibility(View.VISIBLE);
                templatesFragment.emptyText.setVisibility(View.VISIBLE);
                templatesFragment.loadingView.setVisibility(View.GONE);
                templatesFragment.emptyText.setText("No Files Found.");
                return;
        }
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        // Called for network or conversion errors, not for HTTP error codes. Timeouts and other
        // failures differ only in the log prefix. Models and styles failures are only logged,
        // while a templates failure shows the empty state.
        switch (this.mode) {
            case 0:
                StringBuilder modelsMessage = new StringBuilder();
                if (t instanceof SocketTimeoutException) {
                    modelsMessage.append("onFailure: ");
                } else {
                    modelsMessage.append("onFailure 2 : ");
                }
                modelsMessage.append(t.getMessage());
                Log.e("TAG", modelsMessage.toString());
                return;
            case 1:
                StringBuilder stylesMessage = new StringBuilder();
                if (t instanceof SocketTimeoutException) {
                    stylesMessage.append("onFailure: ");
                } else {
                    stylesMessage.append("onFailure 2 : ");
                }
                stylesMessage.append(t.getMessage());
                Log.e("TAG", stylesMessage.toString());
                return;
            default:
                StringBuilder templatesMessage = new StringBuilder();
                if (t instanceof SocketTimeoutException) {
                    templatesMessage.append("onFailure: ");
                } else {
                    templatesMessage.append("onFailure 2 : ");
                }
                templatesMessage.append(t.getMessage());
                Log.e("====", templatesMessage.toString());
                TemplatesFragment templatesFragment = (TemplatesFragment) this.owner;
                templatesFragment.emptyLayout.setVisibility(View.VISIBLE);
                templatesFragment.emptyText.setVisibility(View.VISIBLE);
                templatesFragment.loadingView.setVisibility(View.GONE);
                templatesFragment.emptyText.setText("No Files Found.");
                return;
        }
    }
}
