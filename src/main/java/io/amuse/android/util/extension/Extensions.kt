/*
 * Android helper extensions for styling views, loading round artist photos, swapping fragments,
 * setting up the toolbar and showing or hiding the keyboard. It also bridges data-binding
 * Observable callbacks to RxJava. The receiver-style addOnPropertyChanged registers a callback and
 * returns a Disposable that unregisters it. The container overload, and the autoDispose functions,
 * hand such Disposables to a fragment, dialog or container, which disposes of them later. Each
 * function is called on its own, with no shared state.
 */
package io.amuse.android.util.extension

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.annotation.IdRes
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.databinding.Observable
import androidx.databinding.ObservableField
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import io.amuse.android.R
import io.amuse.android.presentation.base.BaseViewModelBindingDialog
import io.amuse.android.presentation.base.BaseViewModelBindingFragment
import io.amuse.android.util.FontUtil
import io.amuse.android.util.LetterDrawable
import io.amuse.android.util.SafeClickListener
import io.amuse.android.util.UtilScreen
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration
import io.amuse.android.util.getResDrawable
import io.amuse.android.util.getResString
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import timber.log.Timber
import io.amuse.android.util.rx.RxDisposableContainer

fun AppCompatActivity.onFragmentBackPressed(): Boolean {
 for (fragment in supportFragmentManager.fragments) {
 }
 return false
}

/**
 * All four compound drawable slots are set at once, so this also clears any left, top or bottom
 * drawable; a null resource removes the right one.
 */
fun TextView.setRightDrawable(@DrawableRes drawableRes: Int?) {
 setCompoundDrawablesWithIntrinsicBounds(
  null, null,
  drawableRes?.let { getResDrawable(it) },
  null
 )
}

/**
 * Like setRightDrawable, this replaces all four slots, so the top, right and bottom drawables are
 * cleared as well.
 */
fun TextView.setLeftDrawable(@DrawableRes drawableRes: Int?) {
 setCompoundDrawablesWithIntrinsicBounds(
  drawableRes?.let { getResDrawable(it) },
  null, null, null
 )
}

fun AppCompatActivity.replaceFragment(
 @IdRes containerId: Int,
 fragment: Fragment,
 animate: Boolean,
 addToBackStack: Boolean
) {
 // The keyboard is hidden before the swap so it does not stay open over the new fragment.
 UtilScreen.hideSoftInput(this)
 val fragmentTransition = supportFragmentManager.beginTransaction()
 if (animate) {
  // The first two animations play when navigating forward, and the platform pair plays when this
  // entry is popped.
  fragmentTransition.setCustomAnimations(
   R.anim.slide_in_right, R.anim.slide_out_left,
   android.R.anim.slide_in_left,
   android.R.anim.slide_out_right
  )
 }
 if (addToBackStack) {
  // The back stack name and the fragment tag below are both the class's simple name, so two
  // instances of one class share a tag.
  fragmentTransition.addToBackStack(fragment.javaClass.simpleName)
 }
 fragmentTransition.replace(containerId, fragment, fragment.javaClass.simpleName)
 // The commit goes through even after the activity has saved its state, but that change can then
 // be lost on restore.
 fragmentTransition.commitAllowingStateLoss()
}

fun AppCompatActivity.setupToolbar(
 toolbar: Toolbar?,
 title: String? = null,
 titleResId: Int? = null,
 homeAsUp: Boolean = true
) {
 // This must run before the supportActionBar calls below; when there is no action bar, those safe
 // calls do nothing.
 setSupportActionBar(toolbar)
 if (homeAsUp) {
  supportActionBar?.setHomeButtonEnabled(true)
  supportActionBar?.setDisplayHomeAsUpEnabled(true)
 }
 // An explicit title wins over titleResId; with neither given, the current title is left
 // unchanged.
 if (title != null) supportActionBar?.title = title
 else if (titleResId != null) supportActionBar?.title = getResString(titleResId)
}

@Suppress("UNCHECKED_CAST")
fun <T : Observable> T.addOnPropertyChanged(callback: (T) -> Unit): Disposable {
 // One callback object is kept so that exactly this instance can be removed later.
 val callbackKt = object : Observable.OnPropertyChangedCallback() {
  override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
   // The cast assumes the sender is this observable of type T.
   callback(sender as T)
  }
 }
 addOnPropertyChangedCallback(callbackKt)
 // The callback is registered as soon as this function is called; disposing only removes it again.
 return Disposables.fromAction { removeOnPropertyChangedCallback(callbackKt) }
}

