/*
 * Sends one-way notifications from Java to Flutter over named message channels and turns each
 * reply into a success or error callback. OfflineMeterFlutterApi holds one BinaryMessenger. Each
 * sendX call builds a BasicMessageChannel with a fixed channel name and a fresh
 * StandardMessageCodec, packs its arguments into a list (or sends null when it has none), and
 * passes the reply to a matching private static handleXReply. Every handler follows one rule: a
 * List reply with more than one element becomes a ChannelError built from its first three entries,
 * any other List means success, and a non-List reply becomes a "channel-error" that names the same
 * channel.
 */
package pigeon;

import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MessageCodec;
import io.flutter.plugin.common.StandardMessageCodec;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Generated class from Pigeon that represents Flutter messages that can be called from Java.
 */
public class PigeonMessages {
  /** Error reported back over a Pigeon channel. */
  public static class ChannelError extends RuntimeException {
    
    /** The error code. */
    public final String code;
    
    /** The error details. */
    public final Object details;
    
      /**
       * Code and details are kept beside the message, which is stored by RuntimeException. Message
       * and details may be null; code is annotated non-null.
       */
      public ChannelError(
          @NonNull String code,
          @Nullable String message,
          @Nullable Object details) {
        // The message goes to the superclass, so getMessage() returns the value that the handlers
        // read from index 1 of the reply list.
        super(message);
        this.code = code;
        this.details = details;
      }
  }
  
  /** Asynchronous error handling return type for nullable API method returns. */
  public interface NullableValueReply<T> {
    /** Success case callback method for handling returns. */
    void success(@Nullable  T result);
    /** Failure case callback method for handling errors. */
    void onError(@NonNull Throwable error);
  }
  
  /** Asynchronous error handling return type for non-nullable API method returns. */
  public interface ValueReply<T> {
    /** Success case callback method for handling returns. */
    void success(@NonNull  T result);
    /** Failure case callback method for handling errors. */
    void onError(@NonNull Throwable error);
  }
  
  /** Asynchronous error handling return type for void API method returns. */
  public interface VoidReply {
    /** Success case callback method for handling returns. */
    void onSuccess();
    /** Failure case callback method for handling errors. */
    void onError(@NonNull Throwable error);
  }
  

  
  /**
   * Builds the error used when a reply is not a List at all, for example a null reply. For
   * channelName "a.b" the message is "Unable to establish connection on channel: a.b.", the code
   * is "channel-error" and details is an empty string.
   */
  @NonNull
  protected static ChannelError createChannelError(@NonNull String channelName) {
    return new ChannelError("channel-error", "Unable to establish connection on channel: " + channelName + ".", "");
  }
  
  /** Generated class from Pigeon that represents flutter messages that can be called from Java.*/
  public static class OfflineMeterFlutterApi {
    /**
     * Every channel this class creates is opened on this one messenger, so it must remain usable
     * for as long as send methods are called.
     */
    @NonNull
    private final BinaryMessenger binaryMessenger;
    /**
     * Only stores the messenger. No channel is opened here; each send method builds its own
     * channel when it is called.
     */
    public OfflineMeterFlutterApi(@NonNull BinaryMessenger argBinaryMessenger){
      this.binaryMessenger = argBinaryMessenger;
    }
    /**
     * Returns a new StandardMessageCodec on every call and caches nothing, so each channel built below gets its own
     * instance.
     */
    @NonNull
    static MessageCodec<Object> getCodec() {
      return new StandardMessageCodec();
    }

    /**
     * The amount is sent as a one-element list. Arguments are encoded by their position in the
     * list, so the order must match what the receiver on this channel name expects.
     */
    public void sendWriteRechargeSuccess(@NonNull Long amountArg, @NonNull VoidReply callback) {
      // A new channel object is built on every call. This name string must match the one in
      // handleWriteRechargeSuccessReply, which repeats it when it reports a failure.
      BasicMessageChannel<Object> channel = new BasicMessageChannel<>(binaryMessenger, "dev.flutter.pigeon.businessapp.OfflineMeterFlutterApi.onWriteRechargeSuccess", getCodec());
      // The reply comes back through this lambda, and the callback is reached only from inside it.
      // Callers therefore must not treat the return of this method as completion.
      channel.send(new ArrayList<Object>(Collections.singletonList(amountArg)), channelReply -> {
        handleWriteRechargeSuccessReply(callback, channelReply);
      });
    }
    /**
     * Decodes the reply. A list such as ["code", "msg", "details"] has size 3, so it becomes a
     * ChannelError with those three values. An empty list, or a one-element list such as [null],
     * counts as success.
     */
    private static void handleWriteRechargeSuccessReply(VoidReply callback, Object reply) {
      // A null reply, or any other value that is not a List, fails this test and falls through to
      // the channel-error branch.
      if (reply instanceof List) {
        List<Object> wrapped = (List<Object>) reply;
        // The size threshold is what separates an error envelope from a normal reply. The three
        // get calls then read code, message and details in that order, and each value is cast to
        // String.
        if (wrapped.size() > 1) {
          callback.onError(new ChannelError((String) wrapped.get(0), (String) wrapped.get(1), (String) wrapped.get(2)));
        } else {
          callback.onSuccess();
        }
      } else {
        // Repeats the onWriteRechargeSuccess channel name, so the reported error names the channel
        // that was actually used.
        callback.onError(createChannelError("dev.flutter.pigeon.businessapp.OfflineMeterFlutterApi.onWriteRechargeSuccess"));
      }
    }

