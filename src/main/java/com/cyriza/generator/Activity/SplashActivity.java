/*
 * Runs the launch screen: it shows an animated launcher icon, checks the network, starts a
 * consent-status update, loads two subscription price texts and downloads remote ad settings
 * before moving on to the next screen. Without a connection, a blocking dialog repeats the check
 * until one exists. With one, onCreate queues the consent update and starts getPrice, getPrice2
 * and getDatas together; the price queries fill public static and instance fields in the
 * background, while getDatas decides where to go. Its success path stores the settings in AdsPref
 * and then shows an update dialog, opens the maintenance screen, or calls goToNextActivity. That
 * method waits 7 seconds and then opens the first-run screen or the main screen, possibly after an
 * app-open ad. Only timeout errors store fixed fallback settings; other errors move on with
 * whatever AdsPref already held.
 */
package com.cyriza.generator.Activity;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.b4_2;

import c3.b_2;
import c3.f_2;
import c3.j_2;
import c3.o_2;
import c3.r;
import c3.u_2;
import c3.w_2;
import c3.x_2;

import com.android.billingclient.api.Purchase;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.cyriza.generator.Ads.AdmobHelp;
import com.cyriza.generator.R;
import com.cyriza.generator.Splash.FirstActivity;
import com.cyriza.generator.Utils.AdsPref;
import com.cyriza.generator.Utils.Anims;
import com.cyriza.generator.Utils.ApiHost;
import com.cyriza.generator.Utils.CurrencyHelper;
import com.cyriza.generator.Utils.MyJsonFetcher;
import com.cyriza.generator.Utils.PrefManager;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.internal.ads.qd;
import com.google.android.gms.internal.measurement.w4_2;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;

import java.util.Calendar;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;

import k0.n1_2;

import m6.b0_2;
import m6.i_2;
import m6.k_2;
import m6.l_2;
import m6.m_2;
import m6.r0_2;
import m6.u0_2;
import m6.v0_2;

import m8.g_2;

import org.json.JSONException;
import org.json.JSONObject;


public class SplashActivity extends AppCompatActivity {
    /**
     * The strings from des to phases, plus m_txtprice and newprice, are written only by getPrice's
     * product-details callback, and w_txtprice only by getPrice2. They stay null until those
     * callbacks run, and they are public static so that other code can read them.
     */
    public static String des = null;
    public static String dur = null;
    public static String m_txtprice = null;
    public static String newprice = null;
    public static String phases = null;
    public static String subsName = null;
    public static String w_txtprice = null;
    public static String y_txtprice = null;
    /**
     * Set from the remote AD_STATUS in getDatas and then adjusted for premium users and the block
     * id before being passed to adsPref.saveAds. handleQueriedPurchases also sets it when a
     * subscription is found.
     */
    boolean AD_STATUS_BOL;
    private AdsPref adsPref;
    /**
     * getPrice queries the monthly product through billingClient. getPrice2 queries the weekly
     * product through billingClient2, which setupBillingClient later replaces with its own client.
     */
    private b_2 billingClient;
    private b_2 billingClient2;
    private b_2 billingClient3;
    /**
     * Assigned only on the connected branch of onCreate. onConsentUpdate casts it directly, so it
     * needs that assignment to have happened first.
     */
    private ConsentInformation consentInformation;
    String currentVersion;
    String des2;
    String des3;
    private TextView developers;
    Dialog dialog;
    String dur2;
    String dur3;
    SharedPreferences.Editor editor;
    boolean isFirstRun;
    String latestVersion;
    AppOpenAd.AppOpenAdLoadCallback loadCallback;
    private AppCompatImageView logo;
    private RelativeLayout parentLayout;
    String phases2;
    String phases3;
    private PrefManager prf;
    String subsName2;
    String subsName3;
    /**
     * Lets MobileAds.initialize run at most once, even though both onCreate and onConsentUpdate
     * may ask for it.
     */
    private final AtomicBoolean isMobileAdsInitializeCalled = new AtomicBoolean(false);
    SharedPreferences sharedPreferences = null;

