package of;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The browser's start page inside EditorBinding: the shortcut sites and the history bar (clHistory) with its
 * history and clear texts.
 */
public final class InnerPanelBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final RecyclerView webpageList;
    @NonNull
    public final ConstraintLayout clHistory;
    @NonNull
    public final AppCompatTextView historyText;
    @NonNull
    public final AppCompatTextView clearText;

    public InnerPanelBinding(@NonNull ConstraintLayout root, @NonNull RecyclerView webpageList,
            @NonNull ConstraintLayout clHistory, @NonNull AppCompatTextView historyText,
            @NonNull AppCompatTextView clearText) {
        this.root = root;
        this.webpageList = webpageList;
        this.clHistory = clHistory;
        this.historyText = historyText;
        this.clearText = clearText;
    }
}
