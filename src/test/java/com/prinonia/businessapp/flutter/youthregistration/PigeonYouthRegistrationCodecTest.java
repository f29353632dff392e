package com.prinonia.businessapp.flutter.youthregistration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.prinonia.businessapp.flutter.youthregistration.PigeonYouthRegistrationApi.DeviceInfo;
import com.prinonia.businessapp.flutter.youthregistration.PigeonYouthRegistrationApi.FlutterError;
import com.prinonia.businessapp.flutter.youthregistration.PigeonYouthRegistrationApi.HostApiCodec;
import com.prinonia.businessapp.flutter.youthregistration.PigeonYouthRegistrationApi.NativeOperator;
import com.prinonia.businessapp.flutter.youthregistration.PigeonYouthRegistrationApi.NativeRegistrationMode;
import com.prinonia.businessapp.flutter.youthregistration.PigeonYouthRegistrationApi.RegistrationRequest;
import com.prinonia.businessapp.flutter.youthregistration.PigeonYouthRegistrationApi.YouthEvent;
import com.prinonia.businessapp.flutter.youthregistration.PigeonYouthRegistrationApi.YouthRegistrationFlutterApi;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MessageCodec;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.Test;

/** The KYC SDK's start message: its codecs and the reply of YouthRegistrationFlutterApi.initialize. */
public class PigeonYouthRegistrationCodecTest {

    /**
     * The messenger must record exactly this channel name, and a channel-error message has to
     * contain it.
     */
    private static final String INITIALIZE =
            "dev.flutter.pigeon.businessapp.YouthRegistrationFlutterApi.initialize";

    private static DeviceInfo deviceInfo() {
        return new DeviceInfo.DeviceInfoBuilder()
                .withDeviceModel("Pixel")
                .withApiVersion("35")
                .withSdkVersion("1.0")
                .withIpAddress("10.0.0.2")
                .withLatitude("23.8")
                .withLongitude("90.4")
                .build();
    }

    private static RegistrationRequest request() {
        return new RegistrationRequest.RegistrationRequestBuilder()
                .withOperator(NativeOperator.ROBI)
                .withRegistrationMode(NativeRegistrationMode.ASSISTED)
                .withDeviceInfo(deviceInfo())
                .withUseMock(false)
                .withJwtToken("jwt")
                .withShouldLogApi(true)
                .withAppVersion("4.2")
                .withCountryCode("BD")
                .withLanguageCode("en")
                .withProxyEnabled(false)
                .withCharlesProxyUrl("")
                .withDeviceFingerprint("fp")
                .build();
    }

    /**
     * Both directions use the same codec, so any field that it drops or reorders shows up as a
     * mismatch.
     */
    private static Object roundTrip(MessageCodec<Object> codec, Object value) {
        return codec.decodeMessage(codec.encodeMessage(value));
    }

    @Test
    public void requestWithOptionalFieldsUnsetDecodesAsSent() {
        RegistrationRequest sent = request();

        RegistrationRequest decoded =
                (RegistrationRequest) roundTrip(YouthRegistrationFlutterApi.getCodec(), sent);

        // Comparing the toList forms checks every field in wire order, including the ones that are
        // null.
        assertEquals(sent.toList(), decoded.toList());
        assertEquals(NativeOperator.ROBI, decoded.getOperator());
        assertEquals(NativeRegistrationMode.ASSISTED, decoded.getRegistrationMode());
        // The session key, profile key, extra flag and user id are never set on the builders, so
        // they must come back as null.
        assertNull(decoded.getSessionKey());
        assertNull(decoded.getProfileKey());
        assertNull(decoded.getExtraFlag());
        assertNull(decoded.getDeviceInfo().getUserId());
        assertEquals("Pixel", decoded.getDeviceInfo().getDeviceModel());
    }

