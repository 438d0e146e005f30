/*
 * Applies each AudioLoadState from the picker's view model to AudioPickerActivity. A Success fills
 * the audio adapter and shows or hides the empty text, and any other state is ignored. It is
 * called through ObserverAdapter, which the activity registers on the view model's state LiveData.
 */
package com.ixsavo.control.smart.toshibatv.activities.mediapicker;

import android.view.View;

import androidx.recyclerview.widget.ListAdapter;

import com.google.android.material.snackbar.Snackbar;
import com.ixsavo.control.smart.toshibatv.R;

import of.RecyclerListBinding;
import state.AudioLoadState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class MediaStateHandler extends Lambda implements Function1 {
    public final AudioPickerActivity activity;

    public MediaStateHandler(AudioPickerActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object o) {
        AudioLoadState uiState = (AudioLoadState) o;
        int i = AudioPickerActivity.INITIAL_INDEX;
        AudioPickerActivity activity = this.activity;
        if (uiState instanceof AudioLoadState.Success) {
            ListAdapter adapter = activity.audioAdapter;
            // This is null only before onCreate assigns audioAdapter, and onCreate assigns it
            // before registering this handler.
            if (adapter != null) {
                adapter.submitList(((AudioLoadState.Success) uiState).audios);
            }
            // For an empty result, a snackbar is shown and the empty text is made visible; a
            // result with audio hides that text again.
            if (((AudioLoadState.Success) uiState).audios.isEmpty()) {
                Snackbar.make(activity.binding.container, R.string.no_audios_on_device, Snackbar.LENGTH_SHORT).show();
                RecyclerListBinding binding = activity.binding;

                View emptyView = binding.titleText;
                emptyView.setVisibility(View.VISIBLE);
            } else {
                // Hiding the text again matters when a non-empty Success follows an empty one.
                activity.binding.titleText.setVisibility(View.GONE);
            }
        }
        return Unit.INSTANCE;
    }
}
