package app.card;

import b.c_2;
import b.p_2;
import b.s_2;
import b.u_2;

import pos.sdk.StringBuilderUtil;

import java.util.Arrays;
import java.util.Iterator;

import kotlin.jvm.internal.SourceDebugExtension;

import kt0.v_2;

import annotation.contracts.NotNull;

@SourceDebugExtension({"SMAP\nSLE4428Communication.kt\nKotlin\n*S Kotlin\n*F\n+ 1 SLE4428Communication.kt\ncom/hsl/radarrecharge/SLE4428Communication\n+ 2 _Collections.kt\nkotlin/collections/CollectionsKt___CollectionsKt\n*L\n1#1,87:1\n1855#2,2:88\n*S KotlinDebug\n*F\n+ 1 SLE4428Communication.kt\ncom/hsl/radarrecharge/SLE4428Communication\n*L\n55#1:88,2\n*E\n"})
public final class Sle4428Communication {
    @NotNull
    public static String readCardData(@NotNull b.h_2 reader) throws b.a_2, b.b_2, c_2, b.d_2, b.e_2, b.f_2, b.g_2, b.j_2, b.k_2, b.l_2, b.m_2 {
        String cardData = "";

        for (int offset = 0; offset < 1024; offset += 128) {
            // The result is always 128, because 1024 is a multiple of 128.
            int length = Math.min(128, 1024 - offset);
            String offsetHex = String.format("%04x", Arrays.copyOf(new Object[]{offset}, 1));
            String lengthHex = String.format("%02x", Arrays.copyOf(new Object[]{length}, 1));
            String response = sendApdu("FFB0" + offsetHex + lengthHex, reader);
            StringBuilder builder = StringBuilderUtil.createStringBuilder(cardData);
            // The count passed to Z8 is four characters short of the response length.
            cardData = builder.append(v_2.Z8(response, response.length() - 4)).toString();
        }

        return cardData;
    }

