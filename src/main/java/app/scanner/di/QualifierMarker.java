package app.scanner.di;

import cx0.f0_2;
import cx0.q_2;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@f0_2(DefaultQualifier.class)
@q_2
@Retention(RetentionPolicy.RUNTIME)
@Target({})
public @interface QualifierMarker {
}
