/*
 * Gathers app-wide Kotlin extension helpers: toasts and resource lookups that go through the
 * AmuseApp.appInstance context, view visibility, keyboard and scrolling control, list divider
 * styling, circular artist images, fragment transactions and toolbar setup on AppCompatActivity,
 * plus data-binding and Rx glue. Most helpers are stateless. The stateful ones attach lifecycle
 * observers: a ConnectivityView is registered only while its owner is resumed, and an AlertDialog
 * is dismissed when its owner stops. A Disposable from addOnPropertyChanged can be passed to
 * autoDispose, which hands it to the fragment base class through addRxSubscription.
 */
package io.amuse.android.misc

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.os.Handler
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView
import android.widget.Toast

import androidx.annotation.ArrayRes
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.Dimension
import androidx.annotation.DrawableRes
import androidx.annotation.IdRes
import androidx.annotation.PluralsRes
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.databinding.Observable
import androidx.databinding.ObservableField
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager

import com.adyen.checkout.base.model.paymentmethods.PaymentMethod
import com.sydalio.android.Sydalio
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration

import io.amuse.android.AmuseApp
import io.amuse.android.R
import io.amuse.android.misc.analytics.AppAnalytics
import io.amuse.android.data.network.HttpObserver
import io.amuse.android.presentation.base.BaseViewModelBindingDialog
import io.amuse.android.presentation.base.BaseViewModelBindingFragment
import io.amuse.android.presentation.base.BaseViewModelFragment
import io.amuse.android.presentation.base.FragmentBackPress
import io.amuse.android.presentation.views.ConnectivityView
import io.amuse.android.util.FontUtil
import io.amuse.android.util.LetterDrawable
import io.amuse.android.util.SafeClickListener
import io.amuse.android.util.UtilScreen
import io.amuse.android.util.extensions.getAnalytics
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables

import timber.log.Timber

/**
 * Declared on Any so it can be called from any class, and it uses the application context, so no
 * Activity needs to be alive.
 */
inline fun Any.toast(message: String) = Toast.makeText(AmuseApp.appInstance, message, Toast.LENGTH_LONG).show()

inline fun Any.toast(resId: Int) = Toast.makeText(AmuseApp.appInstance, resId, Toast.LENGTH_LONG).show()

inline fun toastGenericErrorMessage() =
    Toast.makeText(AmuseApp.appInstance, R.string.generic_server_error_message, Toast.LENGTH_LONG).show()

/**
 * The duration defaults to LENGTH_LONG, matching the other toast helpers.
 */
fun toastException(e: HttpObserver.ExceptionReason, duration: Int = Toast.LENGTH_LONG) =
    Toast.makeText(AmuseApp.appInstance, e.error, duration).show()

fun getResString(@StringRes resId: Int) = Sydalio.getStringNoDefaultValue(AmuseApp.appInstance, resId)!!

fun getResString(@StringRes resId: Int, vararg formatArgs: Any) =
    Sydalio.getStringNoDefaultValue(AmuseApp.appInstance, resId, *formatArgs)

fun getResStringArray(@ArrayRes resId: Int): Array<String> {
    return Sydalio.getStringArray(AmuseApp.appInstance.resources, resId)
}

fun getResQuantityString(@PluralsRes resId: Int, quantity: Int, vararg formatArgs: Any): String {
    return Sydalio.getQuantityStringNoDefaultValue(AmuseApp.appInstance.resources, resId, quantity, *formatArgs)
}

/**
 * getDimensionPixelOffset truncates rather than rounds, so a dimension that resolves to 16.7 px
 * returns 16.
 */
@Dimension
fun getDimen(@DimenRes resId: Int) = AmuseApp.appInstance.resources.getDimensionPixelOffset(resId)

@ColorInt
fun getResColor(@ColorRes resId: Int) = AmuseApp.appInstance.resources.getColor(resId)

fun getResDrawable(@DrawableRes resId: Int): Drawable =
    AmuseApp.appInstance.resources.getDrawable(resId)

fun getColorStateList(@ColorRes colorId: Int): ColorStateList? =
    ContextCompat.getColorStateList(AmuseApp.appInstance, colorId)

