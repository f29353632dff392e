/*
 * Runs request and response exchanges with a POS device to read and write parameter data, then
 * reports results through PosCore callbacks. Each exchange sends a frame with
 * CommandDispatch.sendFrame, waits for one ResponseFrame and validates it with service.checkCmdId.
 * Reads accumulate the device bytes as hex text in the shared buffer field, and writeCustomParam
 * leaves a reported size in abort. Callers must consume these fields before the next exchange
 * overwrites them.
 */
package pos.sdk;

public final class CertificateManager {

    /**
     * checkCmdId on this core validates every response, and its notify and disconnect methods
     * deliver the results.
     */
    public final PosCore service;

    /**
     * Hex text from the latest read. readParamString and readCustomParam reset it before reading,
     * and reportInvalidInput clears it, so a caller must copy the value before starting another
     * exchange.
     */
    public String buffer = "";
    /**
     * Size parsed from the latest writeCustomParam response; readCustomParam zeroes it first and
     * then uses it as the byte count to fetch.
     */
    public int abort = 0;

    public CertificateManager(PosCore core) {
        this.service = core;
    }

    /**
     * Every path disconnects with the same tag and posts a CertAndSignatureTask to the main
     * handler, so the result is delivered on that handler whether the reads succeeded or not.
     * Empty strings fill any part that was not obtained.
     */
    public final void returnDeviceCertAndSignature(BasePosDevice basePosDevice) {
        if (!readParamString(basePosDevice, 1)) {
            service.disconnect("onReturnDeviceCertAndSignatureResult");
            PosCore.mainHandler.get().post(new CertAndSignatureTask(service, "", ""));
            return;
        }
        // Dropping four hex characters removes the first two bytes of the returned data; the
        // remainder is kept as the certificate.
        String cert = buffer.substring(4);
        // reportInvalidInput always returns false after reporting INPUT_INVALID and clearing
        // buffer, so this branch runs and the task carries the certificate with an empty
        // signature.
        if (!reportInvalidInput(basePosDevice)) {
            service.disconnect("onReturnDeviceCertAndSignatureResult");
            PosCore.mainHandler.get().post(new CertAndSignatureTask(service, cert, ""));
            return;
        }
        String signature = buffer;
        service.disconnect("onReturnDeviceCertAndSignatureResult");
        PosCore.mainHandler.get().post(new CertAndSignatureTask(service, cert, signature));
    }

    /**
     * Each step that fails sends three empty strings to notifySignatureResult. Because
     * reportInvalidInput always returns false, the first check already ends the method this way.
     */
    public final void queryDeviceInfo(BasePosDevice basePosDevice) {
        if (!reportInvalidInput(basePosDevice)) {
            service.notifySignatureResult("", "", "");
            return;
        }
        String signature = buffer;
        if (!readParamString(basePosDevice, 1)) {
            service.notifySignatureResult("", "", "");
            return;
        }
        String posSn = buffer.substring(4);
        if (!readParamString(basePosDevice, 4)) {
            service.notifySignatureResult("", "", "");
            return;
        }
        String customData = buffer.substring(4);
        service.notifySignatureResult(signature, posSn, customData);
    }

    /**
     * Reads parameters 1 and 4 and reports both values with their first two bytes trimmed. If
     * either read fails or returns fewer than two bytes, it reports two nulls instead.
     */
    public final void readTwoFields(BasePosDevice basePosDevice) {
        if (!readParamString(basePosDevice, 1)) {
            service.notifyTwoFieldsResult(null, null);
            return;
        }
        // substring(4) on a shorter string throws StringIndexOutOfBoundsException, so a short
        // answer is reported as a failure instead.
        if (buffer.length() < 4) {
            service.notifyTwoFieldsResult(null, null);
            return;
        }
        String first = buffer.substring(4);
        if (!readParamString(basePosDevice, 4)) {
            service.notifyTwoFieldsResult(null, null);
            return;
        }
        if (buffer.length() < 4) {
            service.notifyTwoFieldsResult(null, null);
            return;
        }
        String second = buffer.substring(4);
        service.notifyTwoFieldsResult(first, second);
    }

