/*
 * Holds HTTP header names, an integer SDK version code, and plain key and value strings, all as
 * compile-time constants shared by customer-service code.
 */
package app.customerservice

object ServiceHeaders {
	const val sessionIdHeader = "X-Customer-Service-Session-Id"
	const val sdkVersionHeader = "X-BEye-Sdk-Version"
	const val sdkVersionCode = 20
	const val serviceCodeKey = "service-code"
	const val showTutorialKey = "show-tutorial"
	const val photoTypeKey = "photo-type"
	const val customerServiceValue = "customer-service"
	const val documentsValue = "Documents"
	const val customerValue = "Customer"
}
