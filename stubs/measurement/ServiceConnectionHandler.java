// Stand-in for Play services' measurement service connection callbacks.
package measurement;

public class ServiceConnectionHandler {
    public final ServiceConnector connector;

    public ServiceConnectionHandler(ServiceConnector connector) {
        this.connector = connector;
    }
}
