package app.dialog

import androidx.lifecycle.ViewModel
import javax.inject.Inject
import session.SessionSource

/**
 * The view model that ViewModelModule binds into Hilt's view-model map and SessionStoreFactory
 * builds from a [SessionSource].
 */
class SessionStore @Inject constructor(private val source: SessionSource) : ViewModel()
