package app.di.hilt;

/**
 * Targets SingletonComponent; the empty class carries only its annotation values.
 */
@mj0.a_2(components = "dagger.hilt.components.SingletonComponent", modules = "com.prinonia.businessapp.core.di.CoreLegacyNetworkModule")
public class CoreLegacyNetworkModuleMetadata {}
