/*
 * Gives activities and fragments shared screen behaviour through one interface: empty hooks to
 * override, toasts for messages and errors, confirmation dialogs, an inline error panel, logout
 * and a chain of guide overlays. Error display goes from showError to showException when an
 * ApiError exists, or to showMessage when it does not, and both end in showToast. Many helpers
 * read getViewContext() and do nothing when it returns null, so implementers must return a live
 * context for them to act. logout clears notifications and stops the location service before it
 * opens the login screen in a fresh task.
 */
package app.view.base

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.driver.baarnet.R
import com.driver.baarnet.ui.auth.activity.LoginActivity
import com.driver.baarnet.data.remote.call.ApiError
import com.driver.baarnet.services.LocationService
import com.driver.baarnet.util.NotificationHelper
import com.driver.baarnet.util.isServiceRunning
import com.google.android.material.button.MaterialButton
import message.MessageType

/**
 * this class will be base for all activity and fragment view
 * */
interface BaseView {

   /**
    * When this returns null, showMessageRes, cancelNotification, logout and stopLocationService do
    * nothing, and showErrorLayout leaves the panel's visibility unchanged.
    */
   fun getViewContext(): Context?

   // Hooks a screen overrides when it has something to do there.
   fun clearToken() {}

   fun onRetry() {}

   fun setupObservers() {}

   fun initView() {}

   fun orderMediaLoaded() {}

   /**
    * Field errors take priority: each message in each entry's list is appended on its own line,
    * and serverMessage is used only when fieldErrors is null or empty. For example, lists
    * ["taken"] and ["bad", "short"] give "taken\nbad\nshort" after the final trim.
    */
   fun showException(exception: ApiError, mActivity: Activity) {
      val builder = StringBuilder()
      if (!exception.fieldErrors.isNullOrEmpty()) {
         exception.fieldErrors.forEach { (_, value) ->
            value?.forEach { builder.append(it + "\n") }
         }
      } else {
         builder.append(exception.serverMessage?.trim())
      }
      showToast(builder.toString().trim(), MessageType.ERROR, mActivity)
   }

   /**
    * A null message falls back to the server_error string, so a toast is shown either way.
    */
   fun showMessage(activity: Activity, errorMess: String?) {
      errorMess?.let {
         showToast(it, MessageType.ERROR, activity)
      } ?: showToast(activity.getString(R.string.server_error), MessageType.ERROR, activity)
   }

   // Screens show their own spinners; these are no-ops unless a screen overrides them.
   fun showProgress() {}

   fun hideProgress() {}

   fun showMessageRes(@StringRes messageResId: Int) {
      getViewContext()?.let { Toast.makeText(it, messageResId, Toast.LENGTH_LONG).show() }
   }

   /**
    * An error from the server is shown as showException shows it; without one, the message is.
    */
   fun showError(error: ApiError?, message: String?) {
      (getViewContext() as? Activity)?.let { activity ->
         if (error != null) showException(error, activity) else showMessage(activity, message)
      }
   }

   fun showToast(message: String, messageType : MessageType, activity: Activity, duration: Int = Toast.LENGTH_LONG) {
      // The view_toast layout is inflated with the activity's toastView container as its parent
      // when that id is found.
      val view = activity.layoutInflater.inflate(R.layout.view_toast, activity.findViewById<ViewGroup>(R.id.toastView))
      val toastText = view.findViewById<TextView>(R.id.toastTextTv)
      toastText.text = message
      // The message type picks the background: gray, green or red; any other type keeps the
      // layout's own background.
      when (messageType) {
         MessageType.DEFAULT -> toastText.setBackgroundResource(R.drawable.shape_gray_medium_rounded_8dp)
         MessageType.SUCCESS -> toastText.setBackgroundResource(R.drawable.shape_green_rounded_8dp)
         MessageType.ERROR -> toastText.setBackgroundResource(R.drawable.shape_red_rounded_8dp)
         else -> {}
      }
      val toast = Toast.makeText(activity, message, Toast.LENGTH_SHORT)
      toast.setGravity(Gravity.BOTTOM or Gravity.FILL_HORIZONTAL, 0, 0)
      // The LENGTH_SHORT given to makeText is replaced here by the caller's duration, which
      // defaults to LENGTH_LONG.
      toast.duration = duration
      toast.view = view
      toast.show()
   }

   /**
    * The default button texts read getViewContext(), so calls that rely on them need a non-null one.
    */
   fun showAlertDialog(mActivity: Activity,
                       message: String,
                       showNegative: Boolean = true,
                       positiveButtonText: String = getViewContext()!!.getString(R.string.enable),
                       negativeButtonText: String = getViewContext()!!.getString(R.string.cancel),
                       onPositive : () -> Unit,
                       onNegative : (() -> Unit)? = null){
      // No dialog is built for a finishing or destroyed activity, so neither callback runs in that
      // case.
      if (!mActivity.isFinishing && !mActivity.isDestroyed) {
         val builder = AlertDialog.Builder(mActivity)
         // Because the dialog is not cancelable, it can be closed only through its buttons.
         builder.setMessage(message)
            .setPositiveButton(positiveButtonText) { dialog, _ ->
               dialog.dismiss()
               onPositive.invoke()
            }
            .setCancelable(false)
         // With showNegative false, the positive button is the only way to close the dialog.
         if (showNegative) {
            builder.setNegativeButton(negativeButtonText) { dialog, _ ->
               dialog.dismiss()
               onNegative?.invoke()
            }
         }
         builder.show()
      }
   }


