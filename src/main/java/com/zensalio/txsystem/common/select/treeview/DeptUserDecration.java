/*
 * Supplies a divider for each row, the same for every position except one highlight position,
 * which gets a larger third argument to the side-line setting.
 */
package com.zensalio.txsystem.common.select.treeview;

import android.content.Context;

import androidx.annotation.Nullable;

import com.zensalio.txsystem.common.recycler.itemdecoration.y.Y_DividerItemDecoration;

import divider.DividerConfig;
import divider.DividerBuilder;

public class DeptUserDecration extends Y_DividerItemDecoration {

    /**
     * -1 matches no adapter position, so no row is highlighted until setHighlightPosition is
     * called.
     */
    private int highlightPosition = -1;

    public DeptUserDecration(Context context) {
        super(context);
    }

    @Nullable
    @Override
    public DividerConfig getDivider(int itemPosition) {
        if (itemPosition == highlightPosition) {
            return new DividerBuilder()
                    .setSideLine(true, 0xfff0eff5, 16, 0, 0).create();
        } else {
            return new DividerBuilder()
                    .setSideLine(true, 0xfff0eff5, 1, 0, 0).create();
        }
    }

    /**
     * Takes effect the next time dividers are requested; nothing here triggers a redraw.
     */
    public void setHighlightPosition(int position) {
        highlightPosition = position;
    }
}
