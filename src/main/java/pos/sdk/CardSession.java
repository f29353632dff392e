/*
 * Sends commands to a card terminal over a serial link and hands each outcome to the PosDevice
 * callback object. Most methods build a payload as a hex string or byte array, write it through a
 * CommandFrame or CommandDispatch.sendFrame, block on receiveCommandWaitResult2, and pass the
 * reply to checkCmdId. After that they call disconnect with a callback name and post a result
 * Runnable to PosDevice.mainHandler, logging an error when no handler is available. sessionKeys is
 * the most involved path. It decrypts a DES-wrapped key from the device reply and re-encrypts it
 * under an RSA public key read from the same reply. Its results go into the instance's session-key
 * strings, which persist between calls, so a later call can report keys collected by an earlier
 * one.
 */
package pos.sdk;

import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import java.math.BigInteger;
import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.Security;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.RSAPublicKeySpec;
import java.util.Hashtable;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.ShortBufferException;
import javax.crypto.spec.SecretKeySpec;

import org.bouncycastle.jce.provider.BouncyCastleProvider;

import static pos.sdk.PosUtils.bytesToHexString;
import static pos.sdk.PosUtils.hexToBytes;
import static pos.sdk.PosUtils.intToBytes;
import static pos.sdk.PosUtils.intToHexBytes;
import static pos.sdk.PosUtils.shortToBytes;

/**
 * Holds the session-key strings and the callback target for one device connection. Apart from
 * rejectInvalidInput, each completed command waits synchronously for the device's reply on the
 * calling thread, so these methods are not meant for the UI thread.
 */
public final class CardSession {

    /**
     * Declared volatile, so a write from one thread is seen by readers on other threads without
     * locking.
     */
    public static volatile boolean busy;

    public static boolean logging;

    /**
     * Declared volatile, so a response stored by one thread is visible to other threads reading it
     * without synchronization.
     */
    public static volatile ResponseFrame lastResponse;

    // DES key for the session key block (placeholder value)
    public final byte[] desKey = new byte[]{0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00};

    // Collected session key blobs (hex data, KCV)
    public String enPinKey = "";
    /**
     * Filled on the non-busy path of sessionKeys, together with enKcvDataCardKey, just before all
     * four key strings are reported.
     */
    public String enDataCardKey = "";
    /**
     * Set together with enPinKey on the busy path of sessionKeys. Until that path runs, it keeps
     * its initial empty string, and that empty value is what gets reported.
     */
    public String enPinKcvKey = "";
    /**
     * Holds the check value read after the encrypted key in the same sessionKeys reply that set
     * enDataCardKey.
     */
    public String enKcvDataCardKey = "";

    /**
     * Target of every checkCmdId, disconnect and notify call, and the device passed into each
     * posted result task.
     */
    public final PosDevice callbacks;

    public CardSession(PosDevice callbacks) {
        this.callbacks = callbacks;
    }

    /**
     * Builds the session-key request as "00" + keyIndex + "0A18", followed by a one-byte header
     * length, the header, and two blocks that each carry a two-byte length. It returns the raw
     * reply without checking it; callers run checkCmdId themselves. All three data arguments are
     * hex strings, so each length is length()/2 bytes.
     */
    public static ResponseFrame sendCommandFrame(PosSerialComm comm, String keyIndex, String mode, String headerData, String firstBlock, String secondBlock) {
        // The header length is padded to an even number of hex digits. For example, a 6-character
        // header is 3 bytes, so "3" becomes "03". A header of 256 bytes gives "100", which becomes
        // "0100", so the length field widens to two bytes.
        String headerLen = Integer.toHexString(headerData.length() / 2);
        if (headerLen.length() % 2 != 0) {
            headerLen = "0" + headerLen;
        }

        // Pads the first block's byte count to four hex digits. For example, 32 hex characters are
        // 16 bytes, so "10" becomes "0010". Counts of 0x10000 bytes or more produce five digits,
        // which are left unpadded.
        String firstLen = Integer.toHexString(firstBlock.length() / 2);
        if (firstLen.length() == 1) {
            firstLen = "000" + firstLen;
        } else if (firstLen.length() == 2) {
            firstLen = "00" + firstLen;
        } else if (firstLen.length() == 3) {
            firstLen = "0" + firstLen;
        }

        // Uses the same four-digit padding as the first block. For example, an 8-byte block
        // becomes "0008".
        String secondLen = Integer.toHexString(secondBlock.length() / 2);
        if (secondLen.length() == 1) {
            secondLen = "000" + secondLen;
        } else if (secondLen.length() == 2) {
            secondLen = "00" + secondLen;
        } else if (secondLen.length() == 3) {
            secondLen = "0" + secondLen;
        }

        mode.equals("0A");
        StringBuilder builder;
        // With all three inputs empty, the fixed tail "0000000000" is exactly what the general
        // branch would produce. There, the header length "0" is padded to "00" and each block
        // length "0" is padded to "0000".
        if (headerData.equals("") && firstBlock.equals("") && secondBlock.equals("")) {
            builder = new StringBuilder("00");
            builder.append(keyIndex);
            builder.append("0A180000000000");
        } else {
            builder = new StringBuilder("00");
            builder.append(keyIndex);
            builder.append("0A18");
            builder.append(headerLen);
            builder.append(headerData);
            builder.append(firstLen);
            builder.append(firstBlock);
            builder.append(secondLen);
            builder.append(secondBlock);
        }

        // The reply wait is fixed at 5, whatever the caller's context.
        CommandDispatch.sendFrame(0x10, 0xf3, 0x0a, hexToBytes(builder.toString()), comm);
        return comm.receiveCommandWaitResult2(5);
    }

