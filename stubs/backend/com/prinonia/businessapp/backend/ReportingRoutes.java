package com.prinonia.businessapp.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import okhttp3.MultipartReader;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * Back-end stand-in (test scope): the reporting and statement-download endpoints, with state of its own kept in memory and
 * every answer computed from the request. Suspicious activity reports (SAR, a multipart form) and
 * suspicious transaction reports (STR, one a transaction), their allegation types; statement
 * download: the request metadata (durations, fiscal years), requests (a few a day, one range each)
 * and their history, and the statement files themselves.
 */
public final class ReportingRoutes implements Backend.Routes {

    /** A report taken: its reference, the reporting agent and the fields sent. */
    public static final class Report {
        public final String referenceId;
        public final String agent;
        public final Map<String, String> fields;

        Report(String referenceId, String agent, Map<String, String> fields) {
            this.referenceId = referenceId;
            this.agent = agent;
            this.fields = fields;
        }
    }

    /** A statement requested by an agent, made at once from the request's range and type. */
    public static final class Statement {
        public final String id;
        public final String agent;
        public final String type;
        public final Date from;
        public final Date to;
        public final Date requestTime;

        Statement(String id, String agent, String type, Date from, Date to, Date requestTime) {
            this.id = id;
            this.agent = agent;
            this.type = type;
            this.from = from;
            this.to = to;
            this.requestTime = requestTime;
        }
    }

    /** Statements an agent may request a day. */
    static final int DAILY_STATEMENT_REQUESTS = 3;

    private static final Map<String, String[][]> ALLEGATION_TYPES = new HashMap<>();

    static {
        ALLEGATION_TYPES.put("sar", new String[][]{
                {"FRAUD", "Fraud & scam"}, {"MONEY_LAUNDERING", "Money laundering"},
                {"TERROR_FINANCING", "Terror financing"}, {"OTHERS", "Others"}});
        ALLEGATION_TYPES.put("str", new String[][]{
                {"UNUSUAL_AMOUNT", "Unusual amount"}, {"UNKNOWN_SENDER", "Unknown sender"},
                {"SPLIT_TRANSACTIONS", "Split transactions"}, {"OTHERS", "Others"}});
    }

    private static final Pattern STR_STATUS = Pattern.compile("/api/allegation/transaction/([^/]+)/str");
    private static final Pattern TYPES = Pattern.compile("/api/allegation/([a-z]+)/type");
    private static final Pattern FILE = Pattern.compile("/api/statement-download/file/([^/]+)");

    private final AtomicInteger sequence = new AtomicInteger();
    /** SARs in the order taken. */
    public final List<Report> activityReports = new ArrayList<>();
    /** STRs by transaction id: a transaction is reported once. */
    public final Map<String, Report> transactionReports = new ConcurrentHashMap<>();
    /** Statements by id, in the order requested. */
    public final Map<String, Statement> statements = new LinkedHashMap<>();

    @Override
    public MockResponse handle(Backend backend, String path, RecordedRequest request, JsonObject body) {
        Matcher types = TYPES.matcher(path);
        if (types.matches() && ALLEGATION_TYPES.containsKey(types.group(1))) {
            return allegationTypes(backend, request, body, types.group(1));
        }
        Matcher status = STR_STATUS.matcher(path);
        if (status.matches()) {
            return transactionReportStatus(backend, request, body, status.group(1));
        }
        Matcher file = FILE.matcher(path);
        if (file.matches()) {
            return statementFile(backend, request, file.group(1));
        }
        switch (path) {
            case "/api/allegation/sar":
                return reportActivity(backend, request);
            case "/api/allegation/transaction/str":
                return reportTransaction(backend, request, body);
            case "/api/statement-download/metadata":
                return statementMetadata(backend, request, body);
            case "/api/statement-download/request":
                return requestStatement(backend, request, body);
            case "/api/statement-download/request/history":
                return statementHistory(backend, request, body);
            default:
                return null;
        }
    }

    /** The calling agent, when the session is open and the body names the same wallet. */
    private static Backend.Wallet agent(Backend backend, RecordedRequest request, String msisdn) {
        Backend.Wallet wallet = backend.session(request);
        if (wallet == null || (msisdn != null && !wallet.number.equals(Backend.normalize(msisdn)))) {
            return null;
        }
        return wallet;
    }

