package params

/**
 * What the agent enters to refer a customer (ReferViewModel), sent by ReferralRepositoryImpl.
 */
data class ReferralRequest2(
    val customerMsisdn: String,
    val serviceType: String,
)
