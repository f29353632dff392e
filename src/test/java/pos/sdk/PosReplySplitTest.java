/*
 * Tests how bytes read from a reader become packets or callbacks. The buffer tests hand
 * BasePosDevice.receivePackets a fixed buffer through BufferDevice and compare the one packet it
 * returns against frames built by CommandFrame. The transport tests push whole or split frames
 * into BlePosConnection, BluetoothPosDevice, BluetoothPos and UartPosService, then count
 * notifyPosComm calls on CountingCore. BtState.state and UartPosService.bufferLength are static,
 * so the tests that set them put them back at the end. The tests that block run the blocking call
 * on a daemon thread joined for at most 5 seconds, so a hang fails the test instead of stalling
 * it.
 */
package pos.sdk;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGatt;

import androidx.test.core.app.ApplicationProvider;

import java.util.Arrays;

import bluetooth.BtState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** How a reply buffer read from the reader becomes the packet the SDK reads (receivePackets). */
@RunWith(RobolectricTestRunner.class)
public class PosReplySplitTest {

    /** A device whose reader hands back one fixed buffer. */
    private static final class BufferDevice extends BasePosDevice {
        private final byte[] buffer;

        /**
         * multiplePackets is inherited from BasePosDevice; per the tests below, false makes
         * receivePackets return the whole buffer as one packet, and true makes it look for a
         * second frame.
         */
        BufferDevice(byte[] buffer, boolean multiplePackets) {
            this.buffer = buffer;
            this.multiplePackets = multiplePackets;
        }

        /**
         * The same array comes back on every call, null and empty included, which is how the
         * no-data cases reach receivePackets.
         */
        @Override public byte[] readBytes() { return buffer; }
        @Override public void sendBytes(byte[] bytes) { }
        @Override public void showMessage(String msg) { }
        @Override public boolean isOpen() { return true; }
        @Override public boolean isCancelled() { return false; }
        @Override public void disconnect() { }
        @Override public String getDeviceName() { return "buffer"; }
    }

    /** A core that counts the reader's unasked frames that a transport passes on. */
    private static final class CountingCore extends PosCore {
        int frames;

        /**
         * Each call counts once whatever its mode, message or data, so a count of 2 means two
         * separate dispatches.
         */
        @Override public void notifyPosComm(int mode, String message, String data) { frames++; }
    }

    private static byte[] frame(char statusByte) {
        return new CommandFrame(statusByte, 0).frame.packet;
    }

    private static byte[] join(byte[] first, byte[] second) {
        byte[] both = new byte[first.length + second.length];
        System.arraycopy(first, 0, both, 0, first.length);
        System.arraycopy(second, 0, both, first.length, second.length);
        return both;
    }

    /**
     * Fails unless exactly one packet comes back, then returns its bytes for a whole-array
     * comparison.
     */
    private static byte[] received(byte[] buffer, boolean multiplePackets) {
        MacPacket[] packets = BasePosDevice.receivePackets(new BufferDevice(buffer, multiplePackets));
        assertEquals(1, packets.length);
        return packets[0].packet;
    }

    @Test
    public void nothingOrLessThanAHeaderGivesNoPacket() {
        assertNull(BasePosDevice.receivePackets(new BufferDevice(null, true)));
        assertNull(BasePosDevice.receivePackets(new BufferDevice(new byte[0], true)));
        // Three bytes are fewer than a header, so the result is null just as with no data at all.
        assertNull(BasePosDevice.receivePackets(new BufferDevice(new byte[] {'M', 0, 6}, true)));
    }

    @Test
    public void twoWholeFramesKeepTheOneTheirStatusPairNames() {
        byte[] s = frame('S');
        byte[] hash = frame('#');
        byte[] t = frame('T');
        byte[] dollar = frame('$');
        byte[] q = frame('Q');
        byte[] r = frame('R');

        // The rule must not depend on order: S with # gives S whichever comes first, T with $
        // gives $, and Q with R gives Q.
        assertArrayEquals(s, received(join(s, hash), true));
        assertArrayEquals(s, received(join(hash, s), true));
        assertArrayEquals(dollar, received(join(t, dollar), true));
        assertArrayEquals(q, received(join(q, r), true));
    }

    @Test
    public void aSecondFrameThatDoesNotMatchItsLengthLeavesTheFirst() {
        byte[] s = frame('S');
        byte[] hash = frame('#');
        // With the last byte dropped, the second frame no longer matches its length, so only the
        // leading # frame is kept.
        byte[] cut = Arrays.copyOf(join(hash, s), hash.length + s.length - 1);

        assertArrayEquals(hash, received(cut, true));
    }

    @Test
    public void withoutMultiplePacketsTheWholeBufferIsOnePacket() {
        byte[] both = join(frame('S'), frame('#'));

        assertArrayEquals(both, received(both, false));
    }

