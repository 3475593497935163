package com.zensalio.txsystem.common.select.adapter;

import com.zensalio.txsystem.R;

import app.transfer2.Relay;

/**
 * Rows of the multi department-user picker: departments, opened by a tap, then users to tick.
 */
public class MultiDeptUserAdapter<B1, B2> extends TreeAdapter<B1, B2> {

    public MultiDeptUserAdapter(Relay<B1, B2> relay) {
        // Two layouts, department and user. The user layout is paired with 0, which is no view id.
        super(relay, false, new int[]{R.layout.item_tree_multideptuser_dept, R.layout.item_tree_multideptuser_user}, new int[]{R.id.root_layout, 0});
    }
}
