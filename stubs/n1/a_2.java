// Stand-in for an SDK type (obfuscated name) taken by CompatUtils.buildResult; a type only here.
package n1;

public interface a_2 {
}
