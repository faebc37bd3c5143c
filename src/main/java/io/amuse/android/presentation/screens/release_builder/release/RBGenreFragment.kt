/*
 * Shows a genre picker for the release being built: genres from GetGenresUseCase become expandable
 * groups, listed below a header row, and the user checks one child. The chosen id and title live
 * in two fields. On recreation they are restored from saved state; on first start they come from
 * the shared view model's current genre. Checking a child updates them and retints the Done menu
 * item. Pressing Done writes the pair to the activity-scoped RBReleaseViewModel and goes back.
 */
package io.amuse.android.presentation.screens.release_builder.release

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
import dagger.hilt.android.AndroidEntryPoint
import io.amuse.android.R
import io.amuse.android.domain.interactors.genre.GetGenresUseCase
import io.amuse.android.domain.model.genre.Genre
import io.amuse.android.presentation.custom.views.ExpandableCategory
import io.amuse.android.presentation.custom.views.list_category.CategoryChild
import io.amuse.android.presentation.screens.release.adapters.ReleaseGenreAdapter
import io.amuse.android.util.extensions.applySchedulers
import io.amuse.android.util.extensions.subscribeWithHttpObserver
import javax.inject.Inject

@AndroidEntryPoint
class RBGenreFragment : Hilt_RBGenreFragment(), OnCheckChildClickListener {

    /**
     * Scoped to the host activity, so a genre set here stays visible to other fragments of that
     * activity that obtain the view model the same way.
     */
    override val viewModel: RBReleaseViewModel by activityViewModels()

    @Inject
    lateinit var getGenresUseCase: GetGenresUseCase

    /**
     * Current selection, paired with genreTitle; both stay null until a genre is restored,
     * preselected or clicked.
     */
    private var genreId: Long? = null
    private var genreTitle: String? = null

    /**
     * Captured in onCreateOptionsMenu and null before the menu exists, in which case
     * changeButtonVisibility does nothing.
     */
    private var itemActionDone: MenuItem? = null


