/*
 * Loads a language list, shows it with a search field, and passes the checked entry to a Listener
 * when OK is pressed. onCreate injects the repository and starts an RxJava load that maps
 * LanguageModel to RBRLanguageModel into the languages LiveData, while isLoading drives the
 * progress bar. onActivityCreated observes both LiveData, and each new list goes to setLanguages,
 * which builds the adapter once and later swaps its contents. Search text is debounced and filters
 * the loaded list by name prefix. Subclasses may override the title, the subtitle and the source
 * observable.
 */
package io.amuse.android.ui.screens.release_builder.dialogs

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
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.sydalio.android.Sydalio
import io.amuse.android.App
import io.amuse.android.R
import io.amuse.android.core.repository.LanguageRepository
import io.amuse.android.core.repository.api.HttpObserver
import io.amuse.android.core.repository.api.model.LanguageModel
import io.amuse.android.misc.getResString
import io.amuse.android.ui.custom.dialogs.CoreDialog
import io.amuse.android.ui.custom.listeners.TextInputListener
import io.amuse.android.ui.screens.release_builder.release.RBRLanguageModel
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import javax.inject.Inject

open class RBLanguagePickerDialog : CoreDialog() {

    interface Listener {
        fun onLanguageSelected(model: RBRLanguageModel)
    }

    @Inject
    lateinit var languageRepository: LanguageRepository

    /**
     * Holds both the load and the search subscriptions; it is disposed only in onDestroy.
     */
    private val disposable = CompositeDisposable()

    private var listView: ListView? = null
    private var progressBar: ProgressBar? = null
    private var txtNoResults: TextView? = null

