package splash.ads;

import com.google.android.gms.internal.consent_sdk.zzc;

import consent.ConsentInfo;

public final class ConsentUpdateSuccessListener implements ConsentInfo.UpdateSuccessListener {
    public final ConsentManager host;

    public ConsentUpdateSuccessListener(ConsentManager host) {
        this.host = host;
    }

    @Override
    public void onConsentInfoUpdateSuccess() {
        ConsentManager host = this.host;
        // If no form is available, the consent flow ends at once. Otherwise the form is loaded,
        // and its listeners end the flow.
        if (host.consentInformation.isConsentFormAvailable()) {
            ConsentFormLoadListener loadListener = new ConsentFormLoadListener(host);
            ConsentFormFailureListener failureListener = new ConsentFormFailureListener(host);
            zzc.zza(host.activity).zzc().zzb(loadListener, failureListener);
        } else
            host.callback.onComplete();
    }
}