@ColorInt
fun View.getColor(@ColorRes resId: Int) =
    ContextCompat.getColor(context, resId)

/**
 * show(Boolean) hides with GONE, not INVISIBLE, so a hidden view gives up its layout space.
 */
inline fun View.show() {
    visibility = View.VISIBLE
}

inline fun View.show(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}

inline fun View.hide() {
    visibility = View.GONE
}

/**
 * Each view gets its own SafeClickListener instance; the interval is 800 unless the caller passes
 * another value.
 */
fun View.setOnSafeClickListener(interval: Int = 800, onSafeClick: (View) -> Unit) =
    setOnClickListener(SafeClickListener(interval) { onSafeClick(it) })

/**
 * The hidden branch also clears the text, so a view that is shown again later does not flash its
 * old content.
 */
inline fun TextView.textOrHide(visible: Boolean, txt: String) {
    if (visible) {
        Sydalio.setText(this, txt)
        show()
    } else {
        Sydalio.setText(this, null)
        hide()
    }
}


/**
 * setSelection with the text length places the caret after the last character; for "abc" that is
 * index 3.
 */
inline fun EditText.moveCursorEnd() {
    setSelection(this.text.length)
}

/**
 * Focus is requested first so the selection applies to the field that now has input focus.
 */
inline fun EditText.focusEnd() {
    requestFocus()
    setSelection(this.text.length)
}

/**
 * All four compound drawables are replaced, so this also removes any top, right or bottom
 * drawable; a null resId clears the left one too.
 */
inline fun TextView.setLeftDrawable(@DrawableRes resId: Int?) {
    setCompoundDrawablesWithIntrinsicBounds(resId?.run { getResDrawable(this) }, null, null, null)
}

inline fun TextView.setRightDrawable(@DrawableRes resId: Int?) {
    setCompoundDrawablesWithIntrinsicBounds(null, null, resId?.run { getResDrawable(this) }, null)
}

/**
 * requestFocus runs before scrolling. The smooth branch targets the child's top, while the instant
 * branch adds this scroll view's own top offset.
 */
fun ScrollView.scrollToView(view: View, smooth: Boolean = false) {
    view.requestFocus()
    if (smooth)
        smoothScrollTo(0, view.top)
    else
        scrollTo(0, view.top + top)
}

fun NestedScrollView.scrollToView(view: View, smooth: Boolean) {
    view.requestFocus()
    if (smooth)
        smoothScrollTo(0, view.top)
    else
        scrollTo(0, view.top + top)
}

/**
 * The fake drag is posted to a Handler on the calling thread's looper, so it runs after the
 * current message is handled. beginFakeDrag returns false while a real drag is in progress, and
 * then nothing happens. A zero-pixel drag leaves the current page where it is.
 */
fun ViewPager.invalidateViewPager() {
    with(Handler()) {
        post {
            if (beginFakeDrag()) {
                fakeDragBy(0f)
                endFakeDrag()
            }
        }
    }
}

/**
 * Decorations are appended with addItemDecoration, not replaced, so calling this twice on one list
 * draws every divider twice. The horizontal divider is also drawn after the last item.
 */
inline fun RecyclerView.applyStyling1(
    @DimenRes startMarginResId: Int = R.dimen.generic_margin_start_72,
    @DimenRes endMarginResId: Int = R.dimen.generic_margin_end_16
) {
    val horizontalDecoration =
        HorizontalDividerItemDecoration.Builder(context)
            .marginResId(startMarginResId, endMarginResId)
            .drawable(resources.getDrawable(R.drawable.divider_horizontal_white))
            .showLastDivider()
            .build()

    val verticalDecoration =
        DividerItemDecoration(context, DividerItemDecoration.VERTICAL).apply {
            setDrawable(resources.getDrawable(R.drawable.divider_vertical))
        }

    layoutManager = LinearLayoutManager(context)
    addItemDecoration(horizontalDecoration)
    addItemDecoration(verticalDecoration)
}

/**
 * Same setup as applyStyling1, but with a fixed 56 start margin, a grey vertical divider and
 * nested scrolling turned off, so an outer scroll container does the scrolling.
 */
