/*
 * Holds an info bar's root LinearLayoutCompat, its icon and its TextView. The root is stored too,
 * so callers can change the visibility of the whole bar through rootLayout.
 */
package of;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;

public final class InfoBarBinding {

    @NonNull
    public final LinearLayoutCompat rootLayout;

    @NonNull
    public final AppCompatImageView iconImage;

    @NonNull
    public final TextView infoText;

    public InfoBarBinding(@NonNull LinearLayoutCompat rootLayout, @NonNull AppCompatImageView iconImage, @NonNull TextView infoText) {
        this.rootLayout = rootLayout;
        this.iconImage = iconImage;
        this.infoText = infoText;
    }
}
