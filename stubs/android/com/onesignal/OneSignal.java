// Stand-in for the OneSignal push SDK's OneSignal (no registry serves it; the push service is outside this build): there is no subscription.
package com.onesignal;

public class OneSignal {

    public static OSPermissionSubscriptionState getPermissionSubscriptionState() {
        return new OSPermissionSubscriptionState();
    }
}
