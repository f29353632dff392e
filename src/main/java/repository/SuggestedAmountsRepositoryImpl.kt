/*
 * Fetches suggested amounts for a service. The session fields and the service name form a request,
 * the API service answers it, and the response's amount list comes back wrapped in Success.
 */
package repository

import api.session.LimitApi
import javax.inject.Inject
import app.model.Session
import app.result.Result
import app.util5.ErrorWrapper
import com.prinonia.businessapp.core.data.remote.amounts.SuggestedAmountsApiService
import com.prinonia.businessapp.core.data.remote.amounts.SuggestedAmountsRequest
import com.prinonia.businessapp.core.data.remote.amounts.SuggestedAmountsResponse

/**
 * 建议金额接口实现
 *
 * 成功时返回接口给出的金额列表，任何异常都交给 errorMapper 转换为失败结果
 */
class SuggestedAmountsRepositoryImpl @Inject constructor(
    private val suggestedAmountsApiService: SuggestedAmountsApiService,
    private val errorMapper: ErrorWrapper,
) : LimitApi {

    /**
     * 用会话里的钱包、指纹、SIM 序列号和服务名构建请求对象
     */
    private fun buildSuggestedAmountsRequest(
        session: Session,
        serviceName: String,
    ): SuggestedAmountsRequest = SuggestedAmountsRequest(
        wallet        = session.walletValue,
        fingerPrintId = session.fingerPrintIdValue,
        simSerial     = session.simSerialValue,
        serviceName = serviceName,
    )

    override suspend fun fetchServiceLimits(
        session: Session,
        serviceName: String,
    ): Result<List<Int>> {
        return try {
            // Built inside the try, so any error building it also becomes a Failure.
            val request = buildSuggestedAmountsRequest(session = session, serviceName = serviceName)

            // Suspends until the service replies.
            val response: SuggestedAmountsResponse = suggestedAmountsApiService.getSuggestedAmounts(request)
            // The amount list is returned as received, with no filtering or sorting.
            Result.Success(response.amountList)

        } catch (e: Throwable) {
            // Catching Throwable rather than Exception means errors as well as exceptions end up
            // in a Failure instead of reaching the caller.
            Result.Failure(errorMapper.toFailure(e))
        }
    }
}
