package banner;

import android.view.View;

/**
 * Hears a tap on a banner page.
 */
public interface OnItemClickListener<T> {
    void onItemClick(int position, T item, View view);
}
