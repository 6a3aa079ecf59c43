// Stand-in for a Play services measurement service call (a consent update); there is no
// measurement service here, so it sends nothing.
package measurement;

public class ConnectorTask implements Runnable {
    public ConnectorTask(ServiceConnector connector, int kind) {
    }

    @Override
    public void run() {
    }
}
