/*
 * Manages a Bluetooth link to a POS device. showMessage stores the target address and registers an
 * adapter-state receiver, and isOpen bonds and connects; the BtSocketThread it starts delivers
 * incoming bytes to SocketListener, which appends them to the shared readBuffer. sendBytes clears
 * that buffer, writes the command and sets isWrite, so the polling readers readNormal and
 * readUpdate, chosen by readBytes, can wait for a complete frame. In receiver mode SocketListener
 * assembles frames itself and reports status frames to the PosCore config. close sets needQuit so
 * waiting loops return, while disconnect4 stops the data thread and closes each tracked socket,
 * with progress shared through the static BtState.state.
 */
package pos.sdk;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.util.HashSet;
import java.util.Iterator;

import bootstrap.PosSdkInit;
import bluetooth.BtConnectTask;
import bluetooth.BtSocketThread;
import bluetooth.BtState;
import bluetooth.BtState.ConnectionStatus;

public final class BluetoothPosDevice extends BasePosDevice {
	public static BluetoothPosDevice instance;
	/**
	 * Static, so every instance shares it; isOpen sets it true on a live connection, and close,
	 * failed opens and showMessage with no address set it false.
	 */
	public static boolean connected = false;
	public BroadcastReceiver stateReceiver = null; // 蓝牙的动态注册变量
	/**
	 * Written by SocketListener.onDataReceived and polled by readNormal and readUpdate, hence
	 * volatile; readLength counts the valid bytes from offset 0, and onTimeout resets both.
	 */
	public volatile byte[] readBuffer; //读取数据的缓冲
	public volatile int readLength; // 读取数据的长度
	/**
	 * Frame assembled in receiver mode: a complete frame, an empty array when nothing is ready, or
	 * a one-byte array when more bytes arrived than the header announced.
	 */
	public byte[] responseData; // 读取的数据
	public int needReadLen; // 通过判断读取的数据的指定长度得出需要读取的数据长度
	public int lastReadLen; // 上一次判断读取缓冲的数据长度的备份
	public String blueToothAddress = ""; // 蓝牙的address
	/**
	 * Cleared while each piece is written and set afterwards; readUpdate returns at once while it
	 * is false, and readNormal does too unless receiver is set.
	 */
	public boolean isWrite; // sendXXX()--true
	public BtSocketThread connectThread; // 已连接设备的数据线程
	/**
	 * When true, sendBytes writes in 128-byte pieces and drops commands that are empty or longer
	 * than 1024 bytes; the constructor sets it true.
	 */
	public boolean splitWrite; //  *将write数据 分断write
	/**
	 * Every socket isOpen connects is added here so disconnect4 can close them all.
	 */
	public final HashSet sockets = new HashSet<>(); // 已连接的Socket
	public final Object lock4 = new Object(); // 修改连接状态的锁
	public boolean receiverRegistered = false;
	public SocketListener callback; // 订阅接收数据后的回调事件
	/** The open attempt under way (1 the first) and the retries asked for; a retry unpairs first. */
	public int previousStep = 1;
	public int retryCount;

