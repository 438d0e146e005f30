/*
 * Inflates the channel item layout and wraps its card root and icon, and fails at once when the
 * icon is missing. inflate is the entry point; the public constructor only stores the two views.
 */
package of;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;

import com.ixsavo.control.smart.toshibatv.R;

import views.ViewFinder;

public final class ItemChannelBinding {

    @NonNull
    public final CardView rootCard;

    @NonNull
    public final AppCompatImageView channelIcon;

    @NonNull
    public static ItemChannelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {

        // attachToRoot is false, so parent only supplies layout parameters, and the caller
        // attaches the view itself.
        View itemView = inflater.inflate(R.layout.item_channel, parent, false);

        AppCompatImageView iconView = (AppCompatImageView) ViewFinder.findChildViewById(R.id.iv_channel, itemView);

        if (iconView == null) {
            String missingId = itemView.getResources().getResourceName(R.id.iv_channel);
            // The message carries the full resource name, of the form package:id/iv_channel, so a
            // layout that lacks the view fails with a readable cause.
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The cast assumes the layout's root is a CardView; any other root throws
        // ClassCastException here.
        return new ItemChannelBinding((CardView) itemView, iconView);
    }

    public ItemChannelBinding(@NonNull CardView rootCard, @NonNull AppCompatImageView channelIcon) {
        this.rootCard = rootCard;
        this.channelIcon = channelIcon;
    }
}
