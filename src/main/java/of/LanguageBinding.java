/*
 * Holds the language screen's views, looked up from a root inflated elsewhere. The constructor
 * calls findViewById on that root once per child and keeps each result in a final field.
 */
package of;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.ixsavo.control.smart.toshibatv.R;

/**
 * The language screen's views (activity_language): close and done in the toolbar, the hint and its pointer, the
 * list and the native-ad slot.
 */
public final class LanguageBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final AppCompatImageView closeButton;

    @NonNull
    public final AppCompatImageView doneButton;

    @NonNull
    public final AppCompatTextView hintView;

    @NonNull
    public final AppCompatImageView pointerView;

    @NonNull
    public final RecyclerView languageList;

    @NonNull
    public final FrameLayout adContainer;

    public LanguageBinding(@NonNull ConstraintLayout root) {
        this.root = root;
        this.closeButton = root.findViewById(R.id.iv_close);
        this.doneButton = root.findViewById(R.id.iv_done);
        this.hintView = root.findViewById(R.id.tv_hint);
        this.pointerView = root.findViewById(R.id.iv_pointer);
        this.languageList = root.findViewById(R.id.rv_language);
        this.adContainer = root.findViewById(R.id.fl_native);
    }
}
