package com.prinonia.businessapp.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * Back-end stand-in, savings part: the flow's page settings, customer validation (a savings
 * session for one customer), the products of a scheme for the chosen term, frequency and deposit,
 * the maturity summary of a product, the account opening request, and the agent's list of requests.
 * Products, summaries and requests are computed from what the app sends and kept per session.
 */
public final class SavingsRoutes implements Backend.Routes {

    /** An account opening request as the server keeps it. */
    public static final class OpeningRequest {
        public final String requestId;
        public final String agent;
        public final String customer;
        public final String schemeId;
        public final String productId;
        public final String organizationCode;
        public final Map<String, String> nominee;
        public final String requestTime;

        OpeningRequest(String requestId, String agent, String customer, String schemeId, String productId,
                String organizationCode, Map<String, String> nominee, String requestTime) {
            this.requestId = requestId;
            this.agent = agent;
            this.customer = customer;
            this.schemeId = schemeId;
            this.productId = productId;
            this.organizationCode = organizationCode;
            this.nominee = nominee;
            this.requestTime = requestTime;
        }
    }

    /** One customer's savings session: what the agent chose so far. */
    private static final class Session {
        final String agent;
        final String customer;
        String schemeId;
        Map<String, String> params = new ConcurrentHashMap<>();
        String productId;
        String organizationCode;
        Map<String, String> nominee = new ConcurrentHashMap<>();

        Session(String agent, String customer) {
            this.agent = agent;
            this.customer = customer;
        }
    }

    /** The organisations that offer savings products, with their yearly interest rate in percent. */
    private static final String[][] ORGANIZATIONS = {
            {"ORG_A", "Bank", "Alpha Savings Bank", "8.0"},
            {"ORG_B", "NBFI", "Beta Finance", "7.25"},
    };
    private static final String[][] SCHEMES = {
            {"savings_dps", "1", "Savings", "Instalment based savings deposit"},
            {"islamic_savings_dps", "2", "Islamic Savings DPS", "Recurring savings deposit"},
    };

    private final Map<String, Session> sessions = new ConcurrentHashMap<>();
    private final List<OpeningRequest> requests = new CopyOnWriteArrayList<>();
    private final List<String> calls = new CopyOnWriteArrayList<>();

    /** Each call received, as "path body". */
    public List<String> calls() {
        return calls;
    }

    /** The account opening requests received, oldest first. */
    public List<OpeningRequest> requests() {
        return requests;
    }

    @Override
    public MockResponse handle(Backend backend, String path, RecordedRequest request, JsonObject body) {
        if (!path.startsWith("/api/savings/")) {
            return null;
        }
        calls.add(path + " " + body);
        Backend.Wallet wallet = backend.session(request);
        if (wallet == null) {
            return backend.error(401, "UNAUTHORIZED", "Session expired");
        }
        if (path.equals("/api/savings/metadata")) {
            return backend.ok(JsonParser.parseString(METADATA).getAsJsonObject());
        }
        if (path.equals("/api/savings/customer-validation")) {
            return validateCustomer(backend, wallet, body);
        }
        if (path.equals("/api/savings/dashboard/requests/list")) {
            return history(backend, wallet, body);
        }
        Session session = sessions.get(String.valueOf(request.getHeader("X-savingsSessionId")));
        if (session == null || !session.agent.equals(wallet.number)) {
            return backend.error(403, "INVALID_SAVINGS_SESSION", "The savings session is unknown or expired");
        }
        if (path.matches("/api/savings/schemes/[^/]+/page-settings")) {
            String schemeId = path.split("/")[4];
            if (scheme(schemeId) == null) {
                return backend.error(404, "INVALID_SCHEME", "No such savings scheme");
            }
            session.schemeId = schemeId;
            return backend.ok(JsonParser.parseString(PAGE_SETTINGS).getAsJsonObject());
        }
        if (path.matches("/api/savings/schemes/[^/]+/products")) {
            return products(backend, session, path.split("/")[4], body);
        }
        if (path.equals("/api/savings/maturity-summary")) {
            return summary(backend, session, body);
        }
        if (path.equals("/api/savings/accounts/create")) {
            return create(backend, session);
        }
        return null;
    }

