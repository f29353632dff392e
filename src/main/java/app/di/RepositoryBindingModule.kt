package app.di

import app.inbox.di.NotificationRepositoryImpl
import app.inbox.di.TradeLetterRepositoryImpl
import app.notification.NotificationRepository
import app.notification.TradeLetterRepository
import dagger.Binds
import dagger.Module
import javax.inject.Singleton
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
internal interface RepositoryBindingModule {

    /**
     * Injecting NotificationRepository yields NotificationRepositoryImpl; the Impl needs an
     * injectable constructor for Dagger to build it.
     */
    @Binds
    @Singleton
    fun bindNotificationRepository(
        notificationRepositoryImpl: NotificationRepositoryImpl
    ): NotificationRepository

    @Binds
    @Singleton
    fun bindTradeLetterRepository(
        tradeLetterRepository: TradeLetterRepositoryImpl
    ): TradeLetterRepository
}
