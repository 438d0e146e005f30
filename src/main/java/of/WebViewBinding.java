package of;

import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * A view binding class for layouts with ConstraintLayout at the root and containing an
 * AppCompatImageView and a WebView.
 */
public final class WebViewBinding {

  @NonNull public final AppCompatImageView image;

  @NonNull public final WebView webView;

  /**
   * Only image and webView are kept. rootLayout is not stored, so the binding gives no path back
   * to the root.
   */
  public WebViewBinding(
      @NonNull ConstraintLayout rootLayout, @NonNull AppCompatImageView image,
      @NonNull WebView webView) {
    this.image = image;
    this.webView = webView;
  }

}
