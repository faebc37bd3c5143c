/*
 * Shows a searchable single-choice list of languages in an alert dialog and reports the chosen
 * entry to a listener when OK is pressed. The list is fetched in onCreate through RxJava and
 * written into two LiveData fields. setupData only observes those fields from onActivityCreated,
 * after onCreateDialog has bound the views, and LiveData then delivers the latest value to each
 * new observer. Search text is debounced and filtered on the main thread. Both the fetch and the
 * filter end in setLanguages, which builds the adapter once and refills it on later calls. One
 * CompositeDisposable holds every subscription and is disposed in onDestroy.
 */
package io.amuse.android.presentation.screens.release_builder.dialogs

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.CheckedTextView
import android.widget.EditText
import android.widget.ListView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import dagger.hilt.android.AndroidEntryPoint
import io.amuse.android.R
import io.amuse.android.core.data.repository.LanguageRepository
import io.amuse.android.data.network.HttpObserver
import io.amuse.android.data.network.model.language.LanguageDto
import io.amuse.android.presentation.listeners.TextInputListener
import io.amuse.android.presentation.screens.release_builder.release.RBRLanguageModel
import io.amuse.android.util.extensions.getResString
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import timber.log.Timber
import java.util.concurrent.TimeUnit
import javax.inject.Inject

@AndroidEntryPoint
open class RBLanguagePickerDialog : BaseDialogFragment() {

    @Inject
    lateinit var languageRepository: LanguageRepository

    /**
     * Receives the picked language; when it is null, pressing OK does nothing.
     */
    var listener: Listener? = null
    /**
     * Found in the loaded list with indexOf, so RBRLanguageModel equality decides which row starts
     * checked; it is only used the first time the adapter is built.
     */
    var preselectedLanguage: RBRLanguageModel? = null

    // UI
    private var listView: ListView? = null
    private var progressBar: ProgressBar? = null
    private var txtNoResults: TextView? = null
    private var customAdapter: RBLanguageAdapter? = null

