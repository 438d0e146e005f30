/*
 * Ties together the widgets of an editing screen: a text input, a nested InnerPanelBinding, six
 * image views, a SeekBar, a Toolbar and a WebView. The constructor fills each field once from the
 * argument of the same name, and callers read the fields directly.
 */
package of;

import android.webkit.WebView;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class EditorBinding {
    @NonNull
    public final AppCompatEditText searchInput;
    /**
     * Another binding type is kept whole here, so its own views are reached through innerPanel.
     */
    @NonNull
    public final InnerPanelBinding innerPanel;
    @NonNull
    public final AppCompatImageView backButton;
    @NonNull
    public final AppCompatImageView clearButton;
    @NonNull
    public final AppCompatImageView sendButton;
    @NonNull
    public final AppCompatImageView micButton;
    @NonNull
    public final AppCompatImageView moreButton;
    @NonNull
    public final AppCompatImageView closeButton;
    /**
     * This is the framework SeekBar class, not an AppCompat subclass, so code written for
     * AppCompatSeekBar cannot take it without a cast.
     */
    @NonNull
    public final SeekBar progressBar;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final WebView webView;

    /**
     * The six AppCompatImageView parameters from backButton to closeButton share one type, so
     * their position alone decides which field each view lands in.
     */
    public EditorBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatEditText searchInput,
            @NonNull InnerPanelBinding innerPanel, @NonNull AppCompatImageView backButton,
            @NonNull AppCompatImageView clearButton, @NonNull AppCompatImageView sendButton,
            @NonNull AppCompatImageView micButton, @NonNull AppCompatImageView moreButton,
            @NonNull AppCompatImageView closeButton,
            @NonNull SeekBar progressBar, @NonNull Toolbar toolbar, @NonNull WebView webView) {
        this.searchInput = searchInput;
        this.innerPanel = innerPanel;
        this.backButton = backButton;
        this.clearButton = clearButton;
        this.sendButton = sendButton;
        this.micButton = micButton;
        this.moreButton = moreButton;
        this.closeButton = closeButton;
        this.progressBar = progressBar;
        this.toolbar = toolbar;
        this.webView = webView;
    }
}
