/*
 * Tells Hilt which repository class to supply for each api.session interface. Dagger adds no
 * wrapper and returns the implementation instance whenever the interface is requested. Each
 * implementation must itself be injectable, for example through an @Inject constructor, or the
 * graph fails to compile. Fourteen of the fifteen bindings are @Singleton, so one instance per
 * interface lives for the whole application.
 */
package core.di

import api.session.AccountRepository
import api.session.ConfigApi
import api.session.EventApi
import api.session.FlagStore
import api.session.IdentityApi
import api.session.LimitApi
import api.session.LocationApi
import api.session.NotificationService
import api.session.PinApi
import api.session.QrApi
import api.session.ScreenApi
import api.session.ServiceInfoApi
import api.session.StatusApi
import api.session.TokenApi
import api.session.UserService
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import repository.AppSettingsRepositoryImpl
import repository.AuthRepositoryImpl
import repository.B2bNotificationRepositoryImpl
import repository.BalanceRepositoryImpl
import repository.BusinessWalletRepositoryImpl
import repository.AnalyticsRepositoryImpl
import repository.GeofenceRepositoryImpl
import repository.LocationRepositoryImpl
import repository.PinRepositoryImpl
import repository.QRRepositoryImpl
import repository.ScreenRepositoryImpl
import repository.SessionRepositoryImpl
import repository.SuggestedAmountsRepositoryImpl
import repository.TooltipRepositoryImpl
import repository.UserRepositoryImpl

@Module
@InstallIn(SingletonComponent::class)
interface RepositoryBindingsModule {
    @Binds
    @Singleton
    abstract fun bindEventRepository(eventRepositoryImpl: AnalyticsRepositoryImpl): EventApi

    @Binds
    @Singleton
    abstract fun bindUserRepository(userRepositoryImpl: UserRepositoryImpl): IdentityApi

    @Binds
    @Singleton
    abstract fun bindAuthRepository(authRepositoryImpl: AuthRepositoryImpl): UserService

    @Binds
    @Singleton
    abstract fun bindPinEncryptionRepository(pinEncryptionRepositoryImpl: PinRepositoryImpl): PinApi

    @Binds
    @Singleton
    abstract fun bindBalanceRepository(balanceRepositoryImpl: BalanceRepositoryImpl): ServiceInfoApi

    @Binds
    @Singleton
    abstract fun bindLocationRepository(locationRepository: LocationRepositoryImpl): ConfigApi

    @Binds
    abstract fun bindB2bNotificationRepository(b2bNotificationRepositoryImpl: B2bNotificationRepositoryImpl): NotificationService

    @Binds
    @Singleton
    abstract fun bindBusinessWalletRepository(businessWalletRepositoryImpl: BusinessWalletRepositoryImpl): StatusApi

    @Binds
    @Singleton
    abstract fun bindQrRepository(qrRepositoryImpl: QRRepositoryImpl): QrApi

    @Binds
    @Singleton
    abstract fun bindScreenNameRepository(screenNameRepositoryImpl: ScreenRepositoryImpl): ScreenApi

    @Binds
    @Singleton
    abstract fun bindAppSettingsRepository(appSettingsRepositoryImpl: AppSettingsRepositoryImpl): AccountRepository

    @Binds
    @Singleton
    abstract fun bindGeofenceRepository(geofenceRepositoryImpl: GeofenceRepositoryImpl):  LocationApi

    @Binds
    @Singleton
    abstract fun bindTooltipRepository(tooltipRepositoryImpl: TooltipRepositoryImpl): FlagStore

    @Binds
    @Singleton
    abstract fun bindSuggestedAmountsRepository(suggestedAmountsRepositoryImpl: SuggestedAmountsRepositoryImpl): LimitApi

    /**
     * Dagger ignores parameter names here and decides the binding only from the parameter and
     * return types, so renaming the parameters changes nothing.
     */
    @Binds
    @Singleton
    abstract fun bindSessionRepository(sessionRepositoryImpl: SessionRepositoryImpl): TokenApi
}