    /**
     * This event carries no payload, so the message sent is null rather than an empty list.
     */
    public void sendCardConnected(@NonNull VoidReply callback) {
      BasicMessageChannel<Object> channel = new BasicMessageChannel<>(binaryMessenger, "dev.flutter.pigeon.businessapp.OfflineMeterFlutterApi.onCardConnected", getCodec());
      // A null message is handed to the codec as it is. The reply is still routed through
      // handleCardConnectedReply, which applies the same success and error rule as the other
      // handlers.
      channel.send(null, channelReply -> {
        handleCardConnectedReply(callback, channelReply);
      });
    }

    /**
     * The channel name in the error branch is the only thing that sets this handler apart from the
     * others. Keep that name in step with the one in sendCardConnected.
     */
    private static void handleCardConnectedReply(VoidReply callback, Object reply) {
      if (reply instanceof List) {
        List<Object> wrapped = (List<Object>) reply;
        if (wrapped.size() > 1) {
          callback.onError(new ChannelError((String) wrapped.get(0), (String) wrapped.get(1), (String) wrapped.get(2)));
        } else {
          callback.onSuccess();
        }
      } else {
        callback.onError(createChannelError("dev.flutter.pigeon.businessapp.OfflineMeterFlutterApi.onCardConnected"));
      }
    }

    /**
     * No-argument notification sent on the onReaderConnected channel. Like the other null-payload
     * sends, it relies on the receiver accepting a null message.
     */
    public void sendReaderConnected(@NonNull VoidReply callback) {
      BasicMessageChannel<Object> channel = new BasicMessageChannel<>(binaryMessenger, "dev.flutter.pigeon.businessapp.OfflineMeterFlutterApi.onReaderConnected", getCodec());
      channel.send(null, channelReply -> {
        handleReaderConnectedReply(callback, channelReply);
      });
    }

    /**
     * Decodes replies for sendReaderConnected. A reply list of size 0 or 1 calls onSuccess; a
     * reply list of size 3 calls onError.
     */
    private static void handleReaderConnectedReply(VoidReply callback, Object reply) {
      if (reply instanceof List) {
        List<Object> wrapped = (List<Object>) reply;
        if (wrapped.size() > 1) {
          callback.onError(new ChannelError((String) wrapped.get(0), (String) wrapped.get(1), (String) wrapped.get(2)));
        } else {
          callback.onSuccess();
        }
      } else {
        callback.onError(createChannelError("dev.flutter.pigeon.businessapp.OfflineMeterFlutterApi.onReaderConnected"));
      }
    }

    /**
     * This handler is declared before its sender, sendCardDisconnected, further down. Java
     * resolves static methods regardless of where they are declared, so the placement changes
     * nothing.
     */
    private static void handleCardDisconnectedReply(VoidReply callback, Object reply) {
      if (reply instanceof List) {
        List<Object> wrapped = (List<Object>) reply;
        if (wrapped.size() > 1) {
          callback.onError(new ChannelError((String) wrapped.get(0), (String) wrapped.get(1), (String) wrapped.get(2)));
        } else {
          callback.onSuccess();
        }
      } else {
        callback.onError(createChannelError("dev.flutter.pigeon.businessapp.OfflineMeterFlutterApi.onCardDisconnected"));
      }
    }

    /**
     * Handles replies for sendReaderDisconnected, which is declared further down. A non-List reply
     * is reported against the onReaderDisconnected channel name.
     */
    private static void handleReaderDisconnectedReply(VoidReply callback, Object reply) {
      if (reply instanceof List) {
        List<Object> wrapped = (List<Object>) reply;
        if (wrapped.size() > 1) {
          callback.onError(new ChannelError((String) wrapped.get(0), (String) wrapped.get(1), (String) wrapped.get(2)));
        } else {
          callback.onSuccess();
        }
      } else {
        callback.onError(createChannelError("dev.flutter.pigeon.businessapp.OfflineMeterFlutterApi.onReaderDisconnected"));
      }
    }

