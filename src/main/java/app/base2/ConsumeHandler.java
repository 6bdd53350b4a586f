/*
 * Takes the result of consuming a purchase for a PurchaseHandler and moves that handler's
 * PurchaseScene to the matching child. Code 0 records the purchase through handlePurchase and
 * shows child 3. Code 1 returns to child 1. Code 7 shows the iap_already_bought text in child 5.
 * Any other code is logged and shown in child 4 with its code and debug message.
 */
package app.base2;

import com.android.billingclient.api.BillingResult;

import billing.ConsumeListener;
import jp.ne.valrevex.util.andr_applet.AppContext2;
import logging.Logger;

class ConsumeHandler implements ConsumeListener {
    final PurchaseHandler handler;

    ConsumeHandler(PurchaseHandler handler) {
      this.handler = handler;
    }

    @Override
    public void onConsumed(BillingResult billingResult, String purchaseToken) {
      if (billingResult.getResponseCode() == 0) {
        handler.scene.handlePurchase(handler.purchase);
        handler.scene.switchChild(3);
      } else if (billingResult.getResponseCode() == 1) {
        handler.scene.switchChild(1);
      } else if (billingResult.getResponseCode() == 7) {
        handler.scene.dialogText = AppContext2.getSubScene().getString("iap_already_bought");
        handler.scene.switchChild(5);
      } else {
        Logger.log("consumePurchase: " + billingResult.getResponseCode() + ": " + billingResult.getDebugMessage());
        handler.scene.dialogText = AppContext2.getSubScene().getString("ERROR_CONNECTION") + "\n" +
                "(Error code: " + billingResult.getResponseCode() + ", " +
                "error message: " + billingResult.getDebugMessage() + ")";
        handler.scene.switchChild(4);
      }
    }
  }
