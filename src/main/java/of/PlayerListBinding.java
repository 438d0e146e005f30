/*
 * Holds the views of a list screen with playback-style controls: eight image views, a
 * RelativeLayout overlay, a RecyclerView, an AppCompatSeekBar and two text views. All are public
 * final fields assigned once by the constructor from arguments of the same name, so the binding is
 * fixed once built.
 */
package of;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class PlayerListBinding {
    @NonNull
    public final AppCompatImageView iconOne;
    @NonNull
    public final AppCompatImageView iconTwo;
    @NonNull
    public final AppCompatImageView iconThree;
    @NonNull
    public final AppCompatImageView iconFour;
    @NonNull
    public final AppCompatImageView iconFive;
    @NonNull
    public final AppCompatImageView iconSix;
    @NonNull
    public final AppCompatImageView iconSeven;
    @NonNull
    public final AppCompatImageView iconEight;
    /**
     * This is a RelativeLayout, so children added to it need RelativeLayout layout params, not
     * ConstraintLayout ones.
     */
    @NonNull
    public final RelativeLayout overlay;
    @NonNull
    public final RecyclerView itemList;
    /**
     * This is the AppCompat seek bar class, unlike the framework SeekBar held by EditorBinding.
     */
    @NonNull
    public final AppCompatSeekBar progressBar;
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final AppCompatTextView subtitleText;

    /**
     * Eight AppCompatImageView parameters run in sequence, so the fifth image argument becomes
     * iconFive, and so on. titleText and subtitleText are also the same type and are told apart
     * only by their order.
     */
    public PlayerListBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView iconOne,
            @NonNull AppCompatImageView iconTwo,
            @NonNull AppCompatImageView iconThree, @NonNull AppCompatImageView iconFour,
            @NonNull AppCompatImageView iconFive,
            @NonNull AppCompatImageView iconSix, @NonNull AppCompatImageView iconSeven,
            @NonNull AppCompatImageView iconEight,
            @NonNull RelativeLayout overlay, @NonNull RecyclerView itemList, @NonNull AppCompatSeekBar progressBar,
            @NonNull AppCompatTextView titleText, @NonNull AppCompatTextView subtitleText) {
        this.iconOne = iconOne;
        this.iconTwo = iconTwo;
        this.iconThree = iconThree;
        this.iconFour = iconFour;
        this.iconFive = iconFive;
        this.iconSix = iconSix;
        this.iconSeven = iconSeven;
        this.iconEight = iconEight;
        this.overlay = overlay;
        this.itemList = itemList;
        this.progressBar = progressBar;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
}