    /**
     * Runs as the success listener of the consent-info update queued in onCreate. If ads can
     * already be requested, it reports null to the callback straight away. Otherwise it builds a
     * consent form and loads it with formListener, and any failure goes to failureHandler.
     */
    private void startConsentFlow() {
        SplashCallback callback = new SplashCallback(this);

        // When canRequestAds() on the consent information is true, the callback gets null and no form is
        // loaded.
        if (((v0_2) ((r0_2) m6.c_2.j(this).l).a_4()).canRequestAds()) {
            callback.onResult(null);
            return;
        }

        l_2 consentForm = (l_2) ((r0_2) m6.c_2.j(this).f).a_4();
        b0_2.a();

        k_2 formListener = new k_2(this, callback);
        e.v0_2 failureHandler = new e.v0_2(25, callback);

        b0_2.a();
        m_2 form = (m_2) consentForm.b.get();
        // When no form can be built, failureHandler gets an error with code 3, no load is started,
        // and the callback hears only through that handler.
        if (form == null) {
            failureHandler.c(new u0_2(3, "No available form can be built.").a());
            return;
        }
        k_2 formLoader = (k_2) consentForm.a.a_4();
        // The loader is given the form before the load call, which then reports to formListener or
        // failureHandler.
        formLoader.F = form;

        ((i_2) ((r0_2) new b4_2((m6.c_2) formLoader.E, form).I).a_4()).a(formListener, failureHandler);
    }

    /**
     * Writes the error's code and message in the form "<code>: <message>" as a warning under the
     * tag "TAG".
     */
    private static void logConsentError(y7.d_2 formError) {
        Log.w("TAG", String.format("%s: %s", Integer.valueOf(formError.a), formError.b));
    }


    /**
     * A non-null error is only logged; the SDK is still initialized whenever canRequestAds() reports true.
     */
    void onConsentUpdate(y7.d_2 formError) {
        if (formError != null) {
            logConsentError(formError);
        }


        if (((v0_2) consentInformation).canRequestAds()) {
            initializeMobileAdsSdk();
        }
    }

