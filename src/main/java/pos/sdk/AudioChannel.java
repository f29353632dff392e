/*
 * Drives an audio link to a card device through the native kernel. isOpen picks tuning values from
 * the device brand and model, hands the jump thresholds to the kernel, and starts a player thread
 * and a recorder thread. The recorder feeds microphone buffers to the kernel's decoder, and the
 * player pulls outgoing bytes from the kernel and writes them to the speaker. On first use,
 * sendBytes runs the config handshake, then sends data and polls the kernel status. readBytes only
 * collects a reply when that last write succeeded, and connect stops both threads and marks the
 * channel closed.
 */
package pos.sdk;

import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioRecord;
import android.media.AudioTrack;
import android.media.MediaRecorder.AudioSource;
import android.media.audiofx.BassBoost;
import android.os.Process;

import com.dspread.xpos.A01Kernel;

import java.util.Hashtable;

public final class AudioChannel extends BasePosDevice {
	public static AudioChannel instance;

	/**
	 * Set by isOpen once audio has started, and cleared by connect or by a worker exception;
	 * isOpen skips the start steps while it is true.
	 */
	public boolean open = false;

	public A01Kernel kernel;
	public boolean recordStop = false;
	public boolean playStop = false;
	public Thread recordThread = null;
	public Thread playThread = null;
	public AudioRecord audioRecord;
	public AudioTrack audioTrack;
	/**
	 * Minimum AudioTrack buffer size found by startPlayback, before it is multiplied by
	 * playBufSize.
	 */
	public int bufferSize;
	/**
	 * Recorder buffer size, raised to at least 4096 bytes; the recorder task asks for ten times
	 * this on each read.
	 */
	public int recBufSize;

	/**
	 * True only after the last config or sendBytes saw the status it waits for; readBytes returns
	 * an empty array while this is false.
	 */
	public boolean writeSucceeded = false;
	/**
	 * When true, the next sendBytes runs config first; the constructor and each fresh open in
	 * isOpen set it.
	 */
	public boolean configPending = false;
	/**
	 * Multiplier on the minimum AudioTrack buffer; isOpen resets it to 2 and lowers it to 1 for
	 * some device matches.
	 */
	public int playBufSize = 2;

	public BassBoost bassBoost = null;

	/**
	 * Parameters that config sends, taken from a VolumeHelper.factorTable row chosen in isOpen;
	 * empty until isOpen runs.
	 */
	public byte[] configParas = new byte[0];

	/**
	 * Stops the config and sendBytes polling loops early; connect and worker exceptions set it,
	 * and config and sendBytes clear it on entry.
	 */
	public boolean quitRequested = false;

	/**
	 * Reads microphone audio in a loop until recordStop is set, and passes each non-empty chunk to
	 * the kernel decoder.
	 */
	public final class RecorderTask implements Runnable {

		public AudioRecord ar;

		public final int bufferSize;

		public RecorderTask(AudioRecord ari, int bufSize) {
			bufferSize = bufSize;
			ar = ari;

			// Process.setThreadPriority acts on the calling thread, so this raises the priority of
			// the thread that builds the task, not the worker thread started later.
			Process.setThreadPriority(Process.THREAD_PRIORITY_URGENT_AUDIO);
		}

		@Override
		public final void run() {
			try {
				ar.startRecording();
				while (!recordStop) {
					// Each read uses a fresh array, trimmed to the bytes actually read, so the
					// decoder never gets a stale tail; a zero or negative read result is skipped.
					byte[] inBuff = new byte[bufferSize];
					int bytesReadRaw = ar.read(inBuff, 0, bufferSize);
					if (bytesReadRaw > 0) {
						byte[] inBuff2 = new byte[bytesReadRaw];
						System.arraycopy(inBuff, 0, inBuff2, 0, bytesReadRaw);
						kernel.java_mobile_decode_audio(inBuff2);
					}
				}
				ar.stop();
				ar.release();
				PosLog.debug("VposAudio: RecorderThread worker stopped");
			} catch (Exception e) {
				PosLog.debug("VposAudio: RecorderThread Exception");
				quitRequested = true;
				setNeedQuit(true);
				open = false;
			}
			ar = null;
		}

	};

