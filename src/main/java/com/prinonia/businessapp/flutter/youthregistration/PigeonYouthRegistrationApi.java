/*
 * Defines the data types, codecs and interfaces for two-way messaging between this Android code
 * and a Flutter engine for youth registration. Outgoing, YouthRegistrationFlutterApi.initialize
 * sends a RegistrationRequest with its nested DeviceInfo through FlutterApiCodec, which writes
 * each object as a tag byte plus the list from toList. The reply becomes a VoidReply.onSuccess or
 * onError call. Incoming, HostApiCodec rebuilds YouthEvent values with fromList, and host handlers
 * report failures through wrapError. Each toList and its fromList share one fixed field order, and
 * the setters of required fields throw IllegalStateException on null.
 */
package com.prinonia.businessapp.flutter.youthregistration;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MessageCodec;
import io.flutter.plugin.common.StandardMessageCodec;

import java.io.ByteArrayOutputStream;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Generated class from Pigeon.
 */
public class PigeonYouthRegistrationApi {
  /**
   * Error with a code and details that is sent back as an error reply over a channel.
   */
  public static class FlutterError extends RuntimeException {

    /** The error code. */
    public final String code;

    /** The error details. */
    public final Object details;

    /**
     * RuntimeException keeps the message and getMessage reads it back. Code and details are stored
     * beside it so wrapError can send all three.
     */
    public FlutterError(
            @NonNull String code,
            @Nullable String message,
            @Nullable Object details
    ) {
      super(message);
      this.code = code;
      this.details = details;
    }
  }

  @NonNull
  protected static FlutterError createChannelError(@NonNull String channelName) {
    return new FlutterError(
            "channel-error",
            "Unable to establish connection on channel: " + channelName + ".",
            "");}

  @NonNull
  protected static ArrayList<Object> wrapError(@NonNull Throwable exception) {
    ArrayList<Object> errorList = new ArrayList<Object>(3);
    if (exception instanceof FlutterError) {
      FlutterError error = (FlutterError) exception;
      errorList.add(error.code);
      errorList.add(error.getMessage());
      errorList.add(error.details);
    } else {
      errorList.add(exception.toString());
      errorList.add(exception.getClass().getSimpleName());
      errorList.add(
              "Cause: " + exception.getCause() + ", Stacktrace: " + Log.getStackTraceString(exception));
    }
    return errorList;
  }

  /**
   * Event value received from the Flutter side, with all three fields required. The constructor is
   * package-private, so instances come from the builder or from fromList.
   */
  public static final class YouthEvent {
    /** Generated builder for {@link YouthEvent}. */
    public static final class YouthEventBuilder {
      /**
       * Builder fields may be null because they start unset. build passes them through the
       * checking setters, so calling build before all three are set throws IllegalStateException.
       */
      private @Nullable String type;
      private @Nullable String screenName;
      private @Nullable Map<String, String> eventData;
      @BuilderSetter
      public @NonNull YouthEventBuilder setType(@NonNull String setterArg) {
        this.type = setterArg;
        return this;
      }
      @BuilderSetter
      public @NonNull YouthEventBuilder setScreenName(@NonNull String setterArg) {
        this.screenName = setterArg;
        return this;
      }
      @BuilderSetter
      public @NonNull YouthEventBuilder setEventData(@NonNull Map<String, String> setterArg) {
        this.eventData = setterArg;
        return this;
      }
      public @NonNull YouthEvent build() {
        YouthEvent pigeonReturn = new YouthEvent();
        pigeonReturn.setType(type);
        pigeonReturn.setScreenName(screenName);
        pigeonReturn.setEventData(eventData);
        return pigeonReturn;
      }
    }
    @NonNull
    ArrayList<Object> toList() {
      ArrayList<Object> toListResult = new ArrayList<Object>(3);
      toListResult.add(type);
      toListResult.add(screenName);
      toListResult.add(eventData);
      return toListResult;
    }

