/*
 * Keeps references to a large control layout as public final fields, all set once in the
 * constructor from arguments of the same name. The buttons use two classes: the framework
 * ImageButton for the first group and AppCompatImageButton for the group after frame. Code that
 * handles both groups must therefore accept the common ImageButton supertype. The nested
 * RemoteButtonsBinding is held whole, so its buttons sit one level deeper.
 */
package of;

import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class ExtendedControlsBinding {
    @NonNull
    public final AppCompatImageView iconOne;
    @NonNull
    public final AppCompatImageView iconTwo;
    /**
     * This field and the others typed ImageButton, from playButton to muteButton plus
     * favoriteButton, are framework buttons and are not the AppCompat subclass.
     */
    @NonNull
    public final ImageButton playButton;
    @NonNull
    public final ImageButton pauseButton;
    @NonNull
    public final ImageButton stopButton;
    @NonNull
    public final ImageButton rewindButton;
    @NonNull
    public final ImageButton forwardButton;
    @NonNull
    public final ImageButton repeatButton;
    @NonNull
    public final ImageButton shuffleButton;
    @NonNull
    public final ImageButton volumeButton;
    @NonNull
    public final ImageButton muteButton;
    /**
     * badgeOne and badgeTwo are image views placed between the two button groups in the parameter
     * list, so they shift the position of every later argument.
     */
    @NonNull
    public final AppCompatImageView badgeOne;
    @NonNull
    public final AppCompatImageView badgeTwo;
    @NonNull
    public final ImageButton favoriteButton;
    /**
     * This is a binding object, not a view, so its contents are read as controls.<field>.
     */
    @NonNull
    public final RemoteButtonsBinding controls;
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final FrameLayout frame;
    /**
     * From shareButton to printButton, thirteen fields share the type AppCompatImageButton. The
     * constructor fills them in declaration order, so a swapped argument compiles without error.
     */
    @NonNull
    public final AppCompatImageButton shareButton;
    @NonNull
    public final AppCompatImageButton likeButton;
    @NonNull
    public final AppCompatImageButton commentButton;
    @NonNull
    public final AppCompatImageButton saveButton;
    @NonNull
    public final AppCompatImageButton menuButton;
    @NonNull
    public final AppCompatImageButton moreButton;
    @NonNull
    public final AppCompatImageButton closeButton;
    @NonNull
    public final AppCompatImageButton undoButton;
    @NonNull
    public final AppCompatImageButton redoButton;
    @NonNull
    public final AppCompatImageButton copyButton;
    @NonNull
    public final AppCompatImageButton pasteButton;
    @NonNull
    public final AppCompatImageButton cutButton;
    @NonNull
    public final AppCompatImageButton printButton;
    @NonNull
    public final AppCompatImageView statusView;
    /**
     * This is a LinearLayoutCompat and not a ConstraintLayout, so layout params set on its
     * children must be of its own params type.
     */
    @NonNull
    public final LinearLayoutCompat actionBar;

    /**
     * The argument order must match the parameter list exactly. Within each same-typed run (ten
     * ImageButtons, thirteen AppCompatImageButtons, four image views), only position tells the
     * views apart.
     */
    public ExtendedControlsBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView iconOne,
            @NonNull AppCompatImageView iconTwo,
            @NonNull ImageButton playButton, @NonNull ImageButton pauseButton, @NonNull ImageButton stopButton,
            @NonNull ImageButton rewindButton,
            @NonNull ImageButton forwardButton, @NonNull ImageButton repeatButton,
            @NonNull ImageButton shuffleButton,
            @NonNull ImageButton volumeButton, @NonNull ImageButton muteButton,
            @NonNull AppCompatImageView badgeOne,
            @NonNull AppCompatImageView badgeTwo,
            @NonNull ImageButton favoriteButton, @NonNull RemoteButtonsBinding controls,
            @NonNull ConstraintLayout container,
            @NonNull FrameLayout frame,
            @NonNull AppCompatImageButton shareButton, @NonNull AppCompatImageButton likeButton,
            @NonNull AppCompatImageButton commentButton,
            @NonNull AppCompatImageButton saveButton, @NonNull AppCompatImageButton menuButton,
            @NonNull AppCompatImageButton moreButton, @NonNull AppCompatImageButton closeButton,
            @NonNull AppCompatImageButton undoButton, @NonNull AppCompatImageButton redoButton,
            @NonNull AppCompatImageButton copyButton, @NonNull AppCompatImageButton pasteButton,
            @NonNull AppCompatImageButton cutButton, @NonNull AppCompatImageButton printButton,
            @NonNull AppCompatImageView statusView, @NonNull LinearLayoutCompat actionBar) {
        this.iconOne = iconOne;
        this.iconTwo = iconTwo;
        this.playButton = playButton;
        this.pauseButton = pauseButton;
        this.stopButton = stopButton;
        this.rewindButton = rewindButton;
        this.forwardButton = forwardButton;
        this.repeatButton = repeatButton;
        this.shuffleButton = shuffleButton;
        this.volumeButton = volumeButton;
        this.muteButton = muteButton;
        this.badgeOne = badgeOne;
        this.badgeTwo = badgeTwo;
        this.favoriteButton = favoriteButton;
        // The nested binding is stored as received. This binding does not create or inflate it.
        this.controls = controls;
        this.container = container;
        this.frame = frame;
        this.shareButton = shareButton;
        this.likeButton = likeButton;
        this.commentButton = commentButton;
        this.saveButton = saveButton;
        this.menuButton = menuButton;
        this.moreButton = moreButton;
        this.closeButton = closeButton;
        this.undoButton = undoButton;
        this.redoButton = redoButton;
        this.copyButton = copyButton;
        this.pasteButton = pasteButton;
        this.cutButton = cutButton;
        this.printButton = printButton;
        this.statusView = statusView;
        this.actionBar = actionBar;
    }
}
