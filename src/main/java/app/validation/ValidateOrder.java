package app.validation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Where the field stands when the form's fields are checked, from 1.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface ValidateOrder {
    /**
     * Lower values are checked first; a checked field without this annotation goes after every
     * field that has it.
     */
    int value();
}
