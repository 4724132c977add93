// Billing stand-in for the Payment screen (the payment gateway is outside this build): always answers unpaid.
package paymentgateway;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class PaymentGateway {

    public interface Callback {
        void onResult(boolean paid, String message);
    }

    /** Posts onResult(false, ...) to the main thread; no payment can be completed here. */
    public static void pay(Activity activity, String amount, String orderNote, final Callback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onResult(false, "Payment not completed: no payment service is available");
            }
        });
    }
}
