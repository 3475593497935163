/*
 * List adapter for tree nodes that passes 0 as its layout id and binds nothing in convert, so its
 * rows get no content from it.
 */
package com.zensalio.txsystem.common.select.treeview;

import com.zensalio.txsystem.common.recycler.BaseQuickAdapter;
import com.zensalio.txsystem.common.recycler.BaseViewHolder;

import app.selector.TreeNode;

public class TreeViewAdapter extends BaseQuickAdapter<TreeNode, BaseViewHolder> {
    protected TreeViewAdapter() {
        super(0);
    }

    @Override
    protected void convert(BaseViewHolder helper, TreeNode item) {

    }
}
