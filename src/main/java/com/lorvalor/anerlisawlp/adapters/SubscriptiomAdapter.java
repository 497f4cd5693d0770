/*
 * Lists SubscriptionPackage items as rows with a name, a formatted price, HTML features and a
 * checkbox, and lets at most one row be checked. The adapter keeps the checked row in
 * selectedPosition. Each bind sets the row's checkbox from that value, then installs a listener.
 * When a box is toggled, the listener tells the SelectionListener, updates selectedPosition and
 * rebinds every row, which unchecks the others.
 */
package com.lorvalor.anerlisawlp.adapters;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorvalor.anerlisawlp.R;
import com.lorvalor.anerlisawlp.model.SubscriptionPackage;
import com.lorvalor.anerlisawlp.utils.ServiceUtils;

import java.util.List;

public class SubscriptiomAdapter extends RecyclerView.Adapter<SubscriptiomAdapter.SubscriptionViewHolder> {

    List<SubscriptionPackage> subscriptionPackages ;
    Context context ;
    SelectionListener listener ;
    public SubscriptiomAdapter(Context context,List<SubscriptionPackage> subscriptionPackages,SelectionListener listener) {
        this.context = context;
        this.subscriptionPackages = subscriptionPackages;
        this.listener=listener;
    }

    /**
     * Position of the checked package, or -1 when none is checked. It starts at -1, so no row is
     * checked at first.
     */
    int selectedPosition = -1 ;
    @NonNull
    @Override
    public SubscriptionViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view=LayoutInflater.from(context).inflate(R.layout.subscription,viewGroup,false);
        return new SubscriptionViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SubscriptionViewHolder subscriptionViewHolder, int position) {
        SubscriptionPackage subscriptionPackage=subscriptionPackages.get(position);


        // Detaches the previous listener before setChecked below. Otherwise, setting a recycled
        // row's state would fire the old listener and report a change the user never made.
        subscriptionViewHolder.checkBox.setOnCheckedChangeListener(null);

       subscriptionViewHolder.name.setText(subscriptionPackage.getName());
       subscriptionViewHolder.price.setText(ServiceUtils.formatAmount(subscriptionPackage.getPrice()));

        subscriptionViewHolder.checkBox.setChecked(selectedPosition==position);
       // Html.fromHtml renders the features string's markup, such as line breaks or bold text,
       // rather than showing the tags.
       subscriptionViewHolder.features.setText(Html.fromHtml(subscriptionPackage.getFeatures()));

       // Example: with row 0 checked, checking row 2 calls onSelected(2), sets selectedPosition to
       // 2 and rebinds all rows. Row 0 is then unchecked with its listener detached, so
       // onUnselected is not called for it.
       subscriptionViewHolder.checkBox.setOnCheckedChangeListener((compoundButton, b) -> {
           if (b){
               listener.onSelected(position);
               selectedPosition=subscriptionViewHolder.getAdapterPosition();
               notifyDataSetChanged();
           }
           else {
               // Unchecking the checked row clears the selection completely.
               listener.onUnselected(position);
               selectedPosition=-1;
               notifyDataSetChanged();
           }
       });

    }

    @Override
    public int getItemCount() {
        return subscriptionPackages.size();
    }

    public interface SelectionListener{
        void onSelected(int position);
        void onUnselected(int position);
    }

    public class SubscriptionViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.name) TextView name;
        @BindView(R.id.features)TextView features ;
        @BindView(R.id.price) TextView price;
        @BindView(R.id.checkbox)CheckBox checkBox;
        public SubscriptionViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