    private static MockResponse unauthorized(Backend backend) {
        return backend.error(401, "UNAUTHORIZED", "Your session has expired, please log in again");
    }

    private MockResponse allegationTypes(Backend backend, RecordedRequest request, JsonObject body, String reportType) {
        if (agent(backend, request, Backend.text(body, "msisdn")) == null) {
            return unauthorized(backend);
        }
        JsonArray data = new JsonArray();
        for (String[] type : ALLEGATION_TYPES.get(reportType)) {
            JsonObject item = new JsonObject();
            item.addProperty("type", type[0]);
            item.addProperty("displayName", type[1]);
            data.add(item);
        }
        JsonObject out = new JsonObject();
        out.add("data", data);
        out.addProperty("updateTime", serverTime(new Date()));
        return backend.ok(out);
    }

    private static boolean knownType(String reportType, String type) {
        for (String[] known : ALLEGATION_TYPES.get(reportType)) {
            if (known[0].equals(type)) {
                return true;
            }
        }
        return false;
    }

    /** A SAR: a multipart form (account, date, type, reason, optional holder details and photo). */
    private MockResponse reportActivity(Backend backend, RecordedRequest request) {
        Map<String, String> fields;
        try {
            fields = formFields(request);
        } catch (IOException | RuntimeException e) {
            return backend.error(400, "BAD_REQUEST", "Request body is not a form");
        }
        Backend.Wallet agent = agent(backend, request, fields.get("msisdn"));
        if (agent == null) {
            return unauthorized(backend);
        }
        String account = Backend.normalize(fields.get("accountNumber"));
        if (account == null || !account.matches("01[3-9][0-9]{8}")) {
            return backend.error(400, "INVALID_NUMBER", "Enter a valid 11 digit account number");
        }
        if (!knownType("sar", fields.get("allegationType"))) {
            return backend.error(400, "INVALID_ALLEGATION", "Select the type of suspicious activity");
        }
        String reason = fields.get("reason");
        if (reason == null || reason.trim().length() < 20) {
            return backend.error(400, "INVALID_REASON", "Write at least 20 characters about the suspicion");
        }
        Report report = new Report("SAR" + String.format(Locale.ENGLISH, "%06d", sequence.incrementAndGet()), agent.number, fields);
        synchronized (activityReports) {
            activityReports.add(report);
        }
        JsonObject out = new JsonObject();
        out.addProperty("allegationId", report.referenceId);
        out.addProperty("updateTime", serverTime(new Date()));
        return backend.ok(out);
    }

    private static Map<String, String> formFields(RecordedRequest request) throws IOException {
        String type = request.getHeader("Content-Type");
        Matcher boundary = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(type == null ? "" : type);
        if (!boundary.find()) {
            throw new IOException("not multipart");
        }
        Map<String, String> fields = new HashMap<>();
        try (MultipartReader reader = new MultipartReader(request.getBody(), boundary.group(1))) {
            MultipartReader.Part part;
            while ((part = reader.nextPart()) != null) {
                String disposition = part.headers().get("Content-Disposition");
                Matcher name = Pattern.compile("name=\"([^\"]+)\"").matcher(disposition == null ? "" : disposition);
                if (name.find()) {
                    boolean file = disposition.contains("filename=");
                    fields.put(name.group(1), file ? part.body().readByteString().size() + " bytes" : part.body().readUtf8());
                }
            }
        }
        return fields;
    }

