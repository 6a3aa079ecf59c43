// Stand-in for Play services Tasks' Continuation (obfuscated name): y() maps a finished task.
package t6;

public interface a_2 {
    Object y(h_2<?> task) throws Exception;
}
