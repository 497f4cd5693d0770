/*
 * Shows a list of BellyBurningDay.Plan entries in a RecyclerView, one row per plan with its name
 * and a round image, and reports taps by position. onCreateViewHolder inflates the belly row
 * layout, ExercisesViewHolder binds its views through ButterKnife and registers itself as the
 * row's click handler, and onBindViewHolder fills the row from the plan at that position. The list
 * passed to the constructor is kept as it is, not copied, and is read on every bind and count.
 */
package com.lorvalor.anerlisawlp.adapters;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;
import com.lorvalor.anerlisawlp.R;
import com.lorvalor.anerlisawlp.model.BellyBurningDay;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class BellyAdapter extends RecyclerView.Adapter<BellyAdapter.ExercisesViewHolder> {

    private Context context;
    private List<BellyBurningDay.Plan> exercises;
    private FatClickListener listener;

    public BellyAdapter(Context context, List<BellyBurningDay.Plan> exercises, FatClickListener listener) {
        this.context = context;
        this.exercises = exercises;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ExercisesViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ExercisesViewHolder(LayoutInflater.from(context)
                .inflate(R.layout.belly, parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull ExercisesViewHolder holder, int position) {

        BellyBurningDay.Plan plan = exercises.get(position);

        holder.name.setText(plan.getName());

        // A non-empty image path is loaded with the grey placeholder shown while loading and on
        // failure. An empty path loads the placeholder itself, so a recycled row does not keep the
        // previous plan's picture.
        if (!plan.getImage().isEmpty()){
            Picasso.with(context).load(plan.getImage())
                    .placeholder(R.drawable.grey_placeholder)
                    .error(R.drawable.grey_placeholder)
                    .into(holder.image);
        }else {
            Picasso.with(context).load(R.drawable.grey_placeholder).into(holder.image);
        }

    }

    @Override
    public int getItemCount() {
        return exercises.size();
    }

    public class ExercisesViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

        @BindView(R.id.name)
        TextView name;

        @BindView(R.id.avatar)
        CircleImageView image;

        public ExercisesViewHolder( View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Passes the holder's current adapter position rather than the position it was bound
            // at, so the listener gets an index into the exercises list as it stands at tap time.
            listener.onExerciseClicked(getAdapterPosition());
        }
    }

    /**
     * Implemented by the owner of the list to react to a row tap; the argument is an index into
     * the list given to the constructor, not the plan itself.
     */
    public interface FatClickListener{
        void onExerciseClicked(int position);
    }
}
