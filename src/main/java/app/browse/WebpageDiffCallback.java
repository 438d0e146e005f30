/*
 * Diff rules for website rows that compare only the address: two sites are the same row, and have
 * the same contents, exactly when their url fields are equal.
 */
package app.browse;

import androidx.recyclerview.widget.DiffUtil;

import kotlin.jvm.internal.Intrinsics;
import model.WebsiteItem;

public final class WebpageDiffCallback extends DiffUtil.ItemCallback {

    public static final WebpageDiffCallback INSTANCE = new WebpageDiffCallback();

    @Override
    public final boolean areContentsTheSame(Object obj, Object obj2) {
        WebsiteItem oldItem = (WebsiteItem) obj;
        WebsiteItem newItem = (WebsiteItem) obj2;
        // Because contents ignore name and icon, a site whose address is unchanged is not redrawn
        // by a list update, even if its name or icon differs.
        return Intrinsics.areEqual(oldItem.url, newItem.url);
    }

    @Override
    public final boolean areItemsTheSame(Object obj, Object obj2) {
        WebsiteItem oldItem = (WebsiteItem) obj;
        WebsiteItem newItem = (WebsiteItem) obj2;
        return Intrinsics.areEqual(oldItem.url, newItem.url);
    }
}
