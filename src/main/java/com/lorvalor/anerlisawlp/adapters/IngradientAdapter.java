/*
 * Lists recipe ingredients with a name, amount, image and checkbox, and tells a Listener when an
 * ingredient is ticked or unticked so it can be added to or removed from a shopping list. The
 * constructor sizes a checked array to the ingredient array once. onBindViewHolder restores each
 * row's box from that array, then installs a listener that writes the new state back and calls the
 * matching Listener method. checked and ingradients share the same positions.
 */
package com.lorvalor.anerlisawlp.adapters;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;
import com.lorvalor.anerlisawlp.R;
import com.lorvalor.anerlisawlp.model.Ingradient;

import de.hdodenhof.circleimageview.CircleImageView;

public class IngradientAdapter extends RecyclerView.Adapter<IngradientAdapter.IngradientViewHolder> {

    private Context mContext;
    private Ingradient[] ingradients;
    private Listener listener;
    // Whether each ingredient's box is ticked, by position, so a reused holder shows its own row.
    private boolean[] checked;

    public IngradientAdapter(Context mContext, Ingradient[] ingradients, Listener listener) {
        this.mContext = mContext;
        this.ingradients = ingradients;
        this.listener = listener;
        this.checked = new boolean[ingradients.length];
    }

    @NonNull
    @Override
    public IngradientViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new IngradientViewHolder(LayoutInflater.from(mContext)
                .inflate(R.layout.ingradients_view, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull IngradientViewHolder holder, int position) {

        Ingradient ingradient = ingradients[position];

        // The old listener is removed before setChecked; otherwise restoring a reused row's state
        // would fire the previous row's listener and add or remove the wrong ingredient.
        holder.checkBox.setOnCheckedChangeListener(null);
        holder.checkBox.setChecked(checked[position]);

        // An empty path makes Picasso throw; null just leaves the placeholder.
        Picasso.with(mContext).load(TextUtils.isEmpty(ingradient.getImage()) ? null : ingradient.getImage())
                .placeholder(R.drawable.grey_placeholder)
                .error(R.drawable.grey_placeholder)
                .into(holder.image);

        holder.value.setText(ingradient.getValue());
        holder.name.setText(ingradient.getName());

        // The listener reads getAdapterPosition when the tap happens instead of capturing
        // position, so the index it writes and reports matches the row's current place. Ticking
        // the third row, for example, sets checked[2] to true and calls addToShoppingList(2).
        holder.checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            checked[holder.getAdapterPosition()] = isChecked;
            if (isChecked){
                listener.addToShoppingList(holder.getAdapterPosition());
            }else {
                listener.removeFromShoppingList(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return ingradients.length;
    }

    public class IngradientViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.name)
        TextView name;

        @BindView(R.id.image)
        CircleImageView image;

        @BindView(R.id.checkbox)
        CheckBox checkBox;

        @BindView(R.id.value)
        TextView value;

        public IngradientViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

    /**
     * Receives indexes into the ingredient array: addToShoppingList when a box becomes ticked,
     * removeFromShoppingList when it becomes unticked.
     */
    public interface Listener{
        void addToShoppingList(int position);
        void removeFromShoppingList(int position);
    }
}