   fun cancelNotification(notifyId : Int) {
      getViewContext()?.let {
         NotificationHelper(it).cancelNotification(notifyId)
      }
   }

   fun hideErrorLayout(view: View) {
      view.findViewById<View?>(R.id.errorView)?.visibility = View.GONE
   }

   fun showErrorLayout(view: View,
                       visible: Boolean = true,
                       title: String? = null,
                       textError: String,
                       fieldErrors: List<String>,
                       @DrawableRes icon: Int,
                       textRetry: String = view.context.getString(R.string.retry),
                       showRetry: Boolean = true,
                       iconColor: Int = R.color.white,
                       textColor: Int = R.color.purple_medium,
                       onRetry: (() -> Unit)? = null) { with(view) {
      // The panel is added as a child of this view, so any view that is not a ViewGroup is
      // rejected.
      if (this !is ViewGroup) throw Exception("View will be instance of viewGroup")

      var errorView = findViewById<View?>(R.id.errorView)
      // Setup runs only when no errorView exists yet. Later calls keep the first call's text,
      // icon, colours and retry action, and they change only the panel's visibility.
      if (errorView == null) {
         //Inflate once
         errorView = LayoutInflater.from(context).inflate(R.layout.view_error, this, false)
         addView(errorView)
         val mErrorImage = errorView.findViewById<ImageView>(R.id.ivError)
         val mErrorTextView = errorView.findViewById<TextView>(R.id.tvError)
         val mTitleTextView = errorView.findViewById<TextView>(R.id.tvErrorTitle)
         val btnRetry = errorView.findViewById<MaterialButton>(R.id.btnRetry)

         // iconColor colours the panel background, not the icon.
         errorView.setBackgroundColor(ContextCompat.getColor(context, iconColor))
         mErrorTextView.setTextColor(ContextCompat.getColor(context, textColor))
         mErrorImage.setImageResource(icon)

         // A non-empty fieldErrors list replaces textError, one entry per line; for example, ["a",
         // "b"] shows "a\nb".
         val message: String = if(fieldErrors.isNotEmpty()) fieldErrors.joinToString("\n")
         else textError

         mErrorTextView.text = message
         mTitleTextView.text = title

         if (showRetry) {
            btnRetry.visibility = View.VISIBLE
            btnRetry.setText(textRetry)
            btnRetry.setOnClickListener {
               // The panel is hidden before onRetry runs, so the callback can show it again.
               errorView.visibility = View.GONE
               onRetry?.invoke()
            }

         } else btnRetry.visibility = View.GONE
      }
      // Visibility is left unchanged while the screen has no context.
      getViewContext()?.let{
         errorView.visibility = if (visible) View.VISIBLE else View.GONE
      }
   } }

   /**
    * Runs in this order: progress, cancel all notifications, stop the location service, then start
    * LoginActivity. The task flags clear the current back stack, so Back cannot return to this
    * screen.
    */
   fun logout() {
      getViewContext()?.let {
         showProgress()
         NotificationHelper(it).cancelAll()
         stopLocationService()
         val intent = Intent(it, LoginActivity::class.java)
         intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
         it.startActivity(intent)
      }
   }

   fun stopLocationService() {
      getViewContext()?.run {
         // stopService is called only when isServiceRunning reports that LocationService is
         // running.
         if (isServiceRunning(LocationService::class.java, this))
            stopService(Intent(this, LocationService::class.java))
      }
   }

   /**
    * An empty list runs the callback at once. Otherwise the guides are shown one at a time,
    * starting at index 0.
    */
   suspend fun showGuideViews(context: Context, views: List<Triple<String, String, View>>, callback: (() -> Unit)? = null){
      if (views.isEmpty()) {
         callback?.invoke()
         return
      }
      showGuideViewAt(views, callback, context, 0)
   }

   /**
    * Shows the guide at [index] and moves on to the next one once it is dismissed.
    */
   private fun showGuideViewAt(
      views: List<Triple<String, String, View>>,
      callback: (() -> Unit)?,
      context: Context,
      index: Int
   ) {
      // After the last guide, the index equals views.size, so the callback runs exactly once here.
      if (index >= views.size) {
         callback?.invoke()
         return
      }
      val layout = views[index]
      // Each triple holds the title, the description and the view that the guide points at.
      val (title, description, anchorView) = layout
      pn.e_2.d_2(context)
         .p(title)
         .r(Typeface.DEFAULT_BOLD)
         .f(description)
         .j(qn.b_2.auto)
         .i(qn.a_2.anywhere)
         .r(ResourcesCompat.getFont(context, R.font.iran_sans_bold))
         .h(ResourcesCompat.getFont(context, R.font.iran_sans_medium))
         .o(anchorView)
         .g(12)
         .q(14)
         .k {
            // Calling again with index + 1 walks the list, so each guide is shown only after this
            // lambda has run for the one before it.
            showGuideViewAt(views, callback, context, index + 1)
         }
         .a()
         .K()
   }

}
