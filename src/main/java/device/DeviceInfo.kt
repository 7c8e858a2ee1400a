/*
 * Reports device details as strings: a URL-encoded identifier built from build fields, the primary
 * locale, and the screen diagonal in inches from display metrics.
 */
package device

import android.content.Context
import android.os.Build
import java.net.URLEncoder

object DeviceInfo {

    fun getDeviceId(): String {

        // Pipes become dollar signs; URLEncoder then leaves the asterisk separators as they are
        // and turns spaces into plus signs.
        val deviceId = String.format(
            "%s*%s*%s*%s*%s",
            Build.MANUFACTURER.replace('|', '$'),
            Build.MODEL.replace('|', '$'),
            Build.PRODUCT.replace('|', '$'),
            "X",
            Build.DISPLAY.replace('|', '$')
        )
        return URLEncoder.encode(deviceId, "UTF-8")
    }



    fun getLocale(appContext: Context): String {
        val locale = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            appContext.resources.configuration.locales[0]
        } else {
            @Suppress("DEPRECATION")
            appContext.resources.configuration.locale
        }
        return locale.toString()
    }

    fun getScreenDiagonal2(appContext: Context):String {
        val dm = appContext.resources.displayMetrics

        if(dm.xdpi == 0f || dm.ydpi == 0f) return   "0.0"

        // Pixels over dpi gives inches per side, for example 1080/400=2.7 and 1920/400=4.8 give
        // sqrt(7.29+23.04), about 5.51.
        val diagonal =  Math.sqrt(
            Math.pow((dm.widthPixels / dm.xdpi).toDouble(), 2.0) +
                    Math.pow((dm.heightPixels / dm.ydpi).toDouble(), 2.0)
        );


        return  diagonal.toString();
    }





}
