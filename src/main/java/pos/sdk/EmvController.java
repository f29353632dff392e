/*
 * Runs the host side of an EMV card transaction for the A01Kernel. A polling loop reads the
 * kernel's status code, carries out the requested step and writes the reply back into the kernel's
 * shared buffer. The steps are card power, card data exchange, PIN entry, application choice,
 * online processing and result reporting. Card-side steps become command frames sent over
 * posCore's connection, each followed by a blocking wait for the matching response. Steps that
 * need the app notify posCore and then spin until another thread moves waitState off 3.
 * parseEmvResult decodes the kernel's result records, and the encMode it stores selects the layout
 * that parseTlvData uses.
 */
package pos.sdk;

import android.util.Log;

import com.dspread.xpos.A01Kernel;

import pos.sdk.PosCore.DisplayMessage;
import pos.sdk.PosCore.ErrorCode2;
import pos.sdk.PosCore.TradeResult;
import pos.sdk.PosCore.TransactionResult;

import java.util.ArrayList;
import java.util.Hashtable;

/**
 * Holds the per-transaction state that the polling thread and the app callbacks share. waitState
 * starts at 3 and is put back to 3 before each step that waits for the app; another thread
 * releases the wait by storing any other value. onlineData carries the app's online reply as a hex
 * string.
 */
public final class EmvController {

    /**
     * Supplies the connection, the UI and result callbacks, and the shared flags (appSelectState,
     * tradeFlag, bluetoothMode, commandSize) that every step reads.
     */
    public final PosCore posCore;
    public final EmvPinManager pinManager;

    // State
    public int waitState = 3;
    /**
     * Hex string that the event loop decodes and hands to the kernel once goOnline has returned.
     * goOnline clears it before asking the app and uppercases it before sending it in the online
     * reply frame.
     */
    public String onlineData = "";
    /**
     * parseEmvResult sets it to the hex of the script bytes, and handleTransResult and goOnline
     * then overwrite it from the table. handleTransResult blanks it when the ICC data is present
     * and does not start with DF31.
     */
    public String issuerScriptResult = "";
    public volatile String pendingMessage;
    public Hashtable<String, String> resultTable;
    /**
     * Second byte of the last record that passed parseEmvResult's length check. parseTlvData
     * switches on it, so parseEmvResult must run first on the same record.
     */
    public int encMode = 0;
    /**
     * Checked once per poll; setting it false ends the event loop after the current step and its 1
     * ms sleep.
     */
    public boolean running = true;

    public EmvController(PosCore posCore) {
        this.posCore = posCore;
        this.pinManager = new EmvPinManager(posCore);
    }

    public final class EmvEventLoop implements Runnable {
        /**
         * Each pass reads the status, handles one request and sleeps about 1 ms. Every handler
         * first sets status 0, so the next poll lands in the idle case instead of repeating the
         * request. It then fills the buffer with java_set_jni_temp_buf before setting status 13.
         * Any exception, including the NullPointerException thrown in Bluetooth mode, leaves the
         * loop through the outer catch and ends the thread without the exit log.
         */
        @Override
        public final void run() {
            try {
                int status;
                byte[] byteArray;
                int intValue;
                byte[] jniTempBuf;
                A01Kernel kernel = A01Kernel.a();
                while (running) {
                    status = kernel.java_get_emv_status();
                    switch (status) {
                        // Status 0 means nothing is pending; the loop only sleeps and polls again.
                        case 0:
                            break;
                        case 1:/*power on*/
                            kernel.java_set_emv_status(0);
                            jniTempBuf = kernel.java_get_jni_temp_buf();
                            intValue = kernel.java_get_jni_temp_buf_len();
                            // powerOnIcc returns an empty array when the response does not match
                            // or its first byte is 0, so the kernel then gets a zero-length
                            // buffer.
                            byteArray = powerOnIcc(EmvController.this);
                            PosLog.warn("[doEmvApp] power on: " + PosUtils.bytesToHexString(byteArray));
                            kernel.java_set_jni_temp_buf(byteArray, byteArray.length);
                            kernel.java_set_emv_status(13);
                            break;
                        case 2:/*power off*/
                            kernel.java_set_emv_status(0);
                            jniTempBuf = kernel.java_get_jni_temp_buf();
                            intValue = kernel.java_get_jni_temp_buf_len();
                            PosLog.warn("[DoEmvApp] __icc_card_power_off");
                            // powerOffIcc returns "1122" only for a matching response, which
                            // decodes to the two bytes 0x11 0x22; otherwise the kernel gets an
                            // empty buffer.
                            String powerOffResult = powerOffIcc();
                            if (!"".equals(powerOffResult) && powerOffResult.length() != 0) {
                                byteArray = PosUtils.hexToBytes(powerOffResult);
                            } else {
                                byteArray = new byte[0];
                            }
                            kernel.java_set_jni_temp_buf(byteArray, byteArray.length);
                            kernel.java_set_emv_status(13);
                            break;
                        case 3:/*icc communite*/
                            kernel.java_set_emv_status(0);
                            // The kernel buffer holds the data to send to the card; the reply, or
                            // an empty array on failure, goes back through the same buffer.
                            byteArray = kernel.java_get_jni_temp_buf();
                            intValue = kernel.java_get_jni_temp_buf_len();
                            byteArray = __icc_data_transmit(EmvController.this, byteArray);
                            PosLog.warn("[doEmvApp] icc_transmit: " + PosUtils.bytesToHexString(byteArray));
                            kernel.java_set_jni_temp_buf(byteArray, byteArray.length);
                            kernel.java_set_emv_status(13);
                            break;

                        case 4:/*get pin*/
                            kernel.java_set_emv_status(0);
                            jniTempBuf = kernel.java_get_jni_temp_buf();
                            // The first three buffer bytes are passed as encryption mode, PIN
                            // length and PIN flag. getEmvPin writes the PIN to the kernel itself,
                            // so only a negative result is reported here. It is sent as an empty
                            // buffer whose length argument is the negative code, for example -3
                            // after a cancel.
                            status = getEmvPin(EmvController.this, jniTempBuf[0], jniTempBuf[1], jniTempBuf[2]);
                            PosLog.warn("[doEmvApp] get_emv_pin: " + status);
                            if (status < 0) kernel.java_set_jni_temp_buf(new byte[0], status);
                            kernel.java_set_emv_status(13);
                            break;

                        case 5:/*get select application*/
                            kernel.java_set_emv_status(0);
                            byte[] result = kernel.java_get_jni_temp_buf();
                            kernel.java_get_jni_temp_buf_len();
                            // Blocks until the app changes waitState after the application list is
                            // shown; the kernel then gets an empty reply with length 0.
                            __get_select_emv_app_result(EmvController.this, result);
                            PosLog.warn("[doEmvApp] __get_select_emv_app_result: " + 0);
                            kernel.java_set_jni_temp_buf(new byte[0], 0);
                            kernel.java_set_emv_status(13);
                            break;
                        case 6:/*get card number*/
                            kernel.java_set_emv_status(0);
                            jniTempBuf = kernel.java_get_jni_temp_buf();
                            intValue = kernel.java_get_jni_temp_buf_len();
                            // Only the first intValue bytes are valid, so they are copied out
                            // before being turned into text with the platform's default charset.
                            // The kernel gets length 0 back.
                            byte[] cardNoBytes = new byte[intValue];
                            System.arraycopy(jniTempBuf, 0, cardNoBytes, 0, intValue);
                            posCore.notifyCardNo(new String(cardNoBytes));
                            status = 0;
                            PosLog.warn("[doEmvApp] __get_select_emv_app_result: " + status);
                            kernel.java_set_jni_temp_buf(new byte[0], status);
                            kernel.java_set_emv_status(13);
                            break;

                        case 7://savewater
                            kernel.java_set_emv_status(0);
                            byte[] water = kernel.java_get_jni_temp_buf();
                            intValue = kernel.java_get_jni_temp_buf_len();
                            byte[] waterData = new byte[intValue];
                            System.arraycopy(water, 0, waterData, 0, intValue);
                            // The record goes through the same result handling as an online
                            // result, and the kernel gets length 0 whatever handleTransResult
                            // returns.
                            handleTransResult(waterData);
                            PosLog.warn("[doEmvApp] __save_emv_water: " + 0);
                            kernel.java_set_jni_temp_buf(new byte[0], 0);
                            kernel.java_set_emv_status(13);
                            break;

                        case 8://__go_online
                            kernel.java_set_emv_status(0);
                            jniTempBuf = kernel.java_get_jni_temp_buf();
                            intValue = kernel.java_get_jni_temp_buf_len();
                            byte[] onlineBuf = new byte[intValue];
                            System.arraycopy(jniTempBuf, 0, onlineBuf, 0, intValue);
                            // goOnline blocks for the whole online exchange, so onlineData is read
                            // only after the app has answered or the wait has timed out.
                            goOnline(onlineBuf);
                            byteArray = PosUtils.hexToBytes(onlineData);
                            PosLog.warn("[doEmvApp] __go_online: " + PosUtils.bytesToHexString(byteArray));
                            kernel.java_set_jni_temp_buf(byteArray, byteArray.length);
                            kernel.java_set_emv_status(13);
                            break;

                        case 9://__go_online_result
                            kernel.java_set_emv_status(0);
                            jniTempBuf = kernel.java_get_jni_temp_buf();
                            intValue = kernel.java_get_jni_temp_buf_len();
                            byte[] onlineResult = new byte[intValue];
                            System.arraycopy(jniTempBuf, 0, onlineResult, 0, intValue);
                            // The record is reported to posCore, and the kernel gets the same
                            // bytes back with their original length.
                            handleTransResult(onlineResult);
                            PosLog.warn("[doEmvApp] __go_online_result: " + PosUtils.bytesToHexString(onlineResult));
                            kernel.java_set_jni_temp_buf(onlineResult, intValue);
                            kernel.java_set_emv_status(13);
                            break;

                        case 10:/*icc exception data*/
                            kernel.java_set_emv_status(0);
                            jniTempBuf = kernel.java_get_jni_temp_buf();
                            // Drops the first byte and posts the rest as hex in an
                            // IccExceptionTask. A buffer of N bytes yields N-1 bytes of exception
                            // data, and N-1 is also passed back as the reply length.
                            int reslen = jniTempBuf.length;
                            byte[] res = new byte[reslen - 1];
                            System.arraycopy(jniTempBuf, 1, res, 0, res.length);
                            posCore.requestDisplay(DisplayMessage.TRANSACTION_TERMINATED);
                            byte[] exceptionData = new byte[res.length];
                            System.arraycopy(res, 0, exceptionData, 0, res.length);
                            String exceptionHex = PosUtils.bytesToHexString(exceptionData);
                            posCore.logCallback("onEmvICCExceptionData");
                            // When isHandlerNull reports no handler, the data is only logged, but
                            // TERMINATED is still reported below.
                            if (PosCore.isHandlerNull()) {
                                Log.e("POS_SDK", "onEmvICCExceptionData; handler is null");
                            } else {
                                // The task carries the exception data as hex and is posted for the
                                // handler to run, off the polling thread.
                                PosCore.handlerRef.get().post(new IccExceptionTask(posCore, exceptionHex));
                            }
                            posCore.notifyTransactionResult(TransactionResult.TERMINATED);
                            PosLog.warn("[doEmvApp] __emv_icc_exception: " + res.length);
                            kernel.java_set_jni_temp_buf(new byte[0], res.length);
                            kernel.java_set_emv_status(13);
                            break;

                        case 11://__host_make_nodata_packet
                            kernel.java_set_emv_status(0);
                            jniTempBuf = kernel.java_get_jni_temp_buf();
                            // Only the first buffer byte is used; reportResult returns it
                            // unchanged, so the kernel gets that code back as the reply length.
                            intValue = reportResult(EmvController.this, jniTempBuf[0]);
                            PosLog.warn("[doEmvApp] __host_make_nodata_packet: " + intValue);
                            kernel.java_set_jni_temp_buf(new byte[0], intValue);
                            kernel.java_set_emv_status(13);
                            break;

                        case 12://__emv_online_data_encrypt
                            kernel.java_set_emv_status(0);

                            jniTempBuf = kernel.java_get_jni_temp_buf();
                            intValue = kernel.java_get_jni_temp_buf_len();
                            // Only the first intValue bytes are sent for encryption; the reply is
                            // the reader's response, or an empty array when that fails.
                            byteArray = encryptOnlineData(EmvController.this, jniTempBuf, intValue);
                            PosLog.warn("[doEmvApp] __emv_online_data_encrypt: " + PosUtils.bytesToHexString(byteArray));
                            kernel.java_set_jni_temp_buf(byteArray, byteArray.length);
                            kernel.java_set_emv_status(13);
                            break;
                        default:
                            break;
                    }
                    try {
                        // The 1 ms pause stops the poll from running flat out; an interrupt is
                        // swallowed and polling goes on.
                        Thread.sleep(1);
                    } catch (Exception e) {
                    }
                }
                PosLog.warn("[doEmvApp] thread exit()");
            } catch (Exception e) {
                PosLog.debug("Vpos: receivePacket Exception");
            }
        }
    }


