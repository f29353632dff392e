/*
 * Sends key-management commands to the terminal over a PosSerialComm and reports the outcomes.
 * Each request writes a CommandFrame and waits with receiveCommandWaitResult2; if
 * device.checkCmdId rejects the reply, the call returns without any callback. The AES, TR-31 and
 * RSA requests call device.disconnect with a callback name and then post a result task to
 * PosCore.mainHandler, logging an error when that handler is null. queryTransportKey and
 * updateMasterKeys instead pass results to device notify methods. updateMasterKeys relies on
 * queryKeyCheckValues to collect the key check values after its own command.
 */
package pos.sdk;

import android.util.Log;

import java.nio.charset.Charset;
import java.util.Hashtable;

public final class KeyCommands {
    /**
     * Used to validate every reply, to disconnect, and to deliver results to the listener side.
     */
    public final PosCore device;
    public final EmvPinManager frameBuilder;

    public KeyCommands(PosCore posCore) {
        device = posCore;
        frameBuilder = new EmvPinManager(posCore);
    }

    /**
     * Result code 0 reports success, and codes 2 and 3 report failure with a message. Any other
     * code returns without disconnecting or notifying, so the caller gets no callback. The key's
     * ciphertext (hex) is sent as the command's data.
     */
    public final void setAesKey(PosSerialComm comm, String aesKey, int timeout) {
        comm.writePacket(new CommandFrame(16, 244, timeout, PosUtils.hexToBytes(aesKey)));
        ResponseFrame response = comm.receiveCommandWaitResult2(timeout);
        if (!this.device.checkCmdId(response))
            return;
        if (response.getResultCode() == 0) {
            PosCore posCore = device;
            posCore.disconnect("onReturnSetAESResult");
            if (!PosCore.isHandlerNull()) {
                PosCore.mainHandler.get().post(new SetAesResultTask(posCore, true, null));
                return;
            }
        } else if (response.getResultCode() == 2) {
            PosCore posCore = device;
            posCore.disconnect("onReturnSetAESResult");
            if (!PosCore.isHandlerNull()) {
                PosCore.mainHandler.get().post(new SetAesResultTask(posCore, false, "The AES Ciphertext length is wrong,should be 32 bytes"));
                return;
            }
        } else if (response.getResultCode() == 3) {
            PosCore posCore = device;
            posCore.disconnect("onReturnSetAESResult");
            if (!PosCore.isHandlerNull()) {
                PosCore.mainHandler.get().post(new SetAesResultTask(posCore, false, "The CRC is wrong"));
                return;
            }
        } else {
            return;
        }
        // Reached only after a code 0, 2 or 3 branch could not post its task because the main
        // handler was null; the disconnect has already happened by then.
        Log.e("POS_SDK", "onReturnSetAESResult; handler is null");
    }

    public final void getAesTransmissionKey(PosSerialComm comm, int timeout) {
        boolean handlerNull;
        comm.writePacket(new CommandFrame(16, 244, timeout, PosUtils.hexToBytes(null)));
        ResponseFrame response = comm.receiveCommandWaitResult2(timeout);
        if (!this.device.checkCmdId(response))
            return;
        // Reads getLength() - 1 bytes starting at offset 1 and turns them into hex, so a length of
        // 17 yields 16 bytes, or 32 hex characters. This is done before the result code is
        // checked, so it runs on failed replies too.
        String key = PosUtils.bytesToHexString(response.readBytes(1, response.getLength() - 1));
        // Any nonzero result code reports failure with a null key.
        if (response.getResultCode() == 0) {
            PosCore posCore = device;
            posCore.disconnect("onReturnAESTransmissonKeyResult");
            handlerNull = PosCore.isHandlerNull();
            if (!handlerNull) {
                PosCore.mainHandler.get().post(new AesKeyResultRunnable(posCore, true, key));
                return;
            }
        } else {
            PosCore posCore = device;
            posCore.disconnect("onReturnAESTransmissonKeyResult");
            handlerNull = PosCore.isHandlerNull();
            if (!handlerNull) {
                PosCore.mainHandler.get().post(new AesKeyResultRunnable(posCore, false, null));
                return;
            }
        }
        Log.e("POS_SDK", "onReturnAESTransmissonKeyResult; handler is null");
    }

