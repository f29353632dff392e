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
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * Part of the back-end stand-in (test scope): the microfinance endpoints. State of its
 * own, kept in memory: the partner organisations (MFIs) with the page settings each one serves, their
 * members and the installments each member owes, the collection sessions opened by an installment-info
 * call, and the receipts of each agent's collections. Every answer is computed from the request: a
 * member is looked up by the id typed in the customer screen, the charge is the stand-in's own rate on
 * the amount, a payment lowers what the member owes (never below zero, never above what is owed) and
 * adds a receipt. The agent is the wallet logged in with the request's session token (401 without one).
 */
public final class MicrofinanceRoutes implements Backend.Routes {

    /** The stand-in's collection charge: a share of the amount collected. */
    static final double CHARGE_RATE = 0.005;

    private static final Pattern PARTNER_PATH = Pattern.compile(
            "/api/microfinance/partners/([^/]+)/(page-settings|installment-info|transaction/pre-validation|transaction/payment)");

    /** One installment a member owes to an organisation. */
    static final class Installment {
        final String productId;
        final String productName;
        double due;
        double penalty;
        final boolean partialAllowed;
        final boolean mandatory;

        Installment(String productId, String productName, double due, double penalty, boolean partialAllowed, boolean mandatory) {
            this.productId = productId;
            this.productName = productName;
            this.due = due;
            this.penalty = penalty;
            this.partialAllowed = partialAllowed;
            this.mandatory = mandatory;
        }
    }

    static final class Member {
        final String id;
        final String name;
        final String mobile;
        final Map<String, Installment> installments = new LinkedHashMap<>();

        Member(String id, String name, String mobile) {
            this.id = id;
            this.name = name;
            this.mobile = mobile;
        }
    }

    static final class Organisation {
        final String code;
        final String name;
        final int order;
        final Map<String, Member> members = new ConcurrentHashMap<>();

        Organisation(String code, String name, int order) {
            this.code = code;
            this.name = name;
            this.order = order;
        }
    }

    /** A collection session: one agent, one member of one organisation. */
    static final class Session {
        final String wallet;
        final Organisation organisation;
        final Member member;

        Session(String wallet, Organisation organisation, Member member) {
            this.wallet = wallet;
            this.organisation = organisation;
            this.member = member;
        }
    }

    private final Map<String, Organisation> organisations = new LinkedHashMap<>();
    private final Map<String, Session> sessions = new ConcurrentHashMap<>();
    private final Map<String, List<JsonObject>> receipts = new ConcurrentHashMap<>();
    private final List<String> calls = new CopyOnWriteArrayList<>();

    /** Each call received, as "path body". */
    public List<String> calls() {
        return calls;
    }

    /** What a member of an organisation still owes for an installment (late fine included), or null. */
    public Double owed(String organisation, String memberId, String productId) {
        Organisation found = organisations.get(organisation);
        Member member = found == null ? null : found.members.get(memberId);
        Installment installment = member == null ? null : member.installments.get(productId);
        return installment == null ? null : installment.due + installment.penalty;
    }

    MicrofinanceRoutes() {
        Organisation green = organisation("GSS", "Green Savings Society", 1);
        member(green, "100234", "Rahima Khatun", "01711000234",
                new Installment("LOAN-01", "General loan", 1200.0, 50.0, true, true),
                new Installment("SAV-01", "Weekly savings", 200.0, 0.0, false, false));
        member(green, "100871", "Kamal Hossain", "01811000871",
                new Installment("LOAN-01", "General loan", 800.0, 0.0, true, true));
        Organisation river = organisation("RDF", "River Development Foundation", 2);
        member(river, "55012", "Nasima Begum", "01911055012",
                new Installment("AGRI-02", "Agriculture loan", 1500.0, 0.0, true, true));
    }

    private Organisation organisation(String code, String name, int order) {
        Organisation organisation = new Organisation(code, name, order);
        organisations.put(code, organisation);
        return organisation;
    }

    private static void member(Organisation organisation, String id, String name, String mobile, Installment... installments) {
        Member member = new Member(id, name, mobile);
        for (Installment installment : installments) {
            member.installments.put(installment.productId, installment);
        }
        organisation.members.put(id, member);
    }

