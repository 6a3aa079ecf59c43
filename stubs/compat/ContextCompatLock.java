// Stand-in for AndroidX ContextCompat's private lock object.
package compat;

public final class ContextCompatLock {
    public static final Object LOCK = new Object();
}
