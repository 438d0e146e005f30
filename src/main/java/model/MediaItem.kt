package model

import android.net.Uri

/**
 * One photo, video or track read from the phone's MediaStore, cast through the local media server. The files also
 * name it media., models., vf., app.media. and app.model.MediaItem. uri is its content address; artist holds the
 * album (bucket) name that the pickers group by.
 */
data class MediaItem @JvmOverloads constructor(
    @JvmField val id: Long,
    @JvmField val uri: Uri,
    @JvmField val filename: String?,
    @JvmField val title: String?,
    @JvmField val artist: String?,
    @JvmField val size: String?,
    @JvmField val mimeType: String?,
    @JvmField val width: String?,
    @JvmField val height: String?,
    @JvmField val dateAdded: String?,
    @JvmField val isFavorite: Boolean,
    @JvmField val isSelected: Boolean = false,
    @JvmField val duration: String? = ""
)