    public final void updateKeyByTr31(PosSerialComm comm, String keyBlock, int timeout) {
        // The key block is encoded as US-ASCII, and a null keyBlock throws a NullPointerException
        // here.
        byte[] keyBytes = keyBlock.getBytes(Charset.forName("US-ASCII"));
        // payload: one zero byte, two bytes of key block length, then the key block itself
        byte[] payload = new byte[keyBytes.length + 3];
        payload[0] = (byte) 0;
        // The length is written in hex and left-padded to four digits, which fills the two-byte
        // field. For example, a 144-byte block gives "90", the loop runs twice to make "0090", and
        // the bytes are 00 and 90. Only lengths up to 0xFFFF fit in four digits.
        String lengthHex = Integer.toHexString(keyBytes.length);
        int padding = 4 - lengthHex.length();
        for (int j = 0; j < padding; j++) {
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("0");
            stringBuilder.append(lengthHex);
            lengthHex = stringBuilder.toString();
        }
        byte[] lengthBytes = PosUtils.hexToBytes(lengthHex);
        System.arraycopy(lengthBytes, 0, payload, 1, lengthBytes.length);
        System.arraycopy(keyBytes, 0, payload, 3, keyBytes.length);
        comm.writePacket(new CommandFrame(16, 245, timeout, payload));
        ResponseFrame response = comm.receiveCommandWaitResult2(timeout);
        if (!this.device.checkCmdId(response))
            return;
        // Code 0 reports success; every other code reports failure, with the same disconnect
        // before posting.
        if (response.getResultCode() == 0) {
            PosCore posCore = device;
            posCore.disconnect("onReturnupdateKeyByTR_31Result");
            if (!PosCore.isHandlerNull()) {
                PosCore.mainHandler.get().post(new UpdateKeyByTr31Task(posCore, true));
                return;
            }
        } else {
            PosCore posCore = device;
            posCore.disconnect("onReturnupdateKeyByTR_31Result");
            if (!PosCore.isHandlerNull()) {
                PosCore.mainHandler.get().post(new UpdateKeyByTr31Task(posCore, false));
                return;
            }
        }
        Log.e("POS_SDK", "onReturnupdateKeyByTR_31Result; handler is null");
    }

    public final void queryRsaResult(PosSerialComm comm) {
        // Integer.toHexString(0) is "0", a single digit, so neither padding branch matches and "0"
        // is passed to hexToBytes unchanged.
        String indexHex = Integer.toHexString(0);
        if (indexHex.length() == 2) {
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("00");
            stringBuilder.append(indexHex);
            indexHex = stringBuilder.toString();
        } else if (indexHex.length() == 3) {
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("0");
            stringBuilder.append(indexHex);
            indexHex = stringBuilder.toString();
        }
        // The command is built with a timeout of 20, but the reply is awaited for up to 30.
        comm.writePacket(new CommandFrame(33, 160, 20, PosUtils.hexToBytes(indexHex)));
        ResponseFrame responseFrame = comm.receiveCommandWaitResult2(30);
        if (!device.checkCmdId(responseFrame))
            return;

        String result = ResponseUtil.toHexResponse(responseFrame, 0);
        PosLog.info("rea===" + result);
        // On a nonzero code the task is still posted, but with a null result instead of the hex
        // string.
        if (responseFrame.getResultCode() == 0) {
            PosCore posCore = device;
            posCore.disconnect("onReturnRSAResult");
            if (!PosCore.isHandlerNull()) {
                PosCore.mainHandler.get().post(new RsaResultRunnable(posCore, result));
                return;
            }
        } else {
            PosCore posCore = device;
            posCore.disconnect("onReturnRSAResult");
            if (!PosCore.isHandlerNull()) {
                PosCore.mainHandler.get().post(new RsaResultRunnable(posCore, null));
                return;
            }
        }
        Log.e("POS_SDK", "onReturnRSAResult; handler is null");
    }

