/*
 * Lets the user tick several people from one flat list handed in by the caller, with no loading
 * and no navigation. onCreate restores earlier picks into selectedMap and builds rows from the
 * serialized user list. setupList later gives those rows to the adapter and draws the chips. Ticks
 * and chip closes keep selectedMap, the row check marks and the OK menu state in step. OK returns
 * three parallel comma lists: user ids, names and department ids.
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
import com.zensalio.txsystem.bean.SysUserBean;
import com.zensalio.txsystem.common.chip.Chip;
import com.zensalio.txsystem.common.recycler.BaseQuickAdapter;
import com.zensalio.txsystem.common.select.adapter.MultiUserAdapter;
import com.zensalio.txsystem.common.select.treeview.BaseTreeFragment;
import com.zensalio.txsystem.common.select.treeview.LineDecration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import listener.OnChipCloseListener;

import app.transfer2.Relay;

import app.selector.TreeNode;

/**
 * 多选人员使用的Fragment
 */
public class MultiUserFragment extends BaseTreeFragment<SysUserBean, Object> implements Relay<SysUserBean, Object> {
    /**
     * Built in onCreate and handed to the adapter in setupList; null when no arguments or no user
     * list were given.
     */
    private List<TreeNode<SysUserBean, Object>> items;  //初始数据源
    private boolean showChips=true;  //chip是否可见
    private Map<String, TreeNode<SysUserBean, Object>> selectedMap = new HashMap<>();  //保存当前选中的内容
    /**
     * Filled once by buildItems. The list never changes level here, so these indexes stay valid.
     */
    private Map<String, Integer> positionMap = new HashMap<>(); //记录每个人员在适配器中存放的位置，方便选择删除时找到相关的

