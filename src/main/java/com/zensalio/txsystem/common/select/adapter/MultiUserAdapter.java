package com.zensalio.txsystem.common.select.adapter;

import com.zensalio.txsystem.R;

import app.transfer2.Relay;

/**
 * Rows of the multi-user picker: users to tick.
 */
public class MultiUserAdapter<B1, B2> extends TreeAdapter<B1, B2> {

    public MultiUserAdapter(Relay<B1, B2> relay) {
        // parentCanSelect is always false here, and the layout is paired with id 0.
        super(relay, false, new int[]{R.layout.item_tree_multiuser}, new int[]{0});
    }
}
