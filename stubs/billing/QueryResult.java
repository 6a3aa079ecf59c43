// Stand-in: Play Billing's BillingResult under the name SplashListener uses; BillingResult extends it.
package billing;

public class QueryResult extends c3.j_2 {
}
