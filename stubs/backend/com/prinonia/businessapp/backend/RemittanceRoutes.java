package com.prinonia.businessapp.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * Part of the back-end stand-in (test scope): the remittance payout endpoints. State of
 * its own, kept in memory: the sending countries, the partners (exchange houses) of each, the page
 * settings each partner serves, the remittances that partners hold for customers (by the secret
 * reference the sender passes on), and the payout sessions that a customer verification opens. Every
 * answer is computed from the request: verification checks the customer's wallet number and NID, the
 * pre-validation finds the remittance by partner, secret and customer and refuses any other amount,
 * the charge is the stand-in's own rate, and a payout marks the remittance paid (a second payout of it
 * is refused). The agent is the wallet logged in with the request's session token (401 without one).
 */
public final class RemittanceRoutes implements Backend.Routes {

    /** The stand-in's payout charge: a share of the amount paid out. */
    static final double CHARGE_RATE = 0.0025;

    static final class Remittance {
        final String partnerCode;
        final String secret;
        final String customerWallet;
        final double amount;
        boolean paid;

        Remittance(String partnerCode, String secret, String customerWallet, double amount) {
            this.partnerCode = partnerCode;
            this.secret = secret;
            this.customerWallet = customerWallet;
            this.amount = amount;
        }
    }

    /** A payout session: one agent paying one verified customer through one partner. */
    static final class Session {
        final String wallet;
        final String partnerCode;
        final String customerWallet;
        final String transactionReferenceId = UUID.randomUUID().toString();
        Remittance remittance;

        Session(String wallet, String partnerCode, String customerWallet) {
            this.wallet = wallet;
            this.partnerCode = partnerCode;
            this.customerWallet = customerWallet;
        }
    }

    /** Country code -> name, and partner code -> {name, country code, display order}. */
    private final Map<String, String> countries = new LinkedHashMap<>();
    private final Map<String, String[]> partners = new LinkedHashMap<>();
    private final Map<String, Remittance> remittances = new ConcurrentHashMap<>();
    private final Map<String, Session> sessions = new ConcurrentHashMap<>();

    RemittanceRoutes() {
        countries.put("AE", "United Arab Emirates");
        countries.put("MY", "Malaysia");
        partners.put("GULFX", new String[] {"Gulf Exchange", "AE", "1"});
        partners.put("DESERT", new String[] {"Desert Money Transfer", "AE", "2"});
        partners.put("STRAIT", new String[] {"Strait Remit", "MY", "1"});
        hold("GULFX", "4811203399", "01712345678", 25_000.0);
        hold("STRAIT", "7700011122", "01812345678", 12_500.0);
    }

    /** A remittance that a partner holds for a customer, paid out against its secret. */
    void hold(String partnerCode, String secret, String customerWallet, double amount) {
        remittances.put(partnerCode + ":" + secret, new Remittance(partnerCode, secret, customerWallet, amount));
    }

    /** The payout sessions open now (one per verified customer, closed by a payout). */
    public int sessions() {
        return sessions.size();
    }

    /** The open payout session of a verified customer (what the verification answered), or null. */
    public String sessionOf(String customerWallet) {
        for (Map.Entry<String, Session> entry : sessions.entrySet()) {
            if (entry.getValue().customerWallet.equals(customerWallet)) {
                return entry.getKey();
            }
        }
        return null;
    }

    /** Whether the partner's remittance with this reference has been paid out. */
    public boolean paid(String partnerCode, String secret) {
        Remittance remittance = remittances.get(partnerCode + ":" + secret);
        return remittance != null && remittance.paid;
    }

    @Override
    public MockResponse handle(Backend backend, String path, RecordedRequest request, JsonObject body) {
        if (!path.startsWith("/api/remittance/")) {
            return null;
        }
        Backend.Wallet wallet = backend.session(request);
        if (wallet == null) {
            return backend.error(401, "UNAUTHORIZED", "Session expired");
        }
        switch (path) {
            case "/api/remittance/countries":
                return countries(backend);
            case "/api/remittance/partners":
                return partners(backend, request.getRequestUrl() == null ? null : request.getRequestUrl().queryParameter("country"));
            case "/api/remittance/customer-verification":
                return verify(backend, wallet, body);
            case "/api/remittance/transfer/pre-validation":
                return charge(backend, wallet, request, body);
            case "/api/remittance/transfer/init":
                return payout(backend, wallet, request, body);
            default:
                if (!path.startsWith("/api/remittance/partners/")) {
                    return null;
                }
                String code = path.substring("/api/remittance/partners/".length());
                return partners.containsKey(code) ? backend.ok(pageSettings(code, partners.get(code)[0]))
                        : backend.error(404, "PARTNER_NOT_FOUND", "Unknown partner " + code);
        }
    }

