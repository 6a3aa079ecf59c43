// Stand-in for Play services' measurement remote config source (opaque).
package measurement;

public class ConfigSource {
}
