/*
 * Shows one level of a parameter dictionary at a time and lets the user tick several entries,
 * across levels, to return to the calling activity. onCreate reads the parent id, the flags and
 * any earlier codes and names into selectedMap. onViewInflated starts the first load, and every
 * load comes back through onDataLoaded, which turns beans into rows with buildItems and records
 * each code's row index in positionMap. Row ticks and chip close buttons both change selectedMap,
 * rebuild the chips and invalidate the menu so onPrepareOptionsMenu can enable OK only while
 * something is picked.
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
import com.zensalio.txsystem.bean.ParamBean;
import com.zensalio.txsystem.common.chip.Chip;
import com.zensalio.txsystem.common.recycler.BaseQuickAdapter;
import com.zensalio.txsystem.common.select.adapter.MultiParamAdapter;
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

import callback.MultiSelectListener;

import presenter.ParamPresenter;

/**
 * 多选数据字典使用的Fragment
 */
public class MultiParamFragment extends BaseTreeFragment<ParamBean, Object> implements MultiSelectListener, Relay<ParamBean, Object> {
    private ParamPresenter presenter;   //数据字典数据加载器
    private String pid = "";    //父数据字典
    private TreeNode<ParamBean, Object> titleItem = null;   //标题根
    private TreeNode<ParamBean, Object> parentItem = null;   //上一级根
    /**
     * Keyed by code, so each code is held at most once. Values are adapter rows for picks made
     * here, or bare nodes from restoreSelection. The map is kept when the user moves between
     * levels.
     */
    private Map<String, TreeNode<ParamBean, Object>> selectedMap = new HashMap<>();  //保存当前选中的内容
    /**
     * When false, a picked row is set disabled by both buildItems and refreshEnabledState; when
     * true, neither method disables picked rows.
     */
    private boolean parentCanSelect = false;  //父可选还是子可选
    private boolean localData = false;  //true表示数据从本地加载数据字典
    /**
     * Valid only for the level on screen: it is cleared before each new level loads and refilled
     * by buildItems with 0-based indexes.
     */
    private Map<String, Integer> positionMap = new HashMap<>(); //记录每个数据字典在适配器中存放的位置，方便选择删除时找到相关的

