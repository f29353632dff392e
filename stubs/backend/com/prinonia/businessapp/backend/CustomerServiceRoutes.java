package com.prinonia.businessapp.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.MultipartReader;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * Back-end stand-in, customer-service part: the services an agent can open requests for,
 * each service's page settings (the texts of every screen of the flow), the customer validation that
 * opens a request session (its id travels in the X-Customer-Service-Session-Id header), photo upload
 * (a multipart image a call; an id back), request creation (the customer's photo and documents, each an
 * id this session uploaded) and the agent's requests: the list (newest first, paged, searchable by
 * customer number or request number) and the monthly summary per service (newest month first, one
 * month a page). The SRN (service request number) that validation sends the customer is checked by
 * srn/validate (a wrong one refused), srn/resend draws a new one, and a valid SRN moves the session on
 * in the service's mode: MANUAL, the documents are uploaded; AUTOMATIC, the customer's face is
 * scanned in a liveliness session (automatic-mode/init: a token and the gestures to perform).
 */
public final class CustomerServiceRoutes implements Backend.Routes {

    private static final String PREFIX = "/api/customer-service/";
    private static final String SESSION_HEADER = "X-Customer-Service-Session-Id";

    /** Services: code, name, display order, documents allowed, the mode a valid SRN leads to. */
    private static final String[][] SERVICES = {
            {"SIM_REPLACEMENT", "SIM Replacement", "1", "3", "AUTOMATIC"},
            {"ACCOUNT_UNBLOCK", "Account Unblock", "2", "2", "MANUAL"},
    };
    /** Seconds before the customer may ask for the SRN again. */
    private static final int SRN_COUNTDOWN = 60;

    /** A request session opened by customer validation: the agent, the service and the photos uploaded in it. */
    public static final class Session {
        public final String id;
        public final String agent;
        public final String service;
        public final String customer;
        public final List<String> photos = new CopyOnWriteArrayList<>();
        /** The SRN sent to the customer, and where the session stands: SRN_SENT, then the mode's next step. */
        public volatile String srn;
        /** The request number answered at SRN validation, the one the request is created under. */
        public volatile String number;
        public volatile String status = "SRN_SENT";

        Session(String id, String agent, String service, String customer) {
            this.id = id;
            this.agent = agent;
            this.service = service;
            this.customer = customer;
        }
    }

    /** A service request as the server keeps it. */
    public static final class Request {
        public final String number;
        public final String agent;
        public final String service;
        public final String customer;
        public final String customerPhoto;
        public final List<String> documents;
        public final Date created;
        public String status = "PENDING";
        public String remarks;

        Request(String number, String agent, String service, String customer, String customerPhoto,
                List<String> documents, Date created) {
            this.number = number;
            this.agent = agent;
            this.service = service;
            this.customer = customer;
            this.customerPhoto = customerPhoto;
            this.documents = documents;
            this.created = created;
        }
    }

    private final Map<String, Session> sessions = new ConcurrentHashMap<>();
    private final List<Request> requests = new CopyOnWriteArrayList<>();
    private final SecureRandom random = new SecureRandom();
    private final List<String> calls = new CopyOnWriteArrayList<>();

    /** Each call received, as "path body". */
    public List<String> calls() {
        return calls;
    }

    /** The latest request session opened for a customer (holding the SRN the customer was sent), or null. */
    public Session sessionOf(String customer) {
        Session found = null;
        for (Session session : sessions.values()) {
            if (session.customer.equals(Backend.normalize(customer))) {
                found = session;
            }
        }
        return found;
    }

    /** The requests created, oldest first. */
    public List<Request> requests() {
        return requests;
    }

    /** A request of the agent's, created earlier (a test's own set-up), at the given time. */
    public Request addRequest(String agent, String service, String customer, Date created, String status, String remarks) {
        Request request = new Request(nextNumber(), Backend.normalize(agent), service, Backend.normalize(customer),
                "", new ArrayList<>(), created);
        request.status = status;
        request.remarks = remarks;
        requests.add(request);
        return request;
    }

