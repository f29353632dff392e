/*
 * Final class with no members, so it cannot be subclassed and holds no state.
 */
package app.availability;

public final class ApiAvailabilityConstants {
}
