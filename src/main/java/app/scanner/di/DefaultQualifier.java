package app.scanner.di;

import cx0.b0_2;
import cx0.e_2;
import cx0.f0_2;
import cx0.h_2;
import cx0.i0_2;
import cx0.q_2;
import cx0.s_2;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@e_2(
        types = {Void.class},
        value = {i0_2.LOWER_BOUND}
)
@f0_2({})
@h_2
@b0_2(s_2.NULL)
@q_2
@Target({})
@Retention(RetentionPolicy.RUNTIME)
public @interface DefaultQualifier {
}
