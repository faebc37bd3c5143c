/*
 * Shows a searchable single-choice list of languages in a dialog and reports the confirmed choice
 * to a listener. Loading starts in onCreate: the languages observable runs on an IO thread, each
 * item is mapped to RBRLanguageModel, and the result goes into LiveData, alongside a second
 * LiveData for the loading state. onCreateDialog inflates the views, and onActivityCreated then
 * observes both LiveData values to feed one adapter, which is created once and refilled
 * afterwards. Search text is debounced and filtered by prefix against the last loaded list. The
 * load and search subscriptions share one CompositeDisposable, which is disposed in onDestroy.
 */
package io.amuse.android.presentation.screens.releaseBuilder.dialogs

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AbsListView
import android.widget.ArrayAdapter
import android.widget.CheckedTextView
import android.widget.EditText
import android.widget.ListView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.MutableLiveData
import dagger.hilt.android.AndroidEntryPoint
import io.amuse.android.R
import io.amuse.android.core.data.repository.LanguageRepository
import io.amuse.android.data.network.HttpObserver
import io.amuse.android.data.network.model.language.LanguageDto
import io.amuse.android.presentation.listeners.TextInputListener
import io.amuse.android.presentation.screens.releaseBuilder.release.RBRLanguageModel
import io.amuse.android.util.getResString
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import timber.log.Timber
import java.util.concurrent.TimeUnit
import javax.inject.Inject

@AndroidEntryPoint
open class RBLanguagePickerDialog : Hilt_RBLanguagePickerDialog() {

    /**
     * Holds the load and search subscriptions so that onDestroy stops both and nothing writes into
     * the views after the dialog is gone.
     */
    private val disposable = CompositeDisposable()
    private val isLoading = MutableLiveData<Boolean>()
    /**
     * LiveData keeps its last value, so a load that finishes in onCreate, before any observer
     * exists, is still delivered once setupData observes.
     */
    private val languages = MutableLiveData<List<RBRLanguageModel>>()
    /**
     * Created on the first setLanguages call and refilled after that. The preselection is applied
     * only when it is created.
     */
    private var customAdapter: RBLanguageAdapter? = null

    private var listView: ListView? = null
    private var progressBar: ProgressBar? = null
    private var txtNoResults: TextView? = null

    protected fun getLanguages() = languages
    protected fun isLoading() = isLoading

    private var listener: Listener? = null
    private var preselectedLanguage: RBRLanguageModel? = null

    fun setListener(listener: Listener?) {
        this.listener = listener
    }

    fun setPreselectedLanguage(preselectedLanguage: RBRLanguageModel?) {
        this.preselectedLanguage = preselectedLanguage
    }

    @Inject
    lateinit var languageRepository: LanguageRepository

    /**
     * Subclasses may replace the title, the subtitle and the source of languages. By default the
     * source is the repository's titleLanguages stream.
     */
    open val title: String get() = getResString(R.string.dialog_release_create_lbl_language_title)
    open val subtitle: String get() = getResString(R.string.dialog_release_create_lbl_language_subtitle)
    open fun getLanguagesObservable(): Observable<List<LanguageDto>> {
        return languageRepository.titleLanguages
    }

    /**
     * Observers are attached here, after onCreateDialog has assigned listView, progressBar and
     * txtNoResults, so setLanguages can bind the adapter.
     */
    override fun onActivityCreated(savedinstancestate: Bundle?) {
        super.onActivityCreated(savedinstancestate)
        setupData()
    }

    override fun onCreate(savedinstancestate: Bundle?) {
        super.onCreate(savedinstancestate)
        loadLanguages()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val view = LayoutInflater.from(context).inflate(
            R.layout.dialog_rb_language_picker, null, false
        )
        listView = view.findViewById(R.id.listview)
        progressBar = view.findViewById(R.id.progressBar)
        txtNoResults = view.findViewById(R.id.txtNoResults)
        (view.findViewById<View>(R.id.inputSearch) as? EditText)?.let { setupSearch(it) }
        (view.findViewById<View>(R.id.txtSubtitle) as? TextView)?.let {
            it.text = subtitle
        }
        return AlertDialog.Builder(requireContext(), R.style.AlertDialog_Release)
            .setTitle(title)
            .setView(view)
            .setCancelable(true)
            .setPositiveButton(R.string.core_btn_ok) { _, _ ->
                val position = listView?.checkedItemPosition ?: AbsListView.INVALID_POSITION
                if (position == AbsListView.INVALID_POSITION) return@setPositiveButton
                // The position indexes the adapter's current, possibly filtered, contents. For
                // example, after filtering to two rows, position 1 is the second filtered
                // language.
                customAdapter?.getItem(position)?.let {
                    listener?.onLanguageSelected(it)
                }
            }
            .setNegativeButton(R.string.core_btn_cancel, null)
            .create()
    }

    override fun onDestroy() {
        super.onDestroy()
        disposable.dispose()
    }

