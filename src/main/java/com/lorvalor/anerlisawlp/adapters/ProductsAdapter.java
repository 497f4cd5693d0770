/*
 * Adapts products to the product_item layout with name, price per unit, cart count and first
 * image. The count buttons change the Product object in the shared list directly, redraw that row,
 * then tell the listener, so the listener sees the new count. With a null listener, holders hide
 * the buttons and attach no tap handlers.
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
import com.lorvalor.anerlisawlp.model.Product;

import java.util.List;

/**
 * Lists products with their cart count. + and - change the count within 0 and availableUnits,
 * then call back with the position. Without a listener the rows are read-only.
 */
public class ProductsAdapter extends RecyclerView.Adapter<ProductsAdapter.ProductViewHolder> {

    private Context context;
    private List<Product> products;
    private ProductClickListener listener;

    public ProductsAdapter(Context context, List<Product> products, ProductClickListener listener) {
        this.context = context;
        this.products = products;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ProductViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.product_item, viewGroup, false);
        return new ProductViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ProductViewHolder holder, int position) {
        Product product = products.get(position);
        holder.name.setText(product.getName());
        // E.g. price 4.5 and unit "kg" show as "4.5 / kg".
        holder.price.setText(product.getPrice() + " / " + product.getUnitOfMeasure());
        holder.number.setText(String.valueOf(product.getNumberInCart()));
        // Only the first image is used, so each product needs at least one.
        Picasso.with(context).load(product.getImages()[0])
                .error(R.drawable.grey_placeholder)
                .placeholder(R.drawable.grey_placeholder)
                .into(holder.image);
    }

    @Override
    public int getItemCount() {
        return products.size();
    }

    public class ProductViewHolder extends RecyclerView.ViewHolder {
        TextView name, price, number;
        ImageView image;

        public ProductViewHolder(@NonNull View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.name);
            price = itemView.findViewById(R.id.price);
            number = itemView.findViewById(R.id.number);
            image = itemView.findViewById(R.id.image);
            View add = itemView.findViewById(R.id.add_btn), remove = itemView.findViewById(R.id.remove_btn);
            // The check runs once per holder at creation, so the listener must be set in the
            // constructor.
            if (listener == null) {
                add.setVisibility(View.GONE);
                remove.setVisibility(View.GONE);
                return;
            }
            // A tap on the row itself, outside the buttons, goes to productClick.
            itemView.setOnClickListener(view -> listener.productClick(getAdapterPosition()));
            add.setOnClickListener(view -> {
                Product p = products.get(getAdapterPosition());
                // Caps the count at availableUnits: with 3 available and 2 in cart, a tap makes 3
                // and a further tap does nothing, with no callback.
                if (p.getNumberInCart() < p.getAvailableUnits()) {
                    p.setNumberInCart(p.getNumberInCart() + 1);
                    // The row is redrawn before the callback, so the new count shows even if the
                    // listener does nothing.
                    notifyItemChanged(getAdapterPosition());
                    listener.addCart(getAdapterPosition());
                }
            });
            remove.setOnClickListener(view -> {
                Product p = products.get(getAdapterPosition());
                // The count stops at 0; a tap at 0 changes nothing and does not call removeCart.
                if (p.getNumberInCart() > 0) {
                    p.setNumberInCart(p.getNumberInCart() - 1);
                    notifyItemChanged(getAdapterPosition());
                    listener.removeCart(getAdapterPosition());
                }
            });
        }
    }

    /**
     * Each callback gets the position after the count has already changed on the Product.
     */
    public interface ProductClickListener {
        void addCart(int position);

        void removeCart(int position);

        void productClick(int position);
    }
}