fun RecyclerView.applyStyling1(
 @DimenRes marginStartResId: Int = R.dimen.margin_list_item_divider_68,
 @DimenRes marginEndResId: Int = R.dimen.dp0
) {
 try {
  // A full-width grey line is drawn under each row, including the last one, inset by the start and
  // end margins.
  val dividerHorizontal =
   HorizontalDividerItemDecoration.Builder(context)
    .marginResId(marginStartResId, marginEndResId)
    .drawable(ContextCompat.getDrawable(context, R.drawable.shape_divider_grey30_1dp))
    .showLastDivider()
    .build()
  val dividerVertical = DividerItemDecoration(context, DividerItemDecoration.VERTICAL).apply {
   // If this drawable resolves to null, the !! throws. The catch logs the exception, and neither
   // the layout manager nor either decoration is set.
   setDrawable(ContextCompat.getDrawable(context, R.drawable.shape_divider_top_transparent_5dp)!!)
  }
  // Any previous layout manager is replaced, but decorations are added, so calling this twice
  // stacks duplicate dividers.
  layoutManager = LinearLayoutManager(context)
  addItemDecoration(dividerHorizontal)
  addItemDecoration(dividerVertical)
 } catch (e: NullPointerException) {
  Timber.e(e)
 }
}

fun exists(text: CharSequence?): Boolean {
 // Only null and "" count as absent; "  " returns true.
 return !text.isNullOrEmpty()
}

fun Disposable.autoDispose(fragment: BaseViewModelBindingFragment<*, *>) {
 // The subscription is disposed together with the fragment's other subscriptions.
 fragment.addRxSubscription(this)
}

fun Disposable.autoDispose(fragment: BaseViewModelBindingDialog<*, *>) {
 fragment.addRxSubscription(this)
}

fun ImageView.loadArtistPhoto(artistId: Long?, photoUrl: String?, name: String?, size: Int? = null) {
 // With a null id nothing is loaded, and the view keeps whatever image it already had.
 artistId ?: return
 val placeholderText = ContextCompat.getColor(context, R.color.black)
 // The letter avatar's background colour is generated from artistId, and its letter comes from
 // name.
 val placeholderDrawable = LetterDrawable.builder()
  .beginConfig()
  .useFont(FontUtil.getBold(context))
  .textColor(placeholderText)
  .generateBackgroundColor(artistId)
  .firstLetter(name)
  .endConfig()
  .buildRound()
 // With a size, the image is cropped to a circle of size×size pixels (120 gives 120×120); without
 // one, Glide picks the target size.
 val options = (size?.let {
  RequestOptions()
   .transform(CenterCrop(), CircleCrop())
   .override(it, it)
 } ?: RequestOptions()
  .transform(CenterCrop(), CircleCrop()))
  .placeholder(placeholderDrawable)
  .fallback(placeholderDrawable)
  .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)

 // The application context ties the request to the app's lifecycle rather than to the activity's.
 Glide.with(context.applicationContext)
  .load(photoUrl)
  .apply(options)
  .into(this)
}

/**
 * Create onClick listener that will prevent multiple clicks by user.
 *
 * @param interval time between clicks in milliseconds
 * @param onSafeClick function to invoke when clicking on view if is not spamming
 */
fun View.setOnSafeClickListener(interval: Int = 800, onSafeClick: (View) -> Unit) {
 val safeClickListener = SafeClickListener(interval) {
  onSafeClick(it)
 }
 // This replaces any click listener set before.
 setOnClickListener(safeClickListener)
}

fun AppCompatActivity.setResultOK() {
 setResult(Activity.RESULT_OK)
}

fun EditText.moveCursorEnd() {
 // The cursor is placed after the last character; "abc" puts it at 3.
 setSelection(text.length)
}

fun Context.showKeyboard(view: View) {
 try {
  val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
  imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
 } catch (e: NullPointerException) {
  Timber.e(e)
 }
}

// Re-notifies observers when the value is unchanged
fun <T> ObservableField<T>.setUpdate(o: T) = if (get() == o) notifyChange() else set(o)

fun Context.hideKeyboard(view: View) {
 try {
  val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
  // Flag 0 hides the keyboard without extra conditions; it needs the view's window token, so the
  // view must be attached.
  imm.hideSoftInputFromWindow(view.windowToken, 0)
 } catch (e: NullPointerException) {
  Timber.e(e)
 }
}

fun EditText.focusEnd() {
 // Focus is requested first, then the cursor moves to the end of the text.
 requestFocus()
 setSelection(text.length)
}

/**
 * The anonymous TypeToken subclass keeps the full generic type, such as List<Foo>, which erasure
 * would otherwise lose; the function must be inline with reified T for this.
 */
inline fun <reified T> Gson.fromJsonList(json: String?): T =
 fromJson(json, object : TypeToken<T>() {}.type)

/**
 * Watches [observable] for as long as this container lives: the callback's subscription is handed
 * to the container, which disposes of it with the rest.
 */
fun <T : Observable> RxDisposableContainer.addOnPropertyChanged(observable: T, callback: (T) -> Unit) {
 addRxSubscription(observable.addOnPropertyChanged(callback))
}
