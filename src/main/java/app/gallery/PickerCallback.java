package app.gallery;

/**
 * The answer of a wheel picker: the item and index chosen on each level (null and -1 for a level
 * the picker has not got), and the item of the last level chosen.
 */
public interface PickerCallback<T> {
    void onCancel();

    /**
     * A two-level picker passes null and -1 for level 3, so read last rather than level3 for the
     * final choice.
     */
    void onSelected(T level1, int index1, T level2, int index2, T level3, int index3, T last);
}
