package com.prinonia.businessapp.flutter.beye;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MessageCodec;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.junit.Test;

/** The liveness SDK's channel codecs and the replies of the calls to it. */
public class PigeonBEyeApiTest {

    /** A message built through its Builder, every field set to a value drawn from its name and type. */
    private static Object build(Class<?> type) throws Exception {
        // Each message class needs a nested Builder with a no-argument constructor; otherwise this
        // throws.
        Class<?> builderType = Class.forName(type.getName() + "$Builder");
        Object builder = builderType.getConstructor().newInstance();
        for (Method setter : builderType.getMethods()) {
            // Every public one-argument setter is filled, so a field added later is covered
            // without touching the test.
            if (setter.getName().startsWith("set") && setter.getParameterCount() == 1) {
                setter.invoke(builder, sample(setter.getGenericParameterTypes()[0], setter.getName()));
            }
        }
        return builderType.getMethod("build").invoke(builder);
    }

    private static Object sample(Type type, String name) throws Exception {
        // Values come from the setter's name: "setEventType" gives "EventType value"; a 12-letter
        // name gives 12L, 12.25 or true, so fields of one type mostly differ.
        if (type == String.class) return name.substring(3) + " value";
        if (type == Long.class) return (long) name.length();
        if (type == Double.class) return name.length() + 0.25;
        if (type == Boolean.class) return name.length() % 2 == 0;
        // The only enum handled; another enum type would reach build() and fail.
        if (type == PigeonBEyeApi.HostCameraType.class) return PigeonBEyeApi.HostCameraType.BACK;
        if (type instanceof ParameterizedType) {
            // The list element must itself be a message with a Builder; each list gets two, which
            // the challenge-list check relies on.
            Class<?> element = (Class<?>) ((ParameterizedType) type).getActualTypeArguments()[0];
            return new ArrayList<>(Arrays.asList(build(element), build(element)));
        }
        return build((Class<?>) type);
    }

    /** Compares two messages getter by getter, nested messages and lists included. */
    private static void assertSameMessage(String path, Object expected, Object actual) throws Exception {
        // Lists match element by element, with the index in the path, e.g.
        // "InitializeMessage.getNativeInitData.getChallengeList[1]".
        if (expected instanceof List) {
            List<?> e = (List<?>) expected;
            List<?> a = (List<?>) actual;
            assertEquals(path, e.size(), a.size());
            for (int i = 0; i < e.size(); i++) assertSameMessage(path + "[" + i + "]", e.get(i), a.get(i));
        } else if (expected != null && expected.getClass().getEnclosingClass() == PigeonBEyeApi.class
                && !expected.getClass().isEnum()) {
            assertEquals(path, expected.getClass(), actual.getClass());
            int getters = 0;
            for (Method getter : expected.getClass().getDeclaredMethods()) {
                if (getter.getName().startsWith("get") && getter.getParameterCount() == 0
                        && Modifier.isPublic(getter.getModifiers())) {
                    getters++;
                    assertSameMessage(path + "." + getter.getName(), getter.invoke(expected), getter.invoke(actual));
                }
            }
            // Stops a message with no public getters from passing while comparing nothing.
            assertTrue(path, getters > 0);
        } else {
            assertEquals(path, expected, actual);
        }
    }

    private static Object roundTrip(MessageCodec<Object> writer, MessageCodec<Object> reader, Object value) {
        ByteBuffer bytes = writer.encodeMessage(value);
        return reader.decodeMessage(bytes);
    }

    @Test
    public void initializeMessageReadsBackFieldForField() throws Exception {
        MessageCodec<Object> codec = PigeonBEyeApi.BEyeFlutterApi.getCodec();
        Object message = build(PigeonBEyeApi.InitializeMessage.class);

        ByteBuffer bytes = codec.encodeMessage(message);
        // The first byte, 128, is the type byte the codec writes for InitializeMessage; get(0) is
        // absolute and leaves the position at 0, so the decode below reads the whole buffer.
        assertEquals((byte) 128, bytes.get(0));
        Object read = codec.decodeMessage(bytes);
        assertSameMessage("InitializeMessage", message, read);
        assertEquals(PigeonBEyeApi.HostCameraType.BACK, ((PigeonBEyeApi.InitializeMessage) read).getCameraType());
        assertEquals(2, ((PigeonBEyeApi.InitializeMessage) read).getNativeInitData().getChallengeList().size());
    }

