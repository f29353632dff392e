/*
 * Pairs each supported app language with its language and country codes. toString gives only the
 * bare language code, and fromLanguageCode maps that code back to a constant.
 */
package com.prinonia.businessapp.core.domain.entities

enum class Locale(val lang: String, val country: String) {
    BANGLA("bn", "bd"),
    ENGLISH("en", "us");

    override fun toString(): String {
        return when (this) {
            BANGLA -> "bn"
            ENGLISH -> "en"
        }
    }

    companion object {
        /**
         * Matching is exact and case-sensitive, so "bn" gives BANGLA and "en" gives ENGLISH.
         * Anything else, such as "EN" or an empty string, falls back to BANGLA.
         */
        fun fromLanguageCode(lang: String): com.prinonia.businessapp.core.domain.entities.Locale {
            return when (lang) {
                BANGLA.toString() -> BANGLA
                ENGLISH.toString() -> ENGLISH
                else -> BANGLA
            }
        }
    }
}
