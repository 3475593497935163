/*
 * Drives the startup screen through WelcomePresenter, implementing its WelcomeView callbacks.
 * onCreate shows the app's version name and asks the presenter to check the host. If the presenter
 * reports none, the host editor opens for a result, and the check runs again when it returns. The
 * other callbacks show and hide a progress dialog, log version-check errors, offer an update that
 * starts UpdateAppService, or open HomeActivity; each of those endings finishes this activity.
 */
package com.zensalio.txsystem.activity.welcome;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.databinding.DataBindingUtil;

import com.zensalio.tuxun.activity.HomeActivity;
import com.zensalio.txbase.common.base.BaseActivity;
import com.zensalio.txbase.common.util.DialogUtils;
import com.zensalio.txbase.common.util.ProgressDialogUtils;
import com.zensalio.txsystem.R;
import com.zensalio.txsystem.common.servece.UpdateAppService;
import com.zensalio.txsystem.databinding.ActivityWelcomeBinding;

import app.viewmodel.WelcomePresenter;
import router.Router;
import ui.WelcomeView;
import version.VersionInfo;

/**
 * The native app's first screen: it makes sure a host is set, offers a newer version, has the
 * base data synced, then opens the home screen.
 */
public class WelcomeActivity extends BaseActivity implements WelcomeView {
    private static final String TAG = "WelcomeActivity";
    /**
     * Request code matched in onActivityResult to rerun the host check.
     */
    private static final int HOST_EDIT = 100;
    private WelcomePresenter presenter;
    private ProgressDialog loading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityWelcomeBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_welcome);
        try {
            // The versionName of this package; if the lookup fails, the label stays empty.
            binding.tvVersion.setText(getPackageManager().getPackageInfo(getPackageName(), 0).versionName);
        } catch (android.content.pm.PackageManager.NameNotFoundException e) {
            binding.tvVersion.setText("");
        }
        presenter = new WelcomePresenter(this, this);
        presenter.checkHost();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == HOST_EDIT) {
            // Rechecks whatever resultCode is, so the presenter decides again from the current
            // state.
            presenter.checkHost();
        }
    }

    @Override
    public void onHostMissing() {
        Router.getInstance().build("/txsystem/host/editaty").navigateForResult(this, HOST_EDIT);
    }

    @Override
    public void showLoading() {
        // Not cancelable, so the dialog stays until hideLoading; the field keeps only the latest
        // dialog.
        loading = ProgressDialogUtils.showCancelableProgressDialog(this, null, getString(R.string.txSystem_welcome_checking), false);
    }

    @Override
    public void hideLoading() {
        // Null when showLoading never ran.
        if (loading != null) {
            loading.dismiss();
        }
    }

    @Override
    public void showError(int code) {
        Log.i(TAG, "version check: " + code);
    }

    @Override
    public void showUpdate(final VersionInfo info) {
        // Not cancelable, so the user must pick. Both buttons finish the activity, so this path
        // does not go on to navigateToMain.
        DialogUtils.showDialogWithListeners(this, false, R.string.txSystem_welcome_versionUpdate,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The service receives the download address as the extra "url".
                        startService(new Intent(WelcomeActivity.this, UpdateAppService.class).putExtra("url", info.getUrl()));
                        finish();
                    }
                }, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                });
    }

    @Override
    public void navigateToMain() {
        startActivity(new Intent(this, HomeActivity.class));
        finish();
    }
}
