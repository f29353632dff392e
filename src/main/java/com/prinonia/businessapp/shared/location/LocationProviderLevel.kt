/*
 * Three location provider levels, GPS, NETWORK and DISABLED, with ordinals 0 to 2.
 */
package com.prinonia.businessapp.shared.location

internal enum class LocationProviderLevel {
    GPS, NETWORK, DISABLED
}