    /**
     * Code 0 means the query succeeded. A purchase counts as monthly or weekly when its product
     * string contains that subscription's id, and monthly takes priority: a list holding a weekly
     * and then a monthly purchase restores "monthly". On success with an empty list or no match,
     * the premium flag is cleared. A non-zero code leaves every stored flag untouched and only
     * shows the error text. A toast appears in every case.
     */
    void handleQueriedPurchases(j_2 billingResult, List<Purchase> list) {
        String msg;
        if (billingResult.a == 0) {
            msg = "No purchase found!";
            if (list != null && !list.isEmpty()) {
                boolean hasMonthly = false;
                boolean hasWeekly = false;

                // The products are the ones the price lookup queries and PrimeActivity sells.
                for (Purchase purchase : list) {
                    if (purchase.c().contains("dalle3_monthly_sub")) {
                        hasMonthly = true;
                    } else if (purchase.c().contains("dalle3_weekly_sub")) {
                        hasWeekly = true;
                    }
                }

                if (hasMonthly) {
                    AD_STATUS_BOL = true;
                    prf.setIsPremium(true);
                    prf.setStringSubs("monthly");
                    msg = "Monthly Subscription Restored Successfully!";
                } else if (hasWeekly) {
                    AD_STATUS_BOL = true;
                    prf.setIsPremium(true);
                    prf.setStringSubs("weekly");
                    msg = "Weekly Subscription Restored Successfully!";
                } else {
                    prf.setIsPremium(false);
                }
            } else {
                prf.setIsPremium(false);
            }
        } else {
            msg = "Failed to query purchases: " + billingResult.b;
        }
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    private void queryPurchases() {
        // Reads billingClient2 at call time, which setupBillingClient has just replaced with the
        // client it connected. The query asks for purchases of type "subs".
        b_2 billingClient = billingClient2;

        c3.k_2 paramsBuilder = new c3.k_2(1);
        paramsBuilder.b = "subs";
        c3.l_2 queryPurchasesParams = new c3.l_2(paramsBuilder);

        SplashListener purchasesResponseListener = new SplashListener(this);

        billingClient.f(queryPurchasesParams, purchasesResponseListener);
    }

    /**
     * Builds a fresh client and stores it in billingClient2 before connecting, so queryPurchases,
     * which runs only on setup code 0, uses this connected client. A failed setup or a disconnect
     * triggers no query and no retry.
     */
    private void setupBillingClient() {
        c3.d_2 listener = new c3.d_2() {
            @Override
            public void onBillingSetupFinished(j_2 billingResult) {
                if (billingResult.a == 0) {
                    queryPurchases();
                }
            }

            @Override
            public void onBillingServiceDisconnected() {
            }
        };

        e8.b_2 purchasesListener = new e8.b_2(9);
        c3.c_2 client = new c3.c_2(this, purchasesListener);

        billingClient2 = client;

        client.g(listener);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_splash);
        developers = findViewById(R.id.developers);
        parentLayout = findViewById(R.id.parentLayout);
        prf = new PrefManager(this);
        logo = findViewById(R.id.logo);
        // The Anims drawable has animation switched on before it is set, so the icon animates
        // while the splash waits.
        Anims anims = new Anims(getResources().getDrawable(R.mipmap.ic_launcher));
        anims.setAnimating(true);
        logo.setImageDrawable(anims);
        logo.setVisibility(View.VISIBLE);
        // Applies the stored night-mode choice once the layout is set.
        initCheck();
        u_2 purchasesUpdatedListener = new u_2() {
            @Override
            public void onPurchasesUpdated(j_2 billingResult, List<Purchase> list) {
            }
        };
        // The three clients are created here with empty purchase listeners; getPrice and getPrice2
        // connect the first two later.
        billingClient = new c3.c_2(this, purchasesUpdatedListener);
        u_2 purchasesUpdatedListener2 = new u_2() {
            @Override
            public void onPurchasesUpdated(j_2 billingResult, List<Purchase> list) {
            }
        };
        billingClient2 = new c3.c_2(this, purchasesUpdatedListener2);
        u_2 purchasesUpdatedListener3 = new u_2() {
            @Override
            public void onPurchasesUpdated(j_2 billingResult, List<Purchase> list) {
            }
        };
        billingClient3 = new c3.c_2(this, purchasesUpdatedListener3);
        adsPref = new AdsPref(this);
        // Preferences file "com.cyriza.faceswap"; "firstRun" defaults to true when the key has
        // never been written.
        this.sharedPreferences = getSharedPreferences("com.cyriza.faceswap", Context.MODE_PRIVATE);
        this.editor = this.sharedPreferences.edit();
        // When "firstRun" has never been written, it reads as true.
        this.isFirstRun = this.sharedPreferences.getBoolean("firstRun", true);
        // Passes the stored CREDIT value plus 3 to updateDailyCreditIfNeeded; for example, a
        // stored 5 passes 8.
        int androidCredit = this.prf.getInt("CREDIT");
        this.prf.updateDailyCreditIfNeeded(androidCredit + 3);

        // Offline, none of the consent, billing or config work below starts. The dialog's OK
        // button retries the billing and config steps once a network exists.
        if (!isNetworkConnected()) {
            showInternetDialog();
        } else {

            // request the user's consent status
            ConsentRequestParameters.Builder builder = new ConsentRequestParameters.Builder();
            builder.setAdMobAppId("ca-app-pub-0000000000000000~0000000000");
            ConsentRequestParameters paramsAdMob = builder.build();

            // The same consent object is stored in consentInformation so that onConsentUpdate and
            // later checks use it.
            v0_2 consentInfo = (v0_2) ((r0_2) m6.c_2.j(this).l).a_4();
            this.consentInformation = consentInfo;

            Runnable listener = this::startConsentFlow;

            e8.b_2 failureListener = new e8.b_2(10);

            // Flag d is set while holding consentInfo.c's lock, before the update task is queued.
            synchronized (consentInfo.c) {
                consentInfo.d = true;
            }

            // The update task carries this activity, the request parameters, startConsentFlow as
            // its success listener and failureListener. It runs on the executor held in the H
            // field, not on this thread.
            c2.k_2 updateExecutor = consentInfo.b;
            n1_2 updateTask = new n1_2(
                    updateExecutor,
                    this,
                    paramsAdMob,
                    listener,
                    failureListener,
                    3
            );
            ((Executor) updateExecutor.H).execute(updateTask);


            // This check runs right after the update is queued, so it sees whatever consent state
            // is already held. onConsentUpdate checks again later, and the atomic guard keeps
            // initialize to a single call.
            if (((v0_2) consentInformation).canRequestAds()) {
                initializeMobileAdsSdk();
            }


            // All three start without waiting for each other. Only getDatas' callback moves on
            // from this screen, so the price texts may still be null when the next screen opens.
            getPrice();
            getPrice2();
            getDatas();
        }
    }


    /**
     * A new CurrencyHelper is made for each call. getPrice catches the IllegalArgumentException
     * that an unknown code produces.
     */
    private String getCountrySymbol(String currencyCode) {
        CurrencyHelper helper = new CurrencyHelper(this);

        return helper.getCountrySymbol(currencyCode);
    }


