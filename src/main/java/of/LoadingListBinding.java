/*
 * Holds a list screen's views as final fields: a logo, a frame, an avatar, a divider, a Lottie
 * animation view, a RecyclerView and two text lines. The root is kept as rootLayout, and each
 * reference is set once in the constructor.
 */
package of;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

public final class LoadingListBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * logoImage uses the framework ImageView type, unlike avatarImage, which is an
     * AppCompatImageView.
     */
    @NonNull
    public final ImageView logoImage;

    @NonNull
    public final FrameLayout frameContainer;

    @NonNull
    public final AppCompatImageView avatarImage;

    /**
     * dividerView is typed only as View, so only base View methods are available on it without a
     * cast.
     */
    @NonNull
    public final View dividerView;

    /**
     * lottieAnimation is a LottieAnimationView. Starting or stopping its animation is up to the
     * code that holds this binding.
     */
    @NonNull
    public final LottieAnimationView lottieAnimation;

    @NonNull
    public final RecyclerView itemList;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatTextView subtitleText;

    public LoadingListBinding(@NonNull ConstraintLayout rootLayout, @NonNull ImageView logoImage, @NonNull FrameLayout frameContainer, @NonNull AppCompatImageView avatarImage, @NonNull View dividerView, @NonNull LottieAnimationView lottieAnimation, @NonNull RecyclerView itemList, @NonNull AppCompatTextView titleText, @NonNull AppCompatTextView subtitleText) {
        this.rootLayout = rootLayout;
        this.logoImage = logoImage;
        this.frameContainer = frameContainer;
        this.avatarImage = avatarImage;
        this.dividerView = dividerView;
        this.lottieAnimation = lottieAnimation;
        this.itemList = itemList;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
}
