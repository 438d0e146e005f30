// Stand-in for the Google Mobile Ads SDK's AdValue (not served): the stand-in ads never earn, so nothing makes one.
package com.google.android.gms.ads;

public final class AdValue {
}
