/*
 * Hosts the two-slot face picker: it inflates the screen, wires one FaceClickListener per control,
 * and turns gallery results into stored file paths and previews. Each pick is scaled and
 * recompressed by compressImage, which also records sizes in the static compressResult.
 * resolveFilePath copies the picked content into the app's external files directory so that
 * path-based EXIF reading and generation can use it. The chosen paths live in static fields shared
 * with FaceClickListener and survive new fragment instances, and onCreateView restores slot 1 from
 * AppState. The permission launcher is created in the constructor and used by the listener when a
 * pick lacks access.
 */
package app.garranor;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.cyriza.generator.Ads.AdmobHelp;
import com.cyriza.generator.R;
import com.cyriza.generator.Utils.AdsPref;
import com.cyriza.generator.Utils.PrefManager;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import common.AppState;
import model.CompressedImage;

public class FaceFragment extends Fragment {
    /**
     * Checked from Android 13 on; readStoragePermissions covers older versions.
     */
    public final String[] mediaPermissions = {android.Manifest.permission.READ_MEDIA_IMAGES};
    public ImageView imageView1;
    public ImageView imageView2;
    public LinearLayout uploadLayout;
    public LinearLayout uploadLayout2;
    public TextView removeImage1;
    public TextView removeImage2;
    public Button generateButton;
    public LinearLayout betaLayout;
    public TextView betaMessage;
    /**
     * Static, so the paths outlive this instance and are read and cleared by FaceClickListener; an
     * empty string means no image.
     */
    public static String image1Path = "";
    public static String image2Path = "";
    /**
     * Set by a successful compressImage call and read right after it in onActivityResult.
     */
    public static CompressedImage compressResult;
    public PrefManager prefManager;
    public AdsPref adsPref;
    public final String[] readStoragePermissions = {android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE};
    public final ActivityResultLauncher<String> permissionLauncher;

