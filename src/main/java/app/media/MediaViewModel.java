/*
 * Groups media items by artist and publishes the groups through LiveData. The state and observer
 * fields are held here for callers to set. Artists keep the order in which they are first seen,
 * and items keep their order within each group.
 */
package app.media;

import android.app.Application;
import android.database.ContentObserver;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Objects;

import model.MediaGroup;
import model.MediaItem;

import state.AudioLoadState;

public final class MediaViewModel extends AndroidViewModel {

    public final MutableLiveData<AudioLoadState> state = new MutableLiveData<>();
    public final MutableLiveData<List<MediaGroup>> groupedItems = new MutableLiveData<>();

    public ContentObserver observer;

    public MediaViewModel(Application application) {
        super(application);
    }

    public final void groupItems(List<MediaItem> mediaItems) {

        List<MediaGroup> groupList = new ArrayList<>();
        for (MediaItem item : mediaItems) {
            String artist = item.artist;
            // A null artist goes into the "Unknown" group, so it shares that group with items
            // whose artist is literally that string.
            if (artist == null) {
                artist = "Unknown";
            }
            boolean foundArtist = false;
            int groupIndex = 0;

            // This is a linear search over the groups found so far, so grouping costs items times
            // distinct artists.
            for (int j = 0; j < groupList.size(); j++) {
                if (Objects.equals(groupList.get(j).name, artist)) {
                    foundArtist = true;
                    groupIndex = j;
                    break;
                }
            }

            if (foundArtist) {
                MediaGroup tempGroup = groupList.get(groupIndex);
                List<MediaItem> tempItems = tempGroup.items;

                // The group's list is copied, extended and reassigned rather than changed in
                // place. For example, items A1, B1, A2 give groups A [A1, A2] and B [B1].
                List<MediaItem> list = CollectionsKt.toMutableList(Collection.class.cast(tempItems));
                list.add(item);


                MediaGroup newGroup = groupList.get(groupIndex);
                newGroup.items = list;

            } else {
                List<MediaItem> items = new ArrayList<>();
                items.add(item);
                // A new group takes the id of its first item.
                MediaGroup group = new MediaGroup(item.id, artist, items);
                groupList.add(group);
            }
        }
        // postValue allows this to run off the main thread, and observers receive only the latest
        // posted list.
        groupedItems.postValue(groupList);


    }
}
