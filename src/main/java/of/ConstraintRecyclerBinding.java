/*
 * Groups seven views into one object of final fields so callers reach them without repeated
 * lookups: three constraint layouts, two image views and two recycler views. The constructor only
 * stores its arguments and does no lookups or checks, so callers must pass views that meet the
 * @NonNull contract.
 */
package of;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A view binding class holding three ConstraintLayouts, two AppCompatImageViews and two
 * RecyclerViews.
 */
public final class ConstraintRecyclerBinding {

  @NonNull public final ConstraintLayout topLayout;

  @NonNull public final ConstraintLayout middleLayout;

  @NonNull public final ConstraintLayout bottomLayout;

  @NonNull public final AppCompatImageView firstImage;

  @NonNull public final AppCompatImageView secondImage;

  @NonNull public final RecyclerView firstList;

  @NonNull public final RecyclerView secondList;

  /**
   * Arguments are matched by position, so swapping two arguments of the same type compiles
   * silently but wires the wrong view.
   */
  public ConstraintRecyclerBinding(
      @NonNull ConstraintLayout topLayout,
      @NonNull ConstraintLayout middleLayout,
      @NonNull ConstraintLayout bottomLayout,
      @NonNull AppCompatImageView firstImage,
      @NonNull AppCompatImageView secondImage,
      @NonNull RecyclerView firstList,
      @NonNull RecyclerView secondList) {
    this.topLayout = topLayout;
    this.middleLayout = middleLayout;
    this.bottomLayout = bottomLayout;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.firstList = firstList;
    this.secondList = secondList;
  }
}
