// Stand-in for the OneSignal push SDK's OSPermissionSubscriptionState (no registry serves it).
package com.onesignal;

public class OSPermissionSubscriptionState {

    public OSSubscriptionState getSubscriptionStatus() {
        return new OSSubscriptionState();
    }
}
