/*
 * Holds one detected web video and carries it between activities as a Parcelable. Identity depends
 * on url alone, so a HashSet keeps one item per address even when the names or thumbnails differ.
 * The writes in writeToParcel and the reads in createFromParcel must stay in the same order: name,
 * url, thumb.
 */
package model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

/**
 * A video the browser found on a page: its name, address and thumbnail. Two items are the same video when their
 * addresses match.
 */
public final class OnlineVideoItem implements Parcelable {
    public final String name;
    public final String url;
    public final String thumb;

    public OnlineVideoItem(String name, String url, String thumb) {
        this.name = name;
        this.url = url;
        this.thumb = thumb;
    }

    @Override
    public boolean equals(Object other) {
        // Objects.equals treats two null urls as equal, and Objects.hashCode gives 0 for null.
        // Equal items therefore always share a hash.
        return other instanceof OnlineVideoItem && Objects.equals(url, ((OnlineVideoItem) other).url);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(url);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(name);
        parcel.writeString(url);
        parcel.writeString(thumb);
    }

    public static final Creator<OnlineVideoItem> CREATOR = new Creator<OnlineVideoItem>() {
        @Override
        public OnlineVideoItem createFromParcel(Parcel parcel) {
            // Java evaluates arguments left to right, so the three reads fill name, url and thumb
            // in the order writeToParcel wrote them.
            return new OnlineVideoItem(parcel.readString(), parcel.readString(), parcel.readString());
        }

        @Override
        public OnlineVideoItem[] newArray(int size) {
            return new OnlineVideoItem[size];
        }
    };
}
