package app.click;

import android.view.View;

import com.ixsavo.control.smart.toshibatv.activities.LanguageActivity;

import app.browse.LanguageAdapter;
import model.LanguageItem;

/**
 * Stores a tapped language as the LanguageActivity's selection and refreshes the screen to match.
 * The position is mirrored into the static LanguageAdapter.selectedPosition before
 * notifyDataSetChanged, so the redrawn rows highlight the new choice. The hint and pointer are
 * then hidden, Done is shown, and the ad container is emptied before reloadAd and refreshViews
 * run.
 */
public final class LanguageSelectListener implements LanguageAdapter.OnLanguageClickListener {

    public final LanguageActivity activity;

    public LanguageSelectListener(LanguageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(int position, LanguageItem item) {
        this.activity.selectedPosition = position;
        this.activity.selectedKey = item.key;
        this.activity.selectedFlag = item.flag;
        this.activity.selectedName = item.name;
        // With no adapter yet, the selection fields are still stored, but the static highlight
        // position and list redraw are skipped.
        if (this.activity.adapter != null) {
            LanguageAdapter.selectedPosition = this.activity.selectedPosition;
            this.activity.adapter.notifyDataSetChanged();
        }

        this.activity.getBinding().hintView.setVisibility(View.GONE);
        this.activity.getBinding().pointerView.setVisibility(View.GONE);
        this.activity.getBinding().doneButton.setVisibility(View.VISIBLE);
        // Old ad views are removed before reloadAd so that a fresh ad is not stacked on top of the
        // previous one.
        this.activity.getBinding().adContainer.removeAllViews();
        this.activity.reloadAd();
        this.activity.refreshViews();
    }
}