    /**
     * Handles replies for sendCleanUpFailed, which is declared below. A reply such as ["E1",
     * "failed", "x"] has more than one element, so it turns into onError with code "E1".
     */
    private static void handleCleanUpFailedReply(VoidReply callback, Object reply) {
      if (reply instanceof List) {
        List<Object> wrapped = (List<Object>) reply;
        if (wrapped.size() > 1) {
          callback.onError(new ChannelError((String) wrapped.get(0), (String) wrapped.get(1), (String) wrapped.get(2)));
        } else {
          callback.onSuccess();
        }
      } else {
        callback.onError(createChannelError("dev.flutter.pigeon.businessapp.OfflineMeterFlutterApi.onCleanUpFailed"));
      }
    }

    /**
     * Handles replies for the no-argument sendCleanUpSuccess. Success here depends only on the
     * shape of the reply list; its contents are never read.
     */
    private static void handleCleanUpSuccessReply(VoidReply callback, Object reply) {
      if (reply instanceof List) {
        List<Object> wrapped = (List<Object>) reply;
        if (wrapped.size() > 1) {
          callback.onError(new ChannelError((String) wrapped.get(0), (String) wrapped.get(1), (String) wrapped.get(2)));
        } else {
          callback.onSuccess();
        }
      } else {
        callback.onError(createChannelError("dev.flutter.pigeon.businessapp.OfflineMeterFlutterApi.onCleanUpSuccess"));
      }
    }

    /**
     * The singleton list is copied into an ArrayList, so the codec receives a mutable list holding
     * exactly one element: the string passed in.
     */
    public void sendAuthenticationRequestFailed(@NonNull String errorMessageArg, @NonNull VoidReply callback) {
      BasicMessageChannel<Object> channel = new BasicMessageChannel<>(binaryMessenger, "dev.flutter.pigeon.businessapp.OfflineMeterFlutterApi.onAuthenticationRequestFailed", getCodec());
      channel.send(new ArrayList<Object>(Collections.singletonList(errorMessageArg)), channelReply -> {
        handleAuthenticationRequestFailedReply(callback, channelReply);
      });
    }

    /**
     * Handles replies on onAuthenticationRequestFailed. A List reply calls onSuccess or onError
     * depending only on its size, never on its contents.
     */
    private static void handleAuthenticationRequestFailedReply(VoidReply callback, Object reply) {
      if (reply instanceof List) {
        List<Object> wrapped = (List<Object>) reply;
        if (wrapped.size() > 1) {
          callback.onError(new ChannelError((String) wrapped.get(0), (String) wrapped.get(1), (String) wrapped.get(2)));
        } else {
          callback.onSuccess();
        }
      } else {
        callback.onError(createChannelError("dev.flutter.pigeon.businessapp.OfflineMeterFlutterApi.onAuthenticationRequestFailed"));
      }
    }

    /**
     * Handles replies for sendBtPermissionDenied, which is declared further down. A reply that is
     * not a List becomes a channel-error naming onBtPermissionDenied.
     */
    private static void handleBtPermissionDeniedReply(VoidReply callback, Object reply) {
      if (reply instanceof List) {
        List<Object> wrapped = (List<Object>) reply;
        if (wrapped.size() > 1) {
          callback.onError(new ChannelError((String) wrapped.get(0), (String) wrapped.get(1), (String) wrapped.get(2)));
        } else {
          callback.onSuccess();
        }
      } else {
        callback.onError(createChannelError("dev.flutter.pigeon.businessapp.OfflineMeterFlutterApi.onBtPermissionDenied"));
      }
    }

    /**
     * Handles replies for sendBtPermissionGranted, which is declared further down. The rule is the
     * same as in the other handlers; only the channel name in the failure case differs.
     */
    private static void handleBtPermissionGrantedReply(VoidReply callback, Object reply) {
      if (reply instanceof List) {
        List<Object> wrapped = (List<Object>) reply;
        if (wrapped.size() > 1) {
          callback.onError(new ChannelError((String) wrapped.get(0), (String) wrapped.get(1), (String) wrapped.get(2)));
        } else {
          callback.onSuccess();
        }
      } else {
        callback.onError(createChannelError("dev.flutter.pigeon.businessapp.OfflineMeterFlutterApi.onBtPermissionGranted"));
      }
    }

    /**
     * The single string argument travels as element 0 of the list. The reply goes to
     * handleCardDisconnectedReply, defined above.
     */
    public void sendCardDisconnected(@NonNull String errorMessageArg, @NonNull VoidReply callback) {
      BasicMessageChannel<Object> channel = new BasicMessageChannel<>(binaryMessenger, "dev.flutter.pigeon.businessapp.OfflineMeterFlutterApi.onCardDisconnected", getCodec());
      channel.send(new ArrayList<Object>(Collections.singletonList(errorMessageArg)), channelReply -> {
        handleCardDisconnectedReply(callback, channelReply);
      });
    }