inline fun RecyclerView.applyStyling2() {
    val horizontalDecoration =
        HorizontalDividerItemDecoration.Builder(context)
            .marginResId(R.dimen.generic_margin_start_56, R.dimen.generic_margin_end_16)
            .drawable(resources.getDrawable(R.drawable.divider_horizontal_white))
            .showLastDivider()
            .build()

    val verticalDecoration =
        DividerItemDecoration(context, DividerItemDecoration.VERTICAL).apply {
            setDrawable(resources.getDrawable(R.drawable.divider_vertical_grey))
        }

    layoutManager = LinearLayoutManager(context)
    isNestedScrollingEnabled = false
    addItemDecoration(horizontalDecoration)
    addItemDecoration(verticalDecoration)
}

/**
 * A null seed returns before any request is made, so the view keeps its previous image. A null url
 * shows the letter placeholder through fallback.
 */
inline fun ImageView.loadArtistPhoto(
    backgroundSeed: Long?,
    url: String?,
    firstLetter: String?,
    size: Int? = null,
) {
    if (backgroundSeed == null) return

    val placeholder = LetterDrawable.builder()
        .beginConfig()
        .useFont(FontUtil.getBold(context))
        .textColor(context.resources.getColor(R.color.white))
        .generateBackgroundColor(backgroundSeed)
        .firstLetter(firstLetter)
        .endConfig()
        .buildRound()

    // With a size of 96, the image is decoded at 96 x 96 before the centre crop and circle crop.
    // Without a size, the target view's dimensions are used.
    val options = if (size != null) {
        RequestOptions().transform(CenterCrop(), CircleCrop()).override(size, size)
            .placeholder(placeholder).fallback(placeholder).diskCacheStrategy(
                DiskCacheStrategy.AUTOMATIC
            )
    } else {
        RequestOptions().transform(CenterCrop(), CircleCrop())
            .placeholder(placeholder).fallback(placeholder).diskCacheStrategy(
                DiskCacheStrategy.AUTOMATIC
            )
    }

    Glide.with(context.applicationContext).load(url).apply(options).into(this)
}

fun ConnectivityView.setup(parent: ViewGroup, owner: LifecycleOwner?) {
    setParent(parent)

    // register runs on ON_RESUME and unregister on ON_PAUSE. If the owner is already resumed when
    // the observer is added, the lifecycle replays the catch-up events, so register still runs
    // once.
    val observer = LifecycleEventObserver { _, event ->
        if (event == Lifecycle.Event.ON_RESUME)
            register()
        else if (event == Lifecycle.Event.ON_PAUSE)
            unregister()
    }

    // With a null owner no observer is added, so register is never called by this helper.
    owner?.let { it.lifecycle.addObserver(observer) }
}

/**
 * This overload always commits with commitAllowingStateLoss; the overload below lets the caller
 * choose.
 */
inline fun AppCompatActivity.replaceFragment(
    @IdRes containerId: Int,
    fragment: Fragment,
    animate: Boolean,
    addToBackStack: Boolean,
) {
    UtilScreen.hideSoftInput(this)
    supportFragmentManager.beginTransaction().apply {
        // The first pair animates the forward transaction, and the second pair animates the
        // reverse when it is popped from the back stack.
        if (animate) setCustomAnimations(
            R.anim.enter_from_right, R.anim.exit_to_left,
            android.R.anim.slide_in_left, android.R.anim.slide_out_right
        )

        // The simple class name is both the back stack entry name and the fragment tag, so two
        // fragments of the same class share a tag.
        if (addToBackStack) addToBackStack(fragment.javaClass.simpleName)
        replace(containerId, fragment, fragment.javaClass.simpleName)
        commitAllowingStateLoss()
    }
}

inline fun AppCompatActivity.replaceFragment(
    @IdRes containerId: Int = R.id.fragment_container,
    animate: Boolean = false,
    addToBackStack: Boolean = false,
    allowStateLoss: Boolean = false,
    fragment: Fragment,
) {
    UtilScreen.hideSoftInput(this)
    supportFragmentManager.beginTransaction().apply {
        if (animate) setCustomAnimations(
            R.anim.enter_from_right, R.anim.exit_to_left,
            android.R.anim.slide_in_left, android.R.anim.slide_out_right
        )

        if (addToBackStack) addToBackStack(fragment.javaClass.simpleName)
        replace(containerId, fragment, fragment.javaClass.simpleName)
        // commit throws if it is called after the activity has saved its state;
        // commitAllowingStateLoss allows the commit but may lose it on restore.
        if (allowStateLoss) {
            commitAllowingStateLoss()
        } else {
            commit()
        }
    }
}

