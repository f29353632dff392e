/*
 * Tells Hilt's dependency aggregation to add the account registration activity's injector entry
 * point to ActivityComponent.
 */
package app.di.hilt;

@dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps(components = "dagger.hilt.android.components.ActivityComponent", entryPoints = "com.prinonia.businessapp.accountregistration.AccountRegistrationActivity_GeneratedInjector")
public class AccountRegistrationInjectorMetadata {}
