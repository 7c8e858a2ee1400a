package com.talbevio.aparat.tv.start

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.media.MediaCodecInfo.CodecCapabilities
import android.media.MediaCodecInfo.CodecProfileLevel
import android.media.MediaFormat
import android.os.Looper
import android.view.KeyCharacterMap
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavDirections
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.chibatching.kotpref.initializer.KotprefInitProvider
import com.liulishuo.okdownload.OkDownloadProvider
import java.io.File
import java.net.URL
import java.time.Duration
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.MediaCodecInfoBuilder
import org.robolectric.shadows.ShadowMediaCodec
import org.robolectric.shadows.ShadowMediaCodecList
import org.robolectric.shadows.ShadowStatFs
import org.robolectric.shadows.ShadowView

/** The host's side of a run: keys in, time passing, and what the screen shows out. */
object Screen {
    private val keyCodes = mapOf(
        "up" to KeyEvent.KEYCODE_DPAD_UP,
        "down" to KeyEvent.KEYCODE_DPAD_DOWN,
        "left" to KeyEvent.KEYCODE_DPAD_LEFT,
        "right" to KeyEvent.KEYCODE_DPAD_RIGHT,
        "enter" to KeyEvent.KEYCODE_DPAD_CENTER,
        "back" to KeyEvent.KEYCODE_BACK,
    )

    /** Launches the activity of the manifest's launcher intent, as the TV's launcher does, and runs [block] on it. */
    fun launch(block: (Activity) -> Unit) {
        installProviders()
        // A TV's storage has room (Robolectric's StatFs reports none), which the update's download checks.
        ShadowStatFs.registerStats("/", 1_000_000, 1_000_000, 1_000_000)
        installDecoder()
        // Windows draw as they lay out, as a device's do (Robolectric skips the draw): Compose places what its layout
        // has pending, e.g. a lazy list's items, before the effects of the frame run.
        ShadowView.setUseRealDrawTraversals(true)
        val context = ApplicationProvider.getApplicationContext<Context>()
        val intent = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        ActivityScenario.launch<Activity>(intent).use { it.onActivity(block) }
    }

    /** Creates the manifest's Kotpref and OkDownload providers, as Android does before the app runs; Robolectric creates none. */
    fun installProviders() {
        Robolectric.setupContentProvider(KotprefInitProvider::class.java)
        Robolectric.setupContentProvider(OkDownloadProvider::class.java)
    }

    /**
     * Registers an H.264 decoder that hands its input on as output, so that the player selects
     * and plays the stand-in's video track; Robolectric's devices have no codecs.
     */
    fun installDecoder() {
        val avc = MediaFormat.MIMETYPE_VIDEO_AVC
        val levels = intArrayOf(CodecProfileLevel.AVCProfileBaseline, CodecProfileLevel.AVCProfileMain, CodecProfileLevel.AVCProfileHigh)
            .map { CodecProfileLevel().apply { profile = it; level = CodecProfileLevel.AVCLevel52 } }.toTypedArray()
        val capabilities = MediaCodecInfoBuilder.CodecCapabilitiesBuilder.newBuilder()
            .setMediaFormat(MediaFormat.createVideoFormat(avc, 1920, 1080)).setProfileLevels(levels)
            .setColorFormats(intArrayOf(CodecCapabilities.COLOR_FormatYUV420Flexible)).build()
        ShadowMediaCodecList.addCodec(MediaCodecInfoBuilder.newBuilder().setName("stand-in.avc.decoder").setCapabilities(capabilities).build())
        ShadowMediaCodec.addDecoder("stand-in.avc.decoder", ShadowMediaCodec.CodecConfig(1 shl 20, 1 shl 20) { input, output -> output.put(input) })
    }

