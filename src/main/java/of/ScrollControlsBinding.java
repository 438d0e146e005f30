/*
 * Holds references to the views of a screen rooted in a ScrollView as public final fields, all
 * filled once by the constructor, with rootView kept as root. Every field except root also has a
 * getter whose name differs from the field's name, and each getter returns the same instance as
 * its field. Callers may therefore use either name. Because the pairing is fixed only by the
 * getter bodies, renaming a field or getter must keep each return tied to the same field.
 */
package of;

import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class ScrollControlsBinding {
    /**
     * This holds the ScrollView passed as rootView, so callers can reach the scrolling root
     * itself.
     */
    @NonNull
    public final ScrollView root;
    @NonNull
    public final AppCompatImageView headerIcon;
    @NonNull
    public final AppCompatImageView logoView;
    @NonNull
    public final ImageButton upButton;
    @NonNull
    public final ImageButton downButton;
    @NonNull
    public final ImageButton leftButton;
    @NonNull
    public final ImageButton rightButton;
    @NonNull
    public final ImageButton playButton;
    @NonNull
    public final ImageButton pauseButton;
    @NonNull
    public final ImageButton stopButton;
    @NonNull
    public final ImageButton nextButton;
    @NonNull
    public final ImageButton prevButton;
    @NonNull
    public final AppCompatImageView thumbView;
    @NonNull
    public final AppCompatImageView coverView;
    @NonNull
    public final ImageButton favoriteButton;
    /**
     * This is a nested binding object, not a view, so its buttons are read one level down.
     */
    @NonNull
    public final RemoteButtonsBinding controls;
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final FrameLayout frame;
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
    public final AppCompatImageView badgeView;
    @NonNull
    public final AppCompatImageView statusView;
    @NonNull
    public final AppCompatImageView noteView;
    @NonNull
    public final AppCompatImageView flagView;
    @NonNull
    public final AppCompatImageView hintView;
    @NonNull
    public final AppCompatImageView markerView;
    @NonNull
    public final AppCompatImageView dotView;
    @NonNull
    public final AppCompatImageView arrowView;
    @NonNull
    public final AppCompatImageView cornerView;
    @NonNull
    public final LinearLayoutCompat actionBar;

    /**
     * The argument order must match exactly. The ImageButton run from upButton to prevButton, the
     * five AppCompatImageButtons and the nine trailing AppCompatImageViews each share a type, so a
     * swap inside a run compiles and silently moves a view to the wrong field and getter.
     */
    public ScrollControlsBinding(@NonNull ScrollView rootView, @NonNull AppCompatImageView headerIcon,
            @NonNull AppCompatImageView logoView,
            @NonNull ImageButton upButton, @NonNull ImageButton downButton, @NonNull ImageButton leftButton,
            @NonNull ImageButton rightButton,
            @NonNull ImageButton playButton, @NonNull ImageButton pauseButton, @NonNull ImageButton stopButton,
            @NonNull ImageButton nextButton,
            @NonNull ImageButton prevButton, @NonNull AppCompatImageView thumbView,
            @NonNull AppCompatImageView coverView,
            @NonNull ImageButton favoriteButton, @NonNull RemoteButtonsBinding controls,
            @NonNull ConstraintLayout container,
            @NonNull FrameLayout frame,
            @NonNull AppCompatImageButton shareButton, @NonNull AppCompatImageButton likeButton,
            @NonNull AppCompatImageButton commentButton,
            @NonNull AppCompatImageButton saveButton, @NonNull AppCompatImageButton menuButton,
            @NonNull AppCompatImageView badgeView, @NonNull AppCompatImageView statusView,
            @NonNull AppCompatImageView noteView, @NonNull AppCompatImageView flagView,
            @NonNull AppCompatImageView hintView, @NonNull AppCompatImageView markerView,
            @NonNull AppCompatImageView dotView, @NonNull AppCompatImageView arrowView,
            @NonNull AppCompatImageView cornerView,
            @NonNull LinearLayoutCompat actionBar) {
        // rootView is stored under the name root, so the field name differs from the parameter
        // name.
        this.root = rootView;
        this.headerIcon = headerIcon;
        this.logoView = logoView;
        this.upButton = upButton;
        this.downButton = downButton;
        this.leftButton = leftButton;
        this.rightButton = rightButton;
        this.playButton = playButton;
        this.pauseButton = pauseButton;
        this.stopButton = stopButton;
        this.nextButton = nextButton;
        this.prevButton = prevButton;
        this.thumbView = thumbView;
        this.coverView = coverView;
        this.favoriteButton = favoriteButton;
        this.controls = controls;
        this.container = container;
        this.frame = frame;
        this.shareButton = shareButton;
        this.likeButton = likeButton;
        this.commentButton = commentButton;
        this.saveButton = saveButton;
        this.menuButton = menuButton;
        this.badgeView = badgeView;
        this.statusView = statusView;
        this.noteView = noteView;
        this.flagView = flagView;
        this.hintView = hintView;
        this.markerView = markerView;
        this.dotView = dotView;
        this.arrowView = arrowView;
        this.cornerView = cornerView;
        this.actionBar = actionBar;
    }

    // The Android TV remote reads the views by their ids' names.
    public AppCompatImageView getBtnChannelDown() {
        // This returns the view stored from the headerIcon argument, the first view after
        // rootView.
        return headerIcon;
    }

    public AppCompatImageView getBtnChannelUp() {
        return logoView;
    }

    /**
     * The getter's name does not match its field, so go by the return statement: it gives back
     * upButton.
     */
    public ImageButton getBtnEight() {
        return upButton;
    }

    /**
     * This returns downButton, the same reference the public field holds. Nothing is copied, so
     * changes made through either name affect the one view.
     */
    public ImageButton getBtnFive() {
        return downButton;
    }

    public ImageButton getBtnFour() {
        return leftButton;
    }

    public ImageButton getBtnNine() {
        return rightButton;
    }

    /**
     * This returns playButton. The digit in the getter's name does not follow the field order, so
     * look up each pair here rather than assuming one.
     */
    public ImageButton getBtnOne() {
        return playButton;
    }

    public ImageButton getBtnSeven() {
        return pauseButton;
    }

    public ImageButton getBtnSix() {
        return stopButton;
    }

    public ImageButton getBtnThree() {
        return nextButton;
    }

    public ImageButton getBtnTwo() {
        return prevButton;
    }

    /**
     * The volume getters return thumbView and coverView, which are image views and not ImageButton
     * instances.
     */
    public AppCompatImageView getBtnVolDown() {
        return thumbView;
    }

    public AppCompatImageView getBtnVolUp() {
        return coverView;
    }

    /**
     * This returns favoriteButton, the last of the ImageButton fields.
     */
    public ImageButton getBtnZero() {
        return favoriteButton;
    }

    /**
     * This returns the nested RemoteButtonsBinding, not a view, so callers then read its own
     * fields.
     */
    public RemoteButtonsBinding getDpad() {
        return controls;
    }

    /**
     * This returns container, the ConstraintLayout argument that follows controls.
     */
    public ConstraintLayout getDpadSection() {
        return container;
    }

    /**
     * This returns frame, the FrameLayout passed right after container.
     */
    public FrameLayout getFlNumAndTrackpad() {
        return frame;
    }

    /**
     * This returns shareButton, the first of the five AppCompatImageButton fields. The next four
     * getters return the rest of them in field order.
     */
    public AppCompatImageButton getIbHome() {
        return shareButton;
    }

    public AppCompatImageButton getIbNumpad() {
        return likeButton;
    }

    public AppCompatImageButton getIbPower() {
        return commentButton;
    }

    public AppCompatImageButton getIbRemote() {
        return saveButton;
    }

    public AppCompatImageButton getIbTouchpad() {
        return menuButton;
    }

    /**
     * From here to getIvTouchpad, each getter returns one of the nine trailing AppCompatImageView
     * fields, in declaration order from badgeView to cornerView.
     */
    public AppCompatImageView getIvBack() {
        return badgeView;
    }

    public AppCompatImageView getIvExit() {
        return statusView;
    }

    public AppCompatImageView getIvGuide() {
        return noteView;
    }

    public AppCompatImageView getIvMute() {
        return flagView;
    }

    public AppCompatImageView getIvNext() {
        return hintView;
    }

    public AppCompatImageView getIvPause() {
        return markerView;
    }

    public AppCompatImageView getIvPlay() {
        return dotView;
    }

    public AppCompatImageView getIvPrev() {
        return arrowView;
    }

    public AppCompatImageView getIvTouchpad() {
        return cornerView;
    }

    /**
     * This returns actionBar, the LinearLayoutCompat given as the last constructor argument.
     */
    public LinearLayoutCompat getLnNumpad() {
        return actionBar;
    }
}