	/**
	 * Pulls outgoing audio from the kernel until playStop is set; each non-empty buffer is played,
	 * written to the stream track, held for 100 ms, then the track is stopped.
	 */
	public final class PlayerTask implements Runnable {
		public AudioTrack at;

		public PlayerTask(AudioTrack ati) { at = ati; }

		@Override
		public final void run() {
			try {
				while (!playStop) {
					byte[] playBuff = kernel.java_mobile_pull_audio_data();
					if (playBuff != null && playBuff.length > 0) {
						PosLog.warn("play audio len = " + playBuff.length);
						at.play();
						int ret = at.write(playBuff, 0, playBuff.length);
						if (ret != playBuff.length) {
							PosLog.warn("[VposAudio] audio play error: " + ret);
						}
						Thread.sleep(100);
						at.stop();
					}
				}
				at.release();
				PosLog.debug("VposAudio: PlayAudioThread worker stopped");
			} catch (Exception e) {
				PosLog.debug("VposAudio: PlayAudioThread Exception");
				quitRequested = true;
				setNeedQuit(true);
				open = false;
			}
			at = null;
		}

	};

	@Override
	public final boolean isCancelled() { return open; }

	@Override
	public final void showMessage(String message) {

	}

	/**
	 * Creates AudioChannel instance.
	 */
	public AudioChannel() {
		kernel = A01Kernel.a();

		// Always config audio device before doing any operations
		configPending = true;
	}

	/**
	 * Initializes the kernel, sends configParas and polls the status every 100 ms; a status of 4
	 * returns true. Every 11 polls without it count as one timeout, and the parameters are resent
	 * after the first two. The third timeout ends the loop and returns false, after about 3.3 s.
	 * If quitRequested is set, it returns false at once, and any exception also yields false.
	 */
	public final boolean config() {
		PosLog.debug("VposAudio: config>>>>>>>>>>>>>>>>>>>s");
		writeSucceeded = false;
		quitRequested = false;
		try {
			kernel.java_mobile_init();
			kernel.java_mobile_para_cfg(configParas);
			int counter = 0;
			OUTER_LOOP: for (int i = 3; i != 0; ) {
				if (quitRequested) return false;
				try {
					Thread.sleep(100);
				} catch (InterruptedException e) {
				}
				kernel.java_mobile_get_string();
				int state = kernel.java_mobile_pull_status();
				if (state == 4) {
					PosLog.debug("VposAudio: config state = " + state);
					writeSucceeded = true;
					return true;
				}
				if (counter++ == 10) {
					PosLog.debug("VposAudio: config error time out");
					if (--i != 0) {
						PosLog.debug("VposAudio: config java_mobile_continue_send_data ");
						kernel.java_mobile_para_cfg(configParas);
					}
					counter = 0;
					continue OUTER_LOOP;
				}
			}
		} catch (Exception ignored) {
		}
		return false;
	}

	/**
	 * Builds a 44.1 kHz mono 16-bit streaming track whose buffer is playBufSize times the platform
	 * minimum; a 4000-byte minimum with playBufSize 2 gives 8000 bytes. When active is set, it
	 * attaches a zero-strength bass boost to the track's session, then starts the player thread.
	 */
	public final void startPlayback() {
		bufferSize = AudioTrack.getMinBufferSize(44100, AudioFormat.CHANNEL_CONFIGURATION_MONO,
				AudioFormat.ENCODING_PCM_16BIT);
		int realBufferSize = bufferSize * playBufSize;
		audioTrack = new AudioTrack(AudioManager.STREAM_MUSIC, 44100, AudioFormat.CHANNEL_CONFIGURATION_MONO,
				AudioFormat.ENCODING_PCM_16BIT, realBufferSize, AudioTrack.MODE_STREAM);
		if (active) {
			PosLog.debug("----------------audio control is working now!----------------");
			bassBoost = new BassBoost(0, audioTrack.getAudioSessionId());
			bassBoost.setStrength((short) 0);
			bassBoost.setEnabled(true);
		}
		PlayerTask playTask = new PlayerTask(audioTrack);
		// Cleared before the thread starts; a stop flag left set by connect would otherwise end
		// the new loop at once.
		playStop = false;
		playThread = new Thread(playTask);
		playThread.start();
	}