    /**
     * Queries the buzzer state. On a zero result code it posts the full reply as hex; on any other
     * code it posts null. In both cases disconnect runs before the post.
     */
    public final void buzzerStatus(PosSerialComm comm) {
        CommandFrame command = new CommandFrame(0x23, 0x11, 0x14);
        comm.writePacket(command);
        ResponseFrame response = comm.receiveCommandWaitResult2(10);
        if (!this.callbacks.checkCmdId(response)) {
            return;
        }

        StringBuilder log = new StringBuilder("buzzer===");
        log.append(bytesToHexString(response.readBytes(0, response.getLength())));
        PosLog.debug(log.toString());
        PosDevice device;
        if (response.getResultCode() == 0) {
            device = this.callbacks;
            String status = bytesToHexString(response.readBytes(0, response.getLength()));
            // disconnect is called before the handler is checked, so it runs even when no callback
            // can be posted.
            device.disconnect("onGetBuzzerStatusResult");
            if (!PosDevice.isHandlerNull()) {
                Handler handler = PosDevice.mainHandler.get();
                BuzzerStatusTask task = new BuzzerStatusTask(device, status);
                handler.post(task);
                return;
            }
        } else {
            device = this.callbacks;
            device.disconnect("onGetBuzzerStatusResult");
            if (!PosDevice.isHandlerNull()) {
                Handler handler = PosDevice.mainHandler.get();
                BuzzerStatusTask task = new BuzzerStatusTask(device, null);
                handler.post(task);
                return;
            }
        }

        // Reached only when both branches fall through, which means PosDevice reports that no main
        // handler is available.
        Log.e("POS_SDK", "onGetBuzzerStatusResult; handler is null");
    }

    /**
     * Reads the current LED color with sub-command "02", then writes that same color back with
     * sub-command "01". The write payload is a length taken from intToHexBytes of the color's byte
     * count, followed by the color hex. For example, a color of "00FF00" has a byte count of 3.
     */
    public final void ledColor(PosSerialComm comm, int timeout) {
        byte[] query = hexToBytes("02");
        CommandDispatch.sendFrame(0x42, 0x20, timeout, query, comm);
        ResponseFrame response = comm.receiveCommandWaitResult2(timeout);
        if (!this.callbacks.checkCmdId(response)) {
            return;
        }

        String current = ResponseUtil.toHexResponse(response, 0);
        ResponseFrame setResponse;
        // When the read returns null or an empty string, setResponse stays null and is passed to
        // the next checkCmdId. The dereferences that follow rely on that call returning false for
        // null.
        if (current != null && !"".equals(current)) {
            // Drops the first four hex characters (two bytes) of the read reply. A reply shorter
            // than four characters makes substring throw StringIndexOutOfBoundsException.
            String color = current.substring(4);
            byte[] colorBytes = hexToBytes(color);
            StringBuilder payload = new StringBuilder("01");
            payload.append(bytesToHexString(intToHexBytes(colorBytes.length)));
            payload.append(color);
            CommandDispatch.sendFrame(0x42, 0x20, timeout, hexToBytes(payload.toString()), comm);
            setResponse = comm.receiveCommandWaitResult2(timeout);
        } else {
            setResponse = null;
        }

        if (!this.callbacks.checkCmdId(setResponse)) {
            return;
        }

        bytesToHexString(setResponse.readBytes(0, setResponse.getLength()));
        StringBuilder log = new StringBuilder("result =");
        log.append(bytesToHexString(setResponse.readBytes(0, setResponse.getLength())));
        PosLog.info(log.toString());
        // Only the write's result code decides the boolean posted to LedColorNotifier. The earlier
        // read's result code is never checked.
        if (setResponse.getResultCode() == 0) {
            PosDevice device = this.callbacks;
            device.disconnect("onQposSetLEDColorResult");
            if (!PosDevice.isHandlerNull()) {
                Handler handler = PosDevice.mainHandler.get();
                LedColorNotifier notifier = new LedColorNotifier(device, true);
                handler.post(notifier);
                return;
            }
        } else {
            PosDevice device = this.callbacks;
            device.disconnect("onQposSetLEDColorResult");
            if (!PosDevice.isHandlerNull()) {
                Handler handler = PosDevice.mainHandler.get();
                LedColorNotifier notifier = new LedColorNotifier(device, false);
                handler.post(notifier);
                return;
            }
        }

        Log.e("POS_SDK", "onQposSetLEDColorResult; handler is null");
    }

    public final void reservedCommand(PosSerialComm comm, int timeout, int value) {
        throw null;
    }