	public BluetoothPosDevice() {
		// Runs the SDK bootstrap before any state is set up.
		PosSdkInit.init();
		callback = null;
		// 10240 bytes is the cap onDataReceived checks before appending a chunk.
		readBuffer = new byte[10240];
		readLength = 0;
		responseData = new byte[0];
		isWrite = false;
		splitWrite = true;
		needReadLen = 0;
		lastReadLen = 0;

		// Takes effect once showMessage registers it; a connect-success action marks BtState as
		// CONNECTED.
		stateReceiver = new BroadcastReceiver() {

			@Override
			public final void onReceive(Context context, Intent intent) {
				String action = intent.getAction();
				PosLog.info("===-------====" + action);
				if ("ACTION_CONNECT_SUCCESS".equals(action)) {
					PosLog.info("蓝牙已连接");
					BtState.state = ConnectionStatus.CONNECTED;
				} else if (!"ACTION_DATA_TO_GAME".equals(action) && "android.bluetooth.adapter.action.STATE_CHANGED".equals(action)) {

						String s = "BlueToothError 蓝牙状态未知";
						// The default 1000 matches no case, so a missing extra logs the
						// unknown-state message. State 10 tears the link down and tells config,
						// returning before the log; 11 to 13 only log.
						switch (intent.getIntExtra("android.bluetooth.adapter.extra.STATE", 1000)) {
							case 10:
								PosLog.info("蓝牙已关闭");
								disconnect4();
								config.notifyDisconnected();
								return;
							case 11:
								s = "蓝牙正在打开";
								break;
							case 12:
								s = "蓝牙已开启";
								break;
							case 13:
								s = "蓝牙正在关闭";
						}
						PosLog.info(s);

				}
			}
		};
		// The listener isOpen passes to each new BtSocketThread.
		callback = new SocketListener();
	}

	/**
	 * Returns true exactly while the shared BtState is CONNECTED; it reads no cancel flag.
	 */
	@Override
	public final boolean isCancelled() {
		return BtState.state == ConnectionStatus.CONNECTED;
	}

	/**
	 * Unregisters the adapter receiver and drops it, then stops the link only when an address is
	 * set and a data thread exists. In that case it stops the thread, marks BtState DISCONNECTED,
	 * closes every tracked socket and clears the address, pausing 150 ms before and 200 ms after.
	 * Errors while unregistering or closing are ignored.
	 */
	public final void disconnect4() {
		BroadcastReceiver e;
		if (stateReceiver != null && receiverRegistered) {
			try {
				e = stateReceiver;
				context.unregisterReceiver(e);
				stateReceiver = null;
			} catch (Exception ignored) {
			}
		}
		receiverRegistered = false;
		PosLog.debug("-------1111111------disconnectbt");
		if (blueToothAddress != null && !"".equals(blueToothAddress)) {
			PosLog.debug("-------1111111------blueToothAddress");
			if (connectThread != null) {
				try {
					Thread.sleep(150L);
				} catch (InterruptedException ignored) {
				}
				try {
					connectThread.running = false;
				} catch (Exception ignored) {
				}
				connectThread.cancel();
				BtState.state = ConnectionStatus.DISCONNECTED;
				connectThread = null;
				Iterator iterator = sockets.iterator();

				while (iterator.hasNext()) {
					Object socket = iterator.next();

					if (socket != null) {
						try {
							((BluetoothSocket) socket).close();
						} catch (IOException ignored) {
						}
					}
				}
				sockets.clear();
				blueToothAddress = "";
				try {
					Thread.sleep(200L);
				} catch (InterruptedException ignored) {
				}
			}
		}
	}

