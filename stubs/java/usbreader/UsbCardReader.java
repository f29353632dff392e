// Stand-in for the USB smart-card reader library (CCID reader with an SLE4428 memory card; the
// vendor library is not served and the device is not rebuilt). It answers the reader's
// pseudo-APDUs the app sends, on a 1024-byte card memory whose PSC sits at bytes 1022-1023 and
// whose error counter sits at byte 1021: select card type (FFA4), read (FFB0), write (FFD0, only
// after a PSC verify) and verify PSC (FF20, answers 90 and the error counter).
package usbreader;

import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;

import java.util.Arrays;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public class UsbCardReader {
    public static final int CARD_ABSENT = 1;
    public static final int CARD_PRESENT = 2;

    private final UsbManager usbManager;
    private UsbDevice device;
    private Function3<Integer, Integer, Integer, Unit> statusListener;
    private int protocol;
    private boolean sle4428Selected;
    private boolean pscVerified;
    private final byte[] memory = new byte[1024];

    public UsbCardReader(UsbManager usbManager) {
        this.usbManager = usbManager;
        Arrays.fill(memory, (byte) 0xFF);
    }

    public void connect(UsbDevice device) {
        if (device == null) {
            throw new IllegalArgumentException("The device is null.");
        }
        this.device = device;
    }

    public Function3<Integer, Integer, Integer, Unit> getStatusListener() {
        return statusListener;
    }

    /** The card sits in the reader, so an open reader reports slot 0 going from absent to present. */
    public void setStatusListener(Function3<Integer, Integer, Integer, Unit> listener) {
        statusListener = listener;
        if (listener != null && device != null) {
            listener.invoke(0, CARD_ABSENT, CARD_PRESENT);
        }
    }

    /** Powers the card in the slot and sets the active protocol. */
    public void setMode(int slot, int preferredProtocols) {
        checkSlot(slot);
        protocol = preferredProtocols;
    }

    public int transmit(int slot, byte[] send, int sendLength, byte[] receive, int receiveLength) {
        checkSlot(slot);
        if (protocol == 0) {
            throw new IllegalStateException("The active protocol is not equal to either T=0 or T=1");
        }
        if (sendLength < 4 || (send[0] & 0xFF) != 0xFF) {
            return answer(receive, 0x6E, 0x00);
        }
        int ins = send[1] & 0xFF;
        if (ins == 0xA4) {
            sle4428Selected = sendLength >= 6 && send[5] == 0x05;
            return answer(receive, 0x90, 0x00);
        }
        if (!sle4428Selected) {
            return answer(receive, 0x69, 0x86);
        }
        int address = ((send[2] & 0xFF) << 8) | (send[3] & 0xFF);
        int length = sendLength > 4 ? send[4] & 0xFF : 0;
        switch (ins) {
            case 0xB0: {
                if (address + length > memory.length || length + 2 > receiveLength) {
                    return answer(receive, 0x6B, 0x00);
                }
                System.arraycopy(memory, address, receive, 0, length);
                receive[length] = (byte) 0x90;
                receive[length + 1] = 0x00;
                return length + 2;
            }
            // No protection bits are kept, so any byte is writable, unlike an SLE4428 card.
            case 0xD0: {
                if (!pscVerified) {
                    return answer(receive, 0x69, 0x82);
                }
                if (address + length > memory.length || 5 + length > sendLength) {
                    return answer(receive, 0x6B, 0x00);
                }
                System.arraycopy(send, 5, memory, address, length);
                return answer(receive, 0x90, 0x00);
            }
            case 0x20: {
                int counter = memory[1021] & 0xFF;
                if (counter == 0) {
                    return answer(receive, 0x90, 0x00);
                }
                pscVerified = sendLength >= 7 && send[5] == memory[1022] && send[6] == memory[1023];
                memory[1021] = (byte) (pscVerified ? 0xFF : (counter << 1) & 0xFF);
                return answer(receive, 0x90, memory[1021] & 0xFF);
            }
            default:
                return answer(receive, 0x6D, 0x00);
        }
    }

    private void checkSlot(int slot) {
        if (device == null) {
            throw new IllegalArgumentException("The reader is not opened.");
        }
        if (slot != 0) {
            throw new IllegalArgumentException("The slot number is invalid.");
        }
    }

    private static int answer(byte[] receive, int sw1, int sw2) {
        receive[0] = (byte) sw1;
        receive[1] = (byte) sw2;
        return 2;
    }
}