    private MockResponse countries(Backend backend) {
        JsonArray list = new JsonArray();
        for (Map.Entry<String, String> country : countries.entrySet()) {
            JsonObject item = new JsonObject();
            item.addProperty("code", country.getKey());
            item.addProperty("displayName", country.getValue());
            list.add(item);
        }
        JsonObject out = new JsonObject();
        out.add("countries", list);
        return backend.ok(out);
    }

    private MockResponse partners(Backend backend, String country) {
        JsonArray list = new JsonArray();
        for (Map.Entry<String, String[]> partner : partners.entrySet()) {
            if (country != null && !country.equals(partner.getValue()[1])) {
                continue;
            }
            JsonObject item = new JsonObject();
            item.addProperty("code", partner.getKey());
            item.addProperty("displayName", partner.getValue()[0]);
            item.addProperty("logoUrl", "");
            item.addProperty("termsAndConditions", "Pay out only to the customer named by the partner.");
            item.addProperty("displayOrder", Integer.parseInt(partner.getValue()[2]));
            list.add(item);
        }
        JsonObject out = new JsonObject();
        out.addProperty("version", 1);
        out.add("partners", list);
        return backend.ok(out);
    }

    private MockResponse verify(Backend backend, Backend.Wallet wallet, JsonObject body) {
        String partnerCode = Backend.text(body, "partnerCode");
        String customer = Backend.normalize(Backend.text(body, "customerMsisdn"));
        String nid = Backend.text(body, "nid");
        if (partnerCode == null || !partners.containsKey(partnerCode)) {
            return backend.error(404, "PARTNER_NOT_FOUND", "Unknown partner " + partnerCode);
        }
        if (customer == null || !customer.matches("01[3-9][0-9]{8}")) {
            return backend.error(400, "INVALID_CUSTOMER", "Customer wallet number is not valid");
        }
        if (nid == null || !nid.matches("[0-9]{10}|[0-9]{13}|[0-9]{17}")) {
            return backend.error(400, "INVALID_NID", "NID must have 10, 13 or 17 digits");
        }
        Session session = new Session(wallet.number, partnerCode, customer);
        String sessionId = UUID.randomUUID().toString();
        sessions.put(sessionId, session);
        JsonObject out = new JsonObject();
        out.addProperty("transactionReferenceId", session.transactionReferenceId);
        out.addProperty("remittanceSessionId", sessionId);
        return backend.ok(out);
    }

    private Session session(Backend.Wallet wallet, RecordedRequest request) {
        Session session = sessions.get(String.valueOf(request.getHeader("x-remittanceSessionId")));
        return session != null && session.wallet.equals(wallet.number) ? session : null;
    }

    private MockResponse charge(Backend backend, Backend.Wallet wallet, RecordedRequest request, JsonObject body) {
        Session session = session(wallet, request);
        if (session == null) {
            return backend.error(400, "INVALID_SESSION", "No payout session");
        }
        Remittance remittance = remittances.get(session.partnerCode + ":" + Backend.text(body, "partnerSecret"));
        if (remittance == null || remittance.paid || !remittance.customerWallet.equals(session.customerWallet)) {
            return backend.error(400, "REMITTANCE_NOT_FOUND", "No unpaid remittance for this customer and reference");
        }
        JsonElement amountValue = body.get("amount");
        double amount = amountValue == null ? 0 : amountValue.getAsDouble();
        if (amount != remittance.amount) {
            return backend.error(400, "INVALID_AMOUNT", "The remittance is for " + remittance.amount);
        }
        session.remittance = remittance;
        double charge = Math.round(amount * CHARGE_RATE * 100.0) / 100.0;
        JsonObject out = new JsonObject();
        out.addProperty("amount", amount);
        out.addProperty("charge", charge);
        out.addProperty("totalAmount", amount + charge);
        return backend.ok(out);
    }