	/**
	 * Opens the microphone at 44.1 kHz mono 16-bit with a buffer of at least 4096 bytes. With a
	 * 3000-byte minimum, the buffer becomes 4096 and each recorder read asks for 40960 bytes.
	 */
	public final void startRecording() {
		recBufSize = AudioRecord.getMinBufferSize(44100, AudioFormat.CHANNEL_CONFIGURATION_MONO,
				AudioFormat.ENCODING_PCM_16BIT);
		PosLog.debug("startRecorder recBufSize=" + recBufSize);
		if (recBufSize < 4096) {
			recBufSize = 4096;
		}
		audioRecord = new AudioRecord(AudioSource.MIC, 44100, AudioFormat.CHANNEL_CONFIGURATION_MONO,
				AudioFormat.ENCODING_PCM_16BIT, recBufSize);
		RecorderTask recordTask = new RecorderTask(audioRecord, recBufSize * 10);
		// Cleared before starting, for the same reason as playStop in startPlayback.
		recordStop = false;
		recordThread = new Thread(recordTask);
		recordThread.start();
	}

	@Override
	public final void sendBytes(byte[] data) {
		PosLog.warn("Write: " + PosUtils.bytesToHexString(data));
		PosLog.debug("VposAudio: write>>>>>>>>>>>>>>>>");
		try {
			if (configPending == true) {
				if (!config()) {
					writeSucceeded = false;
					return;
				} else {
					configPending = false;
				}
			}
			// Reset here, so a success left by an earlier call never lets readBytes run after a
			// failed send.
			writeSucceeded = false;
			quitRequested = false;
			int counter = 0;
			kernel.java_mobile_init();
			kernel.java_mobile_send_data(data);
			AC20:
			for (int i = 6; i != 0; ) {
				if (quitRequested == true) return;
				try {
					Thread.sleep(100);
				} catch (InterruptedException e) {
				}
				kernel.java_mobile_get_string();
				int state = kernel.java_mobile_pull_status();
				if (state == 3) {
					PosLog.warn("VposAudio: write state = " + state);
					writeSucceeded = true;
					return;
				}
				if (counter++ == 10) {
					PosLog.warn("VposAudio: write error time out");
					if (--i != 0) {
						PosLog.warn("VposAudio: write java_mobile_continue_send_data ");
						kernel.java_mobile_continue_send_data();
					}
					counter = 0;
					continue AC20;
				}
			}
		} catch (Exception e) {
			PosLog.debug("VposAudio: write Exception");
		}
		writeSucceeded = false;
	}

