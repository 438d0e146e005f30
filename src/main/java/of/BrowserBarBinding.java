/*
 * Holds direct references to the views of one browser-style bar so callers reach each widget
 * through a named final field instead of looking it up. The constructor is the only place these
 * fields are set, each from the argument of the same name, so a built binding never changes which
 * view it points at. The nested RemoteButtonsBinding is kept whole rather than flattened, so its
 * buttons are reached one level down through controls.
 */
package of;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class BrowserBarBinding {
    @NonNull
    public final FrameLayout leftFrame;
    @NonNull
    public final FrameLayout rightFrame;
    @NonNull
    public final RemoteButtonsBinding controls;
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final FrameLayout frame;
    @NonNull
    public final AppCompatImageButton homeButton;
    @NonNull
    public final AppCompatImageButton backButton;
    @NonNull
    public final AppCompatImageButton forwardButton;
    @NonNull
    public final AppCompatImageButton refreshButton;
    @NonNull
    public final AppCompatImageButton stopButton;
    @NonNull
    public final AppCompatImageButton bookmarkButton;
    @NonNull
    public final AppCompatImageButton historyButton;
    @NonNull
    public final AppCompatImageButton downloadButton;
    @NonNull
    public final AppCompatImageButton settingsButton;
    @NonNull
    public final AppCompatImageButton searchButton;
    @NonNull
    public final AppCompatImageButton tabButton;
    @NonNull
    public final AppCompatImageButton newTabButton;
    @NonNull
    public final AppCompatImageButton closeTabButton;
    @NonNull
    public final AppCompatImageView faviconView;

    public BrowserBarBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout leftFrame,
            @NonNull FrameLayout rightFrame, @NonNull RemoteButtonsBinding controls,
            @NonNull ConstraintLayout container, @NonNull FrameLayout frame,
            @NonNull AppCompatImageButton homeButton, @NonNull AppCompatImageButton backButton,
            @NonNull AppCompatImageButton forwardButton, @NonNull AppCompatImageButton refreshButton,
            @NonNull AppCompatImageButton stopButton, @NonNull AppCompatImageButton bookmarkButton,
            @NonNull AppCompatImageButton historyButton, @NonNull AppCompatImageButton downloadButton,
            @NonNull AppCompatImageButton settingsButton, @NonNull AppCompatImageButton searchButton,
            @NonNull AppCompatImageButton tabButton, @NonNull AppCompatImageButton newTabButton,
            @NonNull AppCompatImageButton closeTabButton, @NonNull AppCompatImageView faviconView) {
        // Each assignment copies a reference, so the field and the caller's variable point at the
        // same view object.
        this.leftFrame = leftFrame;
        this.rightFrame = rightFrame;
        this.controls = controls;
        this.container = container;
        this.frame = frame;
        this.homeButton = homeButton;
        this.backButton = backButton;
        this.forwardButton = forwardButton;
        this.refreshButton = refreshButton;
        this.stopButton = stopButton;
        this.bookmarkButton = bookmarkButton;
        this.historyButton = historyButton;
        this.downloadButton = downloadButton;
        this.settingsButton = settingsButton;
        this.searchButton = searchButton;
        this.tabButton = tabButton;
        this.newTabButton = newTabButton;
        this.closeTabButton = closeTabButton;
        this.faviconView = faviconView;
    }
}
