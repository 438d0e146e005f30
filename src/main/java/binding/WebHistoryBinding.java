/*
 * Holds the five views of one browser history row. Every field is final and marked non-null, so
 * each view must be found before the binding is built and cannot be swapped afterwards.
 */
package binding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * The views of one browser history row (item_web_history).
 */
public final class WebHistoryBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final AppCompatImageView deleteIcon;
    @NonNull
    public final AppCompatImageView webIcon;
    @NonNull
    public final TextView title;
    @NonNull
    public final TextView url;

    /**
     * The arguments map one to one onto the fields of the same name. The two icons share a type,
     * as do the two texts, so passing them in the wrong order would still compile.
     */
    public WebHistoryBinding(@NonNull ConstraintLayout root, @NonNull AppCompatImageView deleteIcon,
            @NonNull AppCompatImageView webIcon, @NonNull TextView title, @NonNull TextView url) {
        this.root = root;
        this.deleteIcon = deleteIcon;
        this.webIcon = webIcon;
        this.title = title;
        this.url = url;
    }
}
