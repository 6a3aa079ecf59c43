// Stand-in for Play services' measurement service connection callbacks.
package measurement;

public class ServiceConnectionHandler {
    public ServiceConnector connector;
}