    /**
     * Expects at least three entries in toList order. A null in any position is rejected by the
     * setter with IllegalStateException, and a wrong type fails its cast with ClassCastException.
     */
    static @NonNull YouthEvent fromList(@NonNull ArrayList<Object> list) {
      YouthEvent pigeonResult = new YouthEvent();
      Object type = list.get(0);
      pigeonResult.setType((String)type);
      Object screenName = list.get(1);
      pigeonResult.setScreenName((String)screenName);
      Object eventData = list.get(2);
      pigeonResult.setEventData((Map<String, String>)eventData);
      return pigeonResult;
    }

    private @NonNull String type;

    public @NonNull String getType() {
      return type;
    }

    public void setType(@NonNull String setterArg) {
      // The check is needed because @NonNull is only an annotation and does not stop a null at run
      // time.
      if (setterArg == null) {
        throw new IllegalStateException("Nonnull field \"type\" is null.");
      }
      this.type = setterArg;
    }

    private @NonNull String screenName;

    public @NonNull String getScreenName() {
      return screenName;
    }

    public void setScreenName(@NonNull String setterArg) {
      if (setterArg == null) {
        throw new IllegalStateException("Nonnull field \"screenName\" is null.");
      }
      this.screenName = setterArg;
    }

    private @NonNull Map<String, String> eventData;

    public @NonNull Map<String, String> getEventData() {
      return eventData;
    }

    public void setEventData(@NonNull Map<String, String> setterArg) {
      if (setterArg == null) {
        throw new IllegalStateException("Nonnull field \"eventData\" is null.");
      }
      this.eventData = setterArg;
    }

    YouthEvent() {
    }
  }

