package contract;

/**
 * Home page one, whose grid shows counts.
 */
public interface HomeView {
    /** The server gave count for the grid item at pos. */
    void onDataLoaded(int pos, int count);
}
