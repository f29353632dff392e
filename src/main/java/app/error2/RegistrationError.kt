package app.error2

/** The error a failed registration call reports, as the registration screens name it. */
typealias RegistrationError = ApiException