  /**
   * Registration data sent to the Flutter side by initialize. Four fields may be null: sessionKey,
   * operator, profileKey and extraFlag. The other eleven are required and checked by their
   * setters.
   */
  public static final class RegistrationRequest {
    /** Generated builder for {@link RegistrationRequest}. */
    public static final class RegistrationRequestBuilder {
      private @Nullable String sessionKey;
      private @Nullable String appVersion;
      private @Nullable String profileKey;
      private @Nullable String charlesProxyUrl;
      private @Nullable String countryCode;
      private @Nullable String deviceFingerprint;
      private @Nullable Boolean extraFlag;
      private @Nullable Boolean proxyEnabled;
      private @Nullable String languageCode;
      private @Nullable NativeOperator operator;
      private @Nullable NativeRegistrationMode registrationMode;
      private @Nullable Boolean shouldLogApi;
      private @Nullable Boolean useMock;
      private @Nullable String jwtToken;
      private @Nullable DeviceInfo deviceInfo;
      /**
       * Copies every builder field through the setters, so build throws IllegalStateException if
       * any required field was never given. The order of these calls does not matter, since each
       * touches only its own field.
       */
      public @NonNull RegistrationRequest build() {
        RegistrationRequest pigeonReturn = new RegistrationRequest();
        pigeonReturn.setSessionKey(sessionKey);
        pigeonReturn.setOperator(operator);
        pigeonReturn.setProfileKey(profileKey);
        pigeonReturn.setDeviceInfo(deviceInfo);
        pigeonReturn.setRegistrationMode(registrationMode);
        pigeonReturn.setUseMock(useMock);
        pigeonReturn.setJwtToken(jwtToken);
        pigeonReturn.setShouldLogApi(shouldLogApi);
        pigeonReturn.setAppVersion(appVersion);
        pigeonReturn.setCountryCode(countryCode);
        pigeonReturn.setLanguageCode(languageCode);
        pigeonReturn.setProxyEnabled(proxyEnabled);
        pigeonReturn.setCharlesProxyUrl(charlesProxyUrl);
        pigeonReturn.setDeviceFingerprint(deviceFingerprint);
        pigeonReturn.setExtraFlag(extraFlag);
        return pigeonReturn;
      }
      @BuilderSetter
      public @NonNull RegistrationRequestBuilder withSessionKey(@Nullable String value) {
        this.sessionKey = value;
        return this;
      }
      @BuilderSetter
      public @NonNull RegistrationRequestBuilder withOperator(@Nullable NativeOperator value) {
        this.operator = value;
        return this;
      }
      @BuilderSetter
      public @NonNull RegistrationRequestBuilder withProfileKey(@Nullable String value) {
        this.profileKey = value;
        return this;
      }
      @BuilderSetter
      public @NonNull RegistrationRequestBuilder withRegistrationMode(@NonNull NativeRegistrationMode value) {
        this.registrationMode = value;
        return this;
      }
      @BuilderSetter
      public @NonNull RegistrationRequestBuilder withExtraFlag(@Nullable Boolean value) {
        this.extraFlag = value;
        return this;
      }
      @BuilderSetter
      public @NonNull RegistrationRequestBuilder withDeviceInfo(@NonNull DeviceInfo value) {
        this.deviceInfo = value;
        return this;
      }
      @BuilderSetter
      public @NonNull RegistrationRequestBuilder withUseMock(@NonNull Boolean value) {
        this.useMock = value;
        return this;
      }
      @BuilderSetter
      public @NonNull RegistrationRequestBuilder withJwtToken(@NonNull String value) {
        this.jwtToken = value;
        return this;
      }
      @BuilderSetter
      public @NonNull RegistrationRequestBuilder withShouldLogApi(@NonNull Boolean value) {
        this.shouldLogApi = value;
        return this;
      }
      @BuilderSetter
      public @NonNull RegistrationRequestBuilder withAppVersion(@NonNull String value) {
        this.appVersion = value;
        return this;
      }
      @BuilderSetter
      public @NonNull RegistrationRequestBuilder withDeviceFingerprint(@NonNull String value) {
        this.deviceFingerprint = value;
        return this;
      }
      @BuilderSetter
      public @NonNull RegistrationRequestBuilder withCharlesProxyUrl(@NonNull String value) {
        this.charlesProxyUrl = value;
        return this;
      }
      @BuilderSetter
      public @NonNull RegistrationRequestBuilder withProxyEnabled(@NonNull Boolean value) {
        this.proxyEnabled = value;
        return this;
      }
      @BuilderSetter
      public @NonNull RegistrationRequestBuilder withCountryCode(@NonNull String value) {
        this.countryCode = value;
        return this;
      }
      @BuilderSetter
      public @NonNull RegistrationRequestBuilder withLanguageCode(@NonNull String value) {
        this.languageCode = value;
        return this;
      }
    }
    @NonNull
    ArrayList<Object> toList() {
      // Flattens to a 15-entry list in a fixed order: 0 sessionKey, 1 operator, 2 profileKey, 3
      // deviceInfo, 4 registrationMode, 5 useMock, 6 jwtToken, 7 shouldLogApi, 8 appVersion, 9
      // countryCode, 10 languageCode, 11 proxyEnabled, 12 proxy URL, 13 deviceFingerprint, 14
      // extraFlag. fromList reads exactly these positions.
      ArrayList<Object> toListResult = new ArrayList<Object>(15);
      toListResult.add(sessionKey);
      NativeOperator operator = this.operator;
      // Enums travel as their int index, so the operator constant with index 3 is sent as 3. Null
      // stays null because operator is optional.
      toListResult.add(operator == null ? null : operator.index);
      toListResult.add(profileKey);
      DeviceInfo deviceInfo = this.deviceInfo;
      // The nested DeviceInfo is embedded as its own plain list without the 128 tag, so the
      // receiver unpacks index 3 by position.
      toListResult.add(deviceInfo == null ? null : deviceInfo.toList());
      NativeRegistrationMode registrationMode = this.registrationMode;
      toListResult.add(registrationMode == null ? null : registrationMode.index);
      toListResult.add(useMock);
      toListResult.add(jwtToken);
      toListResult.add(shouldLogApi);
      toListResult.add(appVersion);
      toListResult.add(countryCode);
      toListResult.add(languageCode);
      toListResult.add(proxyEnabled);
      toListResult.add(charlesProxyUrl);
      toListResult.add(deviceFingerprint);
      toListResult.add(extraFlag);
      return toListResult;
    }