    public final void queryTransportKey(PosSerialComm comm, int timeout) {
        // The request data is the fixed hex "00000010".
        comm.writePacket(new CommandFrame(16, 255, timeout, PosUtils.hexToBytes("00000010")));
        ResponseFrame responseFrame = comm.receiveCommandWaitResult2(timeout);
        if (!device.checkCmdId(responseFrame))
            return;

        Hashtable hashtable = new Hashtable();
        // Only a zero result code fills the table; otherwise an empty Hashtable goes to
        // notifyTransportKeyRequest.
        if (responseFrame.getResultCode() == 0) {
            // Layout after the result code: a two-byte key length at offset 1, the key from offset
            // 3, one byte giving the check-value length, then the check value. With keyLength 16,
            // the length byte is at 19 and the check value starts at 20. Only the first six hex
            // characters of the check value are kept, and a check value shorter than three bytes
            // makes substring throw.
            int keyLength = PosUtils.bytesToInt(responseFrame.readBytes(1, 2));
            String transportKey = PosUtils.bytesToHexString(responseFrame.readBytes(3, keyLength));
            int checkValueLengthIndex = keyLength + 3;
            String checkValue = PosUtils.bytesToHexString(responseFrame.readBytes(checkValueLengthIndex + 1, responseFrame.frame.getByte(checkValueLengthIndex))).substring(0, 6);
            hashtable.put("transportKey", transportKey);
            hashtable.put("checkValue", checkValue);
        }
        device.notifyTransportKeyRequest(hashtable);
    }

    public final void updateMasterKeys(PosSerialComm comm, int timeout, String keyData) {
        StringBuilder stringBuilder = new StringBuilder();
        // The data is the fixed hex prefix "010000010000" followed directly by the caller's key
        // data.
        stringBuilder.append("010000010000");
        stringBuilder.append(keyData);
        comm.writePacket(new CommandFrame(16, 255, timeout, PosUtils.hexToBytes(stringBuilder.toString())));
        ResponseFrame responseFrame = comm.receiveCommandWaitResult2(timeout);
        if (!device.checkCmdId(responseFrame))
            return;

        // The check values are queried whenever the update reply passes checkCmdId, whatever its
        // result code, so a failed update still reports whatever values the terminal returns.
        Hashtable<String, String> checkValues = queryKeyCheckValues(comm);
        Hashtable<String, String> result = new Hashtable<String, String>();
        // Hashtable rejects null values, so names missing from the check-value reply are left
        // out.
        String tmkKcv = checkValues.get("MKSK_TMK_KCV");
        String pikKcv = checkValues.get("MKSK_PIK_KCV");
        String tdkKcv = checkValues.get("MKSK_TDK_KCV");
        String mckKcv = checkValues.get("MKSK_MCK_KCV");
        if (tmkKcv != null) result.put("MKSK_TMK_KCV", tmkKcv);
        if (pikKcv != null) result.put("MKSK_PIK_KCV", pikKcv);
        if (tdkKcv != null) result.put("MKSK_TDK_KCV", tdkKcv);
        if (mckKcv != null) result.put("MKSK_MCK_KCV", mckKcv);

        PosCore.UpdateResult updateResult;
        // Result code 0 is the only success; anything else reports UPDATE_FAIL alongside the check
        // values found.
        if (responseFrame.getResultCode() == 0) {
            updateResult = PosCore.UpdateResult.UPDATE_SUCCESS;
        } else {
            updateResult = PosCore.UpdateResult.UPDATE_FAIL;
        }
        device.notifyUpdateWorkKeyData(updateResult, result);
    }

    public final void sendKey(PosSerialComm comm, String key) {
        int[] keyTypes = SwitchMap.keyTypes;
        throw null;
    }

    public final void buildModeCommand(PosSerialComm comm, boolean firstFlag, int mode, int type, boolean secondFlag) {
        String prefix;
        if (mode == 2) {
            prefix = "1";
        } else {
            prefix = "0";
        }
        String flags;
        if (firstFlag) {
            flags = prefix.concat("1");
        } else {
            flags = prefix.concat("0");
        }
        StringBuilder builder;
        if (secondFlag) {
            builder = new StringBuilder();
            builder.append(flags);
            builder.append(1);
        } else {
            builder = new StringBuilder();
            builder.append(flags);
            builder.append(0);
        }
        String withSecondFlag = builder.toString();
        String command;
        StringBuilder typeBuilder;
        if (type != 2) {
            if (type == 3) {
                command = withSecondFlag + "1";
            } else {
                typeBuilder = new StringBuilder();
                typeBuilder.append(withSecondFlag);
                typeBuilder.append(0);
                command = typeBuilder.toString();
            }
        } else {
            typeBuilder = new StringBuilder();
            typeBuilder.append(withSecondFlag);
            typeBuilder.append(2);
            command = typeBuilder.toString();
        }
        new StringBuilder().append(command).append("01000000");
        throw null;
    }

