/*
 * Holds nine views of one screen as final fields assigned once in the constructor, so callers
 * reach them directly without repeated lookups: a constraint layout root, three image views, two
 * recycler views and three text views.
 */
package of;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A view binding class holding a ConstraintLayout, three AppCompatImageViews, two RecyclerViews
 * and three AppCompatTextViews.
 */
public final class MultiViewBinding {

  /**
   * The root is stored alongside its children, so one object gives access to the layout and its
   * parts.
   */
  @NonNull public final ConstraintLayout root;

  @NonNull public final AppCompatImageView firstImage;

  @NonNull public final AppCompatImageView secondImage;

  @NonNull public final AppCompatImageView thirdImage;

  @NonNull public final RecyclerView firstList;

  @NonNull public final RecyclerView secondList;

  @NonNull public final AppCompatTextView firstText;

  @NonNull public final AppCompatTextView secondText;

  @NonNull public final AppCompatTextView thirdText;

  /**
   * No lookups or null checks happen here, so the caller must resolve every view first. Arguments
   * of the same type are matched by position only, so their order matters.
   */
  public MultiViewBinding(
      @NonNull ConstraintLayout root,
      @NonNull AppCompatImageView firstImage,
      @NonNull AppCompatImageView secondImage,
      @NonNull AppCompatImageView thirdImage,
      @NonNull RecyclerView firstList,
      @NonNull RecyclerView secondList,
      @NonNull AppCompatTextView firstText,
      @NonNull AppCompatTextView secondText,
      @NonNull AppCompatTextView thirdText) {
    this.root = root;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.thirdImage = thirdImage;
    this.firstList = firstList;
    this.secondList = secondList;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
  }

}
