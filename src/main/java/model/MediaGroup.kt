package model

/** An album: the media items that share one album name (media.Album in the adapters). */
data class MediaGroup(@JvmField val id: Long, @JvmField val name: String, @JvmField var items: List<MediaItem>)