    private MockResponse payout(Backend backend, Backend.Wallet wallet, RecordedRequest request, JsonObject body) {
        Session session = session(wallet, request);
        if (session == null || session.remittance == null) {
            return backend.error(400, "INVALID_SESSION", "No validated payout in this session");
        }
        MockResponse pinRefused = backend.part(AuthRoutes.class).checkPin(backend, wallet, body);
        if (pinRefused != null) {
            return pinRefused;
        }
        synchronized (session.remittance) {
            if (session.remittance.paid) {
                return backend.error(409, "ALREADY_PAID", "This remittance has been paid out");
            }
            session.remittance.paid = true;
        }
        sessions.remove(request.getHeader("x-remittanceSessionId"));
        JsonObject out = new JsonObject();
        out.addProperty("updateTime", CashRoutes.now());
        out.addProperty("transactionReferenceId", session.transactionReferenceId);
        return backend.ok(out);
    }

    private static JsonObject field(String keyboardType, String label, String regex, int maxLen) {
        JsonObject field = new JsonObject();
        field.addProperty("keyboardType", keyboardType);
        field.addProperty("label", label);
        field.addProperty("hint", label);
        field.addProperty("validate", true);
        field.addProperty("regex", regex);
        field.addProperty("maxLen", maxLen);
        return field;
    }

    private static JsonObject titled(String title, String button) {
        JsonObject screen = new JsonObject();
        screen.addProperty("title", title);
        screen.addProperty("partnerLabel", "Partner");
        screen.addProperty("partnerSecretLabel", "Reference number");
        screen.addProperty("requestIdLabel", "Transaction ID");
        screen.addProperty("footer", "");
        screen.addProperty("proceedBtnText", button);
        return screen;
    }

    /** The partner's screens, as the page-settings call serves them. */
    private static JsonObject pageSettings(String code, String name) {
        JsonObject acknowledgement = new JsonObject();
        acknowledgement.addProperty("title", name);
        acknowledgement.addProperty("body", "Pay out only to the customer in person, after checking the NID.");
        acknowledgement.addProperty("posBtnText", "Agree");
        acknowledgement.addProperty("negBtnText", "Cancel");
        JsonObject customer = new JsonObject();
        customer.addProperty("partnerLabel", "Partner");
        customer.add("wallet", field("phone", "Customer wallet number", "^01[3-9][0-9]{8}$", 11));
        customer.add("nid", field("number", "Customer NID", "^([0-9]{10}|[0-9]{13}|[0-9]{17})$", 17));
        customer.add("widgets", new JsonArray());
        customer.addProperty("proceedBtnText", "Verify");
        JsonObject verificationFailed = new JsonObject();
        verificationFailed.addProperty("title", "Customer could not be verified");
        verificationFailed.addProperty("proceedBtnText", "Try again");
        JsonObject secret = field("number", "Reference number", "^[0-9]{10}$", 10);
        secret.addProperty("visualFormat", "xxxx-xxx-xxx");
        JsonObject amount = field("number", "Amount", "^[0-9]+(\\.[0-9]{1,2})?$", 9);
        amount.addProperty("min", 1);
        amount.addProperty("max", 500_000);
        JsonObject partner = new JsonObject();
        partner.addProperty("customerLabel", "Customer");
        partner.addProperty("partnerLabel", "Partner");
        partner.add("partnerSecret", secret);
        partner.add("amount", amount);
        partner.add("widgets", new JsonArray());
        partner.addProperty("termsAndConditions", "");
        partner.addProperty("proceedBtnText", "Next");
        JsonObject pin = new JsonObject();
        pin.addProperty("customerLabel", "Customer");
        pin.addProperty("partnerLabel", "Partner");
        pin.addProperty("partnerSecretLabel", "Reference number");
        pin.addProperty("proceedBtnText", "Next");
        JsonObject selneNix = new JsonObject();
        selneNix.addProperty("title", "Confirm payout");
        selneNix.addProperty("partnerLabel", "Partner");
        selneNix.addProperty("partnerSecretLabel", "Reference number");
        selneNix.addProperty("selneNixBtnText", "Tap and hold to pay out");

        JsonObject out = new JsonObject();
        out.addProperty("updateTime", new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ROOT).format(new Date()));
        out.addProperty("partnerCode", code);
        out.add("acknowledgement", acknowledgement);
        out.add("customer", customer);
        out.add("verification-failed", verificationFailed);
        out.add("partner", partner);
        out.add("pin", pin);
        out.add("selneNix", selneNix);
        out.add("submission-success", titled("Remittance paid out", "Back to home"));
        out.add("submission-failed", titled("Payout failed", "Back to home"));
        return out;
    }
}
