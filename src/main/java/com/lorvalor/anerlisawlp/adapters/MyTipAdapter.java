/*
 * Shows a list of tip strings, one per row, in TipAdapter's row layout.
 */
package com.lorvalor.anerlisawlp.adapters;

import android.content.Context;
import android.support.annotation.NonNull;

import java.util.List;

/**
 * TipAdapter over a list that the screen refills and then notifies.
 */
public class MyTipAdapter extends TipAdapter {

    private List<String> tips;

    public MyTipAdapter(Context context, List<String> tips) {
        // This class's overrides read only tips, so the list handed to the parent is not used
        // here.
        super(context, null);
        this.tips = tips;
    }

    @Override
    public void onBindViewHolder(@NonNull TipViewHolder tipViewHolder, int position) {
        // The text is shown as given, with no formatting.
        tipViewHolder.tip.setText(tips.get(position));
    }

    @Override
    public int getItemCount() {
        return tips.size();
    }
}
