package repository

import api.session.AccountRepository
import api.session.TokenApi
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import app.common.AppConstants
import app.common.DispatcherProvider
import javax.inject.Inject
import app.model.Device
import app.model.AppInfo
import app.model.AppSettings
import app.prefs.CorePreferenceContract
import app.prefs.SessionPreferenceContract
import app.result.Result
import app.storage.MapJsonHelper
import app.util5.ErrorWrapper
import com.prinonia.businessapp.core.data.remote.agentstatus.AgentStatusApiService
import com.prinonia.businessapp.core.data.remote.agentstatus.AgentStatusRequest
import com.prinonia.businessapp.core.workers.AgentStatusWorker
import com.squareup.moshi.Types
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.withContext
import java.util.Calendar
import java.util.concurrent.TimeUnit

/**
 * The app settings kept in the preferences: agent status, language, the geofence and delink flags
 * of the login answer, the feature routes and the whitelisted URL prefixes. refresh turns the agent
 * status on at the back end (operations/set-agent-status) and stores it, and schedules its switch-off
 * (AgentStatusWorker, unique work "agent_status_worker") at the end of the day.
 */
class AppSettingsRepositoryImpl @Inject constructor(
    private val corePreference: CorePreferenceContract,
    private val sessionPreference: SessionPreferenceContract,
    private val appInfo: AppInfo,
    private val device: Device,
    private val sessionRepository: TokenApi,
    private val agentStatusApiService: AgentStatusApiService,
    private val errorMapper: ErrorWrapper,
    private val dispatcherProvider: DispatcherProvider,
    private val workManager: WorkManager,
) : AccountRepository {

    /**
     * Holds the settings read at construction. Only updateStatus replaces the value, so changes
     * written straight to the preferences never reach observers.
     */
    private val settings = MutableStateFlow(readSettings())

    /**
     * Empty, "null" or malformed JSON all give an empty list instead of an error.
     */
    private fun readList(json: String): List<String> = try {
        MapJsonHelper.moshi.adapter<List<String>>(
            Types.newParameterizedType(List::class.java, String::class.java)
        ).fromJson(json).orEmpty()
    } catch (e: Exception) {
        emptyList()
    }

    private fun readSettings(): AppSettings = AppSettings(
        agentStatus = corePreference.isAgentStatus(),
        language = corePreference.getLocale(),
        deviceId = device.id,
        enableGeofence = sessionPreference.isGeofenceEnable(),
        enableDelink = sessionPreference.isLorbeVioEnable(),
        enabledFeatureRoutes = readList(corePreference.getFeatureRoute()),
    )

    /**
     * Read from the preferences on every access, not from the cached flow.
     */
    override val isActive: Boolean
        get() = corePreference.isAgentStatus()

    /**
     * Re-read on every access, so it can be newer than what observeAccount last emitted.
     */
    override val config: AppSettings
        get() = readSettings()

    override suspend fun updateStatus(status: Boolean) {
        corePreference.setAgentStatus(status)
        settings.value = readSettings()
    }

    override suspend fun fetchSuggestions(): List<String> = readList(corePreference.getWhiteListUrlPrefixes())

    override suspend fun fetchAccount(): Result<AppSettings> = Result.Success(readSettings())

    override suspend fun fetchProfile(): Result<AppInfo?> = Result.Success(appInfo)

    /**
     * Runs on the IO dispatcher. Anything thrown, by the session lookup or the status call, comes
     * back as a Failure instead of propagating.
     */
    override suspend fun refresh(): Result<Unit> = withContext(dispatcherProvider.ioDispatcher()) { try {
        // A failed session lookup is returned as it is, and the status call is never made.
        when (val session = sessionRepository.fetchSession()) {
            is Result.Error -> session
            is Result.Success -> {
                agentStatusApiService.changeAgentStatus(
                    AgentStatusRequest(
                        msisdn = session.data.walletValue,
                        fingerPrintId = session.data.fingerPrintIdValue,
                        simSerial = session.data.simSerialValue,
                        status = "ON",
                    )
                )
                // Stored only after the back end call returned without throwing; a throw leaves
                // the stored status as it was.
                updateStatus(true)
                // Scheduled only after a successful switch-on, so a failed refresh leaves any
                // earlier switch-off in place.
                scheduleSwitchOff()
                Result.Success(Unit)
            }
        }
    } catch (e: Throwable) {
        Result.Failure(errorMapper.toFailure(e))
    } }

    override fun observeAccount(): Flow<AppSettings> = settings

    /** Turning the status on again replaces the pending switch-off. */
    private fun scheduleSwitchOff() {
        // Cloned, so that now keeps its value for the delay below.
        val now = Calendar.getInstance()
        val midnight = (now.clone() as Calendar).apply {
            // At 22:30 this gives the next day's 00:00, a delay of 90 minutes; the month and year
            // roll over as needed.
            add(Calendar.DAY_OF_YEAR, 1)
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }
        val request = OneTimeWorkRequest.Builder(AgentStatusWorker::class.java)
            .setInitialDelay(midnight.timeInMillis - now.timeInMillis, TimeUnit.MILLISECONDS)
            .build()
        // The fixed unique name is what lets a later refresh find and replace this request.
        workManager.enqueueUniqueWork(AppConstants.agentStatusWorkerName, ExistingWorkPolicy.REPLACE, request)
    }
}
