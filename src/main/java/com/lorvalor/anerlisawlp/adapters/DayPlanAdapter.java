/*
 * Shows an array of plan strings as numbered steps in a RecyclerView, one row per array element,
 * with no click handling. onCreateViewHolder inflates the dayplan_steps layout, the holder binds
 * its two text views through ButterKnife, and onBindViewHolder puts each string and its step
 * number into them.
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

import com.lorvalor.anerlisawlp.R;

public class DayPlanAdapter extends RecyclerView.Adapter<DayPlanAdapter.DayPlanViewHolder> {

    private Context context;
    private String[] plans;

    public DayPlanAdapter(Context context, String[] plans) {
        this.context = context;
        this.plans = plans;
    }

    @NonNull
    @Override
    public DayPlanViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new DayPlanViewHolder(LayoutInflater.from(context).inflate(R.layout.dayplan_steps, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull DayPlanViewHolder holder, int position) {

        String plan = plans[position];

        holder.plan.setText(plan);
        // Step numbers start at 1: index 0 shows "1" and index 4 shows "5". Adding the empty
        // string turns the int into text, so setText gets a String and not an int, which TextView
        // would read as a string resource id.
        holder.step.setText((position+1) + "");
    }

    @Override
    public int getItemCount() {
        return plans.length;
    }

    public class DayPlanViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.step)
        TextView step;

        @BindView(R.id.plan)
        TextView plan;

        public DayPlanViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
