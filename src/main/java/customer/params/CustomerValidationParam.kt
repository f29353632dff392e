package customer.params

/**
 * Values in inputMap may be null, and consumers must handle that.
 */
data class CustomerValidationParam(
    val inputMap : Map<String, Any?>,
    val serviceCode:String
)
