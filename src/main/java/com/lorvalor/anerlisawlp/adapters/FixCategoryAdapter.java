/*
 * Shows each quick-fix category in RowAdapter's row and passes row taps to the caller's listener
 * by position.
 */
package com.lorvalor.anerlisawlp.adapters;

import android.content.Context;

import com.lorvalor.anerlisawlp.model.FixCategory;

import java.util.List;

/**
 * Quick-fix categories with their image, title and description.
 */
public class FixCategoryAdapter extends RowAdapter<FixCategory> {

    public FixCategoryAdapter(Context context, List<FixCategory> categories, CategoryClickListener listener) {
        super(context, categories, listener::onCategoryClicked);
    }

    @Override
    protected void bind(RowHolder holder, FixCategory category) {
        // A category with no image URL or description gets that view hidden by RowHolder.show.
        holder.show(category.getImageUrl(), category.getTitle(), category.getDescription());
    }

    public interface CategoryClickListener {
        void onCategoryClicked(int position);
    }
}
