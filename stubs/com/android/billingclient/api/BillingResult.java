// Stand-in for Play Billing's BillingResult: response code (a) and debug message (b).
package com.android.billingclient.api;

public class BillingResult extends billing.QueryResult {
    public BillingResult(int responseCode, String debugMessage) {
        a = responseCode;
        b = debugMessage;
    }
}
