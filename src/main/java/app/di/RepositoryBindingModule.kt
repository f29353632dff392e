/*
 * Maps two repository interfaces to their Impl classes for the singleton component, so any
 * injection of NotificationRepository or TradeLetterRepository receives the Impl, which Dagger
 * must be able to construct.
 */
package app.di

import app.inbox.di.NotificationRepositoryImpl
import app.inbox.di.TradeLetterRepositoryImpl
import app.notification.NotificationRepository
import app.notification.TradeLetterRepository
import dagger.Binds
import dagger.Module
import dagger.Reusable
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
internal interface RepositoryBindingModule {

    /**
     * The abstract method needs no body.
     */
    @Binds
    @Reusable
    fun bindNotificationRepository(
        notificationRepositoryImpl: NotificationRepositoryImpl
    ): NotificationRepository

    @Binds
    @Reusable
    fun bindTradeLetterRepository(
        tradeLetterRepository: TradeLetterRepositoryImpl
    ): TradeLetterRepository
}
