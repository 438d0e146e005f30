package app.scan;

import android.view.View;

import com.ixsavo.control.smart.toshibatv.activities.DevicePickerActivity;

import of.DevicePickerBinding;

/**
 * Ends a rescan: hides the search panel, brings back the refresh icon and shows the list, or the empty state when
 * nothing was found. kind 2 is the scan timeout, the only kind its callers post.
 */
public final class ScanTimeoutRunnable implements Runnable {
    public final DevicePickerActivity activity;
    public final int kind;

    public ScanTimeoutRunnable(DevicePickerActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void run() {
        DevicePickerBinding binding = activity.binding;
        binding.contentLayout.setVisibility(View.GONE);
        binding.rightImage.setVisibility(View.VISIBLE);
        boolean found = !activity.devices.isEmpty();
        binding.itemList.setVisibility(found ? View.VISIBLE : View.GONE);
        binding.toolbarLayout.setVisibility(found ? View.GONE : View.VISIBLE);
    }
}
