package com.prinonia.businessapp.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * Back-end stand-in, account registration part: the registration metadata (services, their id
 * types and the page settings), the KYC SDK start (a token for the chosen service and id type, which
 * opens a pending application of the agent), the agent's applications (paged, searchable by
 * customer number) and the day's summary counted from them.
 */
public final class RegistrationRoutes implements Backend.Routes {

    /** A registration application as the server keeps it. */
    public static final class Application {
        public final String id;
        public final String agent;
        public final String service;
        public final String idType;
        public final String day;
        public final long time;
        public String customer = "";
        public String status = "PENDING";

        Application(String id, String agent, String service, String idType, String day, long time) {
            this.id = id;
            this.agent = agent;
            this.service = service;
            this.idType = idType;
            this.day = day;
            this.time = time;
        }
    }

    /** Services offered: id, title, display order, and the id types each accepts. */
    private static final String[][] SERVICES = {
            {"ACCOUNT_REGISTRATION", "Account Registration", "1"},
            {"INFORMATION_UPDATE", "Information Update", "2"},
    };
    private static final String[][] ID_TYPES = {
            {"NATIONAL_ID", "National Identity Card", "", "1"},
            {"BIRTH_CERTIFICATE", "Digital Birth Certificate", "Applicable for 14 to 18 Years", "2"},
    };
    /** Commission of a successful application, in taka. */
    private static final double COMMISSION = 15.0;

    private final List<Application> applications = new CopyOnWriteArrayList<>();
    private final List<String> calls = new CopyOnWriteArrayList<>();

    /** Each call received, as "path body". */
    public List<String> calls() {
        return calls;
    }

    /** The applications opened, oldest first. */
    public List<Application> applications() {
        return applications;
    }

    @Override
    public MockResponse handle(Backend backend, String path, RecordedRequest request, JsonObject body) {
        if (!path.startsWith("/api/kyc-service/")) {
            return null;
        }
        calls.add(path + " " + body);
        Backend.Wallet wallet = backend.session(request);
        if (wallet == null) {
            return backend.error(401, "UNAUTHORIZED", "Session expired");
        }
        switch (path) {
            case "/api/kyc-service/metadata":
                return backend.ok(metadata());
            case "/api/kyc-service/sdk-initializer":
                return start(backend, wallet, body);
            case "/api/kyc-service/applications":
                return list(backend, wallet, body);
            case "/api/kyc-service/applications/summary":
                return summary(backend, wallet, body);
            default:
                return backend.error(404, "NOT_FOUND", "No such endpoint: " + path);
        }
    }

