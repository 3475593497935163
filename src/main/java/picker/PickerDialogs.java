/*
 * Builds wheel-picker dialogs on NumberPicker: linked option wheels over ParamBean or CityBean
 * lists, and date or date-time wheels. WheelDialog lays out the wheels and fills them all through
 * fill(0). After any wheel changes, it refills the wheels after it. Subclasses decide the wheel
 * count, how wheels are filled and what OK reports. Each later option wheel's list comes from a
 * Children function applied to the item chosen on the wheel before it.
 */
package picker;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.zensalio.DustexplRiskwarn.R;
import com.zensalio.txbase.common.util.StringUtils;
import com.zensalio.txsystem.bean.CityBean;
import com.zensalio.txsystem.bean.ParamBean;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import app.gallery.PickerCallback;
import datetime.DatePattern;

/**
 * Wheel pickers in dialogs: one to three linked option wheels, where each level shows the items
 * under the one chosen before it, and a date or date-time wheel set.
 */
public final class PickerDialogs {

    private PickerDialogs() {
    }

    public static void showSinglePicker(FragmentManager manager, List<ParamBean> items, PickerCallback<ParamBean> callback) {
        new OptionsDialog<ParamBean>().show(manager, items, null, null, callback);
    }

    /** The second wheel shows the params of second whose pid is the first wheel's value. */
    public static void showDoublePicker(FragmentManager manager, List<ParamBean> first, final List<ParamBean> second,
                                        PickerCallback<ParamBean> callback) {
        new OptionsDialog<ParamBean>().show(manager, first, new Children<ParamBean>() {
            @Override
            public List<ParamBean> of(ParamBean parent) {
                List<ParamBean> children = new ArrayList<>();
                for (ParamBean param : second) {
                    // Children are matched by pid against the parent's value; a parent with value
                    // 3 shows every param of second whose pid is 3, in second's order.
                    if (parent.getValue().equals(param.getPid())) {
                        children.add(param);
                    }
                }
                return children;
            }
        }, null, callback);
    }

    /** Each wheel after the first shows the areas of its list that lie under the one chosen before. */
    public static void showTriplePicker(FragmentManager manager, List<CityBean> provinces, List<CityBean> cities,
                                        List<CityBean> areas, PickerCallback<CityBean> callback) {
        new OptionsDialog<CityBean>().show(manager, provinces, under(cities), under(areas), callback);
    }

    private static Children<CityBean> under(final List<CityBean> level) {
        return new Children<CityBean>() {
            @Override
            public List<CityBean> of(CityBean parent) {
                List<CityBean> children = new ArrayList<>();
                // A parent with no children list gives an empty level, which hides its wheel and
                // the ones after it.
                if (parent.getChildren() != null) {
                    for (CityBean city : level) {
                        // Keeps the order of level, not of the parent's children list; membership
                        // is decided by contains on that list.
                        if (parent.getChildren().contains(city)) {
                            children.add(city);
                        }
                    }
                }
                return children;
            }
        };
    }

    /** Opens on current (written in pattern), or on now when it is blank. */
    public static void showDatePicker(FragmentManager manager, DatePattern pattern, String current, DatePickerCallback callback) {
        DateDialog dialog = new DateDialog();
        // The pattern's enum name serves as the SimpleDateFormat pattern, both to read current and
        // to write the answer, so the answer comes back in the same form.
        dialog.format = new SimpleDateFormat(pattern.name(), Locale.CHINA);
        dialog.callback = callback;
        if (StringUtils.isNotBlank(current)) {
            try {
                // The parsed time replaces now on the dialog's calendar before it is shown, and
                // fill(0) reads its start values from that calendar.
                dialog.calendar.setTime(dialog.format.parse(current));
            } catch (ParseException e) {
                // an unreadable date opens on now
            }
        }
        dialog.show(manager, "date_picker");
    }

    interface Children<T> {
        List<T> of(T parent);
    }

    /** A row of wheels with OK and cancel. */
    public abstract static class WheelDialog extends DialogFragment implements NumberPicker.OnValueChangeListener {
        final List<NumberPicker> wheels = new ArrayList<>();