    /**
     * Returns false when there is no active network, and also when the active network reports that
     * it is not connected.
     */
    private boolean isNetworkConnected() {
        ConnectivityManager cm =
                (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm.getActiveNetworkInfo() != null && cm.getActiveNetworkInfo().isConnected();
    }

    /**
     * Tries the Play Store app's market: link first, then falls back to the web store page if no
     * activity can handle that link.
     */
    private void openPlayStore() {
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
        } catch (ActivityNotFoundException e) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
        }
    }

    /**
     * Connects billingClient and, on setup code 0, fetches the monthly product on a new
     * single-thread executor, filling subsName, des, newprice, dur, phases and m_txtprice.
     */
    private void getPrice() {

        c3.d_2 listener = new c3.d_2() {
            @Override
            public void onBillingSetupFinished(j_2 setupResult) {
                if (setupResult.a == 0) {
                    // A new single-thread executor is created each time setup succeeds, and it is
                    // used for exactly one task.
                    ExecutorService queryExecutor = Executors.newSingleThreadExecutor();
                    queryExecutor.execute(() -> {
                        e.v0_2 productList = new e.v0_2((Object) null);

                        c3.v_2 productBuilder = new c3.v_2(0);
                        productBuilder.a = "dalle3_monthly_sub";
                        productBuilder.b = "subs";

                        w_2 product = productBuilder.a();
                        Object[] sharedArray = g_2.E;

                        productList.p(new m8.k_2(product));

                        x_2 queryProductDetailsParams = new x_2(productList);

                        billingClient.e(queryProductDetailsParams, (billingResult, productDetailsList) -> {
                            // Each product needs at least one offer, and that offer needs at least
                            // one pricing phase. get(0) throws on an empty list, and the exception
                            // stays inside this callback.
                            for (r productDetails : productDetailsList) {
                                String offerToken = ((c3.q_2) productDetails.j.get(0)).a;

                                w4_2 paramsBuilder = new w4_2();
                                paramsBuilder.I(productDetails);
                                paramsBuilder.G = offerToken;

                                f_2 productParams = paramsBuilder.s();
                                Object[] sharedArray2 = g_2.E;

                                new m8.k_2(productParams);

                                subsName = productDetails.f;
                                des = productDetails.g;

                                List offers = productDetails.j;
                                c3.q_2 offer = (c3.q_2) offers.get(0);

                                // Price text, billing period, currency code and recurrence mode
                                // are all taken from the first pricing phase of the first offer.
                                String priceStr = ((o_2) offer.b.a.get(0)).a;
                                String plan = ((o_2) offer.b.a.get(0)).c;
                                String priceCode = ((o_2) offer.b.a.get(0)).b;
                                int recurrenceMode = ((o_2) offer.b.a.get(0)).d;


                                try {
                                    // newprice holds the currency symbol, not an amount. On an
                                    // invalid code, it keeps its previous value.
                                    newprice = getCountrySymbol(priceCode);
                                    Log.e("====", "Currency Code: " + priceCode + ", Symbol: " + newprice);
                                } catch (IllegalArgumentException exception) {
                                    System.err.println("Invalid currency code: " + priceCode);
                                }

                                // The period is read one character at a time. "P3D" gives a count
                                // of "3" and a unit of "D", while "P12M" gives "1" and "2", which
                                // matches no unit and leaves dur unchanged.
                                String subPlan = plan.substring(1, 2);
                                String subMonthPlan = plan.substring(2, 3);
                                // Mode 2 uses the " For n unit " form; for example, P3D becomes "
                                // For 3 Days ". Any other mode uses fixed suffixes for P1M, P6M,
                                // P1Y, P1W and P3W, and any other period leaves dur as it was.
                                if (recurrenceMode == 2) {
                                    if (subMonthPlan.equals("M")) {
                                        dur = " For " + subPlan + " Month ";
                                    } else if (subMonthPlan.equals("Y")) {
                                        dur = " For " + subPlan + " Year ";
                                    } else if (subMonthPlan.equals("W")) {
                                        dur = " For " + subPlan + " Week ";
                                    } else if (subMonthPlan.equals("D")) {
                                        dur = " For " + subPlan + " Days ";
                                    }
                                } else if (plan.equals("P1M")) {
                                    dur = "/Monthly";
                                } else if (plan.equals("P6M")) {
                                    dur = "/Every 6 Months";
                                } else if (plan.equals("P1Y")) {
                                    dur = "/Yearly";
                                } else if (plan.equals("P1W")) {
                                    dur = "/Weekly";
                                } else if (plan.equals("P3W")) {
                                    dur = "/Every 3 Week";
                                }

                                // Each phase after the first adds a new line with its price and
                                // its own suffix. Phases "$0.99" and "$4.99" with P1M give
                                // "$0.99\n$4.99/Monthly", and dur ends up holding the last phase's
                                // suffix.
                                phases = priceStr;

                                for (int i = 0; i < offer.b.a.size(); i++) {
                                    if (i > 0) {
                                        String billingPeriod = ((o_2) offer.b.a.get(i)).c;
                                        String price2 = ((o_2) offer.b.a.get(i)).a;
                                        if (billingPeriod.equals("P1M")) {
                                            dur = "/Monthly";
                                        } else if (billingPeriod.equals("P6M")) {
                                            dur = "/Every 6 Month";
                                        } else if (billingPeriod.equals("P1Y")) {
                                            dur = "/Yearly";
                                        } else if (billingPeriod.equals("P1W")) {
                                            dur = "/Weekly";
                                        } else if (billingPeriod.equals("P3W")) {
                                            dur = "/Every 3 Week";
                                        }

                                        phases += "\n" + price2 + dur;


                                    }
                                }
                                // The query answers later than any fixed wait may last, so the
                                // price text is copied here, once phases is complete.
                                m_txtprice = phases;
                            }
                        });

                    });
                    // Its one task still runs; then the thread ends.
                    queryExecutor.shutdown();
                    // Sleeps on the main thread for one second and then copies whatever phases
                    // holds at that moment, which may still be null. The callback's own copy
                    // replaces it when the query returns.
                    runOnUiThread(() -> {
                        try {
                            Thread.sleep(1000);
                        } catch (InterruptedException e) {
                            Log.e("TAG", "run: " + e.getMessage());
                        }
                        m_txtprice = phases;
                    });

                }
            }

            @Override
            public void onBillingServiceDisconnected() {
            }
        };
        // Starts the connection. The listener above receives the setup result, and a disconnect is
        // ignored.
        billingClient.g(listener);
    }


    /**
     * Works like getPrice for the weekly product through billingClient2. It writes subsName2,
     * des2, dur2 and phases2 and copies the result into w_txtprice, and it does no currency-symbol
     * lookup.
     */
    private void getPrice2() {

        c3.d_2 listener = new c3.d_2() {
            @Override
            public void onBillingSetupFinished(j_2 setupResult) {
                if (setupResult.a == 0) {
                    ExecutorService queryExecutor = Executors.newSingleThreadExecutor();
                    queryExecutor.execute(() -> {
                        e.v0_2 productList = new e.v0_2((Object) null);

                        c3.v_2 productBuilder = new c3.v_2(0);
                        productBuilder.a = "dalle3_weekly_sub";
                        productBuilder.b = "subs";

                        w_2 product = productBuilder.a();
                        Object[] sharedArray = g_2.E;

                        productList.p(new m8.k_2(product));

                        x_2 queryProductDetailsParams = new x_2(productList);

                        billingClient2.e(queryProductDetailsParams, (billingResult, productDetailsList) -> {
                            for (r productDetails : productDetailsList) {
                                String offerToken = ((c3.q_2) productDetails.j.get(0)).a;

                                w4_2 paramsBuilder = new w4_2();
                                paramsBuilder.I(productDetails);
                                paramsBuilder.G = offerToken;

                                f_2 productParams = paramsBuilder.s();
                                Object[] sharedArray2 = g_2.E;

                                new m8.k_2(productParams);

                                subsName2 = productDetails.f;
                                des2 = productDetails.g;
                                List offers = productDetails.j;
                                c3.q_2 offer = (c3.q_2) offers.get(0);

                                String priceStr = ((o_2) offer.b.a.get(0)).a;
                                String plan = ((o_2) offer.b.a.get(0)).c;

                                int recurrenceMode = ((o_2) offer.b.a.get(0)).d;

                                String subPlan = plan.substring(1, 2);
                                String subMonthPlan = plan.substring(2, 3);
                                if (recurrenceMode == 2) {
                                    if (subMonthPlan.equals("M")) {
                                        dur2 = " For " + subPlan + " Month ";
                                    } else if (subMonthPlan.equals("Y")) {
                                        dur2 = " For " + subPlan + " Year ";
                                    } else if (subMonthPlan.equals("W")) {
                                        dur2 = " For " + subPlan + " Week ";
                                    } else if (subMonthPlan.equals("D")) {
                                        dur2 = " For " + subPlan + " Days ";
                                    }
                                } else if (plan.equals("P1M")) {
                                    dur2 = "/Monthly";
                                } else if (plan.equals("P6M")) {
                                    dur2 = "/Every 6 Months";
                                } else if (plan.equals("P1Y")) {
                                    dur2 = "/Yearly";
                                } else if (plan.equals("P1W")) {
                                    dur2 = "/Weekly";
                                } else if (plan.equals("P3W")) {
                                    dur2 = "/Every 3 Week";
                                }

                                phases2 = priceStr;

                                for (int i = 0; i < offer.b.a.size(); i++) {
                                    if (i > 0) {
                                        String billingPeriod = ((o_2) offer.b.a.get(i)).c;
                                        String price2 = ((o_2) offer.b.a.get(i)).a;
                                        if (billingPeriod.equals("P1M")) {
                                            dur2 = "/Monthly";
                                        } else if (billingPeriod.equals("P6M")) {
                                            dur2 = "/Every 6 Month";
                                        } else if (billingPeriod.equals("P1Y")) {
                                            dur2 = "/Yearly";
                                        } else if (billingPeriod.equals("P1W")) {
                                            dur2 = "/Weekly";
                                        } else if (billingPeriod.equals("P3W")) {
                                            dur2 = "/Every 3 Week";
                                        }

                                        phases2 += "\n" + price2 + dur2;
                                    }
                                }
                                // Set once phases2 holds every phase of this product.
                                w_txtprice = phases2;
                            }
                        });

                    });
                    // Its one task still runs; then the thread ends.
                    queryExecutor.shutdown();
                    // Unlike getPrice, an interruption here is rethrown as a RuntimeException on
                    // the main thread.
                    runOnUiThread(() -> {
                        try {
                            Thread.sleep(1000);
                        } catch (InterruptedException e) {
                            throw new RuntimeException(e);
                        }
                        w_txtprice = phases2;
                    });


                }
            }

            @Override
            public void onBillingServiceDisconnected() {
            }
        };
        billingClient2.g(listener);
    }


    /**
     * Clears the app-open flag and posts the routing step on the main looper with a 7000 ms delay.
     * With ads on, an app-open ad is loaded and shown, and routing happens when it is dismissed or
     * fails to load or show. With ads off, routing happens at once. Routing opens FirstActivity on
     * the first run, clearing the first-run flag, and MainActivity otherwise. Both use NEW_TASK
     * and CLEAR_TASK, so this screen leaves the back stack.
     */
    private void goToNextActivity() {
        prf.setAppOpenad(false);
        new android.os.Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    if (adsPref.getAdStatus()) {
                        loadCallback = new AppOpenAd.AppOpenAdLoadCallback() {

                            @Override
                            public void onAdLoaded(AppOpenAd ad) {
                                FullScreenContentCallback appopen = new FullScreenContentCallback() {
                                    @Override
                                    public void onAdDismissedFullScreenContent() {
                                        // Called when fullscreen content is dismissed.
                                        Intent intent;
                                        if (prf.isFirst(SplashActivity.this)) {
                                            intent = new Intent(SplashActivity.this, FirstActivity.class);
                                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                            prf.setFirst(SplashActivity.this, false);
                                        } else {
                                            intent = new Intent(SplashActivity.this, MainActivity.class);
                                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                        }
                                        startActivity(intent);
                                    }

                                    @Override
                                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                                        // Called when fullscreen content failed to show.
                                        Intent intent;
                                        if (prf.isFirst(SplashActivity.this)) {
                                            intent = new Intent(SplashActivity.this, FirstActivity.class);
                                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                            prf.setFirst(SplashActivity.this, false);
                                        } else {
                                            intent = new Intent(SplashActivity.this, MainActivity.class);
                                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                        }
                                        startActivity(intent);
                                    }
                                };
                                ((qd) ad).b.E = appopen;
                                ad.show(SplashActivity.this);
                            }

                            @Override
                            public void onAdFailedToLoad(LoadAdError loadAdError) {
                                Intent intent;
                                if (prf.isFirst(SplashActivity.this)) {
                                    intent = new Intent(SplashActivity.this, FirstActivity.class);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                    prf.setFirst(SplashActivity.this, false);
                                } else {
                                    intent = new Intent(SplashActivity.this, MainActivity.class);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                }
                                startActivity(intent);
                            }
                        };
                        AdRequest.Builder request = new AdRequest.Builder();
                        // The ad unit id comes from adsPref, so it reflects whatever getDatas or
                        // handleTimeoutFallback last saved.
                        AppOpenAd.load(SplashActivity.this, adsPref.getAdMobAppOpenAdId(), request.build(), loadCallback);
                    } else {
                        Intent intent;
                        if (prf.isFirst(SplashActivity.this)) {
                            intent = new Intent(SplashActivity.this, FirstActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            prf.setFirst(SplashActivity.this, false);
                        } else {
                            intent = new Intent(SplashActivity.this, MainActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        }
                        startActivity(intent);
                    }
                } catch (Exception e) {
                    Toast.makeText(SplashActivity.this, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
                    if (prf.isFirst(SplashActivity.this)) {
                        Intent intent = new Intent(SplashActivity.this, FirstActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        prf.setFirst(SplashActivity.this, false);
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(SplashActivity.this, MainActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                    }
                }
            }
        }, 7000);
    }


    /**
     * Passes fixed settings to saveAds in the same argument order getDatas uses: ads on, network
     * "admob", maintenance off, then the fixed ad ids, interval 2, native indexes 2 and 4, version
     * code 4, three false flags, one true flag, an empty message and block id "20". It moves on
     * whether or not saving throws.
     */
    private void handleTimeoutFallback() {
        try {
            adsPref.saveAds(true, "admob", false, "ca-app-pub-1111111111111111~1111111111", "ca-app-pub-1111111111111111/0000000001", "ca-app-pub-1111111111111111/0000000002", "ca-app-pub-1111111111111111/0000000003", "ca-app-pub-1111111111111111/0000000004", "ca-app-pub-1111111111111111/0000000005", 2, 2, 4, 4, false, false, false, true, "", "20");
            goToNextActivity();
        } catch (Exception e) {
            Log.e("===", "handleTimeoutFallback: " + e.getMessage());
            goToNextActivity();
        }
    }

    private void initCheck() {
        // Only day mode also changes the system UI visibility.
        if (prf.loadNightModeState() == true) {
            // setDefaultNightMode applies to the whole app, not just this activity.
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        } else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }


    }

    private void initializeMobileAdsSdk() {
        // getAndSet returns the previous value, so only the first caller sees false and
        // initializes; later callers return early. The completion callback ignores the status.
        if (isMobileAdsInitializeCalled.getAndSet(true)) {
            return;
        }
        MobileAds.initialize(this, initializationStatus -> {
        });
    }

    /**
     * Stores the current time in milliseconds under the key that isWithin24Hours reads.
     */
    public static void updateLastCallTimestamp(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("MyPreferences", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();

        editor.putLong("lastCallTimestamp", Calendar.getInstance().getTimeInMillis());
        editor.apply();
    }

    /**
     * The window is 12 hours: 12 × 60 × 60 × 1000 = 43,200,000 ms. A missing key reads as 0, which
     * gives false, so getDatas restores purchases. A stored time in the future makes the
     * difference negative, which gives true.
     */
    public static boolean isWithin24Hours(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("MyPreferences", Context.MODE_PRIVATE);
        long lastCallTimestamp = sharedPreferences.getLong("lastCallTimestamp", 0);
        long currentTime = Calendar.getInstance().getTimeInMillis();
        long intervalInMillis = 12 * 60 * 60 * 1000;


        return (currentTime - lastCallTimestamp) <= intervalInMillis;
    }


    /**
     * The config is fetched through ApiHost.url. On success, every key is read from the "value"
     * object. A missing key or wrong type throws a JSONException, which is logged and skips saving
     * and the ad loads, but the version and maintenance checks below still run on the earlier
     * stored values.
     */
    private void getDatas() {

        MyJsonFetcher jsonUtils = new MyJsonFetcher(this);
        jsonUtils.fetchJsonData(ApiHost.url("https://api.company.example/api/image/ads-config/dalle3/"), new MyJsonFetcher.JsonCallback() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                try {
                    JSONObject jsonObj = jsonObject.getJSONObject("value");

                    String AD_STATUS = jsonObj.getString("AD_STATUS");


                    String AD_NETWORK = jsonObj.getString("AD_NETWORK");
                    String ADMOB_BANNER_ID = jsonObj.getString("ADMOB_BANNER_ID");
                    String ADMOB_INTERSTITIAL_ID = jsonObj.getString("ADMOB_INTERSTITIAL_ID");
                    String ADMOB_NATIVE_ID = jsonObj.getString("ADMOB_NATIVE_ID");
                    String ADMOB_APP_OPEN_AD_ID = jsonObj.getString("ADMOB_APP_OPEN_AD_ID");
                    String REWARDED_ADS = jsonObj.getString("REWARDED_ADS");
                    int INTERSTITIAL_AD_INTERVAL = jsonObj.getInt("INTERSTITIAL_AD_INTERVAL");
                    int NATIVE_AD_INDEX = jsonObj.getInt("NATIVE_AD_INDEX");
                    String AD_BLOCK_APPID = jsonObj.getString("AD_BLOCK_APPID");
                    String FACE_BETA_MESSAGE = jsonObj.getString("FACE_BETA_MESSAGE");
                    int LATEST_VERSION_CODE = jsonObj.getInt("LATEST_VERSION_CODE");
                    boolean MAINTANANCE_MODE = jsonObj.getBoolean("MAINTANANCE_MODE");
                    boolean AD_SERVEING = jsonObj.getBoolean("AD_SERVEING");
                    boolean Prompt_Banner = jsonObj.getBoolean("Prompt_Banner");
                    boolean FACE_BETA_MODE = jsonObj.getBoolean("FACE_BETA_MODE");
                    boolean IMGFACE_MAINTANANCE_MODE = jsonObj.getBoolean("IMGFACE_MAINTANANCE_MODE");


                    // Any value other than exactly "on" turns ads off.
                    if (AD_STATUS.equals("on")) {
                        AD_STATUS_BOL = true;
                    } else {
                        AD_STATUS_BOL = false;
                    }
                    // Inside the window, the stored premium flag turns ads off. Outside it,
                    // purchases are re-queried in the background, and their result arrives after
                    // saveAds below has already run.
                    boolean isWithin24Hours = isWithin24Hours(SplashActivity.this);
                    if (isWithin24Hours) {
                        Log.e("====", "onSuccess: Condition has been called within the last 24 hours");

                        if (prf.getIsPremium()) {
                            AD_STATUS_BOL = false;
                        }

                    } else {
                        Log.e("====", "onSuccess: Condition has not been called within the last 24 hours");

                        setupBillingClient();

                    }

                    // A block id of exactly "9" turns ads off, whatever the steps above decided.
                    if (AD_BLOCK_APPID.equals("9")) {
                        AD_STATUS_BOL = false;
                    }

                    // Uses the fixed app id instead of one from the response, and passes
                    // NATIVE_AD_INDEX in both native-index positions.
                    adsPref.saveAds(AD_STATUS_BOL, AD_NETWORK, MAINTANANCE_MODE, "ca-app-pub-0000000000000000~0000000000", ADMOB_BANNER_ID, ADMOB_INTERSTITIAL_ID, ADMOB_NATIVE_ID, ADMOB_APP_OPEN_AD_ID, REWARDED_ADS, INTERSTITIAL_AD_INTERVAL, NATIVE_AD_INDEX, NATIVE_AD_INDEX, LATEST_VERSION_CODE, AD_SERVEING, Prompt_Banner, IMGFACE_MAINTANANCE_MODE, FACE_BETA_MODE, FACE_BETA_MESSAGE, AD_BLOCK_APPID);

                    // The AdmobHelp loads start only after saveAds, so they read the settings just
                    // stored.
                    AdmobHelp.getInstance().init(SplashActivity.this);
                    AdmobHelp.getInstance().loadInterstitialAd(SplashActivity.this);
                    AdmobHelp.getInstance().loadInterstitialAd2(SplashActivity.this);
                    AdmobHelp.getInstance().VideoAdclass(SplashActivity.this);
                    Log.e("====", " onSuccess ");
                } catch (JSONException e) {
                    Log.e("====", "oncatch error : " + e.getMessage());
                }

                Log.e("TAG", "onSuccess: " + adsPref.getLetestVersionCode());
                // A stored latest version code above 9 shows the update dialog and stops here; for
                // example, 10 shows the dialog. Otherwise, maintenance mode opens
                // MaintanceActivity and closes this screen, and if neither applies the next screen
                // opens.
                if (9 < adsPref.getLetestVersionCode()) {
                    showUpdateDialog();
                } else if (adsPref.getMaintenance_mode()) {

                    startActivity(new Intent(SplashActivity.this, MaintanceActivity.class));
                    finish();

                } else {
                    goToNextActivity();
                }


            }

            @Override
            public void onError(VolleyError error) {

                // Timeout errors save the fixed defaults in handleTimeoutFallback before
                // moving on. Any other error moves on with whatever adsPref already held.
                if (error instanceof TimeoutError) {
                    Log.e("===", "API Timeout: " + error.getMessage());
                    handleTimeoutFallback();
                } else {
                    Log.e("===", "onError: " + error.getMessage());
                    goToNextActivity();

                }

            }
        });

    }


    /**
     * Reuses the network dialog layout with new text. It cannot be cancelled, and its only button
     * dismisses it and opens the store page. Nothing here moves on to another screen.
     */
    private void showUpdateDialog() {
        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.network_dialog);
        Button ok = dialog.findViewById(R.id.btn_ok);
        TextView text = dialog.findViewById(R.id.text_dialog);

        ok.setText("Update");
        text.setText("New version of this App is\n Now Available. Update for letest Features!!");

        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                openPlayStore();
            }
        });
        dialog.show();

    }


    /**
     * Each tap on OK checks the network again. Still offline, it shows a new copy of this dialog.
     * Online, it starts the two price queries and the config fetch, but it does not repeat
     * onCreate's consent request or SDK initialization.
     */
    private void showInternetDialog() {
        // Create a new dialog
        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.network_dialog);

        Button ok = dialog.findViewById(R.id.btn_ok);

        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (!isNetworkConnected()) {
                    showInternetDialog();
                } else {

                    getPrice();
                    getPrice2();
                    getDatas();
                }

            }
        });

        // Show the dialog
        dialog.show();
    }


    @Override
    public void onResume() {
        super.onResume();
    }

}
