package settings;

/**
 * Registers this file's extensions with the given registry; there are none.
 */
public final class ExtensionRegistries {
  public static void registerExtensions(
      db0.u0_2 registry) {
  }
  
  private ExtensionRegistries() {}
}
