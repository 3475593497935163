package app.selector;

import androidx.databinding.ObservableField;

import app.adapter.TypedItem;

/**
 * Observable fields let bound views update whenever a value is set.
 */
public class TreeNode <B1,B2>  implements TypedItem {
    public ObservableField<String> primaryText = new ObservableField<>();

    public ObservableField<String> secondaryText = new ObservableField<>();

    public ObservableField<String> tertiaryText = new ObservableField<>();

    public ObservableField<B1> firstValue = new ObservableField<>();

    public ObservableField<B2> secondValue = new ObservableField<>();

    public ObservableField<Integer> itemType = new ObservableField<>();

    public ObservableField<Integer> depth = new ObservableField<>();

    public ObservableField<Integer> childCount = new ObservableField<>();

    public ObservableField<Integer> userCount = new ObservableField<>();

    public ObservableField<Boolean> singleType = new ObservableField<>();

    public ObservableField<Boolean> showChildCount = new ObservableField<>();

    public ObservableField<Boolean> multiSelect = new ObservableField<>();

    @Override
    public int getItemType() {
        // Unboxes itemType, so calling this before itemType is set throws NullPointerException.
        return itemType.get();
    }
}