    /**
     * doOnSubscribe raises the loading flag and doOnTerminate clears it on either completion or
     * error. Because observeOn comes first, both flags and the languages value are set on the main
     * thread.
     */
    private fun loadLanguages() {
        val httpObserver = HttpObserver<List<RBRLanguageModel>>()
        getLanguagesObservable().subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { isLoading.value = (true) }.doOnTerminate { isLoading.value = (false) }
            .map { list ->
                list.map { RBRLanguageModel.from(it) }
            }.doOnNext {
                languages.value = (it)
            }.subscribe(httpObserver)
        disposable.add(httpObserver)
    }

    private fun setupData() {
        isLoading.observe(this) {
            it?.let { progressBar?.visibility = if (it) View.VISIBLE else View.GONE }
        }
        // Passes a copy of the full list. A null value is ignored.
        languages.observe(this) {
            if (it != null) {
                val filteredList = it.toList()
                setLanguages(filteredList)
            }
        }
    }

    private fun clearChoices() {
        listView?.clearChoices()
    }

    /**
     * Checks the row and scrolls it into view. An IndexOutOfBoundsException is caught and printed
     * instead of propagating.
     */
    private fun selectPosition(position: Int) {
        listView?.let {
            try {
                with(it) {
                    setItemChecked(position, true)
                    setSelection(position)
                }
            } catch (ex: IndexOutOfBoundsException) {
                ex.printStackTrace()
            }
        }
    }

    /**
     * Filtering runs only after 500 ms without further typing, so typing "fre" quickly causes a
     * single filter pass. Stream errors are only logged.
     */
    private fun setupSearch(inputSearch: EditText) {
        val searchObservable = Observable
            .create(TextInputListener.watch(inputSearch))
            .debounce(500, TimeUnit.MILLISECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { text -> filterLanguages(text) }
        disposable.add(searchObservable.subscribe({}) { Timber.e(it) })
    }

    /**
     * Each pass filters the full loaded list, not the adapter contents, so deleting characters
     * widens the results again. The match is a case-insensitive prefix test: "en" keeps "English".
     * A language whose localizedName is null is dropped whenever the query is non-empty. An empty
     * or null query restores every loaded language.
     */
    private fun filterLanguages(query: String?) {
        val filteredList = languages.value.orEmpty().let { list ->
            if (query.isNullOrEmpty()) list
            else list.filter {
                it.localizedName?.lowercase()?.startsWith(query.lowercase()) == true
            }
        }
        setLanguages(filteredList)
        // The no-results label is updated only here, so the initial load never shows it.
        txtNoResults?.visibility = if (filteredList.isNotEmpty()) View.GONE else View.VISIBLE
    }

    private fun setLanguages(languages: List<RBRLanguageModel>) {
        if (customAdapter == null) {
            // indexOf relies on RBRLanguageModel equality and gives -1 when there is no
            // preselection or no match.
            val selected = languages.indexOf(preselectedLanguage)
            customAdapter = RBLanguageAdapter(
                requireContext(),
                R.layout.list_item_check_text_view,
                languages.toMutableList()
            )
            listView?.let {
                with(it) {
                    divider = null
                    adapter = customAdapter
                }
            }
            if (selected > -1) {
                // Posted so that the selection runs after the list view has taken the new adapter.
                listView?.post { selectPosition(selected) }
            }
        } else {
            // Positions change after a refill, so the checked row is cleared and the preselection
            // is not restored.
            clearChoices()
            customAdapter?.apply {
                clear()
                addAll(languages)
                notifyDataSetChanged()
            }
        }
    }

    interface Listener {
        fun onLanguageSelected(model: RBRLanguageModel)
    }

    /**
     * languages is the same list that ArrayAdapter holds, so clear and addAll in setLanguages are
     * visible to getView.
     */
    class RBLanguageAdapter(
        context: Context,
        resource: Int,
        private val languages: List<RBRLanguageModel>
    ) : ArrayAdapter<RBRLanguageModel>(context, resource, languages) {

        /**
         * Returns null instead of throwing for an out-of-range position. The positive button
         * handles this with a safe call.
         */
        override fun getItem(position: Int): RBRLanguageModel? {
            return try {
                super.getItem(position)
            } catch (ex: IndexOutOfBoundsException) {
                Timber.e(ex)
                null
            }

        }

        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            val view = super.getView(position, convertView, parent)
            return view.apply {
                (this as CheckedTextView).apply {
                    text = languages[position].localizedName
                }
            }
        }
    }

    companion object {
        /**
         * The setters run before showNow, so the listener and preselection are already set when
         * the dialog's lifecycle callbacks run synchronously during showNow.
         */
        fun newInstance(
            manager: FragmentManager,
            listener: Listener,
            preselectedLanguage: RBRLanguageModel?
        ): RBLanguagePickerDialog {
            return RBLanguagePickerDialog().also {
                it.setListener(listener)
                it.setPreselectedLanguage(preselectedLanguage)
                it.showNow(manager, "language_selector")
            }
        }
    }
}
