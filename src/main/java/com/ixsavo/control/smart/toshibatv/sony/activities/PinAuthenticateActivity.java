/*
 * Runs the TV's two-step registration against the address in deviceIp. onCreate reads the extras
 * and calls requestPin at once, which posts the actRegister body without credentials, and
 * PinRequestCallback handles that reply. Once the field holds four characters, sendPin shows a
 * non-cancellable progress dialog and posts the same body with a Basic Authorization header.
 * PinCallback handles that outcome.
 */
package com.ixsavo.control.smart.toshibatv.sony.activities;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Base64;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixsavo.control.smart.toshibatv.R;

import java.nio.charset.StandardCharsets;

import app.pairing.PinCallback;
import app.pairing.PinRequestCallback;
import base.BaseActivity;
import ircc.IrccClient;
import of.PinFieldBinding;
import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Pairs a Sony TV (extras deviceIp, deviceName): the register request makes the TV show a PIN, and the PIN typed
 * here is sent back with the same request; PinCallback then goes on with the TV's auth cookie or asks again.
 */
public final class PinAuthenticateActivity extends BaseActivity {
    /**
     * Replaced by a new dialog each time a PIN is sent. This class shows it but never dismisses
     * it, and it cannot be cancelled.
     */
    public Dialog workingDialog;
    public PinFieldBinding binding;
    public String deviceIp;
    public String deviceName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View root = getLayoutInflater().inflate(R.layout.activity_pin_authenticate, null);
        binding = new PinFieldBinding((ConstraintLayout) root, root.findViewById(R.id.pin_field));
        setContentView(root);
        deviceIp = getIntent().getStringExtra("deviceIp");
        deviceName = getIntent().getStringExtra("deviceName");
        binding.pinField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence text, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence text, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable text) {
                if (text.length() == 4) {
                    sendPin(text.toString());
                }
            }
        });
        // Runs after the watcher is attached. The TV shows its PIN once this request reaches it.
        requestPin();
    }

    /** The register request without credentials: the TV shows a new PIN. */
    public void requestPin() {
        // Each call builds a new IrccClient, so the base URL always uses the current deviceIp.
        IrccClient.create(deviceIp).service.register(registerBody(), null).enqueue(new PinRequestCallback(this));
    }

    private void sendPin(String pin) {
        workingDialog = new ProgressDialog(this, R.style.Progress);
        workingDialog.setCancelable(false);
        workingDialog.show();
        // Basic authentication with an empty user name: the encoded text is a colon followed by
        // the PIN. For PIN 1234, ":1234" encodes to OjEyMzQ=, giving "Basic OjEyMzQ=". NO_WRAP
        // keeps the value on one line, because a line break cannot appear in a header.
        String credentials = "Basic " + Base64.encodeToString((":" + pin).getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
        IrccClient.create(deviceIp).service.register(registerBody(), credentials).enqueue(new PinCallback(this));
    }

    private RequestBody registerBody() {
        // Both requests send identical JSON. clientid is the app's package name and nickname is
        // the phone model, and the second list enables the WOL function with the value yes.
        String json = "{\"method\":\"actRegister\",\"id\":8,\"params\":[{\"clientid\":\"" + getPackageName() + "\",\"nickname\":\"" + Build.MODEL
                + "\",\"level\":\"private\"},[{\"value\":\"yes\",\"function\":\"WOL\"}]],\"version\":\"1.0\"}";
        return RequestBody.create(json, MediaType.get("application/json"));
    }
}