    private val disposable = CompositeDisposable()
    /**
     * Set true on subscribe and false on terminate; the observer turns this into the progress
     * bar's visibility.
     */
    private val isLoading = MutableLiveData<Boolean>()
    /**
     * Holds the full unfiltered list from the last load; filterLanguages always works from this
     * value and not from the adapter, so widening a search brings entries back.
     */
    private val languages = MutableLiveData<List<RBRLanguageModel>>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        loadLanguages()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setupData()
    }

    // PRIVATE METHODS

    private fun setupData() {
        // With the fragment as lifecycle owner, these updates reach the views only while it is at
        // least started, and the observers are removed on destroy.
        isLoading.observe(this, Observer { b -> if (b != null) progressBar?.visibility = if (b) View.VISIBLE else View.GONE })
        languages.observe(this, Observer { rbrLanguageModels -> if (rbrLanguageModels != null) setLanguages(rbrLanguageModels.toList()) })
    }

    @SuppressLint("InflateParams")
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Inflated with no parent because the view goes into a dialog; the views are kept in
        // fields for the observers and setLanguages.
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_rb_language_picker, null, false)
        listView = view.findViewById(R.id.listview)
        progressBar = view.findViewById(R.id.progressBar)
        txtNoResults = view.findViewById(R.id.txtNoResults)
        val inputSearch = view.findViewById<View>(R.id.inputSearch) as? EditText
        inputSearch?.let { setupSearch(it) }
        val txtSubtitle = view.findViewById<View>(R.id.txtSubtitle) as? TextView
        txtSubtitle?.text = subtitle

        return AlertDialog.Builder(requireContext(), R.style.AlertDialog_Release)
                .setTitle(title)
                .setView(view)
                .setCancelable(true)
                .setPositiveButton(R.string.core_btn_ok) { _, _ ->
                    val position = listView?.checkedItemPosition ?: -1
                    val language = customAdapter?.getItem(position)
                    language?.let { listener?.onLanguageSelected(it) }
                }
                .setNegativeButton(R.string.core_btn_cancel, null)
                .create()
    }

    /**
     * Subclasses may override title and subtitle; both are read once in onCreateDialog.
     */
    open val title: String
        get() = getResString(R.string.dialog_release_create_lbl_language_title)

    open val subtitle: String
        get() = getResString(R.string.dialog_release_create_lbl_language_subtitle)

    override fun onDestroy() {
        super.onDestroy()
        // Disposing stops the fetch and the search stream, so neither touches LiveData or views
        // after destroy.
        disposable.dispose()
    }

    private fun setLanguages(list: List<RBRLanguageModel>) {

        // The first call builds the adapter over a mutable copy and restores the preselection;
        // later calls replace the adapter's items in place.
        if (customAdapter == null) {
            // Is -1 when preselectedLanguage is null or not in the list, which skips the
            // preselection below.
            val preselectedPosition = list.indexOf(preselectedLanguage)
            val context = requireContext()
            val layoutId = R.layout.list_item_check_text_view
            customAdapter = RBLanguageAdapter(context, layoutId, list.toMutableList())
            listView?.let { items ->
                items.divider = null // No dividers between items
                items.adapter = customAdapter
            }
            if (preselectedPosition > -1) {
                // Posted to the list's queue so that checking and scrolling happen after the
                // adapter has been attached.
                listView?.post { selectPosition(preselectedPosition) }
            }
        } else {
            // The checked state is kept by position, so it is cleared before the items change;
            // otherwise the old position would mark a different language.
            clearChoices()
            customAdapter?.let {
                it.clear()
                it.addAll(list)
                it.notifyDataSetChanged()
            }
        }
    }

    private fun selectPosition(position: Int) {
        listView?.let { list ->
            try {
                // setItemChecked sets what checkedItemPosition returns on OK; setSelection scrolls
                // the row into view.
                list.setItemChecked(position, true)
                list.setSelection(position)
            } catch (e: IndexOutOfBoundsException) {
                e.printStackTrace()
            }
        }
    }

    private fun clearChoices() {
        listView?.clearChoices()
    }

    private fun loadLanguages() {
        // HttpObserver serves as the subscriber and is also the Disposable added to the bag below.
        val httpObserver = HttpObserver<List<RBRLanguageModel>>()

        // The fetch runs on io and the results return on the main thread, so the LiveData writes
        // in doOnNext and doOnTerminate happen there; doOnTerminate also runs on error, so the
        // spinner hides either way.
        getLanguagesObservable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { isLoading.value = true }
                .doOnTerminate { isLoading.value = false }
                .map { it.map { dto -> RBRLanguageModel.from(dto) } }
                .doOnNext { languages.value = it }
                .subscribe(httpObserver)

        disposable.add(httpObserver)
    }

    /**
     * Subclasses may supply a different source; the default returns title languages.
     */
    open fun getLanguagesObservable(): Observable<List<LanguageDto>> {
        return languageRepository.getTitleLanguages()
    }

    private fun setupSearch(editText: EditText) {
        // Debouncing waits until typing pauses for 500 ms, so the filter runs once per pause and
        // not on every keystroke.
        val observable = Observable.create(TextInputListener.watch(editText))
        disposable.add(observable
                .debounce(500, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext { s -> filterLanguages(s) }
                .subscribe({ }, { throwable -> Timber.e(throwable) }))
    }

    /**
     * Keeps items whose localizedName starts with the term, ignoring case: "en" keeps "English"
     * but not "French". Null names never match, and a null or empty term restores the full list.
     */
    private fun filterLanguages(searTerm: String?) {

        val items = languages.value ?: emptyList()

        val filtered = if (searTerm == null || searTerm.isEmpty()) {
            items
        } else {
            val list = mutableListOf<RBRLanguageModel>()
            for (item in items) {
                val name = item.localizedName
                if (name != null && name.toLowerCase().startsWith(searTerm.toLowerCase())) {
                    list.add(item)
                }
            }
            list
        }

        setLanguages(filtered)

        // Only a search sets this label; the first load never shows it.
        txtNoResults?.visibility = if (filtered.isEmpty()) View.VISIBLE else View.GONE
    }

    interface Listener {
        fun onLanguageSelected(language: RBRLanguageModel)
    }

    /**
     * getView reads rows from the constructor's list by position and shows localizedName as each
     * row's text.
     */
    class RBLanguageAdapter(context: Context, resource: Int, private val languages: List<RBRLanguageModel>) : ArrayAdapter<RBRLanguageModel>(context, resource, languages) {

        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            val view = super.getView(position, convertView, parent) as CheckedTextView
            val language = languages[position]
            view.text = language.localizedName
            return view
        }

        /**
         * Returns null for an out-of-range position such as -1 instead of throwing, and the OK
         * handler relies on this.
         */
        override fun getItem(position: Int): RBRLanguageModel? {
            var item: RBRLanguageModel? = null
            try {
                item = super.getItem(position)
            } catch (ex: IndexOutOfBoundsException) {
                ex.printStackTrace()
            }

            return item
        }
    }

    companion object {

        /**
         * Sets the listener and the preselection before showNow, so onCreate and the first
         * setLanguages already see them.
         */
        fun newInstance(manager: FragmentManager, listener: Listener, model: RBRLanguageModel?): RBLanguagePickerDialog {
            val dialog = RBLanguagePickerDialog()
            dialog.listener = listener
            dialog.preselectedLanguage = model
            dialog.showNow(manager, "language_selector")
            return dialog
        }
    }
}
