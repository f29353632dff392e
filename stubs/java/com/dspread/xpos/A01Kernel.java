package com.dspread.xpos;

import java.io.ByteArrayOutputStream;

/**
 * Stand-in for the card reader maker's native audio-jack modem (encodes frames as audio for the
 * headphone jack and decodes the microphone signal). Not rebuilt: here the "audio" is the bytes
 * themselves. send_data/para_cfg queue bytes that the player pulls; once pulled, the status turns
 * to 3 (data sent) or 4 (configured). decode_audio appends what the recorder hears to the
 * receive buffer that get_string hands out. The EMV kernel's side is a mailbox only: the status
 * word, the temp buffer and the PIN and application choice that the SDK's EMV loop exchanges with
 * it; no kernel runs here, so its status stays where the SDK last set it.
 */
public final class A01Kernel {
    private static A01Kernel instance;

    private final ByteArrayOutputStream received = new ByteArrayOutputStream();
    private byte[] outgoing = new byte[0];
    private byte[] lastSent = new byte[0];
    private int pendingStatus;
    private int status;
    private int emvStatus;
    private byte[] jniTempBuf = new byte[0];
    private byte[] emvPin = new byte[0];
    private int emvApp = -1;

    public static synchronized A01Kernel a() {
        if (instance == null) {
            instance = new A01Kernel();
        }
        return instance;
    }

    public synchronized void java_mobile_init() {
        outgoing = new byte[0];
        status = 0;
    }

    public synchronized void java_mobile_init_receive() {
        received.reset();
    }

    public synchronized void java_mobile_para_cfg(byte[] paras) {
        queue(paras, 4);
    }

    public synchronized void java_mobile_send_data(byte[] data) {
        queue(data, 3);
    }

    public synchronized void java_mobile_continue_send_data() {
        queue(lastSent, pendingStatus);
    }

    public synchronized void java_mobile_conntinue_receive() {
    }

    public synchronized void java_set_jump_threshold_positive(int positive, int negative) {
    }

    public synchronized byte[] java_mobile_pull_audio_data() {
        byte[] chunk = outgoing;
        if (chunk.length > 0) {
            outgoing = new byte[0];
            status = pendingStatus;
        }
        return chunk;
    }

    public synchronized int java_mobile_pull_status() {
        return status;
    }

    public synchronized void java_mobile_decode_audio(byte[] audio) {
        received.write(audio, 0, audio.length);
    }

    public synchronized byte[] java_mobile_get_string() {
        byte[] data = received.toByteArray();
        received.reset();
        return data;
    }

    public synchronized int java_get_emv_status() {
        return emvStatus;
    }

    public synchronized void java_set_emv_status(int status) {
        emvStatus = status;
    }

    public synchronized byte[] java_get_jni_temp_buf() {
        return jniTempBuf;
    }

    public synchronized int java_get_jni_temp_buf_len() {
        return jniTempBuf.length;
    }

    public synchronized void java_set_jni_temp_buf(byte[] buf, int len) {
        jniTempBuf = java.util.Arrays.copyOf(buf, Math.max(0, Math.min(len, buf.length)));
    }

    public synchronized void java_set_emv_pin(byte[] pin, int len) {
        emvPin = java.util.Arrays.copyOf(pin, Math.max(0, Math.min(len, pin.length)));
    }

    public synchronized void java_set_emv_app(int index) {
        emvApp = index;
    }

    private void queue(byte[] data, int doneStatus) {
        lastSent = data == null ? new byte[0] : data;
        outgoing = lastSent;
        pendingStatus = doneStatus;
        status = 0;
    }
}
