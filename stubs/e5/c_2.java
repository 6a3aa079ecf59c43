// Stand-in for Google Mobile Ads' OnInitializationCompleteListener.
package e5;

public interface c_2 {
    void onInitializationComplete(b_2 status);
}
