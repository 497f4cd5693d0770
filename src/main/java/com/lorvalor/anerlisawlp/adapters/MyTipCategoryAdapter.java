/*
 * Shows the tip categories' names in TipAdapter's rows and passes a tap to the listener.
 */
package com.lorvalor.anerlisawlp.adapters;

import android.content.Context;
import android.support.annotation.NonNull;

import com.lorvalor.anerlisawlp.model.MyTip;

import java.util.List;

/**
 * The tip categories by name, in TipAdapter's rows. Taps are reported by adapter position.
 */
public class MyTipCategoryAdapter extends TipAdapter {

    private List<MyTip> categories;
    private OnTipClickListener listener;

    public MyTipCategoryAdapter(Context context, List<MyTip> categories, OnTipClickListener listener) {
        // Only categories is read by the overrides below, so the parent gets no list.
        super(context, null);
        this.categories = categories;
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull TipViewHolder tipViewHolder, int position) {
        tipViewHolder.tip.setText(categories.get(position).getName());
        // The listener is set again on each bind, replacing the one from the holder's last item,
        // and the position is read at tap time so it matches the row's current place.
        tipViewHolder.itemView.setOnClickListener(v -> listener.onTipClick(tipViewHolder.getAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    public interface OnTipClickListener {
        void onTipClick(int position);
    }
}
