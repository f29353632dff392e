/*
 * Makes RecommendationRepositoryImpl the object handed out wherever RecommendationRepository is
 * injected in the singleton component.
 */
package app.recommendation.di

import app.recommendation.data.RecommendationRepositoryImpl
import app.recommendation.domain.RecommendationRepository
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Hilt @Binds module binding [RecommendationRepositoryImpl] to [RecommendationRepository].
 */
@Module
@InstallIn(SingletonComponent::class)
interface RecommendationBindingModule {
    /**
     * Dagger generates this binding from the abstract signature, so RecommendationRepositoryImpl
     * must itself be constructible by Dagger.
     */
    @Binds
    fun bindRecommendationRepository(recommendationRepository: RecommendationRepositoryImpl): RecommendationRepository

}
