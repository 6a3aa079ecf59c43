// Stand-in for a Play services measurement upload component (ConsentHelper).
package measurement;

public class ConsentHelper extends Uploader.Part {
    public ConsentHelper(Uploader uploader) {
        super(uploader);
    }
}
