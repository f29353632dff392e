package app.cardreader

import android.annotation.SuppressLint
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.content.Context
import androidx.core.content.getSystemService
import io.flutter.embedding.engine.FlutterEngine
import logging.Logger
import pigeon.ErrorWrapper.HostApi
import pigeon.HostApiSetup
import pigeon.PigeonMessages.OfflineMeterFlutterApi
import pigeon.PigeonMessages.VoidReply

/**
 * [OfflineMeterBridge] - Bridge between the Flutter application and the offline meter card reader.
 *
 * @property context The Android application context
 * @property sdkPermissionInterface Callback interface for SDK permission and state management
 */
class OfflineMeterBridge(
    val context: Context,
    private val sdkPermissionInterface: ReaderStateListener
) {

   private lateinit var flutterApi: OfflineMeterFlutterApi
   /**
    * Assigned in initRadar. Every HostApiImpl call that reaches radarController throws
    * UninitializedPropertyAccessException if it arrives before initRadar has run.
    */
   private lateinit var radarController : CardReader

    fun onAttachedToEngine(binding: FlutterEngine) {
        setUpFlutterApi(binding)
    }

    /**
     * Creates the card reader's radar controller and registers the
     * permission callbacks that are forwarded to Flutter.
     */
    fun initRadar() {
        radarController = CardReader(context)
        // The first callback reports that permissions were granted. The second passes its result
        // string to Flutter as the permissions-required message, and that string may be null.
        radarController.initRadar(
            {
                notifyPermissionsGranted()
            }
        ) { result ->
            notifyFlutterWithResult(result, object : VoidReply {
                override fun onSuccess() {
                    Logger.info("onPermissionDenied <-> success")
                }

                override fun onError(error: Throwable) {
                    Logger.error(error, "onPermissionDenied <!~> error")
                }
            })

        }
    }

    /**
     * Notifies the Flutter side of SDK permission status.
     *
     * @param isGranted Whether permissions have been granted
     */
    fun notifySdkPermission(isGranted: Boolean) {
        // Both branches report to Flutter, so the Dart side hears a result either way. Only
        // failures to deliver the message are logged.
        if (isGranted) {
            flutterApi.sendBtPermissionGranted(object : VoidReply {
                override fun onSuccess() {
                    Logger.info("onBluetoothTurnOnRequest <-> success")
                }

                override fun onError(error: Throwable) {
                    Logger.error(error, "onBluetoothTurnOnRequest <!~> error")
                }
            })
        } else {
            flutterApi.sendBtPermissionDenied(object : VoidReply {
                override fun onSuccess() {
                    Logger.info("onBluetoothTurnOnRequest <-> success")
                }

                override fun onError(error: Throwable) {
                    Logger.error(error, "onBluetoothTurnOnRequest <!~> error")
                }
            })
        }
    }



    /**
     * Notifies the Flutter side that SDK permissions have been denied.
     */
    fun notifySdkPermissionDenied() {
        flutterApi.sendSdkPermissionDenied(object : VoidReply {
            override fun onSuccess() {
                Logger.info("onSDKPermissionDenied <-> success")
            }

            override fun onError(error: Throwable) {
                Logger.error(error, "onSDKPermissionDenied <!~> error")
            }

        })
    }

    /**
     * Notifies the Flutter side that SDK permissions have been granted.
     */
    fun notifySdkPermissionsGranted() {
        flutterApi.sendSdkPermissionsGranted(object : VoidReply {
            override fun onSuccess() {
                Logger.info("onSDKPermissionsGranted <-> success")
            }

            override fun onError(error: Throwable) {
                Logger.error(error, "onSDKPermissionsGranted <!~> error")
            }

        })
    }


    /**
     * Notifies the Flutter side that all required permissions have been granted.
     */
    private fun notifyPermissionsGranted() {
        flutterApi.sendPermissionsGranted(object : VoidReply {
            override fun onSuccess() {
                Logger.info("onPermissionsGranted <-> success")
            }

            override fun onError(error: Throwable) {
                Logger.error(error, "onPermissionsGranted <!~> error")
            }

        })
    }

    /**
     * Notifies the Flutter side that permissions are required, with a custom reply handler.
     *
     * @param error Message passed on to Flutter
     * @param result Callback handler for the operation result
     */
    private fun notifyFlutterWithResult(error: String?, result: VoidReply) {
        // The reply handler is supplied by the caller, unlike the other notify methods, which
        // build their own logging handler.
        flutterApi.sendPermissionsRequired(error, result)
    }

    /**
     * Sets up the Flutter API for communication between Flutter and native Android.
     *
     * @param binding Flutter engine containing the binary messenger
     */
    private fun setUpFlutterApi(binding: FlutterEngine) {
        // The host handler and flutterApi share the engine's binary messenger. flutterApi is
        // assigned only here, so notify methods and reader callbacks throw before
        // onAttachedToEngine has run.
        HostApiSetup.setUp(binding.dartExecutor.binaryMessenger, HostApiImpl(context, sdkPermissionInterface))
        flutterApi = OfflineMeterFlutterApi(binding.dartExecutor.binaryMessenger)
    }

    /**
     * Host API implementation for handling Flutter-to-native communication.
     *
     * This class receives method calls from Flutter and delegates them to the appropriate
     * native Android functionality.
     *
     * @property applicationContext Android application context for system services
     * @property sdkPermissionInterface Callback interface for SDK state management
     */
    @SuppressLint("MissingPermission")
    inner class HostApiImpl(
        private val applicationContext: Context,
        private val sdkPermissionInterface: ReaderStateListener
    ): HostApi {


        /**
         * Checks if all required SDK permissions are granted.
         *
         * @return true if SDK permissions are active, false otherwise
         */
        fun isSdkPermissionGranted(): Boolean {
            return sdkPermissionInterface.isActive()
        }

        /**
         * Checks if Bluetooth is supported and enabled on the device.
         *
         * @return true if Bluetooth is supported and enabled, false otherwise
         */
        fun isBluetoothSupportedAndEnabled(): Boolean {
            val bluetoothAdapter: BluetoothAdapter? =
                applicationContext.getSystemService<BluetoothManager>()?.adapter
            return when {
                // A null adapter covers both a missing BluetoothManager service and a manager
                // without an adapter. Either case reports not ready.
                bluetoothAdapter == null -> {
                    Logger.info("Device doesn't support bluetooth")
                    false
                }

                // Bluetooth is supported, continue with the scenario
                else -> {
                    Logger.info("Device supports bluetooth")
                    // The adapter exists here, so the result reflects only whether Bluetooth is
                    // currently switched on.
                    bluetoothAdapter.isEnabled
                }
            }
        }

        /**
         * Registers the reader and card connection callbacks that forward events to Flutter.
         */
        override fun start() {
            // These callbacks attach to whichever controller radarController holds now. If
            // initRadar runs again later, start must be called again or events from the new
            // controller are not forwarded.
            radarController.setReaderConnectedCallBack { result ->
                flutterApi.sendReaderConnected(result)
            }

            radarController.setReaderDisconnectCallBack { message, result ->
                flutterApi.sendReaderDisconnected(message, result)
            }

            // setup offline meter card onConnection callback
            radarController.setCardConnectCallBack { result ->
                flutterApi.sendCardConnected(result)
            }


            // setup offline meter card onDisconnect callback
           radarController.setCardDisconnectCallBack { message, result ->
                flutterApi.sendCardDisconnected(message, result)
            }
            return
        }

        /**
         * Returns whether the SDK permissions are granted.
         */
        override fun isActive(): Boolean {
            return isSdkPermissionGranted()
        }

        /**
         * Logs the disposal of the SDK.
         */
        override fun dispose() {
            // Reader cleanup happens in stop, not here. This call leaves radarController and the
            // registered callbacks untouched.
            Logger.info("Disposing offline meter sdk")
            return
        }

        /**
         * Cleans up the card reader and forwards the outcome to Flutter.
         */
        override fun stop() {
            // The outcome is reported asynchronously through the success or failure callback, not
            // as a return value.
            radarController.cleanUp(
                { result ->
                    flutterApi.sendCleanUpSuccess(result)
                },
                { message, result ->
                    flutterApi.sendCleanUpFailed(message, result)
                }
            )
        }

        /**
         * Forwards only to the listener and does not touch the card reader.
         */
        override fun reset() {
            sdkPermissionInterface.onReady()
            return
        }

        /**
         * Checks if Bluetooth is supported and enabled on the device.
         *
         * @return true if Bluetooth is supported and enabled, false otherwise
         */
        override fun isReady(): Boolean {
            return isBluetoothSupportedAndEnabled()
        }

        /**
         * Delegates to sendPhoneMeasurement, which starts the bill payment on the reader.
         */
        override fun configure(amount: Double, phone: String, agentId: String) {
            sendPhoneMeasurement(amount, phone, agentId)
        }

        override fun init(agentId: String) {
            radarController.requestAuth(agentId, { initToken, result ->
                flutterApi.sendAuthenticationRequestSuccess(initToken, result)
            }, { message, result ->
                flutterApi.sendAuthenticationRequestFailed(message, result)
            })
        }

        /**
         * Forwards only to the listener. The card reader is released through stop.
         */
        override fun release() {
            sdkPermissionInterface.onStop()
        }

        override fun remove(agentId: String) {
            // The agentId forwarded on success is the one supplied by the reader's callback, which
            // shadows this method's agentId argument.
            radarController.requestCardValidation(agentId, { agentId, cardData, result ->
                flutterApi.sendRequestCardValidationSuccess(agentId, cardData, result)
            }, { message, result ->
                flutterApi.sendRequestCardValidationFailed(message, result)
            })
        }

        override fun add(status: String) {
            radarController.updateStatus(status, { result ->
                flutterApi.sendNotifyCardValidationSuccess(result)
            }, { message, result ->
                flutterApi.sendNotifyCardValidationFailed(message, result)
            })
        }

        override fun update(cardData: String, oldPassword: String, newPassword: String) {
            // Pigeon carries Dart ints as Long, so the reader's status code is widened before it
            // is sent in either outcome.
            radarController.writeRecharge(cardData, oldPassword, newPassword, { statusCode, result ->
                flutterApi.sendWriteRechargeSuccess(statusCode.toLong(), result)
            }, { message, statusCode, result ->
                flutterApi.sendWriteRechargeFailed(message, statusCode.toLong(), result)
            })
        }

        /**
         * Check if a card is currently present in the reader.
         */
        override fun isEnabled(): Boolean? {
           // A null from the reader is passed to Flutter unchanged rather than being treated as
           // false.
           return radarController.checkCardPresent()
        }

        /**
         * Check if the current card is valid.
         */
        override fun isSupported(): Boolean? {
            // As with isEnabled, a null result from the reader is returned unchanged.
            return radarController.checkCardValid()
        }


        /**
         * Validates the given authentication string with the card reader.
         * @param auth Authentication string
         */
        override fun setName(auth: String) {
            radarController.validateAuth(auth, { result ->
                flutterApi.sendAuthenticationValidationSuccess(result)
            }, { message, result ->
                flutterApi.sendAuthenticationValidationFailed(message, result)
            })
        }

        /**
         * Sends a bill payment request to the card reader.
         * @param amount Amount to pay
         * @param phone Phone number for the payment
         * @param agentId Agent identifier for the payment
         */
        fun sendPhoneMeasurement(amount: Double, phone: String, agentId: String) {
            // On success only the reply result reaches Flutter. The phone, agent and card data the
            // reader returns are not forwarded.
            radarController.proceedPayBill(
                amount, phone, agentId,
                { _, phone, agentId, cardData, result ->
                    flutterApi.sendProceedPayBillSuccess(result)
                },
                { message, result ->
                    flutterApi.sendProceedPayBillFailed(message, result)
                }
            )
        }
    }
}
