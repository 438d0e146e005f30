/*
 * Inflates the larger channel item layout and exposes its card root and name text. inflate looks
 * up the required child and throws if it is absent.
 */
package of;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import com.ixsavo.control.smart.toshibatv.R;

import views.ViewFinder;

public final class ItemChannelLgBinding {

    @NonNull
    public final CardView rootCard;

    /**
     * When built by inflate, rootCardAlias refers to the same CardView as rootCard.
     */
    @NonNull
    public final CardView rootCardAlias;

    @NonNull
    public final AppCompatTextView nameText;

    @NonNull
    public static ItemChannelLgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {

        // Because attachToRoot is false, parent is used only for layout parameters, and adding the
        // view to a container is left to the caller.
        View itemView = inflater.inflate(R.layout.item_channel_lg, parent, false);

        CardView cardView = (CardView) itemView;
        AppCompatTextView nameView = (AppCompatTextView) ViewFinder.findChildViewById(R.id.tv_name, itemView);

        if (nameView == null) {
            String missingId = itemView.getResources().getResourceName(R.id.tv_name);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The card is passed twice, so rootCard and rootCardAlias share one instance.
        return new ItemChannelLgBinding(cardView, cardView, nameView);
    }

    public ItemChannelLgBinding(@NonNull CardView rootCard, @NonNull CardView rootCardAlias, @NonNull AppCompatTextView nameText) {
        this.rootCard = rootCard;
        this.rootCardAlias = rootCardAlias;
        this.nameText = nameText;
    }
}