    /**
     * Maps a kernel result code to display and result callbacks and returns the code unchanged. 40
     * shows terminated and reports CANCEL, 49 reports a NOT_ICC trade result, and 51 shows
     * terminated and reports TERMINATED. 68, 69 and 70 report a blocked card or missing
     * applications, an application selection failure and a CAPK failure. Any other code notifies
     * nothing.
     */
    public static int reportResult(EmvController emv, int returnValue) {
        switch (returnValue) {
            case 40:
                emv.posCore.requestDisplay(DisplayMessage.TRANSACTION_TERMINATED);
                emv.posCore.notifyTransactionResult(TransactionResult.CANCEL);
            break;
            case 49:
                emv.posCore.notifyTradeResult(TradeResult.NOT_ICC, null);
            break;
            case 51:
                emv.posCore.requestDisplay(DisplayMessage.TRANSACTION_TERMINATED);
                emv.posCore.notifyTransactionResult(TransactionResult.TERMINATED);
            break;
            case 68:
                emv.posCore.notifyTransactionResult(TransactionResult.CARD_BLOCKED_OR_NO_EMV_APPS);
            break;
            case 69:
                emv.posCore.notifyTransactionResult(TransactionResult.SELECT_APP_FAIL);
            break;
            case 70:
                emv.posCore.notifyTransactionResult(TransactionResult.CAPK_FAIL);
            break;
            default:
        }
        if (returnValue == 70) {
            emv.posCore.notifyTransactionResult(TransactionResult.CAPK_FAIL);
        }
        return returnValue;
    }


    /**
     * Gets the PIN along one of three paths chosen by posCore.appSelectState. It returns the PIN
     * length (0 for an empty PIN), a reader code, 6, or a negative value: -2 when no PIN was
     * obtained and -3 when entry was cancelled or the trade stopped. State 1 asks the reader over
     * the connection. State 2 asks the app and waits. Any other state returns 6 without asking, or
     * throws in Bluetooth mode.
     */
    public static int getEmvPin(EmvController emv, int encryptMode, int pinLen, int pinFlag) {
        A01Kernel kernel = A01Kernel.a();
        // -2 is the default, returned when the reader answers 0xFE or when the app confirms with
        // no PIN text.
        int result = -2;
        if (emv.posCore.appSelectState == 1) {
            //发送获取PIN
            byte[] data = new byte[3];
            data[0] = (byte)encryptMode;
            data[1] = (byte)pinLen;
            data[2] = (byte)pinFlag;
            // Each argument keeps only its low 8 bits in the payload, so an encryptMode of 0x1FF
            // would be sent as 0xFF.
            String string = PosUtils.bytesToHexString(data);
            CommandFrame frame = new CommandFrame(0x10, 0x72, 30, PosUtils.hexToBytes(string));
            emv.posCore.connection.writePacket(frame);

            ResponseFrame resp = emv.posCore.connection.receiveCommandWaitResult2(30);
            if (emv.posCore.checkCmdId(resp)) {
                // The first response byte decides the outcome. 0xFE gives -2, and any value other
                // than 0xFF or 0xEE is returned as is. 0xFF or 0xEE is copied into both bytes of a
                // two-byte block given to the kernel, and the method then returns -3.
                byte[] bytes = resp.readBytes(0,1);
                int b = PosUtils.bytesToInt(bytes);
                if (b != 0xFF && b != 0xEE) {
                    if (b == 0xFE) {
                        return result;
                    }
                    return b;
                }
                byte[] result2 = new byte[2];
                for (int i = 0; i < result2.length; i++) {
                    result2[i] = (byte) b;
                }
                A01Kernel.a().java_set_emv_pin(result2, 2);
            }
            // Reached after the 0xFF/0xEE case and also when the response does not match the
            // command, so both give -3.
            result = -3;
        } else if (emv.posCore.appSelectState == 2) {
            // b holds a length byte followed by the PIN, so at most 15 PIN bytes fit; it starts
            // zeroed so unused bytes stay 0.
            byte[] b = new byte[16];
            for (int i=0; i<16; i++) {
                b[i] = 0;
            }

            PosLog.debug("<<<<<<<<<<<<excute start: get_app_emv_l2_pin");
            // waitState is set to 3 before the app is notified, so a fast answer from the app is
            // not overwritten afterwards. The loop below then polls every 30 ms until another
            // value appears.
            emv.waitState = 3;
            emv.posCore.notifySetPin();
            int state;
            while ((state = emv.waitState) == 3) {
                try {
                    Thread.sleep(30);
                } catch (InterruptedException ex) { }
            }
            // The app passes its entry through posCore.errorMessage. Per the markers below,
            // waitState 2 counts as a successful entry and any other new value as a cancel.
            String pass = emv.posCore.errorMessage;

            if (state != 2) {
                //取消
                result = -3;
            } else if (pass != null && !"".equals(pass)) {
                //输入成功
                if ("EMPTYPIN".equals(pass)) {
                    result = 0;
                } else {
                    // For a PIN of "1234" the result is 4; "EMPTYPIN" marks a confirmed empty
                    // entry and gives 0. A successful state with a null or empty string leaves the
                    // result at -2.
                    result = pass.length();
                }
            }
            // Reset to 3 so the next step that waits on waitState starts blocked.
            emv.waitState = 3;
            // A trade stopped while waiting turns any result into -3, so only the cancel marker is
            // written.
            if (!emv.posCore.tradeFlag) {
                result = -3;
            } else {
                emv.posCore.requestDisplay(DisplayMessage.PIN_OK);
                emv.posCore.requestDisplay(DisplayMessage.PROCESSING);
            }
            // Only -3 writes a block, EE EE with length 2; -2 returns without calling
            // java_set_emv_pin.
            if (result < 0) {
                if (result == -3) {// 取消输入
                    b[0] = (byte)0xEE;
                    b[1] = (byte)0xEE;
                    kernel.java_set_emv_pin(b, 2);
                }
                return result;
            }
            // Example: PIN "1234" gives b = 04 31 32 33 34 followed by zeros, and the kernel gets
            // 5 bytes; an empty PIN gives b[0] = 0 and 1 byte. The PIN bytes without the length
            // byte also go into the shared buffer with length result.
            byte[] passb = emv.posCore.errorMessage.getBytes();
            b[0] = (byte) result;
            System.arraycopy(passb, 0, b, 1, result);
            kernel.java_set_emv_pin(b, 1 + result);
            kernel.java_set_jni_temp_buf(passb, result);
            return result;
        } else {
            if (emv.posCore.bluetoothMode) {
                // not handled in bluetooth mode
                throw null;
            }
            // App-select states other than 1 and 2 skip PIN entry and return 6.
            result = 6;
        }

        return result;
    }

