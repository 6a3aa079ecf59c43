// Stand-in for Play services' measurement upload policy; no policy is in force here.
package measurement;

public class UploadPolicy extends BaseComponent {
    public UploadPolicy(AnalyticsHub hub) {
        super(hub);
    }

    public boolean isEnabled() {
        return false;
    }

    public boolean needsReset() {
        return false;
    }
}
