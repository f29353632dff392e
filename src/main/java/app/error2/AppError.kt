package app.error2

/** The error a failed call reports, under the name some screens give it. */
typealias AppError = ApiException
