// Stand-in for Play services' measurement scheduled task: runs when its scheduled time is set.
package measurement;

public abstract class ScheduledTask {
    public volatile long scheduledTime;

    public abstract void runTask();
}
