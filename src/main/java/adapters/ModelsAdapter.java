/*
 * Builds the list of shown text-to-image models and keeps AppState.model pointing at one of them.
 * The constructor filters the given models and, when the current choice is not among the shown
 * ones, resets it to the first model this user may use. Each row is bound from that list and
 * highlighted when its value name matches AppState.model. A tap either moves the choice and
 * rebinds every row, or opens the upgrade screen for a locked model.
 */
package adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.cyriza.generator.Activity.PrimeActivity;
import com.cyriza.generator.R;
import com.cyriza.generator.Retrofit.ModelListitem;
import com.cyriza.generator.Utils.PrefManager;

import java.util.ArrayList;
import java.util.List;

import common.AppState;

/**
 * The text-to-image models of the prompt screen, hidden ones left out. The chosen one is
 * AppState.model (its model value name); a premium model opens PrimeActivity for other users.
 */
public class ModelsAdapter extends RecyclerView.Adapter<StylesAdapter.Holder> {
    private final Context context;
    private final List<ModelListitem> list = new ArrayList<>();
    /**
     * Read once here, so a purchase made while this adapter lives does not unlock rows until a new
     * adapter is built.
     */
    private final boolean premiumUser;

    public ModelsAdapter(Context context, List<ModelListitem> models) {
        this.context = context;
        this.premiumUser = new PrefManager(context).getIsPremium();
        String firstAllowed = null;
        boolean chosenShown = false;
        for (ModelListitem model : models) {
            // Only an explicit false hides a model; null visibility counts as shown. Example: A is
            // hidden, B premium, C free, AppState.model is A's name and the user is not premium;
            // the list becomes B, C and the choice moves to C.
            if (!Boolean.FALSE.equals(model.getVisibility())) {
                list.add(model);
                chosenShown |= model.getModelValueName().equals(AppState.model);
                if (firstAllowed == null && allowed(model)) {
                    firstAllowed = model.getModelValueName();
                }
            }
        }
        // If no shown model is allowed, the choice becomes null.
        if (!chosenShown) {
            AppState.model = firstAllowed;
        }
    }

    private boolean allowed(ModelListitem model) {
        return premiumUser || !Boolean.TRUE.equals(model.getIsModelPremium());
    }

    @NonNull
    @Override
    public StylesAdapter.Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new StylesAdapter.Holder(LayoutInflater.from(context).inflate(R.layout.item_choice, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull StylesAdapter.Holder holder, int position) {
        ModelListitem model = list.get(position);
        holder.name.setText(allowed(model) ? model.getDisplayName() : model.getDisplayName() + " (PRO)");
        Glide.with(context).load(model.getImage()).into(holder.image);
        holder.itemView.setSelected(model.getModelValueName().equals(AppState.model));
        holder.itemView.setOnClickListener(v -> {
            if (allowed(model)) {
                AppState.model = model.getModelValueName();
                // Rebinds all rows so the old highlight clears and the new one shows.
                notifyDataSetChanged();
            } else {
                context.startActivity(new Intent(context, PrimeActivity.class));
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
