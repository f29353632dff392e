/*
 * Holds one service request record, with times and remarks kept as plain strings.
 */
package com.prinonia.businessapp.customerservice.domain.entities

data class ServiceHistory(
    val iconUrl: String,
    val createdTime: String,
    val customerMsisdn: String,
    val displayName: String,
    val remarks: String?,
    val serviceRequestNo: String,
    val status: String,
    val updatedTime: String
) {
    /**
     * The status field is a String, so it is not limited to these values.
     */
    enum class STATUS {
        PENDING, SUCCESSFUL, FAILED
    }
}
