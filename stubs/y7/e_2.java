// Stand-in for the User Messaging Platform's OnConsentFormLoadFailureListener (obfuscated name).
package y7;

public interface e_2 {
    void c(d_2 error);
}
