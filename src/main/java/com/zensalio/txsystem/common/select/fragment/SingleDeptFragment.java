/*
 * Lets the user pick one department while browsing the department tree one level at a time.
 * onCreate reads the root id, its display name and the flags. onViewInflated loads the root, and
 * each result arrives in onDeptsLoaded, which builds rows and pushes a navigation node. Single
 * choice is kept through row state: ticking a row makes updateItemStates disable it and hide and
 * disable every other row, and removing the pick shows and enables them all again. Moving through
 * the navigation bar discards the pick; OK returns the picked code and name.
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
import com.zensalio.txsystem.common.select.adapter.SingleDeptAdapter;
import com.zensalio.txsystem.common.select.treeview.BaseTreeFragment;
import com.zensalio.txsystem.common.select.treeview.LineDecration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import listener.OnChipCloseListener;

import app.transfer2.Relay;

import app.selector.SelectType;
import app.selector.TreeNode;

import callback.DeptTreeListener;

import presenter.DeptPresenter;

/**
 * 单选部门使用的Fragment
 */
public class SingleDeptFragment extends BaseTreeFragment<SysDepartMentBean, Object> implements DeptTreeListener, Relay<SysDepartMentBean, Object> {
    private DeptPresenter presenter;    //部门加载器
    private String pid = "";
    /**
     * Title of the first navigation node. When it is blank, the title of the select type is used
     * instead.
     */
    private String pidName="";
    private TreeNode<SysDepartMentBean, Object> titleItem = null;   //标题根
    private TreeNode<SysDepartMentBean, Object> parentItem = null;   //上一级根
    /**
     * Keyed by code. It is emptied whenever the user moves through the navigation bar.
     */
    private Map<String, TreeNode<SysDepartMentBean, Object>> selectedMap = new HashMap<>();  //保存当前选中的内容
    private boolean parentCanSelect = false;  //父可选还是子可选
    private boolean localData = false;  //true表示数据从本地加载
    private boolean showChips = true;  //单选chip是否启用
    /**
     * Valid only for the level on screen: cleared before each load and refilled by buildItems with
     * 0-based indexes.
     */
    private Map<String, Integer> positionMap = new HashMap<>(); //记录每个部门在适配器中存放的位置，方便选择删除时找到相关的

    /**
     * Comma-joins the picked codes in map order; a single pick gives just its code. joinNames
     * walks the same map, so names line up with codes.
     */
    private String joinCodes() {
        if (selectedMap.size() > 0) {
            StringBuilder values = new StringBuilder();
            List<TreeNode<SysDepartMentBean, Object>> codes = new ArrayList(selectedMap.values());
            for (int i = 0; i < codes.size(); i++) {
                values.append(codes.get(i).code.get());
                if (i < codes.size() - 1) {
                    values.append(",");
                }
            }
            return values.toString();
        } else {
            return "";
        }
    }

    private String joinNames() {
        if (selectedMap.size() > 0) {
            StringBuilder values = new StringBuilder();
            List<TreeNode<SysDepartMentBean, Object>> names = new ArrayList<>(selectedMap.values());
            for (int i = 0; i < names.size(); i++) {
                values.append(names.get(i).name.get());
                if (i < names.size() - 1) {
                    values.append(",");
                }
            }
            return values.toString();
        } else {
            return "";
        }
    }

    /**
     * 刷新chip显示列表
     */
    private void refreshChips() {
        if (!showChips) {
            return;
        }
        chipGroup.removeAllViews();
        final Iterator<TreeNode<SysDepartMentBean, Object>> it = selectedMap.values().iterator();
        while (it.hasNext()) {
            TreeNode<SysDepartMentBean, Object> item = it.next();
            final String code = item.code.get();
            String name = item.name.get();
            final Chip chip = new Chip(getContext());
            chip.setClosable(true);
            chip.setChipText(name);
            chip.setOnCloseClickListener(new OnChipCloseListener() {
                @Override
                public void onClose(View v) {
                    selectedMap.remove(code);
                    chipGroup.removeView(chip);
                    // The row is unticked only when the picked code is on the current level.
                    if (positionMap.containsKey(code)) {
                        int pos = positionMap.get(code);
                        TreeNode<SysDepartMentBean, Object> node = adapter.getItem(pos);
                        node.checked.set(false);
                    }
                    // -1 matches no row, so every row on the level becomes visible and enabled
                    // again.
                    updateItemStates(-1,false);
                    getActivity().invalidateOptionsMenu();
                }
            });
            chipGroup.addView(chip);
        }
    }

    /**
     * 刷新是否选中，可选择，可见
     * @param pos 点击项目的位置
     * @param checked 是否选中
     */
    private void updateItemStates(int pos,boolean checked) {
        // Example with three rows and row 1 ticked: row 1 becomes disabled, and rows 0 and 2
        // become hidden and disabled. Unticking row 1 makes all three visible and enabled. The
        // clicked row's visibility is never changed.
        for (int i = 0; i < adapter.getData().size(); i++) {
            TreeNode item = adapter.getItem(i);
            if (pos == i) {
                item.enabled.set(!checked);
            } else {
                //其他项目同时更新可见状态
                item.enabled.set(!checked);
                item.visible.set(!checked);
            }
            Log.i("test", "-->" + i + " " + item.visible.get() + " " + item.enabled.get());
        }
    }