    @Override
    public MockResponse handle(Backend backend, String path, RecordedRequest request, JsonObject body) {
        if (!path.startsWith("/api/microfinance/")) {
            return null;
        }
        calls.add(path + " " + body);
        Backend.Wallet wallet = backend.session(request);
        if (wallet == null) {
            return backend.error(401, "UNAUTHORIZED", "Session expired");
        }
        if (path.equals("/api/microfinance/partners")) {
            return partners(backend);
        }
        if (path.equals("/api/microfinance/receipts")) {
            return receipts(backend, wallet, body);
        }
        Matcher matcher = PARTNER_PATH.matcher(path);
        if (!matcher.matches()) {
            return null;
        }
        Organisation organisation = organisations.get(matcher.group(1));
        if (organisation == null) {
            return backend.error(404, "PARTNER_NOT_FOUND", "Unknown organisation " + matcher.group(1));
        }
        switch (matcher.group(2)) {
            case "page-settings":
                return backend.ok(pageSettings(organisation));
            case "installment-info":
                return installmentInfo(backend, wallet, organisation, body);
            case "transaction/pre-validation":
                return charge(backend, wallet, organisation, request, body);
            default:
                return payment(backend, wallet, organisation, request, body);
        }
    }

    private MockResponse partners(Backend backend) {
        JsonArray list = new JsonArray();
        for (Organisation organisation : organisations.values()) {
            JsonObject item = new JsonObject();
            item.addProperty("code", organisation.code);
            item.addProperty("name", organisation.name);
            item.addProperty("logoUrl", "");
            item.addProperty("tncUrl", "");
            item.addProperty("displayOrder", organisation.order);
            list.add(item);
        }
        JsonObject out = new JsonObject();
        out.addProperty("updateTime", now());
        out.addProperty("version", 1);
        out.add("partners", list);
        return backend.ok(out);
    }

    private MockResponse installmentInfo(Backend backend, Backend.Wallet wallet, Organisation organisation, JsonObject body) {
        // The customer screen's values come under "params", keyed by each widget's request key.
        JsonObject typed = body.has("params") && body.get("params").isJsonObject() ? body.getAsJsonObject("params") : body;
        String memberId = Backend.text(typed, "memberId");
        Member member = memberId == null ? null : organisation.members.get(memberId.trim());
        if (member == null) {
            return backend.error(400, "MEMBER_NOT_FOUND", "No member " + memberId + " in " + organisation.name);
        }
        String sessionId = UUID.randomUUID().toString();
        sessions.put(sessionId, new Session(wallet.number, organisation, member));
        JsonObject params = new JsonObject();
        params.addProperty("memberId", member.id);
        params.addProperty("customerName", member.name);
        params.addProperty("customerMobile", member.mobile);
        params.addProperty("organizationName", organisation.name);
        JsonArray products = new JsonArray();
        for (Installment installment : member.installments.values()) {
            JsonObject product = new JsonObject();
            product.addProperty("productId", installment.productId);
            product.addProperty("productName", installment.productName);
            product.addProperty("actualAmount", installment.due);
            product.addProperty("penaltyAmount", installment.penalty);
            product.addProperty("receivableAmount", installment.due + installment.penalty);
            product.addProperty("minimumAmount", installment.partialAllowed ? Math.min(100.0, installment.due + installment.penalty) : installment.due + installment.penalty);
            product.addProperty("partialPaymentAllowed", installment.partialAllowed);
            product.addProperty("mandatory", installment.mandatory);
            product.addProperty("imageUrl", "");
            products.add(product);
        }
        JsonObject out = new JsonObject();
        out.addProperty("sessionId", sessionId);
        out.add("params", params);
        out.add("products", products);
        return backend.ok(out);
    }

    private Session session(Backend.Wallet wallet, Organisation organisation, RecordedRequest request) {
        Session session = sessions.get(String.valueOf(request.getHeader("x-microfinanceSessionId")));
        return session != null && session.wallet.equals(wallet.number) && session.organisation == organisation ? session : null;
    }

