/*
 * Hilt binding that supplies ZenneBexRepositoryImpl, as a singleton, wherever a RequestHandler is
 * injected. @Binds only maps the type, so Dagger constructs the implementation itself.
 */
package zi

import app.request.RequestHandler
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import zennebex.repository.ZenneBexRepositoryImpl

@Module
@InstallIn(SingletonComponent::class)
interface ZenneBexRepositoryModule {

    /**
     * Because this binds the general RequestHandler type without a qualifier, any second
     * unqualified RequestHandler binding in the singleton component would cause a Dagger
     * duplicate-binding error.
     */
    @Binds
    @Singleton
    fun provideZenneBexRepository(zenneBexRepositoryImpl: ZenneBexRepositoryImpl): RequestHandler
}