    /**
     * Joins the picked codes with commas in the map's iteration order, e.g. picks a and b give
     * "a,b". joinNames walks the same unchanged map, so the n-th name belongs to the n-th code.
     */
    private String joinCodes() {
        if (selectedMap.size() > 0) {
            StringBuilder values = new StringBuilder();
            List<TreeNode<ParamBean, Object>> codes = new ArrayList(selectedMap.values());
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
            List<TreeNode<ParamBean, Object>> names = new ArrayList<>(selectedMap.values());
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
     * 还原选中的内容列表
     *
     * @param codes 保存ID的值
     * @param names 保存ID对应的名称，与IDs一一对应的
     */
    private void restoreSelection(String codes, String names) {
        // Both strings must be non-blank. Codes drive the loop, so names needs at least as many
        // comma parts. Example: "a,b" with "A,B" stores a→A and b→B.
        if (StringUtils.isNotBlank(codes) && StringUtils.isNotBlank(names)) {
            String[] codeArray = codes.split(",");
            String[] nameArray = names.split(",");
            for (int i = 0; i < codeArray.length; i++) {
                // A restored node carries only code and name and is not a row of the adapter.
                TreeNode<ParamBean, Object> node = new TreeNode<>();
                node.code.set(codeArray[i]);
                node.name.set(nameArray[i]);
                selectedMap.put(codeArray[i], node);
            }
        }
    }

    /**
     * 刷新chip显示列表
     */
    private void refreshChips() {
        // Chips are rebuilt from scratch, one per selectedMap entry, so callers only change the
        // map and then call this.
        chipGroup.removeAllViews();
        final Iterator<TreeNode<ParamBean, Object>> it = selectedMap.values().iterator();
        while (it.hasNext()) {
            TreeNode<ParamBean, Object> item = it.next();
            final String code = item.code.get();
            String name = item.name.get();
            final Chip chip = new Chip(getContext());
            chip.setClosable(true);
            chip.setChipText(name);
            chip.setOnCloseClickListener(new OnChipCloseListener() {
                @Override
                public void onClose(View v) {
                    // Closing a chip drops the pick. If the code is on the current level,
                    // positionMap finds its row so the row can be unticked. The menu is then
                    // invalidated so OK is rechecked.
                    selectedMap.remove(code);
                    chipGroup.removeView(chip);
                    if (positionMap.containsKey(code)) {
                        int pos = positionMap.get(code);
                        TreeNode<ParamBean, Object> node = adapter.getItem(pos);
                        node.checked.set(false);
                        refreshEnabledState();
                    }
                    getActivity().invalidateOptionsMenu();
                }
            });
            chipGroup.addView(chip);
        }
    }

    /**
     * 刷新是否选中，可选择，可见
     */
    private void refreshEnabledState() {
        // Only enabled changes, and only when parentCanSelect is false: a picked row is disabled
        // and every other row is enabled.
        for (int pos = 0; pos < adapter.getData().size(); pos++) {
            TreeNode item = adapter.getItem(pos);
            if (!parentCanSelect) {
                item.enabled.set(!selectedMap.containsKey(item.code.get()));
            }
            Log.i("test", "-->" + pos + " " + item.visible.get() + " " + item.enabled.get());
        }
    }

    @Override
    protected BaseQuickAdapter createAdapter() {
        adapter = new MultiParamAdapter(this, parentCanSelect);
        return adapter;
    }

    @Override
    protected void onViewInflated() {
        // 初始化presenter加载参数字典
        presenter = new ParamPresenter(this, localData);
        // Loads the top level under pid; the rows arrive later in onDataLoaded.
        presenter.loadParams(pid);
    }

    @Override
    protected void setupList() {
        //设置分隔线
        recyclerView.addItemDecoration(new LineDecration(getContext()));
    }

    /**
     * 将数据字典转换成treenode
     *
     * @param data 查询到的数据字典
     * @return 构建出来的树节点
     */
    protected List<TreeNode<ParamBean, Object>> buildItems(List<ParamBean> data) {
        // Null data is passed on to setNewData as null.
        if (data == null) {
            return null;
        }
        List<TreeNode<ParamBean, Object>> items = new ArrayList<>();
        int pos = 0;
        for (ParamBean bean : data) {
            TreeNode<ParamBean, Object> item = new TreeNode<>();
            item.data.set(bean);
            item.code.set(bean.getValue());
            item.name.set(bean.getText());
            item.parentCode.set(bean.getPid());
            item.level.set(0);

            // Index in the returned list, which is the adapter index once setNewData has run.
            positionMap.put(bean.getValue(), pos);
            // Rows picked earlier start ticked. With parentCanSelect false they also start
            // disabled, which matches refreshEnabledState.
            if (selectedMap.containsKey(bean.getValue())) {
                item.checked.set(true);
                item.visible.set(true);
                item.enabled.set(parentCanSelect);
            } else {
                item.checked.set(false);
                item.visible.set(true);
                item.enabled.set(true);
            }
            item.childCount.set(bean.getCount());
            item.page.set(0);
            items.add(item);
            pos++;
        }

        return items;
    }

    protected SelectType getSelectType() {
        return SelectType.MultiParam;
    }

    @Override
    public void onDataLoaded(List<ParamBean> data) {
        adapter.setNewData(buildItems(data));
        // An empty navigation bar means this is the first load, so a title node for pid is added.
        // Later loads append parentItem, the row the user opened.
        if (naviView.getCount() == 0) {
            titleItem = new TreeNode<>();
            titleItem.name.set(getSelectType().getTitle());
            titleItem.code.set(pid);
            titleItem.parentCode.set("");
            naviView.addNode(titleItem);
        } else {
            naviView.addNode(parentItem);
        }
        // Rebuilding the chips after every load makes restored picks show on first display.
        refreshChips();
    }

    @Override
    public void onNaviClick(TreeNode<ParamBean, Object> clickItem) {
        parentItem = null;
        // The old level's indexes no longer match the rows that are about to load.
        positionMap.clear();
        presenter.loadParams(clickItem.code.get());
    }

    @Override
    public void onItemChecked(int adpos, int laypos, TreeNode<ParamBean, Object> item, boolean checked) {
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
                refreshEnabledState();
                getActivity().invalidateOptionsMenu();
            }
        } else {
            if (selectedMap.containsKey(item.code.get())) {
                selectedMap.remove(item.code.get());
                refreshChips();
                refreshEnabledState();
                getActivity().invalidateOptionsMenu();
            }
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int pos) {
        TreeNode<ParamBean, Object> item = (TreeNode<ParamBean, Object>) adapter.getItem(pos);
        // Only rows with children open. The list is emptied at once, and parentItem is stored so
        // onDataLoaded can push it onto the navigation bar.
        if (item != null && item.childCount.get() > 0) {
            adapter.setNewData(new ArrayList());
            parentItem = item;
            positionMap.clear();
            presenter.loadParams(item.code.get());
        }
    }

    public void onPositionChanged(int pos) {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Earlier picks arrive as two parallel comma lists. They land in selectedMap here, so rows
        // that are built later can start ticked.
        Bundle arguments = getArguments();
        if (arguments != null) {
            pid = arguments.getString("select_pid", "");
            parentCanSelect = arguments.getBoolean("select_parentcanselect", false);
            localData = arguments.getBoolean("select_islocaldata", false);
            String codes = arguments.getString("select_codes", "");
            String names = arguments.getString("select_names", "");
            restoreSelection(codes, names);
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_ok, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Sends the picks back as select_codes and select_names, comma-joined in matching order,
        // and closes the host activity.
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
        //如果没有选中内容，则禁用OK菜单
        if (selectedMap.size() == 0) {
            menu.findItem(R.id.item_common_ok).setEnabled(false);
        } else {
            menu.findItem(R.id.item_common_ok).setEnabled(true);
        }
        super.onPrepareOptionsMenu(menu);
    }
}