    static @NonNull RegistrationRequest fromList(@NonNull ArrayList<Object> list) {
      RegistrationRequest pigeonResult = new RegistrationRequest();
      Object sessionKey = list.get(0);
      pigeonResult.setSessionKey((String)sessionKey);
      Object operator = list.get(1);
      // The int is used as a position in values(). That is correct only while the constants stay
      // declared in the same order as their index values, which run 0 to 5.
      pigeonResult.setOperator(operator == null ? null : NativeOperator.values()[(int)operator]);
      Object profileKey = list.get(2);
      pigeonResult.setProfileKey((String)profileKey);
      Object deviceInfo = list.get(3);
      // Index 3 holds DeviceInfo's own seven-entry list, which is rebuilt here before the checking
      // setter sees it.
      pigeonResult.setDeviceInfo(deviceInfo != null ? DeviceInfo.fromList((ArrayList<Object>)deviceInfo) : null);
      Object registrationMode = list.get(4);
      // The mode is decoded the same way as the operator: 1 selects values()[1], which is
      // ASSISTED.
      pigeonResult.setRegistrationMode(NativeRegistrationMode.values()[(int)registrationMode]);
      Object useMock = list.get(5);
      // From index 5 on, entries are plain casts, and a null in a required slot reaches its setter
      // and throws IllegalStateException.
      pigeonResult.setUseMock((Boolean)useMock);
      Object jwtToken = list.get(6);
      pigeonResult.setJwtToken((String)jwtToken);
      Object shouldLogApi = list.get(7);
      pigeonResult.setShouldLogApi((Boolean)shouldLogApi);
      Object appVersion = list.get(8);
      pigeonResult.setAppVersion((String)appVersion);
      Object countryCode = list.get(9);
      pigeonResult.setCountryCode((String)countryCode);
      Object languageCode = list.get(10);
      pigeonResult.setLanguageCode((String)languageCode);
      Object proxyEnabled = list.get(11);
      pigeonResult.setProxyEnabled((Boolean)proxyEnabled);
      Object charlesProxyUrl = list.get(12);
      pigeonResult.setCharlesProxyUrl((String)charlesProxyUrl);
      Object deviceFingerprint = list.get(13);
      pigeonResult.setDeviceFingerprint((String)deviceFingerprint);
      Object extraFlag = list.get(14);
      pigeonResult.setExtraFlag((Boolean)extraFlag);
      return pigeonResult;
    }

    private @Nullable String sessionKey;

    public @Nullable String getSessionKey() {
      return sessionKey;
    }

    public void setSessionKey(@Nullable String setterArg) {
        this.sessionKey = setterArg;
    }

    private @Nullable NativeOperator operator;

    public @Nullable NativeOperator getOperator() {
      return operator;
    }

    public void setOperator(@Nullable NativeOperator setterArg) {
        this.operator = setterArg;
    }

    private @Nullable String profileKey;

    public @Nullable String getProfileKey() {
      return profileKey;
    }

    public void setProfileKey(@Nullable String setterArg) {
        this.profileKey = setterArg;
    }

    private @NonNull DeviceInfo deviceInfo;

    public @NonNull DeviceInfo getDeviceInfo() {
      return deviceInfo;
    }

    public void setDeviceInfo(@NonNull DeviceInfo setterArg) {
      if (setterArg == null) {
        throw new IllegalStateException("Nonnull field \"nativeHeaders\" is null.");
      }
      this.deviceInfo = setterArg;
    }

    private @NonNull NativeRegistrationMode registrationMode;

    public @NonNull NativeRegistrationMode getRegistrationMode() {
      return registrationMode;
    }

    public void setRegistrationMode(@NonNull NativeRegistrationMode setterArg) {
      if (setterArg == null) {
        throw new IllegalStateException("Nonnull field \"registrationMode\" is null.");
      }
      this.registrationMode = setterArg;
    }

    private @NonNull Boolean useMock;

    public @NonNull Boolean getUseMock() {
      return useMock;
    }

    public void setUseMock(@NonNull Boolean setterArg) {
      if (setterArg == null) {
        throw new IllegalStateException("Nonnull field \"useMock\" is null.");
      }
      this.useMock = setterArg;
    }

    private @NonNull String jwtToken;

    public @NonNull String getJwtToken() {
      return jwtToken;
    }

