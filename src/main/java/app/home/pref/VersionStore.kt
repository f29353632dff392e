/*
 * Exposes one mutable Long version, stored by HomePreferenceSource in encrypted preferences.
 */
package app.home.pref

interface VersionStore{
    var version: Long
}