    var listener: Listener? = null
    private var customAdapter: RBLanguageAdapter? = null
    /**
     * Always the full unfiltered list; filterLanguages filters from this value each time, so a
     * shorter query widens the results again.
     */
    protected val languages = MutableLiveData<List<RBRLanguageModel>>()
    protected val isLoading = MutableLiveData<Boolean>()
    var preselectedLanguage: RBRLanguageModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        App.appComponent.inject(this)
        loadLanguages()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setupData()
    }

    private fun setupData() {
        // Observers are bound to this fragment's lifecycle and read the views that onCreateDialog
        // has already assigned.
        isLoading.observe(this, Observer {
            it?.apply {
                progressBar?.isVisible = this
            }
        })
        languages.observe(this, Observer {
            it?.apply {
                setLanguages(this.toList())
            }
        })
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialogView = LayoutInflater
            .from(context)
            .inflate(R.layout.rb_dialog_language_picker, null, false)

        listView = dialogView.findViewById(R.id.listView)
        progressBar = dialogView.findViewById(R.id.progressBar)
        txtNoResults = dialogView.findViewById(R.id.txtNoResults)

        val editText = dialogView.findViewById<View>(R.id.edtSearch) as? EditText
        editText?.apply {
            setupSearch(this)
        }

        val txtSubtitle = dialogView.findViewById<View>(R.id.txtSubtitle) as? TextView
        txtSubtitle?.apply {
            Sydalio.setText(this, getSubtitle())
        }

        val builder = AlertDialog.Builder(requireContext(), R.style.AlertDialog)
        builder
            .setTitle(getTitle())
            .setView(dialogView)
            .setCancelable(true)
            .setPositiveButton(R.string.ok_button) { _, _ ->
                val position = listView?.checkedItemPosition ?: -1
                val selectedLanguage = customAdapter?.getItem(position)
                selectedLanguage?.apply {
                    listener?.onLanguageSelected(this)
                }
            }
            .setNegativeButton(R.string.cancel_button, null)
        return builder.create()
    }

    open fun getTitle(): String {
        return getResString(R.string.rb_language_picker_title)
    }

    open fun getSubtitle(): String {
        return getResString(R.string.rb_language_picker_text)
    }

    override fun onDestroy() {
        super.onDestroy()
        disposable.dispose()
    }

    private fun selectPosition(position: Int) {
        listView?.apply {
            try {
                setItemChecked(position, true)
                setSelection(position)
            } catch (exception: IndexOutOfBoundsException) {
                exception.printStackTrace()
            }
        }
    }

    private fun clearChoices() {
        listView?.apply {
            clearChoices()
        }
    }

    private fun loadLanguages() {
        val httpObserver = HttpObserver<List<RBRLanguageModel>>()
        getLanguagesObservable()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                // The subscription is made from onCreate on the main thread, so setting LiveData
                // here is allowed; the later steps run after observeOn and so are also on the main
                // thread.
                isLoading.value = true
            }
            .doOnTerminate {
                isLoading.value = false
            }
            .map { list ->
                return@map list.map { RBRLanguageModel.from(it) }
            }
            .doOnNext {
                languages.value = it
            }
            .subscribe(httpObserver)
        disposable.add(httpObserver)
    }

    open fun getLanguagesObservable(): Observable<List<LanguageModel>> {
        return languageRepository.titleLanguages
    }

    private fun setLanguages(languages: List<RBRLanguageModel>) {
        if (customAdapter == null) {
            // indexOf uses equals and gives -1 when preselectedLanguage is null or not in the
            // list; the preselection is applied only when the adapter is first built.
            val selectedPosition = languages.indexOf(preselectedLanguage)
            // The adapter gets a mutable copy, and its languages field is that same list, so clear
            // and addAll keep getView's indexing in step with the adapter.
            customAdapter = RBLanguageAdapter(requireContext(), R.layout.rb_item_language, languages.toMutableList())
            listView?.apply {
                divider = null
                adapter = customAdapter
            }
            if (selectedPosition > -1) {
                // Posting defers the check until the list has taken the new adapter.
                listView?.post {
                    selectPosition(selectedPosition)
                }
            }
        } else {
            // Old checked positions point into the previous list, so they are dropped before the
            // contents are replaced.
            clearChoices()
            customAdapter?.apply {
                clear()
                addAll(languages)
                notifyDataSetChanged()
            }
        }
    }

    private fun setupSearch(editText: EditText) {
        disposable.add(Observable
            .create(TextInputListener.watch(editText))
            .debounce(500, TimeUnit.MILLISECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                filterLanguages(it)
            }
            .subscribe())
    }

    private fun filterLanguages(query: String?) {
        var list = languages.value ?: emptyList()
        if (query?.isNotEmpty() == true) {
            list = list.filter {
                // The match is a case-insensitive prefix: "sp" matches "Spanish" but not
                // "Swedish"; a null localizedName never matches.
                return@filter it.localizedName?.toLowerCase()?.startsWith(query.toLowerCase()) == true
            }
        }
        setLanguages(list)
        txtNoResults?.apply {
            // Only a search updates this label; lists pushed by the LiveData observer leave it
            // unchanged.
            this.isVisible = list.isEmpty()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    class RBLanguageAdapter(
        context: Context,
        resource: Int,
        private val languages: List<RBRLanguageModel>
    ) : ArrayAdapter<RBRLanguageModel>(context, resource, languages) {
        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            val view = super.getView(position, convertView, parent)
            // The row layout's root must be a CheckedTextView, or this cast throws.
            val checkedTextView = (view as CheckedTextView)
            val item = languages[position]

            // The row shows localizedName instead of the text ArrayAdapter set from toString.
            Sydalio.setText(checkedTextView, item.localizedName)
            return checkedTextView
        }

        override fun getItem(position: Int): RBRLanguageModel? {
            // Turns an out-of-range position, such as -1 from the OK handler, into null.
            return try {
                super.getItem(position)
            } catch (exception: IndexOutOfBoundsException) {
                exception.printStackTrace()
                null
            }
        }
    }

    companion object {

        /**
         * Besides building the dialog, this shows it at once with showNow; listener and
         * preselectedLanguage are set as fields, not arguments.
         */
        fun newInstance(
            fragmentManager: FragmentManager,
            listener: Listener,
            preselectedLanguage: RBRLanguageModel?
        ): RBLanguagePickerDialog {
            val dialog = RBLanguagePickerDialog()
            dialog.listener = listener
            dialog.preselectedLanguage = preselectedLanguage
            dialog.showNow(fragmentManager, "language_selector")
            return dialog
        }
    }
}
