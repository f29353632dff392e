package app.remittance.partners

import android.net.Uri
import com.prinonia.businessapp.remittance.domain.entities.Country
import app.common.GsonHelper
import com.squareup.moshi.Types

sealed class PartnersRoute(val route: String) {
    object AvailablePartnersRoot : PartnersRoute("remittance/available_partners/")

    /**
     * Navigate with buildRoute, not route; the {countries} placeholder must match the argument
     * name the nav graph reads.
     */
    object Partners : PartnersRoute("remittance/available_partners/partners?countries={countries}") {
        fun buildRoute(
            countries: List<Country>
        ): String {
            // The countries travel to the destination as a JSON route argument
            val countriesJson = GsonHelper.getGson().adapter<List<Country>>(Types.newParameterizedType(List::class.java, Country::class.java)).toJson(countries)
            // The JSON text goes into the query URI-encoded, so the nav graph must parse it back
            // with the same list-of-Country type.
            return "remittance/available_partners/partners?countries=${Uri.encode(countriesJson)}"
        }
    }
}