	@Override
	public final boolean isOpen() {
		{
			// Defaults for devices that match no case below: thresholds 200 and 50, and table row
			// 0.
			int jumpPlus = 200;
			int jumpMinus = 50;
			playBufSize = 2;

			int audioDecodeConfigIndex = 0;
			// Any exception here, such as a null brand or model, leaves the defaults in place.
			try {
				if (VolumeHelper.brand.toLowerCase().equals("alps")
						&& VolumeHelper.model.toUpperCase().equals("QDB_E11")) {
					jumpPlus = 1600;
					jumpMinus = 20;
					audioDecodeConfigIndex = 1;
				} else if (VolumeHelper.brand.toLowerCase().equals("samsung")
						&& VolumeHelper.model.equals("SM-N9109W")) {
					jumpPlus = 500;
					jumpMinus = 8;

					playBufSize = 2;
					audioDecodeConfigIndex = 0;
				} else if (VolumeHelper.brand.toLowerCase().equals("htc")
						&& VolumeHelper.model.startsWith("HTC 802t")) {
					jumpMinus = 20;

					playBufSize = 2;
					audioDecodeConfigIndex = 0;
				} else if (VolumeHelper.brand.toLowerCase().equals("huawei")
						&& VolumeHelper.model.startsWith("HUAWEI P7")) {
					jumpMinus = 20;

					playBufSize = 2;
					audioDecodeConfigIndex = 0;
				} else if (VolumeHelper.brand.toLowerCase().equals("huawei")
						&& VolumeHelper.model.startsWith("PE-TL")) {
					jumpMinus = 20;

					playBufSize = 2;
					audioDecodeConfigIndex = 0;
				} else if (VolumeHelper.brand.toUpperCase().equals("UOOGOU")
						&& VolumeHelper.model.toUpperCase().equals("UOOGOU")) {
					jumpMinus = 8;
					audioDecodeConfigIndex = 0;
					playBufSize = 1;
				} else if (VolumeHelper.brand.equals("Honor")
						&& VolumeHelper.model.equals("Che1-CL20")) {
					audioDecodeConfigIndex = 3;
				} else if (VolumeHelper.brand.equals("Huawei")
						&& VolumeHelper.model.equals("C8817D")) {
					audioDecodeConfigIndex = 3;

				} else if ((VolumeHelper.brand.equals("samsung")) && VolumeHelper.model.equals("SM-G5308W")) {
					audioDecodeConfigIndex = 3;

				} else if ((VolumeHelper.brand.equals("samsung")) && VolumeHelper.model.startsWith("SM-A5")) {
					audioDecodeConfigIndex = 3;

				} else if ((VolumeHelper.brand.equals("Xiaomi") && VolumeHelper.model.startsWith("201"))) {
					audioDecodeConfigIndex = 3;
				} else if ((VolumeHelper.brand.equals("docomo") && VolumeHelper.model.startsWith("SO-03F"))) {
					PosLog.info("sony*****");
					// This match also turns off the audio control flag, so active becomes false
					// below and startPlayback attaches no bass boost.
					VolumeHelper.enabled = false;
					playBufSize = 1;
					audioDecodeConfigIndex = 3;
				} else if (VolumeHelper.brand.equals("samsung")
						&& VolumeHelper.model.toUpperCase().equals("SM-N9008")) {
					jumpPlus = 500;
					jumpMinus = 8;
					audioDecodeConfigIndex = 0;
					playBufSize = 1;
				}
			} catch (Exception e) {}

			// The volume is adjusted only when the factor text is non-empty, and this happens
			// before the table row is read.
			if (VolumeHelper.volumeFactorText != null && !"".equals(VolumeHelper.volumeFactorText)) {
				VolumeHelper.adjustVolume();
			}

			byte[] paras = VolumeHelper.factorTable[audioDecodeConfigIndex];

			Hashtable<String, Object> hashtable = new Hashtable<String, Object>();
			hashtable.put("audio_decode_config_index", audioDecodeConfigIndex);
			hashtable.put("PLAY_BUF_SIZE_COO", playBufSize);
			hashtable.put("positive", jumpPlus);
			hashtable.put("negatvie", jumpMinus);
			hashtable.put("audioControl", VolumeHelper.enabled);
			hashtable.put("paras", paras);

			// Each value is read straight back from the table, so the locals keep what was just
			// chosen; only active and configParas change as fields here.
			playBufSize = (Integer) hashtable.get("PLAY_BUF_SIZE_COO");
			audioDecodeConfigIndex = (Integer) hashtable.get("audio_decode_config_index");
			jumpPlus = (Integer) hashtable.get("positive");
			jumpMinus = (Integer) hashtable.get("negatvie");
			active = (Boolean) hashtable.get("audioControl");
			configParas = (byte[]) hashtable.get("paras");

			PosLog.warn("PLAY_BUF_SIZE_COO=" + playBufSize
					+ ", positive=" + jumpPlus
					+ ", negatvie=" + jumpMinus
					+ ", audioControl=" + active);
			PosLog.warn("paras[" + audioDecodeConfigIndex + "]: " +
					PosUtils.bytesToHexString(configParas));

			// Sent even when the channel is already open, so a repeat call retunes a running link.
			kernel.java_set_jump_threshold_positive(jumpPlus, jumpMinus);
			if (this.open == true) return true;
			kernel.java_mobile_init();
			this.open = true;
			this.writeSucceeded = false;
			// A fresh open forces the config handshake on the next sendBytes.
			this.configPending = true;

			PosLog.debug("VposAudio: open");

			/* Start playback */
			try {
				startPlayback();

				/* Start recording */
				startRecording();
				return true;
			} catch (Exception e) {
				PosLog.debug("VposAudio: open Exception");
				// connect stops whichever thread did start and clears open, so a later isOpen can
				// try again.
				connect();
				return false;
			}
		}
	}

