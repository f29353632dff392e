/*
 * Maps customer-service navigation routes to readable screen names, and returns a generic name for
 * any route it does not know.
 */
package app.customerservice

import app.common.substringBeforeQuestion
import customerservice.navigation.CustomerServiceRoute

object CustomerServiceScreenUtils {

	/**
	 * Each key is a route pattern passed through substringBeforeQuestion, so a caller must pass
	 * its route in that same cut-down form or the lookup misses.
	 */
	private val screenNames = mapOf(
		CustomerServiceRoute.HomeRoute.route.substringBeforeQuestion() to "HomeScreen",
		CustomerServiceRoute.CustomerInputRoute.route.substringBeforeQuestion() to "CustomerInputScreen",
		CustomerServiceRoute.SrnInputRoute.route.substringBeforeQuestion() to "SrnInputScreen",
		CustomerServiceRoute.AcknowledgementRoute.route.substringBeforeQuestion() to "AcknowledgementScreen",
		CustomerServiceRoute.FaceScanningInstructionsRoute.route.substringBeforeQuestion() to "FaceScanningInstructionsScreen",
		CustomerServiceRoute.LivenessRoute.route.substringBeforeQuestion() to "LivelinessCheckScreen",
		CustomerServiceRoute.UploadDocumentRoute.route.substringBeforeQuestion() to "UploadCustomerDocumentsScreen",
		CustomerServiceRoute.SubmissionSuccessRoute.route.substringBeforeQuestion() to "SubmissionSuccessScreen",
		CustomerServiceRoute.ZalviViaRoute.route.substringBeforeQuestion() to "ZalviViaScreen",
		CustomerServiceRoute.DashboardRoute.route.substringBeforeQuestion() to "DashboardScreen"
	)

	/**
	 * For example, the cut-down home route pattern gives HomeScreen, while any route with no entry
	 * in the map, such as an unrelated string, gives customer-service.
	 */
	fun screenNameFor(route: String): String {
		// Fallback to generic screen name "customer-service" if the specific one is not found
		return screenNames[route] ?: "customer-service"
	}
}
