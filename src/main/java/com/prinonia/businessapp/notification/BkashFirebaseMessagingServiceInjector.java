/*
 * Members injector for the messaging service. It holds a Provider of CoreDatabase and, on each
 * injectMembers call, asks the provider for an instance and assigns it to the service's
 * coreDatabase field. The static injectCoreDatabase can write the field directly because the field
 * is package-private and both classes are in the same package.
 */
package com.prinonia.businessapp.notification;

import com.prinonia.businessapp.core.data.local.db.CoreDatabase;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class BkashFirebaseMessagingServiceInjector implements MembersInjector<BkashFirebaseMessagingService> {
    private final Provider<CoreDatabase> coreDatabaseProvider;

    public BkashFirebaseMessagingServiceInjector(Provider<CoreDatabase> coreDatabaseProvider) {
        this.coreDatabaseProvider = coreDatabaseProvider;
    }

    public static MembersInjector<BkashFirebaseMessagingService> create(Provider<CoreDatabase> coreDatabaseProvider) {
        return new BkashFirebaseMessagingServiceInjector(coreDatabaseProvider);
    }

    @InjectedFieldSignature("com.prinonia.businessapp.notification.BkashFirebaseMessagingService.coreDatabase")
    public static void injectCoreDatabase(BkashFirebaseMessagingService instance, CoreDatabase coreDatabase) {
        instance.coreDatabase = coreDatabase;
    }

    @Override
    public void injectMembers(BkashFirebaseMessagingService instance) {
        // Calls get() once per injection; whether instances are shared between injections depends
        // on the provider's binding.
        injectCoreDatabase(instance, coreDatabaseProvider.get());
    }
}
