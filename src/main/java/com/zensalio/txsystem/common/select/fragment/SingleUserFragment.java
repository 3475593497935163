/*
 * Lets the user pick a person from a flat list of SysUserBean rows and hands the pick back to the
 * calling activity; while one row is checked the other rows are disabled. onCreate reads the data
 * list and any prior pick from the fragment arguments, and rebuilds selectedItems first so
 * toTreeItems can mark matching rows. Checking a row, or closing its chip, updates selectedItems,
 * toggles the other rows' enabled flags, redraws the chips and invalidates the menu, so OK is
 * enabled only when something is selected. Pressing OK returns uuids, names and department ids as
 * comma-joined extras and finishes the activity.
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
import com.zensalio.txsystem.bean.SysUserBean;
import com.zensalio.txsystem.common.chip.Chip;
import com.zensalio.txsystem.common.recycler.BaseQuickAdapter;
import com.zensalio.txsystem.common.select.adapter.SingleUserAdapter;
import com.zensalio.txsystem.common.select.treeview.BaseTreeFragment;
import com.zensalio.txsystem.common.select.treeview.LineDecration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import listener.OnChipCloseListener;

import app.transfer2.Relay;

import app.selector.TreeNode;

public class SingleUserFragment extends BaseTreeFragment<SysUserBean, Object> implements Relay<SysUserBean, Object> {
    /**
     * When false, refreshChips leaves the chip group untouched.
     */
    private boolean showChips = true;
    /**
     * Rows built in onCreate and held until setupList hands them to the adapter; null when there
     * were no arguments or the data list was null.
     */
    private List<TreeNode<SysUserBean, Object>> items;

    /**
     * Current selection keyed by uuid; HashMap keeps no insertion order, but an unchanged map
     * iterates the same way each time, so the three join methods emit their entries in matching
     * order.
     */
    private Map<String, TreeNode<SysUserBean, Object>> selectedItems = new HashMap<>();
    /**
     * Adapter position of each row by uuid, filled by toTreeItems, so a closed chip can find and
     * uncheck its row.
     */
    private Map<String, Integer> positionByUuid = new HashMap<>();

    /**
     * Joins the department ids of the selection in map order; e.g. two entries with ids 3 and 7
     * give "3,7", and an empty selection gives "".
     */
    private String joinDepartmentIds() {
        if (selectedItems.size() > 0) {
            StringBuilder strb = new StringBuilder();
            List<TreeNode<SysUserBean, Object>> items = new ArrayList(selectedItems.values());
            for (int i = 0; i < items.size(); i++) {
                strb.append(items.get(i).departmentId.get());
                if (i < items.size() - 1)
                    strb.append(",");
            }
            return strb.toString();
        }
        return "";
    }

    /**
     * Same walk over uuids, so element i of each joined string describes the same person.
     */
    private String joinUuids() {
        if (selectedItems.size() > 0) {
            StringBuilder strb = new StringBuilder();
            List<TreeNode<SysUserBean, Object>> items = new ArrayList(selectedItems.values());
            for (int i = 0; i < items.size(); i++) {
                strb.append(items.get(i).uuid.get());
                if (i < items.size() - 1)
                    strb.append(",");
            }
            return strb.toString();
        }
        return "";
    }

    /**
     * Names joined the same way, aligned with the uuid and department strings.
     */
    private String joinNames() {
        if (selectedItems.size() > 0) {
            StringBuilder strb = new StringBuilder();
            List<TreeNode<SysUserBean, Object>> items = new ArrayList(selectedItems.values());
            for (int i = 0; i < items.size(); i++) {
                strb.append(items.get(i).name.get());
                if (i < items.size() - 1)
                    strb.append(",");
            }
            return strb.toString();
        }
        return "";
    }

    /**
     * Rebuilds the prior selection from three comma-joined strings that must have the same length.
     * Example: "a,b" with "Ann,Bob" and "1,2" gives two entries. A shorter names list throws
     * ArrayIndexOutOfBoundsException; an entry missing from the department list is left empty.
     */
    private void restoreSelection(String pre_uuids, String pre_names, String pre_departmentIds) {
        // Nothing is restored unless both uuids and names are non-empty; department ids are not
        // checked here.
        if (StringUtils.isNotEmpty(pre_uuids) && StringUtils.isNotEmpty(pre_names)) {

            String[] uuidArr = pre_uuids.split(",");
            String[] nameArr = pre_names.split(",");
            String[] departmentIdArr = pre_departmentIds.split(",");

            for (int i = 0; i < uuidArr.length; i++) {
                TreeNode<SysUserBean, Object> item = new TreeNode<>();
                item.uuid.set(uuidArr[i]);
                item.name.set(nameArr[i]);
                item.departmentId.set(i < departmentIdArr.length ? departmentIdArr[i] : "");

                // Restored nodes hold only uuid, name and department id, with no bean, and stay in
                // the map unchanged even when toTreeItems finds a matching row.
                selectedItems.put(uuidArr[i], item);
            }
        }
    }

    private void refreshChips() {
        if (!showChips)
            return;

        // Rebuilds every chip from the map, so it has to run after each change to selectedItems.
        chipGroup.removeAllViews();
        for (TreeNode<SysUserBean, Object> item : selectedItems.values()) {
            String uuid = item.uuid.get();
            String name = item.name.get();
            Chip chip = new Chip(getContext());
            chip.setClosable(true);
            chip.setChipText(name);
            // The listener captures uuid and chip, so each chip removes only its own entry.
            chip.setOnCloseClickListener(new OnChipCloseListener() {
                @Override
                public void onClose(View view) {
                    selectedItems.remove(uuid);
                    chipGroup.removeView(chip);
                    // A restored uuid that is not in the current list has no position and only
                    // loses its chip.
                    if (positionByUuid.containsKey(uuid)) {
                        int position = positionByUuid.get(uuid);
                        TreeNode<SysUserBean, Object> node = adapter.getItem(position);
                        node.checked.set(false);
                    }
                    // Index -1 matches no row, so every row is enabled again after the chip
                    // closes.
                    setOthersEnabled(-1, false);

                    // Triggers onPrepareOptionsMenu again so OK is disabled once the map is empty.
                    getActivity().invalidateOptionsMenu();
                }
            });
            chipGroup.addView(chip);
        }
    }

    // Single selection: while one item is checked, all other items are disabled
    private void setOthersEnabled(int index, boolean checked) {
        // Example: index 2 with checked true disables rows 0, 1, 3 and on; checked false enables
        // them again; the row at index keeps its state.
        for (int i = 0; i < adapter.getData().size(); i++) {
            TreeNode<SysUserBean, Object> node = adapter.getItem(i);
            if (index != i)
                node.enabled.set(!checked);
        }
    }

    @Override
    protected void onViewInflated() {
    }

    @Override
    protected BaseQuickAdapter createAdapter() {
        // This fragment, which implements Relay, is handed to the adapter.
        return new SingleUserAdapter(this);
    }

    @Override
    protected void setupList() {
        recyclerView.addItemDecoration(new LineDecration(getContext()));
        // setupList runs from bindViews during the first onCreateView, after onCreate built items;
        // null items leave the adapter empty.
        if (items != null)
            adapter.setNewData(items);

        refreshChips();
    }

    /**
     * Example: a restored selection {u2} over beans u1, u2, u3 gives u2 checked and enabled and u1
     * and u3 disabled; with no selection every row is enabled. Returns null for null input.
     */
    protected List<TreeNode<SysUserBean, Object>> toTreeItems(List<SysUserBean> beans) {
        if (beans == null)
            return null;

        int index = 0;
        List<TreeNode<SysUserBean, Object>> items = new ArrayList<>();
        for (SysUserBean bean : beans) {
            TreeNode<SysUserBean, Object> item = new TreeNode<>();
            item.bean.set(bean);
            item.uuid.set(bean.getUserUuid());
            item.name.set(bean.getUserCName());
            item.departmentId.set(bean.getDepartmentId());

            if (selectedItems.size() > 0) {
                if (selectedItems.containsKey(bean.getUserUuid())) {
                    item.checked.set(true);
                    item.enabled.set(true);
                } else {
                    item.enabled.set(false);
                }
            } else {
                item.enabled.set(true);
            }

            // Positions follow bean order and match adapter positions once setNewData installs
            // this list; a duplicate uuid keeps the later index.
            positionByUuid.put(bean.getUserUuid(), index++);

            items.add(item);
        }
        return items;
    }

    @Override
    public void onNaviClick(TreeNode<SysUserBean, Object> data) {

    }

    @Override
    public void onItemChecked(int position, int layoutPos, TreeNode<SysUserBean, Object> data, boolean checked) {
        // Uses the adapter's own node at position, so the map and the list refer to the same
        // objects.
        TreeNode<SysUserBean, Object> item = adapter.getItem(position);
        item.checked.set(checked);

        if (checked) {
            // The containsKey checks make a repeated event for the same state a no-op, so chips
            // and menu are refreshed only on a real change.
            if (!selectedItems.containsKey(item.uuid.get())) {
                selectedItems.put(item.uuid.get(), item);
                setOthersEnabled(position, checked);
                refreshChips();
                getActivity().invalidateOptionsMenu();
            }
        } else {
            if (selectedItems.containsKey(item.uuid.get())) {
                selectedItems.remove(item.uuid.get());
                setOthersEnabled(position, checked);
                refreshChips();
                getActivity().invalidateOptionsMenu();
            }
        }

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            // Unchecked cast of the serializable argument to a list of SysUserBean.
            List<SysUserBean> dataList = (List<SysUserBean>) args.getSerializable("select_datalist");
            String pre_uuids = args.getString("select_codes", "");
            String pre_names = args.getString("select_names", "");
            String pre_departmentIds = args.getString("select_codes2", "");

            // Has to run before toTreeItems, which reads selectedItems to set each row's checked
            // and enabled flags.
            restoreSelection(pre_uuids, pre_names, pre_departmentIds);
            items = toTreeItems(dataList);
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_ok, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.item_common_ok) {
            Intent intent = new Intent();
            // The extras reuse the argument keys, so the result can be passed back in later as the
            // prior selection.
            intent.putExtra("select_codes", joinUuids());
            intent.putExtra("select_names", joinNames());
            intent.putExtra("select_codes2", joinDepartmentIds());

            getActivity().setResult(Activity.RESULT_OK, intent);
            getActivity().finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        // Runs after each invalidateOptionsMenu; OK is enabled only when the map has at least one
        // entry.
        if (selectedItems.size() == 0) {
            menu.findItem(R.id.item_common_ok).setEnabled(false);
        } else {
            menu.findItem(R.id.item_common_ok).setEnabled(true);
        }
        super.onPrepareOptionsMenu(menu);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

    }
}