    @Test
    public void hostMessagesHaveTheirOwnCodec() throws Exception {
        MessageCodec<Object> host = PigeonBEyeApi.HostCodec.INSTANCE;
        Map<String, Object> data = new HashMap<>();
        data.put("gesture", "SMILE");
        data.put("attempt", 2L);
        PigeonBEyeApi.EventMessage event =
                new PigeonBEyeApi.EventMessage.Builder().setEventType("GESTURE_DONE").setData(data).build();
        PigeonBEyeApi.ResultMessage result = new PigeonBEyeApi.ResultMessage.Builder().setIsSuccess(true).build();

        assertEquals((byte) 128, host.encodeMessage(event).get(0));
        // The host codec gives its two messages different type bytes, 128 and 129.
        assertEquals((byte) 129, host.encodeMessage(result).get(0));
        assertSameMessage("EventMessage", event, roundTrip(host, host, event));
        assertSameMessage("ResultMessage", result, roundTrip(host, host, result));
        PigeonBEyeApi.EventMessage noData = new PigeonBEyeApi.EventMessage.Builder().setEventType("START").build();
        // A missing data map reads back as null, not as an empty map.
        assertNull(((PigeonBEyeApi.EventMessage) roundTrip(host, host, noData)).getData());

        // The same type bytes mean other classes to the other codec: a channel reads only its own.
        MessageCodec<Object> flutter = PigeonBEyeApi.BEyeFlutterApi.getCodec();
        // Reading with the wrong codec throws instead of giving a wrong object.
        assertThrows(RuntimeException.class, () -> roundTrip(host, flutter, event));
        assertThrows(RuntimeException.class, () -> roundTrip(flutter, host, build(PigeonBEyeApi.ChallengeData.class)));
    }

    /** A messenger whose other end answers every message with one reply, encoded with the channel's codec. */
    private static final class AnsweringMessenger implements BinaryMessenger {
        /**
         * Recorded in call order; the test reads them by index across its calls.
         */
        final List<String> channels = new ArrayList<>();
        final List<Object> messages = new ArrayList<>();
        Object reply;

        @Override
        public void send(String channel, ByteBuffer message) {
            send(channel, message, null);
        }

        @Override
        public void send(String channel, ByteBuffer message, BinaryReply callback) {
            MessageCodec<Object> codec = PigeonBEyeApi.BEyeFlutterApi.getCodec();
            channels.add(channel);
            // Arguments arrive as a list, hence get(0) for the single message.
            messages.add(codec.decodeMessage(message));
            // A null reply sends no bytes back at all.
            callback.reply(reply == null ? null : codec.encodeMessage(reply));
        }

        @Override
        public void setMessageHandler(String channel, BinaryMessageHandler handler) {
        }
    }

    private static final class Outcome implements PigeonBEyeApi.VoidReply {
        final List<Object> calls = new ArrayList<>();

        @Override
        public void onSuccess() {
            calls.add("success");
        }

        @Override
        public void onError(Throwable error) {
            calls.add(error);
        }
    }

    @Test
    public void repliesBecomeSuccessOrTheirError() throws Exception {
        AnsweringMessenger messenger = new AnsweringMessenger();
        PigeonBEyeApi.BEyeFlutterApi api = new PigeonBEyeApi.BEyeFlutterApi(messenger);
        PigeonBEyeApi.InitializeMessage message =
                (PigeonBEyeApi.InitializeMessage) build(PigeonBEyeApi.InitializeMessage.class);

        // An empty list is a void call's success.
        messenger.reply = new ArrayList<>();
        Outcome ok = new Outcome();
        api.initialize(message, ok);
        assertEquals(Arrays.asList("success"), ok.calls);
        assertEquals("dev.flutter.pigeon.businessapp.BEyeFlutterApi.initialize", messenger.channels.get(0));
        assertSameMessage("sent", message, ((List<?>) messenger.messages.get(0)).get(0));

        // A three-element list reads as the code, message and details of an error.
        messenger.reply = new ArrayList<>(Arrays.asList("camera", "No camera", "front"));
        Outcome failed = new Outcome();
        api.initialize(message, failed);
        PigeonBEyeApi.FlutterError error = (PigeonBEyeApi.FlutterError) failed.calls.get(0);
        assertEquals(1, failed.calls.size());
        assertEquals("camera", error.code);
        assertEquals("No camera", error.getMessage());
        assertEquals("front", error.details);

        // No reply bytes: a "channel-error" naming the channel.
        messenger.reply = null;
        Outcome lost = new Outcome();
        api.initialize(message, lost);
        error = (PigeonBEyeApi.FlutterError) lost.calls.get(0);
        assertEquals("channel-error", error.code);
        assertTrue(error.getMessage(), error.getMessage().contains("dev.flutter.pigeon.businessapp.BEyeFlutterApi.initialize"));

        // The reply is still null, so this call fails with a channel-error too; it is the fourth
        // send, at index 3.
        Outcome toggled = new Outcome();
        api.toggleCamera(true, toggled);
        assertEquals("dev.flutter.pigeon.businessapp.BEyeFlutterApi.toggleCamera", messenger.channels.get(3));
        // A single argument still travels as a one-element list.
        assertEquals(Arrays.asList(true), messenger.messages.get(3));
        error = (PigeonBEyeApi.FlutterError) toggled.calls.get(0);
        assertTrue(error.getMessage(), error.getMessage().endsWith("BEyeFlutterApi.toggleCamera."));

        messenger.reply = new ArrayList<>();
        Outcome toggledOk = new Outcome();
        api.toggleCamera(false, toggledOk);
        assertEquals(Arrays.asList("success"), toggledOk.calls);
    }
}
