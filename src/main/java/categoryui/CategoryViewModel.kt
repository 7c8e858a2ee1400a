/*
 * Holds the category tabs and the paged videos of the selected tab. Construction calls reloadTabs,
 * which collects the category use case into a Resource state. On success the first tab is selected
 * and loadVideos starts paging its slug. Selecting a tab, retrying a slug or moving to the next
 * tab changes only the selected id and restarts loadVideos. loadVideos cancels the previous paging
 * job, so one slug at a time feeds the videos state.
 */
package categoryui

import kotlinx.coroutines.flow.distinctUntilChanged
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.map
import app.category.ui.CategoryItem
import app.category.ui.CategoryUiState
import app.category.usecase.GetCategoryUseCase
import app.core.error.ThrowableError
import app.list.SlugUseCase
import app.video.Resource
import app.video.errorResource
import app.ui.toVideo
import app.video.successResource
import app.video.Video
import com.talbevio.android.aparat.domain.models.CategoryDataTab
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

@HiltViewModel
class CategoryViewModel @Inject constructor(private  val getCategories: GetCategoryUseCase,
private val getPagedListBySlugUseCase: SlugUseCase): ViewModel() {
    private val tabsMutableState: MutableStateFlow<Resource<CategoryUiState>> =
        MutableStateFlow(Resource.Loading())
    val state: StateFlow<Resource<CategoryUiState>> = tabsMutableState.asStateFlow()

    private val videosMutableState: MutableStateFlow<PagingData<Video>> =
        MutableStateFlow(PagingData.from(emptyList()))
    val videos: StateFlow<PagingData<Video>> = videosMutableState.asStateFlow()

    /**
     * Job of the current paging collection, kept so that a new selection can cancel it before
     * starting another.
     */
    private var videosJob: Job? = null

    init {
        viewModelScope.launch {
            reloadTabs()
        }
    }

    private fun mapTabs(list: List<CategoryDataTab>): ArrayList<CategoryItem> =
        ArrayList(list.map { CategoryItem(it.text, it.type, it.count) })

    private fun reloadTabs() {
        tabsMutableState.value = Resource.Loading()
        viewModelScope.launch {
            // Each new result resets the selection to the first tab and restarts its videos.
            // Identical consecutive results are skipped, so an unchanged list keeps the user's
            // current tab.
            getCategories.getCategories().distinctUntilChanged().collect { result: Result<List<CategoryDataTab>> ->
                val defaultTab = if (result.isSuccess) {
                    val data: List<CategoryDataTab> = result.getOrThrow()
                    val firstTab = data.first()
                    val mapperTabs =
                        mapTabs(list = data)
                    tabsMutableState.value =
                        successResource(
                            CategoryUiState(
                                firstTab.text,
                                mapperTabs.toImmutableList(),
                            )
                        )
                    firstTab
                } else {
                    null
                }
                defaultTab?.let { loadVideos(it.text) }
                result.exceptionOrNull()?.let {
                    tabsMutableState.value =
                        errorResource(ThrowableError(it))
                }
            }
        }
    }

    private fun loadVideos(slug: String) {
        videosJob?.cancel()
        videosJob = viewModelScope.launch {
            // cachedIn shares the loaded pages within this job's scope, so they are released
            // when another tab is loaded.
            getPagedListBySlugUseCase.createFlow(SlugUseCase.SlugParams(slug))
                .cachedIn(this)
                .distinctUntilChanged()
                .map { snow ->
                    snow.map { toVideo(it) }
                }.collect { videosMutableState.value = it }
        }
    }

    // Selects the tab after the current one, wrapping around to the first.
    fun onNextSlug() {
        val data = state.value.data ?: return
        val chips = data.categories

        if (chips.isEmpty()) return

        // If the selected id is not in the list, indexOfFirst gives -1 and nextIndex becomes 0.
        // With three chips, index 2 wraps to (2+1)%3 = 0.
        val index = chips.indexOfFirst { it.text == data.selectedId }
        val nextIndex = (index + 1) % chips.size
        onSelect(slug = chips[nextIndex].text)
    }

    /**
     * Sets the state to Loading until the tab list arrives again, then selects the first tab.
     */
    fun onRetry() = reloadTabs()

    fun onRetrySlug() {
        // Reloads the videos of the currently selected tab without fetching the tab list again.
        tabsMutableState.value.data?.selectedId?.let { onSelect(slug = it) }
    }

    fun onSelect(slug: String) {
        // Does nothing until the tabs have loaded. The update keeps the tab list, changes only
        // selectedId, and then restarts paging for that slug.
        val data = state.value.data ?: return
        tabsMutableState.update { successResource(data.copy(selectedId = slug)) }
        this.loadVideos(slug)
    }
}
