/*
 * Two kinds of campaign target: an amount or a count.
 */
package com.prinonia.businessapp.campaign.domain.entities.enums

enum class TargetType {
    AMOUNT, COUNT
}