    private MockResponse validateCustomer(Backend backend, Backend.Wallet agent, JsonObject body) {
        JsonObject params = body.has("params") && body.get("params").isJsonObject() ? body.getAsJsonObject("params") : new JsonObject();
        String customer = Backend.normalize(Backend.text(params, "customerWallet"));
        if (customer == null || !customer.matches("01[3-9][0-9]{8}")) {
            return backend.error(400, "INVALID_CUSTOMER", "The customer's account number is not valid");
        }
        if (customer.equals(agent.number)) {
            return backend.error(400, "INVALID_CUSTOMER", "An agent cannot open savings for its own account");
        }
        String sessionId = UUID.randomUUID().toString();
        sessions.put(sessionId, new Session(agent.number, customer));
        JsonArray schemes = new JsonArray();
        for (String[] scheme : SCHEMES) {
            JsonObject item = new JsonObject();
            item.addProperty("id", scheme[0]);
            item.addProperty("displayOrder", Integer.parseInt(scheme[1]));
            item.addProperty("title", scheme[2]);
            item.addProperty("description", scheme[3]);
            item.addProperty("logoUrl", "");
            schemes.add(item);
        }
        JsonObject out = new JsonObject();
        out.add("savingsSchemes", schemes);
        out.addProperty("sessionId", sessionId);
        out.addProperty("updateTime", now());
        return backend.ok(out);
    }

    private MockResponse products(Backend backend, Session session, String schemeId, JsonObject body) {
        if (!schemeId.equals(session.schemeId)) {
            return backend.error(400, "INVALID_SCHEME", "The scheme was not chosen in this session");
        }
        JsonObject params = body.has("params") && body.get("params").isJsonObject() ? body.getAsJsonObject("params") : new JsonObject();
        int years;
        double deposit;
        try {
            years = Integer.parseInt(String.valueOf(Backend.text(params, "term")).replaceAll("[^0-9]", ""));
            deposit = Double.parseDouble(String.valueOf(Backend.text(params, "depositAmount")).replaceAll("[^0-9.]", ""));
        } catch (NumberFormatException e) {
            return backend.error(400, "INVALID_PARAMS", "Term and deposit amount are needed");
        }
        String frequency = String.valueOf(Backend.text(params, "frequency"));
        int perYear = frequency.equalsIgnoreCase("yearly") ? 1 : frequency.equalsIgnoreCase("quarterly") ? 4 : 12;
        session.params.clear();
        for (Map.Entry<String, JsonElement> entry : params.entrySet()) {
            session.params.put(entry.getKey(), entry.getValue().getAsString());
        }
        JsonArray products = new JsonArray();
        double bestRate = 0;
        for (String[] org : ORGANIZATIONS) {
            bestRate = Math.max(bestRate, Double.parseDouble(org[3]));
        }
        for (String[] org : ORGANIZATIONS) {
            double rate = Double.parseDouble(org[3]);
            JsonObject product = new JsonObject();
            product.addProperty("organizationCode", org[0]);
            product.addProperty("organizationType", org[1]);
            product.addProperty("organizationName", org[2]);
            product.addProperty("organizationLogo", "");
            product.addProperty("productId", schemeId + "_" + org[0] + "_" + years + "Y");
            product.addProperty("interestRate", rate);
            product.addProperty("totalPayout", payout(deposit, perYear, years, rate));
            product.addProperty("mostPopular", rate == bestRate);
            products.add(product);
        }
        JsonObject out = new JsonObject();
        out.add("products", products);
        out.addProperty("updateTime", now());
        return backend.ok(out);
    }

