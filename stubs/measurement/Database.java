// Stand-in for Play services' measurement database; keeps no rows here, so there is nothing to prune.
package measurement;

public class Database extends Uploader.Part {
    public Database(Uploader uploader) {
        super(uploader);
    }

    public void prune() {
    }
}
