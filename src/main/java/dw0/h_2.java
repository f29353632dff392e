package dw0;

import cx0.f0_2;
import cx0.i0_2;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@cx0.e_2(i0_2.EXCEPTION_PARAMETER)
@f0_2(g_2.class)
@cx0.h_2
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({})
public @interface h_2 {}