    private MockResponse summary(Backend backend, Session session, JsonObject body) {
        String productId = Backend.text(body, "productId");
        String organizationCode = Backend.text(body, "organizationCode");
        String[] org = organization(organizationCode);
        if (org == null || productId == null || session.params.isEmpty()) {
            return backend.error(400, "INVALID_PRODUCT", "Choose a product of this scheme first");
        }
        session.productId = productId;
        session.organizationCode = organizationCode;
        session.nominee.clear();
        if (body.has("nominee") && body.get("nominee").isJsonObject()) {
            for (Map.Entry<String, JsonElement> entry : body.getAsJsonObject("nominee").entrySet()) {
                session.nominee.put(entry.getKey(), entry.getValue().getAsString());
            }
        }
        int years = Integer.parseInt(session.params.get("term").replaceAll("[^0-9]", ""));
        double deposit = Double.parseDouble(session.params.get("depositAmount").replaceAll("[^0-9.]", ""));
        String frequency = String.valueOf(session.params.get("frequency"));
        int perYear = frequency.equalsIgnoreCase("yearly") ? 1 : frequency.equalsIgnoreCase("quarterly") ? 4 : 12;
        LocalDate today = LocalDate.now();
        JsonObject out = new JsonObject();
        out.addProperty("updateTime", now());
        out.addProperty("interestRate", Double.parseDouble(org[3]));
        out.addProperty("maturityDate", today.plusYears(years).format(DateTimeFormatter.ISO_LOCAL_DATE));
        out.addProperty("nextInstallmentDueDate", today.plusMonths(12 / perYear).format(DateTimeFormatter.ISO_LOCAL_DATE));
        out.addProperty("autoDeductionTime", today.getDayOfMonth() + " of every instalment period");
        out.addProperty("totalDepositAmount", deposit * perYear * years);
        return backend.ok(out);
    }

    private MockResponse create(Backend backend, Session session) {
        if (session.productId == null) {
            return backend.error(400, "INVALID_PRODUCT", "No product was summarised in this session");
        }
        String requestId = "SAV" + (100000 + requests.size() + 1);
        String time = now();
        requests.add(new OpeningRequest(requestId, session.agent, session.customer, session.schemeId, session.productId,
                session.organizationCode, Map.copyOf(session.nominee), time));
        JsonObject out = new JsonObject();
        out.addProperty("requestId", requestId);
        out.addProperty("updateTime", time);
        return backend.ok(out);
    }

    private MockResponse history(Backend backend, Backend.Wallet agent, JsonObject body) {
        int pageSize = body.has("pageSize") ? body.get("pageSize").getAsInt() : 60;
        String token = Backend.text(body, "pageToken");
        int from = token == null || token.isEmpty() ? 0 : Integer.parseInt(token);
        List<OpeningRequest> mine = new ArrayList<>();
        for (OpeningRequest r : requests) {
            if (r.agent.equals(agent.number)) {
                mine.add(0, r);
            }
        }
        JsonArray list = new JsonArray();
        for (int i = from; i < Math.min(mine.size(), from + pageSize); i++) {
            OpeningRequest r = mine.get(i);
            JsonObject item = new JsonObject();
            item.addProperty("customerWallet", r.customer);
            item.addProperty("requestId", r.requestId);
            item.addProperty("requestTime", r.requestTime);
            item.addProperty("status", "PENDING");
            list.add(item);
        }
        JsonObject out = new JsonObject();
        out.add("requests", list);
        out.addProperty("updateTime", now());
        if (from + pageSize < mine.size()) {
            out.addProperty("pageToken", String.valueOf(from + pageSize));
        }
        return backend.ok(out);
    }

    /** What the deposits come to at maturity with yearly compound interest on each deposit. */
    private static double payout(double deposit, int perYear, int years, double ratePercent) {
        double total = 0;
        int count = perYear * years;
        for (int i = 0; i < count; i++) {
            double yearsHeld = (count - i) / (double) perYear;
            total += deposit * Math.pow(1 + ratePercent / 100, yearsHeld);
        }
        return Math.round(total * 100) / 100.0;
    }

