/*
 * Shows an array of tip strings as rows inflated from R.layout.tips_view, with one tip per row.
 * ButterKnife binds each holder's text view on creation, and onBindViewHolder copies the tip at
 * the row's position into it. Rows have no click handling.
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

public class TipAdapter extends RecyclerView.Adapter<TipAdapter.TipViewHolder> {

    private Context context ;
    /**
     * The array passed to the constructor, kept as it is. Its length is the row count, so a null
     * array would fail in getItemCount.
     */
    private String[] tips ;
    public TipAdapter(Context context, String[] tips) {
        this.context = context;
        this.tips = tips;
    }

    @NonNull
    @Override
    public TipViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view=LayoutInflater.from(context).inflate(R.layout.tips_view,viewGroup,false);
        return new TipViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull TipViewHolder tipViewHolder, int position) {
        // The position is always below tips.length, because getItemCount reports that length.
        String tip=tips[position];

        tipViewHolder.tip.setText(tip);
    }

    @Override
    public int getItemCount() {
        return tips.length;
    }



    public class TipViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.tip) TextView tip ;
        public TipViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
