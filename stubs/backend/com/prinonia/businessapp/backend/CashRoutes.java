package com.prinonia.businessapp.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * Part of the back-end stand-in (test scope): the cash endpoints and the service
 * recommendations after a cash-in. Wallet balances are the home routes' ledger (HomeRoutes: read
 * with balanceOf, moved with record by every cash-in, add money and transfer). State of its own, kept in
 * memory: the
 * customers' wallets that cash-in credits, the bank accounts that each agent links (they persist until
 * delinked, each with a balance that add money draws from and transfer pays into), the pending link and
 * add-money sessions that the bank's page completes, and the services recommended to each customer.
 * Every answer is computed from the request; the rates (cash-in commission, charges) are the stand-in's
 * own. The agent is the wallet logged in with the request's session token (401 without one).
 */
public final class CashRoutes implements Backend.Routes {

    /** What a bank account newly linked holds. */
    public static final double OPENING_BANK_BALANCE = 100_000.0;
    public static final double MIN_ADD_MONEY = 50.0;

    /** A bank as the directory lists it. */
    private static final String[][] BANKS = {
            {"CBL", "City Commerce Bank", "শহর বাণিজ্য ব্যাংক"},
            {"DBL", "Delta Bank", "ডেল্টা ব্যাংক"},
            {"EBL", "Eastern Trust Bank", "পূর্ব ট্রাস্ট ব্যাংক"},
    };

    /** Services that an agent may recommend to a customer: id, name, agent commission. */
    private static final Object[][] SERVICES = {
            {"SAVINGS", "Savings account", 20.0},
            {"INSURANCE", "Micro insurance", 15.0},
            {"REMITTANCE", "Remittance", 10.0},
    };

    private static final Pattern BANK_PATH = Pattern.compile(
            "/cash-management/api/banks/([^/]+)/account/(link/initialize|link/authorize|delink)");
    private static final Pattern MONEY_PATH = Pattern.compile(
            "/cash-management/api/(add-money|transfer-money)/(charge|initialize|authorize)/bank/([^/]+)");

    public static final class LinkedAccount {
        final String bankCode;
        public final String accountNo;
        final String accountTitle;
        final String accountHash;
        public double balance = OPENING_BANK_BALANCE;

        LinkedAccount(String bankCode, String accountNo, String accountTitle) {
            this.bankCode = bankCode;
            this.accountNo = accountNo;
            this.accountTitle = accountTitle;
            this.accountHash = UUID.nameUUIDFromBytes((bankCode + ":" + accountNo).getBytes()).toString();
        }
    }

    /** A link or add-money session waiting for the bank's page to finish. */
    static final class Pending {
        final String wallet;
        final String bankCode;
        final LinkedAccount account;
        final double amount;

        Pending(String wallet, String bankCode, LinkedAccount account, double amount) {
            this.wallet = wallet;
            this.bankCode = bankCode;
            this.account = account;
            this.amount = amount;
        }
    }

    /** Money moves are checked and made one at a time. */
    private final Object ledger = new Object();
    private final Map<String, Map<String, LinkedAccount>> linked = new ConcurrentHashMap<>();
    private final Map<String, Pending> pending = new ConcurrentHashMap<>();
    private final Map<String, Set<String>> recommended = new ConcurrentHashMap<>();

    /** The e-money balance of a wallet, on the home routes' ledger. */
    private static double balance(String number) {
        return HomeRoutes.balanceOf(number);
    }

    /** The bank accounts linked to a wallet (tests read them). */
    public List<LinkedAccount> linkedAccounts(String number) {
        return new ArrayList<>(accountsOf(Backend.normalize(number)).values());
    }

