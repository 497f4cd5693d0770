/*
 * Shows SmoothieCategories as rows inflated from R.layout.smoothie, each with a name, an item
 * count and an image. Holders are filled by ButterKnife on creation and filled with data in
 * onBindViewHolder. Images come through Picasso, with a grey placeholder while loading or on
 * failure. Row taps reach the SmoothieClickListener as the holder's adapter position.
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
import com.lorvalor.anerlisawlp.model.SmoothieCategories;

import java.util.List;

public class SmoothiesCategoryAdapter extends RecyclerView.Adapter<SmoothiesCategoryAdapter.SmoothieViewHolder> {

    private List<SmoothieCategories> smoothies ;
    private Context context ;
    private SmoothieClickListener listener ;
    public SmoothiesCategoryAdapter(Context context, List<SmoothieCategories> smoothies,SmoothieClickListener listener) {
        this.context = context;
        this.smoothies = smoothies;
        this.listener=listener;
    }

    @NonNull
    @Override
    public SmoothieViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view=LayoutInflater.from(context).inflate(R.layout.smoothie,viewGroup,false);
        return new SmoothieViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SmoothieViewHolder smoothieViewHolder, int position) {
        SmoothieCategories smoothieCategories=smoothies.get(position);

        smoothieViewHolder.name.setText(smoothieCategories.getName());
        // The count is turned into a String because TextView.setText with an int reads it as a
        // string resource id.
        smoothieViewHolder.number.setText(String.valueOf(smoothieCategories.getCount()));
        // The same grey drawable serves as the placeholder and the error image. A recycled row
        // therefore shows grey instead of the old picture until the new one loads, and it stays
        // grey if the load fails.
        Picasso.with(context).load(smoothieCategories.getImageUrl())
                .error(R.drawable.grey_placeholder)
                .placeholder(R.drawable.grey_placeholder)
                .into(smoothieViewHolder.imageView);
    }

    @Override
    public int getItemCount() {
        return smoothies.size();
    }



    /**
     * Inner class so that onClick can use the adapter's listener. The row's root view is the click
     * target.
     */
    public class SmoothieViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.name)TextView name;
        @BindView(R.id.number) TextView number ;
        @BindView(R.id.image) ImageView imageView ;
        public SmoothieViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // Passes the current adapter position, which can differ from the position used at bind
            // time once the list changes.
            listener.onSmoothieClicked(getAdapterPosition());
        }
    }

    public interface SmoothieClickListener{
        void onSmoothieClicked(int position);
    }
}
