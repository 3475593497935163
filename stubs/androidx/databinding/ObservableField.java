/*
 * Stand-in for the data-binding runtime's ObservableField (androidx.databinding, which no
 * registry reachable here serves): a value holder that tells its callbacks when a new value is set.
 */
package androidx.databinding;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ObservableField<T> implements Observable, Serializable {
    private T value;
    private transient List<OnPropertyChangedCallback> callbacks;

    public ObservableField() {
    }

    public ObservableField(T value) {
        this.value = value;
    }

    public T get() {
        return value;
    }

    /** Tells the callbacks only when the value is another object than the one held. */
    public void set(T value) {
        if (value != this.value) {
            this.value = value;
            notifyChange();
        }
    }

    public synchronized void notifyChange() {
        if (callbacks != null) {
            for (OnPropertyChangedCallback callback : new ArrayList<>(callbacks)) {
                callback.onPropertyChanged(this, 0);
            }
        }
    }

    @Override
    public synchronized void addOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
        if (callbacks == null) {
            callbacks = new ArrayList<>();
        }
        callbacks.add(callback);
    }

    @Override
    public synchronized void removeOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
        if (callbacks != null) {
            callbacks.remove(callback);
        }
    }
}
