/*
 * Screen-cast menu screen offering photo, video and audio pickers, screen mirroring, a browser and
 * an online image search. A media click stores the kind in the static mediaType, logs an analytics
 * event, then opens the picker or first asks for read permission. The permission callbacks
 * registered in the constructor call openMediaPicker, which reads mediaType back to pick the
 * activity. On API 33 and later one media permission is requested and a denial opens a dialog;
 * earlier versions request read and write storage together and a denial shows a toast.
 */
package cast.remote;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.fragment.app.Fragment;

import cast.image.ActionClickListener;
import com.ixsavo.control.smart.toshibatv.R;
import com.ixsavo.control.smart.toshibatv.activities.ScreenMirrorActivity;
import com.ixsavo.control.smart.toshibatv.activities.mediapicker.AudioPickerActivity;
import com.ixsavo.control.smart.toshibatv.activities.mediapicker.ImagePickerActivity;
import com.ixsavo.control.smart.toshibatv.activities.mediapicker.VideoPickerActivity;
import com.ixsavo.control.smart.toshibatv.activities.mediapicker.ImageOnlineActivity;
import com.ixsavo.control.smart.toshibatv.activities.web.BrowserActivity;

import java.util.Map;

import of.ScrollTextBinding;
import androidx.core.content.ContextCompat;
import kotlin.jvm.internal.Intrinsics;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import views.ViewFinder;

public final class ScreenCastFragment extends Fragment implements View.OnClickListener {
    /**
     * Both launchers are created in the constructor because the activity-result API accepts
     * registration only before the fragment is started; registering later throws.
     */
    public final ActivityResultLauncher<String[]> multiPermissionLauncher;
    /**
     * Set in onCreateView; onClick and onViewCreated dereference it, so they rely on the view
     * having been created first.
     */
    public ScrollTextBinding binding;
    /**
     * Built on first use by showPermissionDialog and reused afterwards; onActivityResult dismisses
     * it.
     */
    public AlertDialog permissionDialog;
    public final ActivityResultLauncher<String> mediaPermissionLauncher;
    /**
     * Static, so the last chosen kind is shared by every instance and outlives the fragment; -1
     * means nothing has been chosen yet, which openMediaPicker treats as audio.
     */
    public static int mediaType = -1; // 1=Image, 2=Video, 3=Audio


    public ScreenCastFragment() {
        // Launcher for storage permissions (before Android 13)
        ActivityResultLauncher<String[]> multiLauncher = registerForActivityResult(
                new ActivityResultContracts.RequestMultiplePermissions(),
                permissions -> {
                    Intrinsics.checkNotNullExpressionValue(permissions, "permissions");
                    // Starts true and is ANDed with each result, so a single denial fails the
                    // whole request; an empty result map leaves it true and opens the picker.
                    boolean allGranted = true;

                    for (Map.Entry<String, Boolean> entry : permissions.entrySet()) {
                        String permission = entry.getKey();
                        boolean granted = entry.getValue();
                        Log.d("Permissions", "Permission " + permission + " is granted: " + granted);
                        allGranted = allGranted && granted;
                    }

                    // For example, a result with read granted and write denied gives false and
                    // shows the toast instead of the picker.
                    if (allGranted) {
                        openMediaPicker();
                    } else {
                        Toast.makeText(requireContext(), "Permissions denied!", Toast.LENGTH_SHORT).show();
                    }
                }
        );
        Intrinsics.checkNotNullExpressionValue(multiLauncher, "registerForActivityResult(...)");
        multiPermissionLauncher = multiLauncher;

        // Launcher for single media permission (Android 13+)
        ActivityResultLauncher<String> mediaLauncher = registerForActivityResult(
                new ActivityResultContracts.RequestPermission(),
                isGranted -> {
                    // A denial offers the app's settings, where the permission can still be given.
                    if (isGranted) {
                        // The picker opened here depends on mediaType as set by the click that
                        // made the request.
                        openMediaPicker();
                    } else {
                        showPermissionDialog();
                    }
                }
        );
        Intrinsics.checkNotNullExpressionValue(mediaLauncher, "registerForActivityResult(...)");
        mediaPermissionLauncher = mediaLauncher;
    }


