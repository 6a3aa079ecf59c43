// Stand-in for Play services' measurement logger.
package measurement;

public class Logger {
    public final LogChannel error = new LogChannel(6), warning = new LogChannel(5), notice = new LogChannel(4),
            info = new LogChannel(4), debug = new LogChannel(3), verbose = new LogChannel(2);
}
