/*
 * Shows a list of feature texts. getItemCount sizes the list from features, and onBindViewHolder
 * puts the text at each position into the row's prdlisttxtview.
 */
package com.evnonex.subscription.Subscription;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evnonex.subscription.databinding.CollagecustomproductlistBinding;

import java.util.List;

/**
 * The paywall's feature list: one collagecustomproductlist row per feature text, with the row's
 * icon as the layout gives it.
 */
public class ProductListBilling extends RecyclerView.Adapter<ProductListBilling.ViewHolder> {

    private Context context;
    private List<String> features;

    public ProductListBilling(Context context, List<String> features) {
        this.context = context;
        // The list is kept by reference, so later changes to it show only after the adapter is
        // notified.
        this.features = features;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself.
        return new ViewHolder(CollagecustomproductlistBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.binding.prdlisttxtview.setText(features.get(position));
    }

    @Override
    public int getItemCount() {
        return features.size();
    }

    /**
     * Keeps the binding so each bind reaches the text view directly.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        final CollagecustomproductlistBinding binding;

        ViewHolder(CollagecustomproductlistBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
