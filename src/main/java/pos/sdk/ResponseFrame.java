/*
 * Wraps a received MacPacket and reads fixed positions from its packet array: result code at index
 * 6, two length bytes at 7 and 8, and a status byte at 3. Out-of-range reads give zero, except for
 * the status byte.
 */
package pos.sdk;

/**
 * Frame to receive a Response from the Terminal
 *
 * */
public final class ResponseFrame {
    public final MacPacket frame;

    public ResponseFrame(MacPacket packet) {
        this.frame = packet;
    }

    /**
     * A packet of seven bytes or fewer yields 0, which KeyCommands reads as success.
     */
    public final byte getResultCode() {
        byte[] packet = frame.packet;
        return 6 < packet.length ? packet[6] : (byte) 0;
    }

    /**
     * Compares frame.length with zero; it does not look at the result code.
     */
    public final boolean isSuccess() {
        return frame.length == 0;
    }

    /**
     * Each missing length byte counts as 0, and bytesToInt combines the two; a packet of only
     * eight bytes gets its second length byte as 0.
     */
    public final int getLength() {
        short value;
        byte[] lengthBytes = new byte[2];

        if (7 < frame.packet.length) {
            value = frame.packet[7];
        } else {
            value = 0;
        }

        lengthBytes[0] = (byte)value;
        if (8 < frame.packet.length) {
            value = frame.packet[8];
        } else
            value = 0;

        lengthBytes[1] = (byte)value;
        return PosUtils.bytesToInt(lengthBytes);
    }

    /**
     * Returns an empty array only when there is no frame; otherwise it returns the packet array
     * itself, so writing to it changes the frame.
     */
    public final byte[] getData() {
        MacPacket frame = this.frame;
        if (frame == null)
            return new byte[0];

        return frame.packet;
    }

    /**
     * Unlike the other readers, this one has no bounds check, so a packet shorter than four bytes
     * throws.
     */
    public final byte getStatusByte() {
        return frame.packet[3];
    }

    /**
     * Collects count bytes through frame.getByte, starting at offset; a negative count throws when
     * the array is created.
     */
    public final byte[] readBytes(int offset, int count) {
        byte[] bytes = new byte[count];
        for (int i = 0; i < count; i++)
            bytes[i] = frame.getByte(offset + i);
        return bytes;
    }
}
