package models

/** The SRN a customer typed and the code of the service it is checked for (SrnInputViewModel's request). */
data class SrnValidationRequest(
    val srn: String,
    val serviceCode: String,
)
