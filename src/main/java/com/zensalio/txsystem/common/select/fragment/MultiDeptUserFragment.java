/*
 * Lets the user pick several people from a department tree and returns their ids, names and
 * department ids to the calling activity. Each level needs two presenter loads, departments and
 * users, which may finish in either order. onDeptsLoaded and onUsersLoaded store their lists,
 * attachUsers builds user rows once departments exist, and refreshList shows departments followed
 * by users only when both row lists exist. Opening a row or clicking the path resets these lists,
 * and a load is skipped when the row's counts say that kind is empty.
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
import com.zensalio.txsystem.common.select.adapter.MultiDeptUserAdapter;
import com.zensalio.txsystem.common.select.treeview.BaseTreeFragment;
import com.zensalio.txsystem.common.select.treeview.DeptUserDecration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.transfer2.Relay;
import listener.OnChipCloseListener;
import app.selector.SelectType;
import app.selector.TreeNode;
import callback.DeptTreeListener;
import presenter.DeptPresenter;

/**
 * 选择多个组织人员
 */
public class MultiDeptUserFragment extends BaseTreeFragment<SysDepartMentBean, SysUserBean> implements DeptTreeListener, Relay<SysDepartMentBean, SysUserBean> {

    /**
     * Id of the starting level; both loads use it at first and again when the navigation root is
     * clicked.
     */
    private String parentPid = "";
    private String parentPidName = "";
    /**
     * onNaviClick compares against this node by identity to tell a click on the root apart.
     */
    private TreeNode<SysDepartMentBean, SysUserBean> rootItem = null;
    private TreeNode<SysDepartMentBean, SysUserBean> expandedItem = null;
    private DeptPresenter presenter;
    /**
     * Picks keyed by row id. Values are adapter rows or bare nodes restored from the arguments
     * holding id, name and department id.
     */
    private Map<String, TreeNode<SysDepartMentBean, SysUserBean>> selectedItems = new HashMap<>();
    private boolean localData = false; // 是否使用本地缓存数据
    /**
     * When false, refreshChips leaves the chip group untouched.
     */
    private boolean showChips = true; // 是否显示chips

    /**
     * Maps user ids of the current level to row positions. Department rows are not indexed, so a
     * closed chip only unchecks user rows.
     */
    private Map<String, Integer> positionIndex = new HashMap<>();

    /**
     * Null while the level's department rows are pending; an empty list means the level has no
     * departments.
     */
    private List<TreeNode<SysDepartMentBean, SysUserBean>> subDeptItems;
    /**
     * Built by attachUsers; null until the level's users can be placed.
     */
    private List<TreeNode<SysDepartMentBean, SysUserBean>> subUserItems;
    /**
     * Raw users of the current level, kept until the department rows exist so user positions can
     * be computed.
     */
    private List<SysUserBean> users;
    /**
     * Kept so refreshList can move the separator to the first user row.
     */
    private DeptUserDecration decoration;

    @Override
    protected BaseQuickAdapter createAdapter() {
        return new MultiDeptUserAdapter(this);
    }

    @Override
    protected void onViewInflated() {
        presenter = new DeptPresenter(this, localData);
        presenter.loadDepts(this.parentPid); // 显示选中的组织机构根item
        // Neither callback shows anything until both lists for this level are present.
        presenter.loadUsers(this.parentPid); // 显示选中的组织机构根item下的用户
    }

    @Override
    protected void setupList() {
        decoration = new DeptUserDecration(getContext());
        recyclerView.addItemDecoration(decoration);
    }

    protected SelectType getSelectType(){
        return SelectType.MultiDeptUser;
    }

    /**
     * Joins each pick's parentId, which for a user row is the department id from the bean, giving
     * one entry per pick.
     */
    private String getSelectedDeptIds() {
        if (selectedItems.size() > 0) {
            StringBuilder sb = new StringBuilder();
            List<TreeNode<SysDepartMentBean, SysUserBean>> datas = new ArrayList<>(selectedItems.values());
            for (int i = 0; i < datas.size(); i++) {
                sb.append(datas.get(i).parentId.get());
                if (i < datas.size() - 1) {
                    sb.append(",");
                }
            }
            return sb.toString();
        } else {
            return "";
        }
    }

