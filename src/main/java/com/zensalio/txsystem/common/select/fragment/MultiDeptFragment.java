/*
 * Lets the user pick several departments from a tree, one level at a time, and returns the picks
 * to the calling activity. onCreate reads the starting department and any earlier picks from the
 * arguments into selectedItems, a map from department id to node. onViewInflated asks
 * DeptPresenter for that level, and onDeptsLoaded fills the list, extends the navigation path and
 * redraws the chips. Opening a row or clicking the navigation path loads another level through the
 * same callback. Checking rows and closing chips both edit selectedItems, and the OK menu item,
 * enabled only while a pick exists, returns ids and names as comma-joined strings.
 */
package com.zensalio.txsystem.common.select.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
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
import com.zensalio.txsystem.common.select.adapter.MultiDeptAdapter;
import com.zensalio.txsystem.common.select.treeview.BaseTreeFragment;
import com.zensalio.txsystem.common.select.treeview.LineDecration;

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
 * 选择多个组织机构
 */
public class MultiDeptFragment extends BaseTreeFragment<SysDepartMentBean, Object> implements DeptTreeListener, Relay<SysDepartMentBean, Object> {

    /**
     * Id of the level shown first. It also becomes the id of the navigation root, so clicking the
     * root reloads this level.
     */
    private String parentPid = "";
    private String parentPidName = "";
    /**
     * Created on the first load only and placed at the start of the navigation path.
     */
    private TreeNode<SysDepartMentBean, Object> rootItem = null;
    /**
     * Set when a row is opened, so the next onDeptsLoaded can append it to the navigation path.
     */
    private TreeNode<SysDepartMentBean, Object> expandedItem = null;
    private DeptPresenter presenter;
    /**
     * Current picks keyed by department id, so a department is held once however often it is
     * checked. Values are adapter rows or, for picks restored from the arguments, bare nodes
     * holding only an id and a name.
     */
    private Map<String, TreeNode<SysDepartMentBean, Object>> selectedItems = new HashMap<>();
    private boolean parentCanSelect = false; // 父组织机构是否可选
    private boolean localData = false; // 是否使用本地缓存数据

    /**
     * Maps each department id of the current level to its row position. buildItems fills it and it
     * is cleared before each new level loads, so a chip can find and uncheck its row, and ids from
     * other levels simply miss.
     */
    private Map<String, Integer> positionIndex = new HashMap<>();

    @Override
    protected BaseQuickAdapter createAdapter() {
        // The adapter gets parentCanSelect as it stands when this runs; a later change to the
        // field does not reach it.
        return new MultiDeptAdapter(this, parentCanSelect);
    }

    @Override
    protected void onViewInflated() {
        presenter = new DeptPresenter(this, localData);
        // The result arrives in onDeptsLoaded.
        presenter.loadDepts(this.parentPid); // 显示选中的组织机构根item
    }

    @Override
    protected void setupList() {
        recyclerView.addItemDecoration(new LineDecration(getContext()));
    }

    protected SelectType getSelectType(){
        return SelectType.MultiDept;
    }

    /**
     * Joins the picked ids with commas in map order: ids a and b give "a,b", and an empty
     * selection gives "".
     */
    private String getSelectedCodes() {
        if (selectedItems.size() > 0) {
            StringBuilder sb = new StringBuilder();
            List<TreeNode<SysDepartMentBean, Object>> datas = new ArrayList<>(selectedItems.values());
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

    /**
     * Same join over names; onOptionsItemSelected sends it beside getSelectedCodes, and
     * restoreSelected reads such a pair back by index.
     */
    private String getSelectedNames() {
        if (selectedItems.size() > 0) {
            StringBuilder sb = new StringBuilder();
            List<TreeNode<SysDepartMentBean, Object>> datas = new ArrayList<>(selectedItems.values());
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
     * Rebuilds picks from two comma-joined strings paired by index: "a,b" with "A,B" gives nodes
     * a→A and b→B. Nothing is restored unless both strings are non-blank.
     */
    private void restoreSelected(String selCodes, String selNames) {
        if (StringUtils.isNotBlank(selCodes) && StringUtils.isNotBlank(selNames)) {
            String[] codeArr = selCodes.split(",");
            String[] nameArr = selNames.split(",");
            for (int i = 0; i < codeArr.length; i++) {
                TreeNode<SysDepartMentBean, Object> item = new TreeNode<>();
                item.id.set(codeArr[i]);
                item.name.set(nameArr[i]);
                selectedItems.put(codeArr[i], item);
            }
        }
    }

    /**
     * Rebuilds every chip from selectedItems. Closing a chip drops that pick, unchecks its row
     * when the row belongs to the current level, unlocks rows through updateCheckedState, and
     * refreshes the menu so OK turns off once nothing is left.
     */
    private void refreshChips() {
        // Cleared first so chips do not pile up across calls.
        chipGroup.removeAllViews();
        for (TreeNode<SysDepartMentBean, Object> item : selectedItems.values()) {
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
                        TreeNode<SysDepartMentBean, Object> node = adapter.getItem(pos);
                        node.checked.set(false);
                        updateCheckedState();
                    }
                    getActivity().invalidateOptionsMenu();
                }
            });
            chipGroup.addView(chip);
        }
    }


