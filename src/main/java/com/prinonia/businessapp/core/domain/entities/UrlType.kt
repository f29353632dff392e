/*
 * Sorts a URL into one of three kinds: wallet, whitelisted or unknown.
 */
package com.prinonia.businessapp.core.domain.entities

enum class UrlType {
    WALLET,
    WHITELISTED,
    UNKNOWN,
}