inline fun AppCompatActivity.addFragment(
    @IdRes containerId: Int = R.id.fragment_container,
    animate: Boolean = false,
    addToBackStack: Boolean = false,
    allowStateLoss: Boolean = false,
    fragment: Fragment,
) {
    UtilScreen.hideSoftInput(this)
    supportFragmentManager.beginTransaction().apply {
        if (animate) setCustomAnimations(
            R.anim.enter_from_right, R.anim.exit_to_left,
            android.R.anim.slide_in_left, android.R.anim.slide_out_right
        )

        if (addToBackStack) addToBackStack(fragment.javaClass.simpleName)
        // add keeps the fragments already in the container and stacks the new one above them,
        // unlike replace.
        add(containerId, fragment, fragment.javaClass.simpleName)
        if (allowStateLoss) {
            commitAllowingStateLoss()
        } else {
            commit()
        }
    }
}

inline fun AppCompatActivity.setupToolbar(
    toolbar: Toolbar?,
    title: String? = null,
    @StringRes titleResId: Int? = null
) {
    apply {
        setSupportActionBar(toolbar)
        supportActionBar?.setHomeButtonEnabled(true)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // An explicit title takes precedence over titleResId; if both are null, the existing title
        // is left unchanged.
        if (title != null) {
            supportActionBar?.title = title
        } else if (titleResId != null) {
            supportActionBar?.title = getResString(titleResId)
        }
    }
}

fun AppCompatActivity.setResultOK() {
    setResult(Activity.RESULT_OK)
}

fun AppCompatActivity.setResultCancel() {
    setResult(Activity.RESULT_CANCELED)
}

/**
 * If any of the attached fragments handles backPress, consume it
 */
fun AppCompatActivity.onFragmentBackPressed(): Boolean {
    // any stops at the first fragment that returns true, so later fragments are not asked.
    // Fragments that do not implement FragmentBackPress are skipped.
    return supportFragmentManager.fragments.any { it is FragmentBackPress && it.onBackPressed() }
}

inline fun Fragment.setToolbarTitle(title: String) {
    (activity as AppCompatActivity).supportActionBar?.title = title
}

inline fun Fragment.setToolbarTitle(@StringRes resId: Int) {
    (activity as AppCompatActivity).supportActionBar?.title = getResString(resId)
}

/**
 * Each access casts the host activity, so it throws if the fragment is detached or hosted by
 * another activity type.
 */
inline val Fragment.parent
    get() = (activity as AppCompatActivity)

/**
 * viewLifecycleOwner is only available while the fragment has a view, so this must be called
 * between view creation and view destruction. The dialog is then stopped together with the view,
 * not the fragment.
 */
fun Fragment.addSubscriptionDialog(
    dialog: AlertDialog?,
    dismissHandler: (() -> Unit)? = null,
) =
    subscribeAlertDialogToLifecycle(dialog, viewLifecycleOwner, dismissHandler)


/**
 * ObservableField.set only notifies observers when the value changes, so setting "a" over "a"
 * would be silent. The first branch forces a notification in that case.
 */
fun <T> ObservableField<T>.setUpdate(value: T?) {
    if (get() == value) {
        notifyChange()
    } else {
        set(value)
    }
}

/**
 * Whatever property changed, the callback receives the whole observable, cast back to T.
 */
fun <T : Observable> T.addOnPropertyChanged(callback: (T) -> Unit): Disposable {
    val propertyCallback = object : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
            @Suppress("UNCHECKED_CAST")
            callback(sender as T)
        }
    }

    addOnPropertyChangedCallback(propertyCallback)

    // Disposing the result removes the callback; until then the observable holds a reference to
    // the callback and whatever it captures.
    return Disposables.fromAction { removeOnPropertyChangedCallback(propertyCallback) }
}

/**
 * Checks for an existence of content
 * @receiver CharSequence
 * @return Boolean if false content is either null or empty.
 */
