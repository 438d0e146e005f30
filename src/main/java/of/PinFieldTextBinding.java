package of;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.poovam.pinedittextfield.SquarePinField;

/**
 * A view binding class for layouts with a ConstraintLayout at the root and containing an
 * AppCompatImageView, a SquarePinField and three AppCompatTextView subviews.
 */
public final class PinFieldTextBinding {

  @NonNull public final AppCompatImageView image;

  @NonNull public final SquarePinField pinField;

  @NonNull public final AppCompatTextView firstText;

  @NonNull public final AppCompatTextView secondText;

  @NonNull public final AppCompatTextView thirdText;

  public PinFieldTextBinding(
      @NonNull ConstraintLayout rootLayout,
      @NonNull AppCompatImageView image,
      @NonNull SquarePinField pinField,
      @NonNull AppCompatTextView firstText,
      @NonNull AppCompatTextView secondText,
      @NonNull AppCompatTextView thirdText) {
    this.image = image;
    this.pinField = pinField;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
  }

}
