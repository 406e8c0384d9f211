/*
 * Lists one category's sounds in the same fps_item rows as the categories, reusing
 * CategoryAdapter.ViewHolder for image, colour and title. A tap starts the player with three
 * extras: title as a String, and sound and image as int resource ids. The player must read them
 * back with the matching types.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import pmsi.prank.sound.funnypranksounds.R;
import pmsi.prank.sound.funnypranksounds.fpsui.FPS_SoundPlayActivity;

/**
 * The sounds of one category; a tap opens the player with the sound's title, sound and image.
 */
public class SoundListAdapter extends RecyclerView.Adapter<CategoryAdapter.ViewHolder> {
    public final ArrayList<Sound> list;
    public final Activity activity;

    public SoundListAdapter(ArrayList<Sound> list, Activity activity) {
        this.list = list;
        this.activity = activity;
    }

    @Override
    public CategoryAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CategoryAdapter.ViewHolder(LayoutInflater.from(activity).inflate(R.layout.fps_item, parent, false));
    }

    @Override
    public void onBindViewHolder(CategoryAdapter.ViewHolder holder, int position) {
        // Final so each row's listener keeps the sound that was bound at this moment.
        final Sound sound = list.get(position);
        holder.bind(sound.image, sound.color, sound.title);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, FPS_SoundPlayActivity.class);
                intent.putExtra("title", sound.title);
                // The raw resource id of the sound; the player does the loading.
                intent.putExtra("sound", sound.sound);
                intent.putExtra("image", sound.image);
                activity.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() { return list.size(); }
}
