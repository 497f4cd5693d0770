/*
 * Lists workout categories as cards with a cover image, title, level text and a three-dumbbell
 * difficulty gauge, and reports which card was tapped. onCreateViewHolder inflates the
 * plan_category layout, and the holder binds its views with ButterKnife and installs a click
 * handler that forwards its adapter position to the Listener. onBindViewHolder then fills each
 * card from the BellyFatCategory at that position. The category list is kept as given and read on
 * every bind and count.
 */
package com.lorvalor.anerlisawlp.adapters;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;
import com.lorvalor.anerlisawlp.R;
import com.lorvalor.anerlisawlp.model.BellyFatCategory;

import java.util.List;

public class BellyFatCatAdapter extends RecyclerView.Adapter<BellyFatCatAdapter.BellyFatCatViewHolder> {

    private Context context;
    private Listener listener;
    private List<BellyFatCategory> categories;

    public BellyFatCatAdapter(Context context, List<BellyFatCategory> categories, Listener listener) {
        this.context = context;
        this.categories = categories;
        this.listener = listener;
    }

    @NonNull
    @Override
    public BellyFatCatViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BellyFatCatViewHolder(LayoutInflater.from(context).inflate(R.layout.plan_category,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull BellyFatCatViewHolder holder, int position) {

        BellyFatCategory category = categories.get(position);

        Picasso.with(context).load(category.getImage()).into(holder.image);

        // The level string is shown as it is, while the switch below compares a lower-cased copy,
        // so "Beginner" keeps its capital on screen yet still lights one dumbbell.
        holder.level.setText(category.getLevel());

        holder.workoutTitle.setText(category.getName());

        // The level is matched ignoring case. "beginner" lights one dumbbell, "intermediate" two
        // and "advance" all three. Any other value lights none, and spelling must match exactly,
        // so "advanced" is not matched.
        switch (category.getLevel().toLowerCase()){
            // Each branch writes all three dumbbell images, lit and unlit alike, so a reused card
            // never keeps a dumbbell lit from the category it showed before.
            case "beginner":
                Picasso.with(context).load(R.drawable.dumbell_select).into(holder.drumbell1);
                Picasso.with(context).load(R.drawable.dumbell_unselect).into(holder.drumbell2);
                Picasso.with(context).load(R.drawable.dumbell_unselect).into(holder.drumbell3);
                break;
            case "intermediate":
                Picasso.with(context).load(R.drawable.dumbell_select).into(holder.drumbell1);
                Picasso.with(context).load(R.drawable.dumbell_select).into(holder.drumbell2);
                Picasso.with(context).load(R.drawable.dumbell_unselect).into(holder.drumbell3);
                break;
            case "advance":
                Picasso.with(context).load(R.drawable.dumbell_select).into(holder.drumbell1);
                Picasso.with(context).load(R.drawable.dumbell_select).into(holder.drumbell2);
                Picasso.with(context).load(R.drawable.dumbell_select).into(holder.drumbell3);
                break;
            default:
                Picasso.with(context).load(R.drawable.dumbell_unselect).into(holder.drumbell1);
                Picasso.with(context).load(R.drawable.dumbell_unselect).into(holder.drumbell2);
                Picasso.with(context).load(R.drawable.dumbell_unselect).into(holder.drumbell3);
        }
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    /**
     * Holds the six views of one category card; the fields drumbell1 to drumbell3 are bound to the
     * ids dumbell_e1 to dumbell_e3.
     */
    public class BellyFatCatViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.image)
        ImageView image;

        @BindView(R.id.dumbell_e1)
        ImageView drumbell1;

        @BindView(R.id.dumbell_e2)
        ImageView drumbell2;

        @BindView(R.id.dumbell_e3)
        ImageView drumbell3;

        @BindView(R.id.workout_title)
        TextView workoutTitle;

        @BindView(R.id.level)
        TextView level;

        public BellyFatCatViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);

            // The lambda reads getAdapterPosition at tap time, not at construction, so the index
            // it reports follows the card's current place in the categories list given to the
            // constructor.
            itemView.setOnClickListener(v-> listener.onCategoryClicked(getAdapterPosition()));
        }
    }

    /**
     * Callback for a tapped card; the owner receives only the index into the categories list, not
     * the category object.
     */
    public interface Listener{
        void onCategoryClicked(int position);
    }
}
