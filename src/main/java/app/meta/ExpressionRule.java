package app.meta;

import cx0.a0_2;
import cx0.p_2;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Repeatable;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Repeated uses are wrapped in ExpressionRules, whose Retention and Target must cover this
 * annotation's.
 */
@Repeatable(ExpressionRule.ExpressionRules.class)
@cx0.c_2(qualifier = ClassTags.class)
@p_2
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD, ElementType.CONSTRUCTOR})
public @interface ExpressionRule {

    @cx0.c_2(qualifier = ClassTags.class)
    @p_2
    @Documented
    @Retention(RetentionPolicy.RUNTIME)
    @Target({ElementType.METHOD, ElementType.CONSTRUCTOR})
    public @interface ExpressionRules {
        // If its Retention or Target stops covering ExpressionRule's, the Repeatable declaration
        // no longer compiles.
        ExpressionRule[] value();
    }

    String[] expression();

    @a0_2("value")
    String[] methods();

    // Has no default: every rule must state its expected result.
    boolean result();
}
