/*
 * Runs card-reader transactions over a serial link. It builds length-prefixed command payloads,
 * sends them through PosSerialComm, and turns the device's length-prefixed responses into string
 * tables passed to PosDevice callbacks. runEmvTransaction is the main path: it builds and MACs the
 * start command, then steps through responses for application choice, bad swipes, PIN entry, a key
 * exchange and the final card result. While it waits for host input it blocks its own thread,
 * sleep-polling emvTradeState, EmvPinManager.pinSetPending or CardSession.busy, which other code
 * must change. sendPinRequest, notifyCardResult and notifyHhCardResult each handle one request or
 * one response layout.
 */
package pos.sdk;

import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import java.lang.ref.SoftReference;
import java.math.BigInteger;
import java.security.KeyFactory;
import java.security.SecureRandom;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.RSAPublicKeySpec;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Hashtable;

import pos.sdk2.AesDecryptor;

/**
 * Wraps one PosDevice and reads and resets flags on it (tradeFlag, cancelled, fallbackMode,
 * autoConnect, posDisplayFlag, errorMessage) while a transaction runs. Every method here blocks
 * the calling thread on serial reads, so it must not be called from the thread that delivers the
 * callbacks it waits on.
 */
public final class TransactionFlow {
    public final PosDevice posDevice;
    public final EmvPinManager pinHandler;
    /**
     * Value 3 means "waiting for the host". The loops in runEmvTransaction spin while it stays 3
     * and set it back to 3 once they have read the new value. Only 2 keeps the PIN flag at "01";
     * any other value sends "00".
     */
    public int emvTradeState = 3;

    public TransactionFlow(PosDevice device) {
        this.posDevice = device;
        // The PIN manager shares this flow's device, so its callbacks reach the same listener.
        this.pinHandler = new EmvPinManager(device);
    }

    /**
     * Sends one PIN request and reports the device's two returned fields through notifyPinResult.
     * A failed checkCmdId at any read ends the method silently with no callback. The payload hex
     * is pinKey, then the PAN length as hex, then the PAN characters as hex, then "00". For pan
     * "1234" the PAN part is "31323334" and its length input is 4.
     */
    public final void sendPinRequest(PosSerialComm comm, String pan, String pinKey) {
        int panLen;
        String panHex;
        // A null or empty PAN sends a zero length and no PAN bytes instead of failing.
        if (pan == null || "".equals(pan)) {
            panLen = 0;
            panHex = "";
        } else {
            panLen = pan.length();
            // The PAN is sent as the bytes of its characters, not as packed digits.
            panHex = PosUtils.bytesToHexString(pan.getBytes());
        }
        byte[] hexBytes = PosUtils.intToHexBytes(panLen);
        // The whole string goes through hexToBytes, so pinKey must already be a hex string of even
        // length.
        String precommand = pinKey + PosUtils.bytesToHexString(hexBytes) + panHex + "00";
        // Command 16/112 with a 60 second timeout; the reply is awaited with the same timeout.
        CommandDispatch.sendFrame(16, 112, 60, PosUtils.hexToBytes(precommand), comm);
        ResponseFrame resp = comm.receiveCommandWaitResult2(60);
        if (!this.posDevice.checkCmdId(resp)) {
            return;
        }
        // Frames with status byte 65 are skipped by reading the next response. Each new frame is
        // checked again, so a bad frame during skipping also ends the method.
        while (true) {
            if (resp.getStatusByte() != 65) {
                break;
            }
            resp = PosDevice.receiveResponse(comm);
            if (!this.posDevice.checkCmdId(resp)) {
                return;
            }
        }
        Hashtable<String, String> hashtable = new Hashtable<>();
        // Byte 0 is read and ignored. Layout: [1] = first length L1, then L1 bytes; [2+L1] =
        // second length, then that many bytes. With L1 = 10, the first field is bytes 2..11, the
        // second length is at 12 and its data starts at 13.
        resp.frame.getByte(0);
        byte respKeyLength = resp.frame.getByte(1);
        String respKey = PosUtils.bytesToHexString(resp.readBytes(2, respKeyLength));
        int index = respKeyLength + 2;
        String respPan = PosUtils.bytesToHexString(resp.readBytes(index + 1, resp.frame.getByte(index)));
        // The first field is reported as pinKsn and the second as pinBlock.
        hashtable.put("pinKsn", respKey);
        hashtable.put("pinBlock", respPan);
        this.posDevice.notifyPinResult(hashtable);
    }