    @Override
    public MockResponse handle(Backend backend, String path, RecordedRequest request, JsonObject body) {
        boolean ours = path.startsWith("/operations/customer-validation") || path.startsWith("/operations/fee-amount")
                || path.startsWith("/transaction/cash-in") || path.startsWith("/cash-management/")
                || path.startsWith("/api/service-recommendation/");
        if (!ours) {
            return null;
        }
        Backend.Wallet agent = backend.session(request);
        if (agent == null) {
            return backend.error(401, "UNAUTHORIZED", "Session expired");
        }
        String wallet = agent.number;
        switch (path) {
            case "/operations/customer-validation":
                return validateCustomer(backend, wallet, body);
            case "/operations/fee-amount":
                return commission(backend, body);
            case "/transaction/cash-in":
                MockResponse pinRefused = backend.part(AuthRoutes.class).checkPin(backend, agent, body);
                return pinRefused != null ? pinRefused : cashIn(backend, wallet, body);
            case "/cash-management/api/banks":
                return banks(backend);
            case "/cash-management/api/accounts":
                return accounts(backend, wallet);
            case "/cash-management/api/add-money/limit":
                return limit(backend);
            case "/api/service-recommendation/recommendable-services":
                return services(backend, body);
            case "/api/service-recommendation/recommend":
                return recommend(backend, body);
            default:
                break;
        }
        Matcher bank = BANK_PATH.matcher(path);
        if (bank.matches()) {
            switch (bank.group(2)) {
                case "link/initialize":
                    return linkInitialize(backend, wallet, bank.group(1), body);
                case "link/authorize":
                    return linkAuthorize(backend, wallet, body);
                default:
                    return delink(backend, wallet, bank.group(1), body);
            }
        }
        Matcher money = MONEY_PATH.matcher(path);
        if (money.matches()) {
            boolean addMoney = money.group(1).equals("add-money");
            String bankCode = money.group(3);
            switch (money.group(2)) {
                case "charge":
                    return charge(backend, addMoney, body);
                case "initialize":
                    return addMoney ? addMoneyInitialize(backend, wallet, bankCode, body)
                            : backend.error(404, "NOT_FOUND", "No such endpoint: " + path);
                default:
                    MockResponse pinRefused = addMoney ? null : backend.part(AuthRoutes.class).checkPin(backend, agent, body);
                    if (pinRefused != null) {
                        return pinRefused;
                    }
                    return addMoney ? addMoneyAuthorize(backend, wallet, body) : transfer(backend, wallet, bankCode, body);
            }
        }
        return backend.error(404, "NOT_FOUND", "No such endpoint: " + path);
    }

    // ---- cash-in ----

    private MockResponse validateCustomer(Backend backend, String wallet, JsonObject body) {
        String customer = Backend.normalize(Backend.text(body, "customerMsisdn"));
        double amount = number(body, "amount");
        if (customer == null || !customer.matches("01[3-9][0-9]{8}")) {
            return backend.error(400, "INVALID_CUSTOMER", "Enter a valid customer wallet number");
        }
        if (customer.equals(wallet)) {
            return backend.error(400, "INVALID_CUSTOMER", "You cannot cash in to your own wallet");
        }
        if (amount > balance(wallet)) {
            return backend.error(400, "INSUFFICIENT_BALANCE", "Your balance is not enough for this amount");
        }
        JsonObject out = new JsonObject();
        out.addProperty("updateTime", now());
        out.addProperty("customerStatus", "ACTIVE");
        return backend.ok(out);
    }

    /** The agent's commission on a cash-in: 0.4 % of the amount, in paisa-rounded taka. */
    static double commissionOf(double amount) {
        return Math.round(amount * 0.4) / 100.0;
    }

    private MockResponse commission(Backend backend, JsonObject body) {
        double amount = number(body, "amount");
        if (amount <= 0) {
            return backend.error(400, "INVALID_AMOUNT", "Enter an amount");
        }
        JsonObject out = new JsonObject();
        out.addProperty("updateTime", now());
        out.addProperty("feeAmount", commissionOf(amount));
        return backend.ok(out);
    }

