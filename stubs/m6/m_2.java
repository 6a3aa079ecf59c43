// Stand-in for the User Messaging Platform's consent form (obfuscated name); none is ever built.
package m6;

public class m_2 {
}