    /**
     * Decodes a chained, length-prefixed card-result payload and passes it to notifyTradeResult
     * with the given event. A cursor starts at offset 2. Each field is a length byte followed by
     * that many bytes, and the cursor moves past both. The first eleven fields are read
     * unconditionally. Each later field is read only while the cursor is still below getLength(),
     * so shorter frames leave those entries as "" or absent. Track and key fields become hex
     * strings; name, PAN, date and code fields become text in the default charset.
     */
    public final void notifyCardResult(PosDevice.CardEvent cardEvent, ResponseFrame resp) {
        PosLog.info("doCheckCardResult=====" + cardEvent);
        Hashtable<String, String> hashtable = new Hashtable<>();
        int i;
        int countLen = resp.getLength();
        int index = 0 + 1;
        int index2 = index + 1;
        int index3 = index2 + 1;
        // Only this first length goes through Math.abs, so a byte of 0x90 (-112) gives a length of
        // 112. The later lengths are used as the signed byte values they are.
        if (resp.frame.getByte(index2) < 0) {
            i = Math.abs(resp.frame.getByte(index2));
        } else {
            i = resp.frame.getByte(index2);
        }
        String track1Result = PosUtils.bytesToHexString(resp.readBytes(index3, i));
        int index4 = index3 + i;
        int index5 = index4 + 1;
        // Fields after track 1 are track 2 and track 3, read the same way.
        byte track2Length = resp.frame.getByte(index4);
        String track2Result = PosUtils.bytesToHexString(resp.readBytes(index5, track2Length));
        int index6 = index5 + track2Length;
        int index7 = index6 + 1;
        byte track3Length = resp.frame.getByte(index6);
        String track3Result = PosUtils.bytesToHexString(resp.readBytes(index7, track3Length));
        int index8 = index7 + track3Length;
        int index9 = index8 + 1;
        // Each byte variable from here on is the length of the field read right after it, whatever
        // its name. The fields are stored, in order, under formatID, maskedPAN, expiryDate,
        // serviceCode, cardholderName, pinBlock, trackksn and pinKsn.
        byte format = resp.frame.getByte(index8);
        String cardinfo = new String(resp.readBytes(index9, format));
        int index10 = index9 + format;
        int index11 = index10 + 1;
        byte maskPan = resp.frame.getByte(index10);
        String cardNo = new String(resp.readBytes(index11, maskPan));
        int index12 = index11 + maskPan;
        int index13 = index12 + 1;
        byte maskPanLength = resp.frame.getByte(index12);
        String expireDate = new String(resp.readBytes(index13, maskPanLength));
        int index14 = index13 + maskPanLength;
        int index15 = index14 + 1;
        byte expireDateLength = resp.frame.getByte(index14);
        String serviceCode = new String(resp.readBytes(index15, expireDateLength));
        int index16 = index15 + expireDateLength;
        int index17 = index16 + 1;
        byte serviceCodeLength = resp.frame.getByte(index16);
        String cardHolderName = new String(resp.readBytes(index17, serviceCodeLength));
        int index18 = index17 + serviceCodeLength;
        int index19 = index18 + 1;
        byte cardHolderNameLength = resp.frame.getByte(index18);
        String pinBlock = PosUtils.bytesToHexString(resp.readBytes(index19, cardHolderNameLength));
        int index20 = index19 + cardHolderNameLength;
        int index21 = index20 + 1;
        byte pinKsnLength = resp.frame.getByte(index20);
        String trackKsn = PosUtils.bytesToHexString(resp.readBytes(index21, pinKsnLength));
        int index22 = index21 + pinKsnLength;
        int index23 = index22 + 1;
        byte pinByteLength = resp.frame.getByte(index22);
        String pinKsn = PosUtils.bytesToHexString(resp.readBytes(index23, pinByteLength));
        int index24 = index23 + pinByteLength;
        // From here on each block first checks that the cursor has not reached countLen. The order
        // is fixed (track random, PIN random, PSAM id, three track lengths, encrypted PAN,
        // optional C9 block, hash PAN, three track tags, PIN-block tag), so a device that omits an
        // early field cannot send a later one.
        String hexRand1 = "";
        if (index24 < countLen) {
            int index25 = index24 + 1;
            byte hexRandomLength = resp.frame.getByte(index24);
            hexRand1 = PosUtils.bytesToHexString(resp.readBytes(index25, hexRandomLength));
            index24 = index25 + hexRandomLength;
        }
        String hexRand2 = "";
        if (index24 < countLen) {
            int index26 = index24 + 1;
            byte hexRandomLength2 = resp.frame.getByte(index24);
            hexRand2 = PosUtils.bytesToHexString(resp.readBytes(index26, hexRandomLength2));
            index24 = index26 + hexRandomLength2;
        }
        String psamId = "";
        if (index24 < countLen) {
            int index27 = index24 + 1;
            byte psamIdLength = resp.frame.getByte(index24);
            psamId = new String(resp.readBytes(index27, psamIdLength));
            index24 = index27 + psamIdLength;
        }
        String estrackone = "";
        String estracktwo = "";
        String estrackthree = "";
        // Three bare length bytes with no data follow. Their values are stored as decimal strings
        // for track1Length..track3Length, and the cursor moves by exactly 3.
        if (index24 < countLen) {
            byte[] estrackoneByte = new byte[1];
            int index28 = index24 + 1;
            estrackoneByte[0] = resp.frame.getByte(index24);
            int trackOneLen = PosUtils.bytesToInt(estrackoneByte);
            byte[] estracktwoByte = new byte[1];
            int index29 = index28 + 1;
            estracktwoByte[0] = resp.frame.getByte(index28);
            int trackTwoLen = PosUtils.bytesToInt(estracktwoByte);
            byte[] estrackthreeByte = new byte[1];
            estrackthreeByte[0] = resp.frame.getByte(index29);
            int trackThreeLen = PosUtils.bytesToInt(estrackthreeByte);
            estrackone = "" + trackOneLen;
            estracktwo = "" + trackTwoLen;
            estrackthree = "" + trackThreeLen;
            index24 = index29 + 1;
        }
        String estracks = "";
        if (index24 < countLen) {
            int index31 = index24 + 1;
            byte enPanLength = resp.frame.getByte(index24);
            estracks = PosUtils.bytesToHexString(resp.readBytes(index31, enPanLength));
            index24 = enPanLength + index31;
        }
        PosLog.info("test==" + PosUtils.bytesToHexString(resp.readBytes(index24, 1)) + " index:" + index24 + " countLen:" + countLen);
        String newPin = "";
        // Only a byte equal to C9 starts this block. It is followed by a length and, if the length
        // is positive, that many bytes for newPin; a zero length just skips the length byte. If
        // the byte is not C9 the cursor does not move, so that same byte is read below as the
        // hash-PAN length.
        if (index24 < countLen) {
            String tagHex = PosUtils.bytesToHexString(resp.readBytes(index24, 1));
            if (tagHex.equals("C9")) {
                index24++;
                byte newPinLength = resp.frame.getByte(index24);
                if (newPinLength > 0) {
                    newPin = PosUtils.bytesToHexString(resp.readBytes(index24 + 1, newPinLength));
                    index24 += newPinLength + 1;
                } else {
                    index24++;
                }
            }
            PosLog.info("newPinBlock==" + newPin);
        }
        String hashPAN = "";
        // After the hash PAN, if it was non-empty and bytes remain, the whole remainder goes to
        // parseConfig and only its posID is kept. The cursor then jumps to countLen, so the three
        // track tags and the PIN-block tag are read only when hashPAN was empty.
        if (index24 < countLen) {
            PosLog.info("index:" + index24 + " countLen:" + countLen);
            int index34 = index24 + 1;
            byte hashPANLength = resp.frame.getByte(index24);
            hashPAN = PosUtils.bytesToHexString(resp.readBytes(index34, hashPANLength));
            index24 = index34 + hashPANLength;
            PosLog.info("hashPan==" + hashPAN);
            if (hashPANLength > 0 && index24 < countLen) {
                int index35 = countLen - index24;
                byte[] hashPANByte = resp.readBytes(index24, index35);
                Hashtable posConfig = new Hashtable<>();
                try {
                    posConfig = PosUtils.parseConfig(hashPANByte);
                } catch (Exception e) {
                    // If parsing throws, posConfig is still the empty table created above, and
                    // posID becomes "".
                    posConfig.put("posID", "");
                }
                index24 += index35;
                hashtable.put("posID", (String) posConfig.get("posID"));
            }
            PosLog.info("hashPan==" + hashPAN);
        }
        // Track tags 1 to 3 follow, each stored only when present, so these keys can be missing
        // from the table rather than empty.
        if (index24 < countLen) {
            int index36 = index24 + 1;
            byte track1TagLength = resp.frame.getByte(index24);
            String track1Tag = PosUtils.bytesToHexString(resp.readBytes(index36, track1TagLength));
            index24 = track1TagLength + index36;
            hashtable.put("track1Tag", track1Tag);
        }
        if (index24 < countLen) {
            int index38 = index24 + 1;
            byte track2TagLength = resp.frame.getByte(index24);
            String track2Tag = PosUtils.bytesToHexString(resp.readBytes(index38, track2TagLength));
            index24 = track2TagLength + index38;
            hashtable.put("track2Tag", track2Tag);
        }
        if (index24 < countLen) {
            int index40 = index24 + 1;
            byte track3TagLength = resp.frame.getByte(index24);
            String track3Tag = PosUtils.bytesToHexString(resp.readBytes(index40, track3TagLength));
            index24 = track3TagLength + index40;
            hashtable.put("track3Tag", track3Tag);
        }
        // This is the last optional field, so the cursor is not moved after it.
        if (index24 < countLen) {
            int index42 = index24 + 1;
            byte pinblockTagLength = resp.frame.getByte(index24);
            String pinblockTag = PosUtils.bytesToHexString(resp.readBytes(index42, pinblockTagLength));
            hashtable.put("pinBlockTag", pinblockTag);
        }
        // encTracks joins only the track 2 and track 3 hex; track 1 is reported separately as
        // encTrack1.
        String tracks = track2Result + track3Result;
        hashtable.put("formatID", cardinfo);
        hashtable.put("maskedPAN", cardNo);
        hashtable.put("expiryDate", expireDate);
        hashtable.put("cardholderName", cardHolderName);
        hashtable.put("newPin", newPin);
        hashtable.put("serviceCode", serviceCode);
        hashtable.put("track1Length", estrackone);
        hashtable.put("track2Length", estracktwo);
        hashtable.put("track3Length", estrackthree);
        hashtable.put("encTracks", tracks.trim());
        hashtable.put("encTrack1", track1Result);
        hashtable.put("encTrack2", track2Result);
        hashtable.put("encTrack3", track3Result);
        // partialTrack is sent as an empty value on this path.
        hashtable.put("partialTrack", "");
        hashtable.put("pinBlock", pinBlock);
        hashtable.put("pinKsn", pinKsn);
        hashtable.put("trackksn", trackKsn);
        hashtable.put("trackRandomNumber", hexRand1);
        hashtable.put("pinRandomNumber", hexRand2);
        hashtable.put("psamNo", psamId);
        hashtable.put("encPAN", estracks);
        hashtable.put("hashPan", hashPAN);
        PosDevice device = this.posDevice;
        boolean responseReceived = device.responseReceived;
        // responseReceived is cleared before the callback runs, so the flag is already false when
        // the listener is called.
        device.responseReceived = false;
        device.notifyTradeResult(cardEvent, hashtable);
    }