    /**
     * Packs the one string argument as the only list element and sends it on onReaderDisconnected.
     * The reply is decoded by handleReaderDisconnectedReply, defined above.
     */
    public void sendReaderDisconnected(@NonNull String errorMessageArg, @NonNull VoidReply callback) {
      BasicMessageChannel<Object> channel = new BasicMessageChannel<>(binaryMessenger, "dev.flutter.pigeon.businessapp.OfflineMeterFlutterApi.onReaderDisconnected", getCodec());
      channel.send(new ArrayList<Object>(Collections.singletonList(errorMessageArg)), channelReply -> {
        handleReaderDisconnectedReply(callback, channelReply);
      });
    }

    /**
     * Sends its string on onCleanUpFailed. The matching handler sits above and must use the same
     * channel name for its error branch to be accurate.
     */
    public void sendCleanUpFailed(@NonNull String errorMessageArg, @NonNull VoidReply callback) {
      BasicMessageChannel<Object> channel = new BasicMessageChannel<>(binaryMessenger, "dev.flutter.pigeon.businessapp.OfflineMeterFlutterApi.onCleanUpFailed", getCodec());
      channel.send(new ArrayList<Object>(Collections.singletonList(errorMessageArg)), channelReply -> {
        handleCleanUpFailedReply(callback, channelReply);
      });
    }

    /**
     * Null-payload send on onCleanUpSuccess. It pairs with handleCleanUpSuccessReply, defined
     * above.
     */
    public void sendCleanUpSuccess(@NonNull VoidReply callback) {
      BasicMessageChannel<Object> channel = new BasicMessageChannel<>(binaryMessenger, "dev.flutter.pigeon.businessapp.OfflineMeterFlutterApi.onCleanUpSuccess", getCodec());
      channel.send(null, channelReply -> {
        handleCleanUpSuccessReply(callback, channelReply);
      });
    }

    /**
     * Sends one string on onProceedPayBillFailed. The callback fires once, from the reply lambda,
     * with either onSuccess or onError.
     */
    public void sendProceedPayBillFailed(@NonNull String errorMessageArg, @NonNull VoidReply callback) {
      BasicMessageChannel<Object> channel = new BasicMessageChannel<>(binaryMessenger, "dev.flutter.pigeon.businessapp.OfflineMeterFlutterApi.onProceedPayBillFailed", getCodec());
      channel.send(new ArrayList<Object>(Collections.singletonList(errorMessageArg)), channelReply -> {
        handleProceedPayBillFailedReply(callback, channelReply);
      });
    }

    /**
     * Handles replies on onProceedPayBillFailed. If the reply list holds two or more entries, the
     * first three are read as code, message and details.
     */
    private static void handleProceedPayBillFailedReply(VoidReply callback, Object reply) {
      if (reply instanceof List) {
        List<Object> wrapped = (List<Object>) reply;
        if (wrapped.size() > 1) {
          callback.onError(new ChannelError((String) wrapped.get(0), (String) wrapped.get(1), (String) wrapped.get(2)));
        } else {
          callback.onSuccess();
        }
      } else {
        callback.onError(createChannelError("dev.flutter.pigeon.businessapp.OfflineMeterFlutterApi.onProceedPayBillFailed"));
      }
    }

    /**
     * Null-payload send on onProceedPayBillSuccess. The reply is checked by the handler directly
     * below.
     */
    public void sendProceedPayBillSuccess(@NonNull VoidReply callback) {
      BasicMessageChannel<Object> channel = new BasicMessageChannel<>(binaryMessenger, "dev.flutter.pigeon.businessapp.OfflineMeterFlutterApi.onProceedPayBillSuccess", getCodec());
      channel.send(null, channelReply -> {
        handleProceedPayBillSuccessReply(callback, channelReply);
      });
    }

    /**
     * Handles replies on onProceedPayBillSuccess. A non-List reply produces the "channel-error"
     * code built by createChannelError.
     */
    private static void handleProceedPayBillSuccessReply(VoidReply callback, Object reply) {
      if (reply instanceof List) {
        List<Object> wrapped = (List<Object>) reply;
        if (wrapped.size() > 1) {
          callback.onError(new ChannelError((String) wrapped.get(0), (String) wrapped.get(1), (String) wrapped.get(2)));
        } else {
          callback.onSuccess();
        }
      } else {
        callback.onError(createChannelError("dev.flutter.pigeon.businessapp.OfflineMeterFlutterApi.onProceedPayBillSuccess"));
      }
    }

    /**
     * Two arguments are sent in order, message first and amount second. For example ("low
     * balance", 500L) becomes the list ["low balance", 500L]. Swapping them would change what the
     * receiver reads at each index.
     */
    public void sendWriteRechargeFailed(@NonNull String errorMessageArg, @NonNull Long amountArg, @NonNull VoidReply callback) {
      BasicMessageChannel<Object> channel = new BasicMessageChannel<>(binaryMessenger, "dev.flutter.pigeon.businessapp.OfflineMeterFlutterApi.onWriteRechargeFailed", getCodec());
      channel.send(new ArrayList<Object>(Arrays.asList(errorMessageArg, amountArg)), channelReply -> {
        handleWriteRechargeFailedReply(callback, channelReply);
      });
    }

