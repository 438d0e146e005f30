/*
 * Bundles the picker screen's views, so code that fills the device list and header works through
 * typed fields instead of repeated ID lookups.
 */
package of;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds the device picker's header frame, three images, toolbar row and device list. The references
 * are final and set only in the constructor.
 */
public final class DevicePickerBinding {

    @NonNull
    public final FrameLayout headerFrame;

    @NonNull
    public final AppCompatImageView leftImage;

    @NonNull
    public final AppCompatImageView centerImage;

    @NonNull
    public final AppCompatImageView rightImage;

    @NonNull
    public final LinearLayoutCompat toolbarLayout;

    @NonNull
    public final ConstraintLayout contentLayout;

    /**
     * itemList is the RecyclerView. This class sets neither an adapter nor a layout manager on it.
     */
    @NonNull
    public final RecyclerView itemList;

    /**
     * Copies each child view into its field in argument order. The root ConstraintLayout argument
     * is separate from contentLayout. The three image parameters share a type, so swapping them
     * binds the wrong view without a compile error.
     */
    public DevicePickerBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout headerFrame, @NonNull AppCompatImageView leftImage, @NonNull AppCompatImageView centerImage, @NonNull AppCompatImageView rightImage, @NonNull LinearLayoutCompat toolbarLayout, @NonNull ConstraintLayout contentLayout, @NonNull RecyclerView itemList) {
        this.headerFrame = headerFrame;
        this.leftImage = leftImage;
        this.centerImage = centerImage;
        this.rightImage = rightImage;
        this.toolbarLayout = toolbarLayout;
        this.contentLayout = contentLayout;
        this.itemList = itemList;
    }
}