    /**
     * Packs a "//"-separated format description into a 0x10/0x80 command. The output starts with a
     * zero byte, then each part follows as a one-byte length and its bytes. For example,
     * "0A//abc//FF" yields 00 01 0A 03 61 62 63 01 FF, which is 9 bytes. If the input has a single
     * part, that part is both first and last, so it is decoded as hex.
     */
    public final void pinBlockFormat(PosSerialComm comm, String blockFormat) {
        // Everything must fit in 512 bytes, including the leading zero and one length byte per
        // part. Input that overflows this makes arraycopy throw ArrayIndexOutOfBoundsException.
        byte[] buffer = new byte[512];
        buffer[0] = (byte) 0;
        // split takes a regex, but "//" has no special characters, so it matches the two slashes
        // literally.
        String[] parts = blockFormat.split("//");
        int offset = 1;

        // first and last parts are hex, the ones between are raw text; each is length-prefixed
        for (int index = 0; index < parts.length; ++index) {
            byte[] partBytes;
            if (index != 0 && index != parts.length - 1) {
                // Middle parts are encoded with getBytes in the platform default charset. For
                // ASCII text, that gives one byte per character.
                partBytes = parts[index].getBytes();
            } else {
                partBytes = hexToBytes(parts[index]);
            }

            int dataOffset = offset + 1;
            // The length cast keeps only the low 8 bits. A part longer than 255 bytes therefore
            // gets a wrapped length byte while all of its bytes are still copied.
            buffer[offset] = (byte) partBytes.length;
            System.arraycopy(partBytes, 0, buffer, dataOffset, partBytes.length);
            offset = partBytes.length + dataOffset;
        }

        byte[] payload = new byte[offset];
        System.arraycopy(buffer, 0, payload, 0, offset);
        CommandFrame command = new CommandFrame(0x10, 0x80, 0x05, payload);
        comm.writePacket(command);
        ResponseFrame response = comm.receiveCommandWaitResult2(5);
        if (!this.callbacks.checkCmdId(response)) {
            return;
        }

        // Only success is reported. On a nonzero result code, the method returns without calling
        // disconnect or posting anything.
        if (response.getResultCode() == 0) {
            PosDevice device = this.callbacks;
            String result = bytesToHexString(response.readBytes(0, response.getLength()));
            device.disconnect("onReturnConverEncryptedBlockFormat");
            if (PosDevice.isHandlerNull()) {
                Log.e("POS_SDK", "onReturnConverEncryptedBlockFormat; handler is null");
                return;
            }

            Handler handler = PosDevice.mainHandler.get();
            BlockFormatTask task = new BlockFormatTask(device, result);
            handler.post(task);
        }

    }

    /**
     * Shows a text line and a QR code on the device. The payload is the display text's byte length
     * and ASCII hex, followed by the link's byte length and ASCII hex. The two length prefixes
     * come from different helpers, intToHexBytes and intToBytes, so each prefix's width follows
     * its own helper.
     */
    public final void qrCode(PosSerialComm comm, String displayText, String qrLink, int timeout) {
        String displayAscii = PosUtils.stringToHexCodes(displayText);
        String displayLen = bytesToHexString(intToHexBytes(displayAscii.length() / 2));
        String linkAscii = PosUtils.stringToHexCodes(qrLink);
        String linkLen = bytesToHexString(intToBytes(linkAscii.length() / 2));
        StringBuilder log = new StringBuilder("customDisplayStrLen： ");
        log.append(displayLen);
        log.append(" customDisplayStrAscii： ");
        log.append(displayAscii);
        log.append(" qrLinkLen： ");
        log.append(linkLen);
        log.append(" qrLinkAscii： ");
        log.append(linkAscii);
        PosLog.info(log.toString());
        String payload = displayLen + displayAscii + linkLen + linkAscii;
        // timeout is used both as the frame's third argument and as the wait passed to
        // receiveCommandWaitResult2.
        CommandFrame command = new CommandFrame(0x41, 0xe2, timeout, hexToBytes(payload));
        comm.writePacket(command);
        ResponseFrame response = comm.receiveCommandWaitResult2(timeout);
        if (!this.callbacks.checkCmdId(response)) {
            return;
        }

        StringBuilder resultLog = new StringBuilder("result =");
        resultLog.append(bytesToHexString(response.readBytes(0, response.getLength())));
        PosLog.info(resultLog.toString());
        if (response.getResultCode() == 0) {
            PosDevice device = this.callbacks;
            device.disconnect("onReturnDisplayQRCodeResult");
            if (!PosDevice.isHandlerNull()) {
                Handler handler = PosDevice.mainHandler.get();
                DisplayQrCodeNotifier notifier = new DisplayQrCodeNotifier(device, true);
                handler.post(notifier);
                return;
            }
        } else {
            PosDevice device = this.callbacks;
            device.disconnect("onReturnDisplayQRCodeResult");
            if (!PosDevice.isHandlerNull()) {
                Handler handler = PosDevice.mainHandler.get();
                DisplayQrCodeNotifier notifier = new DisplayQrCodeNotifier(device, false);
                handler.post(notifier);
                return;
            }
        }

        Log.e("POS_SDK", "onReturnDisplayQRCodeResult; handler is null");
    }

