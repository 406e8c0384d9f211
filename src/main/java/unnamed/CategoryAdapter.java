/*
 * Binds the main screen's categories into a RecyclerView, one fps_item row each, and opens the
 * sound list for the tapped category. The category's sounds travel as a parcelable list under
 * "arrayList" and its title under "title", which is why Sound is Parcelable. SoundListAdapter
 * reuses the nested ViewHolder, which only sets colour, icon and text.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import pmsi.prank.sound.funnypranksounds.R;
import pmsi.prank.sound.funnypranksounds.fpsui.FPS_SoundListActivity;

/**
 * The main screen's categories; a tap opens the category's sound list.
 */
public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.ViewHolder> {
    /**
     * The adapter keeps the caller's list itself, reading it by position at bind time; changes to
     * it appear only after a notify call.
     */
    public final ArrayList<SoundCategory> list;
    public final Activity activity;

    public CategoryAdapter(ArrayList<SoundCategory> list, Activity activity) {
        this.list = list;
        this.activity = activity;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false, since RecyclerView attaches the row itself.
        return new ViewHolder(LayoutInflater.from(activity).inflate(R.layout.fps_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Final so the click listener keeps the category bound now; a recycled holder gets a new
        // listener on its next bind.
        final SoundCategory category = list.get(position);
        holder.bind(category.icon, category.color, category.title);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, FPS_SoundListActivity.class);
                // Accepted because sounds is an ArrayList of Sound, which is Parcelable.
                intent.putParcelableArrayListExtra("arrayList", category.sounds);
                intent.putExtra("title", category.title);
                activity.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() { return list.size(); }

    /** One row: an icon and a title on the item's colour; the sound list uses it too. */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final ImageView icon;
        public final TextView title;

        public ViewHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.itemIcon);
            title = itemView.findViewById(R.id.itemTitle);
        }

        public void bind(int image, int color, String text) {
            // color is a colour resource id resolved through ContextCompat, not an ARGB value.
            itemView.setBackgroundColor(ContextCompat.getColor(itemView.getContext(), color));
            icon.setImageResource(image);
            title.setText(text);
        }
    }
}
