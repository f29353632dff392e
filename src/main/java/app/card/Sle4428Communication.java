/*
 * Sends hex command strings to a card in reader slot 0 and returns each reply as uppercase hex.
 * readCardData reads offsets 0 to 1023 with 128-byte "FFB0" commands. writeCardData writes hex
 * data from offset 4 with "FFD0" commands of up to 64 bytes, then one byte at 1021, and
 * verifyPassword writes at 1022. Each command built here puts a four-digit hex offset and a
 * two-digit hex length after its prefix, and all of them go through sendApdu. writeCardData also
 * raises the shared RetryConfig.retryCount.
 */
package app.card;

import usbreader.UsbCardReader;

import pos.sdk.StringBuilderUtil;

import java.util.Arrays;
import java.util.Iterator;

import kotlin.jvm.internal.SourceDebugExtension;

import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;

@SourceDebugExtension({"SMAP\nSLE4428Communication.kt\nKotlin\n*S Kotlin\n*F\n+ 1 SLE4428Communication.kt\ncom/hsl/radarrecharge/SLE4428Communication\n+ 2 _Collections.kt\nkotlin/collections/CollectionsKt___CollectionsKt\n*L\n1#1,87:1\n1855#2,2:88\n*S KotlinDebug\n*F\n+ 1 SLE4428Communication.kt\ncom/hsl/radarrecharge/SLE4428Communication\n*L\n55#1:88,2\n*E\n"})
public final class Sle4428Communication {
    @NotNull
    public static String readCardData(@NotNull UsbCardReader reader) {
        String cardData = "";

        // Eight reads at offsets 0, 128, ..., 896; the length is always 128 because 1024 is a
        // multiple of 128.
        for (int offset = 0; offset < 1024; offset += 128) {
            int length = Math.min(128, 1024 - offset);
            // Offset 256 and length 128 give "0100" and "80", so the command is "FFB0010080".
            String offsetHex = String.format("%04x", Arrays.copyOf(new Object[]{offset}, 1));
            String lengthHex = String.format("%02x", Arrays.copyOf(new Object[]{length}, 1));
            String response = sendApdu("FFB0" + offsetHex + lengthHex, reader);
            StringBuilder builder = StringBuilderUtil.createStringBuilder(cardData);
            // Drops the last four hex characters, which are two bytes, from each reply; a reply
            // shorter than that makes take throw IllegalArgumentException.
            cardData = builder.append(StringsKt.take(response, response.length() - 4)).toString();
        }

        return cardData;
    }

    // Packs the hex digits of a command into bytes, transmits them and hex-encodes the reply.
    public static String sendApdu(String hexString, UsbCardReader reader) {
        int length = hexString.length();

        // Count the hex digits in the command
        int digitCount = 0;
        for (int index = 0; index < length; index++) {
            char ch = hexString.charAt(index);
            if (('0' <= ch && ch < ':') || ('A' <= ch && ch < 'G') || ('a' <= ch && ch < 'g')) {
                digitCount++;
            }
        }

        // Pack the hex digits into bytes, skipping any other characters
        int sendLength = (digitCount + 1) / 2;
        byte[] sendBuffer = new byte[sendLength];
        boolean highNibble = true;
        int byteIndex = 0;
        for (int index = 0; index < length; index++) {
            char ch = hexString.charAt(index);
            int value;
            if ('0' <= ch && ch < ':') {
                value = ch - 48;
            } else if ('A' <= ch && ch < 'G') {
                value = ch - 65 + 10;
            } else if ('a' <= ch && ch < 'g') {
                value = ch - 97 + 10;
            } else {
                value = -1;
            }

            if (value >= 0) {
                if (highNibble) {
                    sendBuffer[byteIndex] = (byte) (value << 4);
                } else {
                    sendBuffer[byteIndex] |= (byte) value;
                    byteIndex++;
                }
                highNibble = !highNibble;
            }
        }

        byte[] receiveBuffer = new byte[65538];
        // A string with no hex digits fails here, before anything is sent.
        if (sendLength <= 0) {
            throw new IllegalArgumentException("The send buffer length is less than or equal to zero.");
        }
        // The reader library checks that it is open, that slot 0 holds a powered card and that a
        // protocol is active, then exchanges the command; failures come back as exceptions.
        int received = reader.transmit(0, sendBuffer, sendLength, receiveBuffer, receiveBuffer.length);
        String response = "";
        for (int i = 0; i < received; i++) {
            // toHexString widens the signed byte, so 0x9A gives "ffffff9a" and takeLast keeps
            // "9a", while 5 gives "5" and is padded to "05".
            String hexChar = Integer.toHexString((byte) (receiveBuffer[i] & ~0));
            if (hexChar.length() == 1) {
                hexChar = "0".concat(hexChar);
            }
            String upperHex = StringsKt.takeLast(hexChar, 2).toUpperCase();
            response = response + upperHex;
        }
        return response;
    }

    public static void writeCardData(Sle4428Communication communication, @NotNull String cardData, @NotNull UsbCardReader reader) {
        int index = 4; // Begin at byte 4
        // 128 hex characters are 64 bytes, so 300 characters go out as 64, 64 and 22 bytes at
        // offsets 4, 68 and 132.
        Iterator chunks = StringsKt.chunked(cardData, 128).iterator();

        while (chunks.hasNext()) {
            String chunk = (String) chunks.next();
            int dataByteLength = chunk.length() / 2;

            // Output log message
            String log = "Write start index " + index + ". Data byte length " + dataByteLength;
            System.out.println(log);

            // Keep the highest start index written so far
            int newStartIndex = index - 1;
            // With those three chunks it ends at 131, since the start index minus one runs 3, 67,
            // 131.
            RetryConfig.retryCount = Math.max(newStartIndex, RetryConfig.retryCount);

            // Build APDU
            String startIndexHex = String.format("%04x", Arrays.copyOf(new Object[]{index}, 1));

            String lengthHex = String.format("%02x", Arrays.copyOf(new Object[]{dataByteLength}, 1));

            String apdu = "FFD0" + startIndexHex + lengthHex + chunk;

            // Send APDU
            sendApdu(apdu, reader);

            // Update index
            index += dataByteLength;
        }

        // Write 0xFF at index 1021
        String finalIndexHex = String.format("%04x", Arrays.copyOf(new Object[]{1021}, 1));

        // Sent even when cardData is empty and the loop writes nothing; 1021 formats as "03fd".
        String finalApdu = "FFD0" + finalIndexHex + "01" + "FF";
        sendApdu(finalApdu, reader);
    }

    // The length field is fixed at 02 whatever the password holds: "ABCD" gives "FFD003fe02ABCD".
    public static void verifyPassword(@NotNull String password, @NotNull UsbCardReader reader) {
        String indexHex = String.format("%04x", Arrays.copyOf(new Object[]{1022}, 1));
        String apdu = "FFD0" + indexHex + "02" + password;
        sendApdu(apdu, reader);
    }
}