    private MockResponse cashIn(Backend backend, String wallet, JsonObject body) {
        String customer = Backend.normalize(Backend.text(body, "customerMsisdn"));
        double amount = number(body, "amount");
        if (customer == null || !customer.matches("01[3-9][0-9]{8}") || customer.equals(wallet)) {
            return backend.error(400, "INVALID_CUSTOMER", "Enter a valid customer wallet number");
        }
        if (amount <= 0) {
            return backend.error(400, "INVALID_AMOUNT", "Enter an amount");
        }
        synchronized (ledger) {
            double agentBalance = balance(wallet);
            if (amount > agentBalance) {
                return backend.error(400, "INSUFFICIENT_BALANCE", "Your balance is not enough for this amount");
            }
            double commission = commissionOf(amount);
            double after = agentBalance - amount + commission;
            HomeRoutes.record(wallet, "CashIn", 1, customer, amount - commission, false);
            HomeRoutes.record(customer, "CashIn", 1, wallet, amount, true);
            JsonObject out = new JsonObject();
            out.addProperty("updateTime", now());
            out.addProperty("trxID", "CI" + UUID.randomUUID().toString().replace("-", "").substring(0, 8).toUpperCase(Locale.ROOT));
            out.addProperty("currentBalance", after);
            out.addProperty("availableBalance", after);
            out.addProperty("amount", amount);
            out.addProperty("commission", commission);
            Set<String> done = recommended.get(customer);
            out.addProperty("seeOffers", done == null || done.size() < SERVICES.length);
            return backend.ok(out);
        }
    }

    // ---- recommendations ----

    private MockResponse services(Backend backend, JsonObject body) {
        String customer = Backend.normalize(Backend.text(body, "customerMsisdn"));
        if (customer == null || customer.isEmpty()) {
            return backend.error(400, "INVALID_CUSTOMER", "No customer");
        }
        Set<String> done = recommended.getOrDefault(customer, Set.of());
        JsonArray list = new JsonArray();
        int order = 1;
        for (Object[] service : SERVICES) {
            if (done.contains((String) service[0])) {
                continue;
            }
            JsonObject item = new JsonObject();
            item.addProperty("recommendationServiceId", (String) service[0]);
            item.addProperty("serviceName", (String) service[1]);
            item.addProperty("serviceIconUrl", "");
            item.addProperty("agentCommissionAmount", (Double) service[2]);
            item.addProperty("recommendationDetails", (String) service[1] + " for " + customer);
            item.addProperty("displayOrder", order++);
            list.add(item);
        }
        JsonObject out = new JsonObject();
        out.addProperty("updateTime", now());
        out.add("services", list);
        return backend.ok(out);
    }

    private MockResponse recommend(Backend backend, JsonObject body) {
        String customer = Backend.normalize(Backend.text(body, "customerMsisdn"));
        String serviceId = Backend.text(body, "recommendationServiceId");
        boolean known = false;
        for (Object[] service : SERVICES) {
            known |= service[0].equals(serviceId);
        }
        if (customer == null || customer.isEmpty() || !known) {
            return backend.error(400, "INVALID_SERVICE", "No such service");
        }
        if (!recommended.computeIfAbsent(customer, c -> ConcurrentHashMap.newKeySet()).add(serviceId)) {
            return backend.error(400, "ALREADY_RECOMMENDED", "This service was already recommended to the customer");
        }
        JsonObject out = new JsonObject();
        out.addProperty("recommendTime", now());
        return backend.ok(out);
    }

    // ---- banks and linked accounts ----

    private static JsonArray bankName(String[] bank) {
        JsonArray names = new JsonArray();
        JsonObject en = new JsonObject();
        en.addProperty("language", "en");
        en.addProperty("value", bank[1]);
        names.add(en);
        JsonObject bn = new JsonObject();
        bn.addProperty("language", "bn");
        bn.addProperty("value", bank[2]);
        names.add(bn);
        return names;
    }

    private static String[] bank(String code) {
        for (String[] bank : BANKS) {
            if (bank[0].equals(code)) {
                return bank;
            }
        }
        return null;
    }

    private MockResponse banks(Backend backend) {
        JsonArray list = new JsonArray();
        for (String[] bank : BANKS) {
            JsonObject item = new JsonObject();
            item.addProperty("bankCode", bank[0]);
            item.addProperty("bankLogo", "");
            item.add("bankName", bankName(bank));
            item.addProperty("termsAndConditions", "Terms of " + bank[1]);
            list.add(item);
        }
        JsonObject out = new JsonObject();
        out.addProperty("updateTime", now());
        out.add("banks", list);
        return backend.ok(out);
    }

    private Map<String, LinkedAccount> accountsOf(String wallet) {
        return linked.computeIfAbsent(wallet, w -> new LinkedHashMap<>());
    }