    /** An STR: one report a transaction, of a known type, with a reason. */
    private MockResponse reportTransaction(Backend backend, RecordedRequest request, JsonObject body) {
        Backend.Wallet agent = agent(backend, request, Backend.text(body, "msisdn"));
        if (agent == null) {
            return unauthorized(backend);
        }
        String transactionId = Backend.text(body, "transactionId");
        if (transactionId == null || transactionId.trim().isEmpty()) {
            return backend.error(400, "INVALID_TRANSACTION", "No transaction to report");
        }
        if (!knownType("str", Backend.text(body, "allegationType"))) {
            return backend.error(400, "INVALID_ALLEGATION", "Select the type of suspicion");
        }
        String reason = Backend.text(body, "reason");
        if (reason == null || reason.trim().length() < 20) {
            return backend.error(400, "INVALID_REASON", "Write at least 20 characters about the suspicion");
        }
        Map<String, String> fields = new HashMap<>();
        for (String name : body.keySet()) {
            fields.put(name, Backend.text(body, name));
        }
        Report report = new Report("STR" + String.format(Locale.ENGLISH, "%06d", sequence.incrementAndGet()), agent.number, fields);
        if (transactionReports.putIfAbsent(transactionId, report) != null) {
            return backend.error(409, "ALREADY_REPORTED", "This transaction has already been reported");
        }
        JsonObject out = new JsonObject();
        out.addProperty("allegationId", report.referenceId);
        out.addProperty("updateTime", serverTime(new Date()));
        return backend.ok(out);
    }

    private MockResponse transactionReportStatus(Backend backend, RecordedRequest request, JsonObject body, String transactionId) {
        if (agent(backend, request, Backend.text(body, "msisdn")) == null) {
            return unauthorized(backend);
        }
        JsonObject out = new JsonObject();
        out.addProperty("isReported", transactionReports.containsKey(transactionId));
        out.addProperty("updateTime", serverTime(new Date()));
        return backend.ok(out);
    }

    /** Durations a detailed statement may cover, and the last two fiscal years (July to June) for a summary. */
    private MockResponse statementMetadata(Backend backend, RecordedRequest request, JsonObject body) {
        if (agent(backend, request, Backend.text(body, "msisdn")) == null) {
            return unauthorized(backend);
        }
        JsonArray detailItems = new JsonArray();
        detailItems.add(duration("Last 7 days", "DAY", 7));
        detailItems.add(duration("Last 30 days", "DAY", 30));
        detailItems.add(duration("Last 3 months", "MONTH", 3));
        JsonObject detail = new JsonObject();
        detail.addProperty("maxAllowedRangeInMonths", 6);
        detail.addProperty("maxSelectionRangeInMonths", 3);
        detail.add("items", detailItems);

        Calendar now = Calendar.getInstance();
        int fiscalStart = now.get(Calendar.MONTH) >= Calendar.JULY ? now.get(Calendar.YEAR) : now.get(Calendar.YEAR) - 1;
        JsonArray summaryItems = new JsonArray();
        for (int year = fiscalStart - 1; year >= fiscalStart - 2; year--) {
            JsonObject item = new JsonObject();
            item.add("label", label("Fiscal year " + year + "-" + String.valueOf(year + 1).substring(2)));
            item.addProperty("dateFrom", "01/07/" + year);
            item.addProperty("dateTo", "30/06/" + (year + 1));
            summaryItems.add(item);
        }
        JsonObject summary = new JsonObject();
        summary.add("items", summaryItems);

        JsonObject out = new JsonObject();
        out.add("detail", detail);
        out.add("summary", summary);
        return backend.ok(out);
    }

    private static JsonObject duration(String text, String unit, int value) {
        JsonObject item = new JsonObject();
        item.add("label", label(text));
        item.addProperty("unit", unit);
        item.addProperty("value", value);
        return item;
    }

    private static JsonArray label(String text) {
        JsonArray label = new JsonArray();
        for (String language : new String[]{"en", "bn"}) {
            JsonObject localized = new JsonObject();
            localized.addProperty("language", language);
            localized.addProperty("value", text);
            label.add(localized);
        }
        return label;
    }

    /** A statement request: a valid range (dd/MM/yyyy, not in the future) within the day's allowance. */
    private MockResponse requestStatement(Backend backend, RecordedRequest request, JsonObject body) {
        Backend.Wallet agent = agent(backend, request, Backend.text(body, "msisdn"));
        if (agent == null) {
            return unauthorized(backend);
        }
        String type = Backend.text(body, "type");
        if (!"DETAILED_STATEMENT".equals(type) && !"SUMMARY_STATEMENT".equals(type)) {
            return backend.error(400, "INVALID_TYPE", "Select a statement type");
        }
        Date from = day(Backend.text(body, "fromDate"));
        Date to = day(Backend.text(body, "toDate"));
        if (from == null || to == null || from.after(to) || to.after(new Date())) {
            return backend.error(400, "INVALID_DATE_RANGE", "Choose a valid date range");
        }
        Date now = new Date();
        synchronized (statements) {
            if (remaining(agent.number, now) <= 0) {
                return backend.error(429, "REQUEST_LIMIT_EXCEEDED", "You have used all statement requests for today");
            }
            String id = "ST" + String.format(Locale.ENGLISH, "%06d", sequence.incrementAndGet());
            statements.put(id, new Statement(id, agent.number, type, from, to, now));
        }
        JsonObject out = new JsonObject();
        out.addProperty("requestTime", serverTime(now));
        return backend.ok(out);
    }

