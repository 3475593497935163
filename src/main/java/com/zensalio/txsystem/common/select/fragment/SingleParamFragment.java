/*
 * Lets the user pick one parameter from a parameter tree, one level at a time, and returns its
 * value and text to the calling activity. ParamPresenter loads one level per call. onDataLoaded
 * turns that level into tree nodes, records each row's position and extends the navigation bar.
 * Tapping a row's child view drills into it when it has children, while tapping the navigation bar
 * reloads that level and clears the pick. Picks live in selectedNodes, which drives the chips, the
 * row states, the OK item and the result extras.
 */
package com.zensalio.txsystem.common.select.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.Nullable;

import com.zensalio.txsystem.R;
import com.zensalio.txsystem.bean.ParamBean;
import com.zensalio.txsystem.common.chip.Chip;
import com.zensalio.txsystem.common.recycler.BaseQuickAdapter;
import com.zensalio.txsystem.common.select.adapter.SingleParamAdapter;
import com.zensalio.txsystem.common.select.treeview.BaseTreeFragment;
import com.zensalio.txsystem.common.select.treeview.LineDecration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import listener.OnChipCloseListener;

import app.transfer2.Relay;

import app.selector.SelectType;
import app.selector.TreeNode;

import callback.MultiSelectListener;

import presenter.ParamPresenter;

public class SingleParamFragment extends BaseTreeFragment<ParamBean, Object> implements MultiSelectListener, Relay<ParamBean, Object> {
    private ParamPresenter presenter;
    /**
     * Id loaded first, from the select_pid argument; the root navigation node reuses it as its id.
     */
    private String pid = "";
    private TreeNode<ParamBean, Object> rootNode = null;
    /**
     * Node being drilled into; onDataLoaded pushes it onto the navigation bar.
     */
    private TreeNode<ParamBean, Object> expandedNode = null;
    /**
     * Picked nodes keyed by parameter value, so checking the same value twice adds nothing.
     */
    private Map<String, TreeNode<ParamBean, Object>> selectedNodes = new HashMap<>();
    /**
     * Handed to SingleParamAdapter when it is created; set from the select_parentcanselect
     * argument.
     */
    private boolean parentCanSelect = false;
    private boolean localData = false;

    @Override
    protected BaseQuickAdapter createAdapter() {
        // Assigns the adapter field as well as returning it.
        return adapter = new SingleParamAdapter(this, parentCanSelect);
    }

    @Override
    protected void onViewInflated() {
        presenter = new ParamPresenter(this, localData);
        // Each level needs only one load, so onDataLoaded can show the data as soon as it comes.
        presenter.loadParams(pid);
    }

    private boolean showChips = true;

    /**
     * Joins the picked values with commas in the map's iteration order; values a and b give a,b or
     * b,a, and no pick gives an empty string.
     */
    private String joinCodes() {
        if (selectedNodes.size() > 0) {
            StringBuilder sb = new StringBuilder();
            List<TreeNode<ParamBean, Object>> values = new ArrayList<>(selectedNodes.values());
            for (int i = 0; i < values.size(); i++) {
                TreeNode<ParamBean, Object> node = values.get(i);
                sb.append(node.id.get());
                if (i < values.size() - 1) {
                    sb.append(",");
                }
            }
            return sb.toString();
        } else return "";
    }

    /**
     * Same join over display texts, for the select_names extra.
     */
    private String joinNames() {
        if (selectedNodes.size() > 0) {
            StringBuilder sb = new StringBuilder();
            List<TreeNode<ParamBean, Object>> values = new ArrayList<>(selectedNodes.values());
            for (int i = 0; i < values.size(); i++) {
                TreeNode<ParamBean, Object> node = values.get(i);
                sb.append(node.name.get());
                if (i < values.size() - 1) {
                    sb.append(",");
                }
            }
            return sb.toString();
        } else return "";
    }

    private void refreshChips() {
        if (!showChips) {
            return;
        }
        // Rebuilds all chips; each close listener captures its node's id and its own chip.
        chipGroup.removeAllViews();
        for (TreeNode<ParamBean, Object> node : selectedNodes.values()) {
            String id = node.id.get();
            String name = node.name.get();
            Chip chip = new Chip(getContext());
            chip.setClosable(true);
            chip.setChipText(name);
            chip.setOnCloseClickListener(new OnChipCloseListener() {
                @Override
                public void onClose(View v) {
                    selectedNodes.remove(id);
                    chipGroup.removeView(chip);

                    // nodePositions covers every row of the current level, so closing a chip
                    // unchecks its row when it is here and always restores the level's rows.
                    if (nodePositions.containsKey(id)) {
                        int position = nodePositions.get(id);
                        adapter.getItem(position).checked.set(false);
                    }
                    // -1 matches no row, so every row is shown and enabled again.
                    setOthersEnabled(-1, false);
                    getActivity().invalidateOptionsMenu();
                }
            });
            chipGroup.addView(chip);
        }
    }

    // Adapter position of each node, keyed by its value.
    private Map<String, Integer> nodePositions = new HashMap<>();

    // Single selection: while one item is checked, the others are hidden; every item's enabled flag follows the check state.
    private void setOthersEnabled(int selectedPos, boolean selected) {
        // Rows other than selectedPos are hidden and disabled together; the row at selectedPos
        // keeps its visibility and takes only the enabled flag.
        for (int i = 0; i < adapter.getData().size(); i++) {
            TreeNode<ParamBean, Object> node = adapter.getItem(i);
            if (selectedPos != i) {
                node.enabled.set(!selected);
                node.visible.set(!selected);
            } else {
                node.enabled.set(!selected);
            }
            Log.i("test", "-->" + i + " " + node.visible.get() + " " + node.enabled.get());
        }
    }

