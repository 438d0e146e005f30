package state

import model.MediaItem

/** What the audio picker shows: the phone's tracks once they are read. */
sealed class AudioLoadState {
    class Success(@JvmField val audios: List<MediaItem>) : AudioLoadState()
}
