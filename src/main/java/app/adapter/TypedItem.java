package app.adapter;

/**
 * A list row that says which of the list's row layouts shows it.
 */
public interface TypedItem {
    /**
     * Must be one of the view types the list's adapter has a layout for; the value picks that
     * layout.
     */
    int getItemType();
}