    /** Runs the main looper and the app's timers for about [millis] of real time. */
    fun pass(millis: Long) {
        val end = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(20)
        }
    }

    /** Runs the app as [pass] does until the screen shows a text holding [text], for at most [millis]. */
    fun passUntil(activity: Activity, text: String, millis: Long = 15000) = passUntil(millis) { texts(activity).any { text in it } }

    /** Runs the app as [pass] does until [done] holds, for at most [millis]. */
    fun passUntil(millis: Long = 15000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + millis
        do pass(200) while (System.currentTimeMillis() < end && !done())
    }

    /**
     * Presses one key of the notation: up, down, left, right, enter, back, text:WORDS or wait:SECONDS; or scan, the
     * user's phone scanning the login's QR code: it opens the address shown, where the stand-in's website confirms the code.
     */
    fun press(activity: Activity, key: String) {
        val events = when {
            key.startsWith("wait:") -> return pass((key.removePrefix("wait:").toDouble() * 1000).toLong())
            key == "scan" -> return URL(texts(activity).firstNotNullOf { Regex("http\\S+/tv/activate\\?code=\\S+").find(it)?.value }).readText().let {}
            key.startsWith("text:") -> KeyCharacterMap.load(KeyCharacterMap.VIRTUAL_KEYBOARD)
                .getEvents(key.removePrefix("text:").toCharArray()).toList()
            else -> {
                val code = keyCodes[key] ?: error("unknown key $key")
                listOf(KeyEvent(KeyEvent.ACTION_DOWN, code), KeyEvent(KeyEvent.ACTION_UP, code))
            }
        }
        frame(activity)
        // Through the window's ViewRootImpl, as the system delivers keys, so that its focus navigation runs.
        events.forEach { activity.window.decorView.viewRootImpl.dispatchInputEvent(it) }
    }

    fun png(activity: Activity, file: File) {
        file.outputStream().use { frame(activity).compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    /** Draws the window as the screen shows it; drawing also places what Compose's layout has pending, which focus needs. */
    private fun frame(activity: Activity): Bitmap {
        val root = activity.window.decorView
        return Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888).also { root.draw(Canvas(it)) }
    }

    /** The visible texts of Views and of Compose's semantics, as the drawn frame shows them; the focused item is marked with '>', selected ones with '*'. */
    fun texts(activity: Activity): List<String> = mutableListOf<String>().also { lines ->
        frame(activity)
        fun visit(view: View) {
            if (!view.isShown) return
            when {
                view is ViewRootForTest -> view.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true).forEach { node ->
                    val text = listOfNotNull(
                        node.config.getOrNull(SemanticsProperties.Text)?.joinToString(" ") { it.text },
                        node.config.getOrNull(SemanticsProperties.EditableText)?.text,
                        node.config.getOrNull(SemanticsProperties.ContentDescription)?.joinToString(" "),
                    ).filter { it.isNotBlank() }.joinToString(" | ")
                    val focused = node.config.getOrNull(SemanticsProperties.Focused) == true
                    val selected = if (node.config.getOrNull(SemanticsProperties.Selected) == true) " *" else ""
                    if (text.isNotEmpty() || focused) lines += (if (focused) "> " else "  ") + text + selected
                }
                view is TextView -> if (view.text.isNotBlank()) lines += (if (view.isFocused) "> " else "  ") + view.text
                view is ViewGroup -> for (i in 0 until view.childCount) visit(view.getChildAt(i))
            }
        }
        visit(activity.window.decorView)
    }

    /** Compose's semantics nodes under [view], merged as the screen reads them. */
    fun nodes(view: View): List<SemanticsNode> = when (view) {
        is ViewRootForTest -> view.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)
        is ViewGroup -> (0 until view.childCount).flatMap { nodes(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Navigates the activity's fragment host to [directions], as the app's own actions do. */
    fun navigate(activity: Activity, directions: NavDirections) =
        (activity as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().single().navController.navigate(directions)

    /** Clicks the Compose item that shows [text], as the Compose test rule's performClick does. */
    fun click(activity: Activity, text: String) {
        val node = nodes(activity.window.decorView)
            .first { node -> node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true }
        node.config[SemanticsActions.OnClick].action!!.invoke()
    }

    /** Replaces the text of the screen's first Compose text field, as the Compose test rule's performTextReplacement does. */
    fun type(activity: Activity, text: String) {
        nodes(activity.window.decorView).first { SemanticsActions.SetText in it.config }.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
    }
}
