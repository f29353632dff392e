package app.di.hilt;

/**
 * Lists an entry point rather than a module, for SingletonComponent; the body is empty.
 */
@mj0.a_2(components = "dagger.hilt.components.SingletonComponent", entryPoints = "com.prinonia.businessapp.BKashApplication_GeneratedInjector")
public class ApplicationInjectorMetadata {}
