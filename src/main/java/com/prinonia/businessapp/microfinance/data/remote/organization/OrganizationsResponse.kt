/*
 * Models the partners response: an update time, a version number and a list of Organization
 * entries read from the partners key. Each Organization carries a code, display name, logo and
 * terms URLs and a display order, exposed through read methods because the properties are private.
 */
package com.prinonia.businessapp.microfinance.data.remote.organization

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OrganizationsResponse(
    @Json(name = "updateTime")
    private val updateTime: String,
    @Json(name = "version")
    private val version: Int,
    @Json(name = "partners")
    private val organizations: List<Organization>
) {

    fun readOrganizations(): List<Organization> {
        return organizations
    }

    fun readUpdateTime(): String {
        return updateTime
    }

    fun readVersion(): Int {
        return version
    }

    @JsonClass(generateAdapter = true)
    data class Organization(
        @Json(name = "code")
        private val code: String,
        @Json(name = "name")
        private val displayName: String,
        @Json(name = "logoUrl")
        private val logoUrl: String,
        @Json(name = "tncUrl")
        private val termsAndConditions: String,
        @Json(name = "displayOrder")
        private val displayOrder: Int
    ) : Comparable<Organization> {

        /**
         * Orders partners by displayOrder alone, ascending: an entry with order 2 against one with
         * 5 gives -1 and sorts first, while equal orders give 0 whatever the names or codes.
         */
        override fun compareTo(other: Organization) = when {
            this.displayOrder > other.displayOrder -> 1
            this.displayOrder < other.displayOrder -> -1
            else -> 0
        }

        fun readCode(): String {
            return code
        }

        fun readDisplayName(): String {
            return displayName
        }

        fun readLogoUrl(): String {
            return logoUrl
        }

        fun readTermsAndConditions(): String {
            return termsAndConditions
        }

        fun readDisplayOrder(): Int {
            return displayOrder
        }
    }
}
