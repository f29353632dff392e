package settings;

/**
 * Registers this file's extensions with the given registry; there are none.
 */
public final class ExtensionRegistries {
  public static void registerExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }
  
  private ExtensionRegistries() {}
}
