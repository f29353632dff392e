/*
 * Runtime-retained annotation for constructors, methods and types that records a scheduler name in
 * its required value. The constants offer ready names: five with an io.reactivex prefix matching
 * RxJava's standard schedulers, plus custom and none.
 */
package reactive.core;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.CONSTRUCTOR, ElementType.METHOD, ElementType.TYPE})
public @interface SchedulerName {

    public static final String CUSTOM = "custom";
    public static final String NONE = "none";
    public static final String COMPUTATION = "io.reactivex:computation";
    public static final String IO = "io.reactivex:io";
    public static final String NEW_THREAD = "io.reactivex:new-thread";
    public static final String TRAMPOLINE = "io.reactivex:trampoline";
    public static final String SINGLE = "io.reactivex:single";

    public abstract String value();

}
