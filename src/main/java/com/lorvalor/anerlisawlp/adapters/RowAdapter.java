/*
 * Subclasses only say which item fields fill a row, through bind and RowHolder.show; this class
 * inflates the layout, indexes the list and wires taps. The caller keeps the list and calls notify
 * methods after changing it.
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

import com.squareup.picasso.Picasso;
import com.lorvalor.anerlisawlp.R;

import java.util.List;

/**
 * Shows each item of a list in the fitness_row layout: an optional image, a title and an optional
 * description. The list is held by reference. Taps are reported by adapter position.
 */
public abstract class RowAdapter<T> extends RecyclerView.Adapter<RowAdapter.RowHolder> {

    private final Context context;
    private final List<T> items;
    /**
     * May be null, in which case rows take no taps.
     */
    private final RowClickListener listener;

    protected RowAdapter(Context context, List<T> items, RowClickListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    /** Fills the row of one item through the holder's show method. */
    protected abstract void bind(RowHolder holder, T item);

    @NonNull
    @Override
    public RowHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every holder gets the same listener when it is created, not when bound.
        return new RowHolder(LayoutInflater.from(context).inflate(R.layout.fitness_row, parent, false), listener);
    }

    @Override
    public void onBindViewHolder(@NonNull RowHolder holder, int position) {
        // The item is looked up in the shared list on each bind, so changes to the list show once
        // it is notified.
        bind(holder, items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class RowHolder extends RecyclerView.ViewHolder {
        final ImageView image;
        final TextView title;
        final TextView description;

        RowHolder(View itemView, RowClickListener listener) {
            super(itemView);
            image = itemView.findViewById(R.id.image);
            title = itemView.findViewById(R.id.title);
            description = itemView.findViewById(R.id.description);
            // The position is read at tap time, so it follows moves and removals the adapter has
            // been told about.
            if (listener != null) itemView.setOnClickListener(v -> listener.onRowClicked(getAdapterPosition()));
        }

        /** A null or empty image or description hides its view. */
        public void show(String imageUrl, String titleText, String descriptionText) {
            title.setText(titleText);
            // Both views are reset on each call because holders are reused for other items.
            description.setText(descriptionText);
            description.setVisibility(descriptionText == null || descriptionText.isEmpty() ? View.GONE : View.VISIBLE);
            boolean hasImage = imageUrl != null && !imageUrl.isEmpty();
            // Hiding the image when there is no URL keeps a reused row from showing the previous
            // item's picture.
            image.setVisibility(hasImage ? View.VISIBLE : View.GONE);
            if (hasImage) Picasso.with(itemView.getContext()).load(imageUrl).placeholder(R.drawable.grey_placeholder).into(image);
        }
    }

    public interface RowClickListener {
        void onRowClicked(int position);
    }
}
