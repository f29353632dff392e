package app.card;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import usbreader.UsbCardReader;

/** The SLE4428 card's APDUs: how a hex command is packed and how the card is read, written and unlocked. */
public class Sle4428CommunicationTest {

    /** A reader that keeps each command it is given and answers with one fixed reply. */
    private static final class RecordingReader extends UsbCardReader {
        /**
         * Each command is kept as upper-case hex, covering only its first sendLength bytes.
         */
        final List<String> sent = new ArrayList<>();
        private final byte[] reply;

        RecordingReader(byte... reply) {
            // super(null) gives the reader no USB device. The overridden transmit answers instead.
            super(null);
            this.reply = reply;
        }

        @Override
        public int transmit(int slot, byte[] send, int sendLength, byte[] receive, int receiveLength) {
            StringBuilder hex = new StringBuilder();
            for (int i = 0; i < sendLength; i++) {
                hex.append(String.format("%02X", send[i]));
            }
            sent.add(hex.toString());
            // The whole fixed reply is copied as the received bytes, and its length is returned.
            System.arraycopy(reply, 0, receive, 0, reply.length);
            return reply.length;
        }
    }

    @Test
    public void hexCommandIsPackedSkippingOtherCharacters() {
        RecordingReader reader = new RecordingReader();

        // Spaces and colons are skipped and lower case is accepted. An odd trailing digit, as in
        // "FFA", becomes the high nibble of a last byte, giving "FFA0".
        Sle4428Communication.sendApdu("FF A4 00 00 01 05", reader);
        Sle4428Communication.sendApdu("FFA", reader);
        Sle4428Communication.sendApdu("ff:b0", reader);

        assertEquals(List.of("FFA4000001" + "05", "FFA0", "FFB0"), reader.sent);
    }

    @Test
    public void commandWithoutHexDigitsIsRefused() {
        RecordingReader reader = new RecordingReader();

        // Input without a single hex digit throws before anything is sent.
        assertThrows(IllegalArgumentException.class, () -> Sle4428Communication.sendApdu("", reader));
        assertThrows(IllegalArgumentException.class, () -> Sle4428Communication.sendApdu("zz", reader));
        assertEquals(0, reader.sent.size());
    }

    @Test
    public void replyBytesComeBackAsUpperCaseHex() {
        assertEquals("9F05", Sle4428Communication.sendApdu("FFB0", new RecordingReader((byte) 0x9F, (byte) 0x05)));
    }

    @Test
    public void cardIsReadInEightBlocksWithoutTheirStatusWords() {
        // The reply is AB followed by status word 90 00. Only AB is kept per block.
        RecordingReader reader = new RecordingReader((byte) 0xAB, (byte) 0x90, (byte) 0x00);

        String data = Sle4428Communication.readCardData(reader);

        List<String> expected = new ArrayList<>();
        // Eight reads of 0x80 bytes, at offsets 0 to 0x380, cover all 1024 bytes.
        for (int offset = 0; offset < 1024; offset += 128) {
            expected.add(String.format("FFB0%04X80", offset));
        }
        assertEquals(expected, reader.sent);
        assertEquals("ABABABABABABABAB", data);
    }

    @Test
    public void cardIsWrittenFromByteFourInBlocksOfSixtyFourThenMarked() {
        RecordingReader reader = new RecordingReader((byte) 0x90, (byte) 0x00);
        StringBuilder first = new StringBuilder();
        StringBuilder second = new StringBuilder();
        for (int i = 0; i < 64; i++) {
            first.append("11");
            second.append("22");
        }

        // 128 bytes are written at 0x0004 and 0x0044 in 0x40-byte blocks. One FF byte is then
        // written at 0x3FD.
        Sle4428Communication.writeCardData(null, first.toString() + second, reader);

        assertEquals(List.of("FFD0000440" + first, "FFD0004440" + second, "FFD003FD01FF"), reader.sent);
    }

    @Test
    public void passwordGoesToBytesTenTwentyTwoAndThree() {
        RecordingReader reader = new RecordingReader((byte) 0x90, (byte) 0x00);

        Sle4428Communication.verifyPassword("1234", reader);

        // The two password bytes are written at 0x3FE, which is bytes 1022 and 1023.
        assertEquals(List.of("FFD003FE021234"), reader.sent);
    }
}