    /**
     * Joins each pick's parentCode. This is the department id for rows built by buildItems, or the
     * codes2 part for restored picks. Its order matches joinCodes because both walk the same
     * unchanged map.
     */
    private String joinExtraCodes(){
        if (selectedMap.size() > 0) {
            StringBuilder values = new StringBuilder();
            List<TreeNode<SysUserBean, Object>> codes = new ArrayList(selectedMap.values());
            for (int i = 0; i < codes.size(); i++) {
                values.append(codes.get(i).parentCode.get());
                if (i < codes.size() - 1) {
                    values.append(",");
                }
            }
            return values.toString();
        } else {
            return "";
        }
    }
    private String joinCodes() {
        if (selectedMap.size() > 0) {
            StringBuilder values = new StringBuilder();
            List<TreeNode<SysUserBean, Object>> codes = new ArrayList(selectedMap.values());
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
            List<TreeNode<SysUserBean, Object>> names = new ArrayList<>(selectedMap.values());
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
     * @param codes2 保存ID对应的第二组值，与IDs一一对应的
     */
    private void restoreSelection(String codes, String names,String codes2) {
        // codes and names must both be non-blank, and names needs at least as many parts as codes.
        // codes2 may be shorter: a missing part gives an empty parentCode. Example: codes "u1,u2",
        // names "A,B" and codes2 "d1" give u1 with d1 and u2 with none.
        if (StringUtils.isNotBlank(codes) && StringUtils.isNotBlank(names)) {
            String[] codeArray = codes.split(",");
            String[] nameArray = names.split(",");
            String[] codes2Array=codes2.split(",");
            for (int i = 0; i < codeArray.length; i++) {
                TreeNode<SysUserBean, Object> node = new TreeNode<>();
                node.code.set(codeArray[i]);
                node.name.set(nameArray[i]);
                node.parentCode.set(i < codes2Array.length ? codes2Array[i] : "");
                selectedMap.put(codeArray[i], node);
            }
        }
    }

    /**
     * 刷新chip显示列表
     */
    private void refreshChips() {
        // With chips turned off, the chip row is left as it is.
        if(!showChips){
            return;
        }
        chipGroup.removeAllViews();
        final Iterator<TreeNode<SysUserBean, Object>> it = selectedMap.values().iterator();
        while (it.hasNext()) {
            TreeNode<SysUserBean, Object> item = it.next();
            final String code = item.code.get();
            String name = item.name.get();
            final Chip chip = new Chip(getContext());
            chip.setClosable(true);
            chip.setChipText(name);
            chip.setOnCloseClickListener(new OnChipCloseListener() {
                @Override
                public void onClose(View v) {
                    // Closing a chip drops the pick and unticks its row through positionMap. Only
                    // the check mark changes; no enabled or visible state is set here.
                    selectedMap.remove(code);
                    chipGroup.removeView(chip);
                    if (positionMap.containsKey(code)) {
                        int pos = positionMap.get(code);
                        TreeNode<SysUserBean, Object> node = adapter.getItem(pos);
                        node.checked.set(false);
                    }
                    getActivity().invalidateOptionsMenu();
                }
            });
            chipGroup.addView(chip);
        }
    }

    @Override
    protected BaseQuickAdapter createAdapter() {
        return new MultiUserAdapter(this);
    }

    @Override
    protected void onViewInflated() {

    }

    @Override
    protected void setupList() {
        //设置分隔线
        recyclerView.addItemDecoration(new LineDecration(getContext()));
        //加载初始数据
        if (items != null) {
            adapter.setNewData(items);
        }
        refreshChips();
    }

    /**
     * 将初始数据转换成treenode
     * @param data 初始数据
     * @return 构建出来的树节点
     */
    protected List<TreeNode<SysUserBean, Object>> buildItems(List<SysUserBean> data) {
        if (data == null) {
            return null;
        }
        int pos=0;
        List<TreeNode<SysUserBean, Object>> items = new ArrayList<>();
        for (Iterator<SysUserBean> it = data.iterator(); it.hasNext(); ) {
            SysUserBean user = it.next();
            TreeNode<SysUserBean, Object> item = new TreeNode<>();
            // The bean goes into userData. code is the user id, and parentCode is the department
            // id that joinExtraCodes sends back.
            item.userData.set(user);
            item.code.set(user.getUserUuid());
            item.name.set(user.getUserCName());
            item.parentCode.set(user.getDepartmentId());

            // A user picked earlier starts ticked. The selectedMap entry stays the restored node,
            // so its codes2 value, not this row's department, is what gets returned.
            if (selectedMap.containsKey(user.getUserUuid())) {
                item.checked.set(true);
            }
            positionMap.put(user.getUserUuid(),pos);
            pos++;
            items.add(item);
        }
        return items;
    }

    @Override
    public void onNaviClick(TreeNode<SysUserBean, Object> item) {
        //这个不用处理
    }

    @Override
    public void onItemChecked(int adpos, int laypos, TreeNode<SysUserBean, Object> item, boolean checked) {
        Log.i("test", "checked-->adpos:" + adpos + " laypos:" + laypos + " " + checked);
        // The row is read back from the adapter by adpos, so the item argument is replaced.
        item = adapter.getItem(adpos);
        item.checked.set(checked);
        if (checked) {
            // Each branch acts only when the map actually changes, so a repeated tick or untick
            // leaves chips and menu alone.
            if (!selectedMap.containsKey(item.code.get())) {
                selectedMap.put(item.code.get(), item);
                refreshChips();
                getActivity().invalidateOptionsMenu();
            }
        } else {
            if (selectedMap.containsKey(item.code.get())) {
                selectedMap.remove(item.code.get());
                refreshChips();
                getActivity().invalidateOptionsMenu();
            }
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int pos) {
        //这个不用处理
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            // restoreSelection runs before buildItems, so rows whose ids were passed in start
            // ticked. A missing list makes buildItems return null.
            List<SysUserBean> users = (List<SysUserBean>) arguments.getSerializable("select_datalist");
            String codes = arguments.getString("select_codes", "");
            String names = arguments.getString("select_names", "");
            String codes2= arguments.getString("select_codes2", "");
            restoreSelection(codes, names,codes2);
            items = buildItems(users);
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_ok, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Sends back ids, names and department ids as three comma lists that share the same order,
        // then closes the host activity.
        if (item.getItemId() == R.id.item_common_ok) {
            Intent intent = new Intent();
            intent.putExtra("select_codes", joinCodes());
            intent.putExtra("select_names", joinNames());
            intent.putExtra("select_codes2",joinExtraCodes());
            getActivity().setResult(Activity.RESULT_OK, intent);
            getActivity().finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        //如果没有选中人员，则禁用OK菜单
        if (selectedMap.size() == 0) {
            menu.findItem(R.id.item_common_ok).setEnabled(false);
        } else {
            menu.findItem(R.id.item_common_ok).setEnabled(true);
        }
        super.onPrepareOptionsMenu(menu);
    }
}
