/*
 * Static checks that throw unchecked exceptions on failure; otherwise they return nothing or hand
 * back the checked value.
 */
package util.preconditions;

public final class Preconditions {

	private Preconditions() {}

	/**
	 * Checks the runtime class of object, so cast(Number.class, 5, msg) returns 5 because Integer
	 * is assignable to Number, while cast(String.class, 5, msg) throws IllegalArgumentException; a
	 * null object throws NullPointerException from getClass.
	 */
	public static <T> T cast(Class<T> clazz, Object object, String errorMessage) {
		if (!clazz.isAssignableFrom(object.getClass()))
			throw new IllegalArgumentException(errorMessage);
		return (T) object;
	}

	public static void checkState(String conditionName, boolean expression) {
		if (!expression)
			throw new IllegalStateException("state should be: " + conditionName);
	}

	public static <T> T checkArgumentAndReturn(String parameterName,
	                                           T arg,
	                                           boolean expression) {
		if (!expression)
			throw new IllegalArgumentException("state should be: " + parameterName);

		return arg;
	}

	public static void checkArgument(String conditionName, boolean expression) {
		if (!expression)
			throw new IllegalArgumentException("state should be: " + conditionName);
	}

	public static <T> T checkNotNull(String parameterName, T arg) {

		if (arg == null)
			throw new IllegalArgumentException(parameterName + " can not be null");

		return arg;
	}
}
