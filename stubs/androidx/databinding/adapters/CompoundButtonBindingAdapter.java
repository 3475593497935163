/*
 * Stand-in for the data-binding adapters library's CompoundButtonBindingAdapter
 * (androidx.databinding, which no registry reachable here serves): the checked state, and a
 * listener that also reports the change to the binding (two-way binding).
 */
package androidx.databinding.adapters;

import android.widget.CompoundButton;

import androidx.databinding.InverseBindingListener;

public final class CompoundButtonBindingAdapter {

    private CompoundButtonBindingAdapter() {
    }

    /** Only a change of state is set, so no listener hears an unchanged one. */
    public static void setChecked(CompoundButton view, boolean checked) {
        if (view.isChecked() != checked) {
            view.setChecked(checked);
        }
    }

    public static void setListeners(CompoundButton view, final CompoundButton.OnCheckedChangeListener listener,
                                    final InverseBindingListener attrChange) {
        if (attrChange == null) {
            view.setOnCheckedChangeListener(listener);
            return;
        }
        view.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (listener != null) {
                    listener.onCheckedChanged(buttonView, isChecked);
                }
                attrChange.onChange();
            }
        });
    }
}
