package com.lorvalor.anerlisawlp.adapters;

import android.content.Context;

import com.lorvalor.anerlisawlp.model.EPlan;

import java.util.List;

/**
 * Lists example plans by name. The caller refills the same list and notifies the adapter.
 */
public class EplansAdapter extends RowAdapter<EPlan> {

    public EplansAdapter(Context context, List<EPlan> plans, PlanClickListener listener) {
        super(context, plans, listener::onPlanClicked);
    }

    @Override
    protected void bind(RowHolder holder, EPlan plan) {
        holder.show(null, plan.getName(), plan.getLink());
    }

    public interface PlanClickListener {
        void onPlanClicked(int position);
    }
}
