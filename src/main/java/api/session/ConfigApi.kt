package api.session

import app.model.AppConfig
import app.result.Result

interface ConfigApi {

    /**
     * A successful Result may still hold null, so callers must handle it.
     */
    suspend fun fetchConfig(): Result<AppConfig?>
}
