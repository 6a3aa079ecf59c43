// Stand-in for a Play services measurement service call (a consent update); the stand-in
// service binder takes only the current screen, so it sends nothing.
package measurement;

public class ConnectorTask implements Runnable {
    public ConnectorTask(ServiceConnector connector, int kind) {
    }

    @Override
    public void run() {
    }
}
