// Stand-in for Play services' measurement service stub: hands calls to the uploader.
package measurement;

public class ServiceStub {
    public Uploader uploader;
}
