/*
 * Fetches a session on the IO dispatcher and, only on success, hands the session value and the
 * params to the request handler, returning its result.
 */
package b2b.transfer

import api.session.TokenApi
import app.zennebex.ZenneBexParam
import app.common.DispatcherProvider
import app.domain.usecases.UseCase
import app.request.RequestHandler
import app.transfer.ZenneBex
import javax.inject.Inject
import app.result.Result

class ZenneBexUseCase @Inject constructor(
  private val zenneBexRepository: RequestHandler,
  private val sessionRepository: TokenApi,
  private val dispatcherProvider: DispatcherProvider
) : UseCase<ZenneBexParam, Result<ZenneBex>>(dispatcherProvider.ioDispatcher()) {
  override suspend fun run(params: ZenneBexParam): Result<ZenneBex> {
    // A session failure is passed back as it is, so the handler is never called without a session.
    return sessionRepository.fetchSession().let { result ->
      when (result) {
        is Result.Success -> zenneBexRepository.handle(result.value, params)
        is Result.Failure -> result
      }
    }
  }
}
