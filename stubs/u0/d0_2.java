// Stand-in for a data store's initializer API (obfuscated name): a() updates the data with the
// given transform.
package u0;

public interface d0_2 {
    Object a(Object transform);
}