    /**
     * Requests session keys, then parses the reply. The reply layout is: a one-byte region length,
     * region text, a two-byte modulus length, the modulus, a two-byte exponent length, the
     * exponent, a one-byte key length, the DES-encrypted key, a one-byte KCV length, and the KCV.
     * The key is decrypted with desKey and re-encrypted with RSA-OAEP under the parsed public key.
     * What happens next depends on callbacks.busy: either the PIN key is stored and PIN entry
     * starts, or all four keys are posted.
     */
    public final void sessionKeys(PosSerialComm comm, String keyIndex, String mode, String headerData, String firstBlock, String secondBlock) throws InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException, ShortBufferException {
        ResponseFrame response = sendCommandFrame(comm, keyIndex, mode, headerData, firstBlock, secondBlock);
        if (!this.callbacks.checkCmdId(response)) {
            return;
        }

        StringBuilder rsaLog = new StringBuilder("rsa:");
        rsaLog.append(bytesToHexString(response.readBytes(0, response.getLength())));
        PosLog.info(rsaLog.toString());
        bytesToHexString(response.readBytes(0, response.getLength()));

        RSAPublicKey publicKey = null;
        if (response.getResultCode() == 0) {
            // Read as a signed byte, so this layout only parses for region lengths from 0 to 127.
            // Larger values turn negative.
            byte reginLen = response.frame.getByte(0);
            String reginString = PosUtils.hexToString(bytesToHexString(response.readBytes(1, reginLen)));
            PosLog.info("rsaReginString:" + reginString);
            // Worked offsets: with a region length of 4, the modulus length sits at bytes 5–6 and
            // the modulus starts at 7. A 256-byte modulus then puts the exponent length at 263–264
            // and the exponent at 265. With a 3-byte exponent, the key length byte is at 268.
            int offset = reginLen + 1;
            // The two length bytes are read big-endian by rendering them as hex and parsing base
            // 16. For example, bytes 01 00 give "0100", which is 256.
            int modulusLen = Integer.parseInt(bytesToHexString(response.readBytes(offset, 2)), 16);
            // Steps past the two length bytes just read.
            offset = offset + 1 + 1;
            String modulus = bytesToHexString(response.readBytes(offset, modulusLen));
            offset += modulusLen;
            int exponentLen = Integer.parseInt(bytesToHexString(response.readBytes(offset, 2)), 16);
            offset = offset + 1 + 1;
            String exponent = bytesToHexString(response.readBytes(offset, exponentLen));
            offset += exponentLen;
            // Parsed from hex with no sign character, so both the modulus and the exponent are
            // non-negative.
            BigInteger modulusValue = new BigInteger(modulus, 16);
            BigInteger exponentValue = new BigInteger(exponent, 16);
            RSAPublicKeySpec keySpec = new RSAPublicKeySpec(modulusValue, exponentValue);

            try {
                publicKey = (RSAPublicKey) KeyFactory.getInstance("RSA").generatePublic(keySpec);
            } catch (Exception e) {
            }

            int keyOffset = offset + 1;
            // Masked with 0xff, so key lengths of 128–255 stay positive, unlike the region length.
            int keyLen = response.frame.getByte(offset) & 0xff;
            String encryptedKey = bytesToHexString(response.readBytes(keyOffset, keyLen));
            byte[] encryptedBytes = hexToBytes(encryptedKey);

            // the device sends the session key DES-encrypted; re-encrypt it with the device RSA key
            SecretKeySpec desKeySpec = new SecretKeySpec(this.desKey, "DES");
            // NoPadding means the encrypted key must be a multiple of 8 bytes. Any other length
            // makes doFinal throw IllegalBlockSizeException.
            Cipher desCipher = Cipher.getInstance("DES/ECB/NoPadding", new BouncyCastleProvider());
            // 2 is the value of Cipher.DECRYPT_MODE.
            desCipher.init(2, desKeySpec);
            byte[] plainBytes = new byte[desCipher.getOutputSize(encryptedBytes.length)];
            // update writes the first decrypted bytes at index 0 and returns how many it wrote.
            // doFinal then writes the remainder starting at that count.
            desCipher.doFinal(plainBytes, desCipher.update(encryptedBytes, 0, encryptedBytes.length, plainBytes, 0));
            String plainKey = bytesToHexString(plainBytes);

            // Registers the provider process-wide. addProvider returns -1 and changes nothing if a
            // provider with that name is already installed.
            Security.addProvider(new BouncyCastleProvider());
            byte[] plainKeyBytes = hexToBytes(plainKey);
            Cipher rsaCipher = Cipher.getInstance("RSA/ECB/OAEPWithSHA-1AndMGF1Padding");
            // 1 is the value of Cipher.ENCRYPT_MODE. The ciphertext length equals the modulus
            // size, so a 2048-bit key yields 256 bytes, which is 512 hex characters.
            rsaCipher.init(1, publicKey);
            String rsaEncryptedKey = bytesToHexString(rsaCipher.doFinal(plainKeyBytes));

            StringBuilder encryptedLog = new StringBuilder("enpda:==========");
            encryptedLog.append(rsaEncryptedKey);
            PosLog.debug(encryptedLog.toString());
            // For example, with the key length byte at 268 and a 16-byte key, the KCV length byte
            // is at 285 and the KCV starts at 286.
            int kcvOffset = keyOffset + keyLen;
            String kcv = bytesToHexString(response.readBytes(kcvOffset + 1, response.frame.getByte(kcvOffset) & 0xff));
            StringBuilder threadLog = new StringBuilder("当前线程: ");
            threadLog.append(Thread.currentThread());
            PosLog.debug(threadLog.toString());
            PosDevice device = this.callbacks;
            // When the device is busy, only the PIN key and its KCV are kept, and nothing is
            // posted. A later non-busy call reports these values together with the data-card key.
            if (device.busy) {
                enPinKey = rsaEncryptedKey;
                enPinKcvKey = kcv;
                device.disconnect("onQposGenerateSessionKeysResult");
                try {
                    // Waits 100 ms after disconnect, then starts PIN entry only if checkPosExist
                    // confirms the device.
                    Thread.sleep(100L);
                    device = this.callbacks;
                    if (device.checkPosExist()) {
                        String pinMode;
                        // busy is read again after the pause and may have changed. Mode "04" is
                        // sent while the device is still busy, and "03" otherwise.
                        if (device.busy) {
                            pinMode = "04";
                        } else {
                            pinMode = "03";
                        }

                        device.sendPinEntry(pinMode);
                    }
                } catch (InterruptedException e) {
                }
                return;
            }

            enDataCardKey = rsaEncryptedKey;
            enKcvDataCardKey = kcv;
            // Hashtable throws NullPointerException on null values, so every value put here must
            // be a non-null string.
            Hashtable result = new Hashtable();
            StringBuilder reginLenText = new StringBuilder();
            // The region length is reported in decimal as a signed int. For example, 4 becomes
            // "4".
            reginLenText.append((int) reginLen);
            result.put("rsaReginLen", reginLenText.toString());
            result.put("rsaReginString", reginString);
            result.put("enPinKey", enPinKey);
            result.put("enPinKcvKey", enPinKcvKey);
            result.put("enDataCardKey", enDataCardKey);
            result.put("enKcvDataCardKey", enKcvDataCardKey);
            device = this.callbacks;
            device.disconnect("onQposGenerateSessionKeysResult");
            if (!PosDevice.isHandlerNull()) {
                Handler handler = PosDevice.mainHandler.get();
                SessionKeysTask task = new SessionKeysTask(device, result);
                handler.post(task);
                return;
            }
        } else {
            // On a nonzero result code, null is posted in place of the key table, and none of the
            // key fields change.
            PosDevice device = this.callbacks;
            device.disconnect("onQposGenerateSessionKeysResult");
            if (!PosDevice.isHandlerNull()) {
                Handler handler = PosDevice.mainHandler.get();
                SessionKeysTask task = new SessionKeysTask(device, null);
                handler.post(task);
                return;
            }
        }

        Log.e("POS_SDK", "onQposGenerateSessionKeysResult; handler is null");
    }

