/*
 * Declares one setup call taking a context, navigation controller, app settings and event request.
 */
package app.base2

import android.content.Context
import app.model.AppSettings
import app.model.EventRequest
import androidx.navigation.NavController

interface AppInitializer {
    fun setUp(context: Context, navController: NavController, appSettings: AppSettings, eventRequest: EventRequest)
}
