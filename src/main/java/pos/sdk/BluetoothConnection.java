/*
 * Drives one BLE device through the PosSerialComm interface. init registers this object as a
 * listener on the adapter and on the service's classic and GATT managers, showMessage picks the
 * device from the shared DeviceRegistry, and isOpen opens a GATT connection and polls
 * connectState, which onConnectSuccess and onConnectFailed set. sendBytes clears the receive
 * buffer and writes; onData appends arriving bytes to readBuffer, and readBytes polls that buffer
 * until one whole frame is there. disconnect closes the connection, unregisters and drops the
 * adapter, so init must run again before reuse.
 */
package pos.sdk;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.UUID;

import app.bluetooth.connection.BridgeLog;
import app.bluetooth.connection.ConnectionManager;
import app.bluetooth.connection.ConnectionEvents;
import app.bluetooth.connection.ConnectedDevice;
import app.bluetooth.connection.DeviceRegistry;
import app.bluetooth.connection.GattManager;

public final class BluetoothConnection extends PosSerialComm implements BridgeLog.DataListener, BridgeLog.EventListener {
	public static BluetoothConnection instance;
	/**
	 * Static, so one flag is shared by every instance: isOpen sets it from the connect result,
	 * connect() clears it, and isCancelled returns it.
	 */
	public static boolean connected = false;
	public final String deviceName = "";
	public ConnectedDevice device = null;
	public boolean sending = false;
	public final Object connectLock = new Object();
	/**
	 * Connection progress read by the isOpen wait loop: 2 while waiting, 3 after onConnectFailed,
	 * 4 after onConnectSuccess.
	 */
	public int connectState = 2;
	public BridgeLog connManager = null;
	/**
	 * Receive buffer filled by onData and scanned by readBytes; a chunk that would run past its
	 * 10240 bytes is dropped.
	 */
	public final byte[] readBuffer = new byte[10240];
	/**
	 * Volatile so the loop polling in readBytes sees each new length written by onData.
	 */
	public volatile int readLength = 0;

	public BluetoothConnection() {
	}

	@Override
	public final boolean isCancelled() {
		return connected;
	}

	@Override
	public final void onConnectFailed() {
		this.connectState = 3;
	}

	@Override
	public final void onWriteFailed() {
		PosLog.info("VPosBluetooth_4mod: onWriteFailed");
	}

	@Override
	public final void onScanStart() {
	}

	@Override
	public final void onScanStop() {
	}

	@Override
	public final void onDeviceChanged() {
	}

	@Override
	public final void onConnectSuccess() {
		this.connectState = 4;
	}

	@Override
	public final boolean init(Context context) {
		// The adapter is created only on the first call and reused after that. Each listener list
		// is created when null, and this object is added only if absent, so repeated calls never
		// register it twice. The GATT manager is joined only when BLE is supported and the service
		// has one, and the method returns true in every case.
		if (connManager == null) {
			connManager = new BridgeLog(context);
		}
		BridgeLog adapter = this.connManager;
		if (adapter.eventListeners == null) {
			adapter.eventListeners = new ArrayList();
		}
		if (!adapter.eventListeners.contains(this)) {
			adapter.eventListeners.add(this);
		}
		ConnectionEvents manager = connManager.service;
		if (manager != null) {
			ConnectionManager classicManager = manager.connectionManager;
			if (classicManager.listeners == null) {
				classicManager.listeners = new ArrayList();
			}
			if (!classicManager.listeners.contains(this)) {
				classicManager.listeners.add(this);
			}
			if (BridgeLog.isBleSupported()) {
				GattManager gattManager = manager.gattManager;
				if (gattManager != null) {
					if (gattManager.listeners == null) {
						gattManager.listeners = new ArrayList();
					}
					if (!gattManager.listeners.contains(this)) {
						gattManager.listeners.add(this);
					}
				}
			}
		}
		return true;
	}

	@Override
	public final void showMessage(String str) {
		// The device is looked up only while none is held, so a later call with another string is
		// ignored until disconnect clears the field. The registry singleton is created under
		// DeviceRegistry.LOCK so concurrent first calls share one instance.
		if (this.device == null) {
			UUID uuid = ConnectedDevice.SERVICE_UUID;
			synchronized (DeviceRegistry.LOCK) {
				if (DeviceRegistry.instance == null) {
					DeviceRegistry.instance = new DeviceRegistry();
				}
			}
			this.device = DeviceRegistry.instance.getDevice(str);
		}
	}

