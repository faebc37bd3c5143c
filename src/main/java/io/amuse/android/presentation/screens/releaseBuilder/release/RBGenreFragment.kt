/*
 * Lets the user pick one genre for the release being built, sharing the choice through the
 * activity-scoped RBReleaseViewModel. When the view is created, the current selection comes from
 * saved state or from the view model. The genre list is then fetched, turned into expandable
 * groups of checkable children and shown below a header, and the held id is checked again in that
 * list. Checking a child sets genreId and genreTitle and re-tints the toolbar done action.
 * Pressing done writes the genre to the view model and navigates back.
 */
package io.amuse.android.presentation.screens.releaseBuilder.release

import android.os.Bundle
import android.text.TextUtils
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import co.selrania.android.collections.adapter.MergeRecyclerAdapter
import com.thoughtbot.expandablecheckrecyclerview.listeners.OnCheckChildClickListener
import com.thoughtbot.expandablecheckrecyclerview.models.CheckedExpandableGroup
import io.amuse.android.R
import io.amuse.android.data.network.HttpObserver
import io.amuse.android.databinding.ReleaseSongFragmentGenreBinding
import io.amuse.android.domain.interactors.genre.GetGenresUseCase
import io.amuse.android.domain.model.genre.Genre
import io.amuse.android.presentation.custom.views.ExpandableCategory
import io.amuse.android.presentation.custom.views.listCategory.CategoryChild
import io.amuse.android.presentation.screens.release.adapters.ReleaseGenreAdapter
import io.amuse.android.util.extension.applySchedulers
import io.amuse.android.util.rx.LifecycleAwareDisposable
import javax.inject.Inject
import timber.log.Timber

