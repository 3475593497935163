/*
 * Builds a chip by inflating its layout into itself and keeping the text and close views. The
 * close click is wired once in the constructor and calls whatever listener is set at the moment of
 * the tap, so the listener can be set or replaced later, and a tap does nothing while it is null.
 */
package com.zensalio.txsystem.common.chip;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zensalio.txsystem.R;

import listener.OnChipCloseListener;

/**
 * A rounded label; a closable one carries a close icon whose tap goes to the close listener.
 */
public class Chip extends LinearLayout {
    private final TextView textView;
    private final View closeView;
    private OnChipCloseListener closeListener;

    public Chip(Context context) {
        super(context);
        setGravity(Gravity.CENTER_VERTICAL);
        setBackgroundResource(R.drawable.bg_chip);
        inflate(context, R.layout.view_chip, this);
        textView = findViewById(R.id.chip_text);
        closeView = findViewById(R.id.chip_close);
        closeView.setOnClickListener(v -> {
            if (closeListener != null) {
                closeListener.onClose(this);
            }
        });
    }

    public void setChipText(String text) {
        textView.setText(text);
    }

    public void setClosable(boolean closable) {
        // GONE rather than INVISIBLE, so a chip that cannot be closed keeps no space for the icon.
        closeView.setVisibility(closable ? VISIBLE : GONE);
    }

    public void setOnCloseClickListener(OnChipCloseListener listener) {
        closeListener = listener;
    }
}
