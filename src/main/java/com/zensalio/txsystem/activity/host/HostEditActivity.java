/*
 * Edits the server host through a field bound to the layout. onCreate fills it from AppConfig.host
 * or, when that is blank, from the saved preference. save trims the entry and rejects an empty one
 * with a toast; otherwise it writes the preference and AppConfig, answers RESULT_OK and finishes.
 */
package com.zensalio.txsystem.activity.host;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;

import com.zensalio.txbase.common.base.BaseActivity;
import com.zensalio.txbase.common.util.StringUtils;
import com.zensalio.txbase.common.util.ToastUtils;
import com.zensalio.txsystem.R;
import com.zensalio.txsystem.databinding.ActivityHosteditBinding;

import config.AppConfig;

/**
 * Where the server's address is set. Saving stores it (HOST_SHARE/HOST_NODE), makes it the app's
 * host and answers RESULT_OK; going back answers RESULT_CANCELED.
 */
public class HostEditActivity extends BaseActivity {
    /**
     * Passed to the layout as the variable he; save reads the entry from here.
     */
    private final ObservableField<String> host = new ObservableField<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityHosteditBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_hostedit);
        initToolbar(binding.toolbarInclude.toolbar);
        setTextRes(binding.toolbarInclude.titleView, R.string.txSystem_hostedit_title);
        // The in-memory host wins over the stored one; if both are blank, the field starts empty.
        host.set(StringUtils.isNotBlank(AppConfig.host) ? AppConfig.host
                : getSharedPreferences("HOST_SHARE", Context.MODE_PRIVATE).getString("HOST_NODE", ""));
        binding.setHe(host);
        binding.btnSave.setOnClickListener(this::save);
    }

    private void save(View button) {
        // A null or spaces-only entry counts as empty: "  " becomes "" and is rejected, while "
        // h:80 " is saved as "h:80".
        String value = host.get() == null ? "" : host.get().trim();
        if (value.isEmpty()) {
            ToastUtils.showShortToast(R.string.txSystem_hostedit_save_empty);
            return;
        }
        // apply writes in the background; AppConfig.setHost makes the value current without
        // waiting for that write.
        getSharedPreferences("HOST_SHARE", Context.MODE_PRIVATE).edit().putString("HOST_NODE", value).apply();
        AppConfig.setHost(value);
        setResult(RESULT_OK);
        finish();
    }
}
