/*
 * Row model for the tree pickers: observable texts, two typed payloads, and integer and boolean
 * state that bindings read. Most fields after the first block are aliases for those same
 * ObservableField objects, so a write through any name, such as code, is seen through id, uuid and
 * primaryText.
 */
package app.selector;

import androidx.databinding.ObservableField;

import app.adapter.TypedItem;

public class TreeNode <B1,B2>  implements TypedItem {
    public ObservableField<String> primaryText = new ObservableField<>();

    public ObservableField<String> secondaryText = new ObservableField<>();

    public ObservableField<String> tertiaryText = new ObservableField<>();

    public ObservableField<B1> firstValue = new ObservableField<>();

    public ObservableField<B2> secondValue = new ObservableField<>();

    public ObservableField<Integer> itemType = new ObservableField<>();

    public ObservableField<Integer> depth = new ObservableField<>();

    // The department rows' child-department count, which the row layouts read as depth or
    // childCount.
    public ObservableField<Integer> childCount = depth;

    public ObservableField<Integer> userCount = new ObservableField<>();

    public ObservableField<Boolean> singleType = new ObservableField<>();

    public ObservableField<Boolean> showChildCount = new ObservableField<>();

    public ObservableField<Boolean> multiSelect = new ObservableField<>();

    // The pickers' names for the same fields: each names the one ObservableField above.
    public ObservableField<String> id = primaryText, code = primaryText, uuid = primaryText;

    public ObservableField<String> parentId = secondaryText, parentCode = secondaryText,
            pid = secondaryText, departmentId = secondaryText;

    public ObservableField<String> name = tertiaryText;

    public ObservableField<B1> dept = firstValue, data = firstValue, bean = firstValue;

    public ObservableField<B2> user = secondValue, userData = secondValue;

    public ObservableField<Integer> type = itemType, level = itemType, nodeType = itemType;

    /**
     * checked is the multiSelect object itself, so setting checked also changes what multiSelect
     * reads.
     */
    public ObservableField<Boolean> checked = multiSelect;

    public ObservableField<Boolean> enabled = singleType, checkable = singleType;

    public ObservableField<Boolean> visible = showChildCount;

    public ObservableField<Integer> childDeptCount = childCount;

    /**
     * page shares userCount with childUserCount.
     */
    public ObservableField<Integer> childUserCount = userCount, page = userCount;

    @Override
    public int getItemType() {
        // Unboxing throws NullPointerException when itemType was never set, whether through
        // itemType or through type, level or nodeType.
        return itemType.get();
    }
}
