// Stand-in for the Google Mobile Ads SDK's OnPaidEventListener (not served); the stand-in ads never call it.
package com.google.android.gms.ads;

public interface OnPaidEventListener {
    void onPaidEvent(AdValue value);
}
