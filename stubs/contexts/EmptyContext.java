// Stand-in for Kotlin's EmptyCoroutineContext.
package contexts;

public enum EmptyContext {
    INSTANCE
}