    /**
     * Returns true only when the device state is "01". On "00" it posts false and returns false.
     * On any other state it returns false without calling disconnect or posting anything.
     */
    public final boolean isCardExist(PosSerialComm comm, int timeout, String commandData) {
        CommandFrame command;
        // An empty commandData selects the frame constructor that takes no payload.
        if (!"".equals(commandData)) {
            byte[] data = hexToBytes(commandData);
            command = new CommandFrame(0x17, 0x70, timeout, data);
        } else {
            command = new CommandFrame(0x17, 0x70, timeout);
        }

        comm.writePacket(command);
        ResponseFrame response = comm.receiveCommandWaitResult2(timeout);
        if (!this.callbacks.checkCmdId(response)) {
            return false;
        }

        String state = ResponseUtil.toHexResponse(response, 0);
        if (state.equals("00")) {
            PosDevice device = this.callbacks;
            device.disconnect("onQposIsCardExist");
            if (PosDevice.isHandlerNull()) {
                Log.e("POS_SDK", "onQposIsCardExist; handler is null");
            } else {
                Handler handler = PosDevice.mainHandler.get();
                CardExistNotifier notifier = new CardExistNotifier(device, false);
                handler.post(notifier);
            }

            return false;
        }

        if (state.equals("01")) {
            PosDevice device = this.callbacks;
            device.disconnect("onQposIsCardExist");
            if (PosDevice.isHandlerNull()) {
                Log.e("POS_SDK", "onQposIsCardExist; handler is null");
                return true;
            }

            Handler handler = PosDevice.mainHandler.get();
            CardExistNotifier notifier = new CardExistNotifier(device, true);
            handler.post(notifier);
            return true;
        }

        return false;
    }

    /**
     * Sends a 10-byte payload to the 0x20/0x0c command. The payload is the decoded type bytes, two
     * zero two-byte fields, and a zero byte; the remaining bytes stay zero from array
     * initialization. For example, type "01" gives 01 followed by nine zero bytes.
     */
    public final void operateLedByType(PosSerialComm comm, String type) {
        byte[] payload = new byte[10];
        byte[] ledType = hexToBytes(type);
        // type must decode to at most 5 bytes. The last write lands at index (type length + 4),
        // which must stay below 10.
        System.arraycopy(ledType, 0, payload, 0, ledType.length);
        int offset = 0 + ledType.length;
        System.arraycopy(shortToBytes(0), 0, payload, offset, 2);
        System.arraycopy(shortToBytes(0), 0, payload, offset + 2, 2);
        payload[offset + 2 + 2] = (byte) 0;
        CommandDispatch.sendFrame(0x20, 0x0c, 0x0a, payload, comm);
        ResponseFrame response = comm.receiveCommandWaitResult2(10);
        if (!this.callbacks.checkCmdId(response)) {
            return;
        }

        // Only the first reply byte is checked, and "00" counts as success.
        String result = bytesToHexString(response.readBytes(0, 1));
        PosDevice device;
        if (result.equals("00")) {
            device = this.callbacks;
            device.disconnect("onReturnOperateLEDByTypeResult");
            if (!PosDevice.isHandlerNull()) {
                Handler handler = PosDevice.mainHandler.get();
                LedOperateNotifier notifier = new LedOperateNotifier(device, true);
                handler.post(notifier);
                return;
            }
        } else {
            device = this.callbacks;
            device.disconnect("onReturnOperateLEDByTypeResult");
            if (!PosDevice.isHandlerNull()) {
                Handler handler = PosDevice.mainHandler.get();
                LedOperateNotifier notifier = new LedOperateNotifier(device, false);
                handler.post(notifier);
                return;
            }
        }

        Log.e("POS_SDK", "onReturnOperateLEDByTypeResult; handler is null");
    }

