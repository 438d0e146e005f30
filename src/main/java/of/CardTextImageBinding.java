package of;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

/**
 * A view binding class holding a CardView, an image (AppCompatImageView) and a text
 * (AppCompatTextView).
 */
public final class CardTextImageBinding {

  @NonNull public final CardView cardRoot;

  @NonNull public final AppCompatImageView image;

  @NonNull public final AppCompatTextView text;

  /**
   * Keeps the card root along with its image and text. The references are stored as passed, with
   * no null check.
   */
  public CardTextImageBinding(@NonNull CardView cardRoot, @NonNull AppCompatImageView image,
      @NonNull AppCompatTextView text) {
    this.cardRoot = cardRoot;
    this.image = image;
    this.text = text;
  }

}