        @NonNull
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            LinearLayout row = new LinearLayout(getActivity());
            row.setGravity(android.view.Gravity.CENTER);
            for (int i = 0; i < wheelCount(); i++) {
                NumberPicker wheel = new NumberPicker(getActivity());
                // Blocks focus on the wheel's inner text, so the wheel is scrolled rather than
                // typed into.
                wheel.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
                wheel.setOnValueChangedListener(this);
                row.addView(wheel, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
                wheels.add(wheel);
            }
            fill(0);
            return new AlertDialog.Builder(getActivity()).setView(row)
                    .setPositiveButton(R.string.app_dialog_ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            onOk();
                        }
                    })
                    .setNegativeButton(R.string.app_dialog_cancel, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            onCanceled();
                        }
                    })
                    .create();
        }

        @Override
        public void onCancel(@NonNull DialogInterface dialog) {
            super.onCancel(dialog);
            onCanceled();
        }

        @Override
        public void onValueChange(NumberPicker wheel, int oldValue, int newValue) {
            // Only the wheels after the changed one are refilled; a change on the last wheel gives
            // an index past the end, where neither subclass changes anything.
            fill(wheels.indexOf(wheel) + 1);
        }

        abstract int wheelCount();

        /** Sets the wheels from index on after the ones before them. */
        abstract void fill(int index);

        abstract void onOk();

        abstract void onCanceled();

        static void set(NumberPicker wheel, int min, int max, String[] names) {
            // The names are cleared first, so the old array never has to cover the new range while
            // min and max change; names may be null for plain numbers.
            wheel.setDisplayedValues(null);
            wheel.setMinValue(min);
            wheel.setMaxValue(max);
            wheel.setDisplayedValues(names);
            wheel.setWrapSelectorWheel(false);
        }
    }

    /** Linked option wheels; a level with no items is hidden. */
    public static class OptionsDialog<T> extends WheelDialog {
        /**
         * The items currently shown per level: index 0 is the first list, and fill rebuilds the
         * later ones each time a wheel before them changes.
         */
        private final List<List<T>> levels = new ArrayList<>();
        private final List<Children<T>> children = new ArrayList<>();
        private PickerCallback<T> callback;

        void show(FragmentManager manager, List<T> first, Children<T> second, Children<T> third, PickerCallback<T> callback) {
            levels.add(first);
            if (second != null) {
                children.add(second);
            }
            if (third != null) {
                children.add(third);
            }
            this.callback = callback;
            show(manager, "options_picker");
        }

        @Override
        int wheelCount() {
            // Passing null for second or third leaves out that wheel, so the count is 1, 2 or 3.
            return children.size() + 1;
        }

        @Override
        void fill(int index) {
            for (int i = index; i < wheels.size(); i++) {
                // A later level's items come from the item selected on the wheel just before,
                // which this loop has already reset to its first entry.
                List<T> items = i == 0 ? levels.get(0) : children.get(i - 1).of(selected(i - 1));
                if (i < levels.size()) {
                    levels.set(i, items);
                } else {
                    levels.add(items);
                }
                // At least one name keeps a valid 0..0 range for an empty level; three items give
                // names of length 3 and range 0..2, while no items give one blank name.
                String[] names = new String[Math.max(1, items.size())];
                names[0] = "";
                for (int j = 0; j < items.size(); j++) {
                    names[j] = text(items.get(j));
                }
                set(wheels.get(i), 0, names.length - 1, names);
                wheels.get(i).setValue(0);
                wheels.get(i).setVisibility(items.isEmpty() ? View.GONE : View.VISIBLE);
                if (items.isEmpty()) {
                    // the levels after an empty one are empty too
                    for (int k = i + 1; k < wheels.size(); k++) {
                        wheels.get(k).setVisibility(View.GONE);
                    }
                    // Later levels keep their old items in levels, but selected ignores them
                    // because their wheels are hidden.
                    return;
                }
            }
        }

        private T selected(int level) {
            // Null for a level past the lists, an empty level or a hidden wheel, so stale lists
            // behind an empty level are never picked.
            if (level >= levels.size() || levels.get(level).isEmpty() || wheels.get(level).getVisibility() != View.VISIBLE) {
                return null;
            }
            return levels.get(level).get(wheels.get(level).getValue());
        }

        private static String text(Object item) {
            // Reads the text of a CityBean or a ParamBean, the only two types the option dialogs
            // are built with.
            return item instanceof CityBean ? ((CityBean) item).getText() : ((ParamBean) item).getText();
        }

        @Override
        void onOk() {
            T[] chosen = (T[]) new Object[3];
            int[] index = {-1, -1, -1};
            T last = null;
            for (int i = 0; i < wheels.size(); i++) {
                chosen[i] = selected(i);
                if (chosen[i] != null) {
                    index[i] = wheels.get(i).getValue();
                    last = chosen[i];
                }
            }
            // Nothing chosen on any wheel, as when the first list is empty, is reported as cancel.
            if (last == null) {
                callback.onCancel();
                return;
            }
            // Reports each level's item and wheel position, with null and -1 for a level without a
            // choice, then the deepest item chosen. For example, province at 2 and city at 0 with
            // an empty area level give (p, 2, c, 0, null, -1, c).
            callback.onSelected(chosen[0], index[0], chosen[1], index[1], chosen[2], index[2], last);
        }

        @Override
        void onCanceled() {
            callback.onCancel();
        }
    }

    /** Year, month and day wheels, with hour and minute when the pattern has them. */
    public static class DateDialog extends WheelDialog {
        private final Calendar calendar = Calendar.getInstance();
        private SimpleDateFormat format;
        private DatePickerCallback callback;

        @Override
        int wheelCount() {
            // Hour and minute wheels are added only when the pattern contains HH: such a pattern
            // gives 5 wheels, any other gives 3.
            return format.toPattern().contains("HH") ? 5 : 3;
        }

        @Override
        void fill(int index) {
            if (index == 0) {
                set(wheels.get(0), 1900, 2100, null);
                set(wheels.get(1), 1, 12, null);
                wheels.get(0).setValue(calendar.get(Calendar.YEAR));
                // The month wheel shows 1 to 12, so Calendar's zero-based month is shifted up by
                // one here and back down in fill and onOk.
                wheels.get(1).setValue(calendar.get(Calendar.MONTH) + 1);
                if (wheels.size() > 3) {
                    set(wheels.get(3), 0, 23, null);
                    set(wheels.get(4), 0, 59, null);
                    wheels.get(3).setValue(calendar.get(Calendar.HOUR_OF_DAY));
                    wheels.get(4).setValue(calendar.get(Calendar.MINUTE));
                }
            }
            // Runs on the first fill and after a year or month change (index 1 or 2); a change on
            // the day, hour or minute wheel needs no refill.
            if (index <= 2) {
                // the days of the chosen month
                int day = index == 0 ? calendar.get(Calendar.DAY_OF_MONTH) : wheels.get(2).getValue();
                Calendar month = Calendar.getInstance();
                month.clear();
                month.set(wheels.get(0).getValue(), wheels.get(1).getValue() - 1, 1);
                int days = month.getActualMaximum(Calendar.DAY_OF_MONTH);
                set(wheels.get(2), 1, days, null);
                // A day past the new month's end is cut to its last day; day 31 with February 2024
                // chosen gives 29 days and day 29.
                wheels.get(2).setValue(Math.min(day, days));
            }
        }

        @Override
        void onOk() {
            Calendar chosen = Calendar.getInstance();
            // Clearing drops seconds and milliseconds; without time wheels, hour and minute are 0.
            chosen.clear();
            chosen.set(wheels.get(0).getValue(), wheels.get(1).getValue() - 1, wheels.get(2).getValue(),
                    wheels.size() > 3 ? wheels.get(3).getValue() : 0, wheels.size() > 3 ? wheels.get(4).getValue() : 0);
            callback.onSelected(format.format(chosen.getTime()));
        }

        @Override
        void onCanceled() {
            callback.onCancel();
        }
    }
}