    @Override
    public MockResponse handle(Backend backend, String path, RecordedRequest request, JsonObject body) {
        if (!path.startsWith(PREFIX)) {
            return null;
        }
        calls.add(path + " " + body);
        Backend.Wallet wallet = backend.session(request);
        if (wallet == null) {
            return backend.error(401, "UNAUTHORIZED", "Session expired");
        }
        String call = path.substring(PREFIX.length());
        Matcher pageSettings = Pattern.compile("services/([^/]+)/page-settings").matcher(call);
        if (pageSettings.matches()) {
            String[] service = service(pageSettings.group(1));
            return service == null ? backend.error(404, "UNKNOWN_SERVICE", "No such service")
                    : backend.ok(pageSettings(service));
        }
        switch (call) {
            case "services":
                return backend.ok(services());
            case "srn/request":
                return validateCustomer(backend, wallet, body);
            case "srn/resend":
                return resend(backend, wallet, request);
            case "srn/validate":
                return validateSrn(backend, wallet, request, body);
            case "automatic-mode/init":
                return liveliness(backend, wallet, request);
            case "image":
                return upload(backend, wallet, request);
            case "requests/create":
                return create(backend, wallet, request, body);
            case "requests/list":
                return list(backend, wallet, body);
            case "requests/summary":
                return summary(backend, wallet, body);
            default:
                return null;
        }
    }

    private static String[] service(String code) {
        for (String[] service : SERVICES) {
            if (service[0].equals(code)) {
                return service;
            }
        }
        return null;
    }

