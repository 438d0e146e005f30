/*
 * Holds a search screen's text input, clear icon, progress bar and result list, so search code can
 * read the query, show loading and fill results through fields.
 */
package of;

import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class SearchBinding {

    /**
     * searchInput is an AppCompatEditText, so the typed query is read with getText().
     */
    @NonNull
    public final AppCompatEditText searchInput;

    @NonNull
    public final AppCompatImageView clearImage;

    @NonNull
    public final ProgressBar loadingBar;

    @NonNull
    public final RecyclerView resultList;

    public SearchBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatEditText searchInput, @NonNull AppCompatImageView clearImage, @NonNull ProgressBar loadingBar, @NonNull RecyclerView resultList) {
        this.searchInput = searchInput;
        this.clearImage = clearImage;
        this.loadingBar = loadingBar;
        this.resultList = resultList;
    }
}
