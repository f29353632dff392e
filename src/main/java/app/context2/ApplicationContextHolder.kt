package app.context2

import android.content.Context
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

/**
 * Holds the application context for the classes that are handed one through
 * [ApplicationContextFactory].
 */
class ApplicationContextHolder @Inject constructor(
    @ApplicationContext val context: Context
)