    private MockResponse charge(Backend backend, Backend.Wallet wallet, Organisation organisation, RecordedRequest request, JsonObject body) {
        if (session(wallet, organisation, request) == null) {
            return backend.error(400, "INVALID_SESSION", "No collection session");
        }
        JsonElement amountValue = body.get("amount");
        double amount = amountValue == null ? 0 : amountValue.getAsDouble();
        if (amount <= 0) {
            return backend.error(400, "INVALID_AMOUNT", "Amount must be more than zero");
        }
        double charge = Math.round(amount * CHARGE_RATE * 100.0) / 100.0;
        JsonObject out = new JsonObject();
        out.addProperty("actualAmount", amount);
        out.addProperty("chargeAmount", charge);
        out.addProperty("totalAmount", amount + charge);
        return backend.ok(out);
    }

    private MockResponse payment(Backend backend, Backend.Wallet wallet, Organisation organisation, RecordedRequest request, JsonObject body) {
        Session session = session(wallet, organisation, request);
        if (session == null) {
            return backend.error(400, "INVALID_SESSION", "No collection session");
        }
        MockResponse pinRefused = backend.part(AuthRoutes.class).checkPin(backend, wallet, body);
        if (pinRefused != null) {
            return pinRefused;
        }
        JsonObject params = body.has("params") && body.get("params").isJsonObject() ? body.getAsJsonObject("params") : new JsonObject();
        double total = 0;
        for (Map.Entry<String, JsonElement> entry : params.entrySet()) {
            Installment installment = session.member.installments.get(entry.getKey());
            double amount = entry.getValue().getAsDouble();
            if (installment == null || amount < 0 || amount > installment.due + installment.penalty) {
                return backend.error(400, "INVALID_AMOUNT", "Amount not payable for " + entry.getKey());
            }
            total += amount;
        }
        if (total <= 0) {
            return backend.error(400, "INVALID_AMOUNT", "Nothing to pay");
        }
        for (Map.Entry<String, JsonElement> entry : params.entrySet()) {
            Installment installment = session.member.installments.get(entry.getKey());
            double amount = entry.getValue().getAsDouble();
            double fromPenalty = Math.min(amount, installment.penalty);
            installment.penalty -= fromPenalty;
            installment.due = Math.max(0, installment.due - (amount - fromPenalty));
        }
        sessions.remove(request.getHeader("x-microfinanceSessionId"));
        String requestId = UUID.randomUUID().toString();
        JsonObject receipt = new JsonObject();
        receipt.addProperty("organizationName", organisation.name);
        receipt.addProperty("paymentAmount", total);
        receipt.addProperty("customerName", session.member.name);
        receipt.addProperty("productName", String.join(", ", params.keySet()));
        receipt.addProperty("beneficiaryId", session.member.id);
        receipt.addProperty("logoUrl", "");
        receipt.addProperty("receiptUrl", "/api/microfinance/receipts/" + requestId);
        receipt.addProperty("transactionTime", now());
        receipt.addProperty("customerNumber", session.member.mobile);
        receipts.computeIfAbsent(wallet.number, number -> new ArrayList<>()).add(0, receipt);
        JsonObject out = new JsonObject();
        out.addProperty("updateTime", now());
        out.addProperty("requestId", requestId);
        return backend.ok(out);
    }