    public void setJwtToken(@NonNull String setterArg) {
      if (setterArg == null) {
        throw new IllegalStateException("Nonnull field \"jwtToken\" is null.");
      }
      this.jwtToken = setterArg;
    }

    private @NonNull Boolean shouldLogApi;

    public @NonNull Boolean getShouldLogApi() {
      return shouldLogApi;
    }

    public void setShouldLogApi(@NonNull Boolean setterArg) {
      if (setterArg == null) {
        throw new IllegalStateException("Nonnull field \"shouldLogApi\" is null.");
      }
      this.shouldLogApi = setterArg;
    }

    private @NonNull String appVersion;

    public @NonNull String getAppVersion() {
      return appVersion;
    }

    public void setAppVersion(@NonNull String setterArg) {
      if (setterArg == null) {
        throw new IllegalStateException("Nonnull field \"appVersion\" is null.");
      }
      this.appVersion = setterArg;
    }

    private @NonNull String countryCode;

    public @NonNull String getCountryCode() {
      return countryCode;
    }

    public void setCountryCode(@NonNull String setterArg) {
      if (setterArg == null) {
        throw new IllegalStateException("Nonnull field \"countryCode\" is null.");
      }
      this.countryCode = setterArg;
    }

    private @NonNull String languageCode;

    public @NonNull String getLanguageCode() {
      return languageCode;
    }

    public void setLanguageCode(@NonNull String setterArg) {
      if (setterArg == null) {
        throw new IllegalStateException("Nonnull field \"languageCode\" is null.");
      }
      this.languageCode = setterArg;
    }

    private @NonNull Boolean proxyEnabled;

    public @NonNull Boolean getProxyEnabled() {
      return proxyEnabled;
    }

    public void setProxyEnabled(@NonNull Boolean setterArg) {
      if (setterArg == null) {
        throw new IllegalStateException("Nonnull field \"isProxyEnabled\" is null.");
      }
      this.proxyEnabled = setterArg;
    }

    private @NonNull String charlesProxyUrl;

    public @NonNull String getCharlesProxyUrl() {
      return charlesProxyUrl;
    }

    public void setCharlesProxyUrl(@NonNull String setterArg) {
      if (setterArg == null) {
        throw new IllegalStateException("Nonnull field \"charlesProxyUrl\" is null.");
      }
      this.charlesProxyUrl = setterArg;
    }

    private @NonNull String deviceFingerprint;

    public @NonNull String getDeviceFingerprint() {
      return deviceFingerprint;
    }

    public void setDeviceFingerprint(@NonNull String setterArg) {
      if (setterArg == null) {
        throw new IllegalStateException("Nonnull field \"deviceFingerprint\" is null.");
      }
      this.deviceFingerprint = setterArg;
    }

    private @Nullable Boolean extraFlag;

    public @Nullable Boolean getExtraFlag() {
      return extraFlag;
    }

    public void setExtraFlag(@Nullable Boolean setterArg) {
        this.extraFlag = setterArg;
    }

    RegistrationRequest() {
    }
  }

  /**
   * Codec for outgoing calls. On top of the standard types, it writes DeviceInfo with tag 128 and
   * RegistrationRequest with tag 129, each followed by its toList contents, and reads those tags
   * back into objects.
   */
  private static class FlutterApiCodec extends StandardMessageCodec {
    public static final FlutterApiCodec INSTANCE = new FlutterApiCodec();
    @Override
    protected Object readValueOfType(byte type, @NonNull ByteBuffer buffer) {
      switch (type) {
        // The cast to byte matters: the int 128 written by stream.write comes back as the signed
        // byte -128, which equals (byte)128.
        case (byte)128:
          // readValue decodes the following list by the standard rules, so nested values are
          // decoded before fromList rebuilds the object.
          return DeviceInfo.fromList((ArrayList<Object>) readValue(buffer));
        case (byte)129:
          return RegistrationRequest.fromList((ArrayList<Object>) readValue(buffer));
        default:
          return super.readValueOfType(type, buffer);
      }
    }
    @Override
    protected void writeValue(@NonNull ByteArrayOutputStream stream, Object value)     {
      if (value instanceof DeviceInfo) {
        stream.write(128);
        // Calling writeValue again sends the list and its entries back through this method, so
        // standard types inside are written by the superclass.
        writeValue(stream, ((DeviceInfo) value).toList());
      } else if (value instanceof RegistrationRequest) {
        stream.write(129);
        writeValue(stream, ((RegistrationRequest) value).toList());
      } else {
        // Anything else, including null and the plain lists produced by toList, falls through to
        // the standard encoding.
        super.writeValue(stream, value);
      }
    }
  }

