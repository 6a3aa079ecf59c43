// Stand-in for Play services' measurement upload state: the first open time.
package measurement;

import com.google.android.gms.internal.ads.sn1;

public class UploadState extends Uploader.Part {
    public final sn1 firstOpenTime = new sn1();

    public UploadState(Uploader uploader) {
        super(uploader);
    }
}
