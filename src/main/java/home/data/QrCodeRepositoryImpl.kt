/*
 * Fetches a QR code URL for the current session. It reads the session first, turns it into a
 * request, calls the QR code API and wraps the returned URL in Result.Success. All of this runs on
 * the IO dispatcher, and any error thrown while building the request or calling the API becomes a
 * mapped Result.Failure.
 */
package home.data

import api.session.TokenApi
import app.common.DispatcherProvider
import javax.inject.Inject
import app.result.Result
import app.util5.ErrorWrapper
import com.prinonia.businessapp.home.data.remote.qrcode.QrCodeApiService
import home.domain.QrCodeRepository
import kotlinx.coroutines.withContext

class QrCodeRepositoryImpl @Inject constructor(
    private val qrCodeApiService: QrCodeApiService,
    private val sessionRepository: TokenApi,
    private val errorMapper: ErrorWrapper,
    private val dispatcherProvider: DispatcherProvider
): QrCodeRepository {
    override suspend fun getQrCode(): Result<String> = withContext(dispatcherProvider.ioDispatcher()){
       return@withContext when(val sessionResult = sessionRepository.fetchSession()){
            is Result.Success -> try {
                val request = sessionResult.data.toQrCodeRequest()
                val response = qrCodeApiService.qrCode(request)
                val qrCode = response.qrCodeUrl
                Result.Success(qrCode)
            }catch (e: Throwable){
                Result.Failure(errorMapper.toFailure(e))
            }
           is Result.Failure -> {
               // A failed session lookup is passed back unchanged, so no API call is made without
               // a session.
               return@withContext sessionResult
           }

       }
    }
}
