/*
 * Stand-in for the vendor billing SDK (mm.purchasesdk), which no package registry serves.
 * Only the members the game calls are declared. Every order is answered as NOT paid.
 */
package mm.purchasesdk;

import android.content.Context;

import java.util.HashMap;

public class Purchase {
    /** Result of every order: not paid (the game counts only 102 and 104 as paid). */
    public static final int NOT_PAID = 401;

    /** Nothing in the game changes this; only a test's own call to setResultForTest does. */
    private static int resultCode = NOT_PAID;

    private static Purchase instance;

    /** For tests only: the result code the following orders answer with (NOT_PAID restores it). */
    public static void setResultForTest(int code) {
        resultCode = code;
    }

    public static Purchase getInstance() {
        if (instance == null) {
            instance = new Purchase();
        }
        return instance;
    }

    public void setAppInfo(String appId, String appKey) {
    }

    /** Reports the init as finished at once; the game ignores the code. */
    public void init(Context context, OnPurchaseListener listener) {
        listener.onInitFinish(0);
    }

    /** Answers at once, on the calling thread, with the pay code under "Paycode"; returns no trade id. */
    public String order(Context context, String payCode, OnPurchaseListener listener) {
        HashMap data = new HashMap();
        data.put("Paycode", payCode);
        listener.onBillingFinish(resultCode, data);
        return null;
    }
}
