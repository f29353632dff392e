package app.util5

import app.error2.ApiException
import app.error2.ConnectivityException
import app.error2.ForbiddenException
import app.error2.InternalServerException
import app.error2.ServiceUnavailableException
import app.error2.UnauthorizedException
import app.common.formatDate
import java.io.IOException
import java.util.Date
import javax.inject.Inject
import retrofit2.HttpException

/**
 * Turns any throwable caught by a repository into the ApiException that Result.Failure carries.
 * An ApiException (thrown by the error interceptor) passes through unchanged.
 */
class ErrorWrapper @Inject constructor() {

    /**
     * Order matters: an ApiException must match first so an already mapped error is never wrapped
     * again.
     */
    fun toFailure(throwable: Throwable): ApiException = when (throwable) {
        is ApiException -> throwable
        is HttpException -> fromHttp(throwable)
        // Socket, DNS and timeout failures never reached the server.
        is IOException -> ConnectivityException()
        else -> ApiException(
            message = throwable.message ?: throwable.javaClass.simpleName,
            desc = throwable.javaClass.simpleName
        )
    }

    /**
     * Same mapping as toFailure.
     */
    fun map(throwable: Throwable): ApiException = toFailure(throwable)

    /**
     * Same mapping as toFailure.
     */
    fun mapError(throwable: Throwable): ApiException = toFailure(throwable)

    private fun fromHttp(e: HttpException): ApiException {
        val message = e.message()
        // desc prefers the raw response's HTTP reason phrase and falls back to the exception
        // message.
        val desc = e.response()?.raw()?.message ?: message
        // Only 401, 403 and 503 get their own types; any other code becomes
        // InternalServerException with that code kept.
        return when (e.code()) {
            // Only the 401 case records when it failed.
            401 -> UnauthorizedException(
                message = message, desc = desc, updateTime = Date().formatDate()
            )
            403 -> ForbiddenException(message = message, desc = desc)
            503 -> ServiceUnavailableException(message = message, desc = desc)
            else -> InternalServerException(code = e.code(), message = message, desc = desc)
        }
    }
}
