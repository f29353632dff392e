package app.meta;

import cx0.a0_2;
import cx0.x_2;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

/**
 * No Retention is declared, so it defaults to CLASS and reflection cannot read it.
 */
@x_2(qualifier = ClassTags.class)
@Target({ElementType.METHOD, ElementType.CONSTRUCTOR})
public @interface MethodMatch {

    @a0_2("value")
    String[] methods();

    String[] value();
}