fun CharSequence?.exists(): Boolean = !(this == null || this.isEmpty())

/**
 * Handles disposable subscription.
 * @receiver Disposable
 * @param fragment BaseViewModelBindingFragment<*, *>
 */
fun Disposable.autoDispose(fragment: BaseViewModelBindingFragment<*, *>) {
    fragment.addRxSubscription(this)
}

/**
 * Handles disposable subscription.
 * @receiver Disposable
 * @param fragment BaseViewModelFragment<*>
 */
fun Disposable.autoDispose(fragment: BaseViewModelFragment<*>) {
    fragment.addRxSubscription(this)
}

/**
 * Handles disposable subscription.
 * @receiver Disposable
 * @param fragment BaseViewModelBindingDialog<*, *>
 */
fun Disposable.autoDispose(fragment: BaseViewModelBindingDialog<*, *>) {
    fragment.addRxSubscription(this)
}

/**
 * Hides the keyboard for the fragment's view.
 * @receiver Fragment
 */
internal fun Fragment.hideKeyboard() {
    // If the fragment has no view or no activity, the function returns without doing anything.
    val keyboardView = (view ?: return)
    (activity ?: return).hideKeyboard(keyboardView)
}

/**
 * Shows keyboard for [view], after [delay] milliseconds if it is positive.
 */
fun Fragment.showKeyboard(view: View, delay: Long) {
    // A delay of 300 posts the call 300 ms later; zero or a negative value shows the keyboard
    // immediately. The activity is looked up again when the delayed call runs, so a detached
    // fragment skips it.
    if (delay > 0) {
        view.postDelayed({ activity?.showKeyboard(view) }, delay)
    } else {
        (activity)?.showKeyboard(view)
    }
}

/**
 * Hides keyboard using the focused view, or a new view if nothing has focus.
 */
internal fun Activity.hideKeyboard() {
    // A fresh View is used when nothing has focus, so the InputMethodManager call is still made.
    hideKeyboard(this.currentFocus ?: View(this))
}

/**
 *  Hide keyboard for a given [view].
 */
fun Context.hideKeyboard(view: View) {
    // Any exception is printed and swallowed, so callers never see a failure from this call.
    try {
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    } catch (ignore: Exception) {
        ignore.printStackTrace()
    }
}

/**
 *  Show keyboard for a given [view].
 */
fun Context.showKeyboard(view: View) {
    try {
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    } catch (ignore: Exception) {
        ignore.printStackTrace()
    }
}

/**
 * Add the subscription dialog stuff to the lifecycle: it will be dismissed upon stopping the activity
 */
private fun subscribeAlertDialogToLifecycle(
    dialog: AlertDialog?,
    lifecycleOwner: LifecycleOwner?,
    onDismiss: (() -> Unit)?,
) {
    // A null dialog means nothing is attached. With a null owner, only the dismiss listener is
    // set.
    if (dialog == null) return
    // The isShowing check means a dialog that is already closed is not dismissed again, and
    // onDismiss does not run.
    val lifecycleObserver = LifecycleEventObserver { _, event ->
        if (event == Lifecycle.Event.ON_STOP && dialog.isShowing) {
            Timber.e("Dialog dismissed")
            dialog.dismiss()
            onDismiss?.invoke()
        }
    }
    lifecycleOwner?.lifecycle?.addObserver(lifecycleObserver)
    // Removing the observer on dismissal stops the lifecycle from holding the dialog after it is
    // gone. This covers both user dismissal and the ON_STOP path above. It replaces any dismiss
    // listener set earlier on the dialog.
    dialog.setOnDismissListener {
        lifecycleOwner?.lifecycle?.removeObserver(
            lifecycleObserver
        )
    }
}

/**
 * The getter has no backing field, so getAnalytics runs on every access.
 */
inline val Any.analytics: AppAnalytics
    get() = getAnalytics()

/**
 * The comparison ignores case, so "credit card" and "CREDIT CARD" both match.
 */
inline val PaymentMethod.isCreditCard
    get() = name.equals("Credit Card", ignoreCase = true)

inline val PaymentMethod.isPayPal
    get() = name.equals("PayPal", ignoreCase = true)
