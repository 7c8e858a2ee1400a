/*
 * Builds the main TV screen, a drawer of items wrapped around a nested navigation host. The
 * selected drawer item is tracked by the simple class name of its screen object, which is saved
 * across recreation. Search, profile and, when logged out, following selections hand off to
 * outward callbacks and mark focus to be requested on resume. Every other selection replaces the
 * top back stack entry with the chosen screen.
 */
package app.navigation2

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.focus.FocusRequester
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavDestination.Companion.hasRoute
import androidx.navigation.NavDestination.Companion.hierarchy
import androidx.navigation.compose.rememberNavController
import androidx.tv.material3.DrawerValue
import androidx.tv.material3.rememberDrawerState
import app.designsystem.tv.TvFocusContainer
import com.talbevio.aparat.tv.features.main.MainViewModel
import com.norbevex.navigation.screen.ScreenData
import com.norbevex.navigation.screen.ScreenItem
import app.video.Video
import app.videos.VideosListDestination
import drawer.MainDrawer
import app.tv.input.tryRun

/**
 * Gives the runtime simple class name of the receiver, so an object named Home yields "Home".
 */
fun Any.simpleClassName(): String = this::class.java.simpleName

@Composable
fun MainScreen(
    onLoginClick: () -> Unit,
    onSearchClick: () -> Unit,
    onProfileClick: () -> Unit,
    onVideoClick: (Video, Long) -> Unit,
    onShowMoreClick: (VideosListDestination) -> Unit,
    viewModel: MainViewModel = hiltViewModel()
) {
    val navController = rememberNavController()
    val vmState = viewModel.state.collectAsState()
    val drawerStateFocusRequester = remember { FocusRequester() }
    val mainContentFocusRequester = remember { FocusRequester() }
    // Set true whenever a drawer click leaves through an outward callback, so the container asks
    // for focus again on resume.
    val onSearchClicked = rememberSaveable { mutableStateOf(false) }
    // onEnter sets this false and onExit sets it true; starting true leaves back presses unhandled
    // at first.
    val vmMainScreenIsFocus = rememberSaveable { mutableStateOf(true) }
    val drawerState = rememberDrawerState(initialValue = DrawerValue.Closed)
    // Holds a plain String, which rememberSaveable can store; it starts at the home screen's class
    // name.
    val paramSelectedScreen = rememberSaveable { mutableStateOf(ScreenData.homeItem.screen::class.java.simpleName) }

    // Back is intercepted only between onEnter and onExit, and then runs tryRun on the drawer's
    // requester.
    BackHandler(enabled = vmMainScreenIsFocus.value.not()) {
        drawerStateFocusRequester.tryRun()
    }

    TvFocusContainer(
        requestFocusOnResume = onSearchClicked.value,
        onEnter = { vmMainScreenIsFocus.value = false },
        onExit = { vmMainScreenIsFocus.value = true },
        focusRequester = drawerStateFocusRequester,
        exitRequester = mainContentFocusRequester
    ) { drawerFocus, contentFocus ->

        MainDrawer(
            drawerState = drawerState,
            items = vmState.value.drawerItems,
            parentModifier = drawerFocus,
            childModifier = contentFocus,
            selectedId = paramSelectedScreen.value,
            content = {
                MainNavigation(
                    navController,
                    onClick = onVideoClick,
                    onBackToHomeClick = {
                        val item = ScreenData.homeItem
                        paramSelectedScreen.value = item.screen::class.java.simpleName
                        onSearchClicked.value = false

                        // go top to selected item
                        navController.popBackStack()
                        navController.navigate(item.screen) {
                            // Single top keeps a second copy of home from stacking on an existing
                            // one.
                            launchSingleTop = true
                        }
                    },
                    onShowMoreClick = onShowMoreClick
                )
            },
            onClick = {
                val selectedName = it.screen::class.java.simpleName
                drawerState.setValue(DrawerValue.Closed)

                when {
                    // Branch order matters: following is diverted only when logged out, and a
                    // logged-in following pick falls through to internal navigation.
                    selectedName == ScreenData.searchItem.screen::class.java.simpleName -> {
                        onSearchClicked.value = true
                        onSearchClick()
                    }

                    selectedName == ScreenData.followingItem.screen::class.java.simpleName &&
                        vmState.value.isLoggedIn.not() -> {
                        onSearchClicked.value = true
                        onLoginClick()
                    }

                    // Profile never changes paramSelectedScreen, so the highlight stays on the
                    // earlier item.
                    selectedName == ScreenData.profileItem.screen::class.java.simpleName -> {
                        onSearchClicked.value = true

                        if (vmState.value.isLoggedIn) {
                            onProfileClick()
                        } else {
                            onLoginClick()
                        }
                    }

                    else -> {
                        // Clearing the flag stops focus from being requested on resume after
                        // in-host navigation.
                        onSearchClicked.value = false
                        paramSelectedScreen.value = selectedName

                        // go top to selected item
                        if (navController.currentDestination?.hierarchy?.any { destination -> destination.hasRoute(it.screen::class) } != true) {
                            // Popping first means drawer picks replace the top entry instead of
                            // piling up.
                            navController.popBackStack()
                            navController.navigate(it.screen) {
                                launchSingleTop = true
                            }
                        }
                    }
                }
            }
        )
    }
}
