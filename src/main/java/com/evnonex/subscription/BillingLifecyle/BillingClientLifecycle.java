/*
 * Connects the app to Google Play Billing as one shared instance, fetches three subscription
 * products, launches purchase flows for them and records whether the user holds a subscription.
 * The connection starts in create() on ON_CREATE. A successful setup calls querySkuDetails(),
 * whose results arrive in onProductDetailsResponse, are kept in productDetailsList_Copy and are
 * posted to skusWithSkuDetails. It also calls checkSubscription(), which reads existing purchases.
 * buy() picks a product from the stored list by plan index and launches the flow. Results are
 * saved as the default shared preference boolean dialog_flag through the editor made in create(),
 * so create() must run before any callback writes it.
 */
package com.evnonex.subscription.BillingLifecyle;

import android.app.Activity;
import android.app.Application;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;
import android.widget.Toast;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.OnLifecycleEvent;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchasesParams;
import com.google.firebase.crashlytics.buildtools.reloc.com.google.common.collect.ImmutableList;
import com.evnonex.subscription.Subscription.SubIDs;
import com.evnonex.subscription.Subscription.Subscription;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Lifecycle-aware wrapper around the Google Play BillingClient that queries
 * subscription products, launches purchase flows and tracks purchase state.
 */
public class BillingClientLifecycle implements LifecycleObserver,  PurchasesUpdatedListener,
        BillingClientStateListener, PurchasesResponseListener, ProductDetailsResponseListener {
    /**
     * Set in onProductDetailsResponse to the same list object as productDetailsList_Copy. buy()
     * reads it only for its printed output.
     */
    public List<ProductDetails> productDetailsList;
    /**
     * Products from the last successful detail query, in the order Play returned them. buy()
     * indexes this list directly: position 0 must hold skuList entry 0, position 1 entry 2 and
     * position 2 entry 1, or buy() does not build fresh flow parameters.
     */
    public List<ProductDetails> productDetailsList_Copy;
    public  BillingClient billingClient;
    /**
     * Written by checkSubscription with the first product id of the first returned subscription
     * purchase. It keeps its previous value when the query returns no purchases.
     */
    public static String productID = "";
    /**
     * volatile so the double-checked locking in getInstance never hands out a partly built object
     * to another thread.
     */
    public static volatile BillingClientLifecycle INSTANCE;
    private Application app;
    private String TAG = "CollagemakerSub";
    ImmutableList<QueryProductDetailsParams.Product> productList;
    ImmutableList<BillingFlowParams.ProductDetailsParams> productDetailsParamsList2;
    ImmutableList<BillingFlowParams.ProductDetailsParams> productDetailsParamsList;
    /**
     * Static, so parameters built by one buy() call outlive that call and the instance. They are
     * reused whenever the product id check in buy() fails.
     */
    static  BillingFlowParams billingFlowParams_w;
    static  BillingFlowParams billingFlowParams_m;
    static  BillingFlowParams billingFlowParams_y;
    ImmutableList productDetailsParamsList1 ;
    RootInfo rootInfo ;
    MonthlyProductDetailsPoJo monthlyProductDetailsPoJo ;
    /**
     * Created in create(); every method that writes dialog_flag depends on it.
     */
    private SharedPreferences.Editor editor;
    Subscription subscription;
    /**
     * The activity most recently passed to buy(); the monthly and weekly flows are launched on it.
     */
    Activity context;

    /**
     * Only stores the application; the BillingClient is built later in create().
     */
    public BillingClientLifecycle(Application app) {
        this.app = app;
    }

    /**
     * Creates a static instance of the BillingClientLifecycle class.
     *
     * @param application provides a Context for initializing the BillingClient.
     * @return BillingClientLifecycle
     */
    public static BillingClientLifecycle getInstance(Application application) {
        Log.e("BillingClient","getInstance");
        // Double-checked locking: the lock is taken only while INSTANCE is still null. The
        // application passed on later calls is ignored.
        if (INSTANCE == null) {
            synchronized (BillingClientLifecycle.class) {
                if (INSTANCE == null) {
                    INSTANCE = new BillingClientLifecycle(application);
                }
            }
        }
        return INSTANCE;
    }

    // Live data for in-app SKU details
    public MutableLiveData<Map<String, ProductDetails>> skusWithSkuDetails =
            new MutableLiveData<>();

    // Live data for purchases
    public MutableLiveData<List<Purchase>> purchases = new MutableLiveData<>();

    // Live data for purchase update events
    public SingleLiveEvent<List<Purchase>> purchaseUpdateEvent = new SingleLiveEvent<>();

    /**
     * Builds the client with this object as the purchase listener and pending purchases enabled.
     * Passing this to startConnection makes onBillingSetupFinished receive the setup result.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void create() {
        Log.e("BillingClient","ON_CREATE");
        editor = PreferenceManager.getDefaultSharedPreferences(app).edit();
        billingClient = BillingClient.newBuilder(app)
                .setListener(this::onPurchasesUpdated)
                .enablePendingPurchases()
                .build();
        if (!billingClient.isReady()) {
            billingClient.startConnection(this);
            Log.e("BillingClient", "BillingClient: Start connection...");

        }
    }

    /**
     * Only logs.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    protected  void onDestroy(){
        Log.e("TAG", "onDestroy billing...");
    }

    @Override
    public void onBillingSetupFinished(BillingResult billingResult) {


        // Any other response code leaves the products unqueried and dialog_flag unchanged.
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            // The billing client is ready. You can query purchases here.
            Log.e("BillingClient", "Billing setUp finished");
            querySkuDetails();
            // checkSubscription builds a second client and assigns it to billingClient, so buy()
            // and handlePurchase then use that client.
            checkSubscription();

        }

    }
    @Override
    public void onBillingServiceDisconnected() {
    }
    /**
     * Publishes a purchase list to both LiveData fields and then updates dialog_flag. A null list
     * is still posted, but the flag is left untouched.
     */
    private void processPurchases(List<Purchase> purchasesList) {
        if (null != purchasesList) {
            Log.e("BillingClient", "processPurchases: " + purchasesList.size() + " purchase(s)");
        } else {
            Log.e("BillingClient", "processPurchases: with no purchases");
        }
        if(isUnchangedPurchaseList(purchasesList)) {
            Log.e("BillingClient", "processPurchases: Purchase list has not changed");
            return;
        }
        // postValue can be called from any thread, so billing callbacks can publish without
        // switching to the main thread.
        purchaseUpdateEvent.postValue(purchasesList);
        purchases.postValue(purchasesList);

        if (null != purchasesList) {
            logAcknowledgementStatus(purchasesList);
        }
    }

    private boolean isUnchangedPurchaseList(List<Purchase> purchasesList) {
        return false;
    }


    /**
     * Sets dialog_flag to true when at least one purchase is acknowledged or in the PURCHASED
     * state. It is false otherwise, including for an empty list.
     */
    private void logAcknowledgementStatus(List<Purchase> purchasesList) {
        int ack_yes = 0;
        int ack_no = 0;
        for (Purchase purchase : purchasesList) {
            if (purchase.isAcknowledged()) {
                ack_yes++;
            } else {
                ack_no++;
            }
        }
        for (Purchase purchase : purchasesList) {
            if (purchase.isAcknowledged() || purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                Log.e("TAG", "purchase.isAcknowledged(): " +purchase.isAcknowledged());
                Log.e("TAG", "purchase.getPurchaseState(): " +purchase.getPurchaseState());
                ack_yes++;
            } else {
                ack_no++;

            }
        }
        if (ack_yes == 0) {
            editor.putBoolean("dialog_flag", false);
            editor.apply();
            Log.e("TAG", "ack_yes dialog_flag: " +ack_yes);
        }
        else {
            editor.putBoolean("dialog_flag", true);
            editor.apply();
            Log.e("TAG", "ack_yes dialog_flag: " +ack_yes);
        }
        Log.e("BillingClient", "logAcknowledgementStatus: acknowledged=" + ack_yes +
                " unacknowledged=" + ack_no);
    }

    /**
     * Query Google Play Billing for the subscription products.
     */
    public void querySkuDetails(){
        // Needs SubIDs.skuList to hold at least three ids; a shorter list throws
        // IndexOutOfBoundsException here. All three are queried as subscriptions.
        productList =ImmutableList.of(
                QueryProductDetailsParams.Product.newBuilder()
                        .setProductId(SubIDs.skuList.get(0))
                        .setProductType(BillingClient.ProductType.SUBS)
                        .build(),
                QueryProductDetailsParams.Product.newBuilder()
                        .setProductId(SubIDs.skuList.get(1))
                        .setProductType(BillingClient.ProductType.SUBS)
                        .build(),
                QueryProductDetailsParams.Product.newBuilder()
                        .setProductId(SubIDs.skuList.get(2))
                        .setProductType(BillingClient.ProductType.SUBS)
                        .build() );

        QueryProductDetailsParams queryProductDetailsParams = QueryProductDetailsParams.newBuilder()
                .setProductList(productList)
                .build();
        Log.e("BillingClientquery",""+productList.size());
        // Asynchronous: the result comes back to onProductDetailsResponse, because this object is
        // passed as the listener.
        billingClient.queryProductDetailsAsync(queryProductDetailsParams, this);
    }


    /**
     * Acknowledges a completed purchase once. Pending or other states are only logged.
     */
    void handlePurchase(Purchase purchase) {
        Log.e("BillingClient", "handlePurchase");
        if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
            // Acknowledge the purchase if it hasn't already been acknowledged.
            if (!purchase.isAcknowledged()) {
                // Play identifies the purchase to acknowledge by its purchase token.
                AcknowledgePurchaseParams acknowledgePurchaseParams =
                        AcknowledgePurchaseParams.newBuilder()
                                .setPurchaseToken(purchase.getPurchaseToken())
                                .build();
                billingClient.acknowledgePurchase(acknowledgePurchaseParams,
                        new AcknowledgePurchaseResponseListener() {
                            @Override
                            public void onAcknowledgePurchaseResponse(BillingResult billingResult) {
                                // dialog_flag is set after Play answers the acknowledgement; the
                                // response code is only logged.
                                Log.e("BillingClient", "acknowledgePurchase " + billingResult.getResponseCode() + " " + billingResult.getDebugMessage());
                                Log.e("BillingClient", "purchase done ");
                                editor.putBoolean("dialog_flag", true);
                                editor.apply();
                            }
                        });
            }
        } else {
            Log.e("BillingClient", "Cancelled_subscription");

        }
    }
    /**
     * Listener of the client built in create(). Only OK, USER_CANCELED, ITEM_ALREADY_OWNED,
     * SERVICE_DISCONNECTED and DEVELOPER_ERROR are handled; any other code falls through the
     * switch with no effect.
     */
    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        if (null == billingResult) {
            Log.e("BillingClient", "onPurchasesUpdated: null BillingResult");
            return;
        }
        int responseCode = billingResult.getResponseCode();
        switch (responseCode) {
            case BillingClient.BillingResponseCode.USER_CANCELED:
                // Do nothing. Someone intentionally canceled the purchase.
                Log.e("BillingClient", "USER_CANCELED");
                break;
            case BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED:
                Log.e("BillingClient","ITEM_ALREADY_OWNED");
                // An already-owned product counts as subscribed.
                editor.putBoolean("dialog_flag", true);
                editor.apply();
                break;
            case BillingClient.BillingResponseCode.SERVICE_DISCONNECTED:
                Log.e("BillingClient", "Service Disconnected.");
                // Shown with the application context, because no activity is passed to this
                // callback.
                Toast.makeText(app, "Service Disconnected. Please check the internet connection.", Toast.LENGTH_SHORT).show();
                break;
            case BillingClient.BillingResponseCode.OK:
                if (null == purchases) {
                    Log.e("BillingClient", "onPurchasesUpdated: null purchase list");
                } else {
                    for (Purchase purchase:purchases
                    ) {
                        Log.e("BillingClient", "onPurchasesUpdated purchase done");
                        // For example, a list with one PURCHASED and one PENDING purchase sets
                        // both flags from the first. handlePurchase then acknowledges the first
                        // and only logs the second.
                        if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                            editor.putBoolean("purchaseonResume", true);
                            Log.d(TAG, "purchase done 1");
                            editor.putBoolean("dialog_flag", true);
                            editor.apply();
                        }

                        Log.e("BillingClient", "onPurchasesUpdated purchase done");
                        handlePurchase(purchase);
                    }
                }
                break;
            case BillingClient.BillingResponseCode.DEVELOPER_ERROR:
                Log.e("BillingClient", "onPurchasesUpdated: Developer error means that Google Play " +
                        "does not recognize the configuration. If you are just getting started, " +
                        "make sure you have configured the application correctly in the " +
                        "Google Play Console. The SKU product ID must match and the APK you " +
                        "are using must be signed with release keys."
                );
                break;
        }
    }

     /**
      * Launches the purchase flow for a plan index. Index 0 uses list position 0 (skuList 0),
      * index 1 uses position 2 (skuList 1) and index 2 uses position 1 (skuList 2). Any other
      * index shows an error toast.
      */
     public void buy( Activity activity,int i) {
         context = activity;
        Log.e("BillingClient","buy");
         switch(i){
             case (0):
                 // Stays null until the first successful product response, so a purchase tried
                 // before that only shows a toast.
                 if (productDetailsList_Copy != null) {

                     // get(0) through get(2) in this method throw if fewer than three products
                     // came back.
                     if (productDetailsList_Copy.get(0).getProductId().equals(SubIDs.skuList.get(0))) {

                         // Uses the first subscription offer of the product; its offer token must
                         // be passed with the product details to launch the flow.
                         String tokenIdMOntly = productDetailsList_Copy.get(0).getSubscriptionOfferDetails().get(0).getOfferToken();
                         System.out.println("tokenIdMOntly" + tokenIdMOntly);
                         productDetailsParamsList1 =
                                 ImmutableList.of(
                                         BillingFlowParams.ProductDetailsParams.newBuilder()
                                                 .setProductDetails(productDetailsList_Copy.get(0))
                                                 .setOfferToken(tokenIdMOntly)
                                                 .build()
                                 );
                         billingFlowParams_m =
                                 BillingFlowParams.newBuilder()
                                         .setProductDetailsParamsList(productDetailsParamsList1)
                                         .build();
                         Log.e("BillingClient", "billingFlowParams_y: " + billingFlowParams_y);
                         System.out.println("billingFlowParams_y" + billingFlowParams_m);
                         System.out.println("products_monthly" + productDetailsList.get(0).toString());
                     }
                     // If the id check failed and no earlier call built these parameters, nothing
                     // is launched.
                     if (billingFlowParams_m != null) {
                         billingClient.launchBillingFlow(context, billingFlowParams_m);
                     }

                 } else {

                     Toast.makeText(activity, "Pls Check the Internet Connection", Toast.LENGTH_SHORT).show();
                 }
                 break;
             case (1):
                 Log.e("BillingClient", "billingFlowParams_y :L " + billingFlowParams_y);
                 Log.e("BillingClient", "productDetailsList_Copy :L " + productDetailsList_Copy);


                 if (productDetailsList_Copy != null) {


                     // For example, when the query returned the products ordered skuList 0, 2, 1,
                     // position 2 is skuList 1 and this check passes.
                     if (productDetailsList_Copy.get(2).getProductId().equals(SubIDs.skuList.get(1))) {
                         String tokenIdYearly = productDetailsList_Copy.get(2).getSubscriptionOfferDetails().get(0).getOfferToken();


                         productDetailsParamsList1 =
                                 ImmutableList.of(
                                         BillingFlowParams.ProductDetailsParams.newBuilder()
                                                 .setProductDetails(productDetailsList_Copy.get(2))
                                                 .setOfferToken(tokenIdYearly)
                                                 .build()
                                 );

                         billingFlowParams_y =
                                 BillingFlowParams.newBuilder()
                                         .setProductDetailsParamsList(productDetailsParamsList1)
                                         .build();

                         Log.e("BillingClient", "billingFlowParams_y: " + billingFlowParams_y);
                         System.out.println("billingFlowParams_y" + billingFlowParams_y);
                         System.out.println("products_2" + productDetailsList.get(2).toString());
                     }
                     if (billingFlowParams_y != null) {
                         System.out.println("billingflowParams"+billingFlowParams_y);
                         billingClient.launchBillingFlow(activity, billingFlowParams_y);

                     }
                 } else {

                     Toast.makeText(activity, "Pls Check the Internet Connection", Toast.LENGTH_SHORT).show();
                 }

                 break;
             case (2):
                 if (productDetailsList_Copy != null) {

                     if (productDetailsList_Copy.get(1).getProductId().equals(SubIDs.skuList.get(2))) {

                         String tokenIdWeekly = productDetailsList_Copy.get(1).getSubscriptionOfferDetails().get(0).getOfferToken();
                         productDetailsParamsList2 =
                                 ImmutableList.of(
                                         BillingFlowParams.ProductDetailsParams.newBuilder()
                                                 .setProductDetails(productDetailsList_Copy.get(1))
                                                 .setOfferToken(tokenIdWeekly)
                                                 .build()
                                 );

                         billingFlowParams_w =
                                 BillingFlowParams.newBuilder()
                                         .setProductDetailsParamsList(productDetailsParamsList2)
                                         .build();
                     }
                     billingClient.launchBillingFlow(context, billingFlowParams_w);

                 } else {

                     Toast.makeText(activity, "Pls Check the Internet Connection", Toast.LENGTH_SHORT).show();
                 }
                 break;
             default:
                 Toast.makeText(activity,"Something went wrong please try again.",Toast.LENGTH_SHORT).show();
                 break;
         }

    }

    /**
     * Only logs; the purchase list and response code are not read.
     */
    @Override
    public void onQueryPurchasesResponse(BillingResult billingResult, List<Purchase> purchasesList) {
        Log.e("BillingClient", "onQueryPurchasesResponse");
        if (!billingClient.isReady()) {
            Log.e(TAG, "queryPurchases: BillingClient is not ready");
        }

        Log.e("BillingClient", "queryPurchases: SUBS");
    }



    private List<ProductDetails> getProdectList(){
        return productDetailsList;
    }

    private void setProductList(List<ProductDetails> productDetailsList) {
        this.productDetailsList = productDetailsList;
    }

    /**
     * Stores the returned products and posts them to skusWithSkuDetails, keyed by product id.
     * Error codes are only logged.
     */
    @Override
    public void onProductDetailsResponse(BillingResult billingResult, List<ProductDetails> list) {
        Log.e("BillingClient", "onProductDetailsResponse");
        if (null == billingResult) {
            Log.e("BillingClient", "onSkuDetailsResponse: null BillingResult");
            return;
        }
        System.out.println("productdetails"+list);
        int responseCode = billingResult.getResponseCode();
        String debugMessage = billingResult.getDebugMessage();
        switch (responseCode) {
            case BillingClient.BillingResponseCode.OK:
                // Stored before the emptiness check, so an empty response also replaces the
                // previous list and later buy() calls show the toast.
                this.productDetailsList_Copy = list;

                // An empty or null result posts an empty map so observers still get a value.
                if (productDetailsList_Copy  == null || productDetailsList_Copy .isEmpty()) {
                    skusWithSkuDetails.postValue(Collections.emptyMap());
                    return;
                } else {
                    rootInfo= new RootInfo();
                    monthlyProductDetailsPoJo = new MonthlyProductDetailsPoJo();



                       setProductList(productDetailsList_Copy);

                    // From here on, the response must contain at least three products, or get(2)
                    // throws.
                    System.out.println("products_"+productDetailsList_Copy.get(0).toString());
                    System.out.println("products_1"+productDetailsList_Copy.get(1).toString());
                    System.out.println("products_2"+productDetailsList_Copy.get(2).toString());

                    // Each matching check builds a map and posts it, so up to three maps are
                    // posted in a row. postValue delivers only the latest if several are posted
                    // before the main thread runs.
                    if (productDetailsList_Copy.get(0).getProductId().equals(SubIDs.skuList.get(0))) {
                        Map<String, ProductDetails> newSkusDetailList = new HashMap<String, ProductDetails>();

                        for (ProductDetails skuDetails : productDetailsList_Copy) {
                            Log.e("productId_month", " " + skuDetails.getProductId());
                            newSkusDetailList.put(skuDetails.getProductId(), skuDetails);
                            Log.e("TAG", "sku details for month: " + skuDetails);
                        }
                        skusWithSkuDetails.postValue(newSkusDetailList);

                        // getValue may still return an older map, because postValue applies the
                        // new value later on the main thread.
                        System.out.println("skusWithSkuDetails_m"+skusWithSkuDetails.getValue());
                        System.out.println("billingflowparams_m" + billingFlowParams_m);
                            Log.e("BillingClient", "onSkuDetailsResponse skuDetailsList: " + productDetailsParamsList);

                    }

                     if (productDetailsList_Copy.get(2).getProductId().equals(SubIDs.skuList.get(1))) {
                         Map<String, ProductDetails> newSkusDetailList = new HashMap<String, ProductDetails>();


                                 for (ProductDetails skuDetails : productDetailsList_Copy) {
                                     Log.e("productId_yearly", " " + skuDetails.getProductId());
                                     Log.e("productId_yearly", " " + skuDetails.getProductId());

                                    newSkusDetailList.put(skuDetails.getProductId(), productDetailsList_Copy.get(2));
                                 }
                                skusWithSkuDetails.postValue(newSkusDetailList);
                                 System.out.println("skusWithSkuDetails_y"+skusWithSkuDetails.getValue());
                                Log.e("BillingClient", "billingFlowParams_y: " + billingFlowParams_y);
                                System.out.println("billingFlowParams_y" + billingFlowParams_y);
                                System.out.println("products_2" + productDetailsList_Copy.get(2).toString());
                     }

                     // Matches when position 1 holds skuList entry 2, the same layout buy()
                     // expects for index 2.
                     if (productDetailsList_Copy.get(1).getProductId().equals(SubIDs.skuList.get(2))) {
                         Map<String, ProductDetails> newSkusDetailList = new HashMap<String, ProductDetails>();


                        String tokenIdWeekly;
                        tokenIdWeekly =productDetailsList_Copy.get(1).getSubscriptionOfferDetails().get(0).getOfferToken();
                        for (ProductDetails skuDetails : productDetailsList_Copy) {
                            Log.e("productId_week", " "+skuDetails);

                            Log.e("productId_week", " " +skuDetails.getProductId());
                            newSkusDetailList.put(skuDetails.getProductId(), skuDetails);

                        }


                        skusWithSkuDetails.postValue(newSkusDetailList);
                        // The log below needs the first offer to have at least two pricing phases.
                        // For example, 1,990,000 and 3,990,000 micros give 0.4987, times 100 is
                        // 49.87, and the int cast makes 49.
                        System.out.println("skusWithSkuDetails_w"+skusWithSkuDetails.getValue());

                        // Ratio of the first pricing phase to the second, as a percentage
                        Log.e("offerinlifecycle", String.valueOf(
                                (int) ((productDetailsList_Copy.get(1).getSubscriptionOfferDetails().get(0).getPricingPhases().getPricingPhaseList().get(0).getPriceAmountMicros() /
                                        (double)productDetailsList_Copy.get(1).getSubscriptionOfferDetails().get(0).getPricingPhases().getPricingPhaseList().get(1).getPriceAmountMicros())*100)));

                     }
                }

                break;
            // Errors are only logged; productDetailsList_Copy keeps its earlier value, so buy()
            // goes on using the last good list.
            case BillingClient.BillingResponseCode.BILLING_UNAVAILABLE:
            case BillingClient.BillingResponseCode.ERROR:
            case BillingClient.BillingResponseCode.DEVELOPER_ERROR:
            case BillingClient.BillingResponseCode.SERVICE_DISCONNECTED:
            case BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE:
            case BillingClient.BillingResponseCode.ITEM_UNAVAILABLE:
                Log.e("BillingClient", "onSkuDetailsResponse error: " + responseCode + " " + debugMessage);
                break;
            case BillingClient.BillingResponseCode.USER_CANCELED:
                Log.e("BillingClient", "onSkuDetailsResponse USER_CANCELED: " + responseCode + " " + debugMessage);
                break;
            // These response codes are not expected.
            case BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED:
            case BillingClient.BillingResponseCode.ITEM_NOT_OWNED:
            default:
                Log.e("BillingClient", "onSkuDetailsResponse default: " + responseCode + " " + debugMessage);
        }
    }


    /**
     * Reads the user's current subscription purchases on a separately connected client and stores
     * in dialog_flag whether any is in the PURCHASED state.
     */
    void checkSubscription(){
        // The new client's purchase listener does nothing, and assigning it to billingClient makes
        // it the client that later calls use.
        final BillingClient finalBillingClient = BillingClient.newBuilder(app).enablePendingPurchases().setListener((billingResult, purchases) -> {}).build();
        billingClient = finalBillingClient;



        finalBillingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                // Purchases are queried only after this client reports a successful setup; other
                // results leave dialog_flag unchanged.
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    finalBillingClient.queryPurchasesAsync(
                            QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.SUBS).build(),
                            (BillingResult billingResult1, List<Purchase> list) -> {

                                if (billingResult1.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                                    Log.d("testOffer",""+list.size()+" size");
                                    int index = 0;
                                    // For example, one PENDING and one PURCHASED purchase set
                                    // dialog_flag to true and productID to the first purchase's
                                    // first product id.
                                    if(list.size()>0){
                                        productID = list.get(0).getSkus().get(0);
                                        boolean purchased = false;
                                        for (Purchase purchase : list) {
                                            // Print the purchased products, without the purchase token
                                            Log.d("testOffer", String.valueOf(purchase.getSkus()));
                                            Log.d("testOffer", " index" + index);
                                            if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                                                purchased = true;
                                            }
                                            index++;
                                        }
                                        // The flag is true if any purchase is PURCHASED, whatever
                                        // its position in the list.
                                        editor.putBoolean("dialog_flag", purchased);
                                        editor.apply();
                                    }
                                    else {
                                        // No subscription purchases means not subscribed.
                                        editor.putBoolean("dialog_flag", false);
                                        editor.apply();
                                    }
                                }
                            });
                }
            }

            @Override
            public void onBillingServiceDisconnected() {
            }
        });
    }
}
