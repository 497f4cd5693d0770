package com.lorvalor.anerlisawlp.adapters;

import android.content.Context;

import com.lorvalor.anerlisawlp.model.Plan;

import java.util.List;

/**
 * The plans of a quick fix or weekly-plan day: title and description, no taps.
 */
public class QFPlanAdapter extends RowAdapter<Plan> {

    public QFPlanAdapter(Context context, List<Plan> plans) {
        super(context, plans, null);
    }

    @Override
    protected void bind(RowHolder holder, Plan plan) {
        holder.show(null, plan.getTitle(), plan.getDescription());
    }
}