    /**
     * config is null at this point, so TextUtils.isEmpty returns true and false is posted to
     * PosBluConfigTask.
     */
    public final void setPosBluConfig(PosSerialComm comm, int timeout) {
        String config = null;
        if (TextUtils.isEmpty(config)) {
            StringBuilder log = new StringBuilder("blueconfig===");
            log.append(config);
            PosLog.info(log.toString());
            PosDevice device = this.callbacks;
            device.disconnect("onSetPosBluConfig");
            if (PosDevice.isHandlerNull()) {
                Log.e("POS_SDK", "onSetPosBluConfig; handler is null");
            } else {
                Handler handler = PosDevice.mainHandler.get();
                PosBluConfigTask task = new PosBluConfigTask(device, false);
                handler.post(task);
            }
        }
        throw null;
    }

    /**
     * Sends an RSA public key and reads back a transport key. The result is reported through
     * notifyTransportKeyRequest, with no disconnect or handler post. On a nonzero result code, an
     * empty table is reported.
     */
    public final void requestTransportKey(PosSerialComm comm, String modulus, String exponent, int timeout) {
        // Pads the exponent to whole bytes. For example, "10001" becomes "010001", which is 3
        // bytes.
        if (exponent.length() % 2 != 0) {
            exponent = "0" + exponent;
        }

        // Integer.toHexString(16) always yields "10". Each length is the byte count of its hex
        // field, encoded by intToBytes.
        String payload = "0101000000" + Integer.toHexString(16) + bytesToHexString(intToBytes(modulus.length() / 2)) + modulus + bytesToHexString(intToBytes(exponent.length() / 2)) + exponent;
        CommandDispatch.sendFrame(0x10, 0xfe, 0x0a, hexToBytes(payload), comm);
        ResponseFrame response = comm.receiveCommandWaitResult2(timeout);
        if (!this.callbacks.checkCmdId(response)) {
            return;
        }

        Hashtable result = new Hashtable();
        if (response.getResultCode() == 0) {
            // The key length is read from reply bytes 2–3, and the key itself starts at byte 4.
            int keyLen = PosUtils.bytesToInt(response.readBytes(2, 2));
            String transportKey = bytesToHexString(response.readBytes(4, keyLen));
            int checkOffset = keyLen + 4;
            // Reads the check value using the length byte that follows the key, then keeps only
            // the first 6 hex characters (3 bytes). A shorter check value makes substring throw.
            String checkValue = bytesToHexString(response.readBytes(checkOffset + 1, response.frame.getByte(checkOffset))).substring(0, 6);
            result.put("transportKey", transportKey);
            result.put("checkValue", checkValue);
        }

        this.callbacks.notifyTransportKeyRequest(result);
    }

    /**
     * Sends six bytes: two zero two-byte fields, a zero byte, and a final byte left at zero by
     * array initialization. Success means the first reply byte is "00".
     */
    public final void playBuzzerByType(PosSerialComm comm) {
        byte[] payload = new byte[6];
        System.arraycopy(shortToBytes(0), 0, payload, 0, 2);
        System.arraycopy(shortToBytes(0), 0, payload, 2, 2);
        payload[4] = (byte) 0;
        CommandDispatch.sendFrame(0x17, 0x91, 0x0a, payload, comm);
        ResponseFrame response = comm.receiveCommandWaitResult2(10);
        if (!this.callbacks.checkCmdId(response)) {
            return;
        }

        String result = bytesToHexString(response.readBytes(0, 1));
        PosDevice device;
        if (result.equals("00")) {
            device = this.callbacks;
            device.disconnect("onReturnPlayBuzzerByTypeResult");
            if (!PosDevice.isHandlerNull()) {
                Handler handler = PosDevice.mainHandler.get();
                BuzzerResultTask task = new BuzzerResultTask(device, true);
                handler.post(task);
                return;
            }
        } else {
            device = this.callbacks;
            device.disconnect("onReturnPlayBuzzerByTypeResult");
            if (!PosDevice.isHandlerNull()) {
                Handler handler = PosDevice.mainHandler.get();
                BuzzerResultTask task = new BuzzerResultTask(device, false);
                handler.post(task);
                return;
            }
        }

        Log.e("POS_SDK", "onReturnPlayBuzzerByTypeResult; handler is null");
    }

    /**
     * Reports INPUT_INVALID directly through the callbacks without sending anything to the device.
     */
    public final void rejectInvalidInput(PosSerialComm comm, int timeout) {
        this.callbacks.notifyError(PosDevice.ErrorCode2.INPUT_INVALID);
    }