    private static String[] organization(String code) {
        for (String[] org : ORGANIZATIONS) {
            if (org[0].equals(code)) {
                return org;
            }
        }
        return null;
    }

    private static String[] scheme(String id) {
        for (String[] scheme : SCHEMES) {
            if (scheme[0].equals(id)) {
                return scheme;
            }
        }
        return null;
    }

    private static String now() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.ENGLISH);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new Date());
    }

    /** The flow's general page settings, as the server is configured. */
    private static final String METADATA = """
        {"nomineePageEnabled": true, "updateTime": "2026-01-01T00:00:00.000+0000", "version": 1,
         "genericPageSettings": {
          "customerInputScreen": {"invalidCustomerTitle": "Registration Not Possible!", "invalidCustomerBtnText": "Back To Home",
            "proceedBtnText": "Proceed",
            "customerWalletWidget": {"displayOrder": 1, "hint": "Enter customer's account number", "id": "customerMsisdn",
              "label": "Customer's Number", "mandatory": true, "requestKey": "customerMsisdn", "type": "InputBox", "visibility": true,
              "properties": {"keyboardType": "number", "isPastable": false, "allowedCharacters": "^[0-9]*$",
                "validator": "^01[3-9][0-9]{8}$", "maxLen": 11}}},
          "homeScreen": {"toggleLabel": "Don't show opening instructions", "faq": {"text": "FAQ", "url": "https://help.example/savings/faq"},
            "general": {"imageUrl": "", "openSavingsBtnText": "Open savings and earn commission", "subTitle": "Assisted savings for a better tomorrow",
              "title": "Open New Savings"},
            "report": {"lastUpdatedLabel": "Last Updated", "monthlyPerformanceLabel": "Monthly Performance", "openSavingsBtnText": "Open New Savings",
              "openedLabel": "Opened", "reportBtnText": "Full Report", "subTitle": "This month", "title": "Monthly Summary Dashboard",
              "totalEarningLabel": "Total Earning"},
            "tutorial": {"text": "Watch How it Works", "url": "https://help.example/savings/tutorial"}},
          "instructionsScreen": {"imageUrl": "", "proceedBtnText": "I've informed Customer", "toggleLabel": "Don't show opening instructions next time",
            "informationSection": {"title": "Important Information for Customer", "informationList": [
              {"body": "The deposit is deducted from the customer's account on the due date.", "iconUrl": "", "title": "Auto Deposit Deduction"}]},
            "instructionSection": {"title": "Customer must follow below lists", "instructions": [
              "Own registered account", "Valid NID of the nominee", "Balance for the first deposit"]}},
          "savingsTypeScreen": {"listHeaderLabel": "Savings Type", "customerLabel": "Customer"},
          "dashboardScreen": {"title": "Requests Filter by Status", "requestDateFormat": "Request Date: %s", "requestIdFormat": "Request ID: %s",
            "statusFormat": "Status: %s", "commissionFormat": "Commission: %s", "emptyViewText": "No Data Found",
            "filters": [{"displayOrder": 1, "displayName": "Pending", "status": "PENDING"}, {"displayOrder": 2, "displayName": "Opened", "status": "OPENED"}]}}}
        """;

    /** The page settings of a scheme's screens, as the server is configured. */
    private static final String PAGE_SETTINGS = """
        {"schemeScreen": {"customerLabel": "Customer", "proceedBtnText": "Proceed", "schemeHeaderLabel": "Scheme Details",
          "widgets": [
            {"displayOrder": 1, "hint": "Select Term", "id": "term", "label": "Term", "mandatory": true, "requestKey": "term", "type": "DropDown",
             "visibility": true, "properties": {"dependsOn": "", "options": [
               {"id": 1, "name": "1 Year", "value": "1", "parentIds": []}, {"id": 2, "name": "3 Years", "value": "3", "parentIds": []}]}},
            {"displayOrder": 2, "hint": "Select Frequency", "id": "frequency", "label": "Deposit Frequency", "mandatory": true, "requestKey": "frequency",
             "type": "DropDown", "visibility": true, "properties": {"dependsOn": "term", "options": [
               {"id": 11, "name": "Monthly", "value": "monthly", "parentIds": [1, 2]}, {"id": 12, "name": "Yearly", "value": "yearly", "parentIds": [2]}]}},
            {"displayOrder": 3, "hint": "Select Deposit Amount", "id": "depositAmount", "label": "Amount", "mandatory": true, "requestKey": "depositAmount",
             "type": "DropDown", "visibility": true, "properties": {"dependsOn": "frequency", "options": [
               {"id": 21, "name": "500", "value": "500", "parentIds": [11]}, {"id": 22, "name": "1000", "value": "1000", "parentIds": [11, 12]}]}}]},
         "financialInstitutionsScreen": {"customerLabel": "Customer", "listHeaderLabel": "Select Organization",
           "instalment": {"amountValueKey": "depositAmount", "labelFormat": "%s Payment", "labelValueKey": "frequency"},
           "term": {"format": "%s", "valueKey": "term"}, "interestFormat": "%s%% interest", "mostPopularLabel": "Most Popular",
           "totalPayoutLabel": "Total Payout", "emptyViewText": "No organization found"},
         "nomineeInformationScreen": {"customerLabel": "Customer", "nomineeInfoLabel": "Nominee Information", "proceedBtnText": "Confirm",
           "footer": {"title": "See details", "details": {"title": "Nominee Information", "information": [
             {"question": "What is Nominee?", "answer": "The person who receives the savings in the customer's absence."}]}},
           "widgets": [{"displayOrder": 1, "hint": "Enter Nominee NID No", "id": "nomineeNid", "label": "Nominee NID No.", "mandatory": true,
             "requestKey": "nomineeNid", "type": "InputBox", "visibility": true,
             "properties": {"keyboardType": "number", "isPastable": false, "allowedCharacters": "^[0-9]*$", "validator": "^([0-9]{10}|[0-9]{13}|[0-9]{17})$", "maxLen": 17}}]},
         "savingsSummaryScreen": {"customerLabel": "Customer", "footer": "The customer confirms the request from the app.", "proceedBtnText": "Confirm",
           "savingsSummaryLabel": "Savings Summary",
           "productDetails": {"information": [{"displayOrder": 1, "id": "totalDepositAmount", "label": "Total Deposit Amount", "valueKey": "totalDepositAmount", "colSpan": 2},
               {"displayOrder": 2, "id": "maturityDate", "label": "Maturity Date", "valueKey": "maturityDate", "colSpan": 1}],
             "interestRateLabel": {"format": "Interest Rate %s%% p.a.", "valueKey": "interestRate"},
             "productTypeLabel": {"format": "Product Type: %s Savings", "valueKey": "frequency"}},
           "schemeDetailsSection": {"headerLabel": "Scheme Details",
             "nomineeDetails": {"nomineeInfoLabel": "Nominee Information", "nomineeInfo": [
               {"displayOrder": 1, "id": "nomineeNid", "label": "NID", "valueFormat": "%s", "valueKey": "nomineeNid"}]},
             "schemeDetails": [{"displayOrder": 1, "id": "term", "label": "Term", "valueFormat": "%s", "valueKey": "term"}]}},
         "submissionSuccessScreen": {"title": "Savings request is sent", "footer": "The customer confirms it from the app.", "proceedBtnText": "Back to Home",
           "items": [{"id": "requestId", "displayOrder": 1, "label": "Request ID", "valueKey": "requestId", "isCopyable": true, "colSpan": 2}]},
         "zalviViaScreen": {"title": "Savings request failed", "footer": "Please try again", "proceedBtnText": "Back to Home",
           "items": [{"id": "updateTime", "displayOrder": 1, "label": "Time", "valueKey": "updateTime"}]}}
        """;
}
