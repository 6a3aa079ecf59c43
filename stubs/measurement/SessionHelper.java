// Stand-in for a Play services measurement upload component (SessionHelper).
package measurement;

public class SessionHelper extends Uploader.Part {
    public SessionHelper(Uploader uploader) {
        super(uploader);
    }
}
