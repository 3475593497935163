/*
 * Hands RecyclerView's holder creation and binding to the subclass's createHolder and bindHolder,
 * and takes the item count from the public items list, which must be assigned before RecyclerView
 * asks for the count, since a null list throws there.
 */
package com.zensalio.txsystem.common.base;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public abstract class BaseAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    public List<T> items;
    
    public abstract VH createHolder(ViewGroup parent, int viewType);

    public abstract void bindHolder(VH viewHolder, int position);

    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createHolder(parent,viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        bindHolder(holder,position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
