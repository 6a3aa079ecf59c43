/*
 * Shows the monthly and weekly subscription offers and runs Google Play Billing purchase and
 * restore flows for them. Price texts come from static fields on SplashActivity, and the `monthly`
 * flag set by tapping a card decides which client is used: billingClient for monthly,
 * billingClient2 for weekly. On btn_sub that client connects, queries the product, and launches
 * the purchase sheet. Results return to purchasesUpdatedListener, which sends each purchase to
 * handlePurchase to verify, consume, acknowledge, and record premium state in PrefManager and
 * ConnectionClass. The restore button builds a separate client that lists owned subscriptions and
 * rebuilds premium state from the verified ones. Plan end dates are computed on purchase, saved,
 * and shown again the next time the screen opens.
 */
package com.cyriza.generator.Activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

import c3.c_2;
import c3.e_2;
import c3.f_2;
import c3.l_2;
import c3.v_2;
import c3.w_2;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.cyriza.generator.R;
import com.cyriza.generator.Utils.ConnectionClass;
import com.cyriza.generator.Utils.CurrencyHelper;
import com.cyriza.generator.Utils.PrefManager;
import com.cyriza.generator.Utils.Security;
import com.google.android.gms.internal.measurement.w4_2;

import e.v0_2;

import java.io.IOException;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Holds the two billing clients, the selected plan and the status views; the anonymous billing
 * callbacks below read and write these fields directly rather than receiving them as arguments.
 */
public class PrimeActivity extends AppCompatActivity {

    /**
     * Serves the monthly plan: the monthly purchase flow, consume and acknowledge when monthly is
     * true, and owned-purchase lookup for the monthly selection.
     */
    private BillingClient billingClient;
    /**
     * Serves the weekly plan and the restore query; setupBillingClient replaces it, so after a
     * restore the weekly flow and queryPurchases run on that replacement client.
     */
    private BillingClient billingClient2;
    PrefManager prefManager;
    /**
     * Monthly price text copied from SplashActivity; phases2 below holds the weekly price text.
     */
    String phases ;
    String phases2 ;
    String des,dur;
    String des2,dur2,newprice;
    TextView w_txtprice, btn_sub, tv_substs,btn_restore,half_week, txtprice ;
    RelativeLayout month_ly,week_ly;
    ImageView check_month,check_week,back;
    String subsName,subsName2;
    RelativeLayout btn_price;
    boolean checkornot;
    QueryProductDetailsParams queryProductDetailsParams;

    /**
     * monthly starts true to match the monthly card shown as selected in onCreate; the card
     * listeners flip it, and every later purchase step branches on it. isSuccess is set true once
     * a purchase is granted.
     */
    boolean isSuccess=false,monthly=true;