    @Override
    protected void setupList() {
        recyclerView.addItemDecoration(new LineDecration(getContext()));
    }

    /**
     * Builds one node per parameter, with positions counted from 0 because this level's list holds
     * only these nodes. nodePositions is filled as a side effect, so callers clear it first; a
     * repeated value keeps the later position.
     */
    protected List<TreeNode<ParamBean, Object>> buildNodes(List<ParamBean> params) {
        if (params == null) return null;

        List<TreeNode<ParamBean, Object>> treeNodes = new ArrayList<>();
        int i = 0;
        for (ParamBean bean : params) {
            TreeNode<ParamBean, Object> treeNode = new TreeNode<ParamBean, Object>();
            treeNode.data.set(bean);
            treeNode.id.set(bean.getValue());
            treeNode.name.set(bean.getText());
            treeNode.pid.set(bean.getPid());
            treeNode.nodeType.set(0);
            treeNode.visible.set(true);
            // with a pick made, only the picked row may stay enabled
            treeNode.enabled.set(selectedNodes.isEmpty() || selectedNodes.containsKey(bean.getValue()));
            // Only the parameter count goes into childDeptCount, and it drives drill-down in
            // onItemChildClick. The user count is always 0.
            treeNode.childDeptCount.set(bean.getCount());
            treeNode.childUserCount.set(0);

            nodePositions.put(bean.getValue(), i++);
            treeNodes.add(treeNode);
        }
        return treeNodes;
    }


    protected SelectType getSelectType() {
        return SelectType.SingleParam;
    }

    @Override
    public void onDataLoaded(List<ParamBean> params) {
        // Rows are replaced before the navigation bar changes.
        adapter.setNewData(buildNodes(params));

        // The first load creates a root from pid and the type title. Later loads come from
        // onItemChildClick and push expandedNode. After onNaviClick, expandedNode is null, which
        // addNode ignores.
        if (naviView.getCount() == 0) {
            rootNode = new TreeNode<>();
            // There is no pidName here; the root is always labelled with the select type's title.
            rootNode.name.set(getSelectType().getTitle());
            rootNode.id.set(pid);
            rootNode.pid.set("");
            naviView.addNode(rootNode);

            // Chips are drawn here only on the first load.
            refreshChips();
        } else {
            naviView.addNode(expandedNode);
        }
    }

    /**
     * Reloads the tapped level by its id; the root carries pid as its id, so it needs no special
     * case. The old rows stay until the new data arrives.
     */
    @Override
    public void onNaviClick(TreeNode<ParamBean, Object> node) {
        // nodePositions is cleared before the reload, because buildNodes refills it with fresh
        // positions starting at 0.
        expandedNode = null;
        nodePositions.clear();
        presenter.loadParams(node.id.get());

        // Going back drops the pick and empties the chip group.
        selectedNodes.clear();
        refreshChips();
        getActivity().invalidateOptionsMenu();
    }

    /**
     * Marks the adapter's node at adapterPos rather than the node argument; nothing happens when
     * the check does not change selectedNodes.
     */
    @Override
    public void onItemChecked(int adapterPos, int layoutPos, TreeNode<ParamBean, Object> node, boolean checked) {
        Log.i("test", "checked-->adpos:" + adapterPos + " laypos:" + layoutPos + " " + checked);
        TreeNode<ParamBean, Object> adapterNode = adapter.getItem(adapterPos);
        adapterNode.checked.set(checked);
        if (checked) {
            if (!selectedNodes.containsKey(adapterNode.id.get())) {
                selectedNodes.put(adapterNode.id.get(), adapterNode);
                refreshChips();
                setOthersEnabled(adapterPos, checked);
                getActivity().invalidateOptionsMenu();
            }
        } else {
            if (selectedNodes.containsKey(adapterNode.id.get())) {
                selectedNodes.remove(adapterNode.id.get());
                refreshChips();
                setOthersEnabled(adapterPos, checked);
                getActivity().invalidateOptionsMenu();
            }
        }
    }

    public void onLevelChanged(int level) {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        // The defaults apply when the caller omits an extra.
        if (args != null) {
            pid = args.getString("select_pid", "");
            parentCanSelect = args.getBoolean("select_parentcanselect", false);
            localData = args.getBoolean("select_islocaldata", false);
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_ok, menu);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Result extras: comma-joined values as select_codes and texts as select_names.
        if (item.getItemId() == R.id.item_common_ok) {
            Intent intent = new Intent();
            intent.putExtra("select_codes", joinCodes());
            intent.putExtra("select_names", joinNames());
            getActivity().setResult(Activity.RESULT_OK, intent);

            getActivity().finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        // OK is enabled only while something is picked; each invalidateOptionsMenu call runs this
        // again.
        if (selectedNodes.size() == 0) {
            menu.findItem(R.id.item_common_ok).setEnabled(false);
        } else {
            menu.findItem(R.id.item_common_ok).setEnabled(true);
        }
        super.onPrepareOptionsMenu(menu);
    }

    /**
     * Drills in only when the node has children; a tap on a leaf changes nothing.
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        TreeNode<ParamBean, Object> node = (TreeNode<ParamBean, Object>) adapter.getItem(position);
        if (node == null) return;

        if (node.childDeptCount.get() > 0) {
            // Rows are emptied at once, and onDataLoaded fills them with the child level.
            adapter.setNewData(new ArrayList<TreeNode<ParamBean, Object>>());

            expandedNode = node;
            nodePositions.clear();
            presenter.loadParams(node.id.get());
        }
    }
}
