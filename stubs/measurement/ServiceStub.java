// Stand-in for Play services' measurement service stub: hands calls to the uploader.
package measurement;

public class ServiceStub {
    public final Uploader uploader;

    public ServiceStub(Uploader uploader) {
        this.uploader = uploader;
    }
}