    /**
     * When parents cannot be selected, a selected row is locked (its chip removes it) and a row
     * whose chip was closed is free again.
     */
    private void updateCheckedState() {
        for (TreeNode<SysDepartMentBean, Object> item : adapter.getData()) {
            if (!parentCanSelect) {
                item.checkable.set(!selectedItems.containsKey(item.id.get()));
            }
        }
    }

    //------------------------------------- listener ------------------------------------------------
    @Override
    public void onDeptsLoaded(List<SysDepartMentBean> deptBeans) {
        // buildItems also refills positionIndex for the new rows.
        adapter.setNewData(buildItems(deptBeans));
        // An empty path means this is the first load, so a root node for the starting level is
        // made; later loads append the row that was opened.
        if (naviView.getCount() == 0) {
            // 加上默认根结点
            rootItem = new TreeNode<>();
            // Falls back to the select type's title when no name was passed.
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

    @Override
    public void onUsersLoaded(List<SysUserBean> userBeans) {

    }

    @Override
    public void onNaviClick(TreeNode<SysDepartMentBean, Object> bindData) {
        // 导航路径点击，加载子节点
        expandedItem = null;
        // Old positions are dropped before the level changes, so a chip cannot uncheck a row of
        // the next list.
        positionIndex.clear();
        presenter.loadDepts(bindData.id.get());
    }

    public void onLoadState(int state) {

    }

    public void onEmptyState(int state) {

    }

    /**
     * Reads the row from the adapter by position and stores the new check state on it. Only a real
     * change to the selection redraws chips, relocks rows and refreshes the menu; checking an id
     * that is already picked, such as one restored from the arguments, keeps the stored node.
     */
    @Override
    public void onItemChecked(int adapterPos, int layoutPos, TreeNode<SysDepartMentBean, Object> bindData, boolean checked) {
        TreeNode<SysDepartMentBean, Object> item = adapter.getItem(adapterPos);
        item.checked.set(checked);
        if (checked) { // 记录选中数据
            if (!selectedItems.containsKey(item.id.get())) {
                selectedItems.put(item.id.get(), item);
                refreshChips();
                updateCheckedState();
                getActivity().invalidateOptionsMenu();
            }
        } else { // 删除未选中数据
            if (selectedItems.containsKey(item.id.get())) {
                selectedItems.remove(item.id.get());
                refreshChips();
                updateCheckedState();
                getActivity().invalidateOptionsMenu();
            }
        }
    }

    /**
     * Turns beans into type-0 department rows and records each id's position: beans A, B, C give
     * A→0, B→1, C→2. A picked row is shown checked, and when parents cannot be picked it is made
     * uncheckable, matching updateCheckedState. Null input gives null.
     */
    protected List<TreeNode<SysDepartMentBean, Object>> buildItems(List<SysDepartMentBean> mainData) {
        if (mainData == null) {return null;}
        List<TreeNode<SysDepartMentBean, Object>> items = new ArrayList<>();
        int position = 0;
        for (SysDepartMentBean bean : mainData) {
            TreeNode<SysDepartMentBean, Object> item = new TreeNode<>();
            item.dept.set(bean);
            item.id.set(bean.getUuid());
            item.name.set(bean.getDeparmentName());
            item.parentId.set(bean.getPid());
            item.type.set(0);
            positionIndex.put(bean.getUuid(), position);

            if (selectedItems.containsKey(bean.getUuid())) {
                item.checked.set(true);
                item.visible.set(true);
                item.checkable.set(parentCanSelect);
            } else {
                item.checked.set(false);
                item.visible.set(true);
                item.checkable.set(true);
            }

            item.childDeptCount.set(bean.getChildDeptCount());
            // Department rows here carry no user count.
            item.childUserCount.set(0);
            items.add(item);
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
            // Defaults apply only to missing keys; with no arguments at all parentPidName stays
            // empty and the root takes the select type's title.
            parentPid = args.getString("select_pid", "");
            parentPidName = args.getString("select_pidname", "组织机构");
            parentCanSelect = args.getBoolean("select_parentcanselect", false);
            localData = args.getBoolean("select_islocaldata", false);

            // Earlier picks arrive under the same keys onOptionsItemSelected writes, so a result
            // can be passed straight back in.
            String selCodes = args.getString("select_codes", "");
            String selNames = args.getString("select_names", "");
            restoreSelected(selCodes, selNames);
        }
    }

    @Override
    public void onCreateOptionsMenu (Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_ok, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Sends the picks back under "select_codes" and "select_names" and closes the activity.
        if (item.getItemId() == R.id.item_common_ok) {
            Intent intent = new Intent();
            intent.putExtra("select_codes", getSelectedCodes());
            intent.putExtra("select_names", getSelectedNames());
            getActivity().setResult(Activity.RESULT_OK, intent);
            getActivity().finish();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onPrepareOptionsMenu (Menu menu) {
        // Runs after each invalidateOptionsMenu call, so OK follows whether anything is picked.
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
        TreeNode<SysDepartMentBean, Object> item = (TreeNode<SysDepartMentBean, Object>) adapter.getItem(position);
        if (item == null) {return;}
        // Only rows with sub-departments open; the list is emptied and the row remembered so
        // onDeptsLoaded can add it to the path.
        if (item.childDeptCount.get() > 0) {
            adapter.setNewData(new ArrayList<>());
            expandedItem = item;
            positionIndex.clear();
            // 加载子部门列表
            presenter.loadDepts(item.id.get());
        }
    }

}
