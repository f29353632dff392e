/*
 * Sends EMV PIN commands through a PosSerialComm and waits for each reply with
 * receiveCommandWaitResult2(60). changePin sends a hex PIN behind a two-byte length in a frame
 * with form 22 and msg 241, and returns the reply. setEmvPin turns PinModeState.pinMode into a
 * mode byte and resets that mode to 3. It then sends the PIN in a frame with form 22 and msg 52
 * and leaves the reply in the static pinResponse. pinSetPending is set whether or not checkCmdId
 * accepts the reply.
 */
package pos.sdk;

import android.text.TextUtils;

/**
 * Работа с PIN-кодом EMV.
 */
public final class EmvPinManager {

    /**
     * Set true at the end of each setEmvPin call, on both the failure and the success path.
     */
    public static volatile boolean pinSetPending = false;
    /**
     * Cleared to null at the start of each setEmvPin, then holds that call's reply.
     */
    public static volatile ResponseFrame pinResponse = null;

    public final PosCore sdk;

    public EmvPinManager(PosCore sdk) {
        this.sdk = sdk;
    }

    public static ResponseFrame changePin(PosSerialComm comm, String oldPin) {
        PosLog.info("EMVChangePin begin =  ");
        int pinLen = PosUtils.hexToBytes(oldPin).length;
        int frameLen = pinLen + 2;
        // Two length bytes, then the PIN bytes, then one trailing 2; e.g. a 4-byte PIN gives a
        // 7-byte array.
        byte[] data = new byte[frameLen + 1];
        byte[] pinBytes = PosUtils.hexToBytes(oldPin.trim());
        byte[] lenBytes = PosUtils.shortToBytes(pinLen);

        PosLog.info("arrLen = 2");

        if (pinLen == 128 && lenBytes[1] == 0) {
            lenBytes[1] = lenBytes[0];
            lenBytes[0] = 0;
        }

        System.arraycopy(lenBytes, 0, data, 0, 2);
        System.arraycopy(pinBytes, 0, data, 2, pinLen);
        data[frameLen] = 2;
        PosLog.info("EMVChangePin = " + PosUtils.bytesToHexString(data));
        comm.writePacket(new CommandFrame(22, 241, 60, data));
        return comm.receiveCommandWaitResult2(60);
    }

    public final void setEmvPin(PosSerialComm comm, String pin) {
        PosLog.debug("EMVCvmSetPin");

        pinResponse = null;

        byte[] buffer = new byte[512];

        // Mode 2 maps to 01; mode 1 and any other value map to 00.
        String pinModeCode = "00";
        if (PinModeState.pinMode == 1) {
            pinModeCode = "00";
        } else if (PinModeState.pinMode == 2) {
            pinModeCode = "01";
        }

        PosLog.debug("pinmode = " + pinModeCode);
        // Reset after reading, so a later call sends 00 unless pinMode is set to 2 again.
        PinModeState.pinMode = 3;
        byte[] modeByte = PosUtils.hexToBytes(pinModeCode);
        buffer[0] = modeByte[0];
        CommandFrame command;

        // TextUtils.isEmpty also accepts null; the payload is then mode, 0, 1, 0.
        if (TextUtils.isEmpty(pin)) {
            buffer[1] = 0;
            buffer[2] = 1;
            buffer[3] = 0;
            byte[] data = new byte[4];
            System.arraycopy(buffer, 0, data, 0, 4);
            command = new CommandFrame(22, 52, 60, data);
        } else {
            // Default-charset bytes with the count in buffer[1]; e.g. "1234" gives 8 bytes: mode,
            // 4, the four digits, 1, 0.
            byte[] pinBytes = pin.getBytes();
            buffer[1] = (byte) pinBytes.length;
            System.arraycopy(pinBytes, 0, buffer, 2, pinBytes.length);
            int pos = 2 + pinBytes.length;
            buffer[pos++] = 1;
            buffer[pos++] = 0;
            byte[] data = new byte[pos];
            System.arraycopy(buffer, 0, data, 0, pos);
            command = new CommandFrame(22, 52, 60, data);
        }

        comm.writePacket(command);
        pinResponse = comm.receiveCommandWaitResult2(60);

        if (!sdk.checkCmdId(pinResponse)) {
            pinSetPending = true;
            PosLog.debug(">>>>>>>>>set emv pin failed");
            return;
        }

        pinSetPending = true;
        PosLog.debug("setChangePin_" + pinSetPending);
        PosLog.debug("---------" + PosUtils.bytesToHexString(pinResponse.readBytes(0, pinResponse.getLength())));
    }
}
