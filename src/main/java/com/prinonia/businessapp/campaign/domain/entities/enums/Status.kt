/*
 * Three campaign states: in progress, completed or expired.
 */
package com.prinonia.businessapp.campaign.domain.entities.enums

enum class Status {
    IN_PROGRESS, COMPLETED, EXPIRED
}
