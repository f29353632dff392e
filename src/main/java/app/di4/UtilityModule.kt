/*
 * Supplies the singleton component with one KycController, a KycControllerImpl built with no
 * arguments.
 */
package app.di4

import kycservice.KycController
import kycservice.KycControllerImpl

@dagger.Module
@dagger.hilt.InstallIn(dagger.hilt.components.SingletonComponent::class)
object UtilityModule {

    @dagger.Provides
    @javax.inject.Singleton
    fun provideUtility(): KycController {
        return KycControllerImpl()
    }
}
