/*
 * Tracks one loader dialog in a shared field: showDialog first calls dismissDialog and then
 * creates, configures and shows a new one, and dismissDialog dismisses and clears the field.
 */
package loader

import android.content.Context

object LoaderDialogHelper {
    var dialog: LoaderDialog? = null

    fun dismissDialog() {
        // A dialog that exists but is no longer showing is neither dismissed nor cleared here.
        if (dialog?.isShowing == true) {
            try {
                dialog?.dismiss()
            } catch (_: Exception) {
            }
            dialog = null
        }
    }

    fun showDialog(context: Context?, isCancelable: Boolean, animationResId: Int) {
        dismissDialog()

        if (context != null) {
            try {
                dialog = LoaderDialog(context, animationResId)
                dialog!!.apply {
                    setCanceledOnTouchOutside(true)
                    // Called after setCanceledOnTouchOutside, so with isCancelable false neither
                    // back presses nor outside touches cancel the dialog.
                    setCancelable(isCancelable)
                    show()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
