/*
 * Adapts smoothies to grid cards with the name and the first image, loaded with Picasso. The list
 * is held by reference, and each holder passes a tap to the listener by position, read when the
 * tap happens.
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

import com.lorvalor.anerlisawlp.R;
import com.lorvalor.anerlisawlp.model.Smoothie;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * Grid cards of smoothies: name and first image. Taps are reported by adapter position.
 */
public class SmoothiesAdapter extends RecyclerView.Adapter<SmoothiesAdapter.SmoothieViewHolder> {

    private Context context;
    private List<Smoothie> smoothies;
    private SmoothieClickListerner listener;

    public SmoothiesAdapter(Context context, List<Smoothie> smoothies, SmoothieClickListerner listener) {
        this.context = context;
        this.smoothies = smoothies;
        this.listener = listener;
    }

    @NonNull
    @Override
    public SmoothieViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SmoothieViewHolder(LayoutInflater.from(context).inflate(R.layout.smoothie_view, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull SmoothieViewHolder holder, int position) {
        Smoothie smoothie = smoothies.get(position);
        holder.name.setText(smoothie.getName());
        // Smoothies with an empty image array get the grey placeholder instead of a network image.
        if (smoothie.getImages().length > 0)
            Picasso.with(context).load(smoothie.getImages()[0])
                    .placeholder(R.drawable.grey_placeholder)
                    .error(R.drawable.grey_placeholder)
                    .into(holder.image);
        else
            Picasso.with(context).load(R.drawable.grey_placeholder).into(holder.image);
    }

    @Override
    public int getItemCount() {
        return smoothies.size();
    }

    public class SmoothieViewHolder extends RecyclerView.ViewHolder {
        TextView name;
        ImageView image;

        public SmoothieViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.name);
            image = itemView.findViewById(R.id.image);
            // Set once per holder; the listener must not be null, since every card takes taps.
            itemView.setOnClickListener(v -> listener.onSmoothieClicked(getAdapterPosition()));
        }
    }

    public interface SmoothieClickListerner {
        void onSmoothieClicked(int position);
    }
}
