/*
 * Gathers extension helpers for the UI layer: view visibility and click handling, text and
 * drawable setup, scrolling a child into sight, list divider styling, circular artist photos
 * loaded with Glide, fragment and toolbar setup on activities, and helpers for data-binding
 * observables and LiveData sets. Several helpers return or register an Rx Disposable so that a
 * listener can be removed later. The two autoDispose overloads and the container-level
 * addOnPropertyChanged pass that Disposable to a screen's addRxSubscription. The dialog helper
 * ties an AlertDialog to a lifecycle, so the dialog is closed on stop and the observer is detached
 * on dismiss.
 */
package io.amuse.android.util.extensions

import android.app.AlertDialog
import android.content.Context
import android.graphics.Rect
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView

import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.annotation.IdRes
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.widget.NestedScrollView
import androidx.databinding.Observable
import androidx.databinding.ObservableField
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions

import dagger.hilt.EntryPoints

import io.amuse.android.AmuseApp
import io.amuse.android.R
import io.amuse.android.di.entry_point.AnalyticsEntryPoint
import io.amuse.android.misc.analytics.AppAnalytics
import io.amuse.android.presentation.base.BaseViewModelBindingDialog
import io.amuse.android.presentation.base.BaseViewModelBindingFragment
import io.amuse.android.presentation.base.FragmentBackPress
import io.amuse.android.util.FontUtil
import io.amuse.android.util.LetterDrawable
import io.amuse.android.util.SafeClickListener
import io.amuse.android.util.UtilScreen
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables

import timber.log.Timber
import androidx.core.content.ContextCompat
import androidx.annotation.ColorRes
import io.amuse.android.util.rx.RxDisposableContainer

fun View.show() {
    visibility = View.VISIBLE
}

/**
 * A false argument uses GONE, not INVISIBLE, so the view gives up its layout space; show(false)
 * behaves the same as hide().
 */
fun View.show(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}

fun View.hide() {
    visibility = View.GONE
}

/**
 * Wraps the action in SafeClickListener with the given interval, 800 by default, and replaces any
 * click listener already set on this view.
 */
fun View.setOnSafeClickListener(interval: Int = 800, onSafeClick: (View) -> Unit) {
    setOnClickListener(SafeClickListener(interval) { onSafeClick(it) })
}

fun TextView.textOrHide(
    isVisible: Boolean,
    txt: String,
) {
    if (isVisible) {
        text = txt
        visibility = View.VISIBLE
    } else {
        // The text is cleared as well as hidden, so a later show() without new text displays
        // nothing rather than the old value.
        text = null
        visibility = View.GONE
    }
}

fun EditText.moveCursorEnd() {
    // Places the caret after the last character; an empty field gives position 0.
    setSelection(text.length)
}

fun EditText.focusEnd() {
    this.requestFocus()
    moveCursorEnd()
}

fun TextView.setLeftDrawable(@DrawableRes drawableResId: Int?) {
    // Passes null in the other three slots, so top, right and bottom drawables are removed too; a
    // null id clears all four.
    setCompoundDrawablesWithIntrinsicBounds(drawableResId?.let { getResDrawable(it) }, null, null, null)
}

fun TextView.setRightDrawable(@DrawableRes drawableResId: Int?) {
    // Like setLeftDrawable, this clears every slot except the right one.
    setCompoundDrawablesWithIntrinsicBounds(null, null, drawableResId?.let { getResDrawable(it) }, null)
}

fun ScrollView.scrollToView(
    view: View,
    smooth: Boolean,
) {
    // Focus is requested before scrolling. The smooth path scrolls to the child's top alone, while
    // the instant path adds this ScrollView's own top.
    view.requestFocus()
    if (smooth) {
        smoothScrollTo(0, view.top)
    } else {
        scrollTo(0, view.top + top)
    }
}

fun ScrollView.scrollToViewIfViewNotVisible(
    view: View,
    smooth: Boolean,
) {
    view.requestFocus()
    // Scrolls only when the view is not wholly inside the visible area; focus is requested in
    // either case.
    if (!this.isViewVisibleInScrollView(view)) {
        if (smooth) {
            smoothScrollTo(0, view.top)
        } else {
            scrollTo(0, view.top + top)
        }
    }
}

fun NestedScrollView.scrollToView(
    view: View,
    smooth: Boolean,
) {
    view.requestFocus()
    if (smooth) {
        smoothScrollTo(0, view.top)
    } else {
        scrollTo(0, view.top + top)
    }
}

/**
 * Returns true only when the view's whole vertical extent lies within the drawing rectangle, which
 * follows the scroll offset. Example: scrolled to 200 with height 500, the rectangle spans
 * 200..700; a view at y=650 with height 100 ends at 750, so the result is false.
 */
fun ScrollView.isViewVisibleInScrollView(view: View): Boolean {
    val bounds = Rect()
    getDrawingRect(bounds)
    val top = view.y
    val bottom = top + view.height
    return if (bounds.top <= top && bounds.bottom >= bottom) {
        true
    } else {
        false
    }
}

