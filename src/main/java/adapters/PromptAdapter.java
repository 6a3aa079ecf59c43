/*
 * Binds a shared list of prompts in which null entries stand for ad rows. The view type comes from
 * whether the entry is null and picks one of two layouts. Binding then either loads a native ad
 * into the row, or fills the prompt's picture, text and premium badge and wires its tap and long
 * press. The list is the caller's own reference, so the caller's edits show here once it notifies
 * the adapter.
 */
package adapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.cyriza.generator.Activity.Prompt_newActivity;
import com.cyriza.generator.Ads.AdmobHelp;
import com.cyriza.generator.R;
import com.cyriza.generator.Retrofit.GetPrompt;

import java.util.List;

/**
 * The grid of sample prompts: each prompt shows its image and text, a tap goes to
 * onItemClickListener and a long press opens it alone in Prompt_newActivity. A null entry is a
 * full-width row holding a native ad.
 */
public class PromptAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_PROMPT = 0, TYPE_AD = 1;
    private final Context context;
    private final List<GetPrompt> list;
    /**
     * Must be set before a prompt is tapped, because the click handler calls it without a check.
     */
    public OnPromptClickListener onItemClickListener;

    public PromptAdapter(Context context, List<GetPrompt> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getItemViewType(int position) {
        return list.get(position) == null ? TYPE_AD : TYPE_PROMPT;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int layout = viewType == TYPE_AD ? R.layout.item_prompt_ad : R.layout.item_prompt;
        // An empty anonymous subclass, since RecyclerView.ViewHolder is abstract; rows look up
        // their views at bind time.
        return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(layout, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        GetPrompt item = list.get(position);
        View view = holder.itemView;
        if (item == null) {
            // The ad helper needs an Activity; with any other context the ad row stays empty.
            if (context instanceof Activity) {
                AdmobHelp.getInstance().LoadNativeAD((Activity) context, view.findViewById(R.id.native_container));
            }
            return;
        }
        Glide.with(context).load(item.getImage()).placeholder(R.drawable.placeholder).into((ImageView) view.findViewById(R.id.promptImage));
        ((TextView) view.findViewById(R.id.promptText)).setText(item.getPrompt());
        view.findViewById(R.id.premiumBadge).setVisibility(item.getIsPremium() ? View.VISIBLE : View.GONE);
        // The position is read when tapped, not when bound, so it stays right after rows move.
        view.setOnClickListener(v -> onItemClickListener.onItemClick(v, item, holder.getAdapterPosition()));
        view.setOnLongClickListener(v -> {
            context.startActivity(new Intent(context, Prompt_newActivity.class).putExtra("img", item.getImage())
                    .putExtra("prompt", item.getPrompt()).putExtra("art_style", item.getArtStyle())
                    .putExtra("negative_prompt", item.getNegativePrompt()));
            // Returning true consumes the long press, so the tap handler does not also run.
            return true;
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