    @SuppressLint("MissingInflatedId")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_prime);
        prefManager = new PrefManager(this);
        tv_substs = findViewById(R.id.tv_substs);
        txtprice = findViewById(R.id.txtprice);
        w_txtprice = findViewById(R.id.w_txtprice);
        btn_sub = findViewById(R.id.btn_sub);
        btn_restore = findViewById(R.id.btn_restore);
        month_ly = findViewById(R.id.month_ly);
        week_ly = findViewById(R.id.week_ly);
        half_week = findViewById(R.id.half_week);
        check_month = findViewById(R.id.check_month);
        check_week = findViewById(R.id.check_week);
        back = findViewById(R.id.back);


        // purchasesUpdatedListener is a field initializer, so it is already assigned when onCreate
        // runs and both clients are built with it as their purchase-update callback.
        if (purchasesUpdatedListener == null) {
            throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
        }
        if (purchasesUpdatedListener == null) {
            this.billingClient = new c_2(this);
        } else {
            this.billingClient = new c_2(this, purchasesUpdatedListener);
        }



        if (purchasesUpdatedListener == null) {
            throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
        }
        if (purchasesUpdatedListener == null) {
            this.billingClient2 = new c_2(this);
        } else {
            this.billingClient2 = new c_2(this, purchasesUpdatedListener);
        }


        // If SplashActivity has not filled these static fields, the string concatenation below
        // shows the literal text "null".
        phases  = SplashActivity.m_txtprice;
        phases2  = SplashActivity.w_txtprice;
        w_txtprice.setText(""+phases2 );
        half_week.setText(""+phases);


        try {
            if (phases != null) {

                // The monthly price divided by four gives the weekly equivalent.
                String su = phases.replaceAll("[^\\d.]", "");
                // Removing every character other than digits and dots turns "$9.99" into "9.99"
                // and also drops grouping commas, so "1,299.00" parses as 1299.00. If no digits
                // remain, parseDouble throws and the catch below only logs.
                double value2 = Double.parseDouble(su);
                // Worked example: 9.99 / 4 = 2.4975, which the "#.00" pattern rounds to "2.50". A
                // result below 1 prints without a leading zero, so 0.5 becomes ".50".
                double result2 = value2 / 4;
                DecimalFormat decimalFormat2 = new DecimalFormat("#.00"); // Change the pattern to always show two decimal places
                String formattedResult2 = decimalFormat2.format(result2);
                // The weekly figure is prefixed with SplashActivity.newprice, while the button
                // keeps the raw monthly price text exactly as read.
                txtprice.setText("Just " + SplashActivity.newprice + formattedResult2 + " per week");
                btn_sub.setText("Get 1 Month for "+phases);

            } else {
                txtprice.setText("Just null per week"); // Handle the case when price is null
            }
        } catch (NumberFormatException e) {

            // After a parse failure, txtprice keeps its layout text and btn_sub is not relabelled
            // here; the saved-plan block below may still set it.
            Log.e("TAG", "run: "+e.getMessage() );

        }



        // A user already marked premium gets no restore button.
        if (prefManager.getIsPremium()){
            btn_restore.setVisibility(View.GONE);
        }





