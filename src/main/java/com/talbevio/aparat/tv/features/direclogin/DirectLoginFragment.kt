/*
 * Hosts the direct-login screen on TV, drawing a Compose page from the view model's state and
 * passing user events straight back to the view model. While the view is started, the fragment
 * binds a scope into the view model and collects its one-off effects. Each effect becomes a toast,
 * a modal dialog or a navigation up. Dialog buttons either call back into the view model to retry
 * the failed step or leave the screen.
 */
package com.talbevio.aparat.tv.features.direclogin

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import auth.model.SyncVerify
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.ModalDialog
import com.talbevio.aparat.tv.R
import com.talbevio.aparat.tv.features.direclogin.DirectLoginEffect.LoginSuccessful
import com.talbevio.aparat.tv.features.direclogin.DirectLoginEffect.ShowFetchLoginMethodsErrorMessage
import com.talbevio.aparat.tv.features.direclogin.DirectLoginEffect.ShowRemainingTimeToSendSmsAgainMessage
import com.talbevio.aparat.tv.features.direclogin.DirectLoginEffect.ShowSendLoginLinkBySmsErrorMessage
import com.talbevio.aparat.tv.features.direclogin.DirectLoginEffect.ShowVerifyCodeErrorMessage
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.auth.session.SessionManager
import app.ui.theme.AppTvTheme
import timber.log.Timber
import app.directlogin.ui.DirectLoginPage
import util.showFragmentToast
import util.showToast

class DirectLoginFragment : HiltDirectLoginFragment() {

  companion object

  @Inject
  internal lateinit var analytics: SessionManager

  private val viewModel by viewModels<DirectLoginViewModel2>()

