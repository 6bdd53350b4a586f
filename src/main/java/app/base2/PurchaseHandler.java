/*
 * Takes the acknowledge result for one Purchase and either finishes it or hands it on to
 * consumption. Failures are reported on the owning PurchaseScene with the same code handling as
 * ConsumeHandler. It reads the scene's package-visible skus, consumables, billingManager and
 * listener directly.
 */
package app.base2;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;

import billing.AcknowledgeListener;
import jp.ne.valrevex.util.andr_applet.AppContext2;
import logging.Logger;

class PurchaseHandler implements AcknowledgeListener {
    final PurchaseScene scene;
    final Purchase purchase;

    PurchaseHandler(PurchaseScene scene, Purchase purchase) {
      this.scene = scene;
      this.purchase = purchase;
    }

    @Override
    public void onAcknowledged(BillingResult billingResult) {
      if (billingResult.getResponseCode() == 0) {
        // On success nothing happens when consumables is null. Each product of the purchase is
        // matched against skus, and consumables[j] decides whether handlePurchase waits for
        // ConsumeHandler or runs now. The listener hears the sku either way, before any consume
        // result arrives.
        if (scene.consumables != null) {
          for (int j = scene.skus.length - 1; j >= 0; j--) {
            for (String sku : purchase.getProducts()) {
              if (sku.equals(scene.skus[j])) {
                if (scene.consumables[j]) {
                  scene.billingManager.consumePurchase(purchase.getPurchaseToken(), new ConsumeHandler(this));
                } else {
                  scene.handlePurchase(purchase);
                  scene.switchChild(3);
                }
                if (scene.listener != null) scene.listener.accept(scene.skus[j]);
                break;
              }
            }
          }
        }
      } else if (billingResult.getResponseCode() == 1) {
        scene.switchChild(1);
      } else if (billingResult.getResponseCode() == 7) {
        scene.dialogText = AppContext2.getSubScene().getString("iap_already_bought");
        scene.switchChild(5);
      } else {
        Logger.log("acknowledgePurchase: " + billingResult.getResponseCode() + ": " + billingResult.getDebugMessage());
        scene.dialogText = AppContext2.getSubScene().getString("ERROR_CONNECTION") + "\n" +
                "(Error code: " + billingResult.getResponseCode() + ", " +
                "error message: " + billingResult.getDebugMessage() + ")";
        scene.switchChild(4);
      }
    }
  }