class RBGenreFragment :
    Hilt_RBGenreFragment<ReleaseSongFragmentGenreBinding, RBReleaseViewModel>(),
    OnCheckChildClickListener {

    override val layoutRes: Int
        get() = R.layout.release_song_fragment_genre
    /**
     * Scoped to the activity, so the genre passed to setGenre in onClickNextButton is still there
     * after this fragment is popped.
     */
    override val viewModel by activityViewModels<RBReleaseViewModel>()

    /**
     * Null until onCreateOptionsMenu runs, so changeButtonVisibility does nothing before the menu
     * exists.
     */
    private var itemActionDone: MenuItem? = null
    /**
     * Selected genre as the Long form of a child's key; null means nothing is chosen, which
     * disables the done action.
     */
    private var genreId: Long? = null
    private var genreTitle: String? = null

    @Inject
    lateinit var getGenresUseCase: GetGenresUseCase

    companion object {
        private const val EXTRA_GENRE = "genre"
        private const val EXTRA_GENRE_ID = "genre_id"

        /**
         * The id goes into the arguments only when it is non-null; an empty bundle is still
         * attached otherwise.
         */
        fun newInstance(initialGenreId: Long?): RBGenreFragment {
            val bundle = Bundle()
            val fragment = RBGenreFragment()

            initialGenreId?.let {
                bundle.putLong(EXTRA_GENRE_ID, it)
            }

            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this, onCreateOptionsMenu is not called and the done action never appears.
        setHasOptionsMenu(true)
    }

    //region SAVE AND RESTORE INSTANCE
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Keys are written only for values that are set, so restoring uses containsKey to tell an
        // unset id apart from any stored number.
        genreId?.let { outState.putLong(EXTRA_GENRE_ID, it) }
        genreTitle?.let { outState.putString(EXTRA_GENRE, it) }
    }
    //endregion

    private fun setupUI(savedInstanceState: Bundle?) {
        val activity = activity as AppCompatActivity
        activity.supportActionBar?.setTitle(R.string.release_genre_lbl_toolbar_title)

        // Saved state takes precedence, so a pick made but not yet confirmed survives recreation;
        // on a fresh view, the genre already stored in the view model becomes the starting
        // selection.
        if (savedInstanceState != null) {
            if (savedInstanceState.containsKey(EXTRA_GENRE_ID)) {
                genreId = savedInstanceState.getLong(EXTRA_GENRE_ID)
            }
            if (savedInstanceState.containsKey(EXTRA_GENRE)) {
                genreTitle = savedInstanceState.getString(EXTRA_GENRE)
            }
        } else {
            viewModel.state.genre?.let {
                genreId = it.id
                genreTitle = it.name
            }
        }

        // Genres load once per view creation and are disposed with the view; the selection
        // restored above is re-applied in setupCategories once the list arrives, so genreId must
        // be set before this subscription.
        val genresObservable =
            getGenresUseCase.execute().compose(applySchedulers(doOnNext = { setupCategories(it!!, genreId) }))
        val genresSubscription = genresObservable.subscribeWith(HttpObserver())
        viewLifecycleOwner.lifecycle.addObserver(
            LifecycleAwareDisposable().also { it.addRxSubscription(genresSubscription) }
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupUI(savedInstanceState)
    }

    // update the right toolbar button: enabled only if an item is selected
    private fun changeButtonVisibility() {
        // Grey tint and disabled when genreId is null, yellow and enabled otherwise; for example,
        // after a child with key "12" is checked, the icon turns yellow. The icon is wrapped so
        // the tint can be applied to it.
        itemActionDone?.let {
            it.icon?.let { drawable ->
                val wrappedDrawable = DrawableCompat.wrap(drawable)

                val color = when (genreId) {
                    null -> R.color.neutral_4
                    else -> R.color.amuse_yellow
                }

                DrawableCompat.setTint(
                    wrappedDrawable, ContextCompat
                        .getColor(requireContext(), color)
                )
                it.icon = wrappedDrawable
                it.isEnabled = genreId != null
            }
        }
    }

    //region OPTIONS MENU
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.track_genre_menu, menu)
        // The item must be looked up before changeButtonVisibility, which reads it; the call below
        // brings the button in line with any selection already held when the menu is built.
        itemActionDone = menu.findItem(R.id.action_done)
        super.onCreateOptionsMenu(menu, inflater)
        changeButtonVisibility()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Only action_done is consumed here; any other item goes to the default handling.
        return when (item.itemId) {
            R.id.action_done -> {
                onClickNextButton()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }
    //endregion

    private fun setupCategories(categories: List<Genre>, selectedGenreId: Long?) {
        // Runs on every emission of the genre observable and replaces the recycler's adapter each
        // time.
        val items = getExpandableCategory(categories)
        val releaseGenreAdapter = ReleaseGenreAdapter(items, false)
        releaseGenreAdapter.setChildClickListener(this)

        // The header occupies the first row of mergeAdapter; the selection code below addresses
        // releaseGenreAdapter directly with indices into items, not with merged positions.
        dataBinding.releaseGenreRecyclerView.layoutManager = LinearLayoutManager(activity)
        val mergeAdapter = MergeRecyclerAdapter()
        mergeAdapter.addView(layoutInflater.inflate(
            R.layout.genre_picker_header,
            dataBinding.releaseGenreRecyclerView,
            false)
        )
        mergeAdapter.addAdapter(releaseGenreAdapter)
        dataBinding.releaseGenreRecyclerView.adapter = mergeAdapter

        selectedGenreId?.let { genreId ->
            if (TextUtils.isEmpty(genreId.toString())) {
                return
            }

            // Matches by comparing the id as a string with each child key; for example, id 12
            // against a child with key "12" at group 3, child 0 expands group 3 and checks that
            // child. An IllegalArgumentException from the adapter is logged and scanning goes on.
            for (i in items.indices) {
                val expandableGroup = items[i]

                for (j in 0 until expandableGroup.items.size) {
                    val genreItem = expandableGroup.items[j] as CategoryChild
                    try {
                        if (TextUtils.equals(genreId.toString(), genreItem.key)) {
                            releaseGenreAdapter.toggleGroup(i)
                            releaseGenreAdapter.checkChild(true, i, j)
                            break
                        }
                    } catch (e: IllegalArgumentException) {
                        Timber.e(e)
                    }

                }
            }
        }
    }

    override fun onCheckChildCLick(
        view: View,
        checked: Boolean,
        checkedExpandableGroup: CheckedExpandableGroup,
        childIndex: Int
    ) {
        // Every click replaces the selection with this child; its key is parsed back to a Long and
        // its title becomes the genre name.
        val item = (checkedExpandableGroup as ExpandableCategory).items[childIndex] as CategoryChild

        genreId = item.key.toLong()
        genreTitle = item.title
        changeButtonVisibility()
    }

    private fun onClickNextButton() {
        val activity = activity as? AppCompatActivity
        activity?.let {
            // The view model is updated only when both fields are set; back navigation happens
            // either way.
            if (genreId != null && genreTitle != null) {
                viewModel.setGenre(Genre(genreId!!, genreTitle!!))
            }

            activity.onBackPressed()
        }
    }

    /**
     * Each top-level genre becomes one group with the ico_music icon. Its own entry comes first,
     * so the top-level genre itself can be chosen, followed by its subgenres in order. Keys are
     * ids as strings, matching what setupCategories and onCheckChildCLick expect; for example,
     * genre 3 with subgenres 31 and 32 gives children "3", "31" and "32".
     */
    private fun getExpandableCategory(categories: List<Genre>): List<ExpandableCategory> {
        val groups = ArrayList<ExpandableCategory>()

        for (category in categories) {
            val parentId = category.id
            val title = category.name

            val children = category.subgenres
            val icon = R.drawable.ico_music

            val expandableCategory = ExpandableCategory(icon, title, ArrayList<CategoryChild>(), false)

            // add parent as a child
            if (parentId != 5L) {
                val childParent = CategoryChild(parentId.toString(), title)
                expandableCategory.items.add(childParent)
            }

            children?.forEach { subGenre ->
                val childId = subGenre.id
                val childName = subGenre.name
                expandableCategory.items.add(CategoryChild(childId.toString(), childName))
            }

            groups.add(expandableCategory)
        }

        // Runs only after every group's children have been filled in.
        for (group in groups) {
            group.notifyListUpdated()
        }

        return groups
    }
}