  /**
   * Codec for incoming host calls, which knows only YouthEvent under tag 128. The two codecs give
   * tag 128 different meanings, so a value must be decoded with the codec that wrote it.
   */
  static class HostApiCodec extends StandardMessageCodec {
    public static final HostApiCodec INSTANCE = new HostApiCodec();
    /**
     * The private constructor keeps INSTANCE the only instance, and every host channel shares it.
     */
    private HostApiCodec() {}
    @Override
    protected Object readValueOfType(byte type, @NonNull ByteBuffer buffer) {
      switch (type) {
        case (byte)128:
          return YouthEvent.fromList((ArrayList<Object>) readValue(buffer));
        default:
          return super.readValueOfType(type, buffer);
      }
    }
    @Override
    protected void writeValue(@NonNull ByteArrayOutputStream stream, Object value)     {
      if (value instanceof YouthEvent) {
        stream.write(128);
        writeValue(stream, ((YouthEvent) value).toList());
      } else {
        super.writeValue(stream, value);
      }
    }
  }

  /** Generated class from Pigeon that represents Flutter messages that can be called from Java.*/
  public static class YouthRegistrationFlutterApi {
    /**
     * The messenger is held for the life of this object and used to open a new channel on each
     * call.
     */
    private final @NonNull BinaryMessenger binaryMessenger;
    public YouthRegistrationFlutterApi(@NonNull BinaryMessenger argBinaryMessenger){
      this.binaryMessenger = argBinaryMessenger;
    }
    /**Get the codec for YouthRegistrationFlutterApi.*/
    static @NonNull MessageCodec<Object> getCodec() {
      return FlutterApiCodec.INSTANCE;
    }
    /** Sends the registration request to the Flutter side's initialize channel. */
    public void initialize(@NonNull RegistrationRequest initDataArg, @NonNull VoidReply callback) {
      // The message is delivered only if this name matches the one the receiving side listens on.
      final String channelName = "dev.flutter.pigeon.businessapp.YouthRegistrationFlutterApi.initialize";
      BasicMessageChannel<Object> channel =
        new BasicMessageChannel<>(binaryMessenger, channelName, getCodec());
      // The single argument is wrapped in a list, the same shape host handlers unpack with
      // args.get(0). FlutterApiCodec then writes the request under tag 129.
      ArrayList<Object> channelArgs = new ArrayList<Object>(Collections.singletonList(initDataArg));
      // send is asynchronous, so the callback runs when the reply arrives rather than before
      // initialize returns.
      channel.send(channelArgs, channelReply -> {
        handleInitializeReply(callback, channelReply);
      });
    }
    private static void handleInitializeReply(VoidReply callback, Object replyObj) {
      // There are three outcomes. A list with more than one entry is an error of the form [code,
      // message, details]. A shorter list, such as the [null] success reply, calls onSuccess.
      // Anything that is not a list, null included, becomes a channel error.
      if (replyObj instanceof List) {
        List<Object> listReply = (List<Object>) replyObj;
        if (listReply.size() > 1) {
          // The entries are read in wrapError order: 0 code, 1 message, 2 details.
          callback.onError(new FlutterError((String) listReply.get(0), (String) listReply.get(1), (String) listReply.get(2)));
          return;}
      }
      else {
        callback.onError(createChannelError("dev.flutter.pigeon.businessapp.YouthRegistrationFlutterApi.initialize"));
        return;}
      callback.onSuccess();
    }
  }
  /** Generated interface from Pigeon that represents a handler of messages from Flutter.*/
  public interface YouthRegistrationHostApi {
    /**
     * Implemented on the Android side. HostApiSetup.setUp routes each incoming channel message to
     * one of these methods and turns any thrown exception into an error reply.
     */
    void onYouthEventStream(@NonNull YouthEvent event);
    void onStartLoading();
    void onStopLoading();
    void onNavigateBackToHome();
    void onNavigateBackFromFirstPage();
  }
  /** Generated interface from Pigeon that represents a handler of messages from Java.*/
  public interface VoidReply {
    /**
     * handleInitializeReply calls exactly one of onSuccess or onError for each reply.
     */
    void onSuccess();
    void onError(@NonNull Throwable error);
  }
  /** Generated interface from Pigeon that represents a nonnull handler of messages from Java.*/
  public interface NonNullReply<T> {
    /**
     * Differs from Reply only in whether the delivered value may be null.
     */
    void success(@NonNull T reply);
    void onError(@NonNull Throwable error);
  }
  /** Generated interface from Pigeon that represents a handler of messages from Java.*/
  public interface Reply<T> {
    void success(@Nullable T reply);
    void onError(@NonNull Throwable error);
  }
  /**
   * Marks the builder setter methods.
   */
  @Target(ElementType.METHOD)
  @Retention(RetentionPolicy.CLASS)
  @interface BuilderSetter{}