	@Override
	public final void sendBytes(byte[] writeBuf) {
		PosLog.debug("Write:" + PosUtils.bytesToHexString(writeBuf));
		PosLog.info("VPosBluetooth_4mod: " +"read_buf(Write:" + PosUtils.bytesToHexString(writeBuf));
		// Clears readLength and the header bytes before writing, so readBytes matches the reply to
		// this command and not leftovers from an earlier one.
		onTimeout();
		this.sending = false;
		if (connManager != null && this.device != null) {
			// sending becomes true only when an adapter and a device exist; while it is false,
			// readBytes returns an empty array without waiting.
			this.sending = true;
			int length = writeBuf.length;
			BridgeLog adapter = this.connManager;
			ConnectedDevice device = this.device;
			if (adapter.isEnabled()) {
				BridgeLog.log("send data:" + length);
				if (adapter.service != null && device.isValid()) {
					ConnectionEvents manager = adapter.service;
					if (BridgeLog.isBleSupported()) {
						if (manager.gattManager != null) {
							if (device.isBle) {
								GattManager gattManager = manager.gattManager;
								// The write is dropped silently unless the adapter is enabled, the
								// service exists, the device is valid and BLE, the payload is
								// non-empty and a GATT connection for the device is found.
								if (length > 0) {
									GattManager.GattConnection connection = gattManager.connections.find(device);
									if (connection != null) {
										connection.write(writeBuf, length);
									}
								}
							}
						}
					}
				}
			}
		}
	}

	@Override
	public final boolean isOpen() {
		// Needs a device from showMessage and an adapter from init, since both are dereferenced
		// without checks; a device that is already connected returns true at once.
		setNeedQuit(false);
		PosLog.info("open +++++++++++++++++++++++++++=");
		ConnectedDevice device = this.device;
		if (device.connected) {
			PosLog.info("true+++++++++++++++++++++++++++=");
			return true;
		}
		// Reset to waiting so a 3 or 4 left by an earlier attempt cannot end the wait below early.
		this.connectState = 2;
		BridgeLog adapter = this.connManager;
		boolean started;
		if (adapter.isEnabled()) {
			if (device.isValid()) {
				ConnectionEvents manager = adapter.service;
				// Takes the same service lock that disconnect takes, so opening and closing a
				// connection do not interleave.
				synchronized (manager) {
					Log.d("BluetoothIBridgeConnManager", "connect to: " + device);
					if (BridgeLog.isBleSupported()) {
						if (manager.gattManager != null) {
							if (device.isBle) {
								GattManager gattManager = manager.gattManager;
								Context context = manager.context;
								gattManager.new GattConnection(context, device, gattManager.callback, gattManager.listeners);
							}
						}
					}
					// started is true for any valid device on an enabled adapter, even when no
					// GATT connection is built here; in that case the wait below ends only by a
					// callback or the timeout.
					started = true;
				}
			} else {
				Log.v("BluetoothIBridgeAdapter", "" + "+++++++++++++++" + ("[" + Thread.currentThread().getName() + "] Unknown device!!!"));
				started = false;
			}
		} else {
			started = false;
		}
		if (started) {
			// Counts 1 ms sleeps, so 30000 passes give a timeout of at least 30 seconds.
			int timeout = 0;
			while (true) {
				if (this.connectState == 4) {
					connected = true;
					PosLog.info("success :connectstate+++++++++++++++++++++++++++=");
					return connected;
				}
				if (this.connectState == 3) {
					PosLog.info("fail :connectstate+++++++++++++++++++++++++++=");
					break;
				}
				if (needQuit) {
					connected = false;
				}
				try {
					Thread.sleep(1L);
				} catch (InterruptedException e) {
				}
				if (timeout++ >= 30000) {
					connected = false;
					return connected;
				}
			}
			connected = false;
		} else {
			PosLog.debug("Please Enable Bluetooth" + " or InValid Bluetooth address");
			connected = false;
		}
		return connected;
	}

