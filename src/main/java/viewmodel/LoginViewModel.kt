package viewmodel

import androidx.lifecycle.ViewModel
import app.repository.FeatureRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * View model of the login screen: keeps the feature switches that the login answer carries (feature id
 * to enabled flag) in the feature repository, from which the home screen builds its tiles.
 */
@HiltViewModel
class LoginViewModel @Inject constructor(
    private val featureRepository: FeatureRepository,
) : ViewModel() {

    /** Replaces the stored switches with those of this login. */
    fun saveFeatureAccess(featureAccess: Map<Int, Boolean>) {
        // Replaces rather than merges: a switch missing from this login's map is not kept.
        featureRepository.updateFeatures(featureAccess)
    }

    /** Drops the tiles and settings built from the previous switches; they are rebuilt from the new ones. */
    fun clearFeatureAccess() {
        // Kept in this order: the tiles are filtered and sorted first, and refreshState runs on
        // the result.
        featureRepository.filterAndSortFeatures()
        featureRepository.refreshState()
    }
}
