/*
 * Declares the navigation destinations of a multi-step request flow: amount input, PIN input,
 * processing or tap-and-hold, then success. Each object's route string is a pattern with {NAME}
 * placeholders, and its buildUrl writes the same query keys with concrete values. Arguments build
 * up from step to step, so each later buildUrl takes what the earlier one received plus its own
 * additions. User is passed as Gson JSON wrapped in Uri.encode, while plain strings are inserted
 * unchanged.
 */
package app.gartenex.route

import android.net.Uri
import app.common.GsonHelper
import app.model.Geofence
import app.model.User2 as User

sealed class Route(route: String): ui.base.Route(route) {

    object Home : Route(route = "b2b-request/home")

    /**
     * Base is only the shared path prefix that every other route string starts with.
     */
    object Base : Route(route = "b2b-request/")

    object AmountInput : Route(route = "b2b-request/amount-input?REQUEST_TYPE={REQUEST_TYPE}&REQUEST_LABEL={REQUEST_LABEL}&EVENT_TYPE={EVENT_TYPE}&USER={USER}") {
        /**
         * USER travels as JSON made by GsonHelper, so the receiving screen must parse it back as
         * User. In every route it is URL-encoded; Navigation hands it over decoded.
         */
        fun buildUrl(requestType: String, requestTypeLabel: String, eventType: String, user: User): String {

            // Example: buildUrl("A", "B", "C", user) yields
            // b2b-request/amount-input?REQUEST_TYPE=A&REQUEST_LABEL=B&EVENT_TYPE=C&USER= followed
            // by the encoded JSON.
            return "b2b-request/" +
                    "amount-input?REQUEST_TYPE=$requestType" +
                    "&REQUEST_LABEL=$requestTypeLabel" +
                    "&EVENT_TYPE=$eventType" +
                    "&USER=${Uri.encode(GsonHelper.toJson2(user, User::class.java))}"
        }
    }

    object PinInput : Route(route = "b2b-request/pin-input?REQUEST_TYPE={REQUEST_TYPE}&REQUEST_LABEL={REQUEST_LABEL}&EVENT_TYPE={EVENT_TYPE}&USER={USER}&INPUT_AMOUNT={INPUT_AMOUNT}") {
        fun buildUrl(requestType: String, requestLabel: String, eventType: String, user: User, inputAmount: String): String {

            // Same as AmountInput, with INPUT_AMOUNT appended last. The parameter is named
            // requestLabel here but fills REQUEST_LABEL the same way.
            return "b2b-request/" +
                    "pin-input?REQUEST_TYPE=$requestType" +
                    "&REQUEST_LABEL=$requestLabel" +
                    "&EVENT_TYPE=$eventType" +
                    "&USER=${Uri.encode(GsonHelper.toJson2(user, User::class.java))}" +
                    "&INPUT_AMOUNT=$inputAmount"
        }
    }

    /**
     * Processing and SelneNix take the same arguments; GEO_FENCE is sent as Geofence JSON
     * alongside the PIN nonce and encrypted PIN.
     */
    object Processing : Route(route = "b2b-request/processing?REQUEST_TYPE={REQUEST_TYPE}&REQUEST_LABEL={REQUEST_LABEL}&EVENT_TYPE={EVENT_TYPE}&USER={USER}&INPUT_AMOUNT={INPUT_AMOUNT}&PIN_NONCE={PIN_NONCE}&ENCRYPTED_PIN={ENCRYPTED_PIN}&GEO_FENCE={GEO_FENCE}") {
        fun buildUrl(requestType: String, requestLabel: String, eventType: String, user: User, inputAmount: String, pinNonce: String, encryptedPin: String, geofence: Geofence): String {

            // GEO_FENCE is appended as the JSON string from GsonHelper, without the Uri.encode
            // that is applied to USER.
            return "b2b-request/" +
                    "processing?REQUEST_TYPE=$requestType" +
                    "&REQUEST_LABEL=$requestLabel" +
                    "&EVENT_TYPE=$eventType" +
                    "&USER=${Uri.encode(GsonHelper.toJson2(user, User::class.java))}" +
                    "&INPUT_AMOUNT=$inputAmount" +
                    "&PIN_NONCE=$pinNonce" +
                    "&ENCRYPTED_PIN=$encryptedPin" +
                    "&GEO_FENCE=${GsonHelper.toJson2(geofence, Geofence::class.java)}"
        }
    }

    object SelneNix : Route(route = "b2b-request/tap-and-hold?REQUEST_TYPE={REQUEST_TYPE}&REQUEST_LABEL={REQUEST_LABEL}&EVENT_TYPE={EVENT_TYPE}&USER={USER}&INPUT_AMOUNT={INPUT_AMOUNT}&PIN_NONCE={PIN_NONCE}&ENCRYPTED_PIN={ENCRYPTED_PIN}&GEO_FENCE={GEO_FENCE}") {

        fun buildUrl(requestType: String, requestLabel: String, eventType: String, user: User, inputAmount: String, pinNonce: String, encryptedPin: String, geofence: Geofence): String {
            // Builds the same query as Processing under the tap-and-hold path, so the two differ
            // only in the destination they open.
            return "b2b-request/" +
                    "tap-and-hold?REQUEST_TYPE=$requestType" +
                    "&REQUEST_LABEL=$requestLabel" +
                    "&EVENT_TYPE=$eventType" +
                    "&USER=${Uri.encode(GsonHelper.toJson2(user, User::class.java))}" +
                    "&INPUT_AMOUNT=$inputAmount" +
                    "&PIN_NONCE=$pinNonce" +
                    "&ENCRYPTED_PIN=$encryptedPin" +
                    "&GEO_FENCE=${GsonHelper.toJson2(geofence, Geofence::class.java)}"
        }

    }


    object Success : Route(route = "b2b-request/success?REQUEST_LABEL={REQUEST_LABEL}&EVENT_TYPE={EVENT_TYPE}&USER={USER}&INPUT_AMOUNT={INPUT_AMOUNT}&TIME={TIME}") {
        fun buildUrl(requestLabel: String, eventType: String, user: User, inputAmount: String, time: String): String {

            // Success drops REQUEST_TYPE, the PIN values and GEO_FENCE, and adds TIME. USER is
            // written last here, although the pattern lists it third.
            return "b2b-request/" +
                    "success?REQUEST_LABEL=$requestLabel" +
                    "&EVENT_TYPE=$eventType" +
                    "&INPUT_AMOUNT=$inputAmount" +
                    "&TIME=$time" +
                    "&USER=${Uri.encode(GsonHelper.toJson2(user, User::class.java))}"
        }
    }
}
