/*
 * Decodes a QR string into QrData by fetching a session first and returning a failed session
 * result unchanged. Otherwise the session data and the QR string are passed to
 * qrRepository.decodeQrCode, and its result is returned.
 */
package app.domain.usecases

import api.session.QrApi
import api.session.TokenApi
import app.common.DispatcherProvider
import app.model.QrData
import app.result.Result
import javax.inject.Inject

class GetWalletFromQRUseCase @Inject constructor(
    private val sessionRepository: TokenApi,
    private val qrRepository: QrApi,
    dispatcherProvider: DispatcherProvider,
) : UseCase<String, Result<QrData>>(dispatcherProvider.ioDispatcher()) {

    override suspend fun run(params: String): Result<QrData> {
        return when (val session = sessionRepository.fetchSession()) {
            is Result.Failure -> session
            is Result.Success -> qrRepository.decodeQrCode(session.data, params)
        }
    }
}