/**
 * Sets a LinearLayoutManager and adds a grey 1dp divider with the given margins, drawn after the
 * last item too, plus a transparent 5dp DividerItemDecoration. Each call adds both decorations
 * again.
 */
fun RecyclerView.applyStyling1(
    @DimenRes marginResId: Int = R.dimen.margin_list_item_divider_68,
    @DimenRes insetResId: Int = R.dimen.dp0,
) {
    val horizontalDecoration =
        HorizontalDividerItemDecoration.Builder(context)
            .marginResId(marginResId, insetResId)
            .drawable(resources.getDrawable(R.drawable.shape_divider_grey30_1dp))
            .showLastDivider()
            .build()

    val verticalDecoration =
        DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
    verticalDecoration.setDrawable(
        resources.getDrawable(R.drawable.shape_divider_top_transparent_5dp),
    )

    layoutManager = LinearLayoutManager(context)
    addItemDecoration(horizontalDecoration)
    addItemDecoration(verticalDecoration)
}

fun ImageView.loadArtistPhoto(
    id: Long?,
    thumbUrl: String?,
    artistName: String?,
    metricSize: Int? = null,
) {
    // Without an id nothing is loaded and the image is left as it is, because the id sets the
    // placeholder's background colour.
    val artistId = id ?: return

    // The round letter drawable built from the artist name is shown while loading (placeholder)
    // and when thumbUrl is null (fallback).
    val generator =
        LetterDrawable.builder()
            .beginConfig()
            .useFont(FontUtil.getBold(context))
            .textColor(context.resources.getColor(R.color.black))
            .generateBackgroundColor(artistId)
            .firstLetter(artistName)
            .endConfig()
            .buildRound()

    // Both branches centre-crop and then crop to a circle; a given metricSize also fixes a square
    // decode size, so 96 gives 96x96.
    val requestOptions =
        if (metricSize != null) {
            RequestOptions()
                .transform(
                    CenterCrop(),
                    CircleCrop(),
                ).override(metricSize, metricSize)
                .placeholder(generator)
                .fallback(generator)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
        } else {
            RequestOptions()
                .transform(
                    CenterCrop(),
                    CircleCrop(),
                ).placeholder(generator)
                .fallback(generator)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
        }

    // Glide is bound to the application context, so the request follows the app's lifecycle rather
    // than this view's activity.
    Glide
        .with(context.applicationContext)
        .load(thumbUrl)
        .apply(requestOptions)
        .into(this)
}

/**
 * Hides the soft keyboard, then replaces the container's content with the fragment, tagged by its
 * simple class name; the back-stack entry uses the same name.
 */
inline fun AppCompatActivity.replaceFragment(
    @IdRes containerViewId: Int,
    fragment: Fragment,
    addAnimation: Boolean,
    addToBackStack: Boolean,
) {
    UtilScreen.hideSoftInput(this)
    val transaction = supportFragmentManager.beginTransaction()
    if (addAnimation) {
        // New screens slide in from the right, and the pop pair reverses the direction when going
        // back.
        transaction.setCustomAnimations(
            R.anim.slide_in_right,
            R.anim.slide_out_left,
            android.R.anim.slide_in_left,
            android.R.anim.slide_out_right,
        )
    }
    if (addToBackStack) {
        transaction.addToBackStack(fragment.javaClass.simpleName)
    }
    transaction.replace(containerViewId, fragment, fragment.javaClass.simpleName)
    // Allows the commit after the activity state has been saved, at the cost that the change can
    // be lost when state is restored.
    transaction.commitAllowingStateLoss()
}

fun AppCompatActivity.setupToolbar(
    toolbar: Toolbar?,
    title: String? = null,
    titleResId: Int? = null,
    showHomeButton: Boolean = true,
) {
    // Every later step goes through supportActionBar?, so nothing further happens when no action
    // bar is set.
    setSupportActionBar(toolbar)
    if (showHomeButton) {
        supportActionBar?.setHomeButtonEnabled(true)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }
    when {
        title != null -> {
            supportActionBar?.title = title
        }

        titleResId != null -> {
            supportActionBar?.title = getResString(titleResId)
        }

        else -> {}
    }
}

fun AppCompatActivity.setResultOK() {
    setResult(AppCompatActivity.RESULT_OK)
}

fun AppCompatActivity.setResultCancel() {
    setResult(AppCompatActivity.RESULT_CANCELED)
}

/**
 * Offers the back press to attached fragments in manager order. The first FragmentBackPress that
 * returns true ends the loop with true, and the caller can then skip its default back handling.
 */
fun AppCompatActivity.onFragmentBackPressed(): Boolean {
    for (f: Fragment in supportFragmentManager.fragments) {
        if (f is FragmentBackPress && f.onBackPressed()) {
            return true
        }
    }
    return false
}

/**
 * Sets the value, or notifies observers when the value is unchanged.
 */
