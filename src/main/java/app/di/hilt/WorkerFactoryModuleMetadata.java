package app.di.hilt;

/**
 * Targets SingletonComponent; the empty class carries only its annotation values.
 */
@mj0.a_2(components = "dagger.hilt.components.SingletonComponent", modules = "androidx.hilt.work.HiltWrapper_WorkerFactoryModule")
public class WorkerFactoryModuleMetadata {}
