package pos.sdk;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.junit.Test;

/** The POS frame: how a command frame is laid out, how a reply is checked and read, and its MAC. */
public class PosFrameTest {

    /**
     * The checksum is the XOR of every byte before it, the leading 'M' included.
     */
    private static byte xorOfAllButLast(byte[] packet) {
        byte sum = 0;
        for (int i = 0; i < packet.length - 1; i++) {
            sum ^= packet[i];
        }
        return sum;
    }

    @Test
    public void commandFrameLaysOutHeaderDataAndChecksum() {
        byte[] packet = new CommandFrame(1, 2, 3, new byte[] {0x0A, 0x0B, 0x0C}).frame.packet;

        // 13 bytes = 'M', two length bytes, 0x21, three header bytes, two data-length bytes, three
        // data bytes and the checksum.
        assertEquals(13, packet.length);
        assertEquals('M', packet[0]);
        assertEquals(0x00, packet[1]);
        // The outer length counts from 0x21 through the data, excluding the checksum: 1 + 3 + 2 +
        // 3 = 9.
        assertEquals(0x09, packet[2]);
        assertEquals(0x21, packet[3]);
        assertArrayEquals(new byte[] {1, 2, 3}, Arrays.copyOfRange(packet, 4, 7));
        assertArrayEquals(new byte[] {0x00, 0x03}, Arrays.copyOfRange(packet, 7, 9));
        assertArrayEquals(new byte[] {0x0A, 0x0B, 0x0C}, Arrays.copyOfRange(packet, 9, 12));
        assertEquals(xorOfAllButLast(packet), packet[12]);
    }

    @Test
    public void commandFrameOfThreeHundredBytesTakesTwoByteLengths() {
        byte[] data = new byte[300];
        Arrays.fill(data, (byte) 0x55);
        byte[] packet = new CommandFrame(1, 2, 3, data).frame.packet;

        assertEquals(310, packet.length);
        // Both lengths are big-endian. Outer: 1 + 3 + 2 + 300 = 306 = 0x0132. Inner: 300 = 0x012C.
        assertArrayEquals(new byte[] {0x01, 0x32}, Arrays.copyOfRange(packet, 1, 3));
        assertArrayEquals(new byte[] {0x01, 0x2C}, Arrays.copyOfRange(packet, 7, 9));
        assertArrayEquals(data, Arrays.copyOfRange(packet, 9, 309));
        assertEquals(xorOfAllButLast(packet), packet[309]);
    }

    @Test
    public void parseResponseAcceptsOnlyAFrameWhoseChecksumHolds() {
        byte[] packet = new CommandFrame(1, 2, 3, new byte[] {0x0A, 0x0B, 0x0C}).frame.packet;

        // Parsing returns the whole packet as data and reads the result code, length and status
        // byte from the header.
        ResponseFrame response = BasePosDevice.parseResponse(packet);
        assertNotNull(response);
        assertArrayEquals(packet, response.getData());
        assertEquals(3, response.getResultCode());
        assertEquals(3, response.getLength());
        assertEquals(0x21, response.getStatusByte());
        assertArrayEquals(new byte[] {0x0A, 0x0B, 0x0C}, response.readBytes(0, 3));

        byte[] flipped = packet.clone();
        // Byte 10 lies in the data, so the checksum no longer matches and the frame is rejected.
        // An empty array is rejected too.
        flipped[10] ^= 0x01;
        assertNull(BasePosDevice.parseResponse(flipped));

        assertNull(BasePosDevice.parseResponse(new byte[0]));
    }

    @Test
    public void shortResponseReadsZeroResultAndLength() {
        // This frame is too short to hold a result code and length, so both read as zero instead
        // of failing.
        ResponseFrame response = new ResponseFrame(new MacPacket(new byte[] {'M', 0, 1, 0x21, 0x6C}));

        assertEquals(0, response.getResultCode());
        assertEquals(0, response.getLength());
    }

    @Test
    public void macXorFoldsThePaddedDataAndEncryptsWithTheZeroKey() throws Exception {
        byte[] data = {0x11, 0x22, 0x33, 0x44, 0x55, 0x66, 0x77};

        // The data is XOR-folded into one 8-byte block. Seven bytes leave the last position zero,
        // as padding would.
        byte[] block = new byte[8];
        for (int i = 0; i < data.length; i++) {
            block[i % 8] ^= data[i];
        }
        Cipher des = Cipher.getInstance("DES/ECB/NoPadding");
        des.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(new byte[8], "DES"));
        byte[] expected = des.doFinal(block);

        // The second argument is the number of bytes to fold.
        assertArrayEquals(expected, MacPacket.calcMac(data, data.length));

        // Sixteen bytes fold their two halves into one block before encryption.
        byte[] sixteen = new byte[16];
        System.arraycopy(data, 0, sixteen, 0, 7);
        sixteen[8] = 0x01;
        byte[] folded = block.clone();
        folded[0] ^= 0x01;
        assertArrayEquals(des.doFinal(folded), MacPacket.calcMac(sixteen, 16));
    }
}
