package com.prinonia.businessapp.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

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
 * Back-end stand-in, customer service part (J24): the services an agent can request for a customer,
 * each service's page settings (the server's configuration of the flow's screens, as JSON), and the
 * service request itself: the customer's number opens a request session and an SRN (service request
 * number) is sent to the customer (srn/request, srn/resend); the SRN the agent types is checked
 * against it (srn/validate), and the service's mode tells the app what comes next: MANUAL, the
 * customer's documents are uploaded; AUTOMATIC, the customer's face is scanned in a liveliness
 * session (automatic-mode/init). In MANUAL mode the photos (multipart "image", an id back) and the
 * request (the customer's photo and the documents, each uploaded in that session, up to the page
 * settings' count) submit it. The agent's submitted requests: the list (newest first, paged, searchable
 * by customer number or request number) and the monthly summary per service (one month a page, newest
 * first).
 */
public final class CustomerServiceRoutes implements Backend.Routes {

    /** A service request as the server keeps it, from the SRN request on. */
    public static final class Request {
        public final String sessionId;
        public final String agent;
        public final String service;
        public final String customer;
        public final String requestNo;
        public volatile String srn;
        public volatile String status = "SRN_SENT";
        /** The photos uploaded in this request's session. */
        public final List<String> photos = new CopyOnWriteArrayList<>();
        /** When the request was submitted (null before), and the service's remarks on it. */
        public volatile Date submitted;
        public volatile String remarks;

        Request(String sessionId, String agent, String service, String customer, String requestNo, String srn) {
            this.sessionId = sessionId;
            this.agent = agent;
            this.service = service;
            this.customer = customer;
            this.requestNo = requestNo;
            this.srn = srn;
        }
    }

    /** Services offered: code, name, display order, and the mode that a valid SRN leads to. */
    private static final String[][] SERVICES = {
            {"PIN_RESET", "PIN Reset", "1", "AUTOMATIC"},
            {"ACCOUNT_UNBLOCK", "Account Unblock", "2", "MANUAL"},
    };
    /** Seconds before the agent may ask for the SRN to be sent again. */
    private static final int RESEND_AFTER = 30;
    private static final String SESSION_HEADER = "X-Customer-Service-Session-Id";
    /** The documents a request may carry (the page settings' maxDocumentCount). */
    private static final int MAX_DOCUMENTS = 3;

    private final SecureRandom random = new SecureRandom();
    private final Map<String, Request> requests = new ConcurrentHashMap<>();
    private final List<String> calls = new CopyOnWriteArrayList<>();

    /** Each call received, as "path body". */
    public List<String> calls() {
        return calls;
    }

    /** The open request of a customer (the SRN that the customer was sent), or null. */
    public Request requestOf(String customer) {
        Request found = null;
        for (Request request : requests.values()) {
            if (request.customer.equals(Backend.normalize(customer))) {
                found = request;
            }
        }
        return found;
    }

    @Override
    public MockResponse handle(Backend backend, String path, RecordedRequest request, JsonObject body) {
        if (!path.startsWith("/api/customer-service/")) {
            return null;
        }
        calls.add(path + " " + body);
        Backend.Wallet wallet = backend.session(request);
        if (wallet == null) {
            return backend.error(401, "UNAUTHORIZED", "Session expired");
        }
        if (path.matches("/api/customer-service/services/[^/]+/page-settings")) {
            String code = path.split("/")[4];
            return service(code) == null ? backend.error(404, "SERVICE_NOT_FOUND", "No such service: " + code)
                    : backend.ok(JsonParser.parseString(PAGE_SETTINGS).getAsJsonObject());
        }
        switch (path) {
            case "/api/customer-service/services":
                return services(backend);
            case "/api/customer-service/srn/request":
                return open(backend, wallet, body);
            case "/api/customer-service/srn/resend":
                return resend(backend, wallet, request);
            case "/api/customer-service/srn/validate":
                return validate(backend, wallet, request, body);
            case "/api/customer-service/automatic-mode/init":
                return liveliness(backend, wallet, request);
            case "/api/customer-service/image":
                return upload(backend, wallet, request);
            case "/api/customer-service/requests/create":
                return create(backend, wallet, request, body);
            case "/api/customer-service/requests/list":
                return list(backend, wallet, body);
            case "/api/customer-service/requests/summary":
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

    private static String now() {
        return String.valueOf(System.currentTimeMillis());
    }

    private String newSrn() {
        return String.format("%06d", random.nextInt(1_000_000));
    }

    private MockResponse services(Backend backend) {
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
        out.addProperty("updateTime", now());
        return backend.ok(out);
    }

    /** The customer's number (the customer-input widget's request key) opens a request and sends an SRN. */
    private MockResponse open(Backend backend, Backend.Wallet wallet, JsonObject body) {
        JsonElement params = body.get("params");
        JsonObject values = params != null && params.isJsonObject() ? params.getAsJsonObject() : new JsonObject();
        String code = Backend.text(values, "service");
        String customer = Backend.normalize(Backend.text(values, "customerMsisdn"));
        if (service(code) == null) {
            return backend.error(400, "SERVICE_NOT_FOUND", "Unknown service");
        }
        if (customer == null || !customer.matches("01[3-9][0-9]{8}")) {
            return backend.error(400, "INVALID_CUSTOMER", "Invalid customer number");
        }
        if (customer.equals(wallet.number)) {
            return backend.error(400, "INVALID_CUSTOMER", "The customer can't be the agent");
        }
        String sessionId = UUID.randomUUID().toString();
        requests.put(sessionId, new Request(sessionId, wallet.number, code, customer,
                "SR" + (100000 + requests.size() + 1), newSrn()));
        JsonObject out = new JsonObject();
        out.addProperty("updateTime", now());
        out.addProperty("srnCountDownTimer", RESEND_AFTER);
        out.addProperty("sessionId", sessionId);
        return backend.ok(out);
    }

    private Request of(Backend.Wallet wallet, RecordedRequest request) {
        Request found = requests.get(String.valueOf(request.getHeader(SESSION_HEADER)));
        return found != null && found.agent.equals(wallet.number) ? found : null;
    }

    private MockResponse resend(Backend backend, Backend.Wallet wallet, RecordedRequest request) {
        Request found = of(wallet, request);
        if (found == null) {
            return backend.error(400, "SESSION_NOT_FOUND", "No open service request");
        }
        found.srn = newSrn();
        JsonObject out = new JsonObject();
        out.addProperty("updateTime", now());
        out.addProperty("srnCountDownTimer", RESEND_AFTER);
        return backend.ok(out);
    }

    /** A valid SRN moves the request on in the service's mode; a wrong one is refused. */
    private MockResponse validate(Backend backend, Backend.Wallet wallet, RecordedRequest request, JsonObject body) {
        Request found = of(wallet, request);
        if (found == null) {
            return backend.error(400, "SESSION_NOT_FOUND", "No open service request");
        }
        if (!found.srn.equals(Backend.text(body, "srn"))) {
            return backend.error(400, "INVALID_SRN", "The SRN does not match the one sent to the customer");
        }
        String mode = service(found.service)[3];
        found.status = mode.equals("MANUAL") ? "DOCUMENTS_PENDING" : "FACE_SCAN_PENDING";
        JsonObject out = new JsonObject();
        out.addProperty("serviceRequestNo", found.requestNo);
        out.addProperty("mode", mode);
        out.addProperty("updateTime", now());
        return backend.ok(out);
    }

    /** The liveliness session of a face scan: an access token and the gestures the customer performs. */
    private MockResponse liveliness(Backend backend, Backend.Wallet wallet, RecordedRequest request) {
        Request found = of(wallet, request);
        if (found == null || !found.status.equals("FACE_SCAN_PENDING")) {
            return backend.error(400, "SESSION_NOT_FOUND", "No service request waiting for a face scan");
        }
        JsonArray challenges = new JsonArray();
        String[] gestures = {"BLINK", "TURN_LEFT"};
        for (int i = 0; i < gestures.length; i++) {
            JsonObject challenge = new JsonObject();
            challenge.addProperty("serial", i + 1);
            challenge.addProperty("challengeName", gestures[i]);
            challenge.addProperty("instructionHeaderText", "Step " + (i + 1));
            challenge.addProperty("instructionBodyText", gestures[i].equals("BLINK") ? "Blink your eyes" : "Turn your head left");
            challenge.addProperty("instructionFooterText", "");
            challenge.addProperty("tutorialTimeoutInSeconds", 5);
            challenge.addProperty("instructionImageUrl", "");
            challenges.add(challenge);
        }
        JsonObject out = new JsonObject();
        out.addProperty("bEyeAccessToken", UUID.randomUUID().toString());
        out.addProperty("bEyeSessionId", found.sessionId);
        out.addProperty("bEyeBaseUrl", backend.url());
        out.addProperty("bEyeSessionExpiresInSeconds", 300);
        out.add("bEyeGestureChallenges", challenges);
        out.addProperty("updateTime", now());
        return backend.ok(out);
    }

    private static String serverTime(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.ENGLISH).format(date);
    }

    /** A photo of the request's session: the multipart "image" part; its id comes back. */
    private MockResponse upload(Backend backend, Backend.Wallet wallet, RecordedRequest request) {
        Request found = of(wallet, request);
        if (found == null || !found.status.equals("DOCUMENTS_PENDING")) {
            return backend.error(400, "SESSION_NOT_FOUND", "No service request waiting for documents");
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
        found.photos.add(id);
        JsonObject out = new JsonObject();
        out.addProperty("updateTime", now());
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
                int length = part.body().readByteString().size();
                if (disposition.contains("name=\"image\"")) {
                    size = length;
                }
            }
        }
        return size;
    }

    /** Submits the request: the customer's photo and 1..MAX_DOCUMENTS documents, all uploaded in its session. */
    private MockResponse create(Backend backend, Backend.Wallet wallet, RecordedRequest request, JsonObject body) {
        Request found = of(wallet, request);
        if (found == null || !found.status.equals("DOCUMENTS_PENDING")) {
            return backend.error(400, "SESSION_NOT_FOUND", "No service request waiting for documents");
        }
        String photo = Backend.text(body, "customerPhoto");
        List<String> documents = new ArrayList<>();
        if (body.has("documents") && body.get("documents").isJsonArray()) {
            body.getAsJsonArray("documents").forEach(element -> documents.add(element.getAsString()));
        }
        if (photo == null || !found.photos.contains(photo)) {
            return backend.error(400, "INVALID_PHOTO", "Upload the customer's photo");
        }
        if (documents.isEmpty() || documents.size() > MAX_DOCUMENTS || documents.contains(photo)
                || !found.photos.containsAll(documents)) {
            return backend.error(400, "INVALID_DOCUMENTS", "Upload 1 to " + MAX_DOCUMENTS + " documents");
        }
        found.status = "PENDING";
        found.submitted = new Date();
        JsonObject out = new JsonObject();
        out.addProperty("updateTime", now());
        return backend.ok(out);
    }

    /** The agent's submitted requests, newest first. */
    private List<Request> submittedBy(String agent) {
        List<Request> out = new ArrayList<>();
        for (Request request : requests.values()) {
            if (request.agent.equals(agent) && request.submitted != null) {
                out.add(request);
            }
        }
        out.sort((a, b) -> b.submitted.compareTo(a.submitted));
        return out;
    }

    /** The agent's requests, a page at a time; the page token is the next offset. */
    private MockResponse list(Backend backend, Backend.Wallet wallet, JsonObject body) {
        String search = Backend.text(body, "searchKey");
        String token = Backend.text(body, "pageToken");
        String size = Backend.text(body, "pageSize");
        int pageSize = size == null ? 20 : Math.max(1, Integer.parseInt(size));
        int from = token == null || token.isEmpty() ? 0 : Integer.parseInt(token);
        List<Request> found = new ArrayList<>();
        for (Request request : submittedBy(wallet.number)) {
            if (search == null || search.isEmpty() || request.customer.contains(search) || request.requestNo.contains(search)) {
                found.add(request);
            }
        }
        JsonArray page = new JsonArray();
        for (int i = from; i < Math.min(found.size(), from + pageSize); i++) {
            Request request = found.get(i);
            JsonObject item = new JsonObject();
            item.addProperty("createdTime", serverTime(request.submitted));
            item.addProperty("iconUrl", "");
            item.addProperty("customerMsisdn", request.customer);
            item.addProperty("displayName", service(request.service)[1]);
            if (request.remarks != null) {
                item.addProperty("remarks", request.remarks);
            }
            item.addProperty("serviceRequestNo", request.requestNo);
            item.addProperty("status", request.status);
            item.addProperty("updatedTime", serverTime(request.submitted));
            page.add(item);
        }
        JsonObject out = new JsonObject();
        if (from + pageSize < found.size()) {
            out.addProperty("pageToken", String.valueOf(from + pageSize));
        }
        out.add("data", page);
        out.addProperty("updateTime", serverTime(new Date()));
        return backend.ok(out);
    }

    private static String monthKey(Date date) {
        return new SimpleDateFormat("yyyy-MM", Locale.ENGLISH).format(date);
    }

    /**
     * One month of the agent's submitted requests a page, from the current month back to the month of
     * the oldest: per service, the successful, pending and failed counts. The page token is the next
     * month's index.
     */
    private MockResponse summary(Backend backend, Backend.Wallet wallet, JsonObject body) {
        List<Request> mine = submittedBy(wallet.number);
        Date oldest = mine.isEmpty() ? new Date() : mine.get(mine.size() - 1).submitted;
        Map<String, Calendar> months = new LinkedHashMap<>();
        Calendar month = Calendar.getInstance();
        month.set(Calendar.DAY_OF_MONTH, 1);
        while (true) {
            months.put(monthKey(month.getTime()), (Calendar) month.clone());
            if (monthKey(month.getTime()).compareTo(monthKey(oldest)) <= 0) {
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
        Map<String, int[]> counts = new HashMap<>();
        for (Request request : mine) {
            if (monthKey(request.submitted).equals(keys.get(index))) {
                int[] count = counts.computeIfAbsent(request.service, code -> new int[3]);
                count["SUCCESSFUL".equals(request.status) ? 0 : "FAILED".equals(request.status) ? 2 : 1]++;
            }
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
        Date shown = months.get(keys.get(index)).getTime();
        JsonObject summary = new JsonObject();
        summary.addProperty("month", new SimpleDateFormat("MMMM", Locale.ENGLISH).format(shown));
        summary.addProperty("year", new SimpleDateFormat("yyyy", Locale.ENGLISH).format(shown));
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

    /** The screens of a service request, as the page-settings call serves them (the same for each service). */
    private static final String PAGE_SETTINGS = """
        {"customerInputScreen": {"headerLabel": "Customer Details", "proceedBtnText": "Proceed", "widgets": [
           {"displayOrder": 1, "hint": "01XXXXXXXXX", "id": "customer_msisdn", "keyboardType": "Phone", "label": "Customer Number",
            "maxLen": 11, "mandatory": true, "validator": "^01[3-9][0-9]{8}$", "allowedCharacters": "0123456789",
            "requestKey": "customerMsisdn", "type": "InputBox", "isPastable": true}]},
         "srnInputScreen": {"headerLabel": "Service Request", "proceedBtnText": "Submit",
           "srn": {"keyboardType": "Number", "label": "Service Request (SR) Number", "maxLen": 6, "regex": "^[0-9]*$",
                   "validate": true, "showSample": true, "sample": {"label": "Example", "imageUrl": ""}, "isPastable": false},
           "message": {"customerMsisdnKey": "customerMsisdn", "value": "The Service Request No. has been sent to Customer No. %s"},
           "ongoingTimerText": "Try again in %ss", "finishTimerText": "Send again"},
         "faceScanningInstructionsScreen": {"title": "Get ready to scan the customer's face",
           "tutorial": {"show": true, "toggleLabel": "Show me the gesture tutorial", "showToggle": true},
           "instructions": ["Make sure the customer is somewhere with enough light", "Position the customer's face within the frame",
                            "Ask the customer to perform the gestures shown"], "proceedBtnText": "Scan Face"},
         "livelinessCheckScreen": {
           "actionsTextStyle": {"fontSize": 14, "fontWeight": "bold", "hexColor": "#E2136E"},
           "instructionsTextStyle": {"fontSize": 16, "fontWeight": "normal", "hexColor": "#1A1A1A"},
           "progressTextStyle": {"fontSize": 12, "fontWeight": "normal", "hexColor": "#464646"},
           "challengesTextStyle": {"fontSize": 14, "fontWeight": "medium", "hexColor": "#1A1A1A"},
           "uiText": {"automaticNormalFaceInstruction": "Look straight at the camera", "cameraErrorReason": "The camera could not start",
             "defaultBackgroundColor": "#FFFFFF", "defaultError": "Something went wrong", "defaultErrorReason": "Please try again",
             "defaultInstruction": "Keep your face in the frame", "defaultProgressBackgroundColor": "#EEEEEE",
             "defaultProgressBarColor": "#E2136E", "defaultShimmerBaseColor": "#DDDDDD", "defaultShimmerHighlightColor": "#F5F5F5",
             "faceOutsideReason": "The face is outside the frame", "farDistanceReason": "Move closer", "formatErrorReason": "Unsupported image",
             "gestureEmptyReason": "No gesture was seen", "learnInstruction": "Watch the gesture first", "multipleFaceErrorReason": "Only one face please",
             "nearDistanceReason": "Move back a little", "noFaceReason": "No face found", "orientationErrorReason": "Hold the phone upright",
             "percentCompleteText": "%s%% complete", "permissionAllowText": "Allow", "permissionCancelDescription": "The scan needs the camera",
             "permissionDescription": "Allow the camera to scan the customer's face", "permissionHeader": "Camera permission",
             "permissionReason": "The camera permission was refused", "permissionCancelText": "Cancel", "submitImage": "Submitting",
             "timerTemplate": "%s s"},
           "bEyeConfig": {"cameraType": "BACK", "curveTop": 0.2}},
         "acknowledgementScreen": {"title": "Acknowledgement", "messageBody": "The customer agrees that the documents are submitted for this request.",
           "positiveBtnLabel": "Agree", "negativeBtnLabel": "Cancel"},
         "documentsScreen": {"documentsPhotoHeader": "Documents", "customerPhotoHeader": "Customer Photo", "tapToAttachText": "Tap to attach",
           "tapToAttachMoreText": "Tap to attach more", "deletePhotoText": "Delete", "retryPhotoText": "Retry",
           "retryMsgText": "The upload failed", "maxDocumentCount": 3, "proceedBtnText": "Submit"},
         "submissionSuccessScreen": {"title": "Request submitted", "items": [
           {"id": "srn", "displayOrder": 1, "label": "Service Request No.", "valueKey": "serviceRequestNo", "isCopyable": true},
           {"id": "customer", "displayOrder": 2, "label": "Customer Number", "valueKey": "customerMsisdn", "isCopyable": false}],
           "footer": "The customer gets an SMS when the request is done.", "statusBtnLabel": "Check Status", "proceedBtnText": "Back to Home"},
         "zalviViaScreen": {"title": "Request failed", "items": [
           {"id": "srn", "displayOrder": 1, "label": "Service Request No.", "valueKey": "serviceRequestNo", "isCopyable": true}],
           "footer": "Please try again later.", "proceedBtnText": "Back to Home"},
         "confirmationDialog": {"message": "Do you want to leave this request?", "positiveBtnLabel": "Yes", "negativeBtnLabel": "No"}}
        """;
}
