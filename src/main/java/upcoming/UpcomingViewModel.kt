/*
 * Holds the up-next state and runs a ten-second countdown that ends by sending a VideoClicked
 * event for the header video. updateVideo fills the video, header and list. startCountdown and
 * stopCountdown share one countdownJob, so only one countdown runs at a time. Navigation goes
 * through a channel, so each event reaches a single collector once and is not replayed the way
 * state is.
 */
package upcoming

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.video.Video
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class UpcomingViewModel @Inject constructor() : ViewModel() {

    private val mutableState = MutableStateFlow(UpcomingUiState())
    val state = mutableState.asStateFlow()

    private val eventChannel = Channel<UpcomingEvent>(Channel.BUFFERED)
    val events = eventChannel.receiveAsFlow()

    private var countdownJob: Job? = null

    override fun onCleared() {
        super.onCleared()
        countdownJob?.cancel()
    }

    // Counts down from 10 seconds, then opens the header video.
    fun startCountdown() {
        countdownJob?.cancel()
        countdownJob = viewModelScope.launch {
            // For example, remainingSeconds shows 10, 9, … 1 for one second each, so auto-play
            // comes about ten seconds after the start.
            for (i in 10 downTo 1) {
                mutableState.update { it.copy(remainingSeconds = i, showCountDown = true) }
                delay(1.seconds)
            }
            mutableState.update { it.copy(showCountDown = true) }
            // This cancels the running job itself, but nothing below suspends, so the header event
            // is still sent.
            stopCountdown()
            // The header is read when the count ends, so an updateVideo call during the count
            // changes which video opens; with no header, no event is sent.
            state.value.header?.also {
                eventChannel.trySend(UpcomingEvent.VideoClicked(video = it))
            }
        }
    }

    fun stopCountdown() {
        mutableState.update { it.copy(remainingSeconds = 0, showCountDown = false) }
        countdownJob?.cancel()
    }

    // The first of the next videos becomes the header; the rest stay listed.
    fun updateVideo(video: Video, nextVideos: ImmutableList<Video>?) {
        val header = nextVideos?.firstOrNull()
        val videos = nextVideos?.drop(1) ?: emptyList()
        mutableState.update {
            it.copy(video = video, header = header, nextVideos = videos.toImmutableList())
        }
    }
}
