package com.zensalio.txsystem.common.select.adapter;

import com.zensalio.txsystem.R;

import app.transfer2.Relay;

/**
 * Rows of the single-user picker: users to tick.
 */
public class SingleUserAdapter<B1, B2> extends TreeAdapter<B1, B2> {

    public SingleUserAdapter(Relay<B1, B2> relay) {
        // parentCanSelect is always false here, and the single layout is paired with id 0.
        super(relay, false, new int[]{R.layout.item_tree_singleuser}, new int[]{0});
    }
}