    override fun getLayoutRes(): Int {
        return R.layout.release_song_fragment_genre
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this, onCreateOptionsMenu is never called and the Done item is never added.
        setHasOptionsMenu(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupUI(savedInstanceState)
    }

    private fun setupUI(savedInstanceState: Bundle?) {
        (activity as AppCompatActivity).supportActionBar?.run {
            setTitle(R.string.release_genre_lbl_toolbar_title)
        }
        when {
            savedInstanceState != null ->
                // Screen recreation, because of configuration changes
            {
                // Keys are only written when the value was non-null, so checking the key keeps a
                // missing id null instead of reading getLong's default of 0.
                if (savedInstanceState.containsKey(KEY_SELECTED_GENRE_ID))
                    genreId = savedInstanceState.getLong(KEY_SELECTED_GENRE_ID)
                if (savedInstanceState.containsKey(KEY_SELECTED_GENRE_TITLE))
                    genreTitle = savedInstanceState.getString(KEY_SELECTED_GENRE_TITLE)
            }
            else -> // First start: preselect the genre already set on the release
            {
                // Only used when there is no saved state, so a recreation keeps the user's unsaved
                // pick rather than resetting to the release's genre.
                val releaseGenre = viewModel.state.genre
                releaseGenre?.let {
                    this.genreId = it.id
                    this.genreTitle = it.name
                }
            }
        }
        // The list is built only after the genres load, and preselection uses genreId as it stands
        // when the result arrives.
        getGenresUseCase.execute()
            .compose(applySchedulers(doOnSuccess = { list -> setupCategories(list, genreId) }))
            .subscribeWithHttpObserver()
    }

    private fun setupCategories(allGenres: List<Genre>, selectedGenre: Long?) {
        val expandableCategory = getExpandableCategory(allGenres)
        // Get the adapter
        val categoriesAdapter = ReleaseGenreAdapter(expandableCategory, false)

        // Set up listeners
        categoriesAdapter.setChildClickListener(this)
        // Must set layout manager or the data won't display
        dataBinding.releaseGenreRecyclerView.layoutManager = LinearLayoutManager(activity)
        // The header view is added before the categories adapter, so it takes the first row of the
        // list.
        val adapter = MergeRecyclerAdapter()
        val mergedView = layoutInflater.inflate(
            R.layout.genre_picker_header,
            dataBinding.releaseGenreRecyclerView,
            false
        )
        adapter.addView(mergedView)
        adapter.addAdapter(categoriesAdapter)
        dataBinding.releaseGenreRecyclerView.adapter = adapter

        // Scans every group for a child whose key equals the id as text, then expands that group
        // and checks the child. Example: genreId 31 matching key "31" at group 2, child 1 gives
        // toggleGroup(2) and checkChild(true, 2, 1).
        if (!(selectedGenre == null || TextUtils.isEmpty(selectedGenre.toString()))) {
            for (i in expandableCategory.indices) {
                val expandableCategoryItem = expandableCategory[i]
                for (j in expandableCategoryItem.items.indices) {
                    try {
                        if (TextUtils.equals(
                                selectedGenre.toString(),
                                (expandableCategoryItem.items[j]).key
                            )
                        ) {
                            categoriesAdapter.toggleGroup(i)
                            categoriesAdapter.checkChild(
                                true, i, j
                            )
                            // Leaves only the inner loop, so later groups are still scanned.
                            break
                        }
                    } catch (e: IllegalArgumentException) {
                        // A rejected toggle or check is only logged, and the scan goes on.
                        e.printStackTrace()
                    }
                }
            }
        }
    }


    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.track_genre_menu, menu)
        itemActionDone = menu.findItem(R.id.action_done)
        super.onCreateOptionsMenu(menu, inflater)
        // Applies a preselected or restored genre to the Done item as soon as the item exists.
        changeButtonVisibility()
    }

    override fun onOptionsItemSelected(menuItem: MenuItem): Boolean = when (menuItem.itemId) {
        R.id.action_done -> run {
            // Consumes the click by returning true; other items go to the default handling.
            onClickNextButton()
            true
        }
        else -> super.onOptionsItemSelected(menuItem)
    }


    /**
     * Builds one group per top-level genre, each with the music icon. Its children are the genre
     * itself, except id 5, followed by its subgenres, all keyed by id as text. Example: genre 3
     * "Rock" with subgenre 31 "Punk" gives group "Rock" with children ("3", "Rock") and ("31",
     * "Punk").
     */
    private fun getExpandableCategory(genres: List<Genre>): List<ExpandableCategory> {
        val categories =
            ArrayList<ExpandableCategory>()
        for (genre in genres) {
            val category =
                ExpandableCategory(
                    R.drawable.ico_music,
                    genre.name,
                    ArrayList(),
                    false
                )
            if (genre.id != 5L) {
                category.items.add(
                    CategoryChild(genre.id.toString(), genre.name)
                )
            }
            val subgenres = genre.subGenres
            if (subgenres != null) {
                for (subgenre in subgenres) {
                    category.items.add(
                        CategoryChild(
                            subgenre.id.toString(),
                            subgenre.name
                        )
                    )
                }
            }
            categories.add(category)
        }
        // Each group is notified only after all groups have been filled.
        for (expandableCategory in categories) {
            expandableCategory.notifyListUpdated()
        }
        return categories
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Null values are skipped, which is why setupUI checks containsKey before reading.
        genreId?.let { outState.putLong(KEY_SELECTED_GENRE_ID, it) }
        genreTitle?.let { outState.putString(KEY_SELECTED_GENRE_TITLE, it) }
    }

    override fun onCheckChildCLick(
        v: View, isChecked: Boolean,
        checkedChild: CheckedExpandableGroup,
        childIndex: Int
    ) {
        // Keys were built from genre ids with toString, so toLong turns them back into the id.
        val expandableCategory = (checkedChild as ExpandableCategory).items[childIndex] as CategoryChild
        genreId = expandableCategory.key.toLong()
        genreTitle = expandableCategory.title
        changeButtonVisibility()
    }

    private fun onClickNextButton() {
        val activity = activity as? AppCompatActivity
        activity?.let { act ->
            val id = genreId
            val title = genreTitle
            // The release is updated only when both values are present; Back is pressed either
            // way, so Done with no choice just leaves the screen.
            if (id != null && title != null) {
                viewModel.setGenre(Genre(id, title))
            }
            // Go back to previous fragment
            act.onBackPressed()
        }
    }

    /**
     * Tints the icon grey and disables the item while no genre is selected, and tints it yellow
     * and enables it once a genre id is set; nothing changes if the item has no icon.
     */
    private fun changeButtonVisibility() {
        itemActionDone?.run {
            icon?.let { currentIcon ->
                val newDrawable = DrawableCompat.wrap(currentIcon)
                DrawableCompat.setTint(
                    newDrawable,
                    when (genreId) {
                        null -> ContextCompat.getColor(requireContext(), R.color.neutral_4)
                        else -> ContextCompat.getColor(requireContext(), R.color.amuse_yellow)
                    }
                )
                icon = newDrawable
                isEnabled = genreId != null
            }
        }
    }

    companion object {
        private const val KEY_SELECTED_GENRE_ID = "genre_id"
        private const val KEY_SELECTED_GENRE_TITLE = "genre"

        fun newInstance(selectedGenre: Long?): RBGenreFragment {
            val bundle = Bundle()
            if (selectedGenre != null) {
                // Stores the id in the fragment arguments under the same key that is used for
                // saved state.
                bundle.putLong(KEY_SELECTED_GENRE_ID, selectedGenre)
            }
            return RBGenreFragment().apply { arguments = bundle }
        }
    }
}
