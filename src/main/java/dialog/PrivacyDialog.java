/*
 * A dialog that cannot be cancelled, with agree and disagree buttons and two links to the policy
 * pages. The owner sets the four listeners through the setters, and onCreate attaches them to the
 * views of dialog_privacy, so the setters must be called before the dialog is first shown.
 */
package dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import com.zensalio.txsystem.R;

/**
 * Asks on first start whether the user agrees to the privacy policy and the user agreement, which
 * its two links open.
 */
public class PrivacyDialog extends Dialog {
    private View.OnClickListener okListener;
    private View.OnClickListener cancelListener;
    private View.OnClickListener policyListener;
    private View.OnClickListener userListener;

    public PrivacyDialog(Activity activity) {
        super(activity);
        // Back presses and touches outside the dialog do not dismiss it, so the user must tap one
        // of the buttons.
        setCancelable(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_privacy);
        // The listener fields are read only here, when the dialog is first created; a listener set
        // after that is never attached to its view.
        findViewById(R.id.btn_agree).setOnClickListener(okListener);
        findViewById(R.id.btn_disagree).setOnClickListener(cancelListener);
        findViewById(R.id.tv_policy).setOnClickListener(policyListener);
        findViewById(R.id.tv_user).setOnClickListener(userListener);
    }

    public void setOkClickListener(View.OnClickListener listener) {
        okListener = listener;
    }

    public void setCancelClickListener(View.OnClickListener listener) {
        cancelListener = listener;
    }

    public void setLinkClickListeners(View.OnClickListener policy, View.OnClickListener user) {
        policyListener = policy;
        userListener = user;
    }
}