    private int remaining(String agent, Date now) {
        String today = new SimpleDateFormat("yyyyMMdd", Locale.ENGLISH).format(now);
        int used = 0;
        for (Statement statement : statements.values()) {
            if (statement.agent.equals(agent)
                    && new SimpleDateFormat("yyyyMMdd", Locale.ENGLISH).format(statement.requestTime).equals(today)) {
                used++;
            }
        }
        return DAILY_STATEMENT_REQUESTS - used;
    }

    /** The agent's statements, newest first, a page at a time (the page token is the next index). */
    private MockResponse statementHistory(Backend backend, RecordedRequest request, JsonObject body) {
        Backend.Wallet agent = agent(backend, request, Backend.text(body, "msisdn"));
        if (agent == null) {
            return unauthorized(backend);
        }
        List<Statement> mine = new ArrayList<>();
        int remaining;
        synchronized (statements) {
            for (Statement statement : statements.values()) {
                if (statement.agent.equals(agent.number)) {
                    mine.add(0, statement);
                }
            }
            remaining = remaining(agent.number, new Date());
        }
        String pageSizeText = Backend.text(body, "pageSize");
        int pageSize = pageSizeText == null ? 10 : Math.max(1, Integer.parseInt(pageSizeText));
        String token = Backend.text(body, "pageToken");
        int start = token == null || token.isEmpty() ? 0 : Integer.parseInt(token);
        int end = Math.min(mine.size(), start + pageSize);
        SimpleDateFormat range = new SimpleDateFormat("dd/MM/yy", Locale.ENGLISH);
        JsonArray page = new JsonArray();
        for (Statement statement : mine.subList(Math.min(start, end), end)) {
            JsonObject item = new JsonObject();
            item.addProperty("id", statement.id);
            item.addProperty("dateRange", range.format(statement.from) + " - " + range.format(statement.to));
            item.addProperty("requestTime", serverTime(statement.requestTime));
            item.addProperty("contentUrl", backend.url() + "api/statement-download/file/" + statement.id);
            item.addProperty("status", "COMPLETED");
            item.addProperty("type", statement.type);
            item.addProperty("remarks", "Ready to download");
            page.add(item);
        }
        JsonObject out = new JsonObject();
        out.addProperty("totalRequestCount", DAILY_STATEMENT_REQUESTS);
        out.addProperty("remainingRequestCount", remaining);
        out.addProperty("requestInProgress", false);
        out.addProperty("metadataVersion", 1);
        if (end < mine.size()) {
            out.addProperty("pageToken", String.valueOf(end));
        }
        out.add("statements", page);
        return backend.ok(out);
    }

    /** The statement file: its type, owner and period (a plain-text document). */
    private MockResponse statementFile(Backend backend, RecordedRequest request, String id) {
        Statement statement;
        synchronized (statements) {
            statement = statements.get(id);
        }
        if (statement == null) {
            return backend.error(404, "NOT_FOUND", "No such statement");
        }
        SimpleDateFormat day = new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH);
        String text = (statement.type.equals("DETAILED_STATEMENT") ? "Detailed" : "Summary") + " statement of "
                + statement.agent + " from " + day.format(statement.from) + " to " + day.format(statement.to) + "\n";
        return new MockResponse().setResponseCode(200).setHeader("Content-Type", "text/plain").setBody(text);
    }

    private static Date day(String text) {
        if (text == null) {
            return null;
        }
        SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH);
        format.setLenient(false);
        try {
            return format.parse(text);
        } catch (ParseException e) {
            return null;
        }
    }

    private static String serverTime(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.ENGLISH).format(date);
    }
}