    public static String sendApdu(String hexString, b.h_2 reader) throws b.a_2, b.b_2, c_2, b.d_2, b.e_2, b.f_2, b.g_2, b.j_2, b.k_2, b.l_2, b.m_2 {
        // Characters that are not hex digits, such as spaces, are skipped, so "FF A4" packs to the
        // bytes FF A4.
        int length = hexString.length();

        // Count the hex digits in the command
        int digitCount = 0;
        for (int index = 0; index < length; index++) {
            char ch = hexString.charAt(index);
            // ':' and 'G' are the characters just after '9' and 'F', so these are inclusive digit
            // ranges.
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
        // The reader checks run before the length check, so an empty command on a closed reader
        // reports the reader error.
        if (reader.f == null) {
            throw new IllegalArgumentException("The reader is not opened.");
        }
        if (reader.e.size() <= 0) {
            throw new IllegalArgumentException("The slot number is invalid.");
        }
        if (sendLength <= 0) {
            throw new IllegalArgumentException("The send buffer length is less than or equal to zero.");
        }

        // Transmit over the first slot
        b.v_2 slot = (b.v_2) reader.e.get(0);
        u_2 state = slot.c;
        p_2 protocol = slot.d;
        b.q_2 descriptor = slot.f;
        int result;
        // Locking the slot keeps concurrent calls from overwriting each other's transfer fields.
        synchronized (slot) {
            if (state.a != 6) {
                throw new b.g_2("The current state is not equal to specific.");
            }

            int activeProtocol = protocol.m;
            if (activeProtocol == 0) {
                throw new b.g_2("The active protocol is not equal to either T=0 or T=1");
            }

            s_2 transfer = slot.k;
            transfer.b = sendBuffer;
            transfer.c = sendLength;
            transfer.d = receiveBuffer;
            transfer.e = 65538;
            // The received count is reset before each exchange, so a stale value cannot be read
            // back.
            transfer.a = 0;
            int exchangeLevel = descriptor.h;
            // The exchange-level bits are checked in this order, so when several bits are set the
            // first match wins.
            if ((0x10000 & exchangeLevel) != 0) {
                if (activeProtocol == 1) {
                    result = b.h_2.a(slot);
                } else if (activeProtocol == 2) {
                    result = b.h_2.g(slot);
                } else {
                    // Any other protocol value skips the transfer and is treated as success with
                    // nothing received.
                    result = 0;
                }
            } else if ((0x20000 & exchangeLevel) != 0) {
                result = b.h_2.h(slot);
            } else {
                if ((exchangeLevel & 0x40000) == 0) {
                    throw new b.b_2("The CCID exchange level is not supported.");
                }
                // The return value of this call is not used, and the result is treated as success.
                b.h_2.i(slot);
                result = 0;
            }
        }

        // Only these codes throw. Every other value, including 0, falls through to building the
        // response.
        switch (result) {
            case -2147483643:
                throw new b.a_2();
            case -1073741811:
                throw new IllegalArgumentException();
            case -1073741804:
                throw new b.m_2();
            case -1073741789:
                throw new b.e_2();
            case -1073741666:
                throw new c_2();
            case -1073741595:
                throw new b.f_2();
            case -1073741436:
                throw new b.g_2();
            case -1073741434:
                throw new b.d_2();
            default: {
                // Response bytes as upper-case hex
                int received = slot.k.a;
                String response = "";
                for (int i = 0; i < received; i++) {
                    // Integer.toHexString sign-extends negative bytes, e.g. 0x9F gives "ffffff9f".
                    // A single digit is zero-padded, e.g. 5 gives "05".
                    String hexChar = Integer.toHexString((byte) (receiveBuffer[i] & ~0));
                    if (hexChar.length() == 1) {
                        hexChar = "0".concat(hexChar);
                    }
                    String upperHex = v_2.b9(hexChar, 2).toUpperCase();
                    response = response + upperHex;
                }
                return response;
            }
        }
    }

    // The data is written from byte 4 in chunks, then a single 0xFF is written at byte 1021.
    public static void writeCardData(Sle4428Communication communication, @NotNull String cardData, @NotNull b.h_2 reader)
            throws b.a_2, b.b_2, c_2, b.d_2, b.e_2, b.f_2, b.g_2,
            b.j_2, b.k_2, b.l_2, b.m_2 {
        int index = 4; // Begin at byte 4
        Iterator chunks = v_2.v6(cardData, 128).iterator();

        while (chunks.hasNext()) {
            String chunk = (String) chunks.next();
            // A 128-character chunk is 64 bytes, so start indices run 4, 68, 132, and so on.
            int dataByteLength = chunk.length() / 2;

            // Output log message
            String log = "Write start index " + index + ". Data byte length " + dataByteLength;
            System.out.println(log);

            // Keep the highest start index written so far
            int newStartIndex = index - 1;
            // retryCount only rises here. Starting from 3, the first chunk gives max(3, 3), and
            // the next gives 67.
            RetryConfig.retryCount = Math.max(newStartIndex, RetryConfig.retryCount);

            // Build APDU
            String startIndexHex = String.format("%04x", Arrays.copyOf(new Object[]{index}, 1));

            // A 64-byte chunk is encoded as "40", so the first command begins "FFD0" + "0004" +
            // "40".
            String lengthHex = String.format("%02x", Arrays.copyOf(new Object[]{dataByteLength}, 1));

            String apdu = "FFD0" + startIndexHex + lengthHex + chunk;

            // Send APDU
            sendApdu(apdu, reader);

            // Update index
            index += dataByteLength;
        }

        // Write 0xFF at index 1021
        String finalIndexHex = String.format("%04x", Arrays.copyOf(new Object[]{1021}, 1));

        // The position 1021 encodes as "03fd", with a fixed length of one byte.
        String finalApdu = "FFD0" + finalIndexHex + "01" + "FF";
        sendApdu(finalApdu, reader);
    }

    public static void verifyPassword(@NotNull String password, @NotNull b.h_2 reader) throws b.a_2, b.b_2, c_2, b.d_2, b.e_2, b.f_2, b.g_2, b.j_2, b.k_2, b.l_2, b.m_2 {
        // Writes at byte 1022 with the length fixed at two bytes, so the password is expected as
        // four hex digits, e.g. "1234".
        String indexHex = String.format("%04x", Arrays.copyOf(new Object[]{1022}, 1));
        String apdu = "FFD0" + indexHex + "02" + password;
        sendApdu(apdu, reader);
    }
}