    /**
     * Joins picked ids with commas; an empty selection gives "".
     */
    private String getSelectedCodes() {
        if (selectedItems.size() > 0) {
            StringBuilder sb = new StringBuilder();
            List<TreeNode<SysDepartMentBean, SysUserBean>> datas = new ArrayList<>(selectedItems.values());
            for (int i = 0; i < datas.size(); i++) {
                sb.append(datas.get(i).id.get());
                if (i < datas.size() - 1) {
                    sb.append(",");
                }
            }
            return sb.toString();
        } else {
            return "";
        }
    }

    private String getSelectedNames() {
        if (selectedItems.size() > 0) {
            StringBuilder sb = new StringBuilder();
            List<TreeNode<SysDepartMentBean, SysUserBean>> datas = new ArrayList<>(selectedItems.values());
            for (int i = 0; i < datas.size(); i++) {
                sb.append(datas.get(i).name.get());
                if (i < datas.size() - 1) {
                    sb.append(",");
                }
            }
            return sb.toString();
        } else {
            return "";
        }
    }

    /**
     * The three strings pair up by index. A dept id missing from selDeptIds, as when it is blank,
     * is left empty.
     */
    private void restoreSelected(String selCodes, String selNames, String selDeptIds) {
        if (StringUtils.isNotBlank(selCodes) && StringUtils.isNotBlank(selNames)) {
            String[] codeArr = selCodes.split(",");
            String[] nameArr = selNames.split(",");
            String[] deptIdsArr = selDeptIds.split(",");
            for (int i = 0; i < codeArr.length; i++) {
                TreeNode<SysDepartMentBean, SysUserBean> item = new TreeNode<>();
                item.id.set(codeArr[i]); // userId
                item.name.set(nameArr[i]); // 用户名
                item.parentId.set(i < deptIdsArr.length ? deptIdsArr[i] : ""); // 部门id
                selectedItems.put(codeArr[i], item);
            }
        }
    }

    /**
     * Shows a level only when both row lists exist. With 3 department rows and 2 user rows the
     * list is D,D,D,U,U and the separator is set at position 3, the first user; with no
     * departments it is set to -1.
     */
    private void refreshList() {
        List<TreeNode<SysDepartMentBean, SysUserBean>> items = new ArrayList<>();
        if (subDeptItems != null && subUserItems != null) {
            if (subDeptItems.size() > 0) { // 显示分隔线
                decoration.setHighlightPosition(subDeptItems.size());
            } else { // 不显示分隔线
                decoration.setHighlightPosition(-1);
            }

            items.addAll(subDeptItems);
            items.addAll(subUserItems);
            adapter.setNewData(items);
            // The first display makes the root node; later ones append the opened row.
            if (naviView.getCount() == 0) {
                // 加上默认根结点
                rootItem = new TreeNode<>();
                String name = StringUtils.isNotBlank(parentPidName) ? parentPidName : getSelectType().getTitle();
                rootItem.name.set(name);
                rootItem.id.set(parentPid);
                rootItem.parentId.set("");
                naviView.addNode(rootItem);
            } else {
                naviView.addNode(expandedItem);
            }
            refreshChips();
        }
    }

    /**
     * Rebuilds one closable chip per pick. Closing removes the pick, unchecks its row when it is a
     * user on this level, and refreshes the menu so OK follows the selection.
     */
    private void refreshChips() {
        if (!showChips) {
            return;
        }
        chipGroup.removeAllViews();
        for (TreeNode<SysDepartMentBean, SysUserBean> item : selectedItems.values()) {
            String id = item.id.get();
            String name = item.name.get();
            Chip chip = new Chip(getContext());
            chip.setClosable(true);
            chip.setChipText(name);
            chip.setOnCloseClickListener(new OnChipCloseListener() {
                @Override
                public void onClose(View v) {
                    selectedItems.remove(id);
                    chipGroup.removeView(chip);
                    if (positionIndex.containsKey(id)) {
                        int pos = positionIndex.get(id);
                        TreeNode<SysDepartMentBean, SysUserBean> node = adapter.getItem(pos);
                        node.checked.set(false);
                    }
                    getActivity().invalidateOptionsMenu();
                }
            });
            chipGroup.addView(chip);
        }
    }

