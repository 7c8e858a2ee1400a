package common

import android.app.Activity

object AuthResultHelper {
    /**
     * Tells the screen that started the login activity that the user logged in.
     */
    fun notifyResult(activity: Activity) = activity.setResult(Activity.RESULT_OK)
}
