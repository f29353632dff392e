/*
 * Holds one optional SetSleepResultTask value, tagged with field number 1, in a message whose
 * mutators are private, so outside code changes it only through the nested Builder. Each static
 * parse method passes its input, and optionally an extension registry, together with the shared
 * DEFAULT_INSTANCE to a matching static method of the base class. The Builder reads through its
 * held message b and, after calling n3, forwards each change to the private setParams, mergeParams
 * or clearParams. m3 dispatches on a method kind to return a new instance, a new Builder, message
 * info, the default instance or a lazily created parser.
 */
package settings;

import java.io.IOException;
import java.nio.ByteBuffer;

public final class Config extends
    db0.k1_2<
        Config, Config.Builder> implements HomeContract {
  private Config() {
  }
  public static final int PARAMS_FIELD_NUMBER = 1;
  /**
   * Null means unset: hasParams tests exactly this, while getParams substitutes the default
   * instance so readers never receive null.
   */
  private SetSleepResultTask params_;
  /**
   * @return Whether the params field is set.
   */
  @Override
  public boolean hasParams() {
    return params_ != null;
  }
  /**
   * @return The params, or the default instance when unset.
   */
  @Override
  public SetSleepResultTask getParams() {
    return params_ == null ? SetSleepResultTask.getDefaultInstance() : params_;
  }
  private void setParams(SetSleepResultTask value) {
    // Calling getClass on a null value throws NullPointerException, so params_ becomes null only
    // through clearParams.
    value.getClass();
  params_ = value;
    
    }
  private void clearParams() {  params_ = null;
    
  }
  private void mergeParams(SetSleepResultTask value) {
    value.getClass();
  // Only an existing value that is neither null nor the default instance is passed with value
  // through a builder seeded from params_, and that builder's result is stored; otherwise value is
  // stored as is, so merging into an empty Config just keeps value.
  if (params_ != null &&
        params_ != SetSleepResultTask.getDefaultInstance()) {
      params_ =
        SetSleepResultTask.newBuilder(params_).t3(value).Z0();
    } else {
      params_ = value;
    }
    
  }

  /**
   * Every parse method below follows the same shape, differing only in input type, in whether an
   * extension registry is passed, and in the exception it declares.
   */
  public static Config parseFromCodedStream(
      db0.u_2 input)
      throws db0.x1_2 {
    return db0.k1_2.W3(
        DEFAULT_INSTANCE, input);
  }
  public static Config parseFromCodedStreamWithRegistry(
      db0.u_2 input,
      db0.u0_2 extensionRegistry)
      throws db0.x1_2 {
    return db0.k1_2.X3(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static Config parseFromByteString(
      db0.z_2 data)
      throws IOException {
    return db0.k1_2.Y3(
        DEFAULT_INSTANCE, data);
  }
  public static Config parseFromByteStringWithRegistry(
      db0.z_2 data,
      db0.u0_2 extensionRegistry)
      throws IOException {
    return db0.k1_2.Z3(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static Config parseFromInputStream(
      java.io.InputStream input)
      throws java.io.IOException {
    return db0.k1_2.a4(
        DEFAULT_INSTANCE, input);
  }
  public static Config parseFromInputStreamWithRegistry(
      java.io.InputStream input,
      db0.u0_2 extensionRegistry)
      throws java.io.IOException {
    return db0.k1_2.b4(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Config parseFromByteBuffer(
          java.nio.ByteBuffer data)
          throws db0.x1_2 {
    return db0.k1_2.c4(
            DEFAULT_INSTANCE, data);
  }

  public static Config parseFromByteBufferWithRegistry(
          ByteBuffer data,
          db0.u0_2 extensionRegistry)
          throws db0.x1_2 {
    return db0.k1_2.d4(
            DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static Config parseFromBytes(byte[] data)
          throws db0.x1_2 {
    return db0.k1_2.e4(
            DEFAULT_INSTANCE, data);
  }

  public static Config parseFromBytesWithRegistry(
          byte[] data,
          db0.u0_2 extensionRegistry)
          throws db0.x1_2 {
    return db0.k1_2.f4(
            DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static Config parseDelimitedFrom(java.io.InputStream input)
      throws java.io.IOException {
    return db0.k1_2.U3(
        DEFAULT_INSTANCE, input);
  }
  public static Config parseDelimitedFromWithRegistry(
      java.io.InputStream input,
      db0.u0_2 extensionRegistry)
      throws java.io.IOException {
    return db0.k1_2.V3(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.i3();
  }
  public static Builder newBuilder(Config prototype) {
    return (Builder) DEFAULT_INSTANCE.j3(prototype);
  }

  public static final class Builder extends
      db0.k1_2.b_2<
          Config, Builder> implements HomeContract {
    private Builder() {
      super(DEFAULT_INSTANCE);
    }

    /**
     * @return Whether the params field is set.
     */
    @Override
    public boolean hasParams() {
      return b.hasParams();
    }
    /**
     * @return The params.
     */
    @Override
    public SetSleepResultTask getParams() {
      return b.getParams();
    }
    /**
     * Each Builder mutator calls n3 before touching b and returns this, so calls can be chained.
     */
    public Builder setParams(SetSleepResultTask value) {
      n3();
      ((Config) b).setParams(value);
      return this;
      }
    public Builder setParams(
        SetSleepResultTask.Builder builderForValue) {
      n3();
      ((Config) b).setParams(builderForValue.d());
      return this;
    }
    public Builder mergeParams(SetSleepResultTask value) {
      n3();
      ((Config) b).mergeParams(value);
      return this;
    }
    public Builder clearParams() {
      n3();
      ((Config) b).clearParams();
      return this;
    }
  }
  @Override
  protected final Object m3(
      db0.k1_2.i_2 method,
      Object arg0, Object arg1) {
    // Each recognised method kind returns from its case, and anything not matched falls through to
    // the exception after the switch.
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new Config();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          // The objects array names the single field params_, which is passed with info and the
          // default instance to Q3.
          Object[] objects = new Object[] {
            "params_",
          };
          String info =
              "";
          return db0.k1_2.Q3(
              DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        // PARSER is volatile and is read once into a local; the second read inside the
        // synchronized block stops two racing threads from each publishing a parser, so the first
        // one created is returned by every later call.
        db0.i3_2<Config> parser = PARSER;
        if (parser == null) {
          synchronized (Config.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new db0.k1_2.c_2<>(DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
      }
      case GET_MEMOIZED_IS_INITIALIZED: {
        // This message always reports 1, and the matching set request is ignored by returning
        // null.
        return (byte) 1;
      }
      case SET_MEMOIZED_IS_INITIALIZED: {
        return null;
      }
    }
    throw new UnsupportedOperationException();
  }

  private static final Config DEFAULT_INSTANCE;
  static {
    // The default instance is created once when the class loads and is then used by every parse
    // method, both newBuilder methods, the Builder constructor, getDefaultInstance and parser.
    Config defaultInstance = new Config();
    DEFAULT_INSTANCE = defaultInstance;
    db0.k1_2.m4(
      Config.class, defaultInstance);
  }

  public static Config getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile db0.i3_2<Config> PARSER;

  public static db0.i3_2<Config> parser() {
    return DEFAULT_INSTANCE.s0();
  }
}
