/*
 * Wraps a BillingClient for one-time products. startConnection must succeed before any query, and
 * a product's details must be fetched before its purchase flow can start. Every purchase result,
 * whether from a flow, a failed launch or refresh, goes to whichever PurchasesListener is current.
 * The details map is the state that queryProductDetails and launchPurchaseFlow share.
 * restorePurchases maps owned purchases to setting flags through two parallel arrays.
 */
package jp.ne.valrevex.util.andr_applet;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import android.app.Activity;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchasesParams;

import app.base2.ResultListener;
import billing.AcknowledgeListener;
import billing.ConsumeListener;
import billing.PurchaseQueryListener;
import billing.PurchasesListener;

/**
 * The game's wrapper over the billing client, held in AppContext2. Products are one-time items
 * (INAPP); the store decides which are consumed. A restore sets the flag of each owned
 * restorable product in the settings.
 */
public class SaveData
{
	private final Activity activity;
	private final ActionListener2 onConnected;
	/**
	 * Not final so that setListener can swap it; the client's callback reads this field on each
	 * update, so a swap takes effect without rebuilding the client.
	 */
	private PurchasesListener listener;
	private final String[] skus;
	private final String[] restorableIds;
	private final String[] restoreKeys;
	private final BillingClient client;
	/**
	 * Filled by queryProductDetails and keyed by product id; a later query for the same id
	 * replaces the entry.
	 */
	private final Map<String, ProductDetails> details = new HashMap<>();

	/**
	 * @param onConnected told when the connection is set up
	 * @param listener told the results of purchase flows
	 * @param skus the store's products
	 * @param restorableIds products that a restore gives back
	 * @param restoreKeys the setting flag of each restorable product, in the same order
	 */
	public SaveData(Activity activity, ActionListener2 onConnected, PurchasesListener listener,
			String[] skus, String[] restorableIds, String[] restoreKeys)
	{
		this.activity = activity;
		this.onConnected = onConnected;
		this.listener = listener;
		this.skus = skus;
		this.restorableIds = restorableIds;
		this.restoreKeys = restoreKeys;
		// The billing library requires enablePendingPurchases before build; pending purchases then
		// arrive through the same listener.
		client = BillingClient.newBuilder(activity)
				.setListener((result, purchases) -> this.listener.onPurchasesUpdated(result, purchases))
				.enablePendingPurchases()
				.build();
	}

	/** The store shown now gets the results of purchase flows (the manager outlives the title that made it). */
	public void setListener(PurchasesListener listener)
	{
		this.listener = listener;
	}

	public void startConnection()
	{
		client.startConnection(new BillingClientStateListener()
		{
			@Override
			public void onBillingSetupFinished(BillingResult result)
			{
				// Only a successful setup calls onConnected; a failed setup or a later disconnect
				// calls nothing.
				if (result.getResponseCode() == BillingClient.BillingResponseCode.OK && onConnected != null)
				{
					onConnected.onAction();
				}
			}

			@Override
			public void onBillingServiceDisconnected()
			{
			}
		});
	}

	public boolean isReady()
	{
		return client.isReady();
	}

