package com.talbevio.aparat.tv.start

import android.app.Activity
import java.io.File
import java.util.Locale
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The start command's host (start.sh): launches the app from its launcher intent, feeds the keys of
 * the system property "keys" (separated by '|'), and after each one writes a screenshot and the
 * screen's texts under target/start. Surefire runs it only when asked with -Dtest=Launcher.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w960dp-h540dp-land-television-mdpi")
class Launcher {

    @Test
    fun run() {
        val out = File("target/start").apply { mkdirs() }
        val keys = System.getProperty("keys").orEmpty().split('|').filter { it.isNotBlank() }
        Screen.launch { activity ->
            record(activity, out, 0, "start")
            Screen.pass(SETTLE)
            record(activity, out, 1, "started")
            keys.forEachIndexed { index, key ->
                Screen.press(activity, key)
                Screen.pass(SETTLE)
                record(activity, out, index + 2, key)
            }
        }
    }

    private fun record(activity: Activity, out: File, index: Int, key: String) {
        val name = String.format(Locale.ROOT, "%02d-%s", index, key.replace(Regex("[^A-Za-z0-9.:]+"), "_").replace(':', '-'))
        Screen.png(activity, File(out, "$name.png"))
        val texts = Screen.texts(activity)
        File(out, "$name.txt").writeText("after: $key\n" + texts.joinToString("\n") + "\n")
        println("== $name\n" + texts.joinToString("\n"))
    }

    private companion object {
        /** Real time given to the network and the app after each key, in milliseconds. */
        const val SETTLE = 2500L
    }
}
