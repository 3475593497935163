package com.zensalio.txsystem.common.select.adapter;

import com.zensalio.txsystem.R;

import app.transfer2.Relay;

/**
 * Rows of the single-department picker: a box to tick and the way down to the sub-departments.
 */
public class SingleDeptAdapter<B1, B2> extends TreeAdapter<B1, B2> {

    public SingleDeptAdapter(Relay<B1, B2> relay, boolean parentCanSelect) {
        // One layout serves every level. The id array holds one id per layout, in the same order.
        super(relay, parentCanSelect, new int[]{R.layout.item_tree_singledept}, new int[]{R.id.label});
    }
}