	/**
	 * Busy-polls readBuffer until it holds one whole frame and returns a copy of it. It returns an
	 * empty array when neither receiver nor isWrite is set, the link is not CONNECTED, needQuit is
	 * set, or an exception occurs. A buffer whose first byte is not 77, or that is longer than its
	 * header says, also ends the loop with the empty result and stays in the buffer.
	 */
	public final byte[] readNormal() {
		byte[] b1 = new byte[0];

		try {
			if (!receiver && !isWrite) {
				PosLog.info("readNormalResponse = isReceiver" + receiver + " isWrite " + isWrite);
				return b1;
			}

			int timeout = 0;

			while (true) {
				if (BtState.state != ConnectionStatus.CONNECTED) {
					PosLog.debug("[VPosBluetooth_2mode--]read >> is not connected");
					return new byte[0];
				}

				int length = readLength;
				if (length > 0 && length != timeout) {
					byte[] error = new byte[length];
					System.arraycopy(readBuffer, 0, error, 0, length);
				}

				if (length > 3) {
					if (readBuffer[0] != 77) {
						PosLog.warn("read buf len == " + readLength + " read buf = " + PosUtils.bytesToHexString(readBuffer));
						break;
					}

					// Frame length is the two header length bytes plus 4: byte 2 taken unsigned,
					// byte 1 as the high byte. With bytes 1 and 2 equal to 0x01 and 0x2C this
					// gives 44 + 256 + 4 = 304, so the loop keeps waiting while readLength is
					// below 304.
					int i = readBuffer[2] < 0 ? 256 + readBuffer[2] : readBuffer[2];
					int needLen = i + readBuffer[1] * 256 + 4;
					PosLog.info("need_read_len = " + needLen + " len = " + length);
					if (needLen == length) {
						b1 = new byte[length];
						System.arraycopy(readBuffer, 0, b1, 0, length);
						break;
					}

					if (needLen < length) {
						PosLog.warn("read >> need_read_len = " + needLen + " len =" + length);
						break;
					}
				}

				if (needQuit) {
					PosLog.warn("[VPosBluetooth_2mode--]read >> isNeedQuit");
					return new byte[0];
				}

				timeout = length;
			}
		} catch (Exception e) {
			b1 = new byte[0];
			PosLog.info("readNormalResponse = " + e.toString());
		}

		PosLog.warn("Read:" + PosUtils.bytesToHexString(b1));
		return b1;
	}

	/**
	 * Waits, while the link is CONNECTED, for one update frame and returns it once its checksum
	 * matches; synchronized, so one caller polls at a time. It needs isWrite set and returns an
	 * empty array on needQuit, a bad header, a checksum mismatch, an exception or a dropped link.
	 */
	public final synchronized byte[] readUpdate() {
		int timeout = 0;
		byte[] check = new byte[0];
		byte temp_crc;
		byte[] ret;

		try {
			PosLog.warn("read buf len == " + readLength);
			if (!isWrite) {
				PosLog.debug("Read:!isWrite");
				return new byte[0];
			}

			ret = new byte[2];

			while (BtState.state == ConnectionStatus.CONNECTED) {
				if (needQuit) {
					PosLog.info("update isNeedQuit " + needQuit);
					return new byte[0];
				}

				// Once 6 bytes are in, bytes 0 and 1 must be 68 and 80, and bytes 4 and 5,
				// converted by PosUtils.bytesToInt, give the payload length, kept in timeout.
				if (readLength >= 6) {
					PosLog.info("read bug 6 ==" + PosUtils.bytesToHexString(readBuffer));

					if (readBuffer[0] != 68) {
						PosLog.debug("head[0] != 'D'" + readBuffer[0]);
						return new byte[0];
					}

					if (readBuffer[1] != 80) {
						PosLog.debug("head[1] != 'P'" + readBuffer[1]);
						return new byte[0];
					}

					int len = 4;
					int index = 0;

					for (; index < 2;) {
						if (needQuit) {
							PosLog.debug("超时超时超时超时超时6");
							return new byte[0];
						}
						ret[index] = readBuffer[len];
						++index;
						++len;
					}

					timeout = PosUtils.bytesToInt(ret);
				}

				// A frame is payload length + 12 bytes: with a payload length of 3 it returns once
				// readLength is exactly 15. A zero payload makes 12 bytes a whole frame, which is
				// why timeout == 0 also passes this guard.
				if (readLength >= 13 || timeout == 0) {
					PosLog.debug("outData read_buf_len11: " + readLength + " : " + timeout);
					if (readLength == timeout + 12) {
						check = new byte[timeout + 12];
						Thread.sleep(10L);
						System.arraycopy(readBuffer, 0, check, 0, timeout + 12);
						PosLog.debug("Read outData11: " + PosUtils.bytesToHexString(check));
						// Byte 11 is the checksum: the XOR of every other byte in the frame must
						// equal it, so if the other bytes XOR to 0x5A, byte 11 must be 0x5A.
						temp_crc = 0;

						for (int i = 0; i < check.length; ++i) { if (i != 11) {
							temp_crc ^= check[i];
						} }

						PosLog.debug("crc: " + temp_crc + ", check: " + check[11]);
						if (temp_crc != check[11]) {
							PosLog.debug("-------crc error------------- " + temp_crc);
							return new byte[0];
						}

						PosLog.debug("Read outData22: " + PosUtils.bytesToHexString(check));
						return check;
					}
				}
			}

			PosLog.debug("[VPosBluetooth--]read >> is not connected");
		} catch (Exception e) {
			Boolean debugEnabled = PosLog.debugEnabled;
			Log.e("POS_SDK", "Read exception : " + e.toString());
			check = new byte[0];
		}

		PosLog.debug("-----------------------return" + check.length + "return-----------");
		return check;
	}

