package errors

/** The error a failed call reports (app.error2.ApiException), as some screens name it. */
typealias AppError = app.error2.ApiException

/** The same error, under the name the QR code screen gives it. */
typealias TError = app.error2.ApiException
