/*
 * Names recommendation tap events, rendering each constant as a dotted analytics event key.
 */
package com.prinonia.businessapp.recommendation.utils

enum class RecommendationEventType {
    BackToHome,
    RecommendService;

    override fun toString(): String {
        return "bKash.agent.app.recommendation.tap.${this.name}"
    }

}
