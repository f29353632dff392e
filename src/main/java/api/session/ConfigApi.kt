/*
 * Declares one suspend fetch returning location data wrapped in Result.
 */
package api.session

import app.model.LocationData
import app.result.Result

interface ConfigApi {

    suspend fun fetchConfig(): Result<LocationData>
}