    /**
     * Handles replies for the two-argument sendWriteRechargeFailed. Only the shape of the reply
     * decides the outcome; the amount that was sent is not checked again here.
     */
    private static void handleWriteRechargeFailedReply(VoidReply callback, Object reply) {
      if (reply instanceof List) {
        List<Object> wrapped = (List<Object>) reply;
        if (wrapped.size() > 1) {
          callback.onError(new ChannelError((String) wrapped.get(0), (String) wrapped.get(1), (String) wrapped.get(2)));
        } else {
          callback.onSuccess();
        }
      } else {
        callback.onError(createChannelError("dev.flutter.pigeon.businessapp.OfflineMeterFlutterApi.onWriteRechargeFailed"));
      }
    }

    /**
     * Null-payload send on onBtPermissionDenied. Its handler is declared earlier in the class.
     */
    public void sendBtPermissionDenied(@NonNull VoidReply callback) {
      BasicMessageChannel<Object> channel = new BasicMessageChannel<>(binaryMessenger, "dev.flutter.pigeon.businessapp.OfflineMeterFlutterApi.onBtPermissionDenied", getCodec());
      channel.send(null, channelReply -> {
        handleBtPermissionDeniedReply(callback, channelReply);
      });
    }

    /**
     * Null-payload send on onBtPermissionGranted. Its reply is routed to
     * handleBtPermissionGrantedReply, declared earlier.
     */
    public void sendBtPermissionGranted(@NonNull VoidReply callback) {
      BasicMessageChannel<Object> channel = new BasicMessageChannel<>(binaryMessenger, "dev.flutter.pigeon.businessapp.OfflineMeterFlutterApi.onBtPermissionGranted", getCodec());
      channel.send(null, channelReply -> {
        handleBtPermissionGrantedReply(callback, channelReply);
      });
    }

    /**
     * The parameter is named errorArg rather than errorMessageArg, but it is packed the same way,
     * as the only element of the list.
     */
    public void sendAuthenticationValidationFailed(@NonNull String errorArg, @NonNull VoidReply callback) {
      BasicMessageChannel<Object> channel = new BasicMessageChannel<>(binaryMessenger, "dev.flutter.pigeon.businessapp.OfflineMeterFlutterApi.onAuthenticationValidationFailed", getCodec());
      channel.send(new ArrayList<Object>(Collections.singletonList(errorArg)), channelReply -> {
        handleAuthenticationValidationFailedReply(callback, channelReply);
      });
    }

    /**
     * Handles replies on onAuthenticationValidationFailed. A list with two or more entries becomes
     * a ChannelError; an empty or one-element list becomes onSuccess.
     */
    private static void handleAuthenticationValidationFailedReply(VoidReply callback, Object reply) {
      if (reply instanceof List) {
        List<Object> wrapped = (List<Object>) reply;
        if (wrapped.size() > 1) {
          callback.onError(new ChannelError((String) wrapped.get(0), (String) wrapped.get(1), (String) wrapped.get(2)));
        } else {
          callback.onSuccess();
        }
      } else {
        callback.onError(createChannelError("dev.flutter.pigeon.businessapp.OfflineMeterFlutterApi.onAuthenticationValidationFailed"));
      }
    }

    /**
     * Null-payload send on onAuthenticationValidationSuccess. It has no arguments to order or
     * encode.
     */
    public void sendAuthenticationValidationSuccess(@NonNull VoidReply callback) {
      BasicMessageChannel<Object> channel = new BasicMessageChannel<>(binaryMessenger, "dev.flutter.pigeon.businessapp.OfflineMeterFlutterApi.onAuthenticationValidationSuccess", getCodec());
      channel.send(null, channelReply -> {
        handleAuthenticationValidationSuccessReply(callback, channelReply);
      });
    }

    /**
     * Handles replies on onAuthenticationValidationSuccess. The channel name in the failure branch
     * must stay identical to the one in the sender above.
     */
    private static void handleAuthenticationValidationSuccessReply(VoidReply callback, Object reply) {
      if (reply instanceof List) {
        List<Object> wrapped = (List<Object>) reply;
        if (wrapped.size() > 1) {
          callback.onError(new ChannelError((String) wrapped.get(0), (String) wrapped.get(1), (String) wrapped.get(2)));
        } else {
          callback.onSuccess();
        }
      } else {
        callback.onError(createChannelError("dev.flutter.pigeon.businessapp.OfflineMeterFlutterApi.onAuthenticationValidationSuccess"));
      }
    }

