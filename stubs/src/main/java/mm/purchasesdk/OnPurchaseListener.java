/*
 * Stand-in for the vendor billing SDK (mm.purchasesdk), which no package registry serves.
 * Only the callbacks the game implements are declared.
 */
package mm.purchasesdk;

import java.util.HashMap;

public interface OnPurchaseListener {
    void onAfterApply();

    void onAfterDownload();

    void onBeforeApply();

    void onBeforeDownload();

    void onBillingFinish(int code, HashMap data);

    void onInitFinish(int code);

    void onQueryFinish(int code, HashMap data);

    void onUnsubscribeFinish(int code);
}
