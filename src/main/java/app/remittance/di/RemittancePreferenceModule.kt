package app.remittance.di

import app.hilt.annotations.ComponentList
import components.ContactRepositoryModule
import app.di.core.ComponentMarker
import di.markers.ComponentSpec
import di.markers.MethodMarker
import preference.PartnerPreference
import preference.RemittancePreferenceSource

@ComponentSpec
@ComponentList(ContactRepositoryModule::class)
interface RemittancePreferenceModule {

    /**
     * Anything that asks for PartnerPreference receives the RemittancePreferenceSource instance.
     * The method has no body because it only declares this mapping.
     */
    @MethodMarker @ComponentMarker
    fun bindRemittancePreference(remittancePreferenceSource: RemittancePreferenceSource): PartnerPreference
}