    /**
     * Sends its string argument under the onAuthenticationRequestSuccess name, packed as a single
     * element just like sendAuthenticationRequestFailed.
     */
    public void sendAuthenticationRequestSuccess(@NonNull String errorMessageArg, @NonNull VoidReply callback) {
      BasicMessageChannel<Object> channel = new BasicMessageChannel<>(binaryMessenger, "dev.flutter.pigeon.businessapp.OfflineMeterFlutterApi.onAuthenticationRequestSuccess", getCodec());
      channel.send(new ArrayList<Object>(Collections.singletonList(errorMessageArg)), channelReply -> {
        handleAuthenticationRequestSuccessReply(callback, channelReply);
      });
    }

    /**
     * Handles replies on onAuthenticationRequestSuccess. A reply of ["c", "m", "d"] yields onError
     * with code "c", message "m" and details "d".
     */
    private static void handleAuthenticationRequestSuccessReply(VoidReply callback, Object reply) {
      if (reply instanceof List) {
        List<Object> wrapped = (List<Object>) reply;
        if (wrapped.size() > 1) {
          callback.onError(new ChannelError((String) wrapped.get(0), (String) wrapped.get(1), (String) wrapped.get(2)));
        } else {
          callback.onSuccess();
        }
      } else {
        callback.onError(createChannelError("dev.flutter.pigeon.businessapp.OfflineMeterFlutterApi.onAuthenticationRequestSuccess"));
      }
    }

    /**
     * Packs the device id first and the account number second, so index 0 holds the device id and
     * index 1 the account number.
     */
    public void sendRequestCardValidationSuccess(@NonNull String deviceIdArg, @NonNull String accountNumberArg, @NonNull VoidReply callback) {
      BasicMessageChannel<Object> channel = new BasicMessageChannel<>(binaryMessenger, "dev.flutter.pigeon.businessapp.OfflineMeterFlutterApi.onRequestCardValidationSuccess", getCodec());
      channel.send(new ArrayList<Object>(Arrays.asList(deviceIdArg, accountNumberArg)), channelReply -> {
        handleRequestCardValidationSuccessReply(callback, channelReply);
      });
    }

    /**
     * Handles replies for the two-argument sendRequestCardValidationSuccess. The decoding does not
     * depend on how many arguments were sent.
     */
    private static void handleRequestCardValidationSuccessReply(VoidReply callback, Object reply) {
      if (reply instanceof List) {
        List<Object> wrapped = (List<Object>) reply;
        if (wrapped.size() > 1) {
          callback.onError(new ChannelError((String) wrapped.get(0), (String) wrapped.get(1), (String) wrapped.get(2)));
        } else {
          callback.onSuccess();
        }
      } else {
        callback.onError(createChannelError("dev.flutter.pigeon.businessapp.OfflineMeterFlutterApi.onRequestCardValidationSuccess"));
      }
    }

    /**
     * Sends one string on onRequestCardValidationFailed, wrapped in a one-element ArrayList.
     */
    public void sendRequestCardValidationFailed(@NonNull String errorMessageArg, @NonNull VoidReply callback) {
      BasicMessageChannel<Object> channel = new BasicMessageChannel<>(binaryMessenger, "dev.flutter.pigeon.businessapp.OfflineMeterFlutterApi.onRequestCardValidationFailed", getCodec());
      channel.send(new ArrayList<Object>(Collections.singletonList(errorMessageArg)), channelReply -> {
        handleRequestCardValidationFailedReply(callback, channelReply);
      });
    }

    /**
     * Handles replies on onRequestCardValidationFailed. A non-List reply is reported with this
     * channel name and the "channel-error" code.
     */
    private static void handleRequestCardValidationFailedReply(VoidReply callback, Object reply) {
      if (reply instanceof List) {
        List<Object> wrapped = (List<Object>) reply;
        if (wrapped.size() > 1) {
          callback.onError(new ChannelError((String) wrapped.get(0), (String) wrapped.get(1), (String) wrapped.get(2)));
        } else {
          callback.onSuccess();
        }
      } else {
        callback.onError(createChannelError("dev.flutter.pigeon.businessapp.OfflineMeterFlutterApi.onRequestCardValidationFailed"));
      }
    }

    /**
     * Null-payload send on onNotifyCardValidationSuccess. Its handler follows directly below.
     */
    public void sendNotifyCardValidationSuccess(@NonNull VoidReply callback) {
      BasicMessageChannel<Object> channel = new BasicMessageChannel<>(binaryMessenger, "dev.flutter.pigeon.businessapp.OfflineMeterFlutterApi.onNotifyCardValidationSuccess", getCodec());
      channel.send(null, channelReply -> {
        handleNotifyCardValidationSuccessReply(callback, channelReply);
      });
    }