    /**
     * Same pattern as readTwoFields, but for parameters 2 and 3, reporting through
     * notifyServerCert.
     */
    public final void readTwoParts(BasePosDevice basePosDevice) {
        if (!readParamString(basePosDevice, 2)) {
            service.notifyServerCert(null, null);
            return;
        }
        if (buffer.length() < 4) {
            service.notifyServerCert(null, null);
            return;
        }
        String first = buffer.substring(4);
        if (!readParamString(basePosDevice, 3)) {
            service.notifyServerCert(null, null);
            return;
        }
        if (buffer.length() < 4) {
            service.notifyServerCert(null, null);
            return;
        }
        String second = buffer.substring(4);
        service.notifyServerCert(first, second);
    }

    /**
     * On every call this clears buffer, reports INPUT_INVALID to the core and returns false,
     * without talking to the device.
     */
    public final Boolean reportInvalidInput(BasePosDevice basePosDevice) {
        buffer = "";
        service.notifyError(PosCore.ErrorCode2.INPUT_INVALID);
        return false;
    }

    // Reads a parameter page by page until the device reports the last page (result code 0).
    public final boolean readParamString(BasePosDevice basePosDevice, int paramId) {
        // Starting from an empty buffer and offset 0 keeps pages from an earlier read out of this
        // result.
        buffer = "";
        boolean reading = true;
        int offset = 0;

        while (reading) {
            // The page offset is sent as two bytes: offset 300 gives high byte 1 and low byte 44.
            // Only the low 16 bits of the offset are sent.
            int offsetHigh = (offset >> 8) & 0xFF;
            int offsetLow = offset & 0xFF;
            String paramType;
            // Ids 1 to 3 map to their own type byte; any other id, including 4, is requested as
            // type 04.
            if (paramId == 1) {
                paramType = "01";
            } else if (paramId == 2) {
                paramType = "02";
            } else if (paramId == 3) {
                paramType = "03";
            } else {
                paramType = "04";
            }
            String paramHex = paramType
                    + PosUtils.bytesToHexString(PosUtils.intToHexBytes(offsetHigh))
                    + PosUtils.bytesToHexString(PosUtils.intToHexBytes(offsetLow));
            // A response that fails checkCmdId aborts the whole read with false and leaves the
            // pages received so far in buffer.
            CommandDispatch.sendFrame(0x11, 0xA2, 0x0A,
                    PosUtils.hexToBytes(paramHex), basePosDevice);
            ResponseFrame apduCommand = basePosDevice.receiveCommandWaitResult2(10);
            if (!this.service.checkCmdId(apduCommand)) {
                return false;
            }
            // Result code 0 marks the last page, which is still appended below before the loop
            // ends. Code 1 fails the read without appending, and any other code means more pages
            // follow.
            if (apduCommand.getResultCode() == 0) {
                reading = false;
            } else if (apduCommand.getResultCode() == 1) {
                return false;
            }

            byte[] bytes = apduCommand.readBytes(0, apduCommand.getLength());
            buffer = buffer + PosUtils.bytesToHexString(bytes);
            // The next request starts right after the bytes just received: a 200-byte page
            // followed by a final 50-byte page means requests at offsets 0 and then 200.
            offset += apduCommand.getLength();
        }
        return true;
    }

