package app.result

import app.error2.ApiException

/**
 * Outcome of a repository or use case call. Success holds the value (read as data or value),
 * Failure the ApiException (read as error, exception, value or data). Error is the name some
 * callers give a failure: Result.Error(e) builds a Failure, and `is Result.Error` matches every
 * failure.
 */
sealed class Result<out T> {

    data class Success<out T>(val data: T) : Result<T>() {
        val value: T = data
    }

    /**
     * Failure is its only subclass, so a when over Success and Error is exhaustive.
     */
    sealed class Error(val error: ApiException) : Result<Nothing>() {
        val exception: ApiException = error
        val value: ApiException = error
        val data: ApiException = error

        companion object {
            /**
             * Builds a Failure, so Result.Error(e) equals Result.Failure(e).
             */
            operator fun invoke(error: ApiException): Error = Failure(error)
        }
    }

    data class Failure(val failure: ApiException) : Error(failure)
}
