/*
 * Routes every tap on the face screen through one listener whose action number picks the branch.
 * The remove actions clear a slot's view and path. The pick actions check the storage or media
 * permission for the running Android version, then open the gallery with request code 1 or 2,
 * which FaceFragment.onActivityResult uses to fill slot 1 or 2. The generate action checks the
 * selection, the stored credit count and the premium flag before it launches GenerateActivity,
 * either directly or after an interstitial ad.
 */
package app.garranor;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.provider.MediaStore;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.cyriza.generator.Activity.GenerateActivity;
import com.cyriza.generator.Activity.PrimeActivity;
import com.cyriza.generator.Ads.AdmobHelp;
import com.cyriza.generator.R;

/**
 * Click handler for the face screen. Actions: 0/1 remove the first/second image,
 * 2/3 pick the first image, 4/5 pick the second image, anything else generates.
 */
public final class FaceClickListener  implements View.OnClickListener {

    public final int action;
    public final FaceFragment fragment;

    public FaceClickListener(FaceFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                // Hiding the view does not clear its drawable. Re-enabling it lets a tap on the
                // image pick again, since onActivityResult disables it after a pick.
                fragment.imageView1.setVisibility(View.GONE);
                fragment.imageView1.setEnabled(true);
                fragment.removeImage1.setVisibility(View.GONE);
                // Emptying the static path is what marks slot 1 as unset for the generate checks.
                fragment.image1Path = "";
                break;
            }
            case 1: {
                fragment.imageView2.setVisibility(View.GONE);
                fragment.imageView2.setEnabled(true);
                fragment.removeImage2.setVisibility(View.GONE);
                fragment.image2Path = "";
                break;
            }
            case 2: {
                // Below Android 13 both external storage permissions must be held; from 13 on only
                // READ_MEDIA_IMAGES is checked. Only one permission is requested, and after a
                // grant the picker is not opened, so the user has to tap again.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                    if (!FaceFragment.hasPermissions(fragment.getActivity(), fragment.readStoragePermissions)) {
                        fragment.permissionLauncher.launch(Manifest.permission.READ_EXTERNAL_STORAGE);
                        break;
                    }
                } else {
                    if (!FaceFragment.hasPermissions(fragment.getActivity(), fragment.mediaPermissions)) {
                        fragment.permissionLauncher.launch(Manifest.permission.READ_MEDIA_IMAGES);
                        break;
                    }
                }
                // Request code 1 tells onActivityResult to store the pick in slot 1; the null
                // bundle passes no launch options.
                fragment.startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 1, null);
                break;
            }
            case 3: {
                // Identical to action 2, so a tap on slot 1's upload area behaves like a tap on
                // its image.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                    if (!FaceFragment.hasPermissions(fragment.getActivity(), fragment.readStoragePermissions)){
                        fragment.permissionLauncher.launch(Manifest.permission.READ_EXTERNAL_STORAGE);
                        break;
                    }
                }else{
                    if (!FaceFragment.hasPermissions(fragment.getActivity(),fragment.mediaPermissions)){
                        fragment.permissionLauncher.launch(Manifest.permission.READ_MEDIA_IMAGES);
                        break;
                    }
                }
                fragment.startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 1, null);
                break;
            }
            case 4: {
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                    if (!FaceFragment.hasPermissions(fragment.getActivity(), fragment.readStoragePermissions)) {
                        fragment.permissionLauncher.launch(Manifest.permission.READ_EXTERNAL_STORAGE);
                        break;
                    }
                } else {
                    if (!FaceFragment.hasPermissions(fragment.getActivity(), fragment.mediaPermissions)) {
                        fragment.permissionLauncher.launch(Manifest.permission.READ_MEDIA_IMAGES);
                        break;
                    }
                }
                // Request code 2 routes the result into slot 2.
                fragment.startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 2, null);
                break;
            }
            case 5: {
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                    if (!FaceFragment.hasPermissions(fragment.getActivity(), fragment.readStoragePermissions)) {
                        fragment.permissionLauncher.launch(Manifest.permission.READ_EXTERNAL_STORAGE);
                        break;
                    }
                } else {
                    if (!FaceFragment.hasPermissions(fragment.getActivity(), fragment.mediaPermissions)) {
                        fragment.permissionLauncher.launch(Manifest.permission.READ_MEDIA_IMAGES);
                        break;
                    }
                }
                fragment.startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 2, null);
                break;
            }
            // The generate checks run in this order: a drawable in slot 1, a non-empty path in
            // slot 1, a non-zero credit count, then both paths non-empty.
            default: {
                if (fragment.imageView1.getDrawable() == null) {
                    Toast.makeText(fragment.getActivity(), "Please Select image file", Toast.LENGTH_SHORT).show();
                    break;
                }
                // This is reached when the view still holds a drawable but the path is empty, as
                // after action 0, which hides the view without clearing it.
                if (fragment.image1Path.equals("")) {
                    Toast.makeText(fragment.getActivity(), "Please Wait , Image is Uploading..", Toast.LENGTH_SHORT).show();
                    break;
                }
                // The credit check comes before the premium check, so a premium user with 0
                // credits also lands here. Credits are read but not spent in this listener.
                if (fragment.prefManager.getInt("CREDIT") == 0) {
                    if (fragment.adsPref.getAd_Serving()) {
                        Dialog dialog = new Dialog(fragment.getContext(), R.style.DialogCustomTheme);
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        dialog.setContentView(R.layout.dialog_watermark);
                        LinearLayout mbtnWatch = dialog.findViewById(R.id.mbtnWatch);
                        LinearLayout mbtnNo = dialog.findViewById(R.id.mbtnNo);
                        // Premium users get no watch button, leaving only the button that opens
                        // PrimeActivity.
                        if (fragment.prefManager.getIsPremium()) {
                            mbtnWatch.setVisibility(View.GONE);
                        }
                        // Watching a rewarded ad adds one credit when the ad closes; the user must
                        // tap generate again afterwards.
                        mbtnWatch.setOnClickListener(new RewardAdClickListener(fragment, dialog));
                        mbtnNo.setOnClickListener(v -> {
                            dialog.dismiss();
                            fragment.startActivity(new Intent(fragment.getActivity(), PrimeActivity.class));
                        });
                        dialog.show();
                        break;
                    }
                    // With ad serving off, a user without credits goes straight to PrimeActivity.
                    fragment.startActivity(new Intent(fragment.getActivity(), PrimeActivity.class));
                    break;
                }
                // Non-premium users see an interstitial first, and GenerateActivity is started
                // only from the ad's close callback.
                if (!fragment.prefManager.getIsPremium()) {
                    String path = fragment.image1Path;
                    // The assignment inside the condition reuses path to test image2Path, so both
                    // slots must be non-null and non-empty. For example, slot 1 set and slot 2
                    // empty shows the toast.
                    if (path == null || path.isEmpty() || (path = fragment.image2Path) == null || path.isEmpty()) {
                        Toast.makeText(fragment.getContext(), "Please select image first", Toast.LENGTH_SHORT).show();
                        break;
                    }
                    Intent intent = new Intent(fragment.getActivity(), GenerateActivity.class);
                    // The extras cross over: slot 2's path is sent as faceimg1 and slot 1's as
                    // faceimg2, with ai set to face.
                    intent.putExtra("faceimg1", fragment.image2Path);
                    intent.putExtra("faceimg2", fragment.image1Path);
                    intent.putExtra("ai", "face");
                    AdmobHelp.getInstance().showInterstitialAd(fragment.getActivity(), new AdCloseGenerateListener(fragment, intent));
                    break;
                }
                String path = fragment.image1Path;
                if (path == null || path.isEmpty() || (path = fragment.image2Path) == null || path.isEmpty()) {
                    Toast.makeText(fragment.getContext(), "Please select image first", Toast.LENGTH_SHORT).show();
                    break;
                }
                Intent intent = new Intent(fragment.getActivity(), GenerateActivity.class);
                intent.putExtra("faceimg1", fragment.image2Path);
                intent.putExtra("faceimg2", fragment.image1Path);
                intent.putExtra("ai", "face");
                // Premium users skip the ad, and the activity starts at once.
                fragment.getActivity().startActivity(intent);
                break;
            }
        }
    }
}
