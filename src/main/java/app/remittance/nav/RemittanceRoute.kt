/*
 * Defines the remittance flow's screen routes as a sealed set of objects. Each object holds the
 * pattern string a destination is registered under and, where the screen takes arguments, a
 * buildPath function that produces a concrete path matching that pattern. The partner code is
 * always the single path segment, and everything else travels as query parameters. Model objects
 * are serialized to JSON with GsonHelper.toJson2 so the receiving screen can parse them back from
 * its arguments. The argument lists grow from customer input through amount and PIN input to
 * processing, each route carrying forward the values of the one before.
 */
package app.remittance.nav

import android.net.Uri
import app.model.Charge
import app.model.Geofence
import remit.model.Partner
import remit.model.Customer
import remit.model.Secret
import app.common.GsonHelper

/**
 * route is the pattern handed to the nav graph. Every {name} placeholder in it must match an
 * argument declared where the destination is registered, and the matching buildPath must emit a
 * query key of the same name.
 */
sealed class RemittanceRoute(val route: String) {

    /**
     * The trailing slash keeps this route different from the graph route "remittance" that uses it
     * as start destination, since Navigation rejects a start destination whose route equals its
     * graph's route.
     */
    object RootRoute : RemittanceRoute("remittance/")

    /**
     * Takes no arguments, so callers navigate to route directly and no buildPath exists.
     */
    object HomeRoute : RemittanceRoute("remittance/home")

    /**
     * partnerCode is the only path argument. It comes from partner.code, while the full
     * Partner travels as JSON that the destination must parse back with the same class.
     */
    object CustomerInputRoute : RemittanceRoute("remittance/customer-input/{partnerCode}?partner={partner}") {
        /**
         * Uri.encode keeps the quotes, braces, "&" and "=" of the partner JSON from being read as
         * query syntax. For example, a name containing "&" would otherwise start a new parameter
         * and cut the JSON short.
         */
        fun buildPath(
            partner: Partner
        ): String {
            return "remittance/customer-input/${partner.code}" +
                "?partner=${Uri.encode(GsonHelper.toJson2(partner, Partner::class.java))}"
        }
    }

    /**
     * With a partner whose codeValue is "P1" and the message "Timed out", this builds
     * "remittance/customer-verification-failed/P1?failureMessage=Timed%20out". The message is
     * URL-encoded, as the partner JSON of every route is; Navigation hands them over decoded.
     */
    object CustomerVerificationFailedRoute : RemittanceRoute("remittance/customer-verification-failed/{partnerCode}?failureMessage={failureMessage}") {
        fun buildPath(
            partner: Partner,
            failureMessage: String
        ): String {
            return "remittance/customer-verification-failed/${partner.code}" +
                "?failureMessage=${Uri.encode(failureMessage)}"
        }
    }

    /**
     * Extends CustomerInputRoute's arguments with the customer JSON plus the transaction reference
     * and remittance session ids. Both ids are plain Strings in the same order here and in every
     * later route, so named arguments guard against swapping them silently.
     */
    object AmountInputRoute : RemittanceRoute("remittance/amount-input/{partnerCode}?partner={partner}&customer={customer}&transactionReferenceId={transactionReferenceId}&remittanceSessionId={remittanceSessionId}") {
        fun buildPath(
            partner: Partner,
            customer: Customer,
            transactionReferenceId: String,
            remittanceSessionId: String,
        ): String {
            return "remittance/amount-input/${partner.code}" +
                "?partner=${Uri.encode(GsonHelper.toJson2(partner, Partner::class.java))}" +
                "&customer=${GsonHelper.toJson2(customer, Customer::class.java)}" +
                "&transactionReferenceId=$transactionReferenceId" +
                "&remittanceSessionId=$remittanceSessionId"
        }
    }

    /**
     * Has the same shape as CustomerInputRoute: the partner code as the path segment and the
     * encoded partner JSON as the only query parameter.
     */
    object AcknowledgementRoute : RemittanceRoute("remittance/acknowledgement/{partnerCode}?partner={partner}") {
        fun buildPath(
            partner: Partner,
        ): String {
            return "remittance/acknowledgement/${partner.code}" +
                "?partner=${Uri.encode(GsonHelper.toJson2(partner, Partner::class.java))}"
        }
    }

    /**
     * Adds charge and secret to AmountInputRoute's arguments. Both are serialized to JSON with
     * their own classes, and the receiver must parse them back with those same classes.
     */
    object PinInputRoute : RemittanceRoute("remittance/pin-input/{partnerCode}?partner={partner}&customer={customer}&charge={charge}&secret={secret}&transactionReferenceId={transactionReferenceId}&remittanceSessionId={remittanceSessionId}") {
        fun buildPath(
            partner: Partner,
            customer: Customer,
            charge: Charge,
            secret: Secret,
            transactionReferenceId: String,
            remittanceSessionId: String,
        ): String {
            return "remittance/pin-input/${partner.code}" +
                "?partner=${Uri.encode(GsonHelper.toJson2(partner, Partner::class.java))}" +
                "&customer=${GsonHelper.toJson2(customer, Customer::class.java)}" +
                "&charge=${GsonHelper.toJson2(charge, Charge::class.java)}" +
                "&secret=${GsonHelper.toJson2(secret, Secret::class.java)}" +
                "&transactionReferenceId=$transactionReferenceId" +
                "&remittanceSessionId=$remittanceSessionId"
        }
    }

