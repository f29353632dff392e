/*
 * Boolean flags keyed by string are read from and written to the preference store, and callers can
 * invoke both suspend methods from any dispatcher.
 */
package repository

import api.session.FlagStore
import app.common.DispatcherProvider
import javax.inject.Inject
import app.prefs.CorePreferenceContract
import kotlinx.coroutines.withContext

/**
 * 提示框显示状态的仓库实现
 *
 * 核心：对 CorePreferenceContract 的薄包装 + 线程调度
 * - 读写都通过 dispatcherProvider.ioDispatcher() 调度
 */
class TooltipRepositoryImpl @Inject constructor(
    private val corePreference: CorePreferenceContract,
    private val dispatcherProvider: DispatcherProvider,
) : FlagStore {

    override suspend fun getFlag(key: String): Boolean = withContext(dispatcherProvider.ioDispatcher()) {
        corePreference.getFlag(key)
    }

    /**
     * Returns only after the preference store's write call has returned.
     */
    override suspend fun setFlag(key: String, value: Boolean) {
        withContext(dispatcherProvider.ioDispatcher()) {
            corePreference.setFlag(key, value)
        }
    }
}
