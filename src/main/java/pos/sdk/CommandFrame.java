/*
 * Builds one outgoing command as a MacPacket. The packet holds a command byte, the form, msg and
 * len header values, a payload size, the payload copied from packet index 9, and a closing XOR
 * checksum. The two-argument constructor sends the given command with form and msg set to 0; the
 * other two constructors send command 33.
 */
package pos.sdk;

public final class CommandFrame {
    public MacPacket frame = null;

    public CommandFrame(int cmd, int len) {
        buildFrame(cmd, 0, 0, len, new byte[0]);
    }

    public CommandFrame(int form, int msg, int len) {
        buildFrame(33, form, msg, len, new byte[0]);
    }

    public CommandFrame(int form, int msg, int len, byte[] data) {
        buildFrame(33, form, msg, len, data);
    }

    public final void buildFrame(int cmd, int form, int msg, int len, byte[] data) {
        frame = new MacPacket(data.length);
        frame.packet[3] = (byte) cmd;
        frame.setByte(0, (byte) form);
        frame.setByte(1, (byte) msg);
        frame.setByte(2, (byte) len);

        int dataSize = data.length;
        frame.setByte(3, (byte) 0);
        byte[] sizeBytes = PosUtils.intToHexBytes(dataSize);
        // A one-byte size goes in slot 4 and slot 3 stays 0; a two-byte size fills slots 3 and 4.
        if (sizeBytes.length == 1) {
            frame.setByte(4, sizeBytes[0]);
        } else {
            frame.setByte(3, sizeBytes[0]);
            frame.setByte(4, sizeBytes[1]);
        }

        System.arraycopy(data, 0, frame.packet, 9, data.length);

        // Done last so it covers every byte set above: XOR of all bytes except the final one, e.g.
        // 01 02 03 gives 00.
        byte checksum = frame.packet[0];
        for (int i = 1; i < frame.packet.length - 1; i++) {
            checksum ^= frame.packet[i];
        }

        frame.packet[frame.packet.length - 1] = checksum;
    }
}