	/**
	 * Sets the address isOpen connects to and registers stateReceiver for adapter state
	 * broadcasts. A null or empty address instead closes, tears down the link and clears the
	 * address.
	 */
	@Override
	public final void showMessage(String address) {
		PosLog.debug("[VPosBluetooth--]" + address);
		if (address != null && !"".equals(address)) {
			PosLog.warn("[VPosBluetooth]------address is" + address);
			blueToothAddress = address;
			if (stateReceiver != null) {
				IntentFilter filter = new IntentFilter("android.bluetooth.adapter.action.STATE_CHANGED");
				context.registerReceiver(stateReceiver, filter);
				receiverRegistered = true;
			}
		}
		else {
			PosLog.warn("[VPosBluetooth-]------address is null");
			close();
			connected = false;
			disconnect4();
			blueToothAddress = "";
		}
	}

	/**
	 * Clears readBuffer, turns receiver mode off and logs the bytes, then writes them to the data
	 * thread's output stream. Write errors are swallowed, and a missing data thread skips the
	 * write, but isWrite is still set afterwards.
	 */
	@Override
	public final void sendBytes(byte[] bytes) {
		onTimeout();
		setReceiver2(false);
		if (!TextUtils.isEmpty(PosUtils.bytesToHexString(bytes))) {
			HexLogger.appendHex(bytes, new StringBuilder("Write:"));
		}

		byte[] buffer;
		String bufferStr;
		int y;
		BtSocketThread thread;

		// Split mode: 300 bytes go out as two 128-byte pieces, each followed by a 20 ms pause,
		// then a 44-byte remainder; a length of 0 or above 1024 sends nothing.
		if (splitWrite) {
			y = 128;
			int length = bytes.length;
			if (length == 0 || length > 1024) {
				return;
			}

			int size = length / y;
			int c = 0;

			for (; size-- > 0;) {
				buffer = new byte[y];
				System.arraycopy(bytes, c, buffer, 0, y);
				bufferStr = PosUtils.bytesToHexString(buffer);

				isWrite = false;
				if (bufferStr.length() > 0) {
					thread = connectThread;
					if (thread != null) {
						buffer = PosUtils.hexToBytes(bufferStr);

						try {
							thread.output.write(buffer);
						} catch (IOException e) {
						}
					}
					isWrite = true;
				}

				if (!isWrite) {
					return;
				}

				length -= y;
				c += y;

				try {
					Thread.sleep(20L);
				} catch (InterruptedException ignored) {
				}
			}

			// An exact multiple of 128 leaves no remainder to send.
			if (length == 0) {
				return;
			}

			buffer = new byte[length];
			System.arraycopy(bytes, c, buffer, 0, length);
			bufferStr = PosUtils.bytesToHexString(buffer);

			isWrite = false;
			if (bufferStr.length() <= 0) {
				return;
			}

			thread = connectThread;
			if (thread != null) {
				buffer = PosUtils.hexToBytes(bufferStr);

				try {
					thread.output.write(buffer);
				} catch (IOException e) {
				}
			}
			isWrite = true;
			return;
		} else {
			bufferStr = PosUtils.bytesToHexString(bytes);

			isWrite = false;
			if (bufferStr.length() <= 0) {
				return;
			}

			thread = connectThread;
			if (thread != null) {
				buffer = PosUtils.hexToBytes(bufferStr);
				try {
					thread.output.write(buffer);
				} catch (IOException e) {
				}
			}
		}
		isWrite = true;
	}