    private MockResponse accounts(Backend backend, String wallet) {
        JsonArray list = new JsonArray();
        synchronized (linked) {
            for (LinkedAccount account : accountsOf(wallet).values()) {
                JsonObject item = new JsonObject();
                item.addProperty("bankCode", account.bankCode);
                item.addProperty("accountNo", account.accountNo);
                item.addProperty("accountTitle", account.accountTitle);
                item.addProperty("accountHash", account.accountHash);
                item.add("bankName", bankName(bank(account.bankCode)));
                item.addProperty("bankLogo", "");
                item.addProperty("termsAndConditions", "Terms of " + bank(account.bankCode)[1]);
                list.add(item);
            }
        }
        JsonObject out = new JsonObject();
        out.addProperty("updateTime", now());
        out.add("accounts", list);
        return backend.ok(out);
    }

    private MockResponse linkInitialize(Backend backend, String wallet, String bankCode, JsonObject body) {
        String accountNo = Backend.text(body, "accountNo");
        String title = Backend.text(body, "accountTitle");
        if (bank(bankCode) == null) {
            return backend.error(400, "INVALID_BANK", "No such bank");
        }
        if (accountNo == null || !accountNo.matches("[0-9]{8,20}")) {
            return backend.error(400, "INVALID_ACCOUNT", "Enter a valid account number");
        }
        if (title == null || title.trim().isEmpty()) {
            return backend.error(400, "INVALID_TITLE", "Enter the account title");
        }
        LinkedAccount account = new LinkedAccount(bankCode, accountNo, title.trim());
        synchronized (linked) {
            if (accountsOf(wallet).containsKey(account.accountHash)) {
                return backend.error(400, "ALREADY_LINKED", "This account is already linked");
            }
        }
        String sessionId = UUID.randomUUID().toString();
        pending.put(sessionId, new Pending(wallet, bankCode, account, 0));
        JsonObject out = new JsonObject();
        out.addProperty("updateTime", now());
        out.addProperty("linkSessionId", sessionId);
        out.addProperty("redirectUrl", backend.url() + "bank/" + bankCode + "/otp?session=" + sessionId);
        return backend.ok(out);
    }

    /** The bank's page answers resultCode "000" when the customer confirmed the link (or payment). */
    private static boolean confirmed(JsonObject body) {
        return "000".equals(Backend.text(body, "resultCode"));
    }

    private MockResponse linkAuthorize(Backend backend, String wallet, JsonObject body) {
        Pending link = pending.get(String.valueOf(Backend.text(body, "sessionId")));
        if (link == null || link.amount != 0 || !link.wallet.equals(wallet)) {
            return backend.error(400, "INVALID_SESSION", "Start linking again");
        }
        pending.remove(Backend.text(body, "sessionId"));
        if (!confirmed(body)) {
            return backend.error(400, "LINK_FAILED", String.valueOf(Backend.text(body, "resultDesc")));
        }
        synchronized (linked) {
            accountsOf(wallet).put(link.account.accountHash, link.account);
        }
        JsonObject out = new JsonObject();
        out.addProperty("updateTime", now());
        return backend.ok(out);
    }

    private MockResponse delink(Backend backend, String wallet, String bankCode, JsonObject body) {
        String hash = Backend.text(body, "accountHash");
        synchronized (linked) {
            LinkedAccount account = accountsOf(wallet).get(String.valueOf(hash));
            if (account == null || !account.bankCode.equals(bankCode)) {
                return backend.error(400, "NOT_LINKED", "This account is not linked");
            }
            accountsOf(wallet).remove(hash);
        }
        JsonObject out = new JsonObject();
        out.addProperty("updateTime", now());
        return backend.ok(out);
    }

    // ---- add money and transfer money ----

    private MockResponse limit(Backend backend) {
        JsonObject out = new JsonObject();
        out.addProperty("updateTime", now());
        out.addProperty("minAmount", MIN_ADD_MONEY);
        return backend.ok(out);
    }

    /** Add money is free; a transfer to a bank costs 0.5 % (at least 5 taka). */
    static double chargeOf(boolean addMoney, double amount) {
        return addMoney ? 0.0 : Math.max(5.0, Math.round(amount * 0.5) / 100.0);
    }