    /**
     * buildUserNodes numbers users after the department rows, so this waits for subDeptItems. If
     * users arrive first it returns, and onDeptsLoaded calls it again once departments are in.
     */
    private void attachUsers() {
        if (subDeptItems == null) {return;}
        if (users == null) {return;}
        subUserItems = buildUserNodes(users);
    }


    //------------------------------------- listener ------------------------------------------------

    @Override
    public void onDeptsLoaded(List<SysDepartMentBean> deptBeans) {
        subDeptItems = buildDeptItems(deptBeans);
        attachUsers();
        // Shows nothing yet when users are still pending.
        refreshList();
    }

    @Override
    public void onNaviClick(TreeNode<SysDepartMentBean, SysUserBean> bindData) {
        // 导航路径点击，加载子节点
        if (bindData == null) {
            return;
        }
        // Every per-level list is reset so refreshList waits for the new level's loads.
        expandedItem = null;
        positionIndex.clear();
        subDeptItems = null;
        subUserItems = null;
        users = null;
        adapter.setNewData(new ArrayList<>());

        // The root node carries no counts, so both loads always run for it.
        if (rootItem == bindData) {
            presenter.loadDepts(this.parentPid); // 显示选中的组织机构根item
            presenter.loadUsers(this.parentPid); // 显示选中的组织机构根item下的用户
        } else {
            // A zero count fills the matching list with an empty one at once, so refreshList waits
            // only for the load that actually runs.
            if (bindData.childDeptCount.get() > 0) {
                presenter.loadDepts(bindData.id.get());
            } else {
                subDeptItems = new ArrayList<>();
            }
            if (bindData.childUserCount.get() > 0) {
                presenter.loadUsers(bindData.id.get());
            } else {
                subUserItems = new ArrayList<>();
                users = new ArrayList<>();
            }
        }
    }

    public void onLoadState(int state) {

    }

    public void onEmptyState(int state) {

    }

    @Override
    public void onUsersLoaded(List<SysUserBean> userBeans) {
        // Stored even when departments are pending; attachUsers decides whether rows can be built
        // now.
        users = userBeans;
        attachUsers();
        refreshList();
    }

    /**
     * Stores the check on the adapter row at adapterPos. The selection changes, and chips and menu
     * refresh, only when the id's presence in selectedItems flips.
     */
    @Override
    public void onItemChecked(int adapterPos, int layoutPos, TreeNode<SysDepartMentBean, SysUserBean> bindData, boolean checked) {
        Log.i("test", "checked-->" + "adpos:" + adapterPos + " laypos:" + layoutPos + " " + checked);
        TreeNode<SysDepartMentBean, SysUserBean> item = adapter.getItem(adapterPos);
        item.checked.set(checked);
        if (checked) { // 记录选中数据
            if (!selectedItems.containsKey(item.id.get())) {
                selectedItems.put(item.id.get(), item);
                refreshChips();
                getActivity().invalidateOptionsMenu();
            }
        } else { // 删除未选中数据
            if (selectedItems.containsKey(item.id.get())) {
                selectedItems.remove(item.id.get());
                refreshChips();
                getActivity().invalidateOptionsMenu();
            }
        }
    }

    /**
     * Department rows are always checkable and never come out checked; both child counts are kept
     * so opening them can skip empty loads. Null input gives null, which keeps refreshList
     * waiting.
     */
    protected List<TreeNode<SysDepartMentBean, SysUserBean>> buildDeptItems(List<SysDepartMentBean> deptBeans) {
        if (deptBeans == null) {return null;}
        List<TreeNode<SysDepartMentBean, SysUserBean>> items = new ArrayList<>();
        for (SysDepartMentBean bean : deptBeans) {
            TreeNode<SysDepartMentBean, SysUserBean> item = new TreeNode<>();
            item.dept.set(bean);
            item.id.set(bean.getUuid());
            item.name.set(bean.getDeparmentName());
            item.parentId.set(bean.getPid());
            item.type.set(0);
            item.visible.set(true);
            item.checkable.set(true);
            item.childDeptCount.set(bean.getChildDeptCount());
            item.childUserCount.set(bean.getChildUserCount());
            items.add(item);
        }
        return items;
    }

