package pos.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.Hashtable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import posdevice.StandInPosReader;

/** The SDK's UART transport and key commands against the stand-in reader on a pipe pair. */
@RunWith(RobolectricTestRunner.class)
public class UartExchangeTest {

    /**
     * Nine keys go to the reader, and only the first is not all zeros; the test expects one check
     * value per key.
     */
    @Test
    public void keyCheckValuesComeBackFromTheReader() throws Exception {
        byte[][] keys = new byte[9][];
        for (int i = 0; i < 9; i++) {
            keys[i] = PosUtils.hexToBytes(i == 0 ? "0123456789ABCDEFFEDCBA9876543210" : "00000000000000000000000000000000");
        }
        // The temp file only supplies a unique path, which the reader and the port share along
        // with its .tx sibling; both are removed afterwards.
        String path = File.createTempFile("uart", "").getPath();
        new StandInPosReader(path, keys).start();

        UartPort port = new UartPort();
        port.showMessage(path);
        assertTrue(port.isOpen());
        Hashtable<String, String> kcv = new KeyCommands(new PosDevice()).queryKeyCheckValues(port);
        port.disconnect();
        new File(path).delete();
        new File(path + ".tx").delete();

        assertEquals(9, kcv.size());
        assertEquals("08D7B4", kcv.get("MKSK_TMK_KCV"));
        assertEquals("8CA64D", kcv.get("MKSK_PIK_KCV"));
    }

    @Test
    public void emvStartIsSentAndTheReaderAnswers() throws Exception {
        String path = File.createTempFile("uart", "").getPath();
        // Nine zeroed 16-byte keys, because this test only checks that an answer comes back.
        new StandInPosReader(path, new byte[9][16]).start();

        UartPort port = new UartPort();
        port.showMessage(path);
        assertTrue(port.isOpen());
        ResponseFrame reply = new EmvController(new PosDevice()).startEmv(port, "00", "20261217090000", "100", "156", "");
        port.disconnect();
        new File(path).delete();
        new File(path + ".tx").delete();

        assertNotNull(reply);
    }
}