    /**
     * Writes hex text as parameter data in three steps. First, writeCustomParam with mode 0x02
     * announces the total byte count in its offset slot. Then data frames carry up to 256 bytes
     * each. Finally, finishParam closes the parameter. Any failing step makes the method return
     * false and stops further frames.
     */
    public final boolean writeCustomData(BasePosDevice basePosDevice, int paramId, int offset, String data) {
        boolean result = writeCustomParam(basePosDevice, 0x02, paramId, data.length() / 2);
        if (!result) {
            return result;
        }
        int remaining = data.length() / 2;

        PosLog.debug("offset: " + offset + ", size: " + remaining);
        byte[] bytes = PosUtils.hexToBytes(data);

        int pos = 0;
        boolean success = true;

        while (remaining > 0) {
            // Each data frame starts with the 4-byte big-endian device offset and a 2-byte chunk
            // size, followed by the raw chunk bytes.
            int offsetHigh = offset >> 24;
            String offsetHex = StringBuilderUtil.createStringBuilder(PosUtils.bytesToHexString(PosUtils.intToHexBytes(offsetHigh)))
                    .append(PosUtils.bytesToHexString(PosUtils.intToHexBytes((offset >> 16) & 0xFF)))
                    .append(PosUtils.bytesToHexString(PosUtils.intToHexBytes((offset >> 8) & 0xFF)))
                    .append(PosUtils.bytesToHexString(PosUtils.intToHexBytes(offset & 0xFF)))
                    .toString();
            // Starting at offset 0, 600 bytes go out as chunks of 256, 256 and 88, at device
            // offsets 0, 256 and 512.
            int chunkSize = remaining > 256 ? 256 : remaining;
            int sizeHigh = (chunkSize >> 8) & 0xFF;
            int sizeLow = chunkSize & 0xFF;
            String hex = StringBuilderUtil.createStringBuilder(offsetHex)
                    .append(PosUtils.bytesToHexString(PosUtils.intToHexBytes(sizeHigh)))
                    .append(PosUtils.bytesToHexString(PosUtils.intToHexBytes(sizeLow)))
                    .toString();
            byte[] chunk = new byte[chunkSize];
            System.arraycopy(bytes, pos, chunk, 0, chunkSize);
            CommandDispatch.sendFrame(0x16, 0xA0, 0x0A,
                    PosUtils.hexToBytes(hex + PosUtils.bytesToHexString(chunk)), basePosDevice);
            ResponseFrame apduCommand = basePosDevice.receiveCommandWaitResult2(10);
            if (!this.service.checkCmdId(apduCommand)) {
                success = false;
                break;
            }
            // pos indexes the local byte array while offset tracks the device address; both
            // advance by the same chunk size.
            remaining -= chunkSize;
            offset += chunkSize;
            pos += chunkSize;
        }

        if (!success) {
            return false;
        } else if (!finishParam(basePosDevice, 0x02, paramId)) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Sends the closing frame for a transfer. The first byte is 00 when isRead is 0x01 and 01
     * otherwise. The second byte maps param ids 3, 4, 1 and 2 to 00, 01, 02 and 03, and any other
     * id adds no second byte.
     */
    public final boolean finishParam(BasePosDevice basePosDevice, int isRead, int paramId) {
        String paramType;
        if (isRead == 0x01) {
            paramType = "00";
        } else {
            paramType = "01";
        }
        if (paramId == 0x03) {
            paramType = paramType + "00";
        } else if (paramId == 0x04) {
            paramType = paramType + "01";

        } else if (paramId == 0x01) {
            paramType = paramType + "02";

        } else if (paramId == 0x02) {
            paramType = paramType + "03";
        }

        CommandDispatch.sendFrame(0x16, 0x91, 0x0A,
                PosUtils.hexToBytes(paramType), basePosDevice);
        ResponseFrame apduCommand = basePosDevice.receiveCommandWaitResult2(10);
        if (!this.service.checkCmdId(apduCommand)) {
            return false;
        }
        return true;
    }

    /**
     * Reads stored parameter data in three steps. First, writeCustomParam with mode 1 asks for the
     * size, which lands in abort. Then data frames fetch it in pieces of up to 128 bytes into
     * buffer. Finally, finishParam closes the read, and only then is buffer reported.
     */
    public final boolean readCustomParam(BasePosDevice basePosDevice, int isRead, int offset) {
        abort = 0;
        int var = 0;
        // isRead is passed here as the param id, with 0 as the size argument.
        boolean check = writeCustomParam(basePosDevice, 1, isRead, 0);
        if (!check) {
            return check;
        }
        // Only ids 3 and 4 use the reported size. For any other id, no data frames are sent and an
        // empty buffer is reported after finishParam.
        if (isRead == 4 || isRead == 3) {
            var = this.abort;
        }
        PosLog.debug("start read custom param");

        int remaining = var;
        PosLog.debug("offset: " + offset + ", size: " + remaining);

        boolean success = true;

        this.buffer = "";
        while (remaining > 0) {
            int maxChunkSize;
            String offsetHex = StringBuilderUtil.createStringBuilder(PosUtils.bytesToHexString(PosUtils.intToHexBytes(offset >> 24))).append(PosUtils.bytesToHexString(PosUtils.intToHexBytes((offset >> 16) & 0xFF))).append(PosUtils.bytesToHexString(PosUtils.intToHexBytes((offset >> 8) & 0xFF))).append(PosUtils.bytesToHexString(PosUtils.intToHexBytes(offset & 0xFF))).toString();
            // A size of 300 is fetched as 128, 128 and 44 bytes.
            if (remaining > 128) {
                maxChunkSize = 128;
            } else {
                maxChunkSize = remaining;
            }
            String hex = StringBuilderUtil.createStringBuilder(offsetHex).append(PosUtils.bytesToHexString(PosUtils.intToHexBytes((maxChunkSize >> 8) & 0xFF))).append(PosUtils.bytesToHexString(PosUtils.intToHexBytes(maxChunkSize & 0xFF))).toString();
            CommandDispatch.sendFrame(0x16, 0xA1, 0x0A,
                    PosUtils.hexToBytes(hex), basePosDevice);
            ResponseFrame read = basePosDevice.receiveCommandWaitResult2(10);
            // After a failed response, finishParam is skipped and nothing is reported, leaving any
            // pages already read in buffer.
            if (!this.service.checkCmdId(read)) {
                success = false;
                break;
            }
            remaining -= maxChunkSize;
            offset += maxChunkSize;
            this.buffer = this.buffer + PosUtils.bytesToHexString(read.readBytes(0, read.getLength()));
        }
        if (!success) {
            return false;
        } else {
            // notifyCustomConfigResult is reached only when finishParam succeeds, so its second
            // argument is always true.
            boolean finishResult = finishParam(basePosDevice, 0x01, isRead);
            if (!finishResult) {
                return finishResult;
            }
            this.service.notifyCustomConfigResult(this.buffer, finishResult);
            return finishResult;
        }
    }

    /**
     * Opens a transfer by sending one mode byte, the same param-id byte mapping as finishParam, a
     * 4-byte big-endian value taken from offset, and a fixed trailing 10 byte.
     */
    public final boolean writeCustomParam(BasePosDevice basePosDevice, int isRead, int paramId, int offset) {
        String paramHex;
        if (isRead == 0x01) {
            paramHex = "00";

        } else {
            paramHex = "01";
        }
        if (paramId == 0x03) {
            paramHex = paramHex + "00";
        } else if (paramId == 0x04) {
            paramHex = paramHex + "01";
        } else if (paramId == 0x01) {
            paramHex = paramHex + "02";
        } else if (paramId == 0x02) {
            paramHex = paramHex + "03";
        }

        String paramHex2 = StringBuilderUtil.createStringBuilder(paramHex).append(PosUtils.bytesToHexString(PosUtils.intToHexBytes(offset >> 24))).append(PosUtils.bytesToHexString(PosUtils.intToHexBytes((offset >> 16) & 0xFF))).append(PosUtils.bytesToHexString(PosUtils.intToHexBytes((offset >> 8) & 0xFF))).append(PosUtils.bytesToHexString(PosUtils.intToHexBytes(offset & 0xFF))).append("10").toString();
        CommandDispatch.sendFrame(0x16, 0x90, 0x0A,
                PosUtils.hexToBytes(paramHex2), basePosDevice);
        ResponseFrame read = basePosDevice.receiveCommandWaitResult2(10);
        if (!this.service.checkCmdId(read)) {
            return false;
        } else {
            byte[] data = read.readBytes(0, read.getLength());
            byte[] bytes = data;
            PosLog.debug("save custom param: " + PosUtils.bytesToHexString(bytes));
            // abort is updated only when checkCmdId accepts the frame; readCustomParam uses the
            // value as its byte count.
            this.abort = PosUtils.bytesToInt(data);
            PosLog.debug("config size: " + this.abort);
            return true;
        }
    }

    public final void startTransfer(BasePosDevice basePosDevice) {
        throw null;
    }

    public final void stopTransfer(BasePosDevice basePosDevice) {
        throw null;
    }

    public final void fail(BasePosDevice device, int errorCode) {
        PosUtils.stringToHexCodes(null);
        throw null;
    }
}
