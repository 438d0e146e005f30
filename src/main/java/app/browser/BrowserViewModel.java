package app.browser;

import android.net.Uri;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.HashSet;
import java.util.Locale;
import java.util.regex.Pattern;

import io.realm.Realm;
import model.GalleryItem;
import model.OnlineVideoItem;

/**
 * The browser's state: the videos found on the pages loaded so far, and the history it records.
 */
public final class BrowserViewModel extends ViewModel {
    private static final Pattern VIDEO_FILE = Pattern.compile("\\.(mp4|m3u8|webm|mkv|mov|3gp)$");

    public final MutableLiveData<HashSet<OnlineVideoItem>> detectedVideos = new MutableLiveData<>(new HashSet<>());

    /**
     * Called for each resource a page loads: one whose path names a video file is kept as a found video, named
     * after the page (or the file when the page has no title yet).
     */
    public final void onResourceLoaded(String url, String pageTitle) {
        Uri uri = Uri.parse(url);
        String path = uri.getPath();
        if (path == null || !VIDEO_FILE.matcher(path.toLowerCase(Locale.ROOT)).find()) {
            return;
        }
        String name = pageTitle == null || pageTitle.isEmpty() ? uri.getLastPathSegment() : pageTitle;
        HashSet<OnlineVideoItem> videos = detectedVideos.getValue();
        videos.add(new OnlineVideoItem(name, url, null));
        detectedVideos.setValue(videos);
    }

    /** Adds a loaded web page to the history. */
    public final void recordVisit(String title, String url) {
        if (url == null || !url.startsWith("http")) {
            return;
        }
        Realm.getDefaultInstance().executeTransaction(realm -> realm.copyToRealm(new GalleryItem(title, url)));
    }
}