    private static String serverTime(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.ENGLISH);
        return format.format(date);
    }

    private String nextNumber() {
        return "SRQ" + (100001 + requests.size());
    }

    private static JsonObject services() {
        JsonArray list = new JsonArray();
        for (String[] service : SERVICES) {
            JsonObject item = new JsonObject();
            item.addProperty("serviceCode", service[0]);
            item.addProperty("displayName", service[1]);
            item.addProperty("iconUrl", "");
            item.addProperty("displayOrder", Integer.parseInt(service[2]));
            list.add(item);
        }
        JsonObject out = new JsonObject();
        out.addProperty("version", 1);
        out.add("services", list);
        out.addProperty("updateTime", serverTime(new Date()));
        return out;
    }

    /** The customer's number of a validation: the "params" value under the customer input's requestKey. */
    private static String customerOf(JsonObject body) {
        JsonObject params = body.has("params") && body.get("params").isJsonObject() ? body.getAsJsonObject("params") : new JsonObject();
        return Backend.text(params, "customerMsisdn");
    }

    /** Customer validation: a valid customer number opens a request session for the service. */
    private MockResponse validateCustomer(Backend backend, Backend.Wallet wallet, JsonObject body) {
        String customer = Backend.normalize(customerOf(body));
        if (customer == null || !customer.matches("01[3-9][0-9]{8}")) {
            return backend.error(400, "INVALID_CUSTOMER", "Enter a valid customer number");
        }
        JsonObject params = body.has("params") && body.get("params").isJsonObject() ? body.getAsJsonObject("params") : new JsonObject();
        String service = Backend.text(params, "service");
        if (service(service) == null) {
            return backend.error(400, "UNKNOWN_SERVICE", "No such service");
        }
        Session session = new Session(UUID.randomUUID().toString(), wallet.number, service, customer);
        session.srn = newSrn();
        sessions.put(session.id, session);
        JsonObject out = new JsonObject();
        out.addProperty("updateTime", serverTime(new Date()));
        out.addProperty("srnCountDownTimer", SRN_COUNTDOWN);
        out.addProperty("sessionId", session.id);
        return backend.ok(out);
    }

    private Session session(Backend.Wallet wallet, RecordedRequest request) {
        Session session = sessions.get(String.valueOf(request.getHeader(SESSION_HEADER)));
        return session != null && session.agent.equals(wallet.number) ? session : null;
    }

    private String newSrn() {
        return String.format(Locale.ROOT, "%06d", random.nextInt(1_000_000));
    }

    /** A new SRN for the session's customer. */
    private MockResponse resend(Backend backend, Backend.Wallet wallet, RecordedRequest request) {
        Session session = session(wallet, request);
        if (session == null) {
            return backend.error(403, "INVALID_SESSION", "Validate the customer first");
        }
        session.srn = newSrn();
        JsonObject out = new JsonObject();
        out.addProperty("updateTime", serverTime(new Date()));
        out.addProperty("srnCountDownTimer", SRN_COUNTDOWN);
        return backend.ok(out);
    }

    /** The SRN typed: the one sent moves the session on in the service's mode; any other is refused. */
    private MockResponse validateSrn(Backend backend, Backend.Wallet wallet, RecordedRequest request, JsonObject body) {
        Session session = session(wallet, request);
        if (session == null) {
            return backend.error(403, "INVALID_SESSION", "Validate the customer first");
        }
        if (session.srn == null || !session.srn.equals(Backend.text(body, "srn"))) {
            return backend.error(400, "INVALID_SRN", "The SRN does not match the one sent to the customer");
        }
        String mode = service(session.service)[4];
        session.status = "MANUAL".equals(mode) ? "DOCUMENTS_PENDING" : "FACE_SCAN_PENDING";
        session.number = nextNumber();
        JsonObject out = new JsonObject();
        out.addProperty("serviceRequestNo", session.number);
        out.addProperty("mode", mode);
        out.addProperty("updateTime", serverTime(new Date()));
        return backend.ok(out);
    }

    /** The liveliness session of a face scan: an access token and the gestures the customer performs. */
    private MockResponse liveliness(Backend backend, Backend.Wallet wallet, RecordedRequest request) {
        Session session = session(wallet, request);
        if (session == null || !"FACE_SCAN_PENDING".equals(session.status)) {
            return backend.error(400, "INVALID_SESSION", "No request waiting for a face scan");
        }
        // The face-scan request is recorded (once) as a manual one is at its creation: the next gets a new number.
        if (requests.stream().noneMatch(r -> r.number.equals(session.number))) {
            requests.add(new Request(session.number, wallet.number, session.service, session.customer, "", new ArrayList<>(), new Date()));
        }
        JsonArray challenges = new JsonArray();
        String[][] gestures = {{"BLINK", "Blink your eyes"}, {"TURN_LEFT", "Turn your head left"}};
        for (int i = 0; i < gestures.length; i++) {
            JsonObject challenge = object("challengeName", gestures[i][0], "instructionHeaderText", "Step " + (i + 1),
                    "instructionBodyText", gestures[i][1], "instructionFooterText", "", "instructionImageUrl", "");
            challenge.addProperty("serial", i + 1);
            challenge.addProperty("tutorialTimeoutInSeconds", 5);
            challenges.add(challenge);
        }
        JsonObject out = object("bEyeAccessToken", UUID.randomUUID().toString(), "bEyeSessionId", session.id,
                "bEyeBaseUrl", backend.url(), "updateTime", serverTime(new Date()));
        out.addProperty("bEyeSessionExpiresInSeconds", 300);
        out.add("bEyeGestureChallenges", challenges);
        return backend.ok(out);
    }

    /** A photo of the session: the multipart "image" part; its id comes back. */
    private MockResponse upload(Backend backend, Backend.Wallet wallet, RecordedRequest request) {
        Session session = session(wallet, request);
        if (session == null) {
            return backend.error(403, "INVALID_SESSION", "Validate the customer first");
        }
        if (!"DOCUMENTS_PENDING".equals(session.status)) {
            return backend.error(400, "INVALID_SESSION", "Validate the SRN first");
        }
        int size;
        try {
            size = imageSize(request);
        } catch (IOException e) {
            return backend.error(400, "BAD_REQUEST", "Send the photo as a multipart image");
        }
        if (size <= 0) {
            return backend.error(400, "EMPTY_IMAGE", "The photo is empty");
        }
        String id = "IMG" + UUID.randomUUID().toString().replace("-", "").substring(0, 12);
        session.photos.add(id);
        JsonObject out = new JsonObject();
        out.addProperty("updateTime", serverTime(new Date()));
        out.addProperty("id", id);
        return backend.ok(out);
    }

    private static int imageSize(RecordedRequest request) throws IOException {
        String type = request.getHeader("Content-Type");
        Matcher boundary = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(type == null ? "" : type);
        if (!boundary.find()) {
            throw new IOException("not multipart");
        }
        int size = -1;
        try (MultipartReader reader = new MultipartReader(request.getBody(), boundary.group(1))) {
            MultipartReader.Part part;
            while ((part = reader.nextPart()) != null) {
                String disposition = String.valueOf(part.headers().get("Content-Disposition"));
                if (disposition.contains("name=\"image\"")) {
                    size = part.body().readByteString().size();
                } else {
                    part.body().readByteString();
                }
            }
        }
        return size;
    }

    /** A request: the customer's photo and at least one document, all uploaded in this session. */
    private MockResponse create(Backend backend, Backend.Wallet wallet, RecordedRequest request, JsonObject body) {
        Session session = session(wallet, request);
        if (session == null) {
            return backend.error(403, "INVALID_SESSION", "Validate the customer first");
        }
        if (!"DOCUMENTS_PENDING".equals(session.status)) {
            return backend.error(400, "INVALID_SESSION", "Validate the SRN first");
        }
        String photo = Backend.text(body, "customerPhoto");
        List<String> documents = new ArrayList<>();
        if (body.has("documents") && body.get("documents").isJsonArray()) {
            body.getAsJsonArray("documents").forEach(element -> documents.add(element.getAsString()));
        }
        if (photo == null || !session.photos.contains(photo)) {
            return backend.error(400, "INVALID_PHOTO", "Upload the customer's photo");
        }
        if (documents.isEmpty() || !session.photos.containsAll(documents) || documents.contains(photo)) {
            return backend.error(400, "INVALID_DOCUMENTS", "Upload the documents");
        }
        String[] service = service(session.service);
        int allowed = service == null ? 0 : Integer.parseInt(service[3]);
        if (documents.size() > allowed) {
            return backend.error(400, "TOO_MANY_DOCUMENTS", "Up to " + allowed + " documents");
        }
        requests.add(new Request(session.number, wallet.number, session.service, session.customer, photo, documents, new Date()));
        sessions.remove(session.id);
        JsonObject out = new JsonObject();
        out.addProperty("updateTime", serverTime(new Date()));
        return backend.ok(out);
    }

    private List<Request> of(String agent) {
        List<Request> out = new ArrayList<>();
        for (Request request : requests) {
            if (request.agent.equals(agent)) {
                out.add(0, request);
            }
        }
        return out;
    }

    private static String serviceName(String code) {
        String[] service = service(code);
        return service == null ? code : service[1];
    }

    /** The agent's requests, newest first, a page at a time; the page token is the next offset. */
    private MockResponse list(Backend backend, Backend.Wallet wallet, JsonObject body) {
        String search = Backend.text(body, "searchKey");
        String token = Backend.text(body, "pageToken");
        String size = Backend.text(body, "pageSize");
        int pageSize = size == null ? 20 : Math.max(1, Integer.parseInt(size));
        int from = token == null || token.isEmpty() ? 0 : Integer.parseInt(token);
        List<Request> found = new ArrayList<>();
        for (Request request : of(wallet.number)) {
            if (search == null || search.isEmpty() || request.customer.contains(search) || request.number.contains(search)) {
                found.add(request);
            }
        }
        JsonArray page = new JsonArray();
        for (int i = from; i < Math.min(found.size(), from + pageSize); i++) {
            Request request = found.get(i);
            JsonObject item = new JsonObject();
            item.addProperty("createdTime", serverTime(request.created));
            item.addProperty("iconUrl", "");
            item.addProperty("customerMsisdn", request.customer);
            item.addProperty("displayName", serviceName(request.service));
            if (request.remarks != null) {
                item.addProperty("remarks", request.remarks);
            }
            item.addProperty("serviceRequestNo", request.number);
            item.addProperty("status", request.status);
            item.addProperty("updatedTime", serverTime(request.created));
            page.add(item);
        }
        JsonObject out = new JsonObject();
        int next = from + pageSize;
        if (next < found.size()) {
            out.addProperty("pageToken", String.valueOf(next));
        }
        out.add("data", page);
        out.addProperty("updateTime", serverTime(new Date()));
        return backend.ok(out);
    }

    /**
     * One month of the agent's requests a page, newest month first (from the current month back to the
     * month of the oldest request): per service, the successful, pending and failed counts. The page
     * token is the index of the next month.
     */
    private MockResponse summary(Backend backend, Backend.Wallet wallet, JsonObject body) {
        List<Request> mine = of(wallet.number);
        Map<String, Calendar> months = new LinkedHashMap<>();
        Calendar month = Calendar.getInstance();
        month.set(Calendar.DAY_OF_MONTH, 1);
        Date oldest = mine.isEmpty() ? new Date() : mine.get(mine.size() - 1).created;
        while (true) {
            Calendar copy = (Calendar) month.clone();
            months.put(monthKey(copy.getTime()), copy);
            if (!month.getTime().after(oldest)) {
                break;
            }
            month.add(Calendar.MONTH, -1);
        }
        List<String> keys = new ArrayList<>(months.keySet());
        String token = Backend.text(body, "pageToken");
        int index = token == null || token.isEmpty() ? 0 : Integer.parseInt(token);
        if (index >= keys.size()) {
            return backend.error(400, "INVALID_PAGE", "No such page");
        }
        Calendar shown = months.get(keys.get(index));
        Map<String, int[]> counts = new HashMap<>();
        for (Request request : mine) {
            if (!monthKey(request.created).equals(keys.get(index))) {
                continue;
            }
            int[] count = counts.computeIfAbsent(request.service, code -> new int[3]);
            count["SUCCESSFUL".equals(request.status) ? 0 : "FAILED".equals(request.status) ? 2 : 1]++;
        }
        JsonArray rows = new JsonArray();
        for (String[] service : SERVICES) {
            int[] count = counts.getOrDefault(service[0], new int[3]);
            JsonObject row = new JsonObject();
            row.addProperty("displayName", service[1]);
            row.addProperty("displayOrder", Integer.parseInt(service[2]));
            row.addProperty("failed", count[2]);
            row.addProperty("id", service[0]);
            row.addProperty("pending", count[1]);
            row.addProperty("success", count[0]);
            rows.add(row);
        }
        JsonObject summary = new JsonObject();
        summary.addProperty("month", new SimpleDateFormat("MMMM", Locale.ENGLISH).format(shown.getTime()));
        summary.addProperty("year", String.valueOf(shown.get(Calendar.YEAR)));
        summary.add("summary", rows);
        JsonArray data = new JsonArray();
        data.add(summary);
        JsonObject out = new JsonObject();
        out.add("data", data);
        if (index + 1 < keys.size()) {
            out.addProperty("pageToken", String.valueOf(index + 1));
        }
        out.addProperty("updateTime", serverTime(new Date()));
        return backend.ok(out);
    }

    private static String monthKey(Date date) {
        return new SimpleDateFormat("yyyy-MM", Locale.ENGLISH).format(date);
    }

    private static JsonObject object(String... pairs) {
        JsonObject out = new JsonObject();
        for (int i = 0; i + 1 < pairs.length; i += 2) {
            out.addProperty(pairs[i], pairs[i + 1]);
        }
        return out;
    }

    private static JsonArray infoItems(String... labelsAndKeys) {
        JsonArray items = new JsonArray();
        for (int i = 0; i + 1 < labelsAndKeys.length; i += 2) {
            JsonObject item = object("id", "info" + i, "label", labelsAndKeys[i], "valueKey", labelsAndKeys[i + 1]);
            item.addProperty("displayOrder", i / 2 + 1);
            item.addProperty("isCopyable", "serviceRequestNo".equals(labelsAndKeys[i + 1]));
            items.add(item);
        }
        return items;
    }

    private static JsonObject textStyle(long size, String weight, String color) {
        JsonObject style = object("fontWeight", weight, "hexColor", color);
        style.addProperty("fontSize", size);
        return style;
    }

    /** Every screen's texts of a service's flow; the documents screen allows the service's document count. */
    private static JsonObject pageSettings(String[] service) {
        String name = service[1];
        JsonObject out = new JsonObject();

        JsonObject widget = object("hint", "01XXXXXXXXX", "id", "customerMsisdn", "keyboardType", "Phone",
                "label", "Customer's account number", "validator", "^01[3-9][0-9]{8}$", "allowedCharacters", "0123456789",
                "requestKey", "customerMsisdn", "type", "InputBox");
        widget.addProperty("displayOrder", 1);
        widget.addProperty("maxLen", 11);
        widget.addProperty("mandatory", true);
        widget.addProperty("isPastable", true);
        JsonArray widgets = new JsonArray();
        widgets.add(widget);
        JsonObject customerInput = object("headerLabel", name, "proceedBtnText", "Send SRN");
        customerInput.add("widgets", widgets);
        out.add("customerInputScreen", customerInput);

        JsonObject srn = object("keyboardType", "Number", "label", "SRN", "regex", "^[0-9]{6}$");
        srn.addProperty("maxLen", 6);
        srn.addProperty("validate", true);
        srn.addProperty("showSample", false);
        srn.add("sample", object("label", "", "imageUrl", ""));
        srn.addProperty("isPastable", true);
        JsonObject srnInput = object("headerLabel", name, "ongoingTimerText", "Resend SRN in %s",
                "finishTimerText", "Resend SRN", "proceedBtnText", "Verify");
        srnInput.add("srn", srn);
        srnInput.add("message", object("customerMsisdnKey", "customerMsisdn", "value", "SRN sent to %s"));
        out.add("srnInputScreen", srnInput);

        JsonObject tutorial = object("toggleLabel", "Don't show again");
        tutorial.addProperty("show", true);
        tutorial.addProperty("showToggle", true);
        JsonArray instructions = new JsonArray();
        instructions.add("Hold the phone at eye level");
        instructions.add("Keep the customer's face inside the frame");
        JsonObject faceScan = object("title", "Face scan", "proceedBtnText", "Start");
        faceScan.add("tutorial", tutorial);
        faceScan.add("instructions", instructions);
        out.add("faceScanningInstructionsScreen", faceScan);

        JsonObject uiText = new JsonObject();
        for (String key : new String[]{"automaticNormalFaceInstruction", "cameraErrorReason", "defaultError",
                "defaultErrorReason", "defaultInstruction", "faceOutsideReason", "farDistanceReason", "formatErrorReason",
                "gestureEmptyReason", "learnInstruction", "multipleFaceErrorReason", "nearDistanceReason", "noFaceReason",
                "orientationErrorReason", "percentCompleteText", "permissionAllowText", "permissionCancelDescription",
                "permissionDescription", "permissionHeader", "permissionReason", "permissionCancelText", "submitImage",
                "timerTemplate"}) {
            uiText.addProperty(key, key);
        }
        for (String key : new String[]{"defaultBackgroundColor", "defaultProgressBackgroundColor",
                "defaultProgressBarColor", "defaultShimmerBaseColor", "defaultShimmerHighlightColor"}) {
            uiText.addProperty(key, "#FFFFFF");
        }
        JsonObject liveliness = new JsonObject();
        liveliness.add("actionsTextStyle", textStyle(16, "bold", "#000000"));
        liveliness.add("instructionsTextStyle", textStyle(14, "normal", "#000000"));
        liveliness.add("progressTextStyle", textStyle(14, "normal", "#000000"));
        liveliness.add("challengesTextStyle", textStyle(14, "normal", "#000000"));
        liveliness.add("uiText", uiText);
        JsonObject bEye = object("cameraType", "FRONT");
        bEye.addProperty("curveTop", 0.2);
        liveliness.add("bEyeConfig", bEye);
        out.add("livelinessCheckScreen", liveliness);

        out.add("acknowledgementScreen", object("title", name, "messageBody",
                "The customer's documents are needed for this request", "positiveBtnLabel", "Upload documents",
                "negativeBtnLabel", "Cancel"));

        JsonObject documents = object("documentsPhotoHeader", "Documents (up to %s)", "customerPhotoHeader",
                "Customer's photo", "tapToAttachText", "Tap to attach", "tapToAttachMoreText", "Tap to attach more",
                "deletePhotoText", "Delete", "retryPhotoText", "Retry", "retryMsgText", "Upload failed",
                "proceedBtnText", "Submit");
        documents.addProperty("maxDocumentCount", Integer.parseInt(service[3]));
        out.add("documentsScreen", documents);

        JsonObject success = object("title", "Request submitted", "footer", "We will let the customer know",
                "statusBtnLabel", "Requests", "proceedBtnText", "Done");
        success.add("items", infoItems("Customer", "customerMsisdn", "Request", "serviceRequestNo"));
        out.add("submissionSuccessScreen", success);

        JsonObject failed = object("title", "Request not submitted", "footer", "Please try again",
                "proceedBtnText", "Done");
        failed.add("items", infoItems("Customer", "customerMsisdn"));
        out.add("zalviViaScreen", failed);

        out.add("confirmationDialog", object("message", "Leave this request?", "positiveBtnLabel", "Leave",
                "negativeBtnLabel", "Stay"));
        return out;
    }
}