    /**
     * Handles replies on onNotifyCardValidationSuccess. Success means a List reply of size 0 or 1.
     */
    private static void handleNotifyCardValidationSuccessReply(VoidReply callback, Object reply) {
      if (reply instanceof List) {
        List<Object> wrapped = (List<Object>) reply;
        if (wrapped.size() > 1) {
          callback.onError(new ChannelError((String) wrapped.get(0), (String) wrapped.get(1), (String) wrapped.get(2)));
        } else {
          callback.onSuccess();
        }
      } else {
        callback.onError(createChannelError("dev.flutter.pigeon.businessapp.OfflineMeterFlutterApi.onNotifyCardValidationSuccess"));
      }
    }

    /**
     * Sends one string on onNotifyCardValidationFailed. The callback receives the outcome only
     * after the reply arrives.
     */
    public void sendNotifyCardValidationFailed(@NonNull String errorMessageArg, @NonNull VoidReply callback) {
      BasicMessageChannel<Object> channel = new BasicMessageChannel<>(binaryMessenger, "dev.flutter.pigeon.businessapp.OfflineMeterFlutterApi.onNotifyCardValidationFailed", getCodec());
      channel.send(new ArrayList<Object>(Collections.singletonList(errorMessageArg)), channelReply -> {
        handleNotifyCardValidationFailedReply(callback, channelReply);
      });
    }

    /**
     * Handles replies on onNotifyCardValidationFailed. Entries 0, 1 and 2 of an error reply are
     * cast to String before the ChannelError is built.
     */
    private static void handleNotifyCardValidationFailedReply(VoidReply callback, Object reply) {
      if (reply instanceof List) {
        List<Object> wrapped = (List<Object>) reply;
        if (wrapped.size() > 1) {
          callback.onError(new ChannelError((String) wrapped.get(0), (String) wrapped.get(1), (String) wrapped.get(2)));
        } else {
          callback.onSuccess();
        }
      } else {
        callback.onError(createChannelError("dev.flutter.pigeon.businessapp.OfflineMeterFlutterApi.onNotifyCardValidationFailed"));
      }
    }

    /**
     * The method name spells Sdk, but the channel name uses SDK. Only the channel string is used
     * to reach the receiver, and it is matched exactly, so its casing must be kept.
     */
    public void sendSdkPermissionsGranted(@NonNull VoidReply callback) {
      BasicMessageChannel<Object> channel = new BasicMessageChannel<>(binaryMessenger, "dev.flutter.pigeon.businessapp.OfflineMeterFlutterApi.onSDKPermissionsGranted", getCodec());
      channel.send(null, channelReply -> {
        handleSdkPermissionsGrantedReply(callback, channelReply);
      });
    }

    /**
     * Handles replies on onSDKPermissionsGranted. Its failure message repeats the upper-case SDK
     * spelling from the sender.
     */
    private static void handleSdkPermissionsGrantedReply(VoidReply callback, Object reply) {
      if (reply instanceof List) {
        List<Object> wrapped = (List<Object>) reply;
        if (wrapped.size() > 1) {
          callback.onError(new ChannelError((String) wrapped.get(0), (String) wrapped.get(1), (String) wrapped.get(2)));
        } else {
          callback.onSuccess();
        }
      } else {
        callback.onError(createChannelError("dev.flutter.pigeon.businessapp.OfflineMeterFlutterApi.onSDKPermissionsGranted"));
      }
    }

    /**
     * Null-payload send on onSDKPermissionDenied, which also uses the upper-case SDK spelling in
     * its channel name.
     */
    public void sendSdkPermissionDenied(@NonNull VoidReply callback) {
      BasicMessageChannel<Object> channel = new BasicMessageChannel<>(binaryMessenger, "dev.flutter.pigeon.businessapp.OfflineMeterFlutterApi.onSDKPermissionDenied", getCodec());
      channel.send(null, channelReply -> {
        handleSdkPermissionDeniedReply(callback, channelReply);
      });
    }

    /**
     * Handles replies on onSDKPermissionDenied. A non-List reply becomes a channel-error naming
     * that channel.
     */
    private static void handleSdkPermissionDeniedReply(VoidReply callback, Object reply) {
      if (reply instanceof List) {
        List<Object> wrapped = (List<Object>) reply;
        if (wrapped.size() > 1) {
          callback.onError(new ChannelError((String) wrapped.get(0), (String) wrapped.get(1), (String) wrapped.get(2)));
        } else {
          callback.onSuccess();
        }
      } else {
        callback.onError(createChannelError("dev.flutter.pigeon.businessapp.OfflineMeterFlutterApi.onSDKPermissionDenied"));
      }
    }

    /**
     * Null-payload send on onSDKPermissionDeniedPermanently. It is a separate channel from
     * onSDKPermissionDenied, so the two events cannot be mixed up on the receiving side.
     */
    public void sendSdkPermissionDeniedPermanently(@NonNull VoidReply callback) {
      BasicMessageChannel<Object> channel = new BasicMessageChannel<>(binaryMessenger, "dev.flutter.pigeon.businessapp.OfflineMeterFlutterApi.onSDKPermissionDeniedPermanently", getCodec());
      channel.send(null, channelReply -> {
        handleSdkPermissionDeniedPermanentlyReply(callback, channelReply);
      });
    }