    /**
     * Decodes the candidate application list, hands it to posCore and blocks until the app changes
     * waitState. The buffer starts with an entry count, and each entry is two skipped bytes, a
     * length byte and that many name bytes. Example: 01 xx xx 03 41 42 43 yields ["ABC"]. Parsing
     * stops at the first entry whose header or name runs past the end, so a short buffer yields a
     * shorter list. java_set_emv_app(0) is called only while posCore.tradeFlag is set.
     */
    public static void __get_select_emv_app_result(EmvController emv, byte[] result) {
        PosLog.warn("__get_select_emv_app_result: ");

        ArrayList<String> list = new ArrayList<String>();
        int fromIndex=1;
        // An empty buffer gives a count of 0. The count is a signed byte, so a value of 0x80 or
        // more is negative and no entry is read.
        byte count = result.length > 0 ? result[0] : 0;
        for (int i=0; i<count; i++) {
            // Each entry needs its two skipped bytes and its length byte before any name bytes.
            if (fromIndex + 3 > result.length) {
                break;
            }
            fromIndex++;
            fromIndex++;
            int l = result[fromIndex++] & 0xFF;
            // Compared with the bytes left after the length byte, so the copy never runs past the
            // end of result.
            if (l > result.length - fromIndex) {
                break;
            }
            byte[] bs = new byte[l];
            System.arraycopy(result, fromIndex, bs, 0, l);
            String s = new String(bs);
            fromIndex+=l;
            list.add(i, s);
        }

        // Set before notifying so the app's answer cannot be lost; any value other than 3 releases
        // the wait below, and it is reset to 3 afterwards.
        emv.waitState = 3;
        emv.posCore.notifyEmvAppSelection(list);

        while (emv.waitState == 3) {
            try {
                Thread.sleep(30);
            } catch (InterruptedException e) {

            }
        }
        emv.waitState = 3;
        if (emv.posCore.tradeFlag) {
            A01Kernel.a().java_set_emv_app(0);
        }
    }

    /**
     * Sends the power-on command with an empty payload and returns the answer bytes. In the
     * response, byte 0 must be nonzero, byte 0x0C gives the length and the data starts at 0x0D.
     * For a length byte of 0x05, bytes 0x0D to 0x11 are returned. A mismatched response or a zero
     * first byte gives an empty array, and Bluetooth mode throws a NullPointerException.
     */
    public static byte[] powerOnIcc(EmvController emv) {
        byte[] result;
        PosLog.warn("[DoEmvApp]__icc_card_power_on");

        if (emv.posCore.bluetoothMode) {
            // not handled in bluetooth mode
            throw null;
        }
        String retResult = "";
        CommandFrame frame = new CommandFrame(0x16, 0x60, 10, PosUtils.hexToBytes(""));
        emv.posCore.connection.writePacket(frame);

        ResponseFrame resp = emv.posCore.connection.receiveCommandWaitResult2(10);
        if (emv.posCore.checkCmdId(resp)) {
            if (resp.frame.getByte(0) != 0) {
                PosUtils.bytesToHexString(resp.readBytes(0x01, 10));
                resp.frame.getByte(0x0B);
                byte b = resp.frame.getByte(0x0C);
                result = resp.readBytes(0x0D, b);
                retResult = PosUtils.bytesToHexString(result);
            }
        }
        // The answer passes through hex and back, and an empty string becomes an empty array.
        if (retResult == null || "".equals(retResult) || retResult.length() == 0) {
            result = new byte[0];
        } else {
            result = PosUtils.hexToBytes(retResult);
        }
        return result;
    }

    /**
     * Sends the first length bytes of data with command 0x16/0x33 and returns the response
     * payload. The result is an empty array when the response does not match, has length 0 or
     * converts to an empty string. data must hold at least length bytes or arraycopy throws.
     */
    public static byte[] encryptOnlineData(EmvController emv, byte[] data, int length) {
        byte[] beEncrypted = new byte[length];
        System.arraycopy(data, 0, beEncrypted, 0, beEncrypted.length);
        String nData = PosUtils.bytesToHexString(beEncrypted);

        String retData;

        byte[] retBuf;
        if (emv.posCore.bluetoothMode) {
            // not handled in bluetooth mode
            throw null;
        }
        CommandFrame frame = new CommandFrame(0x16, 0x33, 10, PosUtils.hexToBytes(nData));
        emv.posCore.connection.writePacket(frame);
        ResponseFrame d = emv.posCore.connection.receiveCommandWaitResult2(10);
        // A matching response with no payload counts as a failure, the same as a mismatch.
        if (emv.posCore.checkCmdId(d) && d.getLength() != 0) {
            retData = ResponseUtil.toHexResponse(d, 0);
        } else {
            retData = "";
        }
        if (retData == null || "".equals(retData) || retData.length() == 0) {
            retBuf = new byte[0];
        } else {
            retBuf = PosUtils.hexToBytes(retData);
        }
        return retBuf;
    }

    /**
     * Sends one buffer to the card through the reader and returns the reply data. Response byte 0
     * must be nonzero, byte 2 gives the length and the data starts at offset 3. When byte 0 is
     * 0x11 or 0x12 the length is 0xFF plus byte 2, so 0x11 with byte 2 = 0x10 reads 255 + 16 = 271
     * bytes. Every other outcome yields an empty array.
     */
    public static byte[] __icc_data_transmit(EmvController emv, byte[] data) {
        PosLog.warn("[DoEmvApp] __icc_data_transmit: " + PosUtils.bytesToHexString(data));

        String hexData = PosUtils.bytesToHexString(data);
        String retData = "";
        if (emv.posCore.bluetoothMode) {
            // not handled in bluetooth mode
            throw null;
        }
        CommandFrame frame = new CommandFrame(0x16, 0x70, 5, PosUtils.hexToBytes(hexData));
        emv.posCore.connection.writePacket(frame);

        ResponseFrame d = emv.posCore.connection.receiveCommandWaitResult2(5);
        if (emv.posCore.checkCmdId(d)) {
            // The full payload is read here only for the log; the returned data is taken again
            // from offset 3 below.
            byte[] array = d.readBytes(0, d.getLength());
            PosLog.warn("icc_transmit read: " + PosUtils.bytesToHexString(array));
            byte statusWord1 = d.frame.getByte(0);
            int statusWord1Int = PosUtils.bytesToInt(new byte[]{statusWord1});
            if (statusWord1Int != 0) {
                byte statusWord2 = d.frame.getByte(0x01);
                int statusWord2Int = PosUtils.bytesToInt(new byte[]{statusWord2});
                byte len = d.frame.getByte(0x02);
                int sw3 = PosUtils.bytesToInt(new byte[]{len});
                int len2;
                if (statusWord1Int == 0x11 || statusWord1Int == 0x12) {
                    len2 = 0xFF + sw3;
                } else {
                    len2 = sw3;
                }
                array = d.readBytes(0x03, len2);
                retData = PosUtils.bytesToHexString(array);
            }
        }
        byte[] retBuf;
        if (retData == null || "".equals(retData) || retData.length() == 0) {
            retBuf = new byte[0];
            return retBuf;
        } else {
            retBuf = PosUtils.hexToBytes(retData);
            return retBuf;
        }
    }

