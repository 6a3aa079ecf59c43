// Stand-in for Play services' measurement component: prepared, then run on its scheduler.
package measurement;

public interface Component {
    void prepare();

    Scheduler scheduler();
}
