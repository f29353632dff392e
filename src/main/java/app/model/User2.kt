package app.model

/**
 * The signed-in business wallet user: app.model3.User2 (accountNumber, name, accountImageUrl, the
 * fields Gson stores) under the names the Kotlin screens read; the constructor's values are properties, so
 * the preferences' Moshi adapter stores and rebuilds it.
 */
class User2(
    val businessWallet: String,
    val nameAlias: String,
    val contractImageAddress: String
) : app.model3.User2(businessWallet) {

    /**
     * The base class gets the wallet as accountNumber first. Name and image are written here,
     * after the base constructor has run.
     */
    init {
        name = nameAlias
        accountImageUrl = contractImageAddress
    }

    /**
     * The base's null fields read as empty strings.
     */
    val number: String get() = accountNumber.orEmpty()
    val numberAlias: String get() = number
    val imageUrl: String get() = accountImageUrl.orEmpty()
    val imageUrlAlias: String get() = imageUrl
}
