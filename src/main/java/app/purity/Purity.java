/*
 * Element-less runtime marker for methods and constructors that also nests the PurityKind enum,
 * which defines the two constants SIDE_EFFECT_FREE and DETERMINISTIC.
 */
package app.purity;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD, ElementType.CONSTRUCTOR})
public @interface Purity {
    enum PurityKind {

       SIDE_EFFECT_FREE,
       DETERMINISTIC;
    }
}
