/*
 * Defines each destination of the microfinance flow as a singleton route object: its route string
 * is the pattern a graph registers, and its buildUrl, where present, produces the concrete string
 * passed to navigate. Models are serialized to JSON with GsonHelper.toJson2, while strings and
 * numbers are appended as text. Routes without placeholders have no buildUrl, so their route
 * string is navigated to directly.
 */
package app.microfinance.nav

import android.net.Uri
import app.common.GsonHelper
import app.model.Charge
import app.model.Geofence
import app.model.Organization

/**
 * Each subclass holds a route pattern with {placeholders}, and its buildUrl fills them in. Query
 * names in buildUrl must match the pattern exactly. Constructors are private, so each route is
 * reached only through its single companion instance. The organization JSON is URL-encoded in
 * every route; Navigation hands it over decoded.
 */
sealed class MicrofinanceRoute(val route: String) {
    /**
     * Uri.encode escapes JSON punctuation, so an opening brace becomes %7B and a double quote %22,
     * which keeps ampersands and equals signs inside the JSON from splitting the query.
     */
    class CustomerInputRoute private constructor() :
        MicrofinanceRoute("microfinance/customer-input?organization={organization}") {
        /**
         * The organization goes into the query string as the JSON produced by GsonHelper.toJson2,
         * URL-encoded.
         */
        fun buildUrl(
            organization: Organization,
        ): String = "microfinance/customer-input?organization=${
            Uri.encode(GsonHelper.toJson2(organization, Organization::class.java))
        }"

        companion object {
            val instance = CustomerInputRoute()
        }
    }

    /**
     * Takes the same single organization argument as CustomerInputRoute, but under the
     * customer-preview path.
     */
    class GardaLinRoute private constructor() :
        MicrofinanceRoute("microfinance/customer-preview?organization={organization}") {
        fun buildUrl(
            organization: Organization,
        ): String = "microfinance/customer-preview?organization=${
            Uri.encode(GsonHelper.toJson2(organization, Organization::class.java))
        }"

        companion object {
            val instance = GardaLinRoute()
        }
    }

    /**
     * Organization-only route, built the same way, for the fail path.
     */
    class FailRoute private constructor() : MicrofinanceRoute("microfinance/fail?organization={organization}") {
        fun buildUrl(
            organization: Organization,
        ): String = "microfinance/fail?organization=${
            Uri.encode(GsonHelper.toJson2(organization, Organization::class.java))
        }"

        companion object {
            val instance = FailRoute()
        }
    }

    /**
     * No arguments and no buildUrl, so navigating to the route string itself, microfinance/home,
     * is enough.
     */
    class HomeRoute private constructor() : MicrofinanceRoute("microfinance/home") {
        companion object {
            val instance = HomeRoute()
        }
    }

    /**
     * Takes an organization and a charge, both serialized with GsonHelper.toJson2; the query names
     * organization and charge match the pattern's placeholders.
     */
    class PinInputRoute private constructor() : MicrofinanceRoute("microfinance/pin-input?organization={organization}&charge={charge}") {
        fun buildUrl(
            organization: Organization,
            charge: Charge,
        ): String = "microfinance/pin-input?organization=${
            Uri.encode(GsonHelper.toJson2(organization, Organization::class.java))
        }&charge=${
            GsonHelper.toJson2(charge, Charge::class.java)
        }"

        companion object {
            val instance = PinInputRoute()
        }
    }

    /**
     * buildUrl inserts pinNonce and encryptedPin exactly as given, so callers must encode them
     * first when needed; SelneNixNavigationHandler passes encryptedPin already URL-encoded. The
     * geofence travels as Gson JSON.
     */
    class ProcessingRoute private constructor() :
        MicrofinanceRoute("microfinance/processing?organization={organization}&pinNonce={pinNonce}&encryptedPin={encryptedPin}&geofence={geofence}") {
        fun buildUrl(
            organization: Organization,
            pinNonce: String,
            encryptedPin: String,
            geofence: Geofence,
        ): String = "microfinance/processing?organization=${
            Uri.encode(GsonHelper.toJson2(organization, Organization::class.java))
        }&pinNonce=${pinNonce}&encryptedPin=${encryptedPin}&geofence=${
            GsonHelper.toJson2(geofence, Geofence::class.java)
        }"

        companion object {
            val instance = ProcessingRoute()
        }
    }

    /**
     * availableBalance is written in Kotlin's Double text form, so 1500.0 becomes
     * availableBalance=1500.0 and 12000000.0 becomes availableBalance=1.2E7.
     */
    class ProductDetailsRoute private constructor() :
        MicrofinanceRoute("microfinance/product-details?organization={organization}&productId={productId}&availableBalance={availableBalance}") {
        fun buildUrl(
            organization: Organization,
            productId: String,
            availableBalance: Double,
        ): String = "microfinance/product-details?organization=${
            Uri.encode(GsonHelper.toJson2(organization, Organization::class.java))
        }&productId=${productId}&availableBalance=${availableBalance}"

        companion object {
            val instance = ProductDetailsRoute()
        }
    }

    /**
     * Same organization and availableBalance encoding as ProductDetailsRoute, without a product
     * id.
     */
    class ProductsRoute private constructor() : MicrofinanceRoute("microfinance/products?organization={organization}&availableBalance={availableBalance}") {
        fun buildUrl(
            organization: Organization,
            availableBalance: Double,
        ): String = "microfinance/products?organization=${
            Uri.encode(GsonHelper.toJson2(organization, Organization::class.java))
        }&availableBalance=${availableBalance}"

        companion object {
            val instance = ProductsRoute()
        }
    }

    /**
     * Argument-free route: navigate to microfinance/receipt directly.
     */
    class ReceiptRoute private constructor() : MicrofinanceRoute("microfinance/receipt") {
        companion object {
            val instance = ReceiptRoute()
        }
    }

    /**
     * Its route, microfinance/, is the NavHost start destination in MicrofinanceNavigation.
     */
    class RootRoute private constructor() : MicrofinanceRoute("microfinance/") {
        companion object {
            val instance = RootRoute()
        }
    }

    /**
     * Organization-only route for the success path, encoded like the others.
     */
    class SuccessRoute private constructor() : MicrofinanceRoute("microfinance/success?organization={organization}") {
        fun buildUrl(
            organization: Organization,
        ): String = "microfinance/success?organization=${
            Uri.encode(GsonHelper.toJson2(organization, Organization::class.java))
        }"

        companion object {
            val instance = SuccessRoute()
        }
    }

    /**
     * Takes the same four values, built the same way, as ProcessingRoute; only the tap-and-hold
     * path segment differs.
     */
    class SelneNixRoute private constructor() :
        MicrofinanceRoute("microfinance/tap-and-hold?organization={organization}&pinNonce={pinNonce}&encryptedPin={encryptedPin}&geofence={geofence}") {
        fun buildUrl(
            organization: Organization,
            pinNonce: String,
            encryptedPin: String,
            geofence: Geofence,
        ): String = "microfinance/tap-and-hold?organization=${
            Uri.encode(GsonHelper.toJson2(
                organization,
                Organization::class.java
            ))
        }&pinNonce=${pinNonce}&encryptedPin=${encryptedPin}&geofence=${
            GsonHelper.toJson2(
                geofence,
                Geofence::class.java
            )
        }"

        companion object {
            val instance = SelneNixRoute()
        }
    }
}
