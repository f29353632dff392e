package app.scanner.di;

import cx0.p_2;
import cx0.x_2;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Repeatable;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Repeatable, so one method or constructor may carry several KeyList entries, which Java stores
 * inside a single KeyListContainer.
 */
@p_2
@x_2(
        qualifier = QualifierMarker.class
)
@Documented
@Repeatable(KeyList.KeyListContainer.class)
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD, ElementType.CONSTRUCTOR})
public @interface KeyList {
    // No default, so every use must supply the array.
    String[] value();

    // Java only accepts this as the @Repeatable container because value() returns KeyList[] and
    // its retention and targets match KeyList.
    @p_2
    @x_2(
            qualifier = QualifierMarker.class
    )
    @Documented
    @Retention(RetentionPolicy.RUNTIME)
    @Target({ElementType.METHOD, ElementType.CONSTRUCTOR})
    @interface KeyListContainer {
        KeyList[] value();
    }
}