	/**
	 * Reports whether the link is up, connecting if needed. It returns false when the adapter is
	 * off or no address is set, and true at once when BtState is CONNECTED. Otherwise it bonds
	 * (when enabled is set), starts a BtConnectTask and polls until the task reports success or
	 * failure, needQuit is set or the poll limit runs out. On success it starts the BtSocketThread
	 * that feeds SocketListener; on any failure it calls disconnect4. The calling thread blocks
	 * throughout.
	 */
	@Override
	public final boolean isOpen() {
        if(!BluetoothAdapter.getDefaultAdapter().isEnabled()) {
            return false;
        } else if(blueToothAddress != null && !"".equals(blueToothAddress)) {
            if(BtState.state == ConnectionStatus.CONNECTED) {
                connected = true;
                PosLog.debug("已连接返回true blueToothAddress: " + blueToothAddress);
                return connected;
            } else {
                sockets.clear();
                // Cleared so the poll loop below is not ended by a quit left over from an earlier
                // close.
                setNeedQuit(false);
                BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
                BluetoothDevice device = adapter.getRemoteDevice(blueToothAddress);

                if(enabled) {
					PosLog.debug("isAutoBondBeforeConnect");
					// On a retry (previousStep above 1 with retries asked for), an existing bond
					// is removed through removeBond, found by reflection, followed by a 2 s pause
					// before pairing again.
					if(previousStep > 1 && retryCount != 0) {
						PosLog.debug("conect bluetooth: " + previousStep + " ,: " + retryCount);

						if(device.getBondState() == BluetoothDevice.BOND_BONDED) {
							try {
								device.getClass().getMethod("removeBond", new Class[0]).invoke(device, new Object[0]);
							} catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException ignored) {
							}

							PosLog.debug("BondUtil.removeBond(device); " + device.getBondState());
							PosLog.debug("removebond+++++BluetoothDevice");
						}

						try {
							Thread.sleep(2000L);
						} catch (InterruptedException ignored) {
						}
					}

					PosLog.info("device state = " + device.getBondState());
					boolean bond_check = true;
					try {
						// Bonding is skipped for two listed models, leaving bond_check true; one
						// listed model and brand pair has its existing bond removed first.
						if (!Build.MODEL.equals("HUAWEI D2-6070") && !Build.MODEL.equals("Lenovo A798t")) {

							PosLog.debug("VPosBluetoothbondtime====" + timeoutSeconds);
							if ((Build.MODEL.equals("BL-915441")) && Build.BRAND.equals("BL-915441")) {
							if (device.getBondState() == BluetoothDevice.BOND_BONDED) {
								try {
									device.getClass().getMethod("removeBond", new Class[0]).invoke(device, new Object[0]);
								} catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException ignored) {
								}


								PosLog.info("+++++BluetoothDevice");
							}
						}

						boolean bonded = false;
						boolean bondStarted = false;

						// Up to 120 checks: BONDED ends the loop, and BONDING waits 500 ms, so at
						// most about 60 s. BOND_NONE starts createBond once by reflection; finding
						// BOND_NONE again after that gives up.
						for (int checkTimes = 0; checkTimes < 120 && !bonded; ++checkTimes) {
							if (device.getBondState() == BluetoothDevice.BOND_BONDED) {
								PosLog.debug("device bonded.");
								bonded = true;
								bondStarted = false;
							} else if (device.getBondState() == BluetoothDevice.BOND_BONDING) {
								try {
									PosLog.debug("VPosBluetoothbonding ...");
									Thread.sleep(500L);
								} catch (InterruptedException ignored) {
								}
							} else if (device.getBondState() == BluetoothDevice.BOND_NONE) {
								try {
									if (!bondStarted) {
										PosLog.debug("VPosBluetoothstart bond device");

										try {
											device.getClass().getMethod("createBond", new Class[0]).invoke(device, new Object[0]);
										} catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException ignored) {
										}

										try {
											Thread.sleep(500L);
										} catch (Exception ignored) {
										}

										bondStarted = true;
									} else {
										PosLog.debug("VPosBluetoothbond failed");
										// 已尝试过配对仍未配对成功，停止检查
										break;
									}
								} catch (Exception ignored) {
								}
							}
						}

						if (!bonded) {
							bond_check = false;
						}
					}

					} catch (Exception ignored) {
					}

					PosLog.info("pair status:" + bond_check);
					// Not bonded means isOpen returns false without trying to connect.
					if (!bond_check && previousStep != 1) {
						PosLog.info("pair fail");
						return false;
					}



					if (!bond_check) {
						PosLog.info("pair fail");
						return false;
					}
				}