    /**
     * Handles replies on onSDKPermissionDeniedPermanently. The same size rule decides between
     * onSuccess and onError.
     */
    private static void handleSdkPermissionDeniedPermanentlyReply(VoidReply callback, Object reply) {
      if (reply instanceof List) {
        List<Object> wrapped = (List<Object>) reply;
        if (wrapped.size() > 1) {
          callback.onError(new ChannelError((String) wrapped.get(0), (String) wrapped.get(1), (String) wrapped.get(2)));
        } else {
          callback.onSuccess();
        }
      } else {
        callback.onError(createChannelError("dev.flutter.pigeon.businessapp.OfflineMeterFlutterApi.onSDKPermissionDeniedPermanently"));
      }
    }

    /**
     * Null-payload send on onPermissionsGranted. This is a channel of its own, distinct from
     * onSDKPermissionsGranted.
     */
    public void sendPermissionsGranted(@NonNull VoidReply callback) {
      BasicMessageChannel<Object> channel = new BasicMessageChannel<>(binaryMessenger, "dev.flutter.pigeon.businessapp.OfflineMeterFlutterApi.onPermissionsGranted", getCodec());
      channel.send(null, channelReply -> {
        handlePermissionsGrantedReply(callback, channelReply);
      });
    }

    /**
     * Handles replies on onPermissionsGranted. A List reply of size 0 or 1 calls onSuccess.
     */
    private static void handlePermissionsGrantedReply(VoidReply callback, Object reply) {
      if (reply instanceof List) {
        List<Object> wrapped = (List<Object>) reply;
        if (wrapped.size() > 1) {
          callback.onError(new ChannelError((String) wrapped.get(0), (String) wrapped.get(1), (String) wrapped.get(2)));
        } else {
          callback.onSuccess();
        }
      } else {
        callback.onError(createChannelError("dev.flutter.pigeon.businessapp.OfflineMeterFlutterApi.onPermissionsGranted"));
      }
    }

    /**
     * Null-payload send on onPairingRequestDenied. The reply is decoded directly below.
     */
    public void sendPairingRequestDenied(@NonNull VoidReply callback) {
      BasicMessageChannel<Object> channel = new BasicMessageChannel<>(binaryMessenger, "dev.flutter.pigeon.businessapp.OfflineMeterFlutterApi.onPairingRequestDenied", getCodec());
      channel.send(null, channelReply -> {
        handlePairingRequestDeniedReply(callback, channelReply);
      });
    }

    /**
     * Handles replies on onPairingRequestDenied. If the reply is not a List, the error names this
     * channel.
     */
    private static void handlePairingRequestDeniedReply(VoidReply callback, Object reply) {
      if (reply instanceof List) {
        List<Object> wrapped = (List<Object>) reply;
        if (wrapped.size() > 1) {
          callback.onError(new ChannelError((String) wrapped.get(0), (String) wrapped.get(1), (String) wrapped.get(2)));
        } else {
          callback.onSuccess();
        }
      } else {
        callback.onError(createChannelError("dev.flutter.pigeon.businessapp.OfflineMeterFlutterApi.onPairingRequestDenied"));
      }
    }

    /**
     * This is the only send here whose argument is annotated Nullable. A null errorMessageArg is
     * still sent as the one-element list [null], because singletonList accepts a null element.
     */
    public void sendPermissionsRequired(@Nullable String errorMessageArg, @NonNull VoidReply callback) {
      BasicMessageChannel<Object> channel = new BasicMessageChannel<>(binaryMessenger, "dev.flutter.pigeon.businessapp.OfflineMeterFlutterApi.onPermissionsRequired", getCodec());
      channel.send(new ArrayList<Object>(Collections.singletonList(errorMessageArg)), channelReply -> {
        handlePermissionsRequiredReply(callback, channelReply);
      });
    }

    /**
     * Handles replies on onPermissionsRequired. The outcome depends only on the shape of the
     * reply, not on whether the argument that was sent was null.
     */
    private static void handlePermissionsRequiredReply(VoidReply callback, Object reply) {
      if (reply instanceof List) {
        List<Object> wrapped = (List<Object>) reply;
        if (wrapped.size() > 1) {
          callback.onError(new ChannelError((String) wrapped.get(0), (String) wrapped.get(1), (String) wrapped.get(2)));
        } else {
          callback.onSuccess();
        }
      } else {
        callback.onError(createChannelError("dev.flutter.pigeon.businessapp.OfflineMeterFlutterApi.onPermissionsRequired"));
      }
    }
  }
}
