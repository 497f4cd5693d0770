/*
 * Shows a weekly plan as rows inflated from R.layout.weekly_steps. Each row comes from one map in
 * the list, and its "step" and "plan" entries go into two text views bound by ButterKnife. The
 * adapter keeps the caller's list as passed, and the row count is that list's size. Rows have no
 * click handling.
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

import java.util.List;
import java.util.Map;

public class WeekPlanAdapter extends RecyclerView.Adapter<WeekPlanAdapter.WeekViewHolder> {

    private Context context ;
    /**
     * Each map is expected to hold the keys "step" and "plan". Any other entries are ignored.
     */
    private List<Map<String,String>> plans ;
    public WeekPlanAdapter(Context context, List<Map<String, String>> plans) {
        this.context = context;
        this.plans = plans;
    }

    @NonNull
    @Override
    public WeekViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view=LayoutInflater.from(context).inflate(R.layout.weekly_steps,viewGroup,false);
        return new WeekViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull WeekViewHolder weekViewHolder, int position) {
        // A map that lacks a key yields null from get, and TextView shows null as empty text, so
        // that row has a blank field instead of failing.
        Map<String,String> item = plans.get(position);
        weekViewHolder.step.setText(item.get("step"));
        weekViewHolder.plan.setText(item.get("plan"));
    }

    @Override
    public int getItemCount() {
        return plans.size();
    }

    public class WeekViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.step)
        TextView step;
        @BindView(R.id.plan)TextView plan ;
        public WeekViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
