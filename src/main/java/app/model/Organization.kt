package app.model

/**
 * A microfinance organization (partner) the agent can collect installments for, as
 * OrganizationsRepositoryImpl builds it from the partners list.
 */
data class Organization(
    val id: String,
    val name: String,
    val imageUrl: String,
    val termsAndConditions: String
)