    /**
     * Builds and sends the start frame and returns the response after waiting 60. Layout: the
     * transaction type byte, then the start date with a marker byte (0x06 for amounts over 8
     * digits, else 0xFF). Next come the amount as hex digit pairs left-padded with F, four zero
     * hex digits (short amounts only) and the currency code. Then a length byte and the ASCII
     * amount, a zero byte, and the cashback as a length and ASCII bytes (or 01 30 when empty).
     * Last is one byte derived from commandSize / 10.
     */
    public final ResponseFrame startEmv(PosSerialComm comm, String transactionType, String startDate,
                                 String tradeAmount, String currencyCode, String cashbackAmount) {
        PosLog.info("EMVStart>> tradeAmount: " + tradeAmount + "cashbackAmount: " + cashbackAmount);
        // The buffer size depends only on the two string lengths: amount "1000" with no cashback
        // gives 4 + 19 + 1 + 0 + 2 + 1 = 27 bytes. Bytes past the last written field stay 0.
        int paraL = tradeAmount.length() + 19 + 1 + cashbackAmount.length() + 2 + 1;
        byte[] para = new byte[paraL];

        // Only the first decoded byte is used, so "00" and "0012" both send 0x00.
        para[0] = PosUtils.hexToBytes(transactionType)[0];

        byte[] startDateBuf;
        if (tradeAmount.length()>8) {
            startDateBuf = PosUtils.hexToBytes(startDate + "06");
        } else {
            startDateBuf = PosUtils.hexToBytes(startDate + "FF");
        }


        System.arraycopy(startDateBuf, 0, para, 1, startDateBuf.length);

        int pSize = 1 + startDateBuf.length;
        String tradeAmountStr;
        if (tradeAmount.length()>8) {
            tradeAmountStr = "FFFFFFFFFFFF";
        } else {
            tradeAmountStr = "FFFFFFFF";
        }
        int tradeamountLength = "".equals(tradeAmount)?0:tradeAmount.length();

        PosLog.info("tradeamount:" + tradeAmount);
        // Left-pads the amount with F to a fixed width: "1000" becomes "FFFF1000" (4 bytes), and a
        // 10-digit amount becomes "FF" followed by the digits (6 bytes). An amount longer than 12
        // characters makes the substring index negative and throws.
        String str = tradeAmountStr.substring(0,tradeAmountStr.length()-tradeamountLength) + tradeAmount;

        PosLog.info("EMVStart>> str: " + str);
        byte[] timearr = PosUtils.hexToBytes(str);
        PosLog.info("EMVStart>> timearr: " + timearr);
        System.arraycopy(timearr, 0, para, pSize, timearr.length);
        pSize += timearr.length;

        String amountn;
        // Short amounts add four zero hex digits before the currency code and long ones add none,
        // so this field is 4 or 2 bytes.
        if (tradeAmount.length()>8) {
            amountn = "";
        } else {
            amountn = "0000";
        }

        PosLog.info("EMVStart>> tradeAmount: " + tradeAmount);

        // A 3-digit code is padded to 4 digits so it decodes to whole bytes: "840" becomes "0840".
        if (currencyCode.length() == 3) {
            currencyCode = "0" + currencyCode;
        }

        PosLog.info("EMVStart>> currencyCode: " + currencyCode);
        byte[] c = PosUtils.hexToBytes(amountn + currencyCode);

        System.arraycopy(c, 0, para, pSize, c.length);
        pSize += c.length;

        // Writes the digit count plus one, so "1000" writes 5; the 4 ASCII digits and a 0x00 byte
        // follow.
        para[pSize++] = (byte)(1 + tradeAmount.length());

        PosLog.info("EMVStart>> tradeAmount: " + tradeAmount);
        System.arraycopy(tradeAmount.getBytes(), 0, para, pSize, tradeAmount.length());
        pSize += tradeAmount.length();

        para[pSize++] = 0x00;

        PosLog.info("paras: " + PosUtils.bytesToHexString(para));

        // An empty cashback is sent as a one-byte field holding ASCII '0' (01 30).
        if (!"".equals(cashbackAmount) && cashbackAmount.length() > 0) {
            para[pSize++] = (byte)cashbackAmount.length();

            PosLog.info("EMVStart>> cashbackAmount: " + cashbackAmount);
            System.arraycopy(cashbackAmount.getBytes(), 0, para, pSize, cashbackAmount.length());
            pSize += cashbackAmount.length();
        } else {
            para[pSize++] = 0x01;
            para[pSize++] = 0x30;
        }
        PosLog.info("paras: " + PosUtils.bytesToHexString(para));

        // Only the first byte of the converted value is copied into para; commandSize 60 gives 60
        // / 10 = 6 before conversion.
        c = PosUtils.intToHexBytes(this.posCore.commandSize / 10);
        PosLog.info("EMVStart>> getOnlineTime: " + this.posCore.commandSize);
        System.arraycopy(c, 0, para, pSize, 1);
        PosLog.info("paras: " + PosUtils.bytesToHexString(para));

        // Sent through CommandDispatch on the given comm rather than posCore.connection, and the
        // response is read from the same comm.
        CommandDispatch.sendFrame(0x16, 0x30, 60, para, comm);
        ResponseFrame s = comm.receiveCommandWaitResult2(60);
        return s;
    }

    /**
     * Turns a kernel result record into callbacks and returns whether it matched a final outcome.
     * Result 01 or 02 with type 07 reports reversal data and DECLINED. 01 with type 03 or 04
     * reports a batch request and APPROVED. 02 with type 05 or 06 reports a batch request and
     * DECLINED. Each match first asks posCore to show REMOVE_CARD. Any other pair, including a
     * record that parseEmvResult rejected, returns false and notifies nothing.
     */
    public final boolean handleTransResult(byte[] data) {
        Hashtable<String, String> table = this.parseEmvResult(data);

        String transactionResult = table.get("transResult");
        String packageType = table.get("packType");
        // Replaces the value parseEmvResult stored; for a rejected record the table is empty and
        // this becomes null.
        issuerScriptResult = table.get("issScriptRes");
        String tmpForceAccept = table.get("forceAccept");
        String tmpIccData = table.get("iccData");
        // ICC data that is present but does not begin with DF31 clears the script result, and the
        // test ignores case; absent or empty ICC data leaves it as read.
        if (tmpIccData!=null && !"".equals(tmpIccData) && !tmpIccData.toUpperCase().startsWith("DF31")) {
            issuerScriptResult = "";
        }

        if ("01".equals(transactionResult)) {
            if ("07".equals(packageType)) {
                this.posCore.requestDisplay(DisplayMessage.REMOVE_CARD);
                this.posCore.notifyReversalData(tmpIccData);
                this.posCore.notifyTransactionResult(TransactionResult.DECLINED);
                return true;
            } else if ("03".equals(packageType) || "04".equals(packageType)) {
                this.posCore.requestDisplay(DisplayMessage.REMOVE_CARD);
                this.posCore.notifyBatchRequest(tmpIccData);
                this.posCore.notifyTransactionResult(TransactionResult.APPROVED);
                return true;
            }
        } else if ("02".equals(transactionResult)) {
            if ("06".equals(packageType) || "05".equals(packageType)) {
                this.posCore.requestDisplay(DisplayMessage.REMOVE_CARD);
                this.posCore.notifyBatchRequest(tmpIccData);
                this.posCore.notifyTransactionResult(TransactionResult.DECLINED);
                return true;
            } else if ("07".equals(packageType)) {
                this.posCore.requestDisplay(DisplayMessage.REMOVE_CARD);
                this.posCore.notifyReversalData(tmpIccData);
                this.posCore.notifyTransactionResult(TransactionResult.DECLINED);
                return true;
            }
        }

        return false;
    }

    /**
     * Sends the power-off command with an empty payload. It returns the fixed marker "1122" when
     * the response matches the command, or "" otherwise, and Bluetooth mode throws a
     * NullPointerException.
     */
    public final String powerOffIcc() {
        String ret = "";
        if (this.posCore.bluetoothMode) {
            // not handled in bluetooth mode
            throw null;
        }
        CommandFrame frame = new CommandFrame(0x16, 0x80, 10, PosUtils.hexToBytes(""));
        this.posCore.connection.writePacket(frame);
        /*发送指令*/
        ResponseFrame d = this.posCore.connection.receiveCommandWaitResult2(10);
        if (this.posCore.checkCmdId(d)) {
            ret = "1122";
        }
        return ret;
    }

    /**
     * Decodes a result record into a table with transResult, packType, issScriptRes, forceAccept,
     * iccData and, when present, tagC. Byte 0 is skipped, byte 1 is the encryption mode, byte 2
     * the result, byte 3 the type and byte 4 the script length, followed by the script. Then come
     * a force-accept length and bytes, a two-byte ICC length and data, and optional trailing data.
     * A failed length check returns an empty table, though encMode, and past the script
     * issuerScriptResult, may already be updated.
     */
    public final Hashtable<String, String> parseEmvResult(byte[] data) {
        Hashtable<String, String> hs = new Hashtable<>();
        int field82Start = 1;

        PosLog.info("analysisEmvResult: " + PosUtils.bytesToHexString(data));
        // Fewer than 5 bytes cannot hold the fixed header, so nothing is decoded and encMode keeps
        // its old value.
        if (data.length < 5) {
            return hs;
        }

        /* 第二个字节加密方式 */
        int encryptMode = data[1];
        this.encMode = encryptMode;
        PosLog.info("encMode ===" + encryptMode);
        /* 第三个字节交易结果 */
        byte[] bs = new byte[]{data[2]};
        String transactionResult = PosUtils.bytesToHexString(bs);
        /* 第四个字节flag */
        bs = new byte[]{data[3]};
        String package_type = PosUtils.bytesToHexString(bs);
        /* 第五个字节 发卡行脚本长度 */
        bs = new byte[]{data[4]};
        int scriptLen = PosUtils.bytesToInt(bs);
        // Keeps one byte after the script for the force-accept length. Example: the 8 bytes 01 00
        // 01 03 00 00 00 00 give encMode 0, result 01, type 03, script length 0 (allowed up to 2),
        // force-accept length 0 and ICC length 0, with all strings empty. handleTransResult
        // reports that record as APPROVED.
        if (scriptLen < 0 || scriptLen > data.length - 6) {
            return hs;
        }
        /* 后面是 发卡行脚本 */
        bs = new byte[scriptLen];
        System.arraycopy(data, 5, bs, 0, bs.length);//发卡行脚本
        issuerScriptResult = PosUtils.bytesToHexString(bs);

        field82Start = 5 + scriptLen;
        //强制接受
        int forceAcceptLen = data[field82Start++] & 0xFF;
        // Keeps two bytes after the force-accept value for the ICC length.
        if (forceAcceptLen > data.length - field82Start - 2) {
            return hs;
        }
        bs = new byte[forceAcceptLen];
        System.arraycopy(data, field82Start, bs, 0, bs.length);//强制接受
        String forceAccept = PosUtils.bytesToHexString(bs);
        field82Start+=forceAcceptLen;
        //2字节数据
        bs = new byte[]{data[field82Start],data[field82Start+1]};
        int iccDataLen = PosUtils.bytesToInt(bs);
        field82Start+=2;
        if (iccDataLen < 0 || iccDataLen > data.length - field82Start) {
            return hs;
        }
        bs = new byte[iccDataLen];
        System.arraycopy(data, field82Start, bs, 0, bs.length);
        String icc_data = PosUtils.bytesToHexString(bs);
        String nobatchdata = "";
        field82Start+=iccDataLen;
        PosLog.warn("+++++++++++no batch");

        // When bytes follow the ICC data, the ICC length is prefixed as hex (padded to four digits
        // when it converts to two) and the trailing bytes are appended. iccData then reads length,
        // ICC data, trailing data. Without trailing bytes it is just the ICC data.
        if (field82Start < data.length) {
            PosLog.info("index ======" + field82Start + "===" + data.length);
            String _icc_data_len = PosUtils.bytesToHexString(PosUtils.intToHexBytes(iccDataLen));
            if (_icc_data_len.length() == 2) _icc_data_len = "00" + _icc_data_len;
            icc_data = _icc_data_len + icc_data;

            bs = new byte[data.length-field82Start];
            System.arraycopy(data, field82Start, bs, 0, bs.length);
            nobatchdata = PosUtils.bytesToHexString(bs);
            field82Start += iccDataLen;
        }

        icc_data = icc_data + nobatchdata;
        /* 90 可选 */

        if (field82Start < data.length) {
            // The tag C field is a length byte and a value, stored only when the value fits in the
            // bytes that remain.
            bs = new byte[1];
            bs[0] = data[field82Start++];
            int len = PosUtils.bytesToInt(bs);
            if (len <= data.length - field82Start) {
                bs = new byte[len];
                System.arraycopy(data, field82Start, bs, 0, len);
                String field90 = PosUtils.bytesToHexString(bs);
                hs.put("tagC", field90);
                PosLog.warn("=======icc90");
            }
        }
        hs.put("transResult", transactionResult);
        hs.put("packType", package_type);
        hs.put("issScriptRes", issuerScriptResult);
        hs.put("forceAccept", forceAccept);
        hs.put("iccData", icc_data);
        return hs;
    }

