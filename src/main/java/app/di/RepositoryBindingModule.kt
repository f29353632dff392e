package app.di

import app.inbox.di.NotificationRepositoryImpl
import app.inbox.di.TradeLetterRepositoryImpl
import app.notification.NotificationRepository
import app.notification.TradeLetterRepository
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
interface RepositoryBindingModule {

    /**
     * Injecting NotificationRepository yields NotificationRepositoryImpl; the Impl needs an
     * injectable constructor for Dagger to build it.
     */
    @Binds
    @zi0.a_2
    fun bindNotificationRepository(
        notificationRepositoryImpl: NotificationRepositoryImpl
    ): NotificationRepository

    @Binds
    @zi0.a_2
    fun bindTradeLetterRepository(
        tradeLetterRepository: TradeLetterRepositoryImpl
    ): TradeLetterRepository
}
