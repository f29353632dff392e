/*
 * Supplies the singleton graph with a RecommendationApiService that Retrofit creates from the
 * interface's declared endpoints.
 */
package app.recommendation.di

import com.prinonia.businessapp.recommendation.data.remote.RecommendationApiService
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import retrofit2.Retrofit

/**
 * Hilt module providing the recommendation-related Retrofit service.
 */
@Module
@InstallIn(SingletonComponent::class)
object RecommendationApiModule {
    /**
     * No scope is declared, so each injection calls retrofit.create again; a Retrofit binding must
     * exist in the graph.
     */
    @Provides
    fun provideRecommendationApiService(retrofit: Retrofit): RecommendationApiService = retrofit.create(RecommendationApiService::class.java)

}
