package accountregistration2

import accountregistration.AccountRegistrationRoute

/**
 * Centralized mapping for screen name resolution.
 * Provides screen name lookup for both routes and page names.
 */
object AccountRegistrationScreenUtil {

    /**
     * Mapping from route to analytics screen name.
     * Uses AccountRegistrationRoute routes as keys.
     */
    private val routeToScreenName = mapOf(
        // Main Registration Flow Routes
        AccountRegistrationRoute.Home.route to "AccountRegistrationHomeScreen",
        AccountRegistrationRoute.Dashboard.route to "AccountRegistrationDashboardScreen",
        AccountRegistrationRoute.RegistrationType.route to "AccountRegistrationIdSelectionScreen",
    )

    /**
     * Mapping from page name to analytics screen name.
     */
    private val pageToScreenName = mapOf(
        "CustomerWalletInputPage" to "AccountRegistrationCustomerWalletInputScreen",
        "TermsAndConditionsPage" to "AccountRegistrationTermsAndConditionsScreen",
        "CustomerOtpPage" to "AccountRegistrationCustomerOtpScreen",
        "OcrInstructionPage" to "AccountRegistrationOcrInstructionScreen",
        "BirthCertificateVerificationPage" to "AccountRegistrationBirthCertificateVerificationScreen",
        "AdditionalInformationPage" to "AccountRegistrationAdditionalInformationScreen",
        "ParentsInfoPage" to "AccountRegistrationParentsInfoScreen",
        "SelfieInstructionPage" to "AccountRegistrationFaceCaptureInstructionScreen",
        "BeyeContainerPage" to "AccountRegistrationBeyeContainerScreen",
        "SubmitPersonalInformationPage" to "AccountRegistrationPersonalInformationScreen",
        "ParentsConsentPage" to "AccountRegistrationParentsConsentScreen",
        "ParentOtpPage" to "AccountRegistrationParentOtpScreen",
        "RegistrationSuccessPage" to "AccountRegistrationSuccessScreen",
        "DefaultErrorPage" to "AccountRegistrationErrorScreen",
    )

    /**
     * Unmapped routes all collapse to DEFAULT_ROUTE ("account-registration") rather than echoing
     * the input as resolveScreenName does. So any route missing from routeToScreenName is reported
     * under that one shared name.
     */
    fun resolveRoute(route: String): String {
        return routeToScreenName[route] ?: RegistrationConstants.DEFAULT_ROUTE
    }

    /**
     * Resolves a page name to a specific analytics screen name.
     *
     * @param screenName The page name
     * @return The analytics screen name (e.g., "AccountRegistrationCustomerOtpScreen"),
     * or [screenName] itself if no mapping exists
     */
    fun resolveScreenName(screenName: String): String {
        // Keys are matched exactly, so an unknown name such as "FooPage" comes back unchanged.
        // Mapped names need not mirror the page name: "SelfieInstructionPage" resolves to
        // "AccountRegistrationFaceCaptureInstructionScreen".
        return pageToScreenName[screenName] ?: screenName
    }
}