    @Override
    protected BaseQuickAdapter createAdapter() {
        return new SingleDeptAdapter(this, parentCanSelect);
    }

    @Override
    protected void onViewInflated() {
        // 初始化presenter加载部门
        presenter = new DeptPresenter(this, localData);
        // Loads the level under pid; the rows arrive later in onDeptsLoaded.
        presenter.loadDepts(pid);
    }

    @Override
    protected void setupList() {
        //设置分隔线
        recyclerView.addItemDecoration(new LineDecration(getContext()));
    }

    /**
     * 将dept转换成treenode
     *
     * @param depts 查询到的部门
     * @return 构建出来的树节点
     */
    protected List<TreeNode<SysDepartMentBean, Object>> buildItems(List<SysDepartMentBean> depts) {
        if (depts == null) {
            return null;
        }
        int i=0;
        List<TreeNode<SysDepartMentBean, Object>> items = new ArrayList();
        for (SysDepartMentBean dept : depts) {
            TreeNode<SysDepartMentBean, Object> item = new TreeNode<>();
            item.data.set(dept);
            item.code.set(dept.getUuid());
            item.name.set(dept.getDeparmentName());
            item.parentCode.set(dept.getPid());
            item.level.set(0);

            // Index in the returned list, which is the adapter index once setNewData has run.
            positionMap.put(dept.getUuid(),i);
            // Every row starts visible, even while a pick exists.
            item.visible.set(true);
            // with a pick made, only the picked row may stay enabled
            item.enabled.set(selectedMap.isEmpty() || selectedMap.containsKey(dept.getUuid()));
            item.childCount.set(dept.getChildDeptCount());
            item.page.set(0);
            items.add(item);
            i++;
        }

        return items;
    }

    protected SelectType getSelectType() {
        return SelectType.SingleDept;
    }

    @Override
    public void onDeptsLoaded(List<SysDepartMentBean> depts) {
        adapter.setNewData(buildItems(depts));
        // An empty navigation bar means this is the first load, so a title node for pid is added.
        // Later loads append parentItem, the row the user opened.
        if (naviView.getCount() == 0) {
            titleItem = new TreeNode<>();
            String name= StringUtils.isNotBlank(pidName)?pidName:getSelectType().getTitle();
            titleItem.name.set(name);
            titleItem.code.set(pid);
            titleItem.parentCode.set("");
            naviView.addNode(titleItem);
            // Chips are drawn here only on the first load; later loads leave the chip row
            // unchanged.
            refreshChips();
        } else {
            naviView.addNode(parentItem);
        }
    }


    @Override
    public void onNaviClick(TreeNode<SysDepartMentBean, Object> clickItem) {
        parentItem = null; //加载数据时会填充它
        //切换到新目录时，之前的列表position作废
        positionMap.clear();
        presenter.loadDepts(clickItem.code.get());
        selectedMap.clear();
        refreshChips();
        getActivity().invalidateOptionsMenu();
    }

    @Override
    public void onItemChecked(int adpos, int laypos, TreeNode<SysDepartMentBean, Object> item, boolean checked) {
        Log.i("test", "checked-->adpos:" + adpos + " laypos:" + laypos + " " + checked);
        // The row is read back from the adapter by adpos, so the item argument is replaced.
        item = adapter.getItem(adpos);
        item.checked.set(checked);
        if (checked) {
            // Each branch acts only when the map actually changes, so a repeated tick or untick
            // does nothing.
            if (!selectedMap.containsKey(item.code.get())) {
                selectedMap.put(item.code.get(), item);
                refreshChips();
                // The clicked index is passed so that only this row stays visible while the others
                // hide.
                updateItemStates(adpos,checked);
                getActivity().invalidateOptionsMenu();
            }
        } else {
            if (selectedMap.containsKey(item.code.get())) {
                selectedMap.remove(item.code.get());
                refreshChips();
                updateItemStates(adpos,checked);
                getActivity().invalidateOptionsMenu();
            }
        }

    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int pos) {
        TreeNode<SysDepartMentBean, Object> item = (TreeNode<SysDepartMentBean, Object>) adapter.getItem(pos);
        // Drilling down keeps the pick, so buildItems disables every child row whose code is not
        // the picked one.
        if (item != null && item.childCount.get() > 0) {
            adapter.setNewData(new ArrayList());
            parentItem = item;
            positionMap.clear();
            presenter.loadDepts(item.code.get());
        }
    }

    public void onCountChanged(int deptCount) {
        //这里不需要处理
    }

    public void onPositionChanged(int pos) {

    }

    @Override
    public void onUsersLoaded(List<SysUserBean> users) {
        //这里不需要处理
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            pid = arguments.getString("select_pid", "");
            // Without this key, the name falls back to the given label. With no arguments at all
            // it stays blank, and the select type title is used.
            pidName=arguments.getString("select_pidname","组织机构");
            parentCanSelect = arguments.getBoolean("select_parentcanselect", false);
            localData = arguments.getBoolean("select_islocaldata", false);
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_ok, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Sends back select_codes and select_names, comma-joined in matching order, then closes
        // the host activity.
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
        //如果没有选中部门，则禁用OK菜单
        if (selectedMap.size() == 0) {
            menu.findItem(R.id.item_common_ok).setEnabled(false);
        } else {
            menu.findItem(R.id.item_common_ok).setEnabled(true);
        }
        super.onPrepareOptionsMenu(menu);
    }
}