	/**
	 * Fetches the owned purchases and hands those of the store's products that are not yet
	 * acknowledged (a flow that ended before it was finished) to the purchase listener.
	 */
	public void refresh()
	{
		client.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.INAPP).build(),
				(result, purchases) ->
		{
			// A failed query is dropped without telling anyone.
			if (result.getResponseCode() != BillingClient.BillingResponseCode.OK) return;
			List<Purchase> pending = new ArrayList<>();
			for (Purchase p : purchases)
			{
				// A purchase counts when any of its products is in skus; acknowledged ones are
				// skipped, so a refresh after they are handled repeats nothing.
				if (!p.isAcknowledged() && indexOf(skus, p.getProducts()) != -1) pending.add(p);
			}
			// The listener gets the query's OK result with only the filtered purchases, the same
			// shape as an update from a flow.
			if (!pending.isEmpty()) listener.onPurchasesUpdated(result, pending);
		});
	}

	/** Asks for the details of the products; the listener gets a list of ProductDetails. */
	public void queryProductDetails(PurchaseQueryListener l, List<String> productIds)
	{
		List<QueryProductDetailsParams.Product> products = new ArrayList<>();
		for (String id : productIds)
		{
			products.add(QueryProductDetailsParams.Product.newBuilder()
					.setProductId(id).setProductType(BillingClient.ProductType.INAPP).build());
		}
		client.queryProductDetailsAsync(QueryProductDetailsParams.newBuilder().setProductList(products).build(),
				(result, list) ->
		{
			// Every returned product is cached before the listener runs, so the listener may start
			// a purchase flow straight away.
			for (ProductDetails d : list)
			{
				details.put(d.getProductId(), d);
			}
			l.onResult(result, list);
		});
	}

	/**
	 * Starts buying a product whose details were fetched; the purchase listener gets the result,
	 * also when the flow cannot start.
	 */
	public void launchPurchaseFlow(String sku)
	{
		List<BillingFlowParams.ProductDetailsParams> list = new ArrayList<>();
		// The sku must be one returned by an earlier queryProductDetails, because only those are
		// in details.
		list.add(BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(details.get(sku)).build());
		BillingResult result = client.launchBillingFlow(activity,
				BillingFlowParams.newBuilder().setProductDetailsParamsList(list).build());
		// A flow that starts reports its outcome later through the client's listener; only a
		// launch failure is reported here, with a null purchase list.
		if (result.getResponseCode() != BillingClient.BillingResponseCode.OK)
		{
			listener.onPurchasesUpdated(result, null);
		}
	}

	public void acknowledgePurchase(Purchase purchase, AcknowledgeListener l)
	{
		// Only the purchase token is sent, and the result goes to l unchanged.
		client.acknowledgePurchase(AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.getPurchaseToken()).build(),
				result -> l.onAcknowledged(result));
	}

	public void consumePurchase(String purchaseToken, ConsumeListener l)
	{
		// The library hands back the consumed token, which is passed on with the result.
		client.consumeAsync(ConsumeParams.newBuilder().setPurchaseToken(purchaseToken).build(),
				(result, token) -> l.onConsumed(result, token));
	}

	/**
	 * Sets the flag of every owned restorable product and saves the settings; the listener gets
	 * the message to show.
	 */
	public void restorePurchases(ResultListener l)
	{
		client.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.INAPP).build(),
				(result, purchases) ->
		{
			AppContext texts = AppContext2.getSubScene();
			// Any non-OK response gives the connection error text, and no flag is changed.
			if (result.getResponseCode() != BillingClient.BillingResponseCode.OK)
			{
				l.onResult(texts.getString("ERROR_CONNECTION"));
				return;
			}
			int restored = 0;
			for (Purchase p : purchases)
			{
				// A purchase can hold several products; each restorable one sets its flag,
				// restoreKeys[i] at the same index as restorableIds[i], and adds one to the count.
				for (String id : p.getProducts())
				{
					int i = indexOf(restorableIds, id);
					if (i == -1) continue;
					AppContext2.getGameHost().setSettingBoolean(restoreKeys[i], true);
					restored++;
				}
			}
			// When nothing matched, the settings are not committed; when two flags were set, one
			// commit saves both.
			if (restored == 0)
			{
				l.onResult(texts.getString("iap_nothing_to_restore"));
				return;
			}
			AppContext2.getGameHost().commitSettings();
			l.onResult(texts.getString("iap_restored"));
		});
	}

	private static int indexOf(String[] ids, String id)
	{
		// The search runs from the end, so with duplicate ids the last index wins; -1 means not
		// found.
		for (int i = ids.length - 1; i >= 0; i--)
		{
			if (ids[i].equals(id)) return i;
		}
		return -1;
	}

	private static int indexOf(String[] ids, List<String> anyOf)
	{
		// Gives the index of the first id in anyOf that ids contains, or -1 when none is there.
		for (String id : anyOf)
		{
			int i = indexOf(ids, id);
			if (i != -1) return i;
		}
		return -1;
	}
}
