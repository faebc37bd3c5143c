/*
 * Lets the user pick one genre from a grouped, expandable list and hands the choice to the shared
 * release view model. The starting selection comes from saved instance state, or else from the
 * view model's current genre. Each emission from the genre repository rebuilds the list and
 * pre-checks the selected genre. Child clicks update genreId and genreTitle, which also drive the
 * Done button's tint and enabled state. Done writes the genre to the view model and navigates
 * back.
 */
package io.amuse.android.ui.screens.release_builder.release

import android.os.Bundle
import android.text.TextUtils
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import co.selrania.android.collections.adapter.MergeRecyclerAdapter
import com.sydalio.android.Sydalio
import com.thoughtbot.expandablecheckrecyclerview.listeners.OnCheckChildClickListener
import com.thoughtbot.expandablecheckrecyclerview.models.CheckedExpandableGroup
import io.amuse.android.R
import io.amuse.android.core.di.component.AppComponent
import io.amuse.android.core.repository.GenreRepository
import io.amuse.android.core.repository.api.HttpObserver
import io.amuse.android.core.repository.api.model.GenreModel
import io.amuse.android.misc.getParent
import io.amuse.android.ui.base.BaseViewModelFragment
import io.amuse.android.ui.custom.views.ExpandableCategory
import io.amuse.android.ui.custom.views.list_category.CategoryChild
import io.amuse.android.ui.screens.release.adapters.ReleaseGenreAdapter
import javax.inject.Inject

class RBGenreFragment : BaseViewModelFragment<RBReleaseViewModel>(), OnCheckChildClickListener {

  override val layoutRes: Int = R.layout.fragment_release_genre

  override fun getViewModel(viewModelFactory: ViewModelProvider.Factory): RBReleaseViewModel {
    // The view model comes from a provider keyed on getParent() rather than on this fragment, so
    // the chosen genre is written where the caller reads it.
    return ViewModelProviders.of(getParent(), viewModelFactory).get(RBReleaseViewModel::class.java)
  }

  @Inject
  lateinit var genreRepository: GenreRepository
  private var itemActionDone: MenuItem? = null
  private var genreId: Long? = null
  private var genreTitle: String? = null

  companion object {
    private const val KEY_GENRE_ID = "genre_id"

    /**
     * The id is put in the arguments only when it is non-null, so a null id leaves the bundle
     * empty.
     */
    fun newInstance(releaseGenreId: Long?): RBGenreFragment =
      RBGenreFragment().apply {
        val args = Bundle()
        releaseGenreId?.let { args.putLong(KEY_GENRE_ID, it) }
        arguments = args
      }
  }

  override fun inject(appComponent: AppComponent) {
    appComponent.inject(this)
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setHasOptionsMenu(true)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    setupUI(savedInstanceState)
  }

  private fun setupUI(savedInstanceState: Bundle?) {
    (activity as AppCompatActivity).supportActionBar?.setTitle(R.string.toolbar_back)

    // Saved state wins over the view model, so a selection made before a configuration change is
    // kept. The view model is read only when there is no saved state.
    if (savedInstanceState != null) {
      if (savedInstanceState.containsKey(KEY_GENRE_ID)) {
        genreId = savedInstanceState.getLong(KEY_GENRE_ID)
      }
      if (savedInstanceState.containsKey("genre")) {
        genreTitle = savedInstanceState.getString("genre")
      }
    } else {
      viewModel.state.genre?.let { genre ->
        genreId = genre.id
        genreTitle = genre.name
      }
    }

    val observer = HttpObserver<ArrayList<GenreModel>>()
    // The lambda reads the genreId field at emission time. A later emission therefore rebuilds the
    // list around the latest selection, not the one from setup.
    genreRepository.genres.doOnNext { setupCategories(it, genreId) }.subscribe(observer)
    // The subscription is cleared in onDestroyView, which stops later emissions from touching a
    // destroyed view.
    addViewSubscription(observer)
  }

