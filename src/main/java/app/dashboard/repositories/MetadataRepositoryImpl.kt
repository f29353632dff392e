/*
 * Loads settings metadata for the signed-in user and maps it into a MetadataResult. getSettings
 * reads the session first and returns its Failure unchanged when it cannot get one. Otherwise it
 * builds a request from the session, calls the metadata service on the IO dispatcher, and turns
 * the response into page settings. Any throwable is mapped to Result.Failure by errorMapper.
 */
package app.dashboard.repositories

import app.result.Result
import api.session.TokenApi
import app.common.DispatcherProvider
import javax.inject.Inject
import app.model.UserSession
import app.remote.api.SettingsApi
import app.util5.ErrorWrapper
import com.prinonia.businessapp.accountregistration.data.remote.metadata.MetadataApiService
import com.prinonia.businessapp.accountregistration.data.remote.metadata.MetadataRequest
import com.prinonia.businessapp.accountregistration.data.remote.metadata.MetadataResponse
import kotlinx.coroutines.withContext
import registration.mappers.mapGenericPageSettings
import summary.MetadataResult

class MetadataRepositoryImpl @Inject constructor(
    private val metadataApiService: MetadataApiService,
    private val sessionRepository: TokenApi,
    private val errorMapper: ErrorWrapper,
    private val dispatcherProvider: DispatcherProvider,
) : SettingsApi {

    override suspend fun getSettings(): Result<MetadataResult> =
        withContext(dispatcherProvider.ioDispatcher()) {
            // Returning from withContext here means the metadata request is never sent without a
            // session.
            val session = sessionRepository.fetchSession().let { result: Result<UserSession> ->
                when (result) {
                    is Result.Success -> result.data
                    is Result.Failure -> return@withContext result
                }
            }
            // The mapping in toMetadata also runs inside this try, so errors from either the call
            // or the mapping become a Failure.
            try {
                val response = metadataApiService.getMetadata(buildMetadataRequest(session))
                Result.Success(response.toMetadata())
            } catch (e: Throwable) {
                Result.Failure(errorMapper.toFailure(e))
            }

        }

    private fun buildMetadataRequest(session: UserSession): MetadataRequest = MetadataRequest(
        wallet = session.wallet,
        fingerPrintId = session.fingerPrintId,
        simSerial = session.simSerial,
    )

    /**
     * The page settings are built from genericPageSettings together with the response's services
     * list, both handed to mapGenericPageSettings.
     */
    private fun MetadataResponse.toMetadata(): MetadataResult =
        MetadataResult(
            pages = genericPageSettings.mapGenericPageSettings(
                services = services,
            ),
        )


}
