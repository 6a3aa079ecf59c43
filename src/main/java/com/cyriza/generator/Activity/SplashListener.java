/*
 * Adapts PurchaseQueryListener to SplashActivity: each purchase query callback forwards its
 * QueryResult and raw list unchanged to handleQueriedPurchases on the activity held since
 * construction.
 */
package com.cyriza.generator.Activity;

import billing.PurchaseQueryListener;
import billing.QueryResult;

import java.util.List;

public final class SplashListener implements PurchaseQueryListener {
    public final SplashActivity splashActivity;

    public SplashListener(SplashActivity splashActivity) {
        this.splashActivity = splashActivity;
    }

    @Override
    public final void onPurchasesQueried(QueryResult result, List list) {
        this.splashActivity.handleQueriedPurchases(result, list);
    }
}
