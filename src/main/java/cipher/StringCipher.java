package cipher;

/**
 * The app's string hiding. Its values are not decoded here: decode returns its argument unchanged.
 */
public class StringCipher {
    public static String decode(String s) {
        return s;
    }
}