    /**
     * Reads the auto-shutdown setting. The full reply hex is posted on a zero result code, and
     * null otherwise. disconnect and the post happen in both cases.
     */
    public final void getConnectedShutDownTime(PosSerialComm comm) {
        CommandFrame command = new CommandFrame(0x20, 0xe2, 0x0a);
        comm.writePacket(command);
        ResponseFrame response = comm.receiveCommandWaitResult2(10);
        if (!this.callbacks.checkCmdId(response)) {
            return;
        }

        String shutDownTime = null;
        if (response.getResultCode() == 0) {
            StringBuilder log = new StringBuilder("timer:++++");
            log.append(bytesToHexString(response.getData()));
            PosLog.debug(log.toString());
            shutDownTime = bytesToHexString(response.readBytes(0, response.getLength()));
        }

        PosDevice device = this.callbacks;
        device.disconnect("onReturnGetConnectedShutDownTimeResult");
        if (PosDevice.isHandlerNull()) {
            Log.e("POS_SDK", "onReturnGetConnectedShutDownTimeResult; handler is null");
            return;
        }

        Handler handler = PosDevice.mainHandler.get();
        ShutDownTimeTask2 task = new ShutDownTimeTask2(device, shutDownTime);
        handler.post(task);
    }

    /**
     * Requests the device public key with payload bytes 01 08, which are copied out of the larger
     * buffer.
     */
    public final void getDevicePubKey(PosSerialComm comm, int timeout) {
        byte[] buffer = new byte[512];
        buffer[0] = (byte) 1;
        buffer[1] = (byte) 8;
        byte[] payload = new byte[2];
        System.arraycopy(buffer, 0, payload, 0, 2);
        CommandFrame command = new CommandFrame(0x21, 0xa0, timeout, payload);
        comm.writePacket(command);
        // The timeout argument only goes into the frame; the wait for the reply is fixed at 5.
        ResponseFrame response = comm.receiveCommandWaitResult2(5);
        if (!this.callbacks.checkCmdId(response)) {
            return;
        }

        // layout: 2-byte modulus length, modulus, 2-byte exponent length, exponent
        String data = ResponseUtil.toHexResponse(response, 0);
        // Lengths are byte counts, so they are doubled to get hex offsets. For example, with data
        // "0003AABBCC000103", modulusEnd is 3*2+4=10, the modulus is "AABBCC", exponentStart is
        // 14, and the exponent is "03".
        int modulusEnd = Integer.valueOf(data.substring(0, 4), 16) * 2 + 4;
        String modulus = data.substring(4, modulusEnd);
        int exponentStart = modulusEnd + 4;
        int exponentLen = Integer.valueOf(data.substring(modulusEnd, exponentStart), 16);
        String exponent = data.substring(exponentStart, exponentLen * 2 + exponentStart);
        Hashtable result = new Hashtable();
        result.put("modulus", modulus);
        result.put("exponent", exponent);
        PosDevice device = this.callbacks;
        device.disconnect("onGetDevicePubKey");
        if (PosDevice.isHandlerNull()) {
            Log.e("POS_SDK", "onGetDevicePubKey; handler is null");
            return;
        }

        Handler handler = PosDevice.mainHandler.get();
        DevicePubKeyRunnable task = new DevicePubKeyRunnable(device, result);
        handler.post(task);
    }

    /**
     * Calls notifyD20Status directly on this thread, with no disconnect or handler post. Three
     * exact reply strings map to "0", "1" and "2". Any other reply, or a nonzero result code,
     * gives an empty string.
     */
    public final void queryD20Status(PosSerialComm comm) {
        CommandFrame command = new CommandFrame(0x33, 0x21, 5, hexToBytes("2003"));
        comm.writePacket(command);
        ResponseFrame response = comm.receiveCommandWaitResult2(0);
        if (!this.callbacks.checkCmdId(response)) {
            return;
        }

        StringBuilder log = new StringBuilder("result =");
        log.append(bytesToHexString(response.readBytes(0, response.getLength())));
        PosLog.info(log.toString());
        String result = bytesToHexString(response.readBytes(0, response.getLength()));
        String status;
        PosDevice device;
        if (response.getResultCode() == 0) {
            if (result.equals("2003AA998870")) {
                device = this.callbacks;
                status = "0";
            } else if (result.equals("2003AA998871")) {
                device = this.callbacks;
                status = "1";
            } else if (result.equals("2003AA998872")) {
                device = this.callbacks;
                status = "2";
            } else {
                device = this.callbacks;
                status = "";
            }
        } else {
            device = this.callbacks;
            status = "";
        }

        device.notifyD20Status(status);
    }