				PosLog.info("开始链接 +++++++++++++++++++++++");

				try {
					Thread.sleep(500L);
				} catch (InterruptedException ignored) {
				}
				// Set before the task starts so the poll below cannot read a stale CONNECTED_FAIL.
				BtState.state = ConnectionStatus.CONNECTING;
				(new BtConnectTask(device, 0)).start();

				// Polls BtState every 1 ms; any status other than CONNECTED or CONNECTED_FAIL
				// keeps it waiting. The limit is timeoutSeconds × 10000 polls, so timeoutSeconds =
				// 3 stops after 30000 polls of at least 1 ms each.
				for (int i = 0; ; ++i) {
					ConnectionStatus status = BtState.state;
					if (status != ConnectionStatus.NOCONNECT) {
						if (status == ConnectionStatus.CONNECTED) {
							try {
								Thread.sleep(100L);
							} catch (InterruptedException ignored) {
							}
							PosLog.info("开启线程查询pos状态");
							// The socket the connect task left in BtConnectTask.socket becomes the
							// data channel. Received bytes reach callback, and the socket is
							// tracked for disconnect4.
							connectThread = new BtSocketThread(BtConnectTask.socket, this.callback);
							connectThread.running = true;
							connectThread.start();
							connected = true;
							sockets.add(BtConnectTask.socket);
							break;
						}

						if (status == ConnectionStatus.CONNECTED_FAIL) {
							PosLog.debug("open false+++");
							connected = false;
							break;
						}
					}

					if (needQuit) {
						connected = false;
						break;
					}

					try {
						Thread.sleep(1L);
					} catch (InterruptedException ignored) {
					}

					if (i >= timeoutSeconds * 10 * 1000) {
						connected = false;
						PosLog.info("时间超出连接");
						break;
					}
				}

				// A failure, quit or timeout tears down through disconnect4, which also
				// unregisters the adapter receiver.
				if (!connected) {
					disconnect4();
				}