    private static String today() {
        return new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH).format(new Date());
    }

    private static String[] service(String id) {
        for (String[] service : SERVICES) {
            if (service[0].equals(id)) {
                return service;
            }
        }
        return null;
    }

    private static boolean knownIdType(String id) {
        for (String[] idType : ID_TYPES) {
            if (idType[0].equals(id)) {
                return true;
            }
        }
        return false;
    }

    /** Starts the KYC SDK for a service and an id type: a token, and a pending application. */
    private MockResponse start(Backend backend, Backend.Wallet wallet, JsonObject body) {
        String service = Backend.text(body, "service");
        String idType = Backend.text(body, "idType");
        if (service(service) == null || !knownIdType(idType)) {
            return backend.error(400, "INVALID_SERVICE", "Unknown service or id type");
        }
        Application application = new Application("REG" + (1000 + applications.size() + 1), wallet.number,
                service, idType, today(), System.currentTimeMillis());
        applications.add(application);
        JsonObject out = new JsonObject();
        out.addProperty("token", UUID.randomUUID() + ":" + application.id);
        return backend.ok(out);
    }

    private List<Application> of(String agent) {
        List<Application> out = new ArrayList<>();
        for (Application application : applications) {
            if (application.agent.equals(agent)) {
                out.add(0, application);
            }
        }
        return out;
    }

    /** The agent's applications, newest first, a page at a time; the page token is the next offset. */
    private MockResponse list(Backend backend, Backend.Wallet wallet, JsonObject body) {
        String search = Backend.text(body, "searchKey");
        String token = Backend.text(body, "pageToken");
        String size = Backend.text(body, "pageSize");
        int pageSize = size == null ? 20 : Math.max(1, Integer.parseInt(size));
        int from = token == null || token.isEmpty() ? 0 : Integer.parseInt(token);
        List<Application> found = new ArrayList<>();
        for (Application application : of(wallet.number)) {
            if (search == null || search.isEmpty() || application.customer.contains(search)
                    || application.id.contains(search)) {
                found.add(application);
            }
        }
        JsonArray page = new JsonArray();
        for (int i = from; i < Math.min(found.size(), from + pageSize); i++) {
            Application application = found.get(i);
            JsonObject item = new JsonObject();
            item.addProperty("customerNumber", application.customer);
            item.addProperty("status", application.status);
            item.addProperty("serviceName", service(application.service)[1]);
            item.addProperty("idType", application.idType);
            item.addProperty("applicationId", application.id);
            item.addProperty("requestTime", String.valueOf(application.time));
            JsonObject commission = new JsonObject();
            boolean paid = "SUCCESS".equals(application.status);
            commission.addProperty("status", paid ? "APPLICABLE" : "NOT_APPLICABLE");
            commission.addProperty("amountFallbackText", paid ? "" : "No commission");
            if (paid) {
                commission.addProperty("amount", COMMISSION);
            }
            item.add("commission", commission);
            page.add(item);
        }
        JsonObject out = new JsonObject();
        int next = from + pageSize;
        if (next < found.size()) {
            out.addProperty("nextPageToken", String.valueOf(next));
        }
        out.add("applications", page);
        return backend.ok(out);
    }

    /** The day's counts per service, from the agent's applications opened that day. */
    private MockResponse summary(Backend backend, Backend.Wallet wallet, JsonObject body) {
        String day = Backend.text(body, "date");
        JsonArray summaries = new JsonArray();
        for (String[] service : SERVICES) {
            int success = 0;
            int pending = 0;
            int failed = 0;
            for (Application application : of(wallet.number)) {
                if (!application.service.equals(service[0]) || !application.day.equals(day)) {
                    continue;
                }
                if ("SUCCESS".equals(application.status)) {
                    success++;
                } else if (application.status.startsWith("PENDING")) {
                    pending++;
                } else {
                    failed++;
                }
            }
            JsonObject item = new JsonObject();
            item.addProperty("id", service[0]);
            item.addProperty("displayName", service[1]);
            item.addProperty("displayOrder", Integer.parseInt(service[2]));
            item.addProperty("commissionAmount", success * COMMISSION);
            item.addProperty("success", success);
            item.addProperty("pending", pending);
            item.addProperty("failed", failed);
            item.addProperty("total", success + pending + failed);
            summaries.add(item);
        }
        JsonObject out = new JsonObject();
        out.add("summaries", summaries);
        return backend.ok(out);
    }

    private static JsonObject metadata() {
        JsonArray services = new JsonArray();
        for (String[] service : SERVICES) {
            JsonObject item = new JsonObject();
            item.addProperty("id", service[0]);
            item.addProperty("title", service[1]);
            item.addProperty("logoUrl", "");
            item.addProperty("displayOrder", Integer.parseInt(service[2]));
            JsonArray idTypes = new JsonArray();
            for (String[] idType : ID_TYPES) {
                JsonObject type = new JsonObject();
                type.addProperty("id", idType[0]);
                type.addProperty("title", idType[1]);
                type.addProperty("body", idType[2]);
                type.addProperty("logoUrl", "");
                type.addProperty("displayOrder", Integer.parseInt(idType[3]));
                idTypes.add(type);
            }
            item.add("idTypes", idTypes);
            services.add(item);
        }
        JsonObject out = new JsonObject();
        out.add("services", services);
        out.add("genericPageSettings", JsonParser.parseString(PAGE_SETTINGS).getAsJsonObject());
        return out;
    }

    private static final String PAGE_SETTINGS = "{"
            + "\"dashboardScreen\":{"
            + "\"summary\":{\"reportPeriod\":30,\"countTitle\":\"Applications\",\"countFormat\":\"Total: %d\","
            + "\"commissionFormat\":\"Commission: %s\"},"
            + "\"applicationHistory\":{\"listHeaderLabel\":\"All Applications\",\"searchBoxHintText\":"
            + "\"Search by customer number\",\"applicationIdFormat\":\"Application ID: %s\",\"commissionFormat\":"
            + "\"Commission: %s\",\"emptyViewText\":\"No Applications Found\"}},"
            + "\"homeScreen\":{\"report\":{\"dailyPerformanceLabel\":\"Daily Summary\",\"reportBtnText\":"
            + "\"View Full Report\",\"totalSubmissionCountLabel\":\"Total Submission Count\","
            + "\"totalCommissionLabel\":\"Total Commission\"},\"serviceHeaderLabel\":\"All Services\"},"
            + "\"registrationTypeScreen\":{\"listHeaderLabel\":\"Select ID Type\"}}";
}
