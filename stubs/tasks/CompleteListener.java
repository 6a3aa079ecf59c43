// Stand-in for Play services' OnCompleteListener.
package tasks;

public interface CompleteListener {
    void onComplete(Task task);
}