    /**
     * Both read and write storage must be granted; if either is missing this returns false and the
     * caller falls back to requestStoragePermission.
     */
    public static boolean hasStoragePermissions(Context context) {
        int readPermission = ContextCompat.checkSelfPermission(context, android.Manifest.permission.READ_EXTERNAL_STORAGE);
        int writePermission = ContextCompat.checkSelfPermission(context, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return readPermission == 0 && writePermission == 0; // PERMISSION_GRANTED = 0
    }

    public final void requestStoragePermission() {
        String[] permissions = new String[]{
                android.Manifest.permission.READ_EXTERNAL_STORAGE,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE
        };

        // The answer arrives in the multiple-permission callback set up in the constructor, not
        // here.
        multiPermissionLauncher.launch(permissions);
    }

    public final void openMediaPicker() {
        Intent intent;
        // Any value other than 1 or 2, including the initial -1, falls through to the audio
        // picker.
        switch (mediaType) {
            case 1: // Image
                intent = new Intent(requireActivity(), ImagePickerActivity.class);
                break;
            case 2: // Video
                intent = new Intent(requireActivity(), VideoPickerActivity.class);
                break;
            case 3: // Audio
            default:
                intent = new Intent(requireActivity(), AudioPickerActivity.class);
                break;
        }
        // The intent carries no extras, so the picker's kind is given only by which activity class
        // is started.
        startActivity(intent);
    }

    public final void showPermissionDialog() {
        // The dialog is built only once; later calls skip straight to showing the cached instance.
        if  (this.permissionDialog == null) {
            View dialogView = getLayoutInflater().inflate(R.layout.dialog_permission, null, false);
            Button btnGo = (Button) ViewFinder.findChildViewById(R.id.btnGo, dialogView);
            // A layout without btnGo fails at once with a NullPointerException that names the
            // missing resource.
            if (btnGo == null) {
                String resourceName = dialogView.getResources().getResourceName(R.id.btnGo);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
            // The inflated root itself is cast to LinearLayoutCompat, so the layout's root must be
            // of that type or a ClassCastException follows.
            LinearLayoutCompat dialogRoot = (LinearLayoutCompat) dialogView;
            permissionDialog = new AlertDialog.Builder(this.requireContext()).create();
            permissionDialog.setView(dialogRoot);

            if (permissionDialog != null) {
                Dialog dialog = this.permissionDialog;
                if (dialog != null) {
                    if (dialog.getWindow() != null) {
                        dialog.getWindow().setBackgroundDrawableResource(17170445);
                    }
                }
            }

            if (permissionDialog != null) {
                permissionDialog.setOnDismissListener(new DialogDismissListener());
            }

            // The Go button's click is handled by an ActionClickListener bound to this fragment.
            btnGo.setOnClickListener(new ActionClickListener(this, 4));
        }

        if (permissionDialog != null) {
            // Applied on every call, so back can dismiss the dialog, which then runs
            // DialogDismissListener.
            permissionDialog.setCancelable(true);
        }

        if (permissionDialog != null) {
            permissionDialog.show();
        }

    }

    @Override
    public void onClick(View v) {
        // Each media branch sets mediaType before anything else, because a permission callback may
        // arrive later and openMediaPicker reads the value then. The views are told apart by
        // identity against the binding.
        if (Intrinsics.areEqual(v, binding.bodyText)) {
            mediaType = 1;
            app.cast.AnalyticsUtils.logEventWithParam(requireContext(), "click_photo_scr_cast", "", "");
            // On API 33 and later the granular read-media permission for this kind is checked;
            // below that, the read and write storage pair is checked.
            if (Build.VERSION.SDK_INT >= 33) {
                if (ContextCompat.checkSelfPermission(requireContext(), android.Manifest.permission.READ_MEDIA_IMAGES) == 0) {
                    openMediaPicker();
                    return;
                } else {
                    // The grant or denial comes back through mediaPermissionLauncher's callback,
                    // which opens the picker or shows the permission dialog.
                    mediaPermissionLauncher.launch(android.Manifest.permission.READ_MEDIA_IMAGES);
                }
            } else {
                if (hasStoragePermissions(requireContext())) {
                    openMediaPicker();
                }
                else {
                    requestStoragePermission();
                    return;
                }
            }
        } else if (Intrinsics.areEqual(v, binding.footerText)) {
            // Video follows the same steps as photo, with READ_MEDIA_VIDEO on newer versions.
            mediaType = 2;
            app.cast.AnalyticsUtils.logEventWithParam(requireContext(), "click_video_scr_cast", "", "");
                if (Build.VERSION.SDK_INT >= 33) {
                    if (ContextCompat.checkSelfPermission(requireContext(), android.Manifest.permission.READ_MEDIA_VIDEO) == 0) {
                        openMediaPicker();
                        return;
                    } else {
                        mediaPermissionLauncher.launch(android.Manifest.permission.READ_MEDIA_VIDEO);
                    }
                } else {
                    if (hasStoragePermissions(requireContext())) {
                        openMediaPicker();
                    }
                    else {
                        requestStoragePermission();
                        return;
                    }
                }
        } else if (Intrinsics.areEqual(v, binding.titleText)) {
            // Audio follows the same steps, with READ_MEDIA_AUDIO.
            mediaType = 3;
            app.cast.AnalyticsUtils.logEventWithParam(requireContext(), "click_audio_scr_cast", "", "");
                if (Build.VERSION.SDK_INT >= 33) {
                    if (ContextCompat.checkSelfPermission(requireContext(), android.Manifest.permission.READ_MEDIA_AUDIO) == 0) {
                        openMediaPicker();
                        return;
                    } else {
                        mediaPermissionLauncher.launch(android.Manifest.permission.READ_MEDIA_AUDIO);
                    }
                } else {
                    if (hasStoragePermissions(requireContext())) {
                        openMediaPicker();
                    }
                    else {
                        requestStoragePermission();
                        return;
                    }
                }

        } else if (Intrinsics.areEqual(v, binding.firstLayout)) {
            // Mirroring and the browser need no permission and open their activities directly.
            Intent intent = new Intent(requireActivity(), ScreenMirrorActivity.class);
            startActivity(intent);
        } else if (Intrinsics.areEqual(v, binding.secondLayout)) {
            startActivity(new Intent(requireActivity(), BrowserActivity.class));

        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // The layout is inflated from the fragment's own inflater, not the one passed in
        View view = getLayoutInflater().inflate(R.layout.fragment_cast_roku, null, false);
        // Only the five views passed to the binding are kept; the other IDs are looked up just to
        // prove the layout contains them.
        AppCompatTextView ivAudio = null;
        AppCompatTextView ivPhoto = null;
        AppCompatTextView ivVideo = null;
        RelativeLayout rlScreenMr = null;
        RelativeLayout rlWeb = null;
        int missingId;
        // IDs are checked in a fixed order and the first missing one decides the error; for
        // example, if both iv_cast and tv_cast were absent, the exception names iv_cast.
        if (ViewFinder.findChildViewById(R.id.guideline, view) == null) {
            missingId = R.id.guideline;
        } else if (ViewFinder.findChildViewById(R.id.iv_arrow_right, view) == null) {
            missingId = R.id.iv_arrow_right;
        } else if (ViewFinder.findChildViewById(R.id.iv_arrow_right2, view) == null) {
            missingId = R.id.iv_arrow_right2;
        } else if ((ivAudio = (AppCompatTextView) ViewFinder.findChildViewById(R.id.iv_audio, view)) == null) {
            missingId = R.id.iv_audio;
        } else if (ViewFinder.findChildViewById(R.id.iv_cast, view) == null) {
            missingId = R.id.iv_cast;
        } else if ((ivPhoto = (AppCompatTextView) ViewFinder.findChildViewById(R.id.iv_photo, view)) == null) {
            missingId = R.id.iv_photo;
        } else if (ViewFinder.findChildViewById(R.id.iv_screen_mr, view) == null) {
            missingId = R.id.iv_screen_mr;
        } else if ((ivVideo = (AppCompatTextView) ViewFinder.findChildViewById(R.id.iv_video, view)) == null) {
            missingId = R.id.iv_video;
        } else if (ViewFinder.findChildViewById(R.id.iv_web, view) == null) {
            missingId = R.id.iv_web;
        } else if (ViewFinder.findChildViewById(R.id.ln_media, view) == null) {
            missingId = R.id.ln_media;
        } else if ((rlScreenMr = (RelativeLayout) ViewFinder.findChildViewById(R.id.rl_screen_mr, view)) == null) {
            missingId = R.id.rl_screen_mr;
        } else if ((rlWeb = (RelativeLayout) ViewFinder.findChildViewById(R.id.rl_web, view)) == null) {
            missingId = R.id.rl_web;
        } else if (ViewFinder.findChildViewById(R.id.tv_cast, view) == null) {
            missingId = R.id.tv_cast;
        } else if (ViewFinder.findChildViewById(R.id.tv_screen_mr, view) == null) {
            missingId = R.id.tv_screen_mr;
        } else {
            // Reached only when every ID was found; the root must be a ScrollView or the cast
            // throws.
            ScrollView root = (ScrollView) view;
            binding = new ScrollTextBinding(root, ivAudio, ivPhoto, ivVideo, rlScreenMr, rlWeb);
            Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
            return root;
        }
        // getResourceName turns the missing ID into its resource name for the exception message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 222 is handled: it closes the permission dialog if one was ever built,
        // and other results reach only the superclass.
        if (requestCode == 222) {
            AlertDialog alertDialog = this.permissionDialog;
            if (alertDialog != null) {
                alertDialog.dismiss();
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Every listener here is this fragment, so all five views route into onClick.
        binding.bodyText.setOnClickListener(this);
        binding.footerText.setOnClickListener(this);
        binding.titleText.setOnClickListener(this);
        binding.firstLayout.setOnClickListener(this);
        binding.secondLayout.setOnClickListener(this);
        // The online image search has no other way in.
        view.findViewById(R.id.tv_online_image).setOnClickListener(
                v -> startActivity(new Intent(requireActivity(), ImageOnlineActivity.class)));
    }
}
