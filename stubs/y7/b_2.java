// Stand-in for the User Messaging Platform's ConsentInformation (obfuscated name); its one
// implementation is m6.v0_2.
package y7;

public interface b_2 {
}