    /**
     * Uses the same "02" read as ledColor but only reports the result. On a zero result code it
     * posts the full reply hex, otherwise null. The reply is logged after the post, whether or not
     * a handler existed.
     */
    public final void getLedColor(PosSerialComm comm, int timeout) {
        byte[] query = hexToBytes("02");
        CommandDispatch.sendFrame(0x42, 0x20, timeout, query, comm);
        ResponseFrame response = comm.receiveCommandWaitResult2(timeout);
        if (!this.callbacks.checkCmdId(response)) {
            return;
        }

        String color = ResponseUtil.toHexResponse(response, 0);
        if (response.getResultCode() == 0) {
            PosDevice device = this.callbacks;
            device.disconnect("onQposGetLEDColorResult");
            if (!PosDevice.isHandlerNull()) {
                Handler handler = PosDevice.mainHandler.get();
                LedColorResultTask task = new LedColorResultTask(device, color);
                handler.post(task);
            } else {
                Log.e("POS_SDK", "onQposGetLEDColorResult; handler is null");
            }
        } else {
            PosDevice device = this.callbacks;
            device.disconnect("onQposGetLEDColorResult");
            if (!PosDevice.isHandlerNull()) {
                Handler handler = PosDevice.mainHandler.get();
                LedColorResultTask task = new LedColorResultTask(device, null);
                handler.post(task);
            } else {
                Log.e("POS_SDK", "onQposGetLEDColorResult; handler is null");
            }
        }

        StringBuilder log = new StringBuilder("result =");
        log.append(bytesToHexString(response.readBytes(0, response.getLength())));
        PosLog.info(log.toString());
    }

    /**
     * Integer.toHexString(0) is "0", which is padded to "00", so the payload is the single byte
     * 0x00.
     */
    public final void setBuzzerStatus(PosSerialComm comm) {
        String hex = Integer.toHexString(0);
        String status = hex;
        if (hex.length() == 1) {
            StringBuilder padded = new StringBuilder("0");
            padded.append(hex);
            status = padded.toString();
        }

        CommandFrame command = new CommandFrame(0x23, 0x10, 0x0a, hexToBytes(status));
        comm.writePacket(command);
        ResponseFrame response = comm.receiveCommandWaitResult2(10);
        if (!this.callbacks.checkCmdId(response)) {
            return;
        }

        PosDevice device;
        if (response.getResultCode() == 0) {
            device = this.callbacks;
            device.disconnect("onSetBuzzerStatusResult");
            if (!PosDevice.isHandlerNull()) {
                Handler handler = PosDevice.mainHandler.get();
                BuzzerStatusTask2 task = new BuzzerStatusTask2(device, true);
                handler.post(task);
                return;
            }
        } else {
            device = this.callbacks;
            device.disconnect("onSetBuzzerStatusResult");
            if (!PosDevice.isHandlerNull()) {
                Handler handler = PosDevice.mainHandler.get();
                BuzzerStatusTask2 task = new BuzzerStatusTask2(device, false);
                handler.post(task);
                return;
            }
        }

        Log.e("POS_SDK", "onSetBuzzerStatusResult; handler is null");
    }

    /**
     * Pads the hex value to 8 characters, which is 4 bytes. Starting from "0", the loop runs 7
     * times to give "00000000". The bound is fixed from the initial length, so each pass adds
     * exactly one zero.
     */
    public final void setBuzzerTime(PosSerialComm comm) {
        String time = Integer.toHexString(0);
        int length = time.length();

        for (int index = 0; index < 8 - length; ++index) {
            StringBuilder padded = new StringBuilder("0");
            padded.append(time);
            time = padded.toString();
        }

        CommandFrame command = new CommandFrame(0x17, 0xc0, 0x0a, hexToBytes(time));
        comm.writePacket(command);
        ResponseFrame response = comm.receiveCommandWaitResult2(10);
        if (!this.callbacks.checkCmdId(response)) {
            return;
        }

        PosDevice device;
        if (response.getResultCode() == 0) {
            device = this.callbacks;
            device.disconnect("onSetBuzzerTimeResult");
            if (!PosDevice.isHandlerNull()) {
                Handler handler = PosDevice.mainHandler.get();
                BuzzerTimeRunnable task = new BuzzerTimeRunnable(device, true);
                handler.post(task);
                return;
            }
        } else {
            device = this.callbacks;
            device.disconnect("onSetBuzzerTimeResult");
            if (!PosDevice.isHandlerNull()) {
                Handler handler = PosDevice.mainHandler.get();
                BuzzerTimeRunnable task = new BuzzerTimeRunnable(device, false);
                handler.post(task);
                return;
            }
        }

        Log.e("POS_SDK", "onSetBuzzerTimeResult; handler is null");
    }

    public final void reservedOperation(PosSerialComm comm) {
        throw null;
    }

    /**
     * Builds a two-byte payload. If intToHexBytes returns two or more bytes, the first two are
     * used; a single byte becomes the low byte after a zero high byte. Success is just the
     * checkCmdId result, with no result-code check. disconnect and the post then run on either
     * outcome.
     */
    public final void setConnectedShutDownTime(PosSerialComm comm) {
        byte[] payload = new byte[2];
        byte[] timeBytes = intToHexBytes(0);
        if (timeBytes.length > 1) {
            payload[0] = timeBytes[0];
            payload[1] = timeBytes[1];
        } else {
            payload[0] = 0;
            payload[1] = timeBytes[0];
        }

        CommandDispatch.sendFrame(0x20, 0xd2, 0x05, payload, comm);
        ResponseFrame response = comm.receiveCommandWaitResult2(5);
        boolean success = this.callbacks.checkCmdId(response);
        PosDevice device = this.callbacks;
        device.disconnect("onReturnSetConnectedShutDownTimeResult");
        if (PosDevice.isHandlerNull()) {
            Log.e("POS_SDK", "onReturnSetConnectedShutDownTimeResult; handler is null");
            return;
        }

        Handler handler = PosDevice.mainHandler.get();
        ShutDownTimeTask task = new ShutDownTimeTask(device, success);
        handler.post(task);
    }
}
