/*
 * Adapts the cart lines to the cart_item layout: quantity with unit price, total and product
 * image. The list is held by reference. The remove button reports its row's position to the
 * listener; the adapter does not change the list itself, so the listener must remove the line and
 * notify the adapter.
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
import com.lorvalor.anerlisawlp.model.ProductCart;

import java.util.List;

/**
 * Lists the server cart's lines. Remove reports the row's position.
 */
public class ProductCartAdapter extends RecyclerView.Adapter<ProductCartAdapter.CartViewHolder> {

    private Context context;
    private List<ProductCart> productCarts;
    private CartRemoveListener listener;

    public ProductCartAdapter(Context context, List<ProductCart> productCarts, CartRemoveListener listener) {
        this.context = context;
        this.productCarts = productCarts;
        this.listener = listener;
    }

    @NonNull
    @Override
    public CartViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.cart_item, viewGroup, false);
        return new CartViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CartViewHolder holder, int position) {
        ProductCart productCart = productCarts.get(position);
        // Shows the count and unit price joined by " x ", e.g. quantity 2 and price 3.5 give "2 x
        // 3.5".
        holder.quantity.setText(productCart.getQuantity() + " x " + productCart.getUnitPrice());
        // The total is taken from the line as stored, not worked out from quantity and unit price
        // here.
        holder.total.setText(String.valueOf(productCart.getTotalPrice()));
        // The grey placeholder shows while loading and also when the image fails to load.
        Picasso.with(context).load(productCart.getImage())
                .error(R.drawable.grey_placeholder)
                .placeholder(R.drawable.grey_placeholder)
                .into(holder.image);
    }

    @Override
    public int getItemCount() {
        return productCarts.size();
    }

    public class CartViewHolder extends RecyclerView.ViewHolder {
        TextView quantity, total;
        ImageView image;

        public CartViewHolder(@NonNull View itemView) {
            super(itemView);
            quantity = itemView.findViewById(R.id.quantity);
            total = itemView.findViewById(R.id.total);
            image = itemView.findViewById(R.id.image);
            // Only the remove button takes taps; the row itself has none.
            itemView.findViewById(R.id.remove_btn).setOnClickListener(view -> listener.onCartRemoved(getAdapterPosition()));
        }
    }

    public interface CartRemoveListener {
        void onCartRemoved(int position);
    }
}
