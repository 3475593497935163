/*
 * Gives every list row the same divider, built from one fixed side-line setting, whatever its
 * position.
 */
package com.zensalio.txsystem.common.select.treeview;

import android.content.Context;

import androidx.annotation.Nullable;

import com.zensalio.txsystem.common.recycler.itemdecoration.y.Y_DividerItemDecoration;

import divider.DividerConfig;
import divider.DividerBuilder;

public class LineDecration extends Y_DividerItemDecoration {

    public LineDecration(Context context) {
        super(context);
    }

    @Nullable
    @Override
    public DividerConfig getDivider(int itemPosition) {
        // A new config is built on each call.
        return new DividerBuilder()
                .setSideLine(true,0xfff0eff5,1,0,0).create();
    }
}
