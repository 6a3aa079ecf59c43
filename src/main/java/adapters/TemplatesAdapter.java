/*
 * Shows one row per template category and, inside it, one image view per visible link, built by
 * hand into a LinearLayout at bind time. Whether an image is locked is worked out per link from
 * the premium flag read at construction. A tap goes to pick, which either opens the upgrade screen
 * or stores the link in AppState and replaces the screen with a new face swap fragment.
 */
package adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.cyriza.generator.Activity.MainActivity;
import com.cyriza.generator.Activity.PrimeActivity;
import com.cyriza.generator.R;
import com.cyriza.generator.Retrofit.GetCategoryResponse;
import com.cyriza.generator.Utils.PrefManager;

import java.util.List;

import app.garranor.FaceSwapFragment;
import common.AppState;

/**
 * The template categories, each with a row of its visible images. A picked image becomes the
 * first face swap image (AppState.savedImagePath, sent as a URL) and the face swap screen opens
 * anew to show it; a premium image opens PrimeActivity for other users.
 */
public class TemplatesAdapter extends RecyclerView.Adapter<TemplatesAdapter.Holder> {
    private final Context context;
    private final List<GetCategoryResponse> list;
    /**
     * Read once, so a purchase made while this adapter lives does not unlock images until the
     * adapter is rebuilt.
     */
    private final boolean premiumUser;

    public TemplatesAdapter(Context context, List<GetCategoryResponse> list) {
        this.context = context;
        this.list = list;
        this.premiumUser = new PrefManager(context).getIsPremium();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_template, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        GetCategoryResponse category = list.get(position);
        holder.name.setText(category.getCategoryName());
        // Rows are recycled, so the images of a previously bound category are cleared before the
        // new ones are added.
        holder.images.removeAllViews();
        // A category with no links keeps its name and shows an empty row.
        if (category.getImageLinks() == null) {
            return;
        }
        for (GetCategoryResponse.ImageLink link : category.getImageLinks()) {
            if (Boolean.FALSE.equals(link.getVisibility())) {
                continue;
            }
            View item = LayoutInflater.from(context).inflate(R.layout.item_template_image, holder.images, false);
            Glide.with(context).load(link.getImageLink()).into((ImageView) item.findViewById(R.id.item_image));
            // Only an explicit true premium flag locks an image; null counts as free, and premium
            // users never see a lock.
            boolean locked = !premiumUser && Boolean.TRUE.equals(link.getIsPremium());
            item.findViewById(R.id.item_name).setVisibility(locked ? View.VISIBLE : View.GONE);
            item.setOnClickListener(v -> pick(link.getImageLink(), locked));
            holder.images.addView(item);
        }
    }

    /**
     * A locked pick leaves AppState untouched; an allowed one sets the path together with the
     * saved and URL flags.
     */
    private void pick(String url, boolean locked) {
        if (locked) {
            context.startActivity(new Intent(context, PrimeActivity.class));
            return;
        }
        AppState.savedImagePath = url;
        AppState.hasSavedImage = true;
        AppState.faceSwapFromUrl = true;
        // With a context that is not MainActivity, the state is still set but no screen opens.
        if (context instanceof MainActivity) {
            ((MainActivity) context).show(new FaceSwapFragment());
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView name;
        final LinearLayout images;

        Holder(View view) {
            super(view);
            name = view.findViewById(R.id.category_name);
            images = view.findViewById(R.id.category_images);
        }
    }
}
