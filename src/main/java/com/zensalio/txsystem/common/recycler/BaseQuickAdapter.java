package com.zensalio.txsystem.common.recycler;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * A list adapter of one row layout: convert fills a row from its item; a tap on a row goes to the
 * OnItemClickListener, and the views a row registers with addOnClickListener report their clicks
 * to the OnItemChildClickListener. While there are no items an empty view, if set, is shown.
 */
public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {

    public interface OnItemClickListener {
        void onItemClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface OnItemChildClickListener {
        void onItemChildClick(BaseQuickAdapter adapter, View view, int position);
    }

    /**
     * This is the view type of the single row shown in place of empty data. Real rows are type 0.
     */
    private static final int EMPTY_VIEW = -1;
    protected final int layoutResId;
    private List<T> data = new ArrayList<>();
    private View emptyView;
    private OnItemClickListener onItemClickListener;
    private OnItemChildClickListener onItemChildClickListener;

    public BaseQuickAdapter(int layoutResId) {
        this.layoutResId = layoutResId;
    }

    protected abstract void convert(K helper, T item);

    /** The holder of a new row of viewType; an adapter of one row layout makes it here. */
    protected K onCreateDefViewHolder(ViewGroup parent, int viewType) {
        return createViewHolder(parent);
    }

    /** The holder of a new row; this one holds the plain inflated layout. */
    @SuppressWarnings("unchecked")
    protected K createViewHolder(ViewGroup parent) {
        return (K) new BaseViewHolder(LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false));
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public K onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The one empty view is used as is, with no click listener and no adapter. It must not
        // already have a parent.
        if (viewType == EMPTY_VIEW) {
            return (K) new BaseViewHolder(emptyView);
        }
        final K holder = onCreateDefViewHolder(parent, viewType);
        // The holder keeps its adapter so addOnClickListener can reach the child-click listener.
        holder.adapter = this;
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener is read at click time, so one set later still reaches rows already
                // made.
                if (onItemClickListener != null) {
                    // The position is read at click time, so it stays right after inserts. It is
                    // NO_POSITION (-1) while an update is pending.
                    onItemClickListener.onItemClick(BaseQuickAdapter.this, view, holder.getAdapterPosition());
                }
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull K holder, int position) {
        // The empty row has no item to convert.
        if (getItemViewType(position) != EMPTY_VIEW) {
            convert(holder, data.get(position));
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Empty data without an empty view gives no rows at all.
        return data.isEmpty() && emptyView != null ? EMPTY_VIEW : 0;
    }

    @Override
    public int getItemCount() {
        // The empty view takes one row: 0 items with an empty view gives 1, and 3 items give 3.
        return data.isEmpty() && emptyView != null ? 1 : data.size();
    }

    /** The view shown while there are no items. */
    public void setEmptyView(View view) {
        emptyView = view;
        notifyDataSetChanged();
    }

    public void setEmptyView(int layoutResId, ViewGroup parent) {
        setEmptyView(LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false));
    }

    /** Shows this adapter's rows in the list. */
    public void bindToRecyclerView(RecyclerView recyclerView) {
        recyclerView.setAdapter(this);
    }

    /** The items, which a caller may change before notifying. */
    public List<T> getData() {
        // This is the live list, not a copy, so a caller who changes it must call a notify method.
        return data;
    }

    /** Appends items after the ones shown. */
    public void addData(List<T> more) {
        int start = data.size();
        // more must not be null.
        data.addAll(more);
        // From zero items, the list may have been showing the empty-view row, so the whole set is
        // refreshed. With 3 items, adding 2 gives notifyItemRangeInserted(3, 2).
        if (start == 0) {
            notifyDataSetChanged();
        } else {
            notifyItemRangeInserted(start, more.size());
        }
    }

    /** The view with viewId in the row at position, if that row is laid out. */
    public View getViewByPosition(RecyclerView recyclerView, int position, int viewId) {
        RecyclerView.ViewHolder holder = recyclerView.findViewHolderForLayoutPosition(position);
        // null when the row is off screen or not laid out yet.
        return holder == null ? null : holder.itemView.findViewById(viewId);
    }

    /** The item at position, or null outside the list. */
    public T getItem(int position) {
        return position >= 0 && position < data.size() ? data.get(position) : null;
    }

    /** Shows these items in place of the old ones. */
    public void setNewData(List<T> newData) {
        // null gives an empty list. A given list is kept, not copied, so later changes to it show
        // through getData.
        data = newData == null ? new ArrayList<T>() : newData;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    public void setOnItemChildClickListener(OnItemChildClickListener listener) {
        onItemChildClickListener = listener;
    }

    public OnItemChildClickListener getOnItemChildClickListener() {
        return onItemChildClickListener;
    }
}
