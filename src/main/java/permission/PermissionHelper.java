/*
 * Asks for the runtime permissions that are not yet granted and reports the outcome to a
 * ResultListener. request drops what is already granted. It then asks either through a
 * ResultFragment added to a FragmentActivity, or directly through any other activity, which must
 * then forward its answer to onRequestPermissionsResult. Any refusal shows a settings-or-cancel
 * dialog. The activity and listener of the latest request are kept in fields, so one helper serves
 * one request at a time.
 */
package permission;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.zensalio.txsystem.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Asks for runtime permissions. When some are refused it offers the app's settings page (the
 * caller hears back with request code {@link #SETTINGS_REQUEST}), or reports them denied.
 */
public class PermissionHelper {
    /**
     * The settings page is opened with startActivityForResult, so its answer reaches the
     * activity's onActivityResult under this code; the helper does not check the permissions again
     * itself.
     */
    public static final int SETTINGS_REQUEST = 666;
    /**
     * Both paths ask under this code, and onRequestPermissionsResult ignores answers under any
     * other code.
     */
    private static final int REQUEST = 665;
    private static final String FRAGMENT_TAG = "permission.PermissionHelper";

    public interface ResultListener {
        void onGranted();

        void onDenied();
    }

    private Activity activity;
    private ResultListener listener;

    /**
     * Grants at once what is already granted. A FragmentActivity gets the answer through a
     * fragment of the helper's own; any other activity passes it on to onRequestPermissionsResult.
     */
    public void request(Activity activity, String[] permissions, ResultListener listener) {
        this.activity = activity;
        this.listener = listener;
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            listener.onGranted();
        } else if (activity instanceof FragmentActivity) {
            // The fragment is committed at once, allowing state loss, so it is attached and asks
            // from its onCreate before request returns.
            ResultFragment fragment = new ResultFragment();
            fragment.helper = this;
            // Only the missing permissions go to the system; for example, of two permissions with
            // one already granted, only the other is asked.
            fragment.permissions = missing.toArray(new String[0]);
            ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction()
                    .add(fragment, FRAGMENT_TAG).commitNowAllowingStateLoss();
        } else {
            ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), REQUEST);
        }
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != REQUEST || listener == null) {
            return;
        }
        // A single refused permission, even with all others granted, leads to the settings dialog
        // instead of onGranted.
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                offerSettings();
                return;
            }
        }
        listener.onGranted();
    }

    private void offerSettings() {
        // Not cancelable, so the user must choose: settings, whose result comes back under
        // SETTINGS_REQUEST, or cancel, which calls onDenied.
        new AlertDialog.Builder(activity)
                .setCancelable(false)
                .setTitle(R.string.txSystem_permissions_title)
                .setMessage(R.string.txSystem_permissions_msg)
                .setPositiveButton(R.string.txSystem_permissions_setting, (dialog, which) -> activity.startActivityForResult(
                        new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                Uri.fromParts("package", activity.getPackageName(), null)), SETTINGS_REQUEST))
                .setNegativeButton(R.string.txSystem_permissions_cancel, (dialog, which) -> listener.onDenied())
                .show();
    }

    /** Asks on the helper's behalf and hands it the answer. */
    public static class ResultFragment extends Fragment {
        PermissionHelper helper;
        String[] permissions;

        @Override
        public void onCreate(android.os.Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (helper == null) { // re-created by the system without its helper
                getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
                return;
            }
            requestPermissions(permissions, REQUEST);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            // Removes itself before forwarding the answer, so a later request adds a fresh
            // fragment under the same tag.
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            helper.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }
}
