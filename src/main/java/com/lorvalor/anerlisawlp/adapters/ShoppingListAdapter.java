/*
 * Shows each saved shopping list as a card with its recipe name and one text row per ingredient,
 * built on each bind. Tapping an ingredient flips its struck state on the model object and passes
 * the whole list and its position to DBOPs. The row's look is only updated when the card is bound
 * again, e.g. after the DBOPs side notifies the adapter.
 */
package com.lorvalor.anerlisawlp.adapters;

import android.content.Context;
import android.graphics.Paint;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorvalor.anerlisawlp.R;
import com.lorvalor.anerlisawlp.model.Ingradient;
import com.lorvalor.anerlisawlp.model.ShoppingList;

import java.util.List;

/**
 * One card per saved list: the recipe name and its ingredients. Tapping an ingredient strikes it
 * through (or back) and hands the changed list to DBOPs.
 */
public class ShoppingListAdapter extends RecyclerView.Adapter<ShoppingListAdapter.ShoppingViewHolder> {

    private Context context;
    private List<ShoppingList> shoppingLists;
    private DBOPs dbops;

    public ShoppingListAdapter(Context context, List<ShoppingList> shoppingLists, DBOPs dbops) {
        this.context = context;
        this.shoppingLists = shoppingLists;
        this.dbops = dbops;
    }

    @NonNull
    @Override
    public ShoppingViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ShoppingViewHolder(LayoutInflater.from(context).inflate(R.layout.shopping_list_view, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ShoppingViewHolder holder, int position) {
        ShoppingList shoppingList = shoppingLists.get(position);
        holder.recipeName.setText(shoppingList.getRecipeName());
        // Clears the rows of the list this holder showed before, else ingredients of reused cards
        // would pile up.
        holder.items.removeAllViews();
        for (Ingradient ingradient : shoppingList.getIngradients()) {
            TextView item = new TextView(context);
            // Padding is in pixels, 12 above and below each ingredient.
            item.setPadding(0, 12, 0, 12);
            // E.g. name "Flour" and value "200g" show as "Flour - 200g".
            item.setText(ingradient.getName() + " - " + ingradient.getValue());
            // The state is a string; only "true" strikes the text, while "false", null or any
            // other value leaves it plain.
            if ("true".equals(ingradient.getStriked()))
                item.setPaintFlags(item.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            item.setOnClickListener(v -> {
                // Anything other than "true" becomes "true", so an unset state is struck on the
                // first tap.
                ingradient.setStriked("true".equals(ingradient.getStriked()) ? "false" : "true");
                // The position is read at tap time, so it matches the card's current place.
                dbops.updateList(shoppingList, holder.getAdapterPosition());
            });
            holder.items.addView(item);
        }
    }

    @Override
    public int getItemCount() {
        return shoppingLists.size();
    }

    public class ShoppingViewHolder extends RecyclerView.ViewHolder {
        TextView recipeName;
        LinearLayout items;

        public ShoppingViewHolder(View itemView) {
            super(itemView);
            recipeName = itemView.findViewById(R.id.recipe_name);
            items = itemView.findViewById(R.id.items);
        }
    }

    public interface DBOPs {
        void updateList(ShoppingList shoppingList, int position);
    }
}