    /**
     * Decodes the ICC data of an online request by encMode, which parseEmvResult set from the same
     * record. Modes 0x00, 0x10, 0x26 and 0x30 keep the data as one tlv entry. Modes 0x20, 0x11 and
     * 0x17 follow fixed layouts with no exception handling, so a short buffer throws to the
     * caller. Any other mode uses a length-prefixed layout whose failures fall back to the tlv
     * entry. Every layout starts with a two-byte ICC length and the ICC data.
     */
    public final void parseTlvData(String anlysData) {
        Hashtable<String, String> keyValues = new Hashtable<>();
        PosLog.debug("Hashtable-anlysData:" + encMode);
        PosLog.debug("Hashtable-anlysData:" + anlysData);

        switch (encMode) {
            case 0x00:
            case 0x10:
            case 0x26:
            case 0x30:
                keyValues.put("tlv", anlysData);
                break;
            // After the ICC data and two skipped bytes come the track length and data, a 10-byte
            // POS id, an 8-byte PSAM id and an 8-byte MAC. Then come length-prefixed PIN block,
            // format id, masked PAN, expiry, service code and cardholder name. Three track-length
            // bytes follow, then a length-prefixed sequence number and an optional length-prefixed
            // application expiry.
            case 0x20: {
                byte[] icBytes = PosUtils.hexToBytes(anlysData);
                int length = icBytes.length;
                int iccDataLen = PosUtils.bytesToInt(new byte[]{icBytes[0], icBytes[1]});
                byte[] iccdataBytes = new byte[iccDataLen];
                System.arraycopy(icBytes, 2, iccdataBytes, 0, iccDataLen);
                String iccdata = PosUtils.bytesToHexString(iccdataBytes);
                // skip the 2-byte tag after the ICC data
                int index = iccDataLen + 2 + 2;

                int trackLen = PosUtils.bytesToInt(new byte[]{icBytes[index++]});
                byte[] trackBytes = new byte[trackLen];
                System.arraycopy(icBytes, index, trackBytes, 0, trackLen);
                String trackData = PosUtils.bytesToHexString(trackBytes);
                index += trackLen;
                // the last 4 bytes of the track data are the track random number
                int trackHexLen = trackLen * 2;
                // Example: a 24-byte track is 48 hex characters; characters 40 to 47 are the
                // random number and the first 40 are the track block. trackLen must be at least 4
                // or substring throws.
                int trackBlockEnd = trackHexLen - 8;
                String trackRandomNumber = trackData.substring(trackBlockEnd, trackHexLen);
                String trackblock = trackData.substring(0, trackBlockEnd);

                byte[] posIdBytes = new byte[10];
                System.arraycopy(icBytes, index, posIdBytes, 0, 10);
                String posId = PosUtils.bytesToHexString(posIdBytes);
                index += 10;

                byte[] psamIdBytes = new byte[8];
                System.arraycopy(icBytes, index, psamIdBytes, 0, 8);
                String psamId = PosUtils.bytesToHexString(psamIdBytes);
                index += 8;

                byte[] macBytes = new byte[8];
                System.arraycopy(icBytes, index, macBytes, 0, 8);
                String macblock = PosUtils.bytesToHexString(macBytes);
                index += 8;

                int pinblockLen = PosUtils.bytesToInt(new byte[]{icBytes[index++]});
                byte[] pinblockBytes = new byte[pinblockLen];
                System.arraycopy(icBytes, index, pinblockBytes, 0, pinblockLen);
                String pinblock = PosUtils.bytesToHexString(pinblockBytes);
                index += pinblockLen;

                int formatIDLen = PosUtils.bytesToInt(new byte[]{icBytes[index++]});
                byte[] formatIDBytes = new byte[formatIDLen];
                System.arraycopy(icBytes, index, formatIDBytes, 0, formatIDLen);
                String formatID = new String(formatIDBytes);
                index += formatIDLen;

                int maskedPANLen = PosUtils.bytesToInt(new byte[]{icBytes[index++]});
                byte[] maskedPANBytes = new byte[maskedPANLen];
                System.arraycopy(icBytes, index, maskedPANBytes, 0, maskedPANLen);
                String maskedPAN = new String(maskedPANBytes);
                index += maskedPANLen;

                int expiryDateLen = PosUtils.bytesToInt(new byte[]{icBytes[index++]});
                byte[] expiryDateBytes = new byte[expiryDateLen];
                System.arraycopy(icBytes, index, expiryDateBytes, 0, expiryDateLen);
                String expiryDate = new String(expiryDateBytes);
                index += expiryDateLen;

                int serviceCodeLen = PosUtils.bytesToInt(new byte[]{icBytes[index++]});
                byte[] serviceCodeBytes = new byte[serviceCodeLen];
                System.arraycopy(icBytes, index, serviceCodeBytes, 0, serviceCodeLen);
                String serviceCode = new String(serviceCodeBytes);
                index += serviceCodeLen;

                int cardholderNameLen = PosUtils.bytesToInt(new byte[]{icBytes[index++]});
                byte[] cardholderNameBytes = new byte[cardholderNameLen];
                System.arraycopy(icBytes, index, cardholderNameBytes, 0, cardholderNameLen);
                String cardholderName = new String(cardholderNameBytes);
                index += cardholderNameLen;

                // These three are raw signed bytes, so a value of 0x80 or more appears as a
                // negative number.
                String track1Length = "" + (int) icBytes[index++];
                String track2Length = "" + (int) icBytes[index++];
                String track3Length = "" + (int) icBytes[index++];

                byte cardSquNoLen = icBytes[index++];
                byte[] cardSquNoBytes = new byte[cardSquNoLen];
                System.arraycopy(icBytes, index, cardSquNoBytes, 0, cardSquNoLen);
                String cardSquNo = PosUtils.bytesToHexString(cardSquNoBytes);
                index += cardSquNoLen;

                // Bytes left after the sequence number are a length-prefixed expiry, stored as hex
                // in place of the text expiry read earlier.
                if (index < length) {
                    byte appExpiryLen = icBytes[index];
                    byte[] appExpiryBytes = new byte[appExpiryLen];
                    System.arraycopy(icBytes, index + 1, appExpiryBytes, 0, appExpiryLen);
                    expiryDate = PosUtils.bytesToHexString(appExpiryBytes);
                }

                Hashtable<String, String> cardInfo = new Hashtable<>();
                cardInfo.put("formatID", formatID);
                cardInfo.put("maskedPAN", maskedPAN);
                cardInfo.put("expiryDate", expiryDate);
                cardInfo.put("cardholderName", cardholderName);
                cardInfo.put("serviceCode", serviceCode);
                cardInfo.put("trackblock", trackblock);
                cardInfo.put("psamId", psamId);
                cardInfo.put("posId", posId);
                cardInfo.put("pinblock", pinblock);
                cardInfo.put("macblock", macblock);
                cardInfo.put("iccdata", iccdata);
                cardInfo.put("cardSquNo", cardSquNo);
                cardInfo.put("track1Length", track1Length);
                cardInfo.put("track2Length", track2Length);
                cardInfo.put("track3Length", track3Length);
                cardInfo.put("trackRandomNumber", trackRandomNumber);
                break;
            }

            // Starts like mode 0x20, but the track block keeps its length byte. The fixed fields
            // come in a different order: a 12-byte PIN block, an 8-byte PSAM id, a 10-byte POS id
            // and an 8-byte MAC. The same length-prefixed text fields follow, then 8 skipped
            // bytes, the sequence number and the optional application expiry.
            case 0x11: {
                byte[] icBytes = PosUtils.hexToBytes(anlysData);
                int length = icBytes.length;
                int iccDataLen = PosUtils.bytesToInt(new byte[]{icBytes[0], icBytes[1]});
                byte[] iccdataBytes = new byte[iccDataLen];
                System.arraycopy(icBytes, 2, iccdataBytes, 0, iccDataLen);
                String iccdata = PosUtils.bytesToHexString(iccdataBytes);
                // skip the 2-byte tag after the ICC data
                int index = iccDataLen + 2 + 2;

                int trackLen = PosUtils.bytesToInt(new byte[]{icBytes[index++]});
                // the track block keeps its length byte
                byte[] trackBytes = new byte[trackLen + 1];
                // Copying starts one byte back, at the length byte, so a track length of 0x20
                // copies 33 bytes.
                System.arraycopy(icBytes, index - 1, trackBytes, 0, trackLen + 1);
                String trackblock = PosUtils.bytesToHexString(trackBytes);
                index += trackLen;

                byte[] pinblockBytes = new byte[12];
                System.arraycopy(icBytes, index, pinblockBytes, 0, 12);
                String pinblock = PosUtils.bytesToHexString(pinblockBytes);
                index += 12;

                byte[] psamIdBytes = new byte[8];
                System.arraycopy(icBytes, index, psamIdBytes, 0, 8);
                String psamId = PosUtils.bytesToHexString(psamIdBytes);
                index += 8;

                byte[] posIdBytes = new byte[10];
                System.arraycopy(icBytes, index, posIdBytes, 0, 10);
                String posId = PosUtils.bytesToHexString(posIdBytes);
                index += 10;

                byte[] macBytes = new byte[8];
                System.arraycopy(icBytes, index, macBytes, 0, 8);
                String macblock = PosUtils.bytesToHexString(macBytes);
                index += 8;

                int formatIDLen = PosUtils.bytesToInt(new byte[]{icBytes[index++]});
                byte[] formatIDBytes = new byte[formatIDLen];
                System.arraycopy(icBytes, index, formatIDBytes, 0, formatIDLen);
                String formatID = new String(formatIDBytes);
                index += formatIDLen;

                int maskedPANLen = PosUtils.bytesToInt(new byte[]{icBytes[index++]});
                byte[] maskedPANBytes = new byte[maskedPANLen];
                System.arraycopy(icBytes, index, maskedPANBytes, 0, maskedPANLen);
                String maskedPAN = new String(maskedPANBytes);
                index += maskedPANLen;

                int expiryDateLen = PosUtils.bytesToInt(new byte[]{icBytes[index++]});
                byte[] expiryDateBytes = new byte[expiryDateLen];
                System.arraycopy(icBytes, index, expiryDateBytes, 0, expiryDateLen);
                String expiryDate = new String(expiryDateBytes);
                index += expiryDateLen;

                int serviceCodeLen = PosUtils.bytesToInt(new byte[]{icBytes[index++]});
                byte[] serviceCodeBytes = new byte[serviceCodeLen];
                System.arraycopy(icBytes, index, serviceCodeBytes, 0, serviceCodeLen);
                String serviceCode = new String(serviceCodeBytes);
                index += serviceCodeLen;

                int cardholderNameLen = PosUtils.bytesToInt(new byte[]{icBytes[index++]});
                byte[] cardholderNameBytes = new byte[cardholderNameLen];
                System.arraycopy(icBytes, index, cardholderNameBytes, 0, cardholderNameLen);
                String cardholderName = new String(cardholderNameBytes);
                index += cardholderNameLen;

                // skip 8 bytes
                index += 8;

                byte cardSquNoLen = icBytes[index++];
                byte[] cardSquNoBytes = new byte[cardSquNoLen];
                System.arraycopy(icBytes, index, cardSquNoBytes, 0, cardSquNoLen);
                String cardSquNo = PosUtils.bytesToHexString(cardSquNoBytes);
                index += cardSquNoLen;

                if (index < length) {
                    byte appExpiryLen = icBytes[index];
                    byte[] appExpiryBytes = new byte[appExpiryLen];
                    System.arraycopy(icBytes, index + 1, appExpiryBytes, 0, appExpiryLen);
                    expiryDate = PosUtils.bytesToHexString(appExpiryBytes);
                }

                Hashtable<String, String> cardInfo = new Hashtable<>();
                cardInfo.put("formatID", formatID);
                cardInfo.put("maskedPAN", maskedPAN);
                cardInfo.put("expiryDate", expiryDate);
                cardInfo.put("cardholderName", cardholderName);
                cardInfo.put("serviceCode", serviceCode);
                cardInfo.put("trackblock", trackblock);
                cardInfo.put("psamId", psamId);
                cardInfo.put("posId", posId);
                cardInfo.put("pinblock", pinblock);
                cardInfo.put("macblock", macblock);
                cardInfo.put("iccdata", iccdata);
                cardInfo.put("cardSquNo", cardSquNo);
                break;
            }

            // Reads like mode 0x11 up to the service code. It then takes the cardholder name
            // without advancing the index and reads the sequence number from the end of the buffer
            // rather than after the name.
            case 0x17: {
                byte[] icBytes = PosUtils.hexToBytes(anlysData);
                int length = icBytes.length;
                PosLog.debug("uclength===" + length);
                //2字节数据
                int iccDataLen = PosUtils.bytesToInt(new byte[]{icBytes[0], icBytes[1]});
                PosLog.info("iccdatalen==" + iccDataLen);
                byte[] iccdataBytes = new byte[iccDataLen];
                System.arraycopy(icBytes, 2, iccdataBytes, 0, iccDataLen);
                String iccdata = PosUtils.bytesToHexString(iccdataBytes);
                // skip the 2-byte tag after the ICC data
                int index = iccDataLen + 2 + 2;

                int trackLen = PosUtils.bytesToInt(new byte[]{icBytes[index++]});
                // the track block keeps its length byte
                byte[] trackBytes = new byte[trackLen + 1];
                System.arraycopy(icBytes, index - 1, trackBytes, 0, trackLen + 1);
                String trackblock = PosUtils.bytesToHexString(trackBytes);
                index += trackLen;

                byte[] pinblockBytes = new byte[12];
                System.arraycopy(icBytes, index, pinblockBytes, 0, 12);
                String pinblock = PosUtils.bytesToHexString(pinblockBytes);
                index += 12;

                byte[] psamIdBytes = new byte[8];
                System.arraycopy(icBytes, index, psamIdBytes, 0, 8);
                String psamId = PosUtils.bytesToHexString(psamIdBytes);
                index += 8;

                byte[] posIdBytes = new byte[10];
                System.arraycopy(icBytes, index, posIdBytes, 0, 10);
                String posId = PosUtils.bytesToHexString(posIdBytes);
                index += 10;

                byte[] macBytes = new byte[8];
                System.arraycopy(icBytes, index, macBytes, 0, 8);
                String macblock = PosUtils.bytesToHexString(macBytes);
                index += 8;

                int formatIDLen = PosUtils.bytesToInt(new byte[]{icBytes[index++]});
                byte[] formatIDBytes = new byte[formatIDLen];
                System.arraycopy(icBytes, index, formatIDBytes, 0, formatIDLen);
                String formatID = new String(formatIDBytes);
                index += formatIDLen;

                int maskedPANLen = PosUtils.bytesToInt(new byte[]{icBytes[index++]});
                byte[] maskedPANBytes = new byte[maskedPANLen];
                System.arraycopy(icBytes, index, maskedPANBytes, 0, maskedPANLen);
                String maskedPAN = new String(maskedPANBytes);
                index += maskedPANLen;

                int expiryDateLen = PosUtils.bytesToInt(new byte[]{icBytes[index++]});
                byte[] expiryDateBytes = new byte[expiryDateLen];
                System.arraycopy(icBytes, index, expiryDateBytes, 0, expiryDateLen);
                String expiryDate = new String(expiryDateBytes);
                index += expiryDateLen;

                int serviceCodeLen = PosUtils.bytesToInt(new byte[]{icBytes[index++]});
                byte[] serviceCodeBytes = new byte[serviceCodeLen];
                System.arraycopy(icBytes, index, serviceCodeBytes, 0, serviceCodeLen);
                String serviceCode = new String(serviceCodeBytes);
                index += serviceCodeLen;

                int cardholderNameLen = PosUtils.bytesToInt(new byte[]{icBytes[index]});
                byte[] cardholderNameBytes = new byte[cardholderNameLen];
                System.arraycopy(icBytes, index + 1, cardholderNameBytes, 0, cardholderNameLen);
                String cardholderName = new String(cardholderNameBytes);

                // the card sequence number sits at the end of the data
                byte cardSquNoLen = icBytes[length - 2];
                // The length sits in the second-to-last byte and the value starts at the last
                // byte, so with a length of 1 the sequence number is the final byte.
                byte[] cardSquNoBytes = new byte[cardSquNoLen];
                System.arraycopy(icBytes, length - 1, cardSquNoBytes, 0, cardSquNoLen);
                String cardSquNo = PosUtils.bytesToHexString(cardSquNoBytes);

                Hashtable<String, String> cardInfo = new Hashtable<>();
                cardInfo.put("formatID", formatID);
                cardInfo.put("maskedPAN", maskedPAN);
                cardInfo.put("expiryDate", expiryDate);
                cardInfo.put("cardholderName", cardholderName);
                cardInfo.put("serviceCode", serviceCode);
                cardInfo.put("trackblock", trackblock);
                cardInfo.put("psamId", psamId);
                cardInfo.put("posId", posId);
                cardInfo.put("pinblock", pinblock);
                cardInfo.put("macblock", macblock);
                cardInfo.put("iccdata", iccdata);
                cardInfo.put("cardSquNo", cardSquNo);
                break;
            }

            default:
                // Length-prefixed layout: ICC data and two skipped bytes, then encrypted tracks 1
                // to 3, format id, masked PAN, one discarded field, service code and cardholder
                // name. PIN block, track KSN and PIN KSN follow, each a single length byte and its
                // value, and then optional fields. Length bytes are used as signed values, so 0x80
                // or more makes an array size negative. That, or any read past the end, is caught,
                // and the whole input is kept as tlv.
                try {
                    byte[] vdata = PosUtils.hexToBytes(anlysData);
                    int length = vdata.length;
                    PosLog.debug("uclength===" + length);

                    /* 存在2字节长度的数据域 */
                    int iccdatalen = PosUtils.bytesToInt(new byte[]{vdata[0], vdata[1]});//获取长度
                    PosLog.info("iccdatalen==" + iccdatalen);
                    byte[] iccBytes = new byte[iccdatalen];
                    System.arraycopy(vdata, 2, iccBytes, 0, iccBytes.length);
                    String iccdata = PosUtils.bytesToHexString(iccBytes);

                    int buflen2 = 2 + iccdatalen;
                    // Data that holds only the ICC part stores iccdata alone and returns.
                    if (buflen2 >= length) {
                        keyValues.put("iccdata", iccdata);
                        return;
                    }

                    // The two bytes after the ICC data are skipped before the first track length.
                    buflen2 += 2;
                    int track1len = vdata[buflen2++];
                    byte[] enctrack1Bytes = new byte[track1len];
                    System.arraycopy(vdata, buflen2, enctrack1Bytes, 0, enctrack1Bytes.length);
                    String encTrack1 = PosUtils.bytesToHexString(enctrack1Bytes);
                    buflen2 += track1len;

                    int track2len = vdata[buflen2++];
                    byte[] enctrack2Bytes = new byte[track2len];
                    System.arraycopy(vdata, buflen2, enctrack2Bytes, 0, enctrack2Bytes.length);
                    String encTrack2 = PosUtils.bytesToHexString(enctrack2Bytes);
                    buflen2 += track2len;

                    int track3len = vdata[buflen2++];
                    byte[] enctrack3Bytes = new byte[track3len];
                    System.arraycopy(vdata, buflen2, enctrack3Bytes, 0, enctrack3Bytes.length);
                    String encTrack3 = PosUtils.bytesToHexString(enctrack3Bytes);
                    buflen2 += track3len;

                    int formatidlen = vdata[buflen2++];
                    byte[] formatIBytes = new byte[formatidlen];
                    System.arraycopy(vdata, buflen2, formatIBytes, 0, formatIBytes.length);
                    String formatID = new String(formatIBytes);
                    buflen2 += formatidlen;

                    int maskedPANlen = vdata[buflen2++];
                    byte[] maskedPANBytes = new byte[maskedPANlen];
                    System.arraycopy(vdata, buflen2, maskedPANBytes, 0, maskedPANBytes.length);
                    String maskedPAN = new String(maskedPANBytes);
                    buflen2 += maskedPANlen;

                    // this field is read but not used
                    int skippedLen = vdata[buflen2++];
                    byte[] skippedBytes = new byte[skippedLen];
                    System.arraycopy(vdata, buflen2, skippedBytes, 0, skippedBytes.length);
                    new String(skippedBytes);
                    buflen2 += skippedLen;

                    //服务编码
                    int servicelen = vdata[buflen2++];
                    byte[] serviceCodeBytes = new byte[servicelen];
                    System.arraycopy(vdata, buflen2, serviceCodeBytes, 0, serviceCodeBytes.length);
                    String serviceCode = new String(serviceCodeBytes);
                    buflen2 += servicelen;

                    int cardholderNamelen = vdata[buflen2++];
                    byte[] cardholderNameBytes = new byte[cardholderNamelen];
                    System.arraycopy(vdata, buflen2, cardholderNameBytes, 0, cardholderNameBytes.length);
                    String cardholderName = new String(cardholderNameBytes);
                    buflen2 += cardholderNamelen;

                    int pinblocklen = vdata[buflen2++];
                    byte[] pinNoBytes = new byte[pinblocklen];
                    System.arraycopy(vdata, buflen2, pinNoBytes, 0, pinNoBytes.length);
                    String pinblock = PosUtils.bytesToHexString(pinNoBytes);
                    buflen2 += pinblocklen;

                    int trackKSNlen = vdata[buflen2++];
                    byte[] trackKSNBytes = new byte[trackKSNlen];
                    System.arraycopy(vdata, buflen2, trackKSNBytes, 0, trackKSNBytes.length);
                    String trackksn = PosUtils.bytesToHexString(trackKSNBytes);
                    buflen2 += trackKSNlen;

                    //PINKSN
                    int pinKSNlen = vdata[buflen2++];
                    byte[] pinKSNBytes = new byte[pinKSNlen];
                    System.arraycopy(vdata, buflen2, pinKSNBytes, 0, pinKSNBytes.length);
                    String pinKSN = PosUtils.bytesToHexString(pinKSNBytes);
                    buflen2 += pinKSNlen;

                    String trackRandomNumber;
                    // From here each field is read only while bytes remain, and an absent field
                    // becomes an empty string, so shorter records in this layout still parse.
                    if (buflen2 < length) {
                        int trackrandomNumberlen = vdata[buflen2++];
                        byte[] trackRandomNumberBytes = new byte[trackrandomNumberlen];
                        System.arraycopy(vdata, buflen2, trackRandomNumberBytes, 0, trackRandomNumberBytes.length);
                        trackRandomNumber = PosUtils.bytesToHexString(trackRandomNumberBytes);
                        buflen2 += trackrandomNumberlen;
                    } else {
                        trackRandomNumber = "";
                    }

                    String pinRandomNumber;
                    if (buflen2 < length) {
                        int pinRandomNumberLen = vdata[buflen2++];
                        byte[] pinRandomNumberBytes = new byte[pinRandomNumberLen];
                        System.arraycopy(vdata, buflen2, pinRandomNumberBytes, 0, pinRandomNumberBytes.length);
                        pinRandomNumber = PosUtils.bytesToHexString(pinRandomNumberBytes);
                        buflen2 += pinRandomNumberLen;
                    } else {
                        pinRandomNumber = "";
                    }

                    String psamNo;
                    if (buflen2 < length) {
                        int psamNolen = vdata[buflen2++];
                        byte[] psamNoBytes = new byte[psamNolen];
                        System.arraycopy(vdata, buflen2, psamNoBytes, 0, psamNoBytes.length);
                        psamNo = new String(psamNoBytes);
                        buflen2 += psamNolen;
                    } else {
                        psamNo = "";
                    }

                    String track1Length;
                    String track2Length;
                    String track3Length;
                    // Three raw bytes give the track lengths as signed decimal text.
                    if (buflen2 < length) {
                        byte track1 = vdata[buflen2];
                        byte track2 = vdata[buflen2 + 1];
                        byte track3 = vdata[buflen2 + 2];
                        track1Length = "" + (int) track1;
                        track2Length = "" + (int) track2;
                        track3Length = "" + (int) track3;
                        buflen2 += 3;
                    } else {
                        track3Length = "";
                        track2Length = "";
                        track1Length = "";
                    }

                    String encPAN;
                    if (buflen2 < length) {
                        int pnclen = vdata[buflen2++];
                        byte[] encPANBytes = new byte[pnclen];
                        System.arraycopy(vdata, buflen2, encPANBytes, 0, encPANBytes.length);
                        encPAN = PosUtils.bytesToHexString(encPANBytes);
                        buflen2 += pnclen;
                    } else {
                        encPAN = "";
                    }

                    String newPinBlock;
                    if (buflen2 < length) {
                        // tag 0xC9 marks the new PIN block
                        if (vdata[buflen2] == (byte) 0xC9) {
                            // Without the tag nothing is consumed, so the same byte is then read
                            // as the sequence-number length.
                            buflen2++;
                            int newPinBlockLen = vdata[buflen2++];
                            byte[] newPinBlockBytes = new byte[newPinBlockLen];
                            System.arraycopy(vdata, buflen2, newPinBlockBytes, 0, newPinBlockBytes.length);
                            newPinBlock = PosUtils.bytesToHexString(newPinBlockBytes);
                            buflen2 += newPinBlockLen;
                        } else {
                            newPinBlock = "";
                        }
                    } else {
                        newPinBlock = "";
                    }

                    String cardSquNo;
                    if (buflen2 < length) {
                        int cardSquNoLen = vdata[buflen2++];
                        // A length of 1 reads one byte, and FF there means no sequence number. Any
                        // other length skips that many bytes and reads the next length-prefixed
                        // field as the sequence number. Example: 01 FF gives "" and 01 02 gives
                        // "02".
                        if (cardSquNoLen == 1) {
                            if (buflen2 >= length) {
                                cardSquNo = "";
                            } else {
                                byte[] cardSquNoBytes = new byte[cardSquNoLen];
                                System.arraycopy(vdata, buflen2, cardSquNoBytes, 0, cardSquNoLen);
                                cardSquNo = PosUtils.bytesToHexString(cardSquNoBytes);
                                if ("FF".equals(cardSquNo)) {
                                    cardSquNo = "";
                                }
                                buflen2 += cardSquNoLen;
                            }
                        } else {
                            // skip this field and read the following one
                            buflen2 += cardSquNoLen;
                            if (buflen2 >= length) {
                                cardSquNo = "";
                            } else {
                                cardSquNoLen = vdata[buflen2++];
                                byte[] cardSquNoBytes = new byte[cardSquNoLen];
                                System.arraycopy(vdata, buflen2, cardSquNoBytes, 0, cardSquNoLen);
                                cardSquNo = PosUtils.bytesToHexString(cardSquNoBytes);
                                buflen2 += cardSquNoLen;
                            }
                        }
                    } else {
                        cardSquNo = "";
                    }

                    String iccCardAppexpiryDate;
                    if (buflen2 < length) {
                        int cardExpireDateLen = vdata[buflen2++];
                        byte[] cardExpireDateBye = new byte[cardExpireDateLen];
                        System.arraycopy(vdata, buflen2, cardExpireDateBye, 0, cardExpireDateBye.length);
                        iccCardAppexpiryDate = PosUtils.bytesToHexString(cardExpireDateBye);
                        buflen2 += cardExpireDateLen;
                    } else {
                        iccCardAppexpiryDate = "";
                    }

                    String posID;
                    if (buflen2 < length) {
                        // Whatever remains goes to PosUtils.parseConfig and only its posID entry
                        // is kept; a parse failure gives an empty posID.
                        byte[] cfg = new byte[length - buflen2];
                        System.arraycopy(vdata, buflen2, cfg, 0, cfg.length);
                        Hashtable<String, String> cfghash = new Hashtable<>();
                        try {
                            cfghash = PosUtils.parseConfig(cfg);
                        } catch (Exception e) {
                            cfghash.put("posID", "");
                        }
                        posID = cfghash.get("posID");
                    } else {
                        posID = "";
                    }
                    keyValues.put("posID", posID);

                    // An application expiry of at least 12 hex characters keeps characters 6 to
                    // 11, so "AABBCCDDEEFF" gives "DDEEFF"; shorter values are kept whole.
                    String expiryDate = iccCardAppexpiryDate != null && !"".equals(iccCardAppexpiryDate)
                            && iccCardAppexpiryDate.length() >= 12 ? iccCardAppexpiryDate.substring(6, 12) : iccCardAppexpiryDate;
                    // encTracks joins tracks 2 and 3 only; track 1 is stored on its own.
                    String enctrackn = encTrack2 + encTrack3;

                    keyValues.put("formatID", formatID);
                    keyValues.put("maskedPAN", maskedPAN);
                    keyValues.put("expiryDate", expiryDate);
                    keyValues.put("cardholderName", cardholderName);
                    keyValues.put("serviceCode", serviceCode);
                    keyValues.put("track1Length", track1Length.trim());
                    keyValues.put("track2Length", track2Length.trim());
                    keyValues.put("track3Length", track3Length.trim());
                    keyValues.put("encTracks", enctrackn.trim());
                    keyValues.put("encTrack1", encTrack1);
                    keyValues.put("encTrack2", encTrack2);
                    keyValues.put("encTrack3", encTrack3);
                    keyValues.put("pinBlock", pinblock);
                    keyValues.put("trackRandomNumber", trackRandomNumber);
                    keyValues.put("pinRandomNumber", pinRandomNumber);
                    keyValues.put("psamNo", psamNo);
                    keyValues.put("encPAN", encPAN);
                    keyValues.put("iccdata", iccdata);
                    keyValues.put("cardSquNo", cardSquNo);
                    keyValues.put("iccCardAppexpiryDate", iccCardAppexpiryDate);
                    keyValues.put("trackksn", trackksn);
                    keyValues.put("pinKsn", pinKSN);
                    keyValues.put("newPinBlock", newPinBlock);
                } catch (Exception e) {
                    keyValues.put("tlv", anlysData);
                }
                break;
        }
    }