    private MockResponse receipts(Backend backend, Backend.Wallet wallet, JsonObject body) {
        List<JsonObject> all = receipts.getOrDefault(wallet.number, new ArrayList<>());
        String search = Backend.text(body, "searchKey");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject receipt : all) {
            if (search == null || search.isEmpty()
                    || receipt.toString().toLowerCase(Locale.ROOT).contains(search.toLowerCase(Locale.ROOT))) {
                found.add(receipt);
            }
        }
        String token = Backend.text(body, "pageToken");
        int from = token == null || token.isEmpty() ? 0 : Integer.parseInt(token);
        JsonElement sizeValue = body.get("pageSize");
        int size = sizeValue == null ? 10 : Math.max(1, sizeValue.getAsInt());
        int to = Math.min(found.size(), from + size);
        JsonArray data = new JsonArray();
        for (JsonObject receipt : found.subList(Math.min(from, to), to)) {
            data.add(receipt);
        }
        JsonObject out = new JsonObject();
        out.addProperty("updateTime", now());
        out.add("data", data);
        if (to < found.size()) {
            out.addProperty("pageToken", String.valueOf(to));
        }
        return backend.ok(out);
    }

    /** The partner's screens, as the page-settings call serves them: labels, the member-id widget, items. */
    private static JsonObject pageSettings(Organisation organisation) {
        JsonObject widget = new JsonObject();
        widget.addProperty("displayOrder", 1);
        widget.addProperty("hint", "Member ID");
        widget.addProperty("id", "memberId");
        widget.addProperty("keyboardType", "number");
        widget.addProperty("label", "Member ID");
        widget.addProperty("maxLen", 10);
        widget.addProperty("validator", "^[0-9]{4,10}$");
        widget.addProperty("allowedCharacters", "[0-9]*");
        widget.addProperty("requestKey", "memberId");
        widget.addProperty("type", "text");
        widget.addProperty("mandatory", true);
        widget.addProperty("showSample", false);
        widget.addProperty("sampleText", "");
        widget.addProperty("sampleUrl", "");
        JsonArray widgets = new JsonArray();
        widgets.add(widget);
        JsonObject customer = new JsonObject();
        customer.addProperty("label", "Member of " + organisation.name);
        customer.add("widgets", widgets);
        customer.addProperty("disclaimerText", "Collect only from the member in person.");
        customer.addProperty("proceedBtnText", "Next");

        JsonArray items = new JsonArray();
        items.add(item("customerName", 1, "Member name", "customerName"));
        items.add(item("memberId", 2, "Member ID", "memberId"));
        items.add(item("customerMobile", 3, "Mobile", "customerMobile"));

        JsonObject preview = new JsonObject();
        preview.addProperty("label", "Member details");
        preview.add("items", items);
        preview.addProperty("proceedBtnText", "Confirm");
        JsonObject products = new JsonObject();
        products.addProperty("amountLabel", "Amount");
        products.addProperty("availableBalanceLabel", "Available balance");
        products.addProperty("changeAmountLabel", "Change amount");
        products.addProperty("label", "Installments");
        products.addProperty("lateFineLabel", "Late fine");
        products.addProperty("proceedBtnText", "Next");
        products.addProperty("totalAmountLabel", "Total");
        products.addProperty("mandatoryProductAlertMessage", "This installment must be paid");
        products.addProperty("changeAmountAlertMessage", "Amount must be between the minimum and the amount due");
        JsonObject details = new JsonObject();
        details.addProperty("amountLabel", "Amount");
        details.addProperty("availableBalanceLabel", "Available balance");
        details.addProperty("changedAmountLabel", "Changed amount");
        details.addProperty("label", "Installment");
        details.addProperty("lateFineLabel", "Late fine");
        details.addProperty("minimumDueAmountLabel", "Minimum due");
        details.addProperty("proceedBtnText", "Save");
        JsonObject pin = new JsonObject();
        pin.addProperty("label", "Enter PIN");
        pin.add("items", items);
        pin.addProperty("proceedBtnText", "Next");
        JsonObject selneNix = new JsonObject();
        selneNix.addProperty("title", "Confirm collection");
        selneNix.add("items", items);
        selneNix.addProperty("selneNixBtnText", "Tap and hold to collect");
        JsonObject success = new JsonObject();
        success.addProperty("title", "Installment collected");
        success.add("items", items);
        success.addProperty("footer", organisation.name);
        success.addProperty("proceedBtnText", "Back to home");
        JsonObject fail = new JsonObject();
        fail.addProperty("title", "Collection failed");
        fail.add("items", items);
        fail.addProperty("footer", organisation.name);
        fail.addProperty("proceedBtnText", "Back to home");

        JsonObject out = new JsonObject();
        out.addProperty("code", organisation.code);
        out.add("customerInputScreen", customer);
        out.add("gardaLinScreen", preview);
        out.add("productsScreen", products);
        out.add("productDetailsScreen", details);
        out.add("pinInputScreen", pin);
        out.add("selneNixScreen", selneNix);
        out.add("submissionSuccessScreen", success);
        out.add("zalviViaScreen", fail);
        return out;
    }

    private static JsonObject item(String id, int order, String label, String valueKey) {
        JsonObject item = new JsonObject();
        item.addProperty("id", id);
        item.addProperty("displayOrder", order);
        item.addProperty("label", label);
        item.addProperty("valueKey", valueKey);
        return item;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.ROOT).format(new Date());
    }
}