// The saved plan dims the other card to 0.70 alpha. With no saved plan, the monthly card is shown
// selected, which matches monthly's initial value of true.
if (prefManager.getStringSubs().equals("monthly")){
    week_ly.setAlpha(0.70f);

}else if (prefManager.getStringSubs().equals("weekly")){
    month_ly.setAlpha(0.70f);

}else {
    week_ly.setAlpha(0.70f);
    check_month.setVisibility(View.VISIBLE);
    check_week.setVisibility(View.GONE);
    btn_sub.setText("Get 1 Month for " + phases);
}


        // Shows the end date that monthDate or weelDate stored during an earlier purchase.
        if (!prefManager.getDateString().isEmpty()){
            tv_substs.setVisibility(View.VISIBLE);
            tv_substs.setText("Your Subscribed will End\n on " +prefManager.getDateString());
        }


        // Card taps only change the selection and labels; no billing call happens until btn_sub is
        // pressed.
        month_ly.setOnClickListener(v->{
            week_ly.setAlpha(0.70f);
            month_ly.setAlpha(1.0f);
            check_month.setVisibility(View.VISIBLE);
            check_week.setVisibility(View.GONE);
            monthly = true;
            btn_sub.setText("Get 1 Month for "+phases);

        });

        week_ly.setOnClickListener(v->{
            month_ly.setAlpha(0.70f);
            week_ly.setAlpha(1.0f);
            check_month.setVisibility(View.GONE);
            check_week.setVisibility(View.VISIBLE);
            monthly = false;
            btn_sub.setText("Get 1 Week for "+phases2);
        });

        back.setOnClickListener(v->{
            onBackPressed();
        });

            // Each press opens a new connection on the chosen client and, once setup finishes,
            // queries the product and launches the purchase sheet. The outcome arrives
            // asynchronously in purchasesUpdatedListener, not in this listener.
            btn_sub.setOnClickListener(v->{
                tv_substs.setVisibility(View.VISIBLE);
                if (monthly){
                    getBillingClient(PrimeActivity.this).startConnection(new BillingClientStateListener() {
                        @Override
                        public void onBillingSetupFinished(BillingResult billingResult) {
                            // Builds a one-entry product list for the monthly subscription id with
                            // the "subs" product type.
                            v0_2 productList = new v0_2((Object) null);
                            v_2 productBuilder = new v_2(0);
                            productBuilder.a = "dalle3_monthly_sub";
                            productBuilder.b = "subs";
                            w_2 product = productBuilder.a();
                            productList.p(new m8.k_2(product));

                            // Stored in the shared field, which the weekly branch also overwrites
                            // on its own run.
                            queryProductDetailsParams = new QueryProductDetailsParams(productList);
                            getBillingClient(PrimeActivity.this).queryProductDetailsAsync(queryProductDetailsParams,
                                    new ProductDetailsResponseListener() {
                                        @Override
                                        public void onProductDetailsResponse(BillingResult billingResult,
                                                                             List<ProductDetails> productDetailsList) {
                                            // An empty details list launches nothing and shows
                                            // nothing. Each returned product gets its own billing
                                            // flow.
                                            for (ProductDetails productDetails : productDetailsList) {
                                                // The first entry of the product's offer list, cast
                                                // to SubscriptionOfferDetails, supplies the offer
                                                // token that is passed into the flow params.
                                                String offerToken = ((ProductDetails.SubscriptionOfferDetails) productDetails.j.get(0)).a;

                                                // Pairs the product details with its offer token in
                                                // one params object, which is wrapped in a
                                                // one-element list for the flow params.
                                                w4_2 productDetailsParamsBuilder = new w4_2();
                                                productDetailsParamsBuilder.I(productDetails);
                                                productDetailsParamsBuilder.G = offerToken;
                                                f_2 productDetailsParams = productDetailsParamsBuilder.s();
                                                m8.k_2 productDetailsParamsList = new m8.k_2(productDetailsParams);

                                                e_2 billingFlowParamsBuilder = new e_2(0);
                                                billingFlowParamsBuilder.H = new ArrayList<>(productDetailsParamsList);
                                                BillingFlowParams billingFlowParams = billingFlowParamsBuilder.c();

                                                // The activity is passed so the purchase screen
                                                // opens on top of this one.
                                                getBillingClient(PrimeActivity.this).launchBillingFlow(PrimeActivity.this, billingFlowParams);
                                            }
                                        }
                                    });

                        }

                        @Override
                        public void onBillingServiceDisconnected() {
                        }
                    });
                }else {
                    // Same sequence as the monthly branch, but on billingClient2 with the weekly
                    // subscription id; a change to one branch needs the same change in the other.
                    getBillingClient2(PrimeActivity.this).startConnection(new BillingClientStateListener() {
                        @Override
                        public void onBillingSetupFinished(BillingResult billingResult) {

                            v0_2 productList = new v0_2((Object) null);
                            v_2 productBuilder = new v_2(0);
                            productBuilder.a = "dalle3_weekly_sub";
                            productBuilder.b = "subs";
                            w_2 product = productBuilder.a();
                            productList.p(new m8.k_2(product));

                            queryProductDetailsParams = new QueryProductDetailsParams(productList);

                            getBillingClient2(PrimeActivity.this).queryProductDetailsAsync(queryProductDetailsParams,
                                    new ProductDetailsResponseListener() {
                                        @Override
                                        public void onProductDetailsResponse(BillingResult billingResult,
                                                                             List<ProductDetails> productDetailsList) {
                                            for (ProductDetails productDetails : productDetailsList) {

                                                String offerToken = ((ProductDetails.SubscriptionOfferDetails) productDetails.j.get(0)).a;

                                                w4_2 productDetailsParamsBuilder = new w4_2();
                                                productDetailsParamsBuilder.I(productDetails);
                                                productDetailsParamsBuilder.G = offerToken;
                                                f_2 productDetailsParams = productDetailsParamsBuilder.s();
                                                m8.k_2 productDetailsParamsList = new m8.k_2(productDetailsParams);

                                                e_2 billingFlowParamsBuilder = new e_2(0);
                                                billingFlowParamsBuilder.H = new ArrayList<>(productDetailsParamsList);
                                                BillingFlowParams billingFlowParams = billingFlowParamsBuilder.c();

                                                getBillingClient2(PrimeActivity.this).launchBillingFlow(PrimeActivity.this, billingFlowParams);
                                            }
                                        }
                                    });

                        }


                        @Override
                        public void onBillingServiceDisconnected() {

                        }
                    });

                }


            });

        // Restore ignores the card selection and checks both plans.
        btn_restore.setOnClickListener(v -> {
           setupBillingClient();
        });

    }
    private void setupBillingClient() {

        // Purchase updates on this client are discarded, so restore reads only owned purchases
        // through queryPurchases.
        PurchasesUpdatedListener purchasesUpdatedListener = (billingResult, purchases) -> PrimeActivity.ignorePurchaseCallback(billingResult, purchases);
        // Overwrites billingClient2, so from here on weekly purchases launched through
        // getBillingClient2 report to ignorePurchaseCallback instead of purchasesUpdatedListener.
        billingClient2 = new c_2(this, purchasesUpdatedListener);
        billingClient2.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {

                // Any non-OK setup result ends the restore silently, with no toast.
                if (billingResult.a == BillingClient.BillingResponseCode.OK) {
                    callQueryPurchases(PrimeActivity.this);
                }
            }

            @Override
            public void onBillingServiceDisconnected() {
            }
        });
    }
    private static void ignorePurchaseCallback(BillingResult billingResult, List<Purchase> purchases) {
        // This is a placeholder for the purchases updated listener.
        // It should remain empty as we are not handling new purchases here.
    }
    /**
     * Lists owned subscriptions on billingClient2 and hands the result to postQueryResultToUi,
     * which moves it onto the UI thread before any Toast is shown.
     */
    private void queryPurchases() {
        c3.k_2 queryPurchasesParamsBuilder = new c3.k_2(1);
        queryPurchasesParamsBuilder.b = BillingClient.ProductType.SUBS;
        billingClient2.queryPurchasesAsync(new l_2(queryPurchasesParamsBuilder), (billingResult, list) -> {
            postQueryResultToUi(billingResult, list);
        });
    }

    /**
     * Static entry point used by postQueryResultToUi; it only forwards to the instance method.
     */
    public static void handleQueryPurchasesResult(PrimeActivity activityReference, BillingResult billingResult, List<Purchase> purchases) {
        activityReference.processQueryResult(billingResult, purchases);
    }

    /**
     * Rebuilds premium state only from the owned list. It shows one toast per call, and it changes
     * stored state only when the query result is OK.
     */
    private void processQueryResult(BillingResult billingResult, List<Purchase> purchases) {
        PrimeActivity activityReference = this;
        if (billingResult.a == BillingClient.BillingResponseCode.OK) {
            // With no owned subscriptions, premium is cleared; the saved plan name and end date
            // are left as they were.
            if (purchases == null || purchases.isEmpty()) {
                prefManager.setIsPremium(false);
                Toast.makeText(activityReference, "No purchase found!", Toast.LENGTH_SHORT).show();
                return;
            }

            boolean monthlySubscriptionActive = false;
            boolean weeklySubscriptionActive = false;
            String responseMessage = "No purchase found!";
            // Purchases that fail signature verification are skipped. A list in which none verify
            // ends in the else branch below, which clears premium and shows "No purchase found!".
            for (Purchase purchase : purchases) {
                if (!verifyValidSignature(purchase.a, purchase.b)) {
                    continue;
                }
                // A purchase counts as monthly when c() contains the monthly id; otherwise it
                // counts as weekly when c() contains the weekly id. Matching is a substring
                // search.
                if (purchase.c().contains("dalle3_monthly_sub")) {
                    monthlySubscriptionActive = true;
                } else if (purchase.c().contains("dalle3_weekly_sub")) {
                    weeklySubscriptionActive = true;
                }
            }

            // Monthly wins when both are found: one verified monthly and one verified weekly
            // purchase restore as "monthly".
            if (monthlySubscriptionActive) {
                // Handle monthly subscription
                prefManager.setIsPremium(true);
                prefManager.setStringSubs("monthly");
                responseMessage = "Monthly Subscription Restored Successfully!";
            } else if (weeklySubscriptionActive) {
                // Handle weekly subscription
                prefManager.setIsPremium(true);
                prefManager.setStringSubs("weekly");
                responseMessage = "Weekly Subscription Restored Successfully!";
            } else {
                prefManager.setIsPremium(false);
            }

            Toast.makeText(activityReference, responseMessage, Toast.LENGTH_SHORT).show();



        }else{
            // A non-OK query leaves stored premium state untouched and only reports the failure.
            Toast.makeText(activityReference, "Failed to query purchases: " + billingResult.b, Toast.LENGTH_SHORT).show();
        }



    }


    /**
     * Static wrapper called from the setup callback in setupBillingClient.
     */
    public static void callQueryPurchases(PrimeActivity PrimeActivity) {
        PrimeActivity.queryPurchases();
    }

    /**
     * Toast and view updates must run on the UI thread, so the result is re-posted there.
     */
    private void postQueryResultToUi(BillingResult billingResult, List<Purchase> purchases) {
        runOnUiThread(() -> handleQueryPurchasesResult(this, billingResult, purchases));
    }
    /**
     * Builds a new CurrencyHelper on each call and returns its symbol for the given country code.
     */
    private String getCountrySymbol(String countryCode) {
        CurrencyHelper currencyHelper = new CurrencyHelper(this);
        return currencyHelper.getCountrySymbol(countryCode);
    }
    /**
     * Shared by both clients built in onCreate. OK results with a list go to handlePurchase one
     * purchase at a time, and other codes write a status word into tv_substs. An OK result with a
     * null list matches no branch and ends in the generic error toast.
     */
    private PurchasesUpdatedListener purchasesUpdatedListener = (billingResult, list) -> {
        int i = billingResult.a;
        if (i == BillingClient.BillingResponseCode.OK && list != null) {
            for (Purchase purchase : list) {
                handlePurchase(purchase);
            }
        } else  if (i == BillingClient.BillingResponseCode.SERVICE_DISCONNECTED) {
            tv_substs.setText("SERVICE_DISCONNECTED");
        } else if (i == BillingClient.BillingResponseCode.USER_CANCELED) {
            tv_substs.setText("USER_CANCELED");
        } else if (i == BillingClient.BillingResponseCode.FEATURE_NOT_SUPPORTED) {
            tv_substs.setText("FEATURE_NOT_SUPPORTED");
        } else if (i == BillingClient.BillingResponseCode.BILLING_UNAVAILABLE) {
            tv_substs.setText("BILLING_UNAVAILABLE");
        } else if (i == BillingClient.BillingResponseCode.DEVELOPER_ERROR) {
            tv_substs.setText("DEVELOPER_ERROR");
        } else if (i == BillingClient.BillingResponseCode.ITEM_UNAVAILABLE) {
            tv_substs.setText("ITEM_UNAVAILABLE");
        } else if (i == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED) {
            tv_substs.setText("Already Subscribed");
            // When the plan is already owned, entitlement is granted from the owned purchases of
            // the client that matches the current selection.
            grantOwnedPurchase(monthly ? billingClient : billingClient2);
        } else if (i == BillingClient.BillingResponseCode.NETWORK_ERROR) {
            tv_substs.setText("NETWORK_ERROR");
        } else {
            // Handle any other error codes.
            Toast.makeText(getApplicationContext(), "Error " + billingResult.b, Toast.LENGTH_SHORT).show();
        }
    };

    /**
     * Grants premium from the first verified owned subscription. The plan name stored comes from
     * the current card selection, not from the purchase's product.
     */
    private void grantOwnedPurchase(BillingClient client) {
        c3.k_2 queryPurchasesParamsBuilder = new c3.k_2(1);
        queryPurchasesParamsBuilder.b = BillingClient.ProductType.SUBS;
        client.queryPurchasesAsync(new l_2(queryPurchasesParamsBuilder), (billingResult, list) -> runOnUiThread(() -> {
            // A failed query or a null list leaves all state unchanged. Running inside
            // runOnUiThread lets btn_sub be hidden here.
            if (billingResult.a != BillingClient.BillingResponseCode.OK || list == null) {
                return;
            }
            for (Purchase purchase : list) {
                if (verifyValidSignature(purchase.a, purchase.b)) {
                    isSuccess = true;
                    ConnectionClass.premium = true;
                    prefManager.setIsPremium(true);
                    if (monthly) {
                        prefManager.setStringSubs("monthly");
                    }else
                        prefManager.setStringSubs("weekly");

                    ConnectionClass.locked = false;
                    btn_sub.setVisibility(View.GONE);
                    // Stops at the first verified purchase; if none verify, nothing is granted.
                    return;
                }
            }
        }));
    }

    /**
     * Static accessors used from anonymous listeners. They read the field at call time, so after
     * setupBillingClient the reassigned billingClient2 is the one returned.
     */
    public static BillingClient getBillingClient(PrimeActivity PrimeActivity) {
        return PrimeActivity.billingClient;
    }

    public static BillingClient getBillingClient2(PrimeActivity PrimeActivity) {
        return PrimeActivity.billingClient2;
    }
    /**
     * Handles one purchase from purchasesUpdatedListener. It rejects a null token, checks the
     * signature, and consumes through the client for the selected plan. For a PURCHASED state it
     * then records premium and hides the buy button.
     */
    public void handlePurchase(Purchase purchase) {
        String purchaseToken = purchase.b();
        // A null token throws before any state is changed.
        if (purchaseToken == null) {
            throw new IllegalArgumentException("Purchase token must be set");
        }
        l_2 consumeParams = new l_2();
        consumeParams.a = purchaseToken;

        // Consume results are discarded; nothing waits on them.
        ConsumeResponseListener consumeResponseListener = (billingResult, consumedToken) -> {
        };
        // Verify the purchase before consuming it.
        if (!verifyValidSignature(purchase.a, purchase.b)) {
            // An unverified purchase is neither consumed nor granted.
            Toast.makeText(getApplicationContext(), "Error : invalid Purchase", Toast.LENGTH_SHORT).show();
            return;
        }
        if (monthly){
            // consumeAsync is issued before the state check, so it is also sent for pending and
            // unspecified purchases.
            billingClient.consumeAsync(consumeParams, consumeResponseListener);
            if (purchase.a() == Purchase.PurchaseState.PURCHASED) {
                // Ensure entitlement was not already granted for this purchaseToken.
                // Grant entitlement to the user.

                if (!purchase.c.optBoolean("acknowledged", true)) {
                    // Reached only when optBoolean for "acknowledged" yields false. Its default of
                    // true means a purchase without that key is treated as acknowledged and goes
                    // to the Already_Subscribed branch.
                    p5.d_2 acknowledgePurchaseParamsBuilder = new p5.d_2(0);
                    String acknowledgeToken = purchase.b();
                    acknowledgePurchaseParamsBuilder.a = acknowledgeToken;
                    if (acknowledgeToken == null) {
                        throw new IllegalArgumentException("Purchase token must be set");
                    }
                    // The params sent carry the same token. The acknowledgement result arrives
                    // later in acknowledgePurchaseResponseListener.
                    p5.d_2 acknowledgePurchaseParams = new p5.d_2();
                    acknowledgePurchaseParams.a = acknowledgeToken;
                    billingClient.acknowledgePurchase(acknowledgePurchaseParams,
                            acknowledgePurchaseResponseListener);
                    tv_substs.setText("Subscribed");
                    prefManager.setIsPremium(true);
                    if (monthly)
                        prefManager.setStringSubs("monthly");
                    else
                        prefManager.setStringSubs("weekly");

                    // Stores an end date one month ahead before the acknowledgement reply arrives;
                    // the listener recomputes it on success.
                    monthDate();
                    isSuccess = true;

                } else {
                    tv_substs.setText( "Already_Subscribed");
                }
                // Runs for every PURCHASED purchase, acknowledged or not, so these flags do not
                // wait on acknowledgement.
                ConnectionClass.premium = true;
                prefManager.setIsPremium(true);

                if (monthly)
                    prefManager.setStringSubs("monthly");
                else
                    prefManager.setStringSubs("weekly");

                ConnectionClass.locked = false;
                btn_sub.setVisibility(View.GONE);
            } else if (purchase.a() == Purchase.PurchaseState.PENDING) {
                // A pending purchase only gets a status text; no premium flag is set here.
                tv_substs.setText("Subscription PENDING");

            } else if (purchase.a() == Purchase.PurchaseState.UNSPECIFIED_STATE) {
                tv_substs.setText("UNSPECIFIED_STATE");

            }
        }else{
            // Weekly twin of the branch above. It differs only in using billingClient2,
            // acknowledgePurchaseResponseListener2 and weelDate.
            billingClient2.consumeAsync(consumeParams, consumeResponseListener);
            if (purchase.a() == Purchase.PurchaseState.PURCHASED) {
                // Ensure entitlement was not already granted for this purchaseToken.
                // Grant entitlement to the user.

                if (!purchase.c.optBoolean("acknowledged", true)) {
                    p5.d_2 acknowledgePurchaseParamsBuilder = new p5.d_2(0);
                    String acknowledgeToken = purchase.b();
                    acknowledgePurchaseParamsBuilder.a = acknowledgeToken;
                    if (acknowledgeToken == null) {
                        throw new IllegalArgumentException("Purchase token must be set");
                    }
                    p5.d_2 acknowledgePurchaseParams = new p5.d_2();
                    acknowledgePurchaseParams.a = acknowledgeToken;
                    billingClient2.acknowledgePurchase(acknowledgePurchaseParams,
                            acknowledgePurchaseResponseListener2);
                    tv_substs.setText("Subscribed");
                    prefManager.setIsPremium(true);
                    if (monthly)
                        prefManager.setStringSubs("monthly");
                    else
                        prefManager.setStringSubs("weekly");

                    weelDate();
                    isSuccess = true;

                } else {
                    tv_substs.setText( "Already_Subscribed");
                }
                ConnectionClass.premium = true;
                prefManager.setIsPremium(true);

                if (monthly)
                    prefManager.setStringSubs("monthly");
                else
                    prefManager.setStringSubs("weekly");

                ConnectionClass.locked = false;
                btn_sub.setVisibility(View.GONE);
            } else if (purchase.a() == Purchase.PurchaseState.PENDING) {
                tv_substs.setText("Subscription PENDING");

            } else if (purchase.a() == Purchase.PurchaseState.UNSPECIFIED_STATE) {
                tv_substs.setText("UNSPECIFIED_STATE");

            }
        }


    }

    /**
     * On an OK acknowledgement, repeats the grant and rewrites the end date one month ahead. Any
     * other code is ignored, which leaves the grant already made by handlePurchase in place.
     */
    AcknowledgePurchaseResponseListener acknowledgePurchaseResponseListener = new AcknowledgePurchaseResponseListener() {
        @Override
        public void onAcknowledgePurchaseResponse(BillingResult billingResult) {
            if (billingResult.a == BillingClient.BillingResponseCode.OK) {
                tv_substs.setText("Subscribed");
                isSuccess = true;
                ConnectionClass.premium = true;
                prefManager.setIsPremium(true);
                if (monthly)
                    prefManager.setStringSubs("monthly");
                else
                    prefManager.setStringSubs("weekly");

                monthDate();
                ConnectionClass.locked = false;
            }
        }
    };

    /**
     * Weekly counterpart: the same grant, but the end date is set one week ahead through weelDate.
     */
    AcknowledgePurchaseResponseListener acknowledgePurchaseResponseListener2 = new AcknowledgePurchaseResponseListener() {
        @Override
        public void onAcknowledgePurchaseResponse(BillingResult billingResult) {
            if (billingResult.a == BillingClient.BillingResponseCode.OK) {
                tv_substs.setText("Subscribed");
                isSuccess = true;
                ConnectionClass.premium = true;
                prefManager.setIsPremium(true);
                if (monthly)
                    prefManager.setStringSubs("monthly");
                else
                    prefManager.setStringSubs("weekly");  // Update the prefManager with the string

                weelDate();
                ConnectionClass.locked = false;
            }
        }
    };


    /**
     * Returns true only when Security.verifyPurchase accepts the signature for signedData under
     * the embedded base64 key. An IOException from that call counts as invalid.
     */
    private boolean verifyValidSignature(String signedData, String signature) {
        try {
            String base64Key = "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAtlih/5KPwUwygb5aFZxST0vpS6zC9flllChrh4/cBeh5VBdPd7WxOpEvSovlReZGSivLGnmT/mCewfGQ1epDLaBJ0URDSsQdEkNPWIeW08IzN05Tc+L+oR+7dJtdpIwevKXafXQDh4pN+yVDwPJ6VIJuExIvcwkBCr2cdxf9PgJwhSbyj2xbZYrRgKCcuBk7YHfJbbR6m+vZkkUEpJhmGSgoThGijaXHRcHPmB8WVgCq5t5ZHbGFL5y6qILhV4VGt5YdUErr6KQKjmOJBK3NPb+o3YvnyUoql3+jMfxYrqc+3AMbcAKVSsJm1vThID2L+3WnyFHz6uqlDv9jUAh4uwIDAQAB";


            if (Security.verifyPurchase(base64Key, signedData, signature)) {
                return true;
            } else {
                return false;
            }
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Computes the date one calendar month ahead, shows it and saves it for onCreate to show
     * later. Calendar clamps the day, so the 31st followed by a 30-day month lands on the 30th.
     */
    private void monthDate() {
        Calendar currentDate = Calendar.getInstance();
        currentDate.add(Calendar.MONTH, 1); // Add 1 month to the current date
        Date oneMonthAgo = currentDate.getTime();
        // The "d-M-yyyy" pattern has no zero padding, and Locale.getDefault() decides the digits
        // used, so the saved string varies with device locale.
        SimpleDateFormat dateFormat = new SimpleDateFormat("d-M-yyyy", Locale.getDefault());
        String formattedDate = dateFormat.format(oneMonthAgo);
        tv_substs.setText( "Your Subscribed will End\n on " +formattedDate);
        prefManager.setDateString(formattedDate);
    }

    private void weelDate() {
        Calendar currentDate = Calendar.getInstance();
        // Adding 1 to WEEK_OF_YEAR moves the date forward 7 days and rolls across month and year
        // ends.
        currentDate.add(Calendar.WEEK_OF_YEAR, 1); // Add 1 week to the current date

        Date oneWeekAgo = currentDate.getTime();

        SimpleDateFormat dateFormat = new SimpleDateFormat("d-M-yyyy", Locale.getDefault());
        String formattedDate = dateFormat.format(oneWeekAgo);

        tv_substs.setText( "Your Subscribed will End\n on " +formattedDate);
        prefManager.setDateString(formattedDate);
    }




    /**
     * Back starts a fresh MainActivity and finishes this screen, rather than returning to whatever
     * screen was below it.
     */
    @Override
    public void onBackPressed() {

        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        this.finish();
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only one client gets c(): billingClient whenever it is non-null, otherwise
        // billingClient2.
        if (billingClient != null) {
            billingClient.c();
        } else if(billingClient2 != null) {
            billingClient2.c();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reapplied on every resume, so a mode change saved in PrefManager takes effect here too.
        initCheck();
    }
    private void initCheck() {
        // Light mode also sets the light-status-bar flag so status-bar icons draw dark; night mode
        // sets no flag.
        if (prefManager.loadNightModeState()==true)
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        else  {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }


}
