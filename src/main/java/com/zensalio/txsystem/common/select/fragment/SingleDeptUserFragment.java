/*
 * Lets the user pick one user from a department tree, one level at a time, and returns the pick to
 * the calling activity. DeptPresenter loads a level's departments and users separately.
 * onDeptsLoaded and onUsersLoaded build tree nodes, and refreshAdapter shows them together,
 * departments first, only once both lists exist. Tapping a row's child view drills into that node,
 * while tapping the navigation bar reloads a level and drops the selection. Picks live in
 * selectedNodes, which feeds the chips, the enabled state of the OK item and the comma-joined
 * result extras.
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

import com.zensalio.txbase.common.util.StringUtils;
import com.zensalio.txsystem.R;
import com.zensalio.txsystem.bean.SysDepartMentBean;
import com.zensalio.txsystem.bean.SysUserBean;
import com.zensalio.txsystem.common.chip.Chip;
import com.zensalio.txsystem.common.recycler.BaseQuickAdapter;
import com.zensalio.txsystem.common.select.adapter.SingleDeptUserAdapter;
import com.zensalio.txsystem.common.select.treeview.BaseTreeFragment;
import com.zensalio.txsystem.common.select.treeview.DeptUserDecration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import listener.OnChipCloseListener;

import app.transfer2.Relay;

import app.selector.SelectType;
import app.selector.TreeNode;

import callback.DeptTreeListener;

import presenter.DeptPresenter;

public class SingleDeptUserFragment extends BaseTreeFragment<SysDepartMentBean, SysUserBean> implements DeptTreeListener, Relay<SysDepartMentBean, SysUserBean> {
    private DeptPresenter presenter;
    /**
     * Id of the level shown first, read from the select_pid argument; empty when the argument is
     * absent.
     */
    private String pid = "";
    /**
     * Label for the root navigation node; refreshAdapter falls back to the select type's title
     * when it is blank.
     */
    private String pidName = "";
    /**
     * Synthetic root made on the first load; onNaviClick compares the tapped node to it by
     * reference to decide whether to reload by pid.
     */
    private TreeNode<SysDepartMentBean, SysUserBean> rootNode = null;
    /**
     * Node whose children are loading after a drill-down; refreshAdapter pushes it onto the
     * navigation bar when they arrive.
     */
    private TreeNode<SysDepartMentBean, SysUserBean> expandedNode = null;
    /**
     * Picked nodes keyed by node id, so checking the same id twice adds nothing.
     */
    private Map<String, TreeNode<SysDepartMentBean, SysUserBean>> selectedNodes = new HashMap<>();
    /**
     * For these three, null means the current level's data has not arrived yet; refreshAdapter and
     * refreshUserNodes wait until the lists they need are set.
     */
    private List<TreeNode<SysDepartMentBean, SysUserBean>> deptNodes;
    private List<TreeNode<SysDepartMentBean, SysUserBean>> userNodes;
    /**
     * Raw users are kept here when they arrive before the departments, then turned into nodes once
     * deptNodes exists.
     */
    private List<SysUserBean> users;
    private DeptUserDecration decoration;

    /**
     * Passed to DeptPresenter; set from the select_islocaldata argument.
     */
    private boolean localData = false;

    @Override
    protected BaseQuickAdapter createAdapter() {
        return new SingleDeptUserAdapter(this);
    }

    @Override
    protected void onViewInflated() {
        // By the time the view is inflated, onCreate has already copied pid and localData from the
        // arguments.
        presenter = new DeptPresenter(this, localData);
        // The two loads report back separately, and whichever callback completes the pair makes
        // refreshAdapter show the level.
        presenter.loadDepts(pid);
        presenter.loadUsers(pid);
    }

    /**
     * When false, refreshChips leaves the chip group as it is.
     */
    private boolean showChips = true;

    /**
     * Joins the parent id of each picked node with commas, in the map's iteration order, or
     * returns an empty string when nothing is picked; for picks whose pids are d1 and d2 the
     * result is d1,d2 or d2,d1.
     */
    private String joinPids() {
        if (selectedNodes.size() > 0) {
            StringBuilder sb = new StringBuilder();
            List<TreeNode<SysDepartMentBean, SysUserBean>> values = new ArrayList<>(selectedNodes.values());
            for (int i = 0; i < values.size(); i++) {
                TreeNode<SysDepartMentBean, SysUserBean> node = values.get(i);
                sb.append(node.pid.get());
                if (i < values.size() - 1) {
                    sb.append(",");
                }
            }
            return sb.toString();
        } else return "";
    }

    /**
     * Same join as joinPids but over node ids; it becomes the select_codes extra.
     */
    private String joinCodes() {
        if (selectedNodes.size() > 0) {
            StringBuilder sb = new StringBuilder();
            List<TreeNode<SysDepartMentBean, SysUserBean>> values = new ArrayList<>(selectedNodes.values());
            for (int i = 0; i < values.size(); i++) {
                TreeNode<SysDepartMentBean, SysUserBean> node = values.get(i);
                sb.append(node.id.get());
                if (i < values.size() - 1) {
                    sb.append(",");
                }
            }
            return sb.toString();
        } else return "";
    }

    /**
     * Same join over display names; it becomes the select_names extra.
     */
    private String joinNames() {
        if (selectedNodes.size() > 0) {
            StringBuilder sb = new StringBuilder();
            List<TreeNode<SysDepartMentBean, SysUserBean>> values = new ArrayList<>(selectedNodes.values());
            for (int i = 0; i < values.size(); i++) {
                TreeNode<SysDepartMentBean, SysUserBean> node = values.get(i);
                sb.append(node.name.get());
                if (i < values.size() - 1) {
                    sb.append(",");
                }
            }
            return sb.toString();
        } else return "";
    }

    // Shows departments followed by users once both lists have arrived.
    private void refreshAdapter() {
        List<TreeNode<SysDepartMentBean, SysUserBean>> nodes = new ArrayList<>();
        // Stays silent until both lists are non-null, so the first of the two callbacks only
        // stores its data.
        if (deptNodes != null && userNodes != null) {
            if (deptNodes.size() > 0) {
                // The highlight index is the first user row: with 3 departments the users start at
                // position 3, and -1 is passed when the level has no departments.
                decoration.setHighlightPosition(deptNodes.size());
            } else {
                decoration.setHighlightPosition(-1);
            }

            nodes.addAll(deptNodes);
            nodes.addAll(userNodes);

            // Data is set before the navigation bar changes and before any setOthersEnabled call
            // walks these rows.
            adapter.setNewData(nodes);

            // An empty navigation bar means this is the first load, so a synthetic root is made
            // from pid. Later loads come from onItemChildClick and push the tapped node as a new
            // level instead.
            if (naviView.getCount() == 0) {
                rootNode = new TreeNode<>();
                String name = StringUtils.isNotBlank(pidName) ? pidName : getSelectType().getTitle();
                rootNode.name.set(name);
                rootNode.id.set(pid);
                rootNode.pid.set("");
                naviView.addNode(rootNode);

                // Chips are drawn here only on the first load; later levels keep the chip group
                // built by onItemChecked or onNaviClick.
                refreshChips();
            } else {
                naviView.addNode(expandedNode);
            }
        }
    }

    /**
     * Rebuilds every chip from selectedNodes; each close listener captures its node's id and its
     * own chip view.
     */
    private void refreshChips() {
        if (!showChips) {
            return;
        }
        chipGroup.removeAllViews();
        for (TreeNode<SysDepartMentBean, SysUserBean> node : selectedNodes.values()) {
            String id = node.id.get();
            String name = node.name.get();
            Chip chip = new Chip(getContext());
            chip.setClosable(true);
            chip.setChipText(name);
            chip.setOnCloseClickListener(new OnChipCloseListener() {
                @Override
                public void onClose(View v) {
                    // Removing by id keeps selectedNodes in step with the chips, so the OK item
                    // updates after invalidateOptionsMenu.
                    selectedNodes.remove(id);
                    chipGroup.removeView(chip);

                    // userPositions only holds the users of the current level; a pick made on
                    // another level has no row to uncheck here, but the rows are freed either way.
                    if (userPositions.containsKey(id)) {
                        int position = userPositions.get(id);
                        adapter.getItem(position).checked.set(false);
                    }
                    // -1 matches no row, so every row of the current level becomes visible and
                    // enabled again.
                    setOthersEnabled(-1, false);
                    getActivity().invalidateOptionsMenu();
                }
            });
            chipGroup.addView(chip);
        }
    }

    // Single selection: while one item is checked, all other items are hidden and disabled.
    private void setOthersEnabled(int selectedPos, boolean selected) {
        // This walks every adapter row, so it must run after setNewData has set the current list.
        // Positions come from userPositions or the click; -1 reaches every row.
        for (int i = 0; i < adapter.getData().size(); i++) {
            TreeNode<SysDepartMentBean, SysUserBean> node = adapter.getItem(i);
            // The picked row keeps its flags; only the rows around it change.
            if (selectedPos != i) {
                node.visible.set(!selected);
                node.enabled.set(!selected);
            }
            Log.i("test", "-->" + i + " " + node.visible.get() + " " + node.enabled.get());
        }
    }

    // Adapter position of each user node, keyed by user id.
    private Map<String, Integer> userPositions = new HashMap<>();

    /**
     * User nodes are built only after the departments, because their positions are offset by
     * deptNodes.size().
     */
    private void refreshUserNodes() {
        if (deptNodes == null) return;
        if (users == null) return;

        userNodes = buildUserNodes(users);
    }

    @Override
    public void onDeptsLoaded(List<SysDepartMentBean> depts) {
        // buildDeptNodes returns null for a null list, which leaves refreshAdapter waiting.
        deptNodes = buildDeptNodes(depts);

        refreshUserNodes();

        refreshAdapter();
    }

    @Override
    public void onUsersLoaded(List<SysUserBean> users) {
        // Stored even while deptNodes is still null, so refreshUserNodes can build the nodes once
        // the departments arrive.
        this.users = users;
        refreshUserNodes();

        refreshAdapter();
    }

    @Override
    protected void setupList() {
        // refreshAdapter calls setHighlightPosition on this decoration.
        decoration = new DeptUserDecration(getContext());
        recyclerView.addItemDecoration(decoration);
    }

    /**
     * Turns departments into type-0 nodes that start visible and enabled; their child counts
     * decide, in onItemChildClick and onNaviClick, which loads to start.
     */
    protected List<TreeNode<SysDepartMentBean, SysUserBean>> buildDeptNodes(List<SysDepartMentBean> depts) {
        if (depts == null) return null;

        List<TreeNode<SysDepartMentBean, SysUserBean>> treeNodes = new ArrayList<>();
        for (SysDepartMentBean bean : depts) {
            TreeNode<SysDepartMentBean, SysUserBean> treeNode = new TreeNode<SysDepartMentBean, SysUserBean>();
            treeNode.data.set(bean);
            treeNode.id.set(bean.getUuid());
            treeNode.name.set(bean.getDeparmentName());
            treeNode.pid.set(bean.getPid());
            treeNode.nodeType.set(0);
            treeNode.visible.set(true);
            treeNode.enabled.set(true);
            treeNode.childDeptCount.set(bean.getChildDeptCount());
            treeNode.childUserCount.set(bean.getChildUserCount());

            treeNodes.add(treeNode);
        }
        return treeNodes;
    }

    /**
     * Turns users into type-1 nodes and records each one's adapter position in userPositions.
     * Positions start at deptNodes.size() because refreshAdapter appends users after departments:
     * with 2 departments, users u1 and u2 get positions 2 and 3. deptNodes must be non-null, and
     * callers clear userPositions before a new level.
     */
    protected List<TreeNode<SysDepartMentBean, SysUserBean>> buildUserNodes(List<SysUserBean> users) {
        if (users == null) return null;
        int position = deptNodes.size();
        List<TreeNode<SysDepartMentBean, SysUserBean>> treeNodes = new ArrayList<>();
        for (SysUserBean user : users) {
            TreeNode<SysDepartMentBean, SysUserBean> treeNode = new TreeNode<SysDepartMentBean, SysUserBean>();
            treeNode.userData.set(user);
            treeNode.id.set(user.getUserUuid());
            treeNode.name.set(user.getUserCName());
            treeNode.pid.set(user.getDepartmentId());
            treeNode.nodeType.set(1);
            treeNode.visible.set(true);
            // with a pick made, only the picked row may stay enabled
            treeNode.enabled.set(selectedNodes.isEmpty() || selectedNodes.containsKey(user.getUserUuid()));

            treeNodes.add(treeNode);
            userPositions.put(user.getUserUuid(), position++);
        }
        return treeNodes;
    }

    /**
     * Its title labels the root when pidName is blank.
     */
    protected SelectType getSelectType() {
        return SelectType.SingleDeptUser;
    }

    /**
     * Returns to a navigation level: drops all level data and the whole selection, then reloads
     * that level's children.
     */
    @Override
    public void onNaviClick(TreeNode<SysDepartMentBean, SysUserBean> node) {
        if (node == null) return;

        expandedNode = null;

        userPositions.clear();
        deptNodes = null;
        userNodes = null;
        users = null;

        // The rows are emptied while loading, so no rows from the previous level stay tappable.
        adapter.setNewData(new ArrayList<TreeNode<SysDepartMentBean, SysUserBean>>());

        // Unlike a drill-down, going back clears the picks, and refreshChips then empties the chip
        // group.
        selectedNodes.clear();
        refreshChips();

        getActivity().invalidateOptionsMenu();

        // The root carries no counts taken from data, so it always reloads both lists by pid.
        if (rootNode == node) {
            presenter.loadDepts(pid);
            presenter.loadUsers(pid);
        } else {
            // A zero count skips the load and sets an empty list, so refreshAdapter can proceed
            // once the other list arrives.
            if (node.childDeptCount.get() > 0)
                presenter.loadDepts(node.id.get());
            else
                deptNodes = new ArrayList<>();

            if (node.childUserCount.get() > 0)
                presenter.loadUsers(node.id.get());
            else {
                userNodes = new ArrayList<>();
                users = new ArrayList<>();
            }
        }
    }

    /**
     * Marks the adapter's own node at adapterPos; the node argument is not used. A change is
     * applied only when it alters selectedNodes, and each change refreshes the chips, the row
     * states and the OK item.
     */
    @Override
    public void onItemChecked(int adapterPos, int layoutPos, TreeNode<SysDepartMentBean, SysUserBean> node, boolean checked) {
        Log.i("test", "checked-->adpos:" + adapterPos + " laypos:" + layoutPos + " " + checked);
        TreeNode<SysDepartMentBean, SysUserBean> adapterNode = adapter.getItem(adapterPos);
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

    public void onFilterChanged(int position) {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            // The defaults apply when the caller passes no such extra.
            pid = args.getString("select_pid", "");
            pidName = args.getString("select_pidname", "组织机构");
            localData = args.getBoolean("select_islocaldata", false);
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_ok, menu);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The result carries ids as select_codes, names as select_names and parent ids as
        // select_codes2, each comma-joined.
        if (item.getItemId() == R.id.item_common_ok) {
            Intent intent = new Intent();
            intent.putExtra("select_codes", joinCodes());
            intent.putExtra("select_names", joinNames());
            intent.putExtra("select_codes2", joinPids());
            getActivity().setResult(Activity.RESULT_OK, intent);
            getActivity().finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        // OK stays disabled until something is picked; the invalidateOptionsMenu calls elsewhere
        // bring this method back after each change.
        if (selectedNodes.size() == 0) {
            menu.findItem(R.id.item_common_ok).setEnabled(false);
        } else {
            menu.findItem(R.id.item_common_ok).setEnabled(true);
        }
        super.onPrepareOptionsMenu(menu);
    }

    /**
     * Drills into the tapped row's node and keeps the current selection.
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        Log.i("test", "onItemChildClick " + position);

        TreeNode<SysDepartMentBean, SysUserBean> node = (TreeNode<SysDepartMentBean, SysUserBean>) adapter.getItem(position);
        if (node == null) return;

        // The tapped node is remembered so refreshAdapter can push it onto the navigation bar once
        // its children load. The selection itself is kept here, unlike in onNaviClick.
        expandedNode = node;
        // buildUserNodes rebuilds the positions for the new level, so the old entries must go
        // first.
        userPositions.clear();
        adapter.setNewData(new ArrayList<TreeNode<SysDepartMentBean, SysUserBean>>());

        // Nulling the lists makes refreshAdapter wait for whichever loads start below.
        deptNodes = null;
        userNodes = null;
        users = null;

        if (node.childDeptCount.get() > 0)
            presenter.loadDepts(node.id.get());
        else
            deptNodes = new ArrayList<>();

        if (node.childUserCount.get() > 0)
            presenter.loadUsers(node.id.get());
        else {
            userNodes = new ArrayList<>();
            users = new ArrayList<>();
        }
        refreshAdapter(); // with neither load started, the empty level shows now
    }
}