				return  connected;
            }
        } else {
            return  false;
        }
    }

	/**
	 * Picks readUpdate when writeBlocked is set and readNormal otherwise; an exception from either
	 * yields an empty array.
	 */
	@Override
	public final byte[] readBytes() {
		try {
			if (writeBlocked) {
				PosLog.debug("Read:readUpdateResponse");
				return readUpdate();
			} else {
				PosLog.debug("readNormalResponse :read");
				return readNormal();
			}
		}
		catch (Exception e) {
			return new byte[0];
		}
	}

	/**
	 * Empties readBuffer so the next response starts at offset 0. It zeroes the bytes in use, or
	 * only the first 4 when the buffer is already empty, then resets readLength; sendBytes calls
	 * it before every write.
	 */
	@Override
	public final void onTimeout() {
		int i;

		if (readLength != 0) {
			for (i = 0; i < readLength; ++i) {
				readBuffer[i] = 0;
			}
		} else {
			for (i = 0; i < 4; ++i) {
				readBuffer[i] = 0;
			}
		}
		readLength = 0;
	}

	/**
	 * Sets needQuit, which ends the polling in readNormal, readUpdate and isOpen, and clears
	 * connected under lock4. It closes no socket; disconnect4 does that.
	 */
	@Override
	public final void close() {
		PosLog.warn("[VPosBluetooth] close()");
		setNeedQuit(true);

		if (connected) {
			synchronized (lock4) {
				connected = false;
			}
		}
	}

	/**
	 * close runs first so waiting loops return, then disconnect4 tears down the socket and
	 * receiver.
	 */
	@Override
    public final void disconnect() {
        close();
        disconnect4();
    }

	/**
	 * The address set by showMessage, or empty after a teardown that cleared it.
	 */
	@Override
    public final String getDeviceName() {
		return blueToothAddress;
	}

    /**
     * Receives BtSocketThread's events and writes into the outer device's buffer and fields.
     */
    public final class SocketListener implements BtSocketThread.SocketListener {
		private SocketListener() {
		}

		/**
		 * Only tells config the link is gone; BtState is left unchanged.
		 */
		@Override
		public final void onConnectFailed() {
			PosLog.debug("isConnectedState>>" + BtState.ConnectionStatus.CONNECTED_FAIL);
			PosCore core = config;
			if (core != null) {
				core.notifyDisconnected();
			}
		}

		@Override
		public final void onDataReceived(byte[] received, int aSize) {
			// A chunk that would push the buffer past 10240 bytes is dropped whole, and nothing
			// else here runs.
			if (readLength + aSize <= 10240) {
				System.arraycopy(received, 0, readBuffer, readLength, aSize);
				readLength += aSize;
				byte[] copy = new byte[aSize];
				System.arraycopy(received, 0, copy, 0, aSize);
				String hexData = "";
				if (!TextUtils.isEmpty(hexData)) {
					hexData = PosUtils.bytesToHex(readBuffer, readLength).toUpperCase();
					throw null;
				} else {
					// In receiver mode the frame is assembled here, using the same header rule as
					// readNormal: unsigned byte 2 + byte 1 × 256 + 4. For a 20-byte frame arriving
					// as two 10-byte chunks, the first call returns to wait and the second
					// completes the frame.
					if (receiver) {
						setNeedQuit(false);

						byte[] array = null;
						parse: {
							try {
								if (BtState.state != ConnectionStatus.CONNECTED) {
									PosLog.debug("[VPosBluetooth_2mode--]read >> is not connected");
									break parse;
								}

								int length = readLength;
								if (length > 0 && length != lastReadLen) {
									byte[] snapshot = new byte[length];
									System.arraycopy(readBuffer, 0, snapshot, 0, length);
								}

								lastReadLen = length;
								if (length > 3) {
									PosLog.info("部分数据判断");
									if (readBuffer[0] != 77) {
										// A buffer not starting with 77 reuses the last
										// responseData.
										array = responseData;
										break parse;
									}

									needReadLen = readBuffer[2];
									PosLog.info("应该读取的数据长度" + needReadLen);
									if (needReadLen < 0) {
										needReadLen += 256;
									}

									needReadLen += readBuffer[1] * 256 + 4;
									if (needReadLen == length) {
										responseData = new byte[length];
										System.arraycopy(readBuffer, 0, responseData, 0, length);
									} else if (needReadLen < length) {
										// A one-byte array marks a buffer longer than its frame;
										// below it is only logged, and the buffer is cleared.
										responseData = new byte[1];
									}
								}
								if (needQuit) {
									PosLog.warn("[VPosBluetooth_2mode--]read >> isNeedQuit");
									responseData = new byte[0];
								} else if (length <= 3 || needReadLen > length) {
									// Part of a frame: it stays buffered until the rest arrives.
									return;
								}
							} catch (Exception e) {
								PosLog.info("异常返回数据位0");
								responseData = new byte[0];
							}
							array = responseData;
						}

						String errorMsg = "";
						if (array == null) {
							errorMsg = "没有连接";

							PosLog.debug(errorMsg);
						} else if (array.length == 0) {
							errorMsg = "b.length == 0";

							PosLog.debug(errorMsg);
						} else if (array.length == 1) {
							errorMsg = "b.length ==1";

							PosLog.debug(errorMsg);
						} else {
							// Receiving is turned off and responseData emptied before dispatch.
							// Only a frame parseResponse reports as not successful is reported and
							// turns receiving back on, and either way the return skips onTimeout,
							// so the frame stays in readBuffer.
							setReceiver2(false);
							PosLog.info("doTrade()setReceiver(false);");
							responseData = new byte[0];
							ResponseFrame apduCommand = BasePosDevice.parseResponse(array);
							if (apduCommand != null && !apduCommand.isSuccess()) {
								byte statusByte = apduCommand.getStatusByte();
								// Fields after the status byte: mod at offset 2, message length L
								// at 3, message text from 4, data length at 4 + L, and data after
								// it. With L = 5 the data length is byte 9 and data starts at byte
								// 10.
								byte[] msg = apduCommand.readBytes(2, 1); // mod (1 byte)
								int busy = PosUtils.bytesToInt(msg);
								msg = apduCommand.readBytes(3, 1); // message length (1 byte)
								int qPos = PosUtils.bytesToInt(msg);
								msg = apduCommand.readBytes(4, qPos); // message
								String message = new String(msg);
								msg = apduCommand.readBytes(4 + qPos + 1, PosUtils.bytesToInt(apduCommand.readBytes(qPos + 4, 1))); // data-length, data
								String data = PosUtils.bytesToHexString(msg);
								PosLog.debug("mod:" + busy);
								PosLog.debug("commandID:" + statusByte);
								ready = false;
								PosCore core = config;
								if (core != null) {
									// Status 51 disconnects config and posts a
									// TradeCancelledNotifier when a main handler exists, then
									// clears cancelTrade. 40, 32 and 72 map to cancel, device
									// reset and NFC-terminated results, and only 72 sets ready
									// back to true. Any other status goes to notifyPosComm.
									if (statusByte == 51) {
										core.disconnect("onTradeCancelled");
										if (PosCore.isHandlerNull()) {
											Log.e("POS_SDK", "onTradeCancelled; handler is null");
										}
										else {
											PosCore.mainHandler.get().post(new TradeCancelledNotifier(core));
										}

										PosLog.debug("initCancelTrade; cancelTradeFlag set false");
										PosLog.debug("setCancelWait;;;;;;;;;;;;;;;;;; false");
										BasePosDevice.cancelTrade = false;

									}
									else if (statusByte == 40) {
										core.notifyTransactionResult(PosCore.TransactionResult.CANCEL);
									}
									else if (statusByte == 32) {
										core.notifyError(PosCore.ErrorCode2.DEVICE_RESET);
									}
									else if (statusByte == 72) {
										core.notifyTransactionResult(PosCore.TransactionResult.NFC_TERMINATED);
										ready = true;
									}
									else {
										core.notifyPosComm(busy, message, data);
									}
								}

								PosLog.debug("MESSAGE_READ:" + PosUtils.bytesToHexString(array));
								setReceiver2(true);
							}
							return;
						}
						// No usable frame (null, empty or one-byte): clear the buffer so the next
						// chunk starts a new frame.
						onTimeout();
					}
				}
			}
	    }
	}
}
