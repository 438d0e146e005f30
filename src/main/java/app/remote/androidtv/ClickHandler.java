/*
 * Handles clicks in one of two ways, chosen by an integer kind fixed at construction. Kind 0
 * closes the AlertDialog held as receiver. Every other kind builds a feedback and rating dialog
 * over the SettingsFragment held as receiver and shows it. The receiver is stored as a plain
 * Object and cast only inside onClick, so a kind that does not match the receiver's type fails on
 * the first click rather than at construction.
 */
package app.remote.androidtv;

import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import listeners.NoAction;
import com.ixsavo.control.smart.toshibatv.R;

import cast.remote.SettingsFragment;

import rating.FeedbackDialog;

// Shared click listener; kind 0 dismisses a dialog, any other kind opens the feedback dialog.
public final class ClickHandler implements View.OnClickListener {
    /**
     * The receiver's type must match the kind. Kind 0 needs an AlertDialog and any other kind needs a
     * SettingsFragment; otherwise onClick throws ClassCastException.
     */
    public final int kind;
    public final Object receiver;


    @Override
    public final void onClick(View view) {
        // Any value other than 0, negative ones included, falls to the default branch.
        switch (this.kind) {
            case 0:
                AlertDialog dialog = (AlertDialog) this.receiver;
                dialog.dismiss();
                break;
            default:
                Fragment fragment = (SettingsFragment) this.receiver;
                // requireActivity throws IllegalStateException if the fragment has been detached
                // by the time the click arrives.
                FeedbackDialog.FeedbackDialogBuilder feedbackDialogBuilder = new FeedbackDialog.FeedbackDialogBuilder(fragment.requireActivity());
                feedbackDialogBuilder.type = 1;
                feedbackDialogBuilder.style = 0;
                feedbackDialogBuilder.title = fragment.getString(R.string.app_name);
                feedbackDialogBuilder.iconRes = R.mipmap.ic_launcher;
                feedbackDialogBuilder.email = "support@mail.example";
                feedbackDialogBuilder.showRating = true;
                feedbackDialogBuilder.showSendButton = true;
                feedbackDialogBuilder.onSendClickListener = new NoAction();
                feedbackDialogBuilder.negativeButtonText = "Exit";
                feedbackDialogBuilder.onRateClickListener = new NoAction();
                feedbackDialogBuilder.accentColorRes = R.color.main;
                FeedbackDialog feedbackDialog = feedbackDialogBuilder.build();
                // Besides the Exit button, a touch outside the dialog also cancels it.
                feedbackDialog.setCanceledOnTouchOutside(true);
                feedbackDialog.show();
                break;
        }
    }

    public ClickHandler(Object receiver, int kind) {
        this.kind = kind;
        this.receiver = receiver;
    }


}
