package picker;

/** The answer of a date picker: the date written in the picker's pattern, or cancel. */
public interface DatePickerCallback {
    void onCancel();

    /**
     * date is written in the pattern given to showDatePicker.
     */
    void onSelected(String date);
}
