/*
 * Keeps the aspect ratio choice in preferences rather than in memory. The constructor makes sure a
 * known size is saved, each row is highlighted when its size matches the saved one, and a tap
 * saves that row's size and rebinds every row.
 */
package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cyriza.generator.Model.RatioModel;
import com.cyriza.generator.R;
import com.cyriza.generator.Utils.PrefManager;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * The aspect ratios of the prompt screen (Square, Portrait, Landscape, in that order). The chosen
 * one is saved as "SIZE" ("1:1", "9:16" or "16:9"); the first is chosen until another is picked.
 */
public class RatioAdapter extends RecyclerView.Adapter<StylesAdapter.Holder> {
    /**
     * Indexed by row position, so the list must hold its entries in this order and have no more
     * than three of them.
     */
    private static final String[] SIZES = {"1:1", "9:16", "16:9"};
    private final Context context;
    private final ArrayList<RatioModel> list;
    private final PrefManager prefManager;

    public RatioAdapter(Context context, ArrayList<RatioModel> list) {
        this.context = context;
        this.list = list;
        this.prefManager = new PrefManager(context);
        // An unset key reads as "", which is not in SIZES, so a first run saves "1:1".
        if (Arrays.asList(SIZES).indexOf(prefManager.getString("SIZE")) < 0) {
            prefManager.setString("SIZE", SIZES[0]);
        }
    }

    @NonNull
    @Override
    public StylesAdapter.Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new StylesAdapter.Holder(LayoutInflater.from(context).inflate(R.layout.item_choice, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull StylesAdapter.Holder holder, int position) {
        holder.image.setImageResource(list.get(position).getImage());
        holder.name.setText(list.get(position).getName());
        holder.itemView.setSelected(SIZES[position].equals(prefManager.getString("SIZE")));
        holder.itemView.setOnClickListener(v -> {
            // Example: tapping the second row saves "9:16", and notifyDataSetChanged then moves
            // the highlight.
            prefManager.setString("SIZE", SIZES[holder.getAdapterPosition()]);
            notifyDataSetChanged();
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
