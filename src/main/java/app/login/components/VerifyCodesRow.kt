/*
 * Shows the login verify code as a row of characters that animate one by one. A remembered
 * MutableTransitionState is retargeted on each recomposition from whether the state's code differs
 * from VerifyCode.empty. The row therefore fades in when a code arrives and hides again when the
 * code is cleared. Inside the row, each character is uppercased and gets its own vertical slide,
 * offset by its index.
 */
package app.login.components

import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.core.spring
import androidx.compose.animation.fadeIn
import androidx.compose.animation.slideInVertically
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.remember
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import app.login.state.LoginState
import auth.model.VerifyCode
import com.talbevio.aparat.tv.R
import java.util.Locale

@Composable
fun ColumnScope.VerifyCodesRow(state: LoginState, modifier: Modifier = Modifier){

    // Digits further to the right start further below, so they arrive one after another.
    fun digitOffset(index: Int, fullHeight:Int): Int {
        // With a digit height of 40 px, index 0 starts 40 px below its place and index 2 starts
        // 120 px below.
        return fullHeight * (index+1)
    }

    // Starting from false, rather than from the current visibility, makes even the first
    // appearance animate instead of popping in.
    val visibleState = remember {
        MutableTransitionState(false)
    }.apply {
        targetState = state.verifyCode != VerifyCode.empty
    }

    androidx.compose.animation.AnimatedVisibility(visibleState = visibleState,
        modifier = modifier,
        enter = fadeIn(
            animationSpec = spring(
                stiffness = 50f
            )
        )
    ) {
        Row(
            modifier = Modifier.align(Alignment.CenterHorizontally).padding(
                top = dimensionResource(id = R.dimen.verify_codes_margin)
            ),
            horizontalArrangement = Arrangement.spacedBy(
                dimensionResource(id = R.dimen.verify_codes_margin)
            ),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Uppercasing with Locale.ROOT gives the same letters whatever the device language.
            state.verifyCode.code.toList().forEachIndexed { index, char ->
                val code: String = char.toString().uppercase(Locale.ROOT)
                app.directlogin.compose.VerifyCodeDigit(code,
                    modifier = Modifier.animateEnterExit(
                        enter = slideInVertically(
                            initialOffsetY = {
                                digitOffset(index, it)
                            },
                            animationSpec = spring(
                                dampingRatio = 0.75f,
                                stiffness = 50f
                            )
                        )
                    )
                )
            }
        }

    }
}
