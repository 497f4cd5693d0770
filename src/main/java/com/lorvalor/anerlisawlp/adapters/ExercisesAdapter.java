/*
 * Lists Exercise entries in a RecyclerView with a name, an optional calorie line and a round icon,
 * and reports taps by position. onCreateViewHolder inflates the calory_burning_exercise layout,
 * ExercisesViewHolder binds its views with ButterKnife and handles its own row clicks, and
 * onBindViewHolder fills the row from the exercise at that position. The exercise list is kept as
 * passed in and read on each bind and count.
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
import com.lorvalor.anerlisawlp.model.Exercise;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class ExercisesAdapter extends RecyclerView.Adapter<ExercisesAdapter.ExercisesViewHolder> {

    private Context context;
    private List<Exercise> exercises;
    private ExerciseClickListener listener;

    public ExercisesAdapter(Context context, List<Exercise> exercises, ExerciseClickListener listener) {
        this.context = context;
        this.exercises = exercises;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ExercisesViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ExercisesViewHolder(LayoutInflater.from(context)
                .inflate(R.layout.calory_burning_exercise, parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull ExercisesViewHolder holder, int position) {

        Exercise exercise = exercises.get(position);

        // The calorie line shows only for a non-null, non-empty value that is not "N/A" in any
        // letter case. For example "120" becomes "Burn 120 calories.", while "n/a" hides the line.
        // Both branches set visibility, so a recycled row drops the state it had before, and GONE
        // lets the row close up the space.
        if (exercise.getCalories() != null &&  !exercise.getCalories().isEmpty() &&
                !exercise.getCalories().equalsIgnoreCase("N/A")){
            holder.calories.setVisibility(View.VISIBLE);
            holder.calories.setText("Burn " + exercise.getCalories() + " calories.");
        }else {
            holder.calories.setVisibility(View.GONE);
        }

        holder.name.setText(exercise.getName());

        // A null or empty icon path loads the grey placeholder directly instead of a URL,
        // replacing any image left in a reused row.
        if (exercise.getIcon()  != null && !exercise.getIcon().isEmpty()){
            Picasso.with(context).load(exercise.getIcon())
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

        @BindView(R.id.calories)
        TextView calories;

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
            listener.onExerciseClicked(getAdapterPosition());
        }
    }

    public interface ExerciseClickListener{
        void onExerciseClicked(int position);
    }
}