    @Test
    public void bleReportsAFrameSplitOverTwoNotificationsOnce() {
        BlePosConnection ble = new BlePosConnection();
        CountingCore core = new CountingCore();
        ble.config = core;
        // The state is set directly so updateReceivedData treats the link as up without any real
        // connection.
        ble.connectionState = 2;
        byte[] s = frame('S');

        // The first 5 bytes alone must not dispatch; the frame reaches the core once, only after
        // the remaining bytes arrive.
        ble.updateReceivedData(Arrays.copyOf(s, 5));
        ble.updateReceivedData(Arrays.copyOfRange(s, 5, s.length));

        assertEquals(1, core.frames);
    }

    @Test
    public void bleReportsTheNextFrameAfterADispatchedOne() {
        BlePosConnection ble = new BlePosConnection();
        CountingCore core = new CountingCore();
        ble.config = core;
        ble.connectionState = 2;
        byte[] s = frame('S');

        // The same whole frame twice must count twice: the first dispatch must leave nothing
        // behind that swallows or merges the second.
        ble.updateReceivedData(s);
        ble.updateReceivedData(s);

        assertEquals(2, core.frames);
    }

    @Test
    public void bleClosesTheClientOfAFailedAttemptBeforeTheNextOne() throws Exception {
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        BlePosConnection ble = new BlePosConnection();
        ble.context = ApplicationProvider.getApplicationContext();
        ble.showMessage("00:11:22:33:44:55");

        assertFalse(openQuittingOnceANewClientIsMade(ble, null));
        BluetoothGatt first = ble.gatt;
        assertFalse(openQuittingOnceANewClientIsMade(ble, first));

        // The second attempt must close the first attempt's client, so a failed attempt leaves no
        // client open.
        assertTrue(shadowOf(first).isClosed());
    }

    /** Opens, and quits the wait for the link once the attempt has made a client other than old. */
    private static boolean openQuittingOnceANewClientIsMade(BlePosConnection ble, BluetoothGatt old) throws Exception {
        // The watcher spins until isOpen has made a client other than old, then sets the quit flag
        // so isOpen stops waiting and returns.
        Thread quit = new Thread(() -> {
            while (ble.gatt == null || ble.gatt == old) {
                Thread.yield();
            }
            ble.setNeedQuit(true);
        });
        quit.setDaemon(true);
        quit.start();
        boolean open = ble.isOpen();
        quit.join(5000);
        return open;
    }

    @Test
    public void bluetoothReportsASplitFrameAfterAnEarlierOneOnce() {
        BtState.state = BtState.ConnectionStatus.CONNECTED;
        BluetoothPosDevice bt = new BluetoothPosDevice();
        CountingCore core = new CountingCore();
        bt.config = core;
        byte[] s = frame('S');
        // A whole frame followed by onTimeout comes first, so the split frame below arrives after
        // earlier data has been handled.
        bt.callback.onDataReceived(s, s.length);
        bt.onTimeout();

        bt.callback.onDataReceived(Arrays.copyOf(s, 5), 5);
        // After only the first 5 bytes of the second frame, the count is still just the earlier
        // frame.
        assertEquals(1, core.frames);
        bt.callback.onDataReceived(Arrays.copyOfRange(s, 5, s.length), 5);
        // Restoring the static state keeps later tests from seeing a connected link.
        BtState.state = BtState.ConnectionStatus.NOCONNECT;

        assertEquals(2, core.frames);
    }

    @Test
    public void bluetoothPosReportsAFrameSplitOverTwoChunksOnce() {
        BtState.state = BtState.ConnectionStatus.CONNECTED;
        BluetoothPos bt = new BluetoothPos();
        CountingCore core = new CountingCore();
        bt.config = core;
        byte[] s = frame('S');

        // Each chunk goes through a new ReadListener, so the partial frame has to be held by the
        // BluetoothPos itself, not by the listener.
        bt.new ReadListener().onDataReceived(Arrays.copyOf(s, 5), 5);
        bt.new ReadListener().onDataReceived(Arrays.copyOfRange(s, 5, s.length), 5);
        BtState.state = BtState.ConnectionStatus.NOCONNECT;

        assertEquals(1, core.frames);
    }

    @Test
    public void uartReadStopsOnQuitWhileTheSecondPacketStaysIncomplete() throws Exception {
        UartPosService uart = new UartPosService();
        UartPosService.bufferLength = 0;
        // One whole S frame is followed by only the first 5 bytes of a # frame, leaving the second
        // packet incomplete.
        uart.uartCallback.onDataReceived(join(frame('S'), Arrays.copyOf(frame('#'), 5)));
        uart.writing = true;
        // Writing and quit are set before the read starts, so readNormalResponse has to exit on
        // quit instead of waiting for the missing bytes.
        uart.setNeedQuit(true);

        Thread read = new Thread(uart::readNormalResponse);
        read.setDaemon(true);
        read.start();
        read.join(5000);
        UartPosService.bufferLength = 0;

        // A thread still alive after the 5-second join means the read ignored the quit flag.
        assertFalse(read.isAlive());
    }
}
