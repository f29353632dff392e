package app.customerservice

import app.common.substringBeforeQuestion
import customerservice.navigation.CustomerServiceRoute

object CustomerServiceScreenUtils {

	/**
	 * Keys are each route after substringBeforeQuestion, not the raw route. If two routes reduce
	 * to the same string, mapOf keeps only the later name.
	 */
	private val screenNames = mapOf(
		substringBeforeQuestion(CustomerServiceRoute.HomeRoute.route) to "HomeScreen",
		substringBeforeQuestion(CustomerServiceRoute.CustomerInputRoute.route) to "CustomerInputScreen",
		substringBeforeQuestion(CustomerServiceRoute.SrnInputRoute.route) to "SrnInputScreen",
		substringBeforeQuestion(CustomerServiceRoute.AcknowledgementRoute.route) to "AcknowledgementScreen",
		substringBeforeQuestion(CustomerServiceRoute.FaceScanningInstructionsRoute.route) to "FaceScanningInstructionsScreen",
		substringBeforeQuestion(CustomerServiceRoute.LivenessRoute.route) to "LivelinessCheckScreen",
		substringBeforeQuestion(CustomerServiceRoute.UploadDocumentRoute.route) to "UploadCustomerDocumentsScreen",
		substringBeforeQuestion(CustomerServiceRoute.SubmissionSuccessRoute.route) to "SubmissionSuccessScreen",
		substringBeforeQuestion(CustomerServiceRoute.ZalviViaRoute.route) to "ZalviViaScreen",
		substringBeforeQuestion(CustomerServiceRoute.DashboardRoute.route) to "DashboardScreen"
	)

	/**
	 * Lookup is exact, so the route must arrive in that same reduced form.
	 */
	fun screenNameFor(route: String): String {
		// Fallback to generic screen name "customer-service" if the specific one is not found
		return screenNames[route] ?: "customer-service"
	}
}
