package params

/** The service and the id type chosen for a registration, to start the KYC SDK with. */
data class SdkInitializerParam(
    val service: String,
    val idType: String,
)
