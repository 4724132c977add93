// Stand-in for the OneSignal push SDK's OSSubscriptionState (no registry serves it): not subscribed, so no user id.
package com.onesignal;

public class OSSubscriptionState {

    public String getUserId() {
        return null;
    }
}
