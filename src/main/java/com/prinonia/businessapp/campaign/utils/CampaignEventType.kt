/*
 * Tap event kinds for the campaign screens. toString builds each event key by appending the
 * constant's name to a prefix: a home-tap prefix for Campaign and a campaign-tap prefix for every
 * other constant.
 */
package com.prinonia.businessapp.campaign.utils

enum class CampaignEventType {
    Campaign,
    OpenDrawer,
    Retry,
    PaginationRetry,
    PullToRefresh,
    OpenDetails,
    Cancel,
    OpenTermsAndConditions;

    override fun toString(): String {
        return when(this){
            Campaign -> {
                "bKash.agent.app.home.tap.$name"
            }
            else -> {
                "bKash.agent.app.campaign.tap.$name"
            }
        }

    }
}
