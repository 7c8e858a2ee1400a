package app.update

import android.content.Context
import app.download.state.FileUpdateDownloadState
import app.update.models.UpdateViewState
import app.session.SessionRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

class UpdateViewModel(
    private val configFetcher: SessionRepository,
    private val ioDispatcher: CoroutineDispatcher,
    private val appContext: Context,
    private val apkInstaller: UpdateInstaller,
) : UpdateActions, CoroutineScope by MainScope() {

    /**
     * With unlimited capacity, send never suspends, so events queue until the UI collects them.
     * receiveAsFlow hands each event to only one collector.
     */
    private val actionChannel: Channel<UpdateDownloadEvent> = Channel(Channel.UNLIMITED)
    // Flow of one-time events for the UI
    override val effects = actionChannel.receiveAsFlow()

    private val _state = MutableStateFlow(UpdateState(isLoading = true))
    override val state = _state.asStateFlow()

    /**
     * Properties are initialised in declaration order, so this block must stay below _state and
     * state. Placed above them, it would read state before it is set.
     */
    init {
        Timber.d("init(%s), state=%s", this, state.value)
        // The three collectors run concurrently in MainScope. collectLatest cancels a handler
        // still running when a newer value arrives.
        launch { getSession().controller.state.collectLatest(::handleUpdateViewState) }
        launch { getSession().controller.stateFlow.collectLatest(::handleUpdateFileDownloadState) }
        launch { apkInstaller.state.collectLatest(::handleInstallerState) }
    }

    override suspend fun fetchConfig(): UpdateViewState? {
        return try {
            Timber.tag("updateModule").d("init1(%s)", this)
            // Clears the previous failure and denial so a retry starts from a clean loading state.
            _state.update {
                it.copy(
                    isLoading = true,
                    configLoadFailure = null,
                    updateDenied = false,
                )
            }
            // Only loadSession runs on ioDispatcher. The state updates stay on the caller's
            // context.
            val config = withContext(ioDispatcher) { configFetcher.loadSession() }
            _state.update {
                it.copy(
                    appConfig = config,
                    configLoadFailure = null,
                )
            }
            Timber.tag("updateModule").d("appConfig=[%s]", config)

            val hasUpdate = getSession().controller.handleEvent(config)
            Timber.tag("updateModule").d("hasUpdate=[%s]", hasUpdate)
            if (!hasUpdate) startMainActivity(false)
            val q = getSession().controller.process(config.updateInfo)
            // The installer is prepared only when the controller answers with a Prompt.
            if (q is UpdateViewState.Prompt) {
                apkInstaller.setForcedUpdate(config.updateInfo.isForcedUpdate)
            }

            q
        } catch (e: Exception) {
            Timber.e(e, "While fetching config")
            _state.update { it.copy(configLoadFailure = e) }
            null
        } finally {
            _state.update {
                it.copy(
                    isLoading = false,
                )
            }
        }
    }

    override fun onEvent(event: UpdateUserAction) {
        Timber.d("event=[%s]", event)
        return when (event) {
            is UpdateUserAction.UserAcceptedUpdate -> onInstallRequested(event.url)
            UpdateUserAction.UserCancelledUpdate -> getSession().controller.reset()
            UpdateUserAction.UserDismissedUpdate -> onCancelClicked()
            UpdateUserAction.UserLaterUpdate -> onSkipClicked()
        }
    }

    // region Business logic
    private fun handleDownloadProgress(progress: FileUpdateDownloadState.Progress) {
        _state.update {
            it.copy(
                isDownloading = true,
                downloadProgress = progress.percent.toFloat() / 100,
                downloadedSoFar = progress.soFarBytes,
                downloadSize = progress.totalBytes,
                downloadFailedException = null,
            )
        }

        // State keeps the latest values, while the effect lets one-time consumers react to each
        // step.
        sendEffect(
            UpdateDownloadEvent.UpdateDownloadProgress(
                progress.percent,
                progress.soFarBytes,
                progress.totalBytes,
            )
        )
    }

    private fun onDownloadFailed(failed: FileUpdateDownloadState.Failed) {
        _state.update {
            it.copy(
                isDownloading = false,
                downloadFailedException = it.downloadFailedException,
            )
        }
        sendEffect(
            UpdateDownloadEvent.UpdateDownloadFailed(failed.throwable)
        )
    }

    private fun onApkDownloaded(path: String) {
        // This runs in a coroutine because send suspends. The installer receives the path before
        // isDownloadReadyToInstall becomes true, and onInstallRequested checks that flag before
        // calling install.
        launch {
            // Specify path to the APK file to install
            apkInstaller.setApkFilePath(path)

            _state.update {
                it.copy(
                    isDownloading = false,
                    isDownloadReadyToInstall = true,
                    apkFilePath = path,
                    downloadFailedException = null,
                )
            }

            actionChannel.send(
                UpdateDownloadEvent.ShowUpdateDownloadFinished(
                    filePath = path,
                    changelog = _state.value.getAppDescription(),
                )
            )
        }
    }

    private fun handleInstallerState(state: UpdateInstaller.InstallState) {
        Timber.d("handleInstallerState(), state=[%s]", state)
        when (state.apkInstallState) {
            InstallerStatus.PENDING,
            InstallerStatus.INSTALL_PERMISSION_REQUESTED,
            InstallerStatus.INSTALL_PACKAGE_REQUESTED,
            InstallerStatus.INSTALL_PERMISSION_NOT_GRANTED -> {
            }

            InstallerStatus.FAILED -> {

            }

            // Declining the install is treated like dismissing the update.
            InstallerStatus.USER_DID_NOT_INSTALL -> {
                onCancelClicked()
            }
        }
    }

    private fun onDownloadStarted() {
        _state.update {
            it.copy(
                isDownloading = true,
            )
        }
        sendEffect(UpdateDownloadEvent.DownloadStarted)
    }

    private fun onDownloadCancelled() {
        _state.update {
            it.copy(
                isDownloading = false,
            )
        }
        sendEffect(UpdateDownloadEvent.Dismissed)
    }

    private fun isForcedUpdate(): Boolean = _state.value.isForceUpdate

    /**
     * The controller is reset on both paths. A forced update cannot be left, so it restarts the
     * download instead.
     */
    private fun onCancelClicked() {
        val forced = isForcedUpdate()
        Timber.d("onUpdateCancelClicked(), forced=%s", forced)
        getSession().controller.reset()
        if (forced) startDownload()
        else startMainActivity(true)
    }

    private fun onSkipClicked() {
        startMainActivity(true)
    }

    // endregion

    // region Actions implementation
    fun startDownload() {
        // Does nothing until fetchConfig has stored a config.
        val config = state.value.appConfig ?: return
        launch {
            getSession().controller.process(config.updateInfo)
        }
    }

    private fun onInstallRequested(url: String) {
        // Branch order matters. An external update always wins, then a finished download is
        // installed or permission is requested, and only otherwise is the url downloaded.
        when {
            getSession().controller.isLoggedIn() -> {
                // Whether the link opens or throws, the user goes to the main screen with
                // updateDenied = true.
                val r = runCatching { appContext.showMarketUpdate(url) }
                if (r.isSuccess) {
                    startMainActivity(true)
                    return
                }
                if (r.exceptionOrNull() != null) {
                    startMainActivity(true)
                    return
                }
            }

            _state.value.isDownloadReadyToInstall && apkInstaller.canRequestInstall() -> {
                apkInstaller.install(_state.value.apkFilePath)
            }

            _state.value.isDownloadReadyToInstall && !apkInstaller.canRequestInstall() -> {
                apkInstaller.openInstallPermissionSettings()
            }

            else -> getSession().controller.submitLogin(url)
        }
    }

    private fun startMainActivity(denied: Boolean) {
        Timber.d("startMainActivity(), denied=%s", denied)
        _state.update {
            it.copy(startMainActivity = true, updateDenied = denied)
        }
    }

    /**
     * Launches so that non-suspending handlers can emit effects.
     */
    private fun sendEffect(event: UpdateDownloadEvent) {
        launch {
            actionChannel.send(event)
        }
    }
    // endregion

    fun getSession() = configFetcher

    private fun handleUpdateFileDownloadState(state: FileUpdateDownloadState) {
        Timber.tag("updateModule").d("handleUpdateFileDownloadState=[%s]", state)
        when (state) {
            is FileUpdateDownloadState.Progress -> handleDownloadProgress(state)
            is FileUpdateDownloadState.Failed -> onDownloadFailed(state)
            is FileUpdateDownloadState.Completed -> onApkDownloaded(state.filePath)
            FileUpdateDownloadState.Idle -> {
            }

            FileUpdateDownloadState.Started -> onDownloadStarted()
            FileUpdateDownloadState.Cancelled -> onDownloadCancelled()
        }
    }

    private fun handleUpdateViewState(state: UpdateViewState) {
        Timber.tag("updateModule").d("handleUpdateViewState=[%s]", state)
        when (state) {
            is UpdateViewState.Hidden -> _state.update { it.copy(showFileUpdate = null, showStoreUpdate = state) }
            is UpdateViewState.Prompt -> _state.update { it.copy(showFileUpdate = state, showStoreUpdate = null) }
            else -> Unit
        }
    }
}
