package presenter;

import android.os.Handler;
import android.os.Looper;

import callback.MultiSelectListener;
import param.ParamStore;

/**
 * Loads one level of the dictionary params for the pickers from the local store the base-data
 * sync fills, which is their only source. Each answer is posted to the main thread.
 */
public class ParamPresenter {
    private final Handler main = new Handler(Looper.getMainLooper());
    private final MultiSelectListener listener;

    public ParamPresenter(MultiSelectListener listener, boolean localData) {
        this.listener = listener;
    }

    public void loadParams(String pid) {
        // Posted even though the read is local, so the answer never arrives before loadParams
        // returns.
        main.post(() -> listener.onDataLoaded(new ParamStore().findByPid(pid)));
    }
}
