// Stand-in for Play services Tasks' Task (obfuscated name): j() is the task's result.
package t6;

public abstract class h_2<T> {
    public abstract T j();
}
