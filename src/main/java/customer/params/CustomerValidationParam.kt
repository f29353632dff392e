package customer.params

/**
 * Values in inputMap may be null, and consumers must handle that.
 */
data class CustomerValidationParam(
    val inputMap : Map<String, Any?>,
    val serviceCode:String
) {
    /** The names the customer-validation request builder reads: the service code, and the inputs that hold a value. */
    val serviceCodeValue: String get() = serviceCode
    val inputData: Map<String, Any> get() = buildMap { inputMap.forEach { (key, value) -> if (value != null) put(key, value) } }
}