    /**
     * Takes the same arguments as SelneNixRoute. pinNonce and encryptedPin are inserted as
     * given, and geofence is sent as JSON.
     */
    object ProcessingRoute : RemittanceRoute("remittance/processing/{partnerCode}?partner={partner}&customer={customer}&charge={charge}&secret={secret}&transactionReferenceId={transactionReferenceId}&remittanceSessionId={remittanceSessionId}&pinNonce={pinNonce}&encryptedPin={encryptedPin}&geofence={geofence}") {
        fun buildPath(
            partner: Partner,
            customer: Customer,
            charge: Charge,
            secret: Secret,
            transactionReferenceId: String,
            remittanceSessionId: String,
            pinNonce: String,
            encryptedPin: String,
            geofence: Geofence,
        ): String {
            // Query keys are emitted in the same order the pattern declares them. pinNonce and
            // encryptedPin come from the PIN step, and geofence is the only value that is new
            // relative to PinInputRoute.
            return "remittance/processing/${partner.code}" +
                "?partner=${Uri.encode(GsonHelper.toJson2(partner, Partner::class.java))}" +
                "&customer=${GsonHelper.toJson2(customer, Customer::class.java)}" +
                "&charge=${GsonHelper.toJson2(charge, Charge::class.java)}" +
                "&secret=${GsonHelper.toJson2(secret, Secret::class.java)}" +
                "&transactionReferenceId=$transactionReferenceId" +
                "&remittanceSessionId=$remittanceSessionId" +
                "&pinNonce=$pinNonce" +
                "&encryptedPin=$encryptedPin" +
                "&geofence=${GsonHelper.toJson2(geofence, Geofence::class.java)}"
        }
    }

    /**
     * The path segment is "tap-and-hold", not the object's name, and navigation matches that
     * segment. The pattern and buildPath must change together with ProcessingRoute's, because both
     * take identical arguments.
     */
    object SelneNixRoute : RemittanceRoute("remittance/tap-and-hold/{partnerCode}?partner={partner}&customer={customer}&charge={charge}&secret={secret}&transactionReferenceId={transactionReferenceId}&remittanceSessionId={remittanceSessionId}&pinNonce={pinNonce}&encryptedPin={encryptedPin}&geofence={geofence}") {
        fun buildPath(
            partner: Partner,
            customer: Customer,
            charge: Charge,
            secret: Secret,
            transactionReferenceId: String,
            remittanceSessionId: String,
            pinNonce: String,
            encryptedPin: String,
            geofence: Geofence,
        ): String {
            return "remittance/tap-and-hold/${partner.code}" +
                "?partner=${Uri.encode(GsonHelper.toJson2(partner, Partner::class.java))}" +
                "&customer=${GsonHelper.toJson2(customer, Customer::class.java)}" +
                "&charge=${GsonHelper.toJson2(charge, Charge::class.java)}" +
                "&secret=${GsonHelper.toJson2(secret, Secret::class.java)}" +
                "&transactionReferenceId=$transactionReferenceId" +
                "&remittanceSessionId=$remittanceSessionId" +
                "&pinNonce=$pinNonce" +
                "&encryptedPin=$encryptedPin" +
                "&geofence=${GsonHelper.toJson2(geofence, Geofence::class.java)}"
        }
    }

    /**
     * Keeps partner, customer, charge, secret and both ids from the processing route and drops
     * pinNonce, encryptedPin and geofence. It adds time as a raw String. The pattern lists time
     * before secret while buildPath emits it after. That is harmless because Navigation matches
     * query parameters by name, not position.
     */
    object SuccessRoute : RemittanceRoute("remittance/success/{partnerCode}?partner={partner}&customer={customer}&charge={charge}&time={time}&secret={secret}&remittanceSessionId={remittanceSessionId}&transactionReferenceId={transactionReferenceId}") {
        fun buildPath(
            partner: Partner,
            customer: Customer,
            charge: Charge,
            secret: Secret,
            time: String,
            transactionReferenceId: String,
            remittanceSessionId: String,
        ): String {
            return "remittance/success/${partner.code}" +
                "?partner=${Uri.encode(GsonHelper.toJson2(partner, Partner::class.java))}" +
                "&customer=${GsonHelper.toJson2(customer, Customer::class.java)}" +
                "&charge=${GsonHelper.toJson2(charge, Charge::class.java)}" +
                "&secret=${GsonHelper.toJson2(secret, Secret::class.java)}" +
                "&time=$time" +
                "&transactionReferenceId=$transactionReferenceId" +
                "&remittanceSessionId=$remittanceSessionId"
        }
    }

    object FailRoute : RemittanceRoute("remittance/fail/{partnerCode}?partner={partner}&customer={customer}&charge={charge}&secret={secret}&time={time}&remittanceSessionId={remittanceSessionId}&transactionReferenceId={transactionReferenceId}") {
        /**
         * The parameter order differs from SuccessRoute.buildPath: here time comes before secret.
         * Callers that switch between the two routes should pass arguments by name, and the
         * emitted query order matches SuccessRoute's either way.
         */
        fun buildPath(
            partner: Partner,
            customer: Customer,
            charge: Charge,
            time: String,
            secret: Secret,
            transactionReferenceId: String,
            remittanceSessionId: String,
        ): String {
            return "remittance/fail/${partner.code}" +
                "?partner=${Uri.encode(GsonHelper.toJson2(partner, Partner::class.java))}" +
                "&customer=${GsonHelper.toJson2(customer, Customer::class.java)}" +
                "&charge=${GsonHelper.toJson2(charge, Charge::class.java)}" +
                "&secret=${GsonHelper.toJson2(secret, Secret::class.java)}" +
                "&time=$time" +
                "&transactionReferenceId=$transactionReferenceId" +
                "&remittanceSessionId=$remittanceSessionId"
        }
    }

}
