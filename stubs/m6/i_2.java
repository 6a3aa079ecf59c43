// Stand-in for the User Messaging Platform's consent form loader (obfuscated name): the form is
// shown and dismissed at once, as no consent is needed.
package m6;

public class i_2 {
    public void a(k_2 shown, e.v0_2 failure) {
        shown.dismissed.onResult(null);
    }
}