    /**
     * Builds the start-trade payload, appends its MAC and sends command 22/32, then steps through
     * the device's replies until a result is reported or a reply fails checkCmdId. Returns false
     * when the card turns out to be ICC, or when tradeFlag is cleared during bad-swipe retries.
     * Every other exit returns true, including a failed checkCmdId on the first reply.
     */
    public final boolean runEmvTransaction(PosSerialComm comm, String amount, int timeout, String tradeTime, String pan, String hexSampleId, int tradeMode, String currencyCode, String extra) {
        String tradeTime2 = tradeTime;
        byte[] emptyBytes = new byte[0];
        byte[] amountBytes = new byte[0];
        byte[] timeBytes = new byte[0];
        byte[] panBytes = new byte[0];
        byte[] sampleIdBytes = new byte[0];
        byte[] extraBytes = new byte[0];
        byte[] reservedBytes = new byte[0];
        byte[] tradeDataBytes = new byte[0];
        byte[] tradeParamBytes = new byte[0];
        byte[] tradeTagBytes = new byte[0];
        byte[] emptyBytes2 = new byte[0];
        int amountLength;
        // Each optional input follows the same rule: null or empty gives length 0 and an empty
        // array. Amount and sample id are sent as the raw bytes of their text. Time, PAN, extra,
        // trade data, trade param and trade tag are hex strings passed through hexToBytes.
        if (amount != null && !"".equals(amount)) {
            amountBytes = amount.trim().getBytes();
            amountLength = amountBytes.length;
        } else {
            amountLength = 0;
        }
        // With no trade time the current local time is used in yyyyMMddHHmmss form, so the time
        // field is never empty.
        if (tradeTime == null || "".equals(tradeTime)) {
            tradeTime2 = new SimpleDateFormat("yyyyMMddHHmmss").format(Calendar.getInstance().getTime());
        }
        int timeLength;
        if (tradeTime2 != null && !"".equals(tradeTime2)) {
            timeBytes = PosUtils.hexToBytes(tradeTime2.trim());
            timeLength = timeBytes.length;
        } else {
            timeLength = 0;
        }
        int panLength;
        if (pan != null && !"".equals(pan)) {
            panBytes = PosUtils.hexToBytes(pan.trim());
            panLength = panBytes.length;
        } else {
            panLength = 0;
        }
        int sampleIdLength;
        if (hexSampleId != null && !"".equals(hexSampleId)) {
            sampleIdBytes = hexSampleId.trim().getBytes();
            sampleIdLength = sampleIdBytes.length;
        } else {
            sampleIdLength = 0;
        }
        int extraLength;
        if (extra != null && !"".equals(extra)) {
            extraBytes = PosUtils.hexToBytes(extra.trim());
            extraLength = extraBytes.length;
        } else {
            extraLength = 0;
        }
        // reserved is null when a device is present and "" otherwise, so reservedLength is 0 in
        // both cases and only the length byte is written.
        String reserved;
        if (this.posDevice != null) {
            reserved = null;
        } else {
            reserved = "";
        }
        int reservedLength;
        if (reserved != null && !"".equals(reserved)) {
            reservedBytes = PosUtils.hexToBytes(reserved.trim());
            reservedLength = reservedBytes.length;
        } else {
            reservedLength = 0;
        }
        PosDevice device = this.posDevice;
        String tradeData;
        if (device != null) {
            tradeData = device.tradeDataHex;
        } else {
            tradeData = "";
        }
        int tradeDataLength;
        if (tradeData != null && !"".equals(tradeData)) {
            tradeDataBytes = PosUtils.hexToBytes(tradeData.trim());
            tradeDataLength = tradeDataBytes.length;
        } else {
            tradeDataLength = 0;
        }
        PosDevice device1 = this.posDevice;
        String tradeParam;
        if (device1 != null) {
            tradeParam = device1.tradeParamHex;
        } else {
            tradeParam = "";
        }
        int tradeParamLength;
        if (tradeParam != null && !"".equals(tradeParam)) {
            tradeParamBytes = PosUtils.hexToBytes(tradeParam.trim());
            tradeParamLength = tradeParamBytes.length;
        } else {
            tradeParamLength = 0;
        }
        // The PIN field is one fixed byte from "01". The PIN-entry branch later changes only the
        // local pin string, not these bytes.
        String pin = "01";
        byte[] pinBytes = PosUtils.hexToBytes("01");
        int pinLength = pinBytes.length;
        PosDevice device2 = this.posDevice;
        String tradeTag;
        if (device2 != null) {
            tradeTag = device2.tradeTagHex;
        } else {
            tradeTag = null;
        }
        int tradeTagLength;
        if (tradeTag != null && !"".equals(tradeTag)) {
            tradeTagBytes = PosUtils.hexToBytes(tradeTag.trim());
            tradeTagLength = tradeTagBytes.length;
        } else {
            tradeTagLength = 0;
        }
        byte[] trailerBytes = PosUtils.hexToBytes("FF00");
        int trailerLength = trailerBytes.length;
        // Fixed offsets at the start: [0] amount length, amount from 1, mode byte at
        // amountLength+1, a zero byte at +2, an empty field at +3, the retry byte at +3 (index5)
        // and the time length at index6.
        int index2 = amountLength + 1;
        int index3 = index2 + 1;
        int index4 = index3 + 1;
        int index5 = index4 + 0;
        int index6 = index5 + 1;
        // The amount description is six '0' text characters, written with a length byte near the
        // end.
        byte[] amountDescBytes = "000000".getBytes();
        int amountDescLength = amountDescBytes.length;
        // With a non-null device, the writes below end exactly at commandLength, which comes to
        // amountLength + 42 + the other variable field lengths (time, PAN, sample id, extra,
        // reserved, trade data, trade param, trade tag). For example, 3 amount bytes, 7 time bytes
        // and nothing else gives 52. The last 8 bytes are the MAC, and calcMac covers the first
        // commandLength - 8.
        int commandLength = amountDescLength + 1 + (index6 + 1 + timeLength + 1 + panLength + 1 + sampleIdLength + 1 + 1 + 1 + 1 + 2 + 1 + extraLength + 8 + 1
                + reservedLength + 1 + tradeDataLength + 1 + tradeParamLength + 1 + pinLength + 1 + tradeTagLength + 1 + 0 + 1 + trailerLength + 3);
        byte[] commandData = new byte[commandLength];
        commandData[0] = (byte) amountLength;
        System.arraycopy(amountBytes, 0, commandData, 1, amountLength);
        // Maps the caller's trade mode to the device's mode byte. Several caller values share a
        // code (6 and 15, 8 and 14), and any unlisted mode is logged and sent as 3, the same byte
        // as mode 5.
        if (tradeMode == 1) {
            commandData[index2] = 1;
        } else if (tradeMode == 2) {
            commandData[index2] = 2;
        } else if (tradeMode == 5) {
            commandData[index2] = 3;
        } else if (tradeMode == 6 || tradeMode == 15) {
            commandData[index2] = 4;
        } else if (tradeMode == 7) {
            commandData[index2] = 5;
        } else if (tradeMode == 8 || tradeMode == 14) {
            commandData[index2] = 6;
        } else if (tradeMode == 10) {
            commandData[index2] = 7;
        } else if (tradeMode == 11) {
            commandData[index2] = 14;
        } else if (tradeMode == 12) {
            commandData[index2] = 8;
        } else if (tradeMode == 9) {
            commandData[index2] = 9;
        } else if (tradeMode == 3) {
            commandData[index2] = 11;
        } else if (tradeMode == 4) {
            commandData[index2] = 10;
        } else if (tradeMode == 13) {
            commandData[index2] = 12;
        } else if (tradeMode == 17) {
            commandData[index2] = 13;
        } else {
            PosLog.info("test trade mode");
            commandData[index2] = 3;
        }
        byte zeroByte = (byte) 0;
        commandData[index3] = zeroByte;
        System.arraycopy(emptyBytes, 0, commandData, index4, 0);
        PosDevice device3 = this.posDevice;
        // The retry byte is 1 for maxRetries 2, 3 for 3, and 0 otherwise. Only with a device does
        // the cursor move past it; with no device the time length byte is written over index5.
        if (device3 != null) {
            int retries = device3.maxRetries;
            if (retries == 2) {
                commandData[index5] = 1;
            } else if (retries == 3) {
                commandData[index5] = 3;
            } else {
                commandData[index5] = 0;
            }
            index5 = index6;
        }
        int index8 = index5 + 1;
        commandData[index5] = (byte) timeLength;
        System.arraycopy(timeBytes, 0, commandData, index8, timeLength);
        int index9 = index8 + timeLength;
        int index10 = index9 + 1;
        commandData[index9] = (byte) panLength;
        System.arraycopy(panBytes, 0, commandData, index10, panLength);
        int index11 = index10 + panLength;
        int index12 = index11 + 1;
        commandData[index11] = (byte) sampleIdLength;
        System.arraycopy(sampleIdBytes, 0, commandData, index12, sampleIdLength);
        int index13 = index12 + sampleIdLength;
        int index14 = index13 + 1;
        // A zero byte comes first, then a one-shot flag byte. cancelled gives 1, else fallbackMode
        // gives 2, else autoConnect gives 3, else 0. The flag that was used is cleared, so it
        // affects only this one command.
        commandData[index13] = zeroByte;
        PosDevice device4 = this.posDevice;
        if (device4 != null) {
            if (device4.cancelled) {
                int index15 = index14 + 1;
                commandData[index14] = 1;
                device4.cancelled = false;
                index14 = index15;
            } else if (device4.fallbackMode) {
                int index15 = index14 + 1;
                commandData[index14] = 2;
                device4.fallbackMode = false;
                index14 = index15;
            } else if (!device4.autoConnect) {
                commandData[index14] = 0;
                index14++;
            } else {
                int index15 = index14 + 1;
                commandData[index14] = 3;
                device4.autoConnect = false;
                index14 = index15;
            }
        }
        // The loop fills all eight entries with 0, since 0 shifted right is always 0. Entry 7, the
        // lowest bit when the string is parsed, follows posDisplayFlag, and entry 6 is forced to
        // 0, so the byte sent is 0 or 1. posDisplayFlag true gives "00000001", which becomes 1.
        byte[] features = new byte[8];
        for (int i3 = 7; i3 >= 0; i3--) {
            features[i3] = (byte) ((0 >> i3) & 1);
        }
        PosDevice device5 = this.posDevice;
        if (device5 != null) {
            if (device5.posDisplayFlag) {
                features[7] = 1;
            } else {
                features[7] = 0;
            }
            features[6] = 0;
            String posDisplayFlagStr = "";
            for (int i4 = 0; i4 < 8; i4++) {
                posDisplayFlagStr = posDisplayFlagStr + (int) features[i4];
            }
            PosLog.info("posDisplayFlagStr = " + posDisplayFlagStr);
            commandData[index14] = Byte.parseByte(posDisplayFlagStr, 2);
            // posDisplayFlag is set back to true after use, so a cleared flag affects one command
            // only.
            this.posDevice.posDisplayFlag = true;
            index14++;
        }
        int index15 = index14 + 1;
        // A fixed 01 byte is followed by two currency bytes.
        commandData[index14] = PosUtils.hexToBytes("01")[0];
        String currencyCode2 = currencyCode;
        // A missing currency code falls back to "0156". A 3-digit code gets a leading "0" (for
        // example "840" becomes "0840") so that hexToBytes yields the two bytes read below.
        if (currencyCode == null || "".equals(currencyCode)) {
            currencyCode2 = "0156";
        }
        if (currencyCode2.length() == 3) {
            currencyCode2 = "0".concat(currencyCode2);
        }
        int index16 = index15 + 1;
        commandData[index15] = PosUtils.hexToBytes(currencyCode2)[0];
        int index17 = index16 + 1;
        commandData[index16] = PosUtils.hexToBytes(currencyCode2)[1];
        int index18 = index17 + 1;
        // From here the variable fields are written in the same order as they were summed: extra,
        // reserved, trade data, trade param, PIN flag and trade tag, each as a length byte
        // followed by its data.
        commandData[index17] = (byte) extraLength;
        System.arraycopy(extraBytes, 0, commandData, index18, extraLength);
        int index19 = index18 + extraLength;
        int index20 = index19 + 1;
        commandData[index19] = (byte) reservedLength;
        System.arraycopy(reservedBytes, 0, commandData, index20, reservedBytes.length);
        int index21 = index20 + reservedLength;
        int index22 = index21 + 1;
        commandData[index21] = (byte) tradeDataLength;
        System.arraycopy(tradeDataBytes, 0, commandData, index22, tradeDataBytes.length);
        int index23 = index22 + tradeDataLength;
        int index24 = index23 + 1;
        commandData[index23] = (byte) tradeParamLength;
        System.arraycopy(tradeParamBytes, 0, commandData, index24, tradeParamBytes.length);
        int index25 = index24 + tradeParamLength;
        int index26 = index25 + 1;
        commandData[index25] = (byte) pinLength;
        System.arraycopy(pinBytes, 0, commandData, index26, pinBytes.length);
        int index27 = index26 + pinLength;
        int index28 = index27 + 1;
        commandData[index27] = (byte) tradeTagLength;
        System.arraycopy(tradeTagBytes, 0, commandData, index28, tradeTagBytes.length);
        int index29 = index28 + tradeTagLength;
        int index30 = index29 + 1;
        // A zero length byte stands for an empty field, with no data after it.
        commandData[index29] = zeroByte;
        System.arraycopy(emptyBytes2, 0, commandData, index30, 0);
        int index31 = index30 + 0;
        int index32 = index31 + 1;
        commandData[index31] = (byte) amountDescLength;
        System.arraycopy(amountDescBytes, 0, commandData, index32, amountDescBytes.length);
        int index33 = index32 + amountDescLength;
        int index34 = index33 + 1;
        commandData[index33] = (byte) trailerLength;
        System.arraycopy(trailerBytes, 0, commandData, index34, trailerBytes.length);
        int index35 = index34 + trailerLength;
        int index36 = index35 + 1;
        // A length byte of 2 is followed by two bytes from shortToBytes(0); the MAC comes right
        // after them.
        commandData[index35] = 2;
        System.arraycopy(PosUtils.shortToBytes(0), 0, commandData, index36, 2);
        // MAC over everything except the trailing 8 MAC bytes
        System.arraycopy(MacPacket.calcMac(commandData, commandLength - 8), 0, commandData, index36 + 2, 8);
        PosLog.info("amountDescribeLen " + amountDescLength);
        if (amountDescLength > 0 && Integer.valueOf("000000").intValue() > 0) {
        }
        // The caller's timeout is used both for the command and for the first blocking read below.
        comm.writePacket(new CommandFrame(22, 32, timeout, commandData));
        PosLog.debug("set1620ExcuStu 111");
        PosDevice device6 = this.posDevice;
        ResponseFrame response;
        // While the first reply is awaited, awaitingResponse is true, a WaitingUserRunnable is
        // posted to the main handler if one exists, and a sound is played. With no device nothing
        // is sent to the listener and response stays null.
        if (device6 != null) {
            PosLog.debug("set1620ExcuStu   true");
            device6.awaitingResponse = true;
            PosDevice waitingDevice = this.posDevice;
            if (PosDevice.isHandlerNull()) {
                Log.e("POS_SDK", "onRequestWaitingUser; handler is null");
            } else {
                PosDevice.mainHandler.get().post(new WaitingUserRunnable(waitingDevice));
            }
            PosLog.debug("playSound");
            this.posDevice.playSound(150);
            response = comm.receiveCommandWaitResult2(timeout);
            PosLog.debug("set1620ExcuStu 222");
            PosDevice device7 = this.posDevice;
            PosLog.debug("set1620ExcuStu   false");
            device7.awaitingResponse = false;
        } else {
            response = null;
        }
        if (this.posDevice.checkCmdId(response)) {
            // A status of 66, then of 82, each costs one extra read. A failed check on either
            // extra read returns true without any callback.
            if (response.getStatusByte() == 66) {
                response = PosDevice.receiveResponse(comm);
                if (!this.posDevice.checkCmdId(response)) {
                    return true;
                }
            }
            if (response.getStatusByte() == 82) {
                response = PosDevice.receiveResponse(comm);
                if (!this.posDevice.checkCmdId(response)) {
                    return true;
                }
            }
            // This loop only repeats for status 107: such a frame is dropped and the next one
            // read. Any other status enters the body, which ends in a break that leaves this loop
            // too.
            do {
                if (response.getStatusByte() != 107) {
                    appLoop:
                    do {
                        // The appLoop works the same way for status 101: such frames are skipped,
                        // and any other status is handled once in the body.
                        if (response.getStatusByte() != 101) {
                            // Result code 2 asks for application selection. Payload: [0] app
                            // count, then per app two skipped bytes, a length byte and the name.
                            // For count 1 with length 4 at offset 3, the name is bytes 4..7 and
                            // the next app would start at 8. Names are decoded in the default
                            // charset and passed to notifyEmvAppSelection.
                            while (response.getResultCode() == 2) {
                                PosLog.debug("select emv app");
                                PosLog.debug("1620:" + PosUtils.bytesToHexString(response.readBytes(0, response.getLength())));
                                ArrayList<String> appNameList = new ArrayList<>();
                                PosLog.debug("alllen = " + response.getLength());
                                byte appCount = response.frame.getByte(0);
                                PosLog.debug("appCount = " + (int) appCount);
                                int index45 = 1;
                                for (int i5 = 0; i5 < appCount; i5++) {
                                    int index46 = index45 + 1 + 1;
                                    int index47 = index46 + 1;
                                    byte len = response.frame.getByte(index46);
                                    String name = new String(response.readBytes(index47, len));
                                    index45 = len + index47;
                                    appNameList.add(i5, name);
                                }
                                this.emvTradeState = 3;
                                this.posDevice.notifyEmvAppSelection(appNameList);
                                // comm.ready is cleared before polling. If other code sets it, the
                                // wait stops and appLoop is left with no reply sent.
                                comm.ready = false;
                                int i6 = 0;
                                // Polls every 30 ms while emvTradeState is 3. After 2051 counted
                                // sleeps (about 61 s) tradeFlag is cleared. An interrupted sleep
                                // is not counted, so interrupts stretch the wait.
                                while (this.emvTradeState == 3) {
                                    if (i6 > 2050) {
                                        this.posDevice.setTradeFlag(false);
                                        break;
                                    }
                                    try {
                                        Thread.sleep(30);
                                        i6++;
                                    } catch (InterruptedException e) {
                                    }
                                    if (comm.ready) {
                                        PosLog.info("------isNeedQuitCommand--------" + comm.ready);
                                        break appLoop;
                                    }
                                }
                                PosDevice selectDevice = this.posDevice;
                                // A cleared tradeFlag ends the flow. APP_SELECT_TIMEOUT is
                                // reported only when the poll count ran out, not when the flag was
                                // cleared elsewhere.
                                if (!selectDevice.tradeFlag) {
                                    if (i6 > 2050) {
                                        selectDevice.notifyError(PosDevice.ErrorCode2.APP_SELECT_TIMEOUT);
                                    }
                                    break appLoop;
                                }
                                PosLog.info("------22--------");
                                PosLog.debug("select emv app getEmvTradeState()= ".concat(UartStateNames.getStateName(this.emvTradeState)));
                                this.emvTradeState = 3;
                                if (!this.posDevice.tradeFlag) {
                                    break appLoop;
                                }
                                // Confirms with command 22/49 and a single zero byte, then handles
                                // the reply from the top of this loop; another result code 2 means
                                // selecting again.
                                comm.writePacket(new CommandFrame(22, 49, 60, new byte[]{zeroByte}));
                                response = comm.receiveCommandWaitResult2(60);
                                if (!this.posDevice.checkCmdId(response)) {
                                    break appLoop;
                                }
                            }
                            // One extra read is done for status 65.
                            if (response.getStatusByte() == 65) {
                                response = PosDevice.receiveResponse(comm);
                                if (!this.posDevice.checkCmdId(response)) {
                                    break;
                                }
                            }
                            // Status 102 with byte 1 equal to 2 and byte 0 below 3 is a bad swipe.
                            // It sounds, reports BAD_SWIPE and re-arms the reader with command 34
                            // and a 30 s wait. This repeats until another frame arrives, and
                            // returns false if tradeFlag is cleared. Byte 1 equal to 3 reports the
                            // payload with CardEvent.NONE and ends.
                            while (response.getStatusByte() == 102) {
                                if (response.readBytes(1, 1)[0] != 2 || response.readBytes(0, 1)[0] >= 3) {
                                    if (response.readBytes(1, 1)[0] == 3) {
                                        this.posDevice.playSound(350);
                                        notifyCardResult(PosDevice.CardEvent.NONE, response);
                                        break appLoop;
                                    }
                                    break;
                                }
                                this.posDevice.playSound(350);
                                notifyCardResult(PosDevice.CardEvent.BAD_SWIPE, response);
                                comm.writePacket(new CommandFrame(34, 30));
                                response = comm.receiveCommandWaitResult2(30);
                                PosDevice swipeDevice = this.posDevice;
                                if (!swipeDevice.checkCmdId(response)) {
                                    break appLoop;
                                }
                                if (!this.posDevice.tradeFlag) {
                                    return false;
                                }
                            }
                            // Result code 10 asks the host for a PIN. The thread polls every 30
                            // ms, with no limit, until emvTradeState leaves 3. It then takes and
                            // clears errorMessage as the PIN input. "EMPTYPIN" turns the flag into
                            // "FF" with no PIN text.
                            if (response.getResultCode() == 10) {
                                PosLog.debug("<<<<<<<<<<<<excute start: doEmvApp");
                                this.posDevice.notifySetPin();
                                int emvTradeStateCurrent;
                                while (true) {
                                    emvTradeStateCurrent = this.emvTradeState;
                                    if (emvTradeStateCurrent != 3) {
                                        break;
                                    }
                                    try {
                                        Thread.sleep(30);
                                    } catch (InterruptedException e) {
                                    }
                                }
                                PosLog.debug("set emv pin getEmvTradeState()= ".concat(UartStateNames.getStateName(emvTradeStateCurrent)));
                                int tradeState = this.emvTradeState;
                                if (tradeState == 1) {
                                    pin = "00";
                                } else if (tradeState != 2) {
                                    pin = "00";
                                }
                                this.emvTradeState = 3;
                                PosDevice pinDevice = this.posDevice;
                                String pw = pinDevice.errorMessage;
                                pinDevice.errorMessage = "";
                                PinModeState.pinMode = 2;
                                if (pw != null && !"".equals(pw) && pw.equals("EMPTYPIN")) {
                                    pin = "FF";
                                    pw = "";
                                }
                                // Whatever input is given, byte 0 of the payload is the flag. The
                                // 512-byte work buffer caps the payload size.
                                byte[] pw2 = new byte[512];
                                pw2[0] = PosUtils.hexToBytes(pin)[0];
                                CommandFrame pinCommand;
                                // There are three payload forms. No input gives [flag, 0] with
                                // command 22/50. Plain text gives [flag, length, text bytes] with
                                // 22/50. Text containing "//" gives the 22/51 form built below.
                                if (TextUtils.isEmpty(pw)) {
                                    pw2[1] = 0;
                                    byte[] pinDate = new byte[2];
                                    System.arraycopy(pw2, 0, pinDate, 0, 2);
                                    pinCommand = new CommandFrame(22, 50, 60, pinDate);
                                } else if (pw.contains("//")) {
                                    // Each part except the last is written as a length byte plus
                                    // its data. The first and the second-to-last parts are decoded
                                    // as hex, the others as text. The last part is parsed as a
                                    // decimal byte with no length. "AB//xy//CD//5" becomes
                                    // [flag,1,AB,2,'x','y',1,CD,5], 9 bytes.
                                    String[] pinStr = pw.split("//");
                                    int j = 1;
                                    for (int i7 = 0; i7 < pinStr.length - 1; i7++) {
                                        byte[] keyDate = (i7 == 0 || i7 == pinStr.length - 2) ? PosUtils.hexToBytes(pinStr[i7]) : pinStr[i7].getBytes();
                                        int j2 = j + 1;
                                        pw2[j] = (byte) keyDate.length;
                                        System.arraycopy(keyDate, 0, pw2, j2, keyDate.length);
                                        j = keyDate.length + j2;
                                    }
                                    int j3 = j + 1;
                                    pw2[j] = Byte.parseByte(pinStr[pinStr.length - 1]);
                                    byte[] pinDate2 = new byte[j3];
                                    System.arraycopy(pw2, 0, pinDate2, 0, j3);
                                    pinCommand = new CommandFrame(22, 51, 60, pinDate2);
                                } else {
                                    byte[] pinDate3 = pw.getBytes();
                                    pw2[1] = (byte) pinDate3.length;
                                    System.arraycopy(pinDate3, 0, pw2, 2, pinDate3.length);
                                    int pinDateLength = pinDate3.length + 2;
                                    byte[] pinDate4 = new byte[pinDateLength];
                                    System.arraycopy(pw2, 0, pinDate4, 0, pinDateLength);
                                    pinCommand = new CommandFrame(22, 50, 60, pinDate4);
                                }
                                comm.writePacket(pinCommand);
                                response = comm.receiveCommandWaitResult2(60);
                                PosLog.debug(">>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>set emv pin end");
                                if (!this.posDevice.checkCmdId(response)) {
                                    PosLog.debug(">>>>>>>>>set emv pin failed");
                                    break;
                                }
                            }
                            this.posDevice.playSound(150);
                            // Result code 49 starts a key exchange. Payload: a 2-byte modulus
                            // length and the modulus; one byte that, if non-zero, causes one more
                            // byte to be skipped; a 2-byte exponent length and the exponent. With
                            // a modulus length of 256, the exponent length is read at 259, or at
                            // 260 when the flag byte is non-zero.
                            if (response.getResultCode() == 49) {
                                int modulusLength = PosUtils.bytesToInt(response.readBytes(0, 2));
                                String publicKey = PosUtils.bytesToHexString(response.readBytes(2, modulusLength));
                                int index51 = modulusLength + 2;
                                int index52 = index51 + 1;
                                if (response.frame.getByte(index51) != 0) {
                                    response.frame.getByte(index52);
                                    index52++;
                                }
                                PosLog.info("publick =" + publicKey);
                                int modulusLen = PosUtils.bytesToInt(response.readBytes(index52, 2));
                                int index56 = index52 + 2;
                                String exponent = PosUtils.bytesToHexString(response.readBytes(index56, modulusLen));
                                if (index56 + modulusLen < response.getLength()) {
                                }
                                String randomR1 = null;
                                try {
                                    // 24 random bytes (48 hex characters) form randomR1. It is
                                    // sent, with a fixed hex string, under the device's RSA key
                                    // and later used to decrypt the reply. The fixed string is
                                    // longer when the modulus is 512 hex characters, that is 256
                                    // bytes.
                                    SecureRandom r1 = SecureRandom.getInstance("SHA1PRNG");
                                    byte[] randomBytes = new byte[24];
                                    r1.nextBytes(randomBytes);
                                    randomR1 = PosUtils.bytesToHexString(randomBytes);
                                } catch (Exception e) {
                                }
                                String aes256Key = "0000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000";
                                if (publicKey.length() == 512) {
                                    aes256Key = "0000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000";
                                }
                                String sourceDate = randomR1 + aes256Key;
                                BigInteger modulusInt = new BigInteger(publicKey, 16);
                                BigInteger publicExponentInt = new BigInteger(exponent, 16);
                                RSAPublicKeySpec rsaPublicKeySpec = new RSAPublicKeySpec(modulusInt, publicExponentInt);
                                RSAPublicKey rsaPublicKey = null;
                                try {
                                    rsaPublicKey = (RSAPublicKey) KeyFactory.getInstance("RSA").generatePublic(rsaPublicKeySpec);
                                } catch (Exception e) {
                                }
                                String encryptResult = null;
                                try {
                                    encryptResult = PosUtils.rsaEncrypt(rsaPublicKey, sourceDate);
                                } catch (Exception e) {
                                }
                                PosLog.info("encryptResult " + encryptResult);
                                // The RSA-encrypted hex goes out through EmvPinManager.changePin.
                                // Only a non-null reply with result code 0 is decrypted and
                                // parsed; otherwise the code falls through to the result handling
                                // below with that reply.
                                response = EmvPinManager.changePin(comm, encryptResult);
                                if (response != null && response.getResultCode() == 0) {
                                    String resut = ResponseUtil.toHexResponse(response, 0);
                                    PosLog.info("resut  == " + resut);
                                    try {
                                        resut = AesDecryptor.decryptAes(randomR1, resut);
                                    } catch (Exception e) {
                                    }
                                    Hashtable<String, String> hashtable = new Hashtable<>();
                                    PosLog.info("randomDataLen start");
                                    // The decrypted text is hex. Each field is a two-character
                                    // length in bytes, followed by twice that many characters.
                                    // "04" followed by 8 characters gives randomData, and the next
                                    // length starts 10 characters in.
                                    int index59 = Integer.valueOf(resut.substring(0, 2), 16).intValue() * 2;
                                    PosLog.debug("randomDataLen " + index59);
                                    int index60 = index59 + 2;
                                    String randomData = resut.substring(2, index60);
                                    int index61 = index60 + 2;
                                    int index62 = Integer.valueOf(resut.substring(index60, index61), 16).intValue() * 2 + index61;
                                    String aesKey = resut.substring(index61, index62);
                                    int index63 = index62 + 2;
                                    int index64 = Integer.valueOf(resut.substring(index62, index63), 16).intValue() * 2 + index63;
                                    String pan2 = resut.substring(index63, index64);
                                    if (index64 < resut.length()) {
                                        int index66 = index64 + 2;
                                        resut.substring(index66,
                                                Integer.valueOf(resut.substring(index64, index66), 16).intValue() * 2 + index66);
                                    }
                                    PosLog.info("data =" + randomData);
                                    hashtable.put("RandomData", randomData);
                                    hashtable.put("AESKey", aesKey);
                                    hashtable.put("PAN", PosUtils.hexToString(pan2));
                                    hashtable.put("isOnlinePin", "true");
                                    hashtable.put("ResetTimes", "");
                                    hashtable.put("pinTryLimit", "0");
                                    // pinSetPending is cleared before notifySetPin. The thread
                                    // then polls every 100 ms, with no limit, until other code
                                    // sets it, and takes and clears EmvPinManager.pinResponse as
                                    // the next reply.
                                    EmvPinManager.pinSetPending = false;
                                    String onlineRandomData = hashtable.get("RandomData");
                                    this.posDevice.notifySetPin();
                                    PosLog.warn("doCvmPin =" + EmvPinManager.pinSetPending);
                                    while (!EmvPinManager.pinSetPending && !EmvPinManager.pinSetPending) {
                                        PosLog.warn("doCvmPin =" + EmvPinManager.pinSetPending);
                                        try {
                                            Thread.sleep(100L);
                                        } catch (InterruptedException e) {
                                        }
                                    }
                                    PosLog.debug("doCvmPin 2222=" + EmvPinManager.pinSetPending);
                                    response = EmvPinManager.pinResponse;
                                    EmvPinManager.pinResponse = null;
                                    if (!this.posDevice.checkCmdId(response)) {
                                        break;
                                    }
                                }
                            }
                            // resultLoop handles final outcomes. Result codes 51 and 52 are PIN
                            // requests handled below and may repeat; any other code is handled
                            // once and leaves the loop.
                            resultLoop:
                            do {
                                if (response.getResultCode() != 51 && response.getResultCode() != 52) {
                                    PosDevice errorDevice;
                                    timeoutBlock:
                                    {
                                        // A result of 0 without status 107 carries a card result.
                                        // Any other combination is logged and reported as TIMEOUT
                                        // when a device exists.
                                        if (response.getResultCode() == 0 && response.getStatusByte() != 107) {
                                            PosDevice.CardEvent cardEvent = PosDevice.CardEvent.MCR;
                                            // With an empty payload, statuses other than 32 and 40
                                            // report DEVICE_ERROR; either way the method then
                                            // returns true.
                                            if (response.getLength() == 0) {
                                                if (response.getStatusByte() != 32 && response.getStatusByte() != 40) {
                                                    byte[] extra5 = new byte[0];
                                                    Hashtable hashtable3 = new Hashtable<>();
                                                    try {
                                                        PosUtils.parseConfig(extra5);
                                                    } catch (Exception e) {
                                                        hashtable3.put("posID", "");
                                                    }
                                                    if (this.posDevice != null) {
                                                        PosDevice resultDevice;
                                                        PosDevice.TransactionResult transactionResult;
                                                        if (response.getStatusByte() == 40) {
                                                            resultDevice = this.posDevice;
                                                            transactionResult = PosDevice.TransactionResult.CANCEL;
                                                        } else {
                                                            resultDevice = this.posDevice;
                                                            transactionResult = PosDevice.TransactionResult.DEVICE_ERROR;
                                                        }
                                                        resultDevice.notifyTransactionResult(transactionResult);
                                                    }
                                                }
                                                break;
                                            }
                                            PosLog.debug("poll card result:" + ResponseUtil.toHexResponse(response, 0));
                                            // Byte 0 equal to 1 means the card is ICC. Byte 1
                                            // values 4 and 5 set appSelectState to 1 and 2, ICC is
                                            // reported with no data, and the method returns false.
                                            if (response.readBytes(0, 1)[0] == 1) {
                                                if (this.posDevice != null) {
                                                    if (response.readBytes(1, 1)[0] == 4) {
                                                        this.posDevice.appSelectState = 1;
                                                    } else if (response.readBytes(1, 1)[0] == 5) {
                                                        this.posDevice.appSelectState = 2;
                                                    }
                                                    this.posDevice.notifyTradeResult(PosDevice.CardEvent.ICC, null);
                                                }
                                                return false;
                                            }
                                            // Byte 0 values 3, 4 and 5 select the three NFC
                                            // events; anything else stays MCR.
                                            if (response.readBytes(0, 1)[0] == 3) {
                                                cardEvent = PosDevice.CardEvent.NFC_ONLINE;
                                            } else if (response.readBytes(0, 1)[0] == 4) {
                                                cardEvent = PosDevice.CardEvent.NFC_OFFLINE;
                                            } else if (response.readBytes(0, 1)[0] == 5) {
                                                cardEvent = PosDevice.CardEvent.NFC_DECLINED;
                                            }
                                            // Each pass first checks for a bad swipe (byte 1 equal
                                            // to 2, byte 0 below 3), which is reported and
                                            // re-armed as above. Otherwise the ICC and card-type
                                            // checks are repeated, because after a re-arm the
                                            // reply is a new frame.
                                            do {
                                                if (response.readBytes(1, 1)[0] != 2 || response.readBytes(0, 1)[0] >= 3) {
                                                    if (response.getResultCode() == 0) {
                                                        if (response.readBytes(0, 1)[0] == 1) {
                                                            if (response.readBytes(1, 1)[0] == 4) {
                                                                this.posDevice.appSelectState = 1;
                                                            } else if (response.readBytes(1, 1)[0] == 5) {
                                                                this.posDevice.appSelectState = 2;
                                                            }
                                                            this.posDevice.notifyTradeResult(PosDevice.CardEvent.ICC, null);
                                                            return false;
                                                        }
                                                        if (response.readBytes(0, 1)[0] == 3) {
                                                            cardEvent = PosDevice.CardEvent.NFC_ONLINE;
                                                        } else if (response.readBytes(0, 1)[0] == 4) {
                                                            cardEvent = PosDevice.CardEvent.NFC_OFFLINE;
                                                        } else if (response.readBytes(0, 1)[0] == 5) {
                                                            cardEvent = PosDevice.CardEvent.NFC_DECLINED;
                                                        }
                                                        // Byte 1 decides the layout. 3 reports with NONE, 32
                                                        // goes to notifyHhCardResult, and 17, 23 and 1 use
                                                        // the MAC-checked layout parsed here. Any other
                                                        // value goes to notifyCardResult.
                                                        if (response.readBytes(1, 1)[0] == 3) {
                                                            notifyCardResult(PosDevice.CardEvent.NONE, response);
                                                            break resultLoop;
                                                        }
                                                        byte b2 = response.readBytes(1, 1)[0];
                                                        if (b2 != 17 && b2 != 23 && b2 != 1) {
                                                            if (b2 == 32) {
                                                                notifyHhCardResult(cardEvent, response);
                                                                break resultLoop;
                                                            }
                                                            notifyCardResult(cardEvent, response);
                                                            break resultLoop;
                                                        }
                                                        Hashtable<String, String> hashtable2 = new Hashtable<>();
                                                        int countLen2 = response.getLength();
                                                        // The last 8 bytes must match calcMac over
                                                        // everything before them. For a 100-byte payload,
                                                        // bytes 0..91 are MACed and compared with 92..99.
                                                        // The first mismatch reports MAC_ERROR and nothing
                                                        // else.
                                                        byte[] macBlockTemp = response.readBytes(0, response.getLength() - 8);
                                                        byte[] mac = MacPacket.calcMac(macBlockTemp, macBlockTemp.length);
                                                        byte[] macByte = response.readBytes(response.getLength() - 8, 8);
                                                        HexLogger.appendHex(macByte, new StringBuilder("my mac:"));
                                                        for (int i8 = 0; i8 < mac.length; i8++) {
                                                            if (macByte[i8] != mac[i8]) {
                                                                this.posDevice.notifyError(PosDevice.ErrorCode2.MAC_ERROR);
                                                                break resultLoop;
                                                            }
                                                        }
                                                        // Layout: byte 2 is keylen, and trackblock is
                                                        // keylen+1 bytes from offset 2, the length byte
                                                        // included. Then come fixed widths: pinblock 12,
                                                        // psamId 8, posId 10, macblock 8. For keylen 16
                                                        // these start at 19, 31, 39 and 49, and formatId's
                                                        // length is at 57.
                                                        int keylen = PosUtils.bytesToInt(new byte[]{response.frame.getByte(2)});
                                                        String trackblock = PosUtils.bytesToHexString(response.readBytes(2, keylen + 1));
                                                        int i9 = keylen + 3;
                                                        String pinblock = PosUtils.bytesToHexString(response.readBytes(i9, 12));
                                                        int i10 = i9 + 12;
                                                        String psamId = PosUtils.bytesToHexString(response.readBytes(i10, 8));
                                                        int i11 = i10 + 8;
                                                        String posId = PosUtils.bytesToHexString(response.readBytes(i11, 10));
                                                        int i12 = i11 + 10;
                                                        String macblock = PosUtils.bytesToHexString(response.readBytes(i12, 8));
                                                        int i13 = i12 + 8;
                                                        int i14 = i13 + 1;
                                                        byte statuslen = response.frame.getByte(i13);
                                                        String formatId = new String(response.readBytes(i14, statuslen));
                                                        int i15 = i14 + statuslen;
                                                        int i16 = i15 + 1;
                                                        byte panLen = response.frame.getByte(i15);
                                                        String maskedPan = new String(response.readBytes(i16, panLen));
                                                        int i17 = i16 + panLen;
                                                        int i18 = i17 + 1;
                                                        byte expiryDateLen = response.frame.getByte(i17);
                                                        String expiryDate = new String(response.readBytes(i18, expiryDateLen));
                                                        int i19 = i18 + expiryDateLen;
                                                        int i20 = i19 + 1;
                                                        byte serviceCodeLen = response.frame.getByte(i19);
                                                        String serviceCode = new String(response.readBytes(i20, serviceCodeLen));
                                                        int i21 = i20 + serviceCodeLen;
                                                        int i22 = i21 + 1;
                                                        byte cardHolderNameLen = response.frame.getByte(i21);
                                                        String cardholderName = new String(response.readBytes(i22, cardHolderNameLen));
                                                        int index69 = i22 + cardHolderNameLen;
                                                        PosLog.debug("countLen: " + countLen2 + ", index: " + index69);
                                                        // The activation code is read only when the cursor
                                                        // is still before the trailing 8 MAC bytes;
                                                        // otherwise it is "".
                                                        String activateCode = index69 < countLen2 - 8
                                                                ? PosUtils.bytesToHexString(response.readBytes(index69 + 1, response.frame.getByte(index69)))
                                                                : "";
                                                        hashtable2.put("formatID", formatId);
                                                        hashtable2.put("maskedPAN", maskedPan);
                                                        hashtable2.put("expiryDate", expiryDate);
                                                        hashtable2.put("cardholderName", cardholderName);
                                                        hashtable2.put("serviceCode", serviceCode);
                                                        hashtable2.put("trackblock", trackblock);
                                                        hashtable2.put("psamId", psamId);
                                                        hashtable2.put("posId", posId);
                                                        hashtable2.put("pinblock", pinblock);
                                                        hashtable2.put("macblock", macblock);
                                                        hashtable2.put("activateCode", activateCode);
                                                        this.posDevice.notifyTradeResult(cardEvent, hashtable2);
                                                        break resultLoop;
                                                    }
                                                    // A non-zero result code inside the retry loop is
                                                    // logged and, with a device, reported as TIMEOUT
                                                    // through the shared block below.
                                                    StringBuilder loggingTemp = new StringBuilder("uc.result() error = ");
                                                    HexLogger.appendHex(new byte[]{response.getResultCode()}, loggingTemp);
                                                    errorDevice = this.posDevice;
                                                    if (errorDevice != null) {
                                                        break timeoutBlock;
                                                    }
                                                    break resultLoop;
                                                }
                                                notifyCardResult(PosDevice.CardEvent.BAD_SWIPE, response);
                                                comm.writePacket(new CommandFrame(34, 30));
                                                response = comm.receiveCommandWaitResult2(30);
                                                PosDevice swipeDevice = this.posDevice;
                                                if (!swipeDevice.checkCmdId(response)) {
                                                    break resultLoop;
                                                }
                                            } while (this.posDevice.tradeFlag);
                                            return false;
                                        }
                                        StringBuilder loggingTemp = new StringBuilder("uc.result() error = ");
                                        HexLogger.appendHex(new byte[]{response.getResultCode()}, loggingTemp);
                                        errorDevice = this.posDevice;
                                        if (errorDevice == null) {
                                            break;
                                        }
                                    }
                                    errorDevice.notifyError(PosDevice.ErrorCode2.TIMEOUT);
                                    break;
                                }
                                byte pinSourceType;
                                int index70;
                                // A non-zero byte 0 means byte 1 is the PIN source type and the
                                // count is at 2; otherwise the type is 0 and the count is at 1.
                                // For [1,7,3,a,b,c] the type is 7 and the list holds a, b and c as
                                // hex pairs.
                                if (response.frame.getByte(0) != 0) {
                                    pinSourceType = response.frame.getByte(1);
                                    index70 = 2;
                                } else {
                                    index70 = 1;
                                    pinSourceType = 0;
                                }
                                int index71 = index70 + 1;
                                byte randNo = response.frame.getByte(index70);
                                ArrayList<String> pinkeyStringList = new ArrayList<>();
                                response.getResultCode();
                                for (int i23 = index71; i23 < randNo + index71; i23++) {
                                    pinkeyStringList.add(PosUtils.bytesToHexString(response.readBytes(i23, 1)));
                                }
                                // busy is cleared before the PinResultTask is posted. The thread
                                // then polls every 100 ms, with no limit, until other code sets
                                // busy, and uses CardSession.lastResponse as the next reply for
                                // resultLoop.
                                CardSession.busy = false;
                                CardSession.logging = true;
                                PosDevice requestDevice = this.posDevice;
                                requestDevice.disconnect("onQposRequestPinResult");
                                if (PosDevice.isHandlerNull()) {
                                    Log.e("POS_SDK", "onQposRequestPinResult; handler is null");
                                } else {
                                    PosDevice.mainHandler.get().post(new PinResultTask(requestDevice, pinkeyStringList, pinSourceType));
                                }
                                while (!CardSession.busy) {
                                    SoftReference<Handler> reference = PosDevice.mainHandler;
                                    try {
                                        Thread.sleep(100L);
                                    } catch (InterruptedException e) {
                                    }
                                }
                                response = CardSession.lastResponse;
                            } while (this.posDevice.checkCmdId(response));
                            break;
                        }
                        response = PosDevice.receiveResponse(comm);
                    } while (this.posDevice.checkCmdId(response));
                    break;
                }
                response = PosDevice.receiveResponse(comm);
            } while (this.posDevice.checkCmdId(response));
        }
        return true;
    }

