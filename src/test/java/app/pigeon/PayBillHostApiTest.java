package app.pigeon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import androidx.test.core.app.ApplicationProvider;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugin.common.BinaryMessenger;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A host API call sent through the engine's messenger reaches the tree's handler and is answered. */
@RunWith(RobolectricTestRunner.class)
public class PayBillHostApiTest {
    private final List<Object> calls = new ArrayList<>();

    private final PayBillHostMessages.PayBillHostHandler handler = new PayBillHostMessages.PayBillHostHandler() {
        // Throws so the test can check the shape of an error reply.
        @Override public void stopLoading() { throw new IllegalStateException("not loading"); }
        @Override public void onSessionExpired() { }
        @Override public void onEndDrawerOpenButtonClicked() { }
        @Override public void onBillReceiptDownload(PayBillHostMessages.ReceiptDownload fileData) { calls.add(fileData); }
        @Override public void initializeOfflineMeter() { }
        @Override public void broadcastEventStream(Map<String, String> value) { }
    };

    private Object send(BinaryMessenger messenger, String method, Object args) {
        // Filled from the reply callback; the result is read as soon as send returns, so the reply
        // is expected within the call.
        Object[] answer = new Object[1];
        ByteBuffer message = PayBillHostApi.getCodec().encodeMessage(args);
        // The channel name is the prefix plus the method and must match what setUp registers.
        messenger.send("dev.flutter.pigeon.businessapp.PayBillHostApi." + method, message,
                reply -> answer[0] = PayBillHostApi.getCodec().decodeMessage(reply));
        return answer[0];
    }

    @Test
    public void receiptDownloadReachesHandlerAndErrorsComeBackWrapped() {
        FlutterEngine engine = new FlutterEngine(ApplicationProvider.getApplicationContext());
        BinaryMessenger messenger = engine.getDartExecutor().getBinaryMessenger();
        PayBillHostApi.setUp(messenger, handler);

        PayBillHostMessages.ReceiptDownload receipt = new PayBillHostMessages.ReceiptDownload.Builder()
                .fileName("bill.pdf").url("http://localhost/bill.pdf").build();
        // Arguments travel as a list, one element per parameter.
        Object reply = send(messenger, "onBillReceiptDownloadClick", new ArrayList<>(Collections.singletonList(receipt)));

        // A successful void call is answered as a one-element list holding null.
        assertEquals(Collections.singletonList(null), reply);
        PayBillHostMessages.ReceiptDownload received = (PayBillHostMessages.ReceiptDownload) calls.get(0);
        assertEquals("bill.pdf", received.getFileName());
        assertEquals("http://localhost/bill.pdf", received.getUrl());

        // A thrown exception comes back as a list: its toString first, then its simple class name.
        List<?> error = (List<?>) send(messenger, "stopLoading", null);
        assertEquals("java.lang.IllegalStateException: not loading", error.get(0));
        assertEquals("IllegalStateException", error.get(1));

        // A null handler unregisters the channels, so the call gets no decoded answer.
        PayBillHostApi.setUp(messenger, null);
        assertNull(send(messenger, "onBillReceiptDownloadClick", new ArrayList<>(Collections.singletonList(receipt))));
    }
}
