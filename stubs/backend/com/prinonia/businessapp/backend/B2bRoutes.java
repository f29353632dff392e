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
 * Back-end stand-in (test scope): the B2B, pay-bill and customer-referral endpoints, with
 * state of its own kept in memory and every answer computed from the request.
 */
public final class B2bRoutes implements Backend.Routes {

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

    /** A business wallet (distributor) that agents transfer e-money to and request e-money or cash from. */
    static final class Distributor {
        final String number;
        final String name;

        Distributor(String number, String name) {
            this.number = number;
            this.name = name;
        }
    }

    /** A B2B request an agent sent to its distributor. */
    public static final class Request {
        public final String agent;
        public final String businessWallet;
        public final String requestType;
        public final double amount;
        public final Date time;

        Request(String agent, String businessWallet, String requestType, double amount, Date time) {
            this.agent = agent;
            this.businessWallet = businessWallet;
            this.requestType = requestType;
            this.amount = amount;
            this.time = time;
        }
    }

    /** Each agent's distributor, by agent number. */
    private static final Map<String, Distributor> distributors = new ConcurrentHashMap<>();
    /** The B2B requests received, in order. */
    private static final List<Request> requests = new java.util.concurrent.CopyOnWriteArrayList<>();

    /** Gives an agent its distributor (tests' set-up, as the back office does). */
    public static void assignDistributor(String agent, String businessWallet, String name) {
        distributors.put(Backend.normalize(agent), new Distributor(Backend.normalize(businessWallet), name));
    }

    /** The B2B requests an agent has sent. */
    public static List<Request> requestsOf(String agent) {
        List<Request> mine = new ArrayList<>();
        for (Request request : requests) {
            if (request.agent.equals(Backend.normalize(agent))) {
                mine.add(request);
            }
        }
        return mine;
    }

    @Override
    public MockResponse handle(Backend backend, String path, RecordedRequest request, JsonObject body) {
        switch (path) {
            case "/operations/customer-referral":
                return refer(backend, request, body);
            case "/operations/customer-referral-status":
                return referralStatus(backend, request, body);
            case "/operations/business-wallet":
            case "/transaction/b2b-transfer":
            case "/operations/b2b-request":
                break;
            default:
                return null;
        }
        Backend.Wallet agent = backend.session(request);
        if (agent == null) {
            return backend.error(401, "UNAUTHORIZED", "Your session has expired, please log in again");
        }
        Distributor distributor = distributors.get(agent.number);
        if (distributor == null) {
            return backend.error(404, "NO_BUSINESS_WALLET", "No business wallet is assigned to your account");
        }
        switch (path) {
            case "/operations/business-wallet":
                return businessWallet(backend, distributor);
            case "/transaction/b2b-transfer":
                return transfer(backend, agent, distributor, body);
            default:
                return b2bRequest(backend, agent, distributor, body);
        }
    }

    /** The agent's distributor (legacy answer: statusCode "0000"). */
    private MockResponse businessWallet(Backend backend, Distributor distributor) {
        JsonObject out = new JsonObject();
        out.addProperty("statusCode", "0000");
        out.addProperty("businessWallet", distributor.number);
        out.addProperty("name", distributor.name);
        out.addProperty("accountImageUrl", "");
        return backend.ok(out);
    }

    /** Moves e-money from the agent to its distributor (HomeRoutes' ledger), after the PIN and balance checks. */
    private MockResponse transfer(Backend backend, Backend.Wallet agent, Distributor distributor, JsonObject body) {
        MockResponse refused = check(backend, agent, distributor, body);
        if (refused != null) {
            return refused;
        }
        double amount = amountOf(body);
        synchronized (B2bRoutes.class) {
            double before = HomeRoutes.balanceOf(agent.number);
            if (amount > before) {
                return backend.error(400, "INSUFFICIENT_BALANCE", "Your balance is not enough for this amount");
            }
            HomeRoutes.record(agent.number, "B2BTransfer", 11, distributor.number, amount, false);
            HomeRoutes.record(distributor.number, "B2BTransfer", 11, agent.number, amount, true);
            JsonObject out = new JsonObject();
            out.addProperty("trxID", "BT" + Long.toString(System.nanoTime() % 100_000_000L, 36).toUpperCase(Locale.ROOT));
            out.addProperty("updateTime", serverTime(new Date()));
            out.addProperty("oldBalance", String.valueOf(before));
            out.addProperty("newBalance", String.valueOf(HomeRoutes.balanceOf(agent.number)));
            out.addProperty("amount", amount);
            return backend.ok(out);
        }
    }

    /** Records the agent's request for e-money or cash from its distributor. */
    private MockResponse b2bRequest(Backend backend, Backend.Wallet agent, Distributor distributor, JsonObject body) {
        MockResponse refused = check(backend, agent, distributor, body);
        if (refused != null) {
            return refused;
        }
        String type = Backend.text(body, "requestType");
        if (!"B2B_RECEIVE".equals(type) && !"CASH_RECEIVE".equals(type)) {
            return backend.error(400, "INVALID_REQUEST_TYPE", "Choose e-money or cash");
        }
        Request received = new Request(agent.number, distributor.number, type, amountOf(body), new Date());
        requests.add(received);
        JsonObject out = new JsonObject();
        out.addProperty("updateTime", serverTime(received.time));
        return backend.ok(out);
    }

    /** The checks a transfer and a request share: the agent's own distributor, a PIN, an amount. */
    private static MockResponse check(Backend backend, Backend.Wallet agent, Distributor distributor, JsonObject body) {
        if (!distributor.number.equals(Backend.normalize(Backend.text(body, "businessWallet")))) {
            return backend.error(400, "INVALID_BUSINESS_WALLET", "This is not your business wallet");
        }
        MockResponse pinRefused = backend.part(AuthRoutes.class).checkPin(backend, agent, body);
        if (pinRefused != null) {
            return pinRefused;
        }
        if (!(amountOf(body) > 0)) {
            return backend.error(400, "INVALID_AMOUNT", "Enter an amount");
        }
        return null;
    }

    private static double amountOf(JsonObject body) {
        try {
            return Double.parseDouble(Backend.text(body, "amount"));
        } catch (RuntimeException e) {
            return Double.NaN;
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
