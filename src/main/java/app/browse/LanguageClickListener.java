/*
 * Click listener for one language row. It reports the row's position and language to the adapter's
 * listener, records that position in the static LanguageAdapter.selectedPosition, and then rebinds
 * the whole list against the new selection.
 */
package app.browse;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import model.LanguageItem;

public final class LanguageClickListener implements View.OnClickListener {

    public final LanguageAdapter adapter;
    public final int position;
    public final LanguageItem language;


    public LanguageClickListener(LanguageAdapter languageAdapter, int i, LanguageItem language) {

        this.adapter = languageAdapter;
        this.position = i;
        this.language = language;
    }

    @Override
    public final void onClick(View view) {

        LanguageAdapter adapter = this.adapter;
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        LanguageItem language = this.language;
        Intrinsics.checkNotNullParameter(language, "$language");
        adapter.listener.onItemClick(position, language);
        // The field is static, so it is shared by every LanguageAdapter instance. It is written
        // after the callback returns, so code inside the callback still reads the previous
        // selection.
        LanguageAdapter.selectedPosition = position;
        adapter.notifyDataSetChanged();
    }
}
