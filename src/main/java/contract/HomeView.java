package contract;

/**
 * Home page one, whose grid shows counts.
 */
public interface HomeView {
    /** The server gave a count for the grid item at pos. */
    void onDataLoaded(int pos);
}
