/*
 * Hilt entry point installed in the service component for the messaging service.
 */
package notification;

import com.prinonia.businessapp.notification.BkashFirebaseMessagingService;

// Generated injection entry point for the messaging service.
@dagger.hilt.codegen.OriginatingElement(topLevelClass = BkashFirebaseMessagingService.class)
@dagger.hilt.internal.GeneratedEntryPoint
@dagger.hilt.InstallIn(dagger.hilt.android.components.ServiceComponent.class)
public interface FirebaseMessageHandler {
    /**
     * Because it returns void and takes one argument, Dagger treats this as a members-injection
     * method that fills the service's injected fields.
     */
    void handleMessage(BkashFirebaseMessagingService bkashFirebaseMessagingService);
}