    public FaceFragment() {
        // Registers the permission request launcher; must happen before the fragment is created.
        permissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(), isGranted -> {
            // A denial opens this app's settings page, built from its package name; a grant needs
            // no action here.
            if (!isGranted) {
                Toast.makeText(getContext(), "Please grant photos permission", Toast.LENGTH_LONG).show();
                Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.setData(Uri.fromParts("package", requireContext().getPackageName(), null));
                startActivity(intent);
            }
        });
    }

    /**
     * Returns false at the first permission not granted. A null activity, a null array or an empty
     * array all give true.
     */
    public static boolean hasPermissions(FragmentActivity context, String... permissions) {
        if (context != null && permissions != null) {
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }
        return true;
    }

    /** Copies the picked image into the app's external files directory and returns the copy's path. */
    public static String resolveFilePath(Context context, Uri uri) {
        String filePath = null;
        // Only the display name column is queried, and the cursor is closed by try-with-resources.
        // A null or empty cursor leaves the result null.
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                String fileName = cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME));
                // The current time in milliseconds names the copy.
                long timeStamp = System.currentTimeMillis();
                String extension = null;
                if (fileName != null) {
                    // The extension is the text after the last dot, and only when at least one
                    // character follows it: 'face.png' gives 'png', while 'face.' and 'face' give
                    // null.
                    int lastIndexOfDot = fileName.lastIndexOf('.');
                    if (lastIndexOfDot >= 0 && lastIndexOfDot < fileName.length() - 1) {
                        extension = fileName.substring(lastIndexOfDot + 1);
                    }
                }
                if ("jpg".equals(extension)) {
                    // The copy is named <millis>.jpg, and the path is taken before copying, so it
                    // is returned even if the copy fails.
                    File file = new File(context.getExternalFilesDir(null), timeStamp + ".jpg");
                    filePath = file.getAbsolutePath();
                    copyUriToFile(context, uri, file);
                } else {
                    File file = new File(context.getExternalFilesDir(null), timeStamp + ".jpg");
                    filePath = file.getAbsolutePath();
                    copyUriToFile(context, uri, file);
                }
            }
        } catch (Exception e) {
            // Any exception is printed, and the method returns whatever path was set, or null.
            e.printStackTrace();
        }
        return filePath;
    }

    /** Scales and recompresses the picked image, writes it to the given file and returns that file's uri. */
    public static Uri compressImage(Context context, Uri uri, File file) {
        Bitmap bitmap;
        try {
            // The full picked image is decoded, and its size at JPEG quality 100 is kept as
            // originalSize for compressResult.
            Bitmap original = MediaStore.Images.Media.getBitmap(context.getContentResolver(), uri);
            ByteArrayOutputStream originalStream = new ByteArrayOutputStream();
            original.compress(Bitmap.CompressFormat.JPEG, 100, originalStream);
            int originalSize = originalStream.toByteArray().length;
            // Both sides are scaled to 70% and truncated, so 4000x3000 becomes 2800x2100.
            Bitmap scaled = Bitmap.createScaledBitmap(original, (int) (original.getWidth() * 0.7),
                    (int) (original.getHeight() * 0.7), true);
            ByteArrayOutputStream compressedStream = new ByteArrayOutputStream();
            Bitmap.CompressFormat format = Bitmap.CompressFormat.JPEG;
            // quality tracks the level last used, starting at the 80 passed just below.
            int quality = 80;
            scaled.compress(format, 80, compressedStream);
            byte[] bytes;
            // Lower the quality step by step until the image fits into 5 MB.
            while (true) {
                bytes = compressedStream.toByteArray();
                // 5242880 is 5 * 1024 * 1024 bytes. Each further pass clears the stream and
                // re-encodes 5 lower: 80, 75, 70 and so on.
                if (bytes.length <= 5242880) {
                    break;
                }
                compressedStream.reset();
                quality -= 5;
                scaled.compress(Bitmap.CompressFormat.JPEG, quality, compressedStream);
            }
            // EXIF is read from a copy made by resolveFilePath, since ExifInterface here takes a
            // file path. That call adds one more file to the external files directory.
            bitmap = rotateIfRequired(scaled, resolveFilePath(context, uri));
            // compressedSize is the loop's last byte count, while the file written below is a new
            // quality-100 encoding of the rotated bitmap.
            compressResult = new CompressedImage(bitmap, originalSize, bytes.length);
        } catch (IOException e) {
            e.printStackTrace();
            bitmap = null;
        }
        if (bitmap != null) {
            // Every call overwrites this fixed cache name; the bitmap is written there and then
            // copied into the caller's file.
            File tempFile = new File(context.getCacheDir(), "temp_compressed_image.jpg");
            try (FileOutputStream stream = new FileOutputStream(tempFile)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
            } catch (IOException e) {
                e.printStackTrace();
            }
            copyUriToFile(context, Uri.fromFile(tempFile), file);
            // The returned uri points at the caller's file; null means decoding failed with an
            // IOException.
            return Uri.fromFile(file);
        }
        return null;
    }

    public static void copyUriToFile(Context context, Uri srcUri, File dstFile) {
        try {
            InputStream inputStream = context.getContentResolver().openInputStream(srcUri);
            try {
                OutputStream outputStream = new FileOutputStream(dstFile);
                // Copies in 1 KB chunks until read reports no bytes, which is -1 at the end of the
                // stream.
                byte[] buffer = new byte[1024];
                while (true) {
                    try {
                        int length = inputStream.read(buffer);
                        if (length <= 0) {
                            break;
                        } else {
                            outputStream.write(buffer, 0, length);
                        }
                    } catch (Throwable error) {
                        // The output is closed before the error is rethrown, with any close
                        // failure attached as suppressed, in the way try-with-resources does it.
                        try {
                            outputStream.close();
                        } catch (Throwable closeError) {
                            error.addSuppressed(closeError);
                        }
                        throw error;
                    }
                }
                outputStream.close();
                if (inputStream != null) {
                    inputStream.close();
                }
            } catch (Throwable error) {
                if (inputStream != null) {
                    try {
                        inputStream.close();
                    } catch (Throwable closeError) {
                        error.addSuppressed(closeError);
                    }
                }
                throw error;
            }
        } catch (IOException e) {
            // IOExceptions are printed and swallowed, so the caller is not told, and the
            // destination may hold only part of the data.
            e.printStackTrace();
        }
    }

    /**
     * Reads the EXIF orientation from the file at photoPath and returns the bitmap turned to
     * match, or the same bitmap when no turn is needed.
     */
    public static Bitmap rotateIfRequired(Bitmap bitmap, String photoPath) {
        ExifInterface exif = null;
        try {
            // A null path (resolveFilePath found no row) is left unread like an unreadable file.
            if (photoPath != null) {
                exif = new ExifInterface(photoPath);
            }
        } catch (IOException e) {
            Log.e("TAG", "rotateImageIfRequired: " + e.getMessage());
        }
        // Without readable EXIF the bitmap is returned as it is.
        if (exif == null) {
            return bitmap;
        }
        // EXIF orientation defaults to normal when the tag is absent. Only the three rotations
        // are undone; mirrored values are returned unchanged.
        int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
        if (orientation == ExifInterface.ORIENTATION_ROTATE_180) {
            return rotateBitmap(bitmap, 180);
        }
        if (orientation == ExifInterface.ORIENTATION_ROTATE_90) {
            return rotateBitmap(bitmap, 90);
        }
        if (orientation != ExifInterface.ORIENTATION_ROTATE_270) {
            return bitmap;
        }
        return rotateBitmap(bitmap, 270);
    }

    /**
     * Rotates clockwise by angle degrees, and createBitmap fits the result, so 90 or 270 swaps
     * width and height: 2800x2100 becomes 2100x2800. Filtering smooths the resampled pixels.
     */
    public static Bitmap rotateBitmap(Bitmap source, int angle) {
        Matrix matrix = new Matrix();
        matrix.postRotate(angle);
        return Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with attachToRoot false; the container adds the view itself.
        View view = inflater.inflate(R.layout.fragment_face_main, container, false);
        prefManager = new PrefManager(requireContext());
        adsPref = new AdsPref(requireContext());
        imageView1 = view.findViewById(R.id.uploadImageView);
        imageView2 = view.findViewById(R.id.uploadImageView2);
        uploadLayout = view.findViewById(R.id.uploadLayout);
        uploadLayout2 = view.findViewById(R.id.uploadLayout2);
        generateButton = view.findViewById(R.id.buttonGenerate);
        betaLayout = view.findViewById(R.id.beta_ly);
        betaMessage = view.findViewById(R.id.beta_msg);
        removeImage1 = view.findViewById(R.id.remove_img);
        removeImage2 = view.findViewById(R.id.remove_img2);
        // The ad area is always shown, but the native ad is loaded into it only for non-premium
        // users.
        view.findViewById(R.id.ads_rl).setVisibility(View.VISIBLE);
        if (!prefManager.getIsPremium()) {
            AdmobHelp.getInstance().LoadNativeAD(getActivity(), view.findViewById(R.id.native_container));
        }
        // The beta banner appears when beta mode is on, and its text is replaced only by a
        // non-null, non-empty message.
        if (adsPref.getFACE_BETA_MODE()) {
            betaLayout.setVisibility(View.VISIBLE);
            if (adsPref.getFACE_BETA_MESSAGE() != null && !adsPref.getFACE_BETA_MESSAGE().isEmpty()) {
                betaMessage.setText("" + adsPref.getFACE_BETA_MESSAGE());
            }
        }
        // These action numbers match FaceClickListener's switch; 6 falls to its default generate
        // branch.
        removeImage1.setOnClickListener(new FaceClickListener(this, 0));
        removeImage2.setOnClickListener(new FaceClickListener(this, 1));
        imageView1.setOnClickListener(new FaceClickListener(this, 2));
        uploadLayout.setOnClickListener(new FaceClickListener(this, 3));
        imageView2.setOnClickListener(new FaceClickListener(this, 4));
        uploadLayout2.setOnClickListener(new FaceClickListener(this, 5));
        generateButton.setOnClickListener(new FaceClickListener(this, 6));
        // This restores slot 1: a saved AppState path is taken over into image1Path and then
        // cleared. Whenever image1Path is non-empty, from this or an earlier pick, the preview is
        // shown and the method returns with hasSavedImage left true.
        if (AppState.hasSavedImage) {
            if (!AppState.savedImagePath.isEmpty()) {
                String savedPath = AppState.savedImagePath;
                if (savedPath != null) {
                    image1Path = savedPath;
                    Glide.with(getContext()).load(AppState.savedImagePath).into(imageView1);
                    imageView1.setVisibility(View.VISIBLE);
                    imageView1.setEnabled(false);
                    removeImage1.setVisibility(View.VISIBLE);
                    AppState.savedImagePath = "";
                }
            }
            if (!image1Path.equals("")) {
                Glide.with(getContext()).load(image1Path).into(imageView1);
                imageView1.setVisibility(View.VISIBLE);
                imageView1.setEnabled(false);
                removeImage1.setVisibility(View.VISIBLE);
                return view;
            }
            Log.e("====", "onCreateView: " + AppState.savedImagePath);
        }
        // Without a saved image, slot 1 and AppState are reset; image2Path keeps its static value.
        AppState.savedImagePath = "";
        image1Path = "";
        AppState.savedImagePath = "";
        AppState.hasSavedImage = false;
        return view;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // bitmap stays null if decoding throws. removeView is the remove control shown once a pick
        // succeeds.
        super.onActivityResult(requestCode, resultCode, data);
        Bitmap bitmap = null;
        View removeView;
        // Request code 1 fills slot 1 and 2 fills slot 2 (see FaceClickListener).
        if (requestCode == 1 && resultCode == Activity.RESULT_OK && data != null && data.getData() != null) {
            Uri imageUri = data.getData();
            File externalFilesDir = getContext().getExternalFilesDir(null);
            // The compressed copy goes to <millis>.jpg in the external files directory.
            String fileName = System.currentTimeMillis() + ".jpg";
            File file = new File(externalFilesDir, fileName);
            Uri uri = compressImage(getContext(), imageUri, file);
            // compressImage gives null when the pick cannot be read; the slot stays as it was.
            if (uri == null) {
                Toast.makeText(getContext(), "This image cannot be read. Please pick another one.", Toast.LENGTH_LONG).show();
                return;
            }
            // A non-null uri means compressImage set compressResult in this call, so the log and
            // size check read this pick's numbers.
            image1Path = uri.getPath();
            Log.e("====", "onActivityResult: " + image1Path + "\nuri:" + uri.getPath() + "\ncompress size : " + compressResult.compressedSize);
            // 7000000 is compared with the byte count from the quality loop in compressImage.
            if (7000000 < compressResult.compressedSize) {
                Toast.makeText(getContext(), "Image size exceeds 7 MB. Please upload a smaller image.", Toast.LENGTH_LONG).show();
                return;
            }
            // The slot's final path is a fresh copy of the original picked content from
            // resolveFilePath, not the compressed file. A null return here leaves the path null.
            image1Path = resolveFilePath(getContext(), imageUri);
            // Only slot 1 resets this AppState flag.
            AppState.faceSwapFromUrl = false;
            try {
                bitmap = MediaStore.Images.Media.getBitmap(getActivity().getContentResolver(), imageUri);
            } catch (IOException ex) {
                ex.printStackTrace();
            }
            // The preview is the full picked bitmap, turned by the EXIF read from that copy.
            // Disabling the view stops a second pick by tapping it until a removal re-enables it.
            Bitmap rotated = rotateIfRequired(bitmap, image1Path);
            Glide.with(getContext()).load(rotated).into(imageView1);
            imageView1.setVisibility(View.VISIBLE);
            imageView1.setEnabled(false);
            removeView = removeImage1;
        } else {
            // Anything other than an OK result with data for request code 2 ends here, including
            // cancelled picks.
            if (requestCode != 2 || resultCode != Activity.RESULT_OK || data == null || data.getData() == null) {
                return;
            }
            Uri imageUri = data.getData();
            File externalFilesDir = getContext().getExternalFilesDir(null);
            String fileName = System.currentTimeMillis() + ".jpg";
            File file = new File(externalFilesDir, fileName);
            Uri uri = compressImage(getContext(), imageUri, file);
            // compressImage gives null when the pick cannot be read; the slot stays as it was.
            if (uri == null) {
                Toast.makeText(getContext(), "This image cannot be read. Please pick another one.", Toast.LENGTH_LONG).show();
                return;
            }
            image2Path = uri.getPath();
            Log.e("====", "onActivityResult: " + image2Path + "\nuri:" + uri.getPath() + "\ncompress size : " + compressResult.compressedSize);
            if (7000000 < compressResult.compressedSize) {
                Toast.makeText(getContext(), "Image size exceeds 7 MB. Please upload a smaller image.", Toast.LENGTH_LONG).show();
                return;
            }
            // As for slot 1, the stored path becomes an unscaled copy from resolveFilePath.
            image2Path = resolveFilePath(getContext(), imageUri);
            try {
                bitmap = MediaStore.Images.Media.getBitmap(getActivity().getContentResolver(), imageUri);
            } catch (IOException ex) {
                ex.printStackTrace();
            }
            Bitmap rotated = rotateIfRequired(bitmap, image2Path);
            imageView2.setVisibility(View.VISIBLE);
            Glide.with(getContext()).load(rotated).into(imageView2);
            imageView2.setEnabled(false);
            removeView = removeImage2;
        }
        // Reached only after a pick passes every check; the early returns leave the remove control
        // as it was.
        removeView.setVisibility(View.VISIBLE);
    }
}
