package app.error2

/**
 * Exception thrown when there are connectivity issues.
 *
 * @property message The error message associated with the exception. Default value is
 * "Connectivity Issue".
 * @property desc The description of the error. Default value is "Check your internet connectivity".
 * @constructor Creates a ConnectivityException object with the provided parameters.
 */
class ConnectivityException(
    override val message: String = "Connectivity Issue",
    override val desc: String = "Check your internet connectivity"
) : ApiException(message = message, desc = desc)