    private MockResponse charge(Backend backend, boolean addMoney, JsonObject body) {
        double amount = number(body, "trxAmount");
        if (amount <= 0) {
            return backend.error(400, "INVALID_AMOUNT", "Enter an amount");
        }
        double fee = chargeOf(addMoney, amount);
        JsonObject out = new JsonObject();
        out.addProperty("updateTime", now());
        out.addProperty("chargeType", addMoney ? "FREE" : "PERCENT");
        out.addProperty("actualAmount", amount);
        out.addProperty("chargeAmount", fee);
        out.addProperty("totalAmount", amount + fee);
        return backend.ok(out);
    }

    private LinkedAccount linkedAccount(String wallet, String bankCode, JsonObject body) {
        synchronized (linked) {
            LinkedAccount account = accountsOf(wallet).get(String.valueOf(Backend.text(body, "accountHash")));
            return account != null && account.bankCode.equals(bankCode) ? account : null;
        }
    }

    private MockResponse addMoneyInitialize(Backend backend, String wallet, String bankCode, JsonObject body) {
        LinkedAccount account = linkedAccount(wallet, bankCode, body);
        double amount = number(body, "trxAmount");
        if (account == null) {
            return backend.error(400, "NOT_LINKED", "Link this account first");
        }
        if (amount < MIN_ADD_MONEY) {
            return backend.error(400, "INVALID_AMOUNT", "The least you can add is " + MIN_ADD_MONEY);
        }
        if (amount > account.balance) {
            return backend.error(400, "INSUFFICIENT_BANK_BALANCE", "The bank account does not hold this amount");
        }
        String sessionId = UUID.randomUUID().toString();
        pending.put(sessionId, new Pending(wallet, bankCode, account, amount));
        JsonObject out = new JsonObject();
        out.addProperty("updateTime", now());
        out.addProperty("sessionId", sessionId);
        out.addProperty("redirectUrl", backend.url() + "bank/" + bankCode + "/otp?session=" + sessionId);
        return backend.ok(out);
    }

    private MockResponse addMoneyAuthorize(Backend backend, String wallet, JsonObject body) {
        String sessionId = String.valueOf(Backend.text(body, "sessionId"));
        Pending payment = pending.get(sessionId);
        if (payment == null || payment.amount == 0 || !payment.wallet.equals(wallet)) {
            return backend.error(400, "INVALID_SESSION", "Start adding money again");
        }
        pending.remove(sessionId);
        if (!confirmed(body)) {
            return backend.error(400, "ADD_MONEY_FAILED", String.valueOf(Backend.text(body, "resultDesc")));
        }
        synchronized (ledger) {
            if (payment.amount > payment.account.balance) {
                return backend.error(400, "INSUFFICIENT_BANK_BALANCE", "The bank account does not hold this amount");
            }
            payment.account.balance -= payment.amount;
            HomeRoutes.record(wallet, "AddMoney", 7, payment.account.bankCode, payment.amount, true);
        }
        JsonObject out = new JsonObject();
        out.addProperty("updateTime", now());
        return backend.ok(out);
    }

    private MockResponse transfer(Backend backend, String wallet, String bankCode, JsonObject body) {
        LinkedAccount account = linkedAccount(wallet, bankCode, body);
        double amount = number(body, "trxAmount");
        if (account == null) {
            return backend.error(400, "NOT_LINKED", "Link this account first");
        }
        if (amount <= 0) {
            return backend.error(400, "INVALID_AMOUNT", "Enter an amount");
        }
        synchronized (ledger) {
            double total = amount + chargeOf(false, amount);
            if (total > balance(wallet)) {
                return backend.error(400, "INSUFFICIENT_BALANCE", "Your balance is not enough for this amount");
            }
            HomeRoutes.record(wallet, "TransferMoney", 9, account.bankCode, total, false);
            account.balance += amount;
        }
        JsonObject out = new JsonObject();
        out.addProperty("updateTime", now());
        out.addProperty("sessionId", UUID.randomUUID().toString());
        return backend.ok(out);
    }

    // ---- helpers ----

    private static double number(JsonObject body, String name) {
        JsonElement value = body.get(name);
        try {
            return value == null || !value.isJsonPrimitive() ? 0 : value.getAsDouble();
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** Now, in reformatDateString's default form, as the app's result screens read an answer's updateTime. */
    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.ROOT).format(new Date());
    }
}