fun <T> ObservableField<T>.setUpdate(value: T) {
    // notifyChange is needed here because set() does not notify observers when the new value
    // equals the stored one.
    if (get() == value) {
        notifyChange()
    } else {
        set(value)
    }
}

/**
 * The callback receives this observable on every property change, whatever the field id; disposing
 * the returned Disposable removes exactly this listener.
 */
fun <T : Observable> T.addOnPropertyChanged(callback: (T) -> Unit): Disposable {
    val listener =
        object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(
                observable: Observable?,
                i: Int,
            ) {
                // The cast holds because the listener is registered only on this receiver of type
                // T.
                @Suppress("UNCHECKED_CAST")
                callback.invoke(observable as T)
            }
        }
    addOnPropertyChangedCallback(listener)

    return Disposables.fromAction { removeOnPropertyChangedCallback(listener) }
}

/**
 * True for non-null text with at least one character; text made only of whitespace counts as
 * existing.
 */
fun CharSequence?.exists() = !isNullOrEmpty()

/**
 * Mutates the set in place and reassigns it, so observers fire on every call, even when the item
 * was already present. A null value starts a new set. The value setter must run on the main
 * thread.
 */
fun <T> MutableLiveData<MutableSet<T>>.addToSetAndNotify(item: T) {
    val set =
        value ?: run {
            mutableSetOf<T>()
        }
    set.add(item)
    value = set
}

/**
 * Observers are notified even when the item was absent.
 */
fun <T> MutableLiveData<MutableSet<T>>.removeFromSetAndNotify(item: T) {
    val set =
        value ?: run {
            mutableSetOf<T>()
        }
    set.remove(item)
    value = set
}

fun <T> MutableLiveData<MutableSet<T>>.addOrRemoveFromSetAndNotify(item: T) {
    val set =
        value ?: run {
            mutableSetOf<T>()
        }
    // Toggles the item: remove() returns false when the item was absent, and then it is added.
    // Example: {1,2} with 2 gives {1}; with 3 it gives {1,2,3}.
    if (!set.remove(item)) {
        set.add(item)
    }
    value = set
}

/**
 * The fragment takes ownership of this subscription through addRxSubscription and handles its
 * disposal.
 */
fun Disposable.autoDispose(fragment: BaseViewModelBindingFragment<*, *>) {
    fragment.addRxSubscription(this)
}

fun Disposable.autoDispose(fragment: BaseViewModelBindingDialog<*, *>) {
    fragment.addRxSubscription(this)
}

/**
 * Any exception from the service lookup, the cast or the call is caught and printed, so this
 * helper does not throw.
 */
fun Context.hideKeyboard(view: View) {
    try {
        val inputMethodManager =
            getSystemService(
                Context.INPUT_METHOD_SERVICE,
            ) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

fun Context.showKeyboard(view: View) {
    try {
        val inputMethodManager =
            getSystemService(
                Context.INPUT_METHOD_SERVICE,
            ) as InputMethodManager
        // SHOW_IMPLICIT flags the request as not explicitly asked for by the user.
        inputMethodManager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

/**
 * Closes a dialog that is still showing when the owner reaches ON_STOP, then calls
 * onDismissListener. A null dialog returns at once, and a null owner registers no observer.
 */
fun subscribeAlertDialogToLifecycle(
    dialog: AlertDialog?,
    lifecycleOwner: LifecycleOwner?,
    onDismissListener: (() -> Unit)?,
) {
    if (dialog == null) return

    val lifecycleObserver =
        LifecycleEventObserver { _: LifecycleOwner, event: Lifecycle.Event ->
            if (event == Lifecycle.Event.ON_STOP) {
                if (dialog.isShowing) {
                    Timber.e("Dialog dismissed")
                    dialog.dismiss()
                    onDismissListener?.invoke()
                }
            }
        }
    lifecycleOwner?.lifecycle?.addObserver(lifecycleObserver)

    // Replaces any dismiss listener already set on the dialog. Dismissal by any path, including
    // the ON_STOP one, removes the observer so that it does not outlive the dialog.
    dialog.setOnDismissListener {
        lifecycleOwner?.lifecycle?.removeObserver(lifecycleObserver)
    }
}

/**
 * The receiver is unused; AppAnalytics is read from the Hilt entry point on AmuseApp.appInstance
 * on each call.
 */
fun Any.getAnalytics(): AppAnalytics =
    EntryPoints.get(
        AmuseApp.appInstance,
        AnalyticsEntryPoint::class.java,
    ).getAnalytics()

fun View.setBackgroundColorTint(@ColorRes colorRes: Int) {
    // Applies the colour resource as a colour state list tint over the view's background.
    backgroundTintList = ContextCompat.getColorStateList(context, colorRes)
}

/**
 * Watches [observable] for as long as this container lives: the callback's subscription is handed
 * to the container, which disposes of it with the rest.
 */
fun <T : Observable> RxDisposableContainer.addOnPropertyChanged(observable: T, callback: (T) -> Unit) {
    addRxSubscription(observable.addOnPropertyChanged(callback))
}
