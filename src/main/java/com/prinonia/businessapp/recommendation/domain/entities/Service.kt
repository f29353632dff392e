package com.prinonia.businessapp.recommendation.domain.entities

/**
 * A service that the agent may recommend to a customer after a cash-in: the recommendation API's
 * service ([id] its recommendation service id, [amount] the agent's commission, [serialNo] the display
 * order), as the services list shows it.
 */
data class Service(
    val id: String,
    val name: String,
    val imageUrl: String,
    val description: String,
    val amount: Double,
    val serialNo: Int
)
