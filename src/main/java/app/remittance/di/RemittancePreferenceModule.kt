/*
 * Binds RemittancePreferenceSource as the implementation of PartnerPreference, so anything that
 * injects PartnerPreference receives that source. Because this is @Binds, Dagger generates the
 * wiring and the method has no body.
 */
package app.remittance.di

import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityRetainedComponent
import javax.inject.Singleton
import dagger.Module
import dagger.Binds
import preference.PartnerPreference
import preference.RemittancePreferenceSource

@Module
@InstallIn(ActivityRetainedComponent::class)
interface RemittancePreferenceModule {

    @Binds @Singleton
    fun bindRemittancePreference(remittancePreferenceSource: RemittancePreferenceSource): PartnerPreference
}
