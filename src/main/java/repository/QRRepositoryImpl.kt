/*
 * Sends scanned QR content to the remote QR service and wraps the answer as QrData. The request
 * carries session identity, a device id and the location stored in session preferences. Any thrown
 * failure becomes a mapped Result.Failure.
 */
package repository

import api.session.QrApi
import app.model.Device
import app.model.QrData
import app.model.Session
import app.prefs.SessionPreferenceContract
import app.result.Result
import app.util5.ErrorWrapper
import com.prinonia.businessapp.core.data.remote.qr.QRApiService
import com.prinonia.businessapp.core.data.remote.qr.QRRequest

class QRRepositoryImpl(
    private val sessionPreference: SessionPreferenceContract,
    private val qrApiService: QRApiService,
    private val errorMapper: ErrorWrapper,
    private val device: Device,
) : QrApi {

    /**
     * Joins the device and model with an underscore, for example "pixel_7a".
     */
    private fun getDeviceId(): String {
        return "${device.device}_${device.model}"
    }

    override suspend fun decodeQrCode(session: Session, qrContent: String): Result<QrData> {
        return try {
            // getLocation is called once for each coordinate. Both values come from the stored
            // session location.
            qrApiService.getQRData(
                QRRequest(
                    wallet = session.wallet,
                    fingerPrintId = session.fingerPrintId,
                    simSerial = session.simSerial,
                    deviceModel = getDeviceId(),
                    latitude = sessionPreference.getLocation().latitude,
                    longitude = sessionPreference.getLocation().longitude,
                    qrContent = qrContent
                )
            ).let {
                // Only walletId and qrType from the response are kept.
                Result.Success(QrData(wallet = it.walletId, qrType = it.qrType))
            }
        } catch (exception: Throwable) {
            Result.Failure(errorMapper.toFailure(exception))
        }
    }

}
