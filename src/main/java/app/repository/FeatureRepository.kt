package app.repository

import app.feature.Feature
import app.feature.FeatureSettings

/**
 * The feature switches of the login answer (feature id to enabled flag) and the home tiles and
 * settings built from them.
 */
interface FeatureRepository {
    fun updateFeatures(features: Map<Int, Boolean>)
    fun getFeatureItems(): List<Feature>
    fun refreshState()
    fun getFeatureState(): FeatureSettings
    fun filterAndSortFeatures()
}
