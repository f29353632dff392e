package com.prinonia.businessapp.backend;

import com.google.gson.JsonObject;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * Back-end stand-in (test scope): the endpoints of part P10 (B2B, pay bill, customer referral), with
 * state of its own kept in memory and every answer computed from the request.
 */
final class B2bRoutes implements Backend.Routes {

    /** A customer that an agent referred, and when. */
    static final class Referral {
        final String customer;
        final String serviceType;
        final Date time;

        Referral(String customer, String serviceType, Date time) {
            this.customer = customer;
            this.serviceType = serviceType;
            this.time = time;
        }
    }

    /** Referrals by customer number: a customer is referred once, by one agent. */
    private final Map<String, Referral> referrals = new ConcurrentHashMap<>();
    /** The agent wallet behind each referral. */
    private final Map<String, String> referredBy = new ConcurrentHashMap<>();

    @Override
    public MockResponse handle(Backend backend, String path, RecordedRequest request, JsonObject body) {
        switch (path) {
            case "/operations/customer-referral":
                return refer(backend, request, body);
            case "/operations/customer-referral-status":
                return referralStatus(backend, request, body);
            default:
                return null;
        }
    }

    private MockResponse refer(Backend backend, RecordedRequest request, JsonObject body) {
        Backend.Wallet agent = backend.session(request);
        if (agent == null) {
            return backend.error(401, "UNAUTHORIZED", "Your session has expired, please log in again");
        }
        String customer = Backend.normalize(Backend.text(body, "customerMsisdn"));
        if (customer == null || !customer.matches("01[3-9][0-9]{8}")) {
            return backend.error(400, "INVALID_NUMBER", "Enter a valid 11 digit account number");
        }
        if (customer.equals(agent.number)) {
            return backend.error(400, "SELF_REFERRAL", "You can't refer your own account");
        }
        Referral referral = new Referral(customer, Backend.text(body, "serviceType"), new Date());
        if (referrals.putIfAbsent(customer, referral) != null) {
            return backend.error(400, "ALREADY_REFERRED", "This customer has already been referred");
        }
        referredBy.put(customer, agent.number);
        JsonObject out = new JsonObject();
        out.addProperty("updateTime", serverTime(referral.time));
        return backend.ok(out);
    }

    /** Counts the agent's referrals made between startDate and endDate (yyyy-MM-dd, both inclusive). */
    private MockResponse referralStatus(Backend backend, RecordedRequest request, JsonObject body) {
        Backend.Wallet agent = backend.session(request);
        if (agent == null) {
            return backend.error(401, "UNAUTHORIZED", "Your session has expired, please log in again");
        }
        String from = digits(Backend.text(body, "startDate"));
        String to = digits(Backend.text(body, "endDate"));
        if (from == null || to == null || from.compareTo(to) > 0) {
            return backend.error(400, "INVALID_DATE_RANGE", "Choose a valid date range");
        }
        List<Referral> mine = new ArrayList<>();
        for (Map.Entry<String, Referral> entry : referrals.entrySet()) {
            String day = new SimpleDateFormat("yyyyMMdd", Locale.ENGLISH).format(entry.getValue().time);
            if (agent.number.equals(referredBy.get(entry.getKey())) && day.compareTo(from) >= 0 && day.compareTo(to) <= 0) {
                mine.add(entry.getValue());
            }
        }
        int activated = 0;
        for (Referral referral : mine) {
            // A referred customer counts as activated once the customer has begun registering a wallet here.
            if (backend.otpFor(referral.customer) != null) {
                activated++;
            }
        }
        JsonObject out = new JsonObject();
        out.addProperty("referralCount", mine.size());
        out.addProperty("successfulReferralCount", activated);
        out.addProperty("totalCommission", 0.0);
        out.addProperty("updateTime", serverTime(new Date()));
        return backend.ok(out);
    }

    private static String digits(String date) {
        return date == null ? null : date.replaceAll("[^0-9]", "");
    }

    private static String serverTime(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.ENGLISH).format(date);
    }
}
