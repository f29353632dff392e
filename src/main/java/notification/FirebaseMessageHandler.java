package notification;

import com.prinonia.businessapp.notification.BkashFirebaseMessagingService;

// Generated injection entry point for the messaging service.
@aj0.a_2(topLevelClass = BkashFirebaseMessagingService.class)
@cj0.e_2
@ki0.e_2(mi0.d_2.class)
public interface FirebaseMessageHandler {
    /**
     * Accepts only BkashFirebaseMessagingService, matching the topLevelClass named in the
     * annotation.
     */
    void handleMessage(BkashFirebaseMessagingService bkashFirebaseMessagingService);
}
