/*
 * Base for tree pickers: it inflates one layout holding a breadcrumb bar, a list and a chip group,
 * wires them together and leaves the adapter, list setup and extra view setup to subclasses. The
 * root view is built once and kept, so later onCreateView calls detach it from its old parent and
 * return it without binding again.
 */
package com.zensalio.txsystem.common.select.treeview;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.chip.ChipGroup;
import com.zensalio.txbase.common.base.BaseFragment;
import com.zensalio.txsystem.R;
import com.zensalio.txsystem.common.recycler.BaseQuickAdapter;

import app.selector.TreeNaviClickListener;
import app.selector.TreeNode;

public abstract class BaseTreeFragment<B1, B2> extends BaseFragment
        implements TreeNaviClickListener<B1, B2>,
        BaseQuickAdapter.OnItemChildClickListener {

    protected TreeNaviView<B1, B2> naviView;
    protected RecyclerView recyclerView;
    protected BaseQuickAdapter<TreeNode<B1, B2>, ?> adapter;
    protected ChipGroup chipGroup;

    private View rootView;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Because the view is cached, bindViews, setupList and onViewInflated run once per
        // fragment instance.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.tree_base_fragment, null);
            // bindViews, including setupList, finishes before onViewInflated, so subclasses see a
            // filled adapter there.
            bindViews();
            onViewInflated();
        } else {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            // A view can have only one parent; detaching avoids an IllegalStateException when the
            // new container adds it.
            if (parent != null)
                parent.removeView(rootView);
        }

        // Turns on the options menu callbacks each time the view is created.
        setHasOptionsMenu(true);

        return rootView;
    }

    private void bindViews() {
        naviView = rootView.findViewById(R.id.tree_navi);
        recyclerView = rootView.findViewById(R.id.rv);
        chipGroup = rootView.findViewById(R.id.cg);

        naviView.setTreeNaviClickListener(this);

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // createAdapter runs after the views are bound, and setupList after the adapter is
        // attached, because subclasses use these fields.
        adapter = createAdapter();
        adapter.bindToRecyclerView(recyclerView);
        adapter.setOnItemChildClickListener(this);

        setupList();
    }

    protected abstract void onViewInflated();

    protected abstract BaseQuickAdapter createAdapter();

    protected abstract void setupList();
}