    public final boolean sendDataBlocks(PosSerialComm comm, byte[] data) {
        int remaining = data.length;
        int totalLength = data.length;
        byte[] block = new byte[130];
        // The data length must be a multiple of 128; otherwise the device is notified of
        // INPUT_INVALID_FORMAT and nothing is sent. An empty array passes this check and returns
        // true without sending anything.
        if (totalLength % 128 != 0) {
            device.notifyError(PosCore.ErrorCode.INPUT_INVALID_FORMAT);
            return false;
        }
        int offset = 0;
        boolean success;
        do {
            success = true;
            // Returns true once every byte has been sent and each reply has passed checkCmdId.
            if (remaining <= 0) {
                return success;
            }
            // each block: a two-byte header derived from the offset, then 128 data bytes
            int header = offset / 16;
            if (PosUtils.intToBytes(header).length > 1) {
                block[0] = PosUtils.intToBytes(header)[0];
                block[1] = PosUtils.intToBytes(header)[1];
            } else {
                block[0] = 0;
                block[1] = PosUtils.intToBytes(header)[0];
            }
            for (int j = 0; j < 128; j++) {
                block[j + 2] = data[offset];
                offset++;
                remaining--;
            }
            // The same 130-byte buffer is reused for every block, and each block waits up to 10
            // for its reply.
            CommandDispatch.sendFrame(64, 0, 30, block, comm);
            ResponseFrame response = comm.receiveCommandWaitResult2(10);
            // A rejected reply ends the loop and returns false; the blocks already sent are not
            // resent or undone.
            success = device.checkCmdId(response);
        } while (success);
        return success;
    }

    public final Hashtable<String, String> queryKeyCheckValues(PosSerialComm comm) {
        // If the reply is rejected, an empty table is returned, so callers must handle missing
        // names.
        Hashtable<String, String> result = new Hashtable<>();
        // The fixed request bytes are 00 00 00 FF 03.
        byte[] request = new byte[5];
        int position = 0;
        request[0] = 0;
        request[1] = 0;
        request[2] = 0;
        request[3] = -1;
        request[4] = (byte) 3;
        CommandDispatch.sendFrame(35, 32, 5, request, comm);
        ResponseFrame response = comm.receiveCommandWaitResult2(5);
        if (!device.checkCmdId(response)) {
            return result;
        }
        String hex = ResponseUtil.toHexResponse(response, 0);
        int fieldLength = 6;
        int index = 0;
        int next;
        // the first nine entries are check values; the length of the rest depends on what remains
        for (; position < hex.length(); position = next) {
            // At the tenth entry, a remainder of exactly 60 hex characters switches the field
            // width to 20 and a remainder of exactly 72 switches it to 24. Any other remainder
            // keeps six-character fields.
            if (index == 9) {
                if (hex.length() - position == 60) {
                    fieldLength = 20;
                } else if (hex.length() - position == 72) {
                    fieldLength = 24;
                }
            }
            // If the hex length does not line up with the field widths, substring throws for the
            // last entry.
            next = position + fieldLength;
            String value = hex.substring(position, next);
            // Names come from KeyTypeNames over ArrayUtil.values(13), indexed by entry; the first
            // nine get "_KCV" appended, which matches the names that updateMasterKeys reads. For
            // example, 114 hex characters give nine six-character check values and then three
            // 20-character entries at indexes 9 to 11.
            result.put(index < 9 ? KeyTypeNames.keyTypeName(ArrayUtil.values(13)[index]).concat("_KCV") : KeyTypeNames.keyTypeName(ArrayUtil.values(13)[index]), value);
            index++;
        }
        return result;
    }

    public final void sendUpperCaseKey(PosSerialComm comm, String key) {
        key.toUpperCase();
        int[] keyTypes = SwitchMap.keyTypes;
        throw null;
    }

    public static final class SwitchMap {
        /**
         * Sized to the length of ArrayUtil.values(7); the static block stores 1 to 7 at indexes 0
         * to 6.
         */
        public static final int[] keyTypes = new int[ArrayUtil.values(7).length];

        static {
            try {
                keyTypes[0] = 1;
            } catch (NoSuchFieldError e) {}
            try {
                keyTypes[1] = 2;
            } catch (NoSuchFieldError e) {}
            try {
                keyTypes[2] = 3;
            } catch (NoSuchFieldError e) {}
            try {
                keyTypes[3] = 4;
            } catch (NoSuchFieldError e) {}
            try {
                keyTypes[4] = 5;
            } catch (NoSuchFieldError e) {}
            try {
                keyTypes[5] = 6;
            } catch (NoSuchFieldError e) {}
            try {
                keyTypes[6] = 7;
            } catch (NoSuchFieldError e) {}
        }
    }
}