    /**
     * Handles the kernel's go-online step for a result record. Empty input resets the device and
     * reports DEVICE_ERROR. Result 03 asks the app for online processing, waits for its reply in
     * onlineData and forwards it to the reader. Results 01 and 02 are reported as in
     * handleTransResult, and any other record resets the device and reports UNKNOWN. The method
     * blocks until the online step finishes or times out.
     */
    public final void goOnline(byte[] data) {
        Hashtable<String, String> hashtable;
        String serial;
        String flag;
        String tmpForceAccept;
        String tmpIccData;
        PosLog.debug("jinru goOnline__");
        if (data.length == 0) {
            this.posCore.resetDevice(this.posCore.connection, -1);
            byte[] dat = new byte[0];
            hashtable = new Hashtable<>();
            try {
                PosUtils.parseConfig(dat);
            } catch (Exception e) {
                hashtable.put("posID", "");
            }

            this.posCore.notifyTransactionResult(TransactionResult.DEVICE_ERROR);
        } else {
            hashtable = this.parseEmvResult(data);
            PosLog.warn("goOnline__ hashtable: " + hashtable);
            serial = hashtable.get("transResult");
            flag = hashtable.get("packType");
            this.issuerScriptResult = hashtable.get("issScriptRes");
            tmpForceAccept = hashtable.get("forceAccept");
            tmpIccData = hashtable.get("iccData");
            // Result 03 is the only case that posts an online request to the app and waits.
            if ("03".equals(serial)) {
                this.posCore.requestDisplay(DisplayMessage.PROCESSING);
                PosSerialComm connection = this.posCore.connection;
                // waitState is set to 3 and onlineData cleared before the task is posted. A fast
                // reply from the app therefore cannot be overwritten, and a reply left from an
                // earlier transaction is not sent.
                this.waitState = 3;
                // Uses the encMode that parseEmvResult just stored from this record.
                this.parseTlvData(tmpIccData);
                PosLog.warn("go_online  anlysData iccData: end");
                PosLog.warn("go_online  anlysData iccData: end 222 setEmvGoOnLineData: " + this.onlineData);
                this.onlineData = "";
                this.posCore.onlineFlag = false;
                if (PosCore.isHandlerNull()) {
                    Log.e("POS_SDK", "onRequestOnlineProcess; handler is null");
                } else {
                    PosCore.handlerRef.get().post(new OnlineProcessTask(this.posCore, tmpIccData));
                }
                PosLog.warn("onRequestOnlineProcess");

                boolean isfinishResult;
                // Polls about once per millisecond. The limit of commandSize * 1000 passes, for
                // example 60000 for commandSize 60, makes the timeout at least about commandSize
                // seconds, after which ICC_ONLINE_TIMEOUT is reported.
                for (int i = 0; ; ++i) {
                    isfinishResult = true;
                    int state = this.waitState;
                    // A waitState other than 3 means the app has answered. onlineData is then sent
                    // uppercased in a 0x16/0x40 frame, except in Bluetooth mode or when
                    // appSelectState is 1 or 2, where nothing is sent.
                    if (state != 3) {
                        PosLog.debug("go online getEmvTradeState() = " + UartStateNames.getStateName(state));
                        this.waitState = 3;
                        String paraSend = this.onlineData;
                        if (paraSend != null && !"".equals(paraSend)) {
                            paraSend = paraSend.toUpperCase();
                        }

                        PosLog.debug("onlinedata:" + paraSend);
                        PosLog.debug("plen:" + PosUtils.hexToBytes(paraSend).length);
                        if (!this.posCore.bluetoothMode
                                && this.posCore.appSelectState != 1 && this.posCore.appSelectState != 2) {
                            CommandFrame frame = new CommandFrame(0x16, 0x40, 30, PosUtils.hexToBytes(paraSend));
                            connection.writePacket(frame);
                            ResponseFrame d = connection.receiveCommandWaitResult2(30);
                            if (this.posCore.checkCmdId(d)) {
                                // A response that handleTransResult does not match leaves
                                // isfinishResult false, which resets the device below. A timeout,
                                // a skipped send or a mismatched response leaves it true.
                                isfinishResult = this.handleTransResult(d.readBytes(0, d.getLength()));
                            }
                        }
                        break;
                    }

                    try {
                        Thread.sleep(1L);
                    } catch (InterruptedException e) {
                    }

                    if (i >= this.posCore.commandSize * 1000) {
                        this.posCore.notifyError(ErrorCode2.ICC_ONLINE_TIMEOUT);
                        break;
                    }
                }

                if (!isfinishResult) {
                    this.posCore.resetDevice(this.posCore.connection, -1);
                }
                return;
            } else if ("02".equals(serial)) {
                // For result 02, type 05 or 06 reports a batch request and DECLINED, and type 07
                // reports reversal data and DECLINED; other types fall through to the reset below.
                if (!"06".equals(flag) && !"05".equals(flag)) {
                    if ("07".equals(flag)) {
                        this.posCore.requestDisplay(DisplayMessage.REMOVE_CARD);
                        this.posCore.notifyReversalData(tmpIccData);
                        this.posCore.notifyTransactionResult(TransactionResult.DECLINED);
                        return;
                    }
                } else {
                    this.posCore.requestDisplay(DisplayMessage.REMOVE_CARD);
                    this.posCore.notifyBatchRequest(tmpIccData);
                    this.posCore.notifyTransactionResult(TransactionResult.DECLINED);
                    return;
                }
            } else if ("01".equals(serial)) {
                // For result 01, type 07 reports reversal data and DECLINED, and types 03 and 04
                // report a batch request and APPROVED.
                if ("07".equals(flag)) {
                    this.posCore.requestDisplay(DisplayMessage.REMOVE_CARD);
                    this.posCore.notifyReversalData(tmpIccData);
                    this.posCore.notifyTransactionResult(TransactionResult.DECLINED);
                    return;
                }

                if ("03".equals(flag) || "04".equals(flag)) {
                    this.posCore.requestDisplay(DisplayMessage.REMOVE_CARD);
                    this.posCore.notifyBatchRequest(tmpIccData);
                    this.posCore.notifyTransactionResult(TransactionResult.APPROVED);
                    return;
                }
            }

            // Reached for every record not matched above, including one that parseEmvResult
            // rejected, since all its lookups are null.
            this.posCore.resetDevice(this.posCore.connection, -1);
            this.posCore.notifyError(ErrorCode2.UNKNOWN);
        }
    }


}
