/*
 * Holds the chosen style index in AppState.stylePosition and mirrors the chosen style into
 * preferences through select, both when the adapter is built and on each tap. Binding highlights
 * the row at that index, and a tap selects the new row and rebinds only the old and new rows. Its
 * Holder is also the row holder of the model and ratio adapters, all of which use the item_choice
 * layout.
 */
package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.cyriza.generator.R;
import com.cyriza.generator.Retrofit.GetStyles;
import com.cyriza.generator.Utils.PrefManager;

import java.util.List;

import common.AppState;

/**
 * The art styles of the prompt screen. The chosen one is AppState.stylePosition; its name, prompt
 * and negative prompt are saved as "type", "preprompt" and "prenegative" for Generate.
 */
public class StylesAdapter extends RecyclerView.Adapter<StylesAdapter.Holder> {
    private final Context context;
    private final List<GetStyles> list;
    private final PrefManager prefManager;

    public StylesAdapter(Context context, List<GetStyles> list) {
        this.context = context;
        this.list = list;
        this.prefManager = new PrefManager(context);
        // When the saved index is past the end of the list, as with an empty list, nothing is
        // selected and the preferences saved earlier stay.
        if (AppState.stylePosition < list.size()) {
            select(AppState.stylePosition);
        }
    }

    /**
     * Updates the index and the three preference values together, so they describe the same style.
     */
    private void select(int position) {
        GetStyles style = list.get(position);
        AppState.stylePosition = position;
        prefManager.setString("type", style.getName());
        prefManager.setString("preprompt", style.getPrompt());
        prefManager.setString("prenegative", style.getNegativePrompt());
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_choice, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        GetStyles style = list.get(position);
        holder.name.setText(style.getName());
        Glide.with(context).load(style.getImage()).into(holder.image);
        holder.itemView.setSelected(position == AppState.stylePosition);
        holder.itemView.setOnClickListener(v -> {
            int old = AppState.stylePosition;
            select(holder.getAdapterPosition());
            // Example: with style 2 chosen, tapping row 5 rebinds only rows 2 and 5; old is kept
            // because select overwrites the index.
            notifyItemChanged(old);
            notifyItemChanged(AppState.stylePosition);
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final ImageView image;
        final TextView name;

        Holder(View view) {
            super(view);
            image = view.findViewById(R.id.item_image);
            name = view.findViewById(R.id.item_name);
        }
    }
}
