package com.zensalio.txsystem.common.select.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zensalio.txsystem.common.recycler.BaseMVQuickAdapter;
import com.zensalio.txsystem.common.recycler.MVViewHolder;

import app.selector.TreeNode;
import app.transfer2.Relay;
import binding.BR;

/**
 * The rows of a tree picker: one data-bound row layout per node type (0 department or param, 1
 * user; the node's item type picks it where there are two). A tick of a row's box goes to the
 * picker's Relay; a tap on a row's way down goes to the picker's OnItemChildClickListener. A row
 * with children can be ticked only where parents can be selected.
 */
abstract class TreeAdapter<B1, B2> extends BaseMVQuickAdapter<TreeNode<B1, B2>, ViewDataBinding, MVViewHolder<ViewDataBinding>> {
    /**
     * Ticks are handed to the relay; the adapter itself never changes a node's selection.
     */
    private final Relay<B1, B2> relay;
    private final boolean parentCanSelect;
    private final int[] layouts;
    /**
     * Indexed by the same view type as layouts, so it must be at least as long as layouts.
     */
    private final int[] drillViewIds;

    /** drillViewIds: per layout, the view that opens the row's level, or 0 for none. */
    TreeAdapter(Relay<B1, B2> relay, boolean parentCanSelect, int[] layouts, int[] drillViewIds) {
        // layouts must hold at least one id; the first is the layout used when there is only one
        // node type.
        super(layouts[0]);
        this.relay = relay;
        this.parentCanSelect = parentCanSelect;
        this.layouts = layouts;
        this.drillViewIds = drillViewIds;
    }

    @Override
    public int getItemViewType(int position) {
        // With more than one layout, a node's item type is an index into layouts and drillViewIds,
        // so it must lie in 0..layouts.length-1.
        return layouts.length > 1 ? getItem(position).getItemType() : super.getItemViewType(position);
    }

    @Override
    protected MVViewHolder<ViewDataBinding> onCreateDefViewHolder(ViewGroup parent, int viewType) {
        return new MVViewHolder<>(DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), layouts[viewType], parent, false));
    }

    @Override
    protected void convert(MVViewHolder<ViewDataBinding> holder, TreeNode<B1, B2> node) {
        ViewDataBinding binding = holder.getBinding();
        // The row layouts call the node "node" or "viewModel", and the flag that lets the box be
        // ticked "checked" or "flag"; a layout takes the names it has.
        binding.setVariable(BR.node, node);
        binding.setVariable(BR.viewModel, node);
        // A null child count unboxes to 0, so such a row counts as a leaf. With parentCanSelect
        // false, a row with 3 children gets false and a leaf gets true.
        Boolean canSelect = parentCanSelect || ViewDataBinding.safeUnbox(node.childCount.get()) == 0;
        binding.setVariable(BR.checked, canSelect);
        binding.setVariable(BR.flag, canSelect);
        binding.setVariable(BR.checkChangeListener, checkListener(holder));
        // No drill view is registered for a layout whose entry is 0.
        int drillViewId = drillViewIds[holder.getItemViewType()];
        if (drillViewId != 0) {
            holder.addOnClickListener(drillViewId);
        }
    }

    /** Binding a row sets its box too; only a box that differs from its node is a tick. */
    private CompoundButton.OnCheckedChangeListener checkListener(MVViewHolder<ViewDataBinding> holder) {
        return (box, checked) -> {
            // A row on its way out of the list may give no node; the tick is then dropped.
            int position = holder.getAdapterPosition();
            TreeNode<B1, B2> node = getItem(position);
            if (node != null && checked != ViewDataBinding.safeUnbox(node.multiSelect.get())) {
                relay.onItemChecked(position, holder.getLayoutPosition(), node, checked);
            }
        };
    }
}