    /**
     * Decodes the result layout chosen by byte 1 equal to 32 and reports it through
     * notifyTradeResult. Byte 2 is L; trackblock is L-4 bytes from 3 and trackksn is the next 4.
     * Fixed widths follow: posId 10, psamId 8, macblock 8, then a length-prefixed pinblock and
     * text fields. For L = 20: trackblock 3..18, trackksn 19..22, posId 23..32, psamId 33..40,
     * macblock 41..48, pinblock length at 49.
     */
    public final void notifyHhCardResult(PosDevice.CardEvent cardEvent, ResponseFrame responseFrame) {
        PosLog.debug("doCheckCardResult_hh");
        Hashtable<String, String> pinResult = new Hashtable<>();
        int countLen = responseFrame.getLength();
        int trackKsnLength = PosUtils.bytesToInt(new byte[]{responseFrame.frame.getByte(2)});
        String trackblock = PosUtils.bytesToHexString(responseFrame.readBytes(3, trackKsnLength - 4));
        int pinKsnLength = trackKsnLength + 3;
        // The 4 bytes read here are reported under trackRandomNumber, not under a KSN key.
        String trackksn = PosUtils.bytesToHexString(responseFrame.readBytes(pinKsnLength - 4, 4));
        // posId comes before psamId here, the opposite order from the 17/23/1 layout in
        // runEmvTransaction.
        String posId = PosUtils.bytesToHexString(responseFrame.readBytes(pinKsnLength, 10));
        int status = pinKsnLength + 10;
        String psamId = PosUtils.bytesToHexString(responseFrame.readBytes(status, 8));
        int status2 = status + 8;
        String macblock = PosUtils.bytesToHexString(responseFrame.readBytes(status2, 8));
        int index2 = status2 + 8;
        byte[] tmp = new byte[1];
        int mainKeyLength = index2 + 1;
        tmp[0] = responseFrame.frame.getByte(index2);
        int pinblockLength = PosUtils.bytesToInt(tmp);
        String pinblock = PosUtils.bytesToHexString(responseFrame.readBytes(mainKeyLength, pinblockLength));
        int index3 = mainKeyLength + pinblockLength;
        int status3 = index3 + 1;
        byte statuslen = responseFrame.frame.getByte(index3);
        String formatId = new String(responseFrame.readBytes(status3, statuslen));
        int index4 = status3 + statuslen;
        int index5 = index4 + 1;
        byte panLen = responseFrame.frame.getByte(index4);
        String maskedPan = new String(responseFrame.readBytes(index5, panLen));
        int index6 = index5 + panLen;
        int index7 = index6 + 1;
        byte expiryDateLen = responseFrame.frame.getByte(index6);
        String expiryDate = new String(responseFrame.readBytes(index7, expiryDateLen));
        int index8 = index7 + expiryDateLen;
        int index9 = index8 + 1;
        byte serviceCodeLen = responseFrame.frame.getByte(index8);
        String serviceCode = new String(responseFrame.readBytes(index9, serviceCodeLen));
        int index10 = index9 + serviceCodeLen;
        int index11 = index10 + 1;
        byte cardHolderNameLen = responseFrame.frame.getByte(index10);
        String cardholderName = new String(responseFrame.readBytes(index11, cardHolderNameLen));
        int index12 = index11 + cardHolderNameLen;
        String track1Length = "";
        String track2Length;
        String track3Length;
        // If bytes remain after the cardholder name, the next three bytes are taken as the track
        // lengths, as signed decimal strings. Otherwise all three are "".
        if (index12 < countLen) {
            int index13 = index12 + 1;
            byte track1len = responseFrame.frame.getByte(index12);
            byte track2len = responseFrame.frame.getByte(index13);
            byte track3len = responseFrame.frame.getByte(index13 + 1);
            track1Length = "" + (int) track1len;
            track2Length = "" + (int) track2len;
            track3Length = "" + (int) track3len;
        } else {
            track3Length = "";
            track2Length = "";
        }
        pinResult.put("formatID", formatId);
        pinResult.put("maskedPAN", maskedPan);
        pinResult.put("expiryDate", expiryDate);
        pinResult.put("cardholderName", cardholderName);
        pinResult.put("serviceCode", serviceCode);
        pinResult.put("trackblock", trackblock);
        pinResult.put("psamId", psamId);
        pinResult.put("posId", posId);
        pinResult.put("pinblock", pinblock);
        pinResult.put("macblock", macblock);
        pinResult.put("track1Length", track1Length);
        pinResult.put("track2Length", track2Length);
        pinResult.put("track3Length", track3Length);
        pinResult.put("trackRandomNumber", trackksn);
        this.posDevice.notifyTradeResult(cardEvent, pinResult);
    }
}