  /**
   * A missing argument or a missing bundle yields true, so the back button is hidden only when the
   * caller passes true for this flag.
   */
  private val shouldShowBackButton: Boolean
    get() = arguments?.getBoolean("arg_is_from_menu")?.not() ?: true

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?,
  ): View {
    return ComposeView(requireContext()).apply {
      setContent {
        AppTvTheme {
          // Layout direction is forced to left-to-right here, whatever the device locale.
          CompositionLocalProvider(
            LocalLayoutDirection provides LayoutDirection.Ltr,
          ) {
            val state by viewModel.state.collectAsState()
            // The flag is applied on each recomposition through a copy, so it overrides whatever
            // showBackButton value the view model holds.
            DirectLoginPage(
              state = state.copy(showBackButton = shouldShowBackButton),
              onEvent = viewModel::onEvent,
            )
          }
        }
      }
    }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // Both collectors are tied to the view lifecycle and not the fragment's, so they stop when the
    // view is destroyed even if the fragment is kept on the back stack.
    observeEffects()
    collectLifecycleState()
  }

  private fun handleEffect(effect: DirectLoginEffect) {
    // Each branch maps one effect to a single UI action; the when is used as a statement, so a new
    // effect type with no branch is not flagged here.
    when (effect) {
      // Send Login Link Effects
      is ShowSendLoginLinkBySmsErrorMessage -> {
        showErrorDialog(effect)
      }

      DirectLoginEffect.ShowSendLoginLinkBySmsSuccess -> {
        showValidityExpiredDialog()
      }

      is LoginSuccessful -> {
        handleSyncVerified(effect.syncVerify)
      }

      // Fetch Login Methods Effects
      is ShowFetchLoginMethodsErrorMessage -> {
        showMessageDialog(effect)
      }

      is ShowRemainingTimeToSendSmsAgainMessage -> {
        effect.remainingTime.showTimeToast()
      }

      DirectLoginEffect.ShowLoginMethodsLoading -> {
        showGenericErrorDialog()
      }

      // VerifyCode Effects
      DirectLoginEffect.ShowVerifyCodeSuccess -> {
        showLoginError()
      }

      is ShowVerifyCodeErrorMessage -> {
        showRetryDialog(effect)
      }

      DirectLoginEffect.ShowDirectLoginClosed -> {
        showInfoToast()
      }

      DirectLoginEffect.SetFocusOnPhoneNumberTextField -> {
        Timber.tag("effect").d("SetFocusOnPhoneNumberTextField")
      }
    }
  }

  private fun navigateBack() {
    findNavController().navigateUp()
  }

  /**
   * The block restarts each time the view reaches STARTED, so the view model receives a fresh
   * scope that is cancelled again when the view drops below STARTED.
   */
  private fun collectLifecycleState() {
    viewLifecycleOwner.lifecycleScope.launch {
      repeatOnLifecycle(Lifecycle.State.STARTED) {
        viewModel.bindViewLifecycleScope(this)
      }
    }
  }

  private fun observeEffects() {
    // The flow is fetched once per view and re-collected on every restart rather than requested
    // again.
    val effectFlow = viewModel.getEffects()
    viewLifecycleOwner.lifecycleScope.launch {
      viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        // The handler does not suspend, so each effect's dialog or toast is issued in full before
        // the next one is taken.
        effectFlow.collectLatest { handleEffect(it) }
      }
    }
  }

  private fun showErrorDialog(effect: ShowSendLoginLinkBySmsErrorMessage) {
    showDialog(
      title = R.string.error,
      positive = R.string.retry,
      onPositiveClick = {
        it.dismiss()
        viewModel.retrySendLoginLinkBySms()
      },
      message = effect.message.resolve(requireContext()),
    )
  }

  private fun showMessageDialog(effect: ShowFetchLoginMethodsErrorMessage) {
    showDialog(
      title = R.string.error,
      positive = R.string.retry,
      onPositiveClick = {
        it.dismiss()
        viewModel.retryFetchLoginMethods()
      },
      message = effect.message.resolve(requireContext()),
    )
  }

  private fun showGenericErrorDialog() {
    return showDialog(
      title = R.string.error,
      positive = R.string.retry,
      onPositiveClick = {
        it.dismiss()
        navigateBack()
      },
      message = resources.getString(R.string.something_went_wrong),
    )
  }

  private fun showInfoToast() {
    showFragmentToast(getString(R.string.sign_in_was_canceled))
  }

  private fun showLoginError() {
    return showDialog(
      title = R.string.error,
      positive = R.string.retry,
      onPositiveClick = {
        it.dismiss()
        navigateBack()
      },
      message = resources.getString(R.string.something_went_wrong1),
    )
  }

  /**
   * The retry reuses the code and coroutine scope carried in the effect, so the new verification
   * runs in the same scope as the attempt that failed.
   */
  private fun showRetryDialog(effect: ShowVerifyCodeErrorMessage) {
    showDialog(
      title = R.string.error,
      positive = R.string.retry,
      onPositiveClick = {
        it.dismiss()
        viewModel.verifyCode(effect.code, effect.coroutineScope)
      },
      message = effect.message.resolve(requireContext()),
    )
  }

  /**
   * The toast is shown before navigating up, because the fragment's context is still needed to
   * resolve the string.
   */
  private fun handleSyncVerified(syncVerify: SyncVerify) {
    showSuccessfulLogin(syncVerify.username)
    navigateBack()
  }

  private fun showSuccessfulLogin(username: String) {
    Timber.d("showSuccessfulLogin, username=[%s]", username)
    // If the fragment is no longer attached to an activity, the toast is skipped but the login is
    // only logged.
    activity?.let {
      it.showToast(getString(R.string.sign_in_with_custom_username, username))
    }
  }

  private fun showValidityExpiredDialog() {
    Timber.d("showSyncVerifyCodeValidityTimeFinished")

    showDialog(
      title = R.string.error,
      positive = R.string.try_again,
      onPositiveClick = {
        it.dismiss()
        viewModel.retrySendLoginLinkBySms()
      },
      negative = R.string.cancel,
      onNegativeClick = {
        it.dismiss()
        navigateBack()
      },
      message = resources.getString(R.string.enter_your_sign_in_code_between_eleven_fif),
    )
  }

  /**
   * The receiver string is the already formatted remaining time, for example "00:45", which is
   * inserted into the format resource.
   */
  private fun String.showTimeToast() {
    this@DirectLoginFragment.showFragmentToast(getString(R.string.remaining_time_format, this))
  }

  /**
   * Builds and shows a modal Material dialog from string resources, with an optional second button
   * and handler.
   */
  private fun showDialog(
    @StringRes title: Int,
    @StringRes positive: Int,
    @StringRes negative: Int? = null,
    onPositiveClick: (Dialog) -> Unit,
    onNegativeClick: ((Dialog) -> Unit)? = null,
    message: String,
  ) {
    val activity = requireActivity()
    MaterialDialog(activity, ModalDialog)
      .title(title)
      .message(text = message)
      .positiveButton(positive) {
        onPositiveClick(it)
      }.apply {
        // A negative resource alone adds a button with no handler.
        negative?.let {
          negativeButton(it)
        }
      }.apply {
        // When a handler is also given, the negative button is registered again with that handler,
        // which replaces the plain one added just before.
        onNegativeClick ?: return@apply
        negativeButton(negative) {
          onNegativeClick(it)
        }
      }.show()
  }
}