  /**
   * Only the index field crosses the channel, and decoding looks a constant up by its position in
   * values(). New constants therefore have to be appended with the next index.
   */
  public enum NativeOperator {
    AIRTEL(0),
    BANGLALINK(1),
    GRAMEENPHONE(2),
    ROBI(3),
    TELETALK(4),
    SKITTO(5);

    /**
     * Read by RegistrationRequest.toList when encoding.
     */
    final int index;

    private NativeOperator(final int index) {
      this.index = index;
    }
  }

  /**
   * Uses the same index scheme as NativeOperator, with 0 and 1 matching declaration order.
   */
  public enum NativeRegistrationMode {
    SELF(0),
    ASSISTED(1);

    final int index;

    private NativeRegistrationMode(final int index) {
      this.index = index;
    }
  }

  /**
   * Device details nested inside RegistrationRequest. Only userId may be null; the other six
   * fields are checked by their setters.
   */
  public static final class DeviceInfo {
    /** Generated builder for {@link DeviceInfo}. */
    public static final class DeviceInfoBuilder {
      private @Nullable String userId;
      private @Nullable String deviceModel;
      private @Nullable String apiVersion;
      private @Nullable String sdkVersion;
      private @Nullable String ipAddress;
      private @Nullable String latitude;
      private @Nullable String longitude;
      /**
       * As with the other builders, build throws IllegalStateException if any of the six required
       * fields is still null.
       */
      public @NonNull DeviceInfo build() {
        DeviceInfo pigeonReturn = new DeviceInfo();
        pigeonReturn.setUserId(userId);
        pigeonReturn.setDeviceModel(deviceModel);
        pigeonReturn.setApiVersion(apiVersion);
        pigeonReturn.setSdkVersion(sdkVersion);
        pigeonReturn.setIpAddress(ipAddress);
        pigeonReturn.setLatitude(latitude);
        pigeonReturn.setLongitude(longitude);
        return pigeonReturn;
      }
      @BuilderSetter
      public @NonNull DeviceInfoBuilder withUserId(@Nullable String value) {
        this.userId = value;
        return this;
      }
      @BuilderSetter
      public @NonNull DeviceInfoBuilder withDeviceModel(@NonNull String value) {
        this.deviceModel = value;
        return this;
      }
      @BuilderSetter
      public @NonNull DeviceInfoBuilder withApiVersion(@NonNull String value) {
        this.apiVersion = value;
        return this;
      }
      @BuilderSetter
      public @NonNull DeviceInfoBuilder withSdkVersion(@NonNull String value) {
        this.sdkVersion = value;
        return this;
      }
      @BuilderSetter
      public @NonNull DeviceInfoBuilder withIpAddress(@NonNull String value) {
        this.ipAddress = value;
        return this;
      }
      @BuilderSetter
      public @NonNull DeviceInfoBuilder withLatitude(@NonNull String value) {
        this.latitude = value;
        return this;
      }
      @BuilderSetter
      public @NonNull DeviceInfoBuilder withLongitude(@NonNull String value) {
        this.longitude = value;
        return this;
      }
    }
    @NonNull
    ArrayList<Object> toList() {
      // Seven entries in order: userId, deviceModel, apiVersion, sdkVersion, ipAddress, latitude,
      // longitude. Latitude and longitude travel as strings, not numbers.
      ArrayList<Object> toListResult = new ArrayList<Object>(7);
      toListResult.add(userId);
      toListResult.add(deviceModel);
      toListResult.add(apiVersion);
      toListResult.add(sdkVersion);
      toListResult.add(ipAddress);
      toListResult.add(latitude);
      toListResult.add(longitude);
      return toListResult;
    }

