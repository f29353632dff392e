/*
 * Looks up an enum constant by exact name; the raw cast lets a wildcard class reach Enum.valueOf.
 */
package app.util7;

class EnumUtils {
    public static Object valueOfEnum(Class<? extends Enum<?>> enumClass, String name) {
        return Enum.valueOf((Class) enumClass, name);
    }
}
