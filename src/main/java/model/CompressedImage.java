package model;

import android.graphics.Bitmap;

/** A picked image after compression, with its size in bytes before and after. */
public class CompressedImage {
    public Bitmap bitmap;
    public int originalSize;
    public int compressedSize;

    public CompressedImage(Bitmap bitmap, int originalSize, int compressedSize) {
        this.bitmap = bitmap;
        this.originalSize = originalSize;
        this.compressedSize = compressedSize;
    }
}