    /**
     * One codec is tested with DeviceInfo and the other with YouthEvent; each must read tag 128
     * back as its own type.
     */
    @Test
    public void eachCodecReadsItsOwnTypeUnderTag128() {
        Object device = roundTrip(YouthRegistrationFlutterApi.getCodec(), deviceInfo());
        assertTrue(device instanceof DeviceInfo);
        assertEquals(deviceInfo().toList(), ((DeviceInfo) device).toList());

        YouthEvent event = new YouthEvent.YouthEventBuilder()
                .setType("screen_view")
                .setScreenName("nid_capture")
                .setEventData(Map.of("step", "1"))
                .build();
        ByteBuffer encoded = HostApiCodec.INSTANCE.encodeMessage(event);
        // The first byte is the type tag. As a signed Java byte, 128 is -128, so the expected
        // value is cast to match.
        assertEquals((byte) 128, encoded.get(0));
        Object decoded = HostApiCodec.INSTANCE.decodeMessage(encoded);
        assertTrue(decoded instanceof YouthEvent);
        assertEquals(event.toList(), ((YouthEvent) decoded).toList());
    }

    /** A messenger that answers the initialize call with one encoded reply and keeps what it was sent. */
    private static final class ReplyingMessenger implements BinaryMessenger {
        private final Object reply;
        String channel;
        Object message;

        ReplyingMessenger(Object reply) {
            this.reply = reply;
        }

        /**
         * This overload passes no callback, and the three-argument send below calls reply on it
         * without a null check.
         */
        @Override public void send(String channel, ByteBuffer message) {
            send(channel, message, null);
        }

        @Override public void send(String channel, ByteBuffer message, BinaryReply callback) {
            this.channel = channel;
            // The decoded message is kept so the tests can check the arguments that initialize
            // sent.
            this.message = YouthRegistrationFlutterApi.getCodec().decodeMessage(message);
            // The reply is encoded with the API's own codec, so custom types in it decode as they
            // would from Dart.
            callback.reply(YouthRegistrationFlutterApi.getCodec().encodeMessage(reply));
        }

        @Override public void setMessageHandler(String channel, BinaryMessageHandler handler) { }
    }

    /** The outcome of one initialize call. */
    private static final class Outcome implements PigeonYouthRegistrationApi.VoidReply {
        boolean succeeded;
        Throwable error;

        @Override public void onSuccess() { succeeded = true; }
        @Override public void onError(Throwable error) { this.error = error; }
    }

    private static Outcome initialize(ReplyingMessenger messenger) {
        Outcome outcome = new Outcome();
        new YouthRegistrationFlutterApi(messenger).initialize(request(), outcome);
        return outcome;
    }

    @Test
    public void emptyReplyIsSuccessAndTheRequestTravelsInAList() {
        // For a void call, an empty list is the success reply.
        ReplyingMessenger messenger = new ReplyingMessenger(new ArrayList<>());

        Outcome outcome = initialize(messenger);

        assertTrue(outcome.succeeded);
        assertNull(outcome.error);
        assertEquals(INITIALIZE, messenger.channel);
        List<?> args = (List<?>) messenger.message;
        // The request is the only argument, wrapped in a one-element list.
        assertEquals(1, args.size());
        assertEquals(request().toList(), ((RegistrationRequest) args.get(0)).toList());
    }

    @Test
    public void errorTripleBecomesFlutterError() {
        // An error reply is a list of three items in this order: code, message and details.
        Outcome outcome = initialize(new ReplyingMessenger(
                new ArrayList<Object>(Arrays.asList("sdk_error", "No camera", "details"))));

        FlutterError error = (FlutterError) outcome.error;
        assertEquals("sdk_error", error.code);
        assertEquals("No camera", error.getMessage());
        assertEquals("details", error.details);
        assertTrue(!outcome.succeeded);
    }

    @Test
    public void replyThatIsNoListIsAChannelError() {
        // A reply that is not a list does not fail silently; it ends as a channel-error.
        Outcome outcome = initialize(new ReplyingMessenger("not a list"));

        FlutterError error = (FlutterError) outcome.error;
        assertEquals("channel-error", error.code);
        assertTrue(error.getMessage().contains(INITIALIZE));
        assertTrue(!outcome.succeeded);
    }
}
