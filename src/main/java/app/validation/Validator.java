/*
 * Reads a form object by reflection to find its first empty required field. Fields carrying both
 * Validated and NotEmpty are gathered, sorted by ValidateOrder, then read as ObservableField
 * values until one is empty.
 */
package app.validation;

import androidx.databinding.ObservableField;

import com.zensalio.txbase.common.util.StringUtils;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/** Checks a form's {@link Validated} fields in their {@link ValidateOrder}. */
public final class Validator {

    private Validator() {
    }

    /** The message of the first rule the form breaks, or null when it keeps them all. */
    public static String check(Object form) {
        List<Field> fields = new ArrayList<>();
        // getFields sees only public fields, inherited ones included, so an annotated private
        // field is never checked.
        for (Field field : form.getClass().getFields()) {
            if (field.isAnnotationPresent(Validated.class) && field.isAnnotationPresent(NotEmpty.class)) {
                fields.add(field);
            }
        }
        Collections.sort(fields, new Comparator<Field>() {
            @Override
            public int compare(Field a, Field b) {
                return order(a) - order(b);
            }
        });
        for (Field field : fields) {
            try {
                // Each checked field must hold an ObservableField; any other type fails this cast
                // with ClassCastException.
                Object value = ((ObservableField<?>) field.get(form)).get();
                if (value == null || StringUtils.isBlank(value.toString())) {
                    return field.getAnnotation(NotEmpty.class).msg();
                }
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        return null;
    }

    private static int order(Field field) {
        ValidateOrder order = field.getAnnotation(ValidateOrder.class);
        // A field with no order sorts last: orders 2, absent and 1 are checked as 1, then 2, then
        // the unordered one.
        return order == null ? Integer.MAX_VALUE : order.value();
    }
}