	@Override
	public final byte[] readBytes() {
		/* Read received packet */
		try {
			byte[] outBuff = new byte[0];
			if (writeSucceeded == false) {
				PosLog.debug("VposAudio: write error");
				return outBuff;
			}
			byte[] allBuff = new byte[2048];
			int allLen = 0;
			int BUFFSIZE = 0;

			byte[] head = new byte[3];

			try {
				Thread.sleep(100);
			} catch (InterruptedException e) {
			}
			PosLog.debug("VposAudio: read >>>>" + needQuit);
			kernel.java_mobile_init_receive();
			while (true) {
				if (needQuit) {
					PosLog.debug("VposAudio: read is need Quit");
					return outBuff;
				}
				try {
					Thread.sleep(500);
				} catch (InterruptedException e) {
				}
				byte[] apduRecv = kernel.java_mobile_get_string();
				if ((apduRecv != null) && (apduRecv.length > 0)) {
					if (apduRecv.length > allBuff.length - allLen) {
						PosLog.debug("VposAudio: read data exceeds buffer");
						return outBuff;
					}
					System.arraycopy(apduRecv, 0, allBuff, allLen, apduRecv.length);
					allLen += apduRecv.length;
				} else {
					// An empty poll asks the kernel to keep receiving.
					kernel.java_mobile_conntinue_receive();
				}

				// The header is parsed only once more than three bytes are buffered, and again on
				// every later poll.
				if (allLen > 3) {
					if (allBuff[0] == 77) {
						PosLog.debug("backlen = " + allLen);
						System.arraycopy(allBuff, 0, head, 0, 3);
						// The low byte is made unsigned but the high byte stays signed, so a high
						// byte of 0x80 or more gives a negative length, which the next check
						// rejects.
						int LL = (head[2] >= 0) ? head[2] : head[2] + 256;
						int LH = head[1];
						int len = LH * 256 + LL;
						PosLog.debug("len = " + len);
						// The upper bound keeps the whole frame inside the 2048-byte buffer, so
						// the final copy cannot overrun.
						if (len < 0 || len + 1 + 3 > allBuff.length) {
							PosLog.debug("VposAudio: read invalid length");
							return outBuff;
						}
						BUFFSIZE = len + 1 + 3;
					}
				}
				// If the first byte is never 77, BUFFSIZE stays zero and the loop only ends
				// through needQuit, overflow or an exception.
				if (BUFFSIZE != 0) {
					if (allLen >= BUFFSIZE) break;
				}
			}
			outBuff = new byte[BUFFSIZE];
			System.arraycopy(allBuff, 0, outBuff, 0, BUFFSIZE);
			return outBuff;
		} catch (Exception e) {
			PosLog.debug("VposAudio: read Exception");
		}
		return new byte[0];
	}

	@Override
	public final String getDeviceName() {
		return null;
	}

	@Override
	public final void connect() {
		PosLog.debug("VposAudio: close");
		quitRequested = true;
		setNeedQuit(true);

		// The stop flag is set before the interrupt and join, so the worker loop sees it and the
		// join can return.
		recordStop = true;
		if (recordThread != null) {
			try {
				recordThread.interrupt();
				recordThread.join();
				recordThread = null;
			} catch (Exception ignored) {
			}
		}
		audioRecord = null;

		playStop = true;
		if (playThread != null) {
			try {
				playThread.interrupt();
				playThread.join();
				playThread = null;
			} catch (Exception ignored) {
			}
		}
		if (bassBoost != null) {
			bassBoost.release();
		}
		audioTrack = null;
		open = false;
	}

	@Override
	public final void disconnect() {
	}
}
