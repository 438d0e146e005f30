/*
 * Collects the four-digit code a Fire TV shows and sends it as soon as the fourth character is
 * typed. The device name shown comes from CastManager's current device, so a device must be set
 * before this screen opens. verifyPin goes through RetrofitHolder.pairingClient and is enqueued,
 * so the reply arrives asynchronously in FireTvPinCallback, which is given this activity.
 */
package com.ixsavo.control.smart.toshibatv.firetv.activities;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixsavo.control.smart.toshibatv.R;

import api.CastApi;
import app.cast.CastManager;
import app.device.FireTvPinCallback;
import base.BaseActivity;
import network.RetrofitHolder;
import of.PinFieldTextBinding;

/**
 * Pairs a Fire TV that has accepted the pairing request: the code the TV shows is typed here and sent to it;
 * FireTvPinCallback stores the token the TV gives and goes on, or asks again.
 */
public final class PinActivity extends BaseActivity {
    public PinFieldTextBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View root = getLayoutInflater().inflate(R.layout.activity_pin, null);
        binding = new PinFieldTextBinding((ConstraintLayout) root, root.findViewById(R.id.iv_tv), root.findViewById(R.id.pin_field),
                root.findViewById(R.id.tv_title), root.findViewById(R.id.tv_message), root.findViewById(R.id.tv_device));
        setContentView(root);
        binding.thirdText.setText(CastManager.getInstance().device.getFriendlyName());
        binding.pinField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence text, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence text, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable text) {
                // Only the change that makes the text exactly four characters sends a request. For
                // example, typing 1, 2, 3, 4 sends once and a fifth character sends nothing.
                // Deleting back to three and typing again sends another request.
                if (text.length() == 4) {
                    RetrofitHolder.pairingClient.create(CastApi.class).verifyPin("0987654321", text.toString()).enqueue(new FireTvPinCallback(PinActivity.this));
                }
            }
        });
    }
}
