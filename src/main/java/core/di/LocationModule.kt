/*
 * Provides the location stack as singletons. A fused location client and a permission checker,
 * both built from the application context, go into one shared LocationService together with the
 * session preferences and a CoroutineScope supplied elsewhere in the graph.
 */
package core.di

import android.content.Context
import app.location3.LocationService
import app.prefs.SessionPreferenceContract
import app.util5.LocationPermissionChecker
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope

@Module
@InstallIn(SingletonComponent::class)
object LocationModule {
    @Provides
    @Singleton
    fun provideFusedLocationProviderClient(
        @ApplicationContext context: Context
    ): FusedLocationProviderClient {
        // The client is built from the application context, so this singleton keeps no Activity
        // alive.
        return LocationServices.getFusedLocationProviderClient(context)
    }

    @Provides
    @Singleton
    fun provideLocationHandler(
        permissionUtil: LocationPermissionChecker,
        sessionPreference: SessionPreferenceContract,
        coroutineScope: CoroutineScope,
        fusedLocationProviderClient: FusedLocationProviderClient,
    ): LocationService {
        // Named arguments keep each dependency matched to the right parameter whatever order the
        // constructor declares them in.
        return LocationService(
            sessionPreference = sessionPreference,
            coroutineScope = coroutineScope,
            permissionUtil = permissionUtil,
            fusedLocationProviderClient = fusedLocationProviderClient
        )
    }

    @Provides
    @Singleton
    fun providePermissionUtil(
        @ApplicationContext context: Context
    ): LocationPermissionChecker {
        return LocationPermissionChecker(context)
    }
}
