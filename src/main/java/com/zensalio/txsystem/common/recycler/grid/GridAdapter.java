/*
 * Fills each cell of the grid from a GridItem, using one layout, item_grid, and the items given to
 * the constructor. The icon and title come from resource ids, and the count appears as a badge.
 */
package com.zensalio.txsystem.common.recycler.grid;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zensalio.txsystem.R;
import com.zensalio.txsystem.common.recycler.BaseQuickAdapter;
import com.zensalio.txsystem.common.recycler.BaseViewHolder;

import grid.GridItem;

import java.util.List;

/**
 * The grid's cells: icon, title and, when above zero, the count (99+ beyond 99).
 */
public class GridAdapter extends BaseQuickAdapter<GridItem, BaseViewHolder> {

    public GridAdapter(List<GridItem> items) {
        super(R.layout.item_grid);
        setNewData(items);
    }

    @Override
    protected void convert(BaseViewHolder holder, GridItem item) {
        ((ImageView) holder.getView(R.id.iv_grid_icon)).setImageResource(item.iconRes);
        holder.setText(R.id.tv_grid_title, holder.itemView.getContext().getString(item.titleRes));
        TextView count = holder.getView(R.id.tv_grid_count);
        count.setVisibility(item.count > 0 ? View.VISIBLE : View.GONE);
        // The text is set even while the badge is hidden. For example, a count of 150 shows "99+",
        // 42 shows "42", and 0 hides the badge.
        count.setText(item.count > 99 ? "99+" : String.valueOf(item.count));
    }
}