  private fun setupCategories(genres: List<GenreModel>, genreId: Long?) {
    val categories = getExpandableCategory(genres)
    val dataSourceFactory = ReleaseGenreAdapter(categories, false)
    dataSourceFactory.setChildClickListener(this)

    requireView().findViewById<RecyclerView>(R.id.release_genre_recycler_view).layoutManager =
      LinearLayoutManager(activity)

    // The header is inflated against the recycler for its layout params but not attached (false).
    // The merge adapter shows it above the genre rows.
    val mergeRecyclerAdapter = MergeRecyclerAdapter()
    mergeRecyclerAdapter.addView(
      layoutInflater.inflate(
        R.layout.empty_view_header_genre,
        requireView().findViewById(R.id.release_genre_recycler_view),
        false
      )
    )
    mergeRecyclerAdapter.addAdapter(dataSourceFactory)
    requireView().findViewById<RecyclerView>(R.id.release_genre_recycler_view).adapter =
      mergeRecyclerAdapter

    // Each match expands its group and checks the child. Example: genreId 31 matches key "31" at
    // group 2, child 1, giving toggleGroup(2) and then checkChild(true, 2, 1). The break leaves
    // only the inner loop, so the remaining groups are still scanned.
    if (genreId != null && !TextUtils.isEmpty(genreId.toString())) {
      for (categoryGroupPosition in 0 until categories.size) {
        for (categoryChildPosition in 0 until categories[categoryGroupPosition].items.size) {
          val category = categories[categoryGroupPosition].items[categoryChildPosition]
          // An IllegalArgumentException from the adapter is printed and the scan carries on with
          // the next child.
          try {
            if (TextUtils.equals(genreId.toString(), category!!.key)) {
              dataSourceFactory.toggleGroup(categoryGroupPosition)
              dataSourceFactory.checkChild(
                true,
                categoryGroupPosition,
                categoryChildPosition
              )
              break
            }
          } catch (e: IllegalArgumentException) {
            e.printStackTrace()
          }
        }
      }
    }
  }

  override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
    inflater.inflate(R.menu.only_action_done, menu)
    Sydalio.localizeMenu(inflater, R.menu.only_action_done, menu)
    itemActionDone = menu.findItem(R.id.action_done)
    super.onCreateOptionsMenu(menu, inflater)
    // Runs after itemActionDone is assigned, so the initial tint and enabled state match whether a
    // genre is already selected.
    changeButtonVisibility()
  }

  override fun onOptionsItemSelected(item: MenuItem): Boolean {
    return when (item.itemId) {
      R.id.action_done -> {
        onClickNextButton()
        true
      }
      else -> {
        super.onOptionsItemSelected(item)
      }
    }
  }

  /**
   * Each genre becomes one group. Unless its id is 5, the genre itself is the first selectable
   * child, followed by its subgenres. Example: id 3 with subgenre 31 gives children "3" and "31",
   * while id 5 gets only its subgenres. Child keys are ids as strings, which onCheckChildCLick
   * parses back.
   */
  private fun getExpandableCategory(genres: List<GenreModel>): MutableList<ExpandableCategory> {
    val expandableCategoryList = mutableListOf<ExpandableCategory>()

    for (genre in genres) {
      val (parentId, parentName, _, subgenres) = genre
      val expandableCategory =
        ExpandableCategory(R.drawable.ic_drag_and_drop, parentName, ArrayList(), false)
      if (parentId != 5L) {
        expandableCategory.items.add(CategoryChild(parentId.toString(), parentName))
      }
      subgenres?.forEach { (id, name) ->
        expandableCategory.items.add(CategoryChild(id.toString(), name))
      }
      expandableCategoryList.add(expandableCategory)
    }

    // Called on every group once all children have been added.
    expandableCategoryList.forEach { it.notifyListUpdated() }
    return expandableCategoryList
  }

  override fun onSaveInstanceState(outState: Bundle) {
    super.onSaveInstanceState(outState)
    // These keys match those read in setupUI. The title is stored under "genre".
    genreId?.let { outState.putLong(KEY_GENRE_ID, it) }
    genreTitle?.let { outState.putString("genre", it) }
  }

  override fun onCheckChildCLick(
    v: View,
    checked: Boolean,
    group: CheckedExpandableGroup,
    childIndex: Int
  ) {
    // Sets the selection from the clicked child without reading the checked flag.
    val genre = (group as ExpandableCategory).items[childIndex] as CategoryChild
    genreId = genre.key.toLong()
    genreTitle = genre.title
    changeButtonVisibility()
  }

  override fun onDestroyView() {
    super.onDestroyView()
  }

  /**
   * The genre is written only when both id and title are set. Back navigation happens either way.
   */
  private fun onClickNextButton() {
    (activity as? AppCompatActivity)?.let { activity ->
      if (genreId != null && genreTitle != null) {
        viewModel.setGenre(
          GenreModel(
            id = genreId!!,
            name = genreTitle!!
          )
        )
      }
      activity.onBackPressed()
    }
  }

  /**
   * With no genreId the icon is tinted grey and the item disabled; otherwise it is tinted blue and
   * enabled. Nothing happens if the menu item or its icon is missing.
   */
  private fun changeButtonVisibility() {
    itemActionDone?.let { item ->
      item.icon?.let { icon ->
        val wrappedDrawable = DrawableCompat.wrap(icon)
        if (genreId == null) {
          DrawableCompat.setTint(
            wrappedDrawable,
            ContextCompat.getColor(requireContext(), R.color.grayLight)
          )
        } else {
          DrawableCompat.setTint(
            wrappedDrawable,
            ContextCompat.getColor(requireContext(), R.color.blue)
          )
        }
        // The wrapped drawable is set back on the item so the tint is shown.
        item.icon = wrappedDrawable
        item.isEnabled = genreId != null
      }
    }
  }
}