	@Override
	public final byte[] readBytes() {
		// Waits only after sendBytes has set sending, polling every 1 ms with no time limit until
		// a whole frame arrives, needQuit is set, or disconnect nulls connManager. Every other
		// outcome yields an empty array, including a bad first byte, an overlong read or any
		// exception.
		byte[] bArr = new byte[0];
		try {
			if (this.sending) {
				int lastLength = 0;
				while (this.connManager != null) {
					int length = this.readLength;
					if (length > 0 && length != lastLength) {
						byte[] snapshot = new byte[length];
						System.arraycopy(readBuffer, 0, snapshot, 0, length);
					}
					// a frame starts with 'M', bytes 1-2 hold the payload length, plus 4 header bytes
					if (length > 3) {
						if (readBuffer[0] != (byte) 77) {
							return bArr;
						}
						// Turns the signed low byte into 0..255; for example, a byte 0xC8 reads as
						// -56 and becomes 200.
						int low = readBuffer[2];
						if (low < 0) {
							low += 256;
						}
						// Example: a header of 'M', 0x00, 0x05 gives 0*256 + 5 + 4 = 9, so the
						// frame is returned once readLength reaches 9.
						int frameLength = (readBuffer[1] * 256) + low + 4;
						if (frameLength == length) {
							bArr = new byte[length];
							System.arraycopy(readBuffer, 0, bArr, 0, length);
							return bArr;
						}
						// Once more bytes are held than the header announces, no later read can
						// match, so the wait ends with an empty array.
						if (frameLength < length) {
							return bArr;
						}
					}
					if (needQuit) {
						PosLog.warn("[VPosBluetooth_4mode--]" + "read >> isNeedQuit");
						return new byte[0];
					}
					lastLength = length;
					Thread.sleep(1L);
				}
				PosLog.debug("[VPosBluetooth_4mode--]" + "read >> is not connected");
				return bArr;
			}
		} catch (Exception e) {
			bArr = new byte[0];
		}
		return bArr;
	}

	@Override
	public final void onTimeout() {
		// Zeroing the first four bytes keeps an old 'M' header from being matched against new
		// data.
		this.readLength = 0;
		for (int i = 0; i < 4; i++) {
			this.readBuffer[i] = (byte) 0;
		}
	}

	@Override
	public final void onData(byte[] bArr, int i) {
		PosLog.info("VPosBluetooth_4mod: read_buf(" + readBuffer.length + ") index out size: " + (readLength + i));
		// A chunk that would overflow the buffer is dropped whole, not cut. readLength is raised
		// only after the copy, so readBytes never reads bytes that have not been copied yet.
		if (readLength + i <= readBuffer.length) {
			System.arraycopy(bArr, 0, readBuffer, readLength, i);
			readLength += i;
			PosLog.debug("MESSAGE_READ" + readLength);
		}
	}

	@Override
	public final void connect() {
		// Sets needQuit so any running readBytes wait returns, and clears the static connected
		// flag under connectLock.
		setNeedQuit(true);
		if (connected) {
			synchronized (connectLock) {
				connected = false;
			}
		}
		return;
	}

	@Override
	public final void disconnect() {
		PosLog.debug(">>>>>>>>>>>>" + "disconnectbt");
		// Runs only when an adapter and a device exist. It waits 100 ms, closes the device's GATT
		// connection under the service lock, clears device and then waits 300 ms more.
		if (connManager != null && device != null) {
			try {
				Thread.sleep(100L);
			} catch (InterruptedException e) {
			}
			BridgeLog adapter = this.connManager;
			ConnectedDevice device = this.device;
			if (adapter.isEnabled() && device != null) {
				ConnectionEvents manager = adapter.service;
				synchronized (manager) {
					if (BridgeLog.isBleSupported()) {
						if (manager.gattManager != null) {
							if (device.isBle) {
								GattManager gattManager = manager.gattManager;
								GattManager.GattConnection connection = gattManager.connections.find(device);
								BridgeLog.log("try to release gatt connection:" + connection);
								if (connection == null) {
									BridgeLog.log("The gatt device[" + device + "] may has been closed.");
								} else {
									connection.close();
								}
							}
						}
					}
				}
			}
			PosLog.debug("disconnect bt success " + "");
			this.device = null;
			try {
				Thread.sleep(300L);
			} catch (InterruptedException e3) {
			}
		}
		// Unregisters this object from every listener list, then releases the service and its
		// receiver. Any exception, such as one from a null service, skips the remaining steps and
		// is swallowed.
		if (connManager != null) {
			try {
				ConnectionEvents manager = this.connManager.service;
				if (manager != null) {
					if (manager.connectionManager.listeners != null) {
						manager.connectionManager.listeners.remove(this);
					}
					if (BridgeLog.isBleSupported()) {
						GattManager gattManager = manager.gattManager;
						if (gattManager != null) {
							if (gattManager.listeners != null) {
								gattManager.listeners.remove(this);
							}
						}
					}
				}
				if (this.connManager.eventListeners != null) {
					this.connManager.eventListeners.remove(this);
				}
				BridgeLog adapter = this.connManager;
				adapter.service.release();
				adapter.service = null;
				adapter.context.unregisterReceiver(adapter.receiver);
			} catch (Exception e4) {
			}
		}
		// connManager is nulled even after a failure, so the next init builds a new adapter.
		this.connManager = null;
	}

	@Override
	public final String getDeviceName() {
		return this.deviceName;
	}
}