    /**
     * Builds type-1 user rows, checked if their id is picked, and indexes them after the
     * departments: with 2 department rows, users U1 and U2 get positions 2 and 3. Needs
     * subDeptItems to be non-null.
     */
    protected List<TreeNode<SysDepartMentBean, SysUserBean>> buildUserNodes(List<SysUserBean> userBeans) {
        if (userBeans == null) {return null;}
        List<TreeNode<SysDepartMentBean, SysUserBean>> items = new ArrayList<>();
        int position = subDeptItems.size();
        for (SysUserBean bean : userBeans) {
            TreeNode<SysDepartMentBean, SysUserBean> item = new TreeNode<>();
            item.user.set(bean);
            item.id.set(bean.getUserUuid());
            item.name.set(bean.getUserCName());
            item.parentId.set(bean.getDepartmentId());
            item.type.set(1);
            item.visible.set(true);
            item.checkable.set(true);

            // A pick restored from the arguments shows checked once its user appears here.
            if (selectedItems.containsKey(bean.getUserUuid())) {
                item.checked.set(true);
            } else {
                item.checked.set(false);
            }
            items.add(item);
            positionIndex.put(bean.getUserUuid(), position);
            position++;
        }
        return items;
    }

    //-------------------------------------OptionsMenu---------------------------------------------


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            parentPid = args.getString("select_pid", "");
            parentPidName = args.getString("select_pidname", "组织机构");

            // "select_codes" holds user ids and "select_codes2" their department ids, the same
            // keys onOptionsItemSelected writes back.
            String selUserIDs = args.getString("select_codes", "");
            String selUserNames = args.getString("select_names", "");
            String selDeptIds = args.getString("select_codes2", "");
            localData = args.getBoolean("select_islocaldata", false);

            restoreSelected(selUserIDs, selUserNames, selDeptIds);
        }
    }

    @Override
    public void onCreateOptionsMenu (Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_ok, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Returns user ids, names and department ids as three comma-joined strings, then closes
        // the activity.
        if (item.getItemId() == R.id.item_common_ok) {
            Intent intent = new Intent();
            intent.putExtra("select_codes", getSelectedCodes());
            intent.putExtra("select_names", getSelectedNames());
            intent.putExtra("select_codes2", getSelectedDeptIds());
            getActivity().setResult(Activity.RESULT_OK, intent);
            getActivity().finish();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onPrepareOptionsMenu (Menu menu) {
        // Re-evaluated after each invalidateOptionsMenu call.
        if (selectedItems.size() == 0) {
            menu.findItem(R.id.item_common_ok).setEnabled(false);
        } else {
            menu.findItem(R.id.item_common_ok).setEnabled(true);
        }
        super.onPrepareOptionsMenu(menu);
    }

    //--------------------------------------onItemChildClick--------------------------------------
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        Log.i("test", "onItemChildClick " + position);
        TreeNode<SysDepartMentBean, SysUserBean> item = (TreeNode<SysDepartMentBean, SysUserBean>) adapter.getItem(position);
        if (item == null) {return;}
        // Only department rows report here: the adapter gives user rows no way down.
        expandedItem = item;
        // All per-level state is reset before new loads start, so rows and positions of the old
        // level are not mixed in.
        positionIndex.clear();
        adapter.setNewData(new ArrayList<>());
        subDeptItems = null;
        subUserItems = null;
        users = null;
        // As in onNaviClick, a zero count fills that list at once instead of loading.
        if (item.childDeptCount.get() > 0) {
            // 加载子部门列表
            presenter.loadDepts(item.id.get());
        } else {
            subDeptItems = new ArrayList<>();
        }
        if (item.childUserCount.get() > 0) {
            // 加载子用户列表
            presenter.loadUsers(item.id.get());
        } else {
            subUserItems = new ArrayList<>();
            users = new ArrayList<>();
        }
        refreshList(); // with neither load started, the empty level shows now
    }

}
