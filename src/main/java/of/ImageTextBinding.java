package of;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * A view binding class for layouts with ConstraintLayout at the root and containing an
 * AppCompatImageView and an AppCompatTextView subviews.
 */
public final class ImageTextBinding {

  @NonNull public final AppCompatImageView image;

  @NonNull public final AppCompatTextView text;

  /**
   * rootLayout is taken but not kept, so only image and text are reachable through this binding
   * afterward.
   */
  public ImageTextBinding(
      @NonNull ConstraintLayout rootLayout, @NonNull AppCompatImageView image,
      @NonNull AppCompatTextView text) {
    this.image = image;
    this.text = text;
  }

}
