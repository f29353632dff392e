/*
 * Provides a singleton AuthService built from the injected TokenApi and a FirebaseAuth instance.
 * This module supplies the FirebaseAuth too, and Hilt resolves it first regardless of declaration
 * order.
 */
package core.di

import api.session.TokenApi
import app.location3.AuthService
import app.location3.AuthServiceImpl
import com.google.firebase.auth.FirebaseAuth
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object AuthModule {

    @Provides
    @Singleton
    fun provideAuthService(
        sessionRepository: TokenApi,
        firebaseAuth: FirebaseAuth,
    ): AuthService {
        return AuthServiceImpl(sessionRepository, firebaseAuth)
    }

    @Provides
    @Singleton
    fun provideFirebaseAuth(): FirebaseAuth {
        // Hands out the library's default instance, which is tied to the default Firebase app.
        return FirebaseAuth.getInstance()
    }
}