    /**
     * Reads the same seven positions. A list shorter than seven throws IndexOutOfBoundsException,
     * and a null in any slot except 0 throws IllegalStateException.
     */
    static @NonNull DeviceInfo fromList(@NonNull ArrayList<Object> list) {
      DeviceInfo pigeonResult = new DeviceInfo();
      Object userId = list.get(0);
      pigeonResult.setUserId((String)userId);
      Object deviceModel = list.get(1);
      pigeonResult.setDeviceModel((String)deviceModel);
      Object apiVersion = list.get(2);
      pigeonResult.setApiVersion((String)apiVersion);
      Object sdkVersion = list.get(3);
      pigeonResult.setSdkVersion((String)sdkVersion);
      Object ipAddress = list.get(4);
      pigeonResult.setIpAddress((String)ipAddress);
      Object latitude = list.get(5);
      pigeonResult.setLatitude((String)latitude);
      Object longitude = list.get(6);
      pigeonResult.setLongitude((String)longitude);
      return pigeonResult;
    }

    private @Nullable String userId;

    public @Nullable String getUserId() {
      return userId;
    }

    public void setUserId(@Nullable String setterArg) {
        this.userId = setterArg;
    }

    private @NonNull String deviceModel;

    public @NonNull String getDeviceModel() {
      return deviceModel;
    }

    public void setDeviceModel(@NonNull String setterArg) {
      if (setterArg == null) {
        throw new IllegalStateException("Nonnull field \"deviceModel\" is null.");
      }
      this.deviceModel = setterArg;
    }

    private @NonNull String apiVersion;

    public @NonNull String getApiVersion() {
      return apiVersion;
    }

    public void setApiVersion(@NonNull String setterArg) {
      if (setterArg == null) {
        throw new IllegalStateException("Nonnull field \"apiVersion\" is null.");
      }
      this.apiVersion = setterArg;
    }

    private @NonNull String sdkVersion;

    public @NonNull String getSdkVersion() {
      return sdkVersion;
    }

    public void setSdkVersion(@NonNull String setterArg) {
      if (setterArg == null) {
        throw new IllegalStateException("Nonnull field \"sdkVersion\" is null.");
      }
      this.sdkVersion = setterArg;
    }

    private @NonNull String ipAddress;

    public @NonNull String getIpAddress() {
      return ipAddress;
    }

    public void setIpAddress(@NonNull String setterArg) {
      if (setterArg == null) {
        throw new IllegalStateException("Nonnull field \"ipAddress\" is null.");
      }
      this.ipAddress = setterArg;
    }

    private @NonNull String latitude;

    public @NonNull String getLatitude() {
      return latitude;
    }

    public void setLatitude(@NonNull String setterArg) {
      if (setterArg == null) {
        throw new IllegalStateException("Nonnull field \"latitude\" is null.");
      }
      this.latitude = setterArg;
    }

    private @NonNull String longitude;

    public @NonNull String getLongitude() {
      return longitude;
    }

    public void setLongitude(@NonNull String setterArg) {
      if (setterArg == null) {
        throw new IllegalStateException("Nonnull field \"longitude\" is null.");
      }
      this.longitude = setterArg;
    }

    /**
     * Package-private, so code outside this package gets instances from DeviceInfoBuilder.
     */
    DeviceInfo() {
    }
  }
}
