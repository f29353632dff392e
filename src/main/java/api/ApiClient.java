package api;

import ack.AckResponse;

import app.auth.dto.AuthResponse;
import app.auth.dto.ConfigResponse;
import app.auth.dto.PinPayload;
import app.error4.ApiException;
import app.model3.InitResponse;
import app.model3.SimpleResponse;
import app.model4.PinRequest;

import auth.payload.OtpInfo;
import auth.payload.PhoneOperatorInfo;
import auth.payload.SecureSessionInfo;
import auth.payload.UpdateInfo;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.prinonia.businessapp.network.authentication.LoginAPI;
import com.prinonia.businessapp.network.authentication.PreLoginAPI;
import com.prinonia.businessapp.network.authentication.SignUpAPI;
import com.prinonia.businessapp.network.b2b.acknowledgement.B2BAcknowledgementRequest;
import com.prinonia.businessapp.network.notification.NotificationAPI;
import com.prinonia.businessapp.network.otp.OtpAPI;

import io.reactivex.Observable;

import notifications.UpdateDeviceIdRequest;
import notifications.UpdateDeviceIdResponse;

import network.ApiConfig;
import retrofit2.Call;
import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * The app's onboarding and login calls on the back end, made through the legacy Retrofit interfaces of
 * com.prinonia.businessapp.network with the client of {@link ApiConfig}. Each call runs when subscribed
 * and emits the response body once; an error answer becomes an {@link ApiException} that carries the
 * HTTP status and the server's message (ExceptionMapper turns 401 into the session handler).
 */
public final class ApiClient {

    /**
     * Only static calls; never instantiated.
     */
    private ApiClient() {
    }

    /** Asks for an OTP for the wallet number on the given operator (registration). */
    public static Observable<UpdateInfo> fetchUpdateInfo(String accountNumber, String operator) {
        return call(() -> api(OtpAPI.class).request(new PhoneOperatorInfo(accountNumber, operator)));
    }

    /** Verifies the OTP typed or read from the SMS; the answer holds the keys of the secure session. */
    public static Observable<SecureSessionInfo> fetchSecureSession(String accountNumber, String otp) {
        return call(() -> api(OtpAPI.class).verify(new OtpInfo(accountNumber, otp)));
    }

    /** The pre-login init: the keys and nonce that encrypt the PIN. */
    public static Observable<InitResponse> fetchInitInfo(String accountNumber) {
        return call(() -> api(PreLoginAPI.class).preLogin(new SimpleResponse()));
    }

    /** Login with the encrypted PIN. */
    public static Observable<AuthResponse> fetchTransactions(String accountNumber, String nonce, String pin) {
        // The token is kept only after a body is emitted. An error answer throws inside call()
        // before onNext, so a failed login leaves the old token in place.
        return call(() -> api(LoginAPI.class).login(new PinPayload(accountNumber, nonce, pin)))
                .doOnNext(ApiClient::keepSession);
    }

    /** First login of a wallet just verified by OTP. */
    public static Observable<AuthResponse> fetchStatements(String accountNumber, String nonce, String pin) {
        return call(() -> api(SignUpAPI.class).signUp(new PinPayload(accountNumber, nonce, pin)))
                .doOnNext(ApiClient::keepSession);
    }

    /** Logout: the session ends on the server, and its token is no longer sent. */
    public static Observable<ConfigResponse> fetchConfig(String accountNumber) {
        PinRequest request = new PinRequest();
        request.setRequestType("LOGOUT");
        // doFinally runs on completion, error or disposal, so the token is cleared even when the
        // server's logout call fails.
        return call(() -> api(LoginAPI.class).logout(request))
                .doFinally(() -> ApiConfig.getInstance().setAccessToken(null));
    }

    /** Registers the push token of this device for the wallet. */
    public static Observable<UpdateDeviceIdResponse> submitRequest(String pushToken, String accountNumber) {
        return call(() -> api(NotificationAPI.class).updateFirebaseId(new UpdateDeviceIdRequest(accountNumber, pushToken)));
    }

    /** Acknowledges a B2B transaction received by push for the wallet, with its status and rating. */
    public static Observable<AckResponse> sendB2bAck(String accountNumber, String toAccount, double amount,
            String reference, String trxId, String status, boolean flag, int code, String type) {
        B2BAcknowledgementRequest request = new B2BAcknowledgementRequest();
        request.setDsoWallet(toAccount);
        // The amount is sent as Double's text form, e.g. 150.0 becomes "150.0".
        request.setTrxAmount(String.valueOf(amount));
        request.setTrxDateTime(reference);
        request.setTrxId(trxId);
        request.setComment(status);
        request.setTrxStatus(flag);
        request.setDsoRating(code);
        request.setTrxType(type);
        return call(() -> api(AckAPI.class).acknowledge(request));
    }

    private static void keepSession(AuthResponse response) {
        ApiConfig.getInstance().setAccessToken(response.getAccessToken());
    }

    /**
     * Builds a Retrofit proxy from the ApiConfig client. Because it is called inside each call
     * factory, this only happens on subscription.
     */
    private static <T> T api(Class<T> type) {
        return ApiConfig.getInstance().create(type);
    }

    /** A Retrofit call made when subscribed: its body, or an ApiException for an error answer. */
    static <T> Observable<T> call(CallFactory<T> factory) {
        // fromCallable runs the blocking execute() on the subscriber's thread, so callers must
        // subscribe off the main thread. Each subscription sends a new request.
        return Observable.fromCallable(() -> {
            Response<T> response = factory.create().execute();
            // A 2xx answer with no body (e.g. 204) is also turned into an ApiException, since an
            // Observable cannot emit null.
            if (response.isSuccessful() && response.body() != null) {
                return response.body();
            }
            throw toApiException(response);
        });
    }

    /**
     * The status code is always set. The message falls back to the HTTP reason phrase, and title
     * stays unset unless the error body is a JSON object that has one.
     */
    private static ApiException toApiException(Response<?> response) {
        ApiException exception = new ApiException();
        exception.setStatusCode(response.code());
        String message = response.message();
        try {
            // string() consumes the error body, so it can only be read once. An empty or
            // non-object body makes getAsJsonObject throw, and the catch below absorbs that.
            String body = response.errorBody() == null ? "" : response.errorBody().string();
            JsonObject json = JsonParser.parseString(body).getAsJsonObject();
            // For example, {"message":"Invalid PIN"} replaces the reason phrase with "Invalid
            // PIN".
            if (json.has("message")) {
                message = json.get("message").getAsString();
            }
            if (json.has("title")) {
                exception.setTitle(json.get("title").getAsString());
            }
        } catch (Exception e) {
            // No JSON body: the HTTP reason stays the message.
        }
        // Set last, so the message is the server's text when it was parsed and the HTTP reason
        // otherwise.
        exception.setMessage(message);
        return exception;
    }

    /** The acknowledgement call of the legacy client, answered by the legacy status code. */
    interface AckAPI {
        /**
         * The path is resolved against the base URL of the ApiConfig client.
         */
        @POST("operations/b2b-acknowledgement")
        Call<AckResponse> acknowledge(@Body B2BAcknowledgementRequest request);
    }

    /**
     * Supplies a fresh Call on every subscription, since a Retrofit Call can be executed only
     * once.
     */
    interface CallFactory<T> {
        Call<T> create();
    }
}
