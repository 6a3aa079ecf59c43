// Stand-in for a Play services measurement upload component (UploadHelper).
package measurement;

public class UploadHelper extends Uploader.Part {
    public UploadHelper(Uploader uploader) {
        super(uploader);
    }
}
