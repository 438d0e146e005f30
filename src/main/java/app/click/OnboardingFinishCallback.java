package app.click;

import android.content.Intent;

import com.ixsavo.control.smart.toshibatv.activities.MainActivity;
import com.ixsavo.control.smart.toshibatv.activities.OnboardingActivity;

import splash.ads.AdHelper;

/**
 * Completion callback that AdManager.show receives from the onboarding screen: when the ad flow
 * ends it opens MainActivity and finishes onboarding, so pressing back does not return to it.
 */
public final class OnboardingFinishCallback implements AdHelper.CompletionListener {
    public final OnboardingActivity activity;

    public OnboardingFinishCallback(OnboardingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onComplete() {
        activity.startActivity(new Intent(activity, MainActivity.class));
        activity.finish();
    }
}
