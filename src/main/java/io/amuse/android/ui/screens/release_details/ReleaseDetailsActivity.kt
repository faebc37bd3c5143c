/*
 * Shows the details of one release and lets the user share, delete or take it down. Callers open
 * it through the startTransition overloads, which put the release id and an optional cover art URL
 * into the intent. They also pair the visible source views with transition names for a
 * shared-element animation. onCreate holds that animation until the cover art has loaded, then
 * hands the intent extras to the view model. From then on the screen is driven by the view model:
 * its data, loading flag, delete completion and API errors are observed and drawn into views, the
 * options menu and the activity result.
 */
package io.amuse.android.ui.screens.release_details

import android.app.Activity
import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.app.ActivityCompat
import androidx.core.app.ActivityOptionsCompat
import androidx.core.util.Pair
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders

import com.sydalio.android.Sydalio
import com.arthursaveliev.messageview.MessageBar
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.snackbar.Snackbar

import io.amuse.android.BR
import io.amuse.android.R
import io.amuse.android.core.di.component.AppComponent
import io.amuse.android.core.repository.api.model.ReleaseModel
import io.amuse.android.core.repository.api.model.ReleaseStatus
import io.amuse.android.core.repository.api.model.Tier
import io.amuse.android.core.repository.api.model.TrackModel
import io.amuse.android.core.repository.api.model.UserModel
import io.amuse.android.databinding.ActivityReleaseDetailsBinding
import io.amuse.android.misc.addOnPropertyChanged
import io.amuse.android.misc.getResString
import io.amuse.android.misc.setOnSafeClickListener
import io.amuse.android.misc.setupToolbar
import io.amuse.android.ui.base.BaseViewModelBindingActivity
import io.amuse.android.ui.custom.dialogs.DialogUtils
import io.amuse.android.ui.custom.views.CoverArtDisplayImageView
import io.amuse.android.ui.custom.views.FieldView
import io.amuse.android.ui.custom.views.ReleaseErrorMessageBar
import io.amuse.android.ui.custom.views.ReleaseStatusView
import io.amuse.android.ui.custom.views.ReleaseTracksRecyclerView
import io.amuse.android.ui.custom.views.ReleasesRecyclerView
import io.amuse.android.ui.screens.WebActivity
import io.amuse.android.ui.screens.release_builder.RBActivity
import io.amuse.android.ui.screens.release_details.track.TrackDetailsActivity
import io.amuse.android.util.SnackMyBar
import io.amuse.android.util.UtilScreen

/**
 * The base class binds ActivityReleaseDetailsBinding to ReleaseDetailsViewModel, and the four
 * small overrides below supply the injection, view model, binding variable and layout it needs.
 */
class ReleaseDetailsActivity :
  BaseViewModelBindingActivity<ActivityReleaseDetailsBinding, ReleaseDetailsViewModel>() {

  companion object {

    /**
     * Read back in setupData. When it is present, the cover art loads from this URL and the enter
     * transition waits for that load.
     */
    private const val EXTRA_IMAGE_URL = "image_url"

    /**
     * Starts this screen for a result with request code 300, animating the cover art, the
     * taken-down label and the status container. A label or container that is GONE is swapped for
     * a detached placeholder view, so it takes no part in the animation while the call still
     * passes three pairs.
     */
    fun startTransition(
      context: Activity,
      releaseId: Long,
      coverArtUrl: String?,
      imgCoverArt: ImageView,
      txtTakenDown: TextView,
      statusContainer: ViewGroup
    ) {
      val intent = Intent(context, ReleaseDetailsActivity::class.java)
      intent.putExtra("releaseId", releaseId)
      intent.putExtra(EXTRA_IMAGE_URL, coverArtUrl)
      val transitionCoverArt =
        Sydalio.getStringNoDefaultValue(context, R.string.transition_coverart)
      val transitionCoverArtTitle =
        Sydalio.getStringNoDefaultValue(context, R.string.transition_coverart_title)
      val transitionTakenDownLabel =
        Sydalio.getStringNoDefaultValue(context, R.string.transition_release_status_taken_down)
      val transitionReleaseStatus =
        Sydalio.getStringNoDefaultValue(context, R.string.transition_release_status)
      // One placeholder pair is reused for both pair3 and pair4 when either view is hidden.
      val pair1 = Pair(View(context), "")

      val pair2 = Pair(imgCoverArt as View, transitionCoverArt)
      val pair3 =
        if (txtTakenDown.visibility != View.GONE) {
          Pair(txtTakenDown as View, transitionTakenDownLabel)
        } else {
          pair1
        }
      val pair4 =
        if (statusContainer.visibility != View.GONE) {
          Pair(statusContainer as View, transitionReleaseStatus)
        } else {
          pair1
        }
      // From API 22 the shared-element options are attached. Older devices start the activity
      // plainly with the same request code, so the caller gets a result either way.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
        val transitionActivityOptions =
          ActivityOptionsCompat.makeSceneTransitionAnimation(context, pair2, pair3, pair4)
        ActivityCompat.startActivityForResult(
          context,
          intent,
          300,
          transitionActivityOptions.toBundle()
        )
      } else {
        context.startActivityForResult(intent, 300)
      }
    }

    /**
     * Same as the overload above, but the status container is not animated and the cover art view
     * may be null.
     */
    fun startTransition(
      context: Activity,
      releaseId: Long,
      coverArtUrl: String?,
      imgCoverArt: ImageView?,
      txtTakenDown: TextView
    ) {
      val intent = Intent(context, ReleaseDetailsActivity::class.java)
      intent.putExtra("releaseId", releaseId)
      intent.putExtra(EXTRA_IMAGE_URL, coverArtUrl)
      val transitionCoverArt =
        Sydalio.getStringNoDefaultValue(context, R.string.transition_coverart)
      val transitionTakenDownLabel =
        Sydalio.getStringNoDefaultValue(context, R.string.transition_release_status_taken_down)
      val pair4 = Pair(View(context), "")

      // imgCoverArt may be null here; the empty-name placeholder then stands in for it.
      val pair2 = if (imgCoverArt != null) Pair(imgCoverArt as View, transitionCoverArt) else pair4
      val pair3 =
        if (txtTakenDown.visibility != View.GONE) {
          Pair(txtTakenDown as View, transitionTakenDownLabel)
        } else {
          pair4
        }
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
        val transitionActivityOptions =
          ActivityOptionsCompat.makeSceneTransitionAnimation(context, pair2, pair3)
        ActivityCompat.startActivityForResult(
          context,
          intent,
          300,
          transitionActivityOptions.toBundle()
        )
      } else {
        context.startActivityForResult(intent, 300)
      }
    }
  }

  /**
   * Replaced on each showProgress, and dismissed by hideProgress and onDestroy.
   */
  private var progressDialog: ProgressDialog? = null
  /**
   * The last copy message, kept so that a new copy dismisses the one still showing.
   */
  private var snackbar: Snackbar? = null
  /**
   * Non-null only when the intent carried a cover art URL. setupViews then leaves the image alone
   * instead of loading the thumbnail.
   */
  private var imageUrl: String? = null

  override fun inject(appComponent: AppComponent) {
    appComponent.inject(this)
  }

  override fun getViewModel(viewModelFactory: ViewModelProvider.Factory): ReleaseDetailsViewModel {
    return ViewModelProviders.of(this, viewModelFactory).get(ReleaseDetailsViewModel::class.java)
  }

  override fun getBindingVariable(): Int {
    return BR.viewModel
  }

  override fun getLayoutRes(): Int {
    return R.layout.activity_release_details
  }

  /**
   * The postpone must come before setupData, because setupData may start the postponed transition
   * right away when no URL was given.
   */
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    // dont start the transition animation
    // until we have our cover art down from the server
    supportPostponeEnterTransition()

    // set up view for animation
    setupUI()

    // set up data for UI
    setupData()
  }

  private fun setupUI() {
    setupAppBarHeight()
    setupToolbar(findViewById<Toolbar>(R.id.toolbar))
    supportActionBar?.title = ""
    // Both copyable fields report a copy through the same snackbar message.
    findViewById<FieldView>(R.id.txtUpc).listener =
      object : FieldView.Listener {
        override fun onValueCopiedToClipboard(label: String, value: String) {
          showSnackbarMessage(label, value)
        }
      }
    findViewById<FieldView>(R.id.txtReleaseId).listener =
      object : FieldView.Listener {
        override fun onValueCopiedToClipboard(label: String, value: String) {
          showSnackbarMessage(label, value)
        }
      }
    // Tapping a track opens its details for this release's id and the tapped track's id.
    findViewById<ReleaseTracksRecyclerView>(R.id.rvTracks).listener =
      object : ReleaseTracksRecyclerView.Listener {
        override fun onTrackClicked(item: TrackModel, position: Int) {
          TrackDetailsActivity.startForResult(
            this@ReleaseDetailsActivity,
            viewModel.releaseId,
            item.id
          )
        }
      }

    // At this point data is often still null, which hides the share icon. setupViews applies the
    // same rule again once data arrives.
    val data = viewModel.data.value
    val release = data?.release
    findViewById<ImageView>(R.id.shareIcon).apply {
      visibility =
        if (release != null && release.shareLink != null && release.status == ReleaseStatus.RELEASED) {
          View.VISIBLE
        } else {
          View.GONE
        }
    }
  }

  /**
   * The release is read when the click happens, not when the listener is attached, so the latest
   * emitted data is shared. Nothing happens unless both the name and the link are non-null.
   */
  private fun setupListeners() {
    findViewById<ImageView>(R.id.shareIcon).apply {
      setOnSafeClickListener {
        val data = viewModel.data.value
        val release = data?.release
        val releaseName = release?.name
        val shareLink = release?.shareLink

        if (releaseName != null && shareLink != null) {
          shareLink(this@ReleaseDetailsActivity, releaseName, shareLink)
        }
      }
    }
  }

  private fun setupData() {

    // extract cover art
    imageUrl = intent.extras?.getString(EXTRA_IMAGE_URL)?.apply {
      findViewById<CoverArtDisplayImageView>(R.id.imageView).setImage(this)

      findViewById<CoverArtDisplayImageView>(R.id.imageView).setLoadCallback(
          object : CoverArtDisplayImageView.Callback {
            override fun onLoadComplete() {
              supportStartPostponedEnterTransition()
            }
          }
        )
    }
    // Without this call, the postponed enter transition would never be started when no URL was
    // passed.
    if (imageUrl == null) {
      // no image url was given, just start the transition
      supportStartPostponedEnterTransition()
    }

    // The view model receives the same extras, releaseId included.
    viewModel.setExtras(intent.extras)

    // Each non-null emission redraws the views and attaches the share click again. It also
    // invalidates the menu so that onCreateOptionsMenu re-reads the delete and take-down flags.
    viewModel.data.observe(this, Observer {
      if (it != null) {
        setupViews(it.currentUser, it.release)
        setupListeners()
        invalidateOptionsMenu()
      }
    })

    viewModel.isLoading.observe(this, Observer { isLoading ->
      if (isLoading) {
        showProgress()
      } else {
        hideProgress()
      }
    })

    // Once a delete finishes, the screen closes and returns RESULT_OK with the release_delete
    // flag.
    addOnPropertyChanged(viewModel.deleteComplete) {
      if (it.get() == true) {
        exitDelete()
      }
    }

    // Any non-null error body is shown in an API error dialog; a null value is ignored.
    addOnPropertyChanged(viewModel.apiErrorObservable) {
      val responseBody = it.get()
      if (responseBody != null) {
        DialogUtils.showApiErrorDialog(this@ReleaseDetailsActivity, responseBody)
      }
    }
  }

  private fun setupViews(currentUser: UserModel, release: ReleaseModel) {
    // setup release status
    val releaseStatusData =
      ReleaseStatusData(
        release.status,
        release.releaseDate,
        ReleasesRecyclerView.Preview.BIG,
        currentUser.tier == Tier.PRO,
        release.shareLink,
        release.name
      )
    findViewById<ReleaseStatusView>(R.id.releaseStatus).setStatus(releaseStatusData)
    findViewById<ImageView>(R.id.shareIcon).visibility =
      if (release.shareLink != null && release.status == ReleaseStatus.RELEASED) View.VISIBLE else View.GONE

    // setup cover art
    if (imageUrl == null) {
      findViewById<CoverArtDisplayImageView>(R.id.imageView).setImage(release.coverArtThumbnail)
    }

    // fade in shadow layout
    findViewById<FrameLayout>(R.id.layoutShadow).animate().alpha(1f).setDuration(1200)

    // tracks
    val items = release.tracks
    findViewById<ReleaseTracksRecyclerView>(R.id.rvTracks).setItems(items)

    // check for errors
    findViewById<Toolbar>(R.id.toolbar).postDelayed({ showReleaseErrors(release) }, 900)
  }

  /**
   * The menu is inflated only once data exists, so before the first emission it stays empty; the
   * observer's invalidateOptionsMenu builds it later. Delete and take-down are shown only when the
   * data allows them. The method always returns true.
   */
  override fun onCreateOptionsMenu(menu: Menu?): Boolean {
    super.onCreateOptionsMenu(menu)

    val data = viewModel.data.value
    if (data != null) {
      val inflater = Sydalio.getMenuInflater(this, menuInflater)
      inflater.inflate(R.menu.release_details_menu, menu)
      Sydalio.localizeMenu(inflater, R.menu.release_details_menu, menu)

      menu?.findItem(R.id.menuDeleteRelease)?.isVisible = data.isReleaseDeleteAllowed

      menu?.findItem(R.id.menuTakeDown)?.isVisible = data.isReleaseTakeDownAllowed
    }

    return true
  }

  override fun onOptionsItemSelected(item: MenuItem): Boolean {
    when (item.itemId) {
      // Delete only asks for confirmation here. The actual delete happens in the dialog's positive
      // button.
      R.id.menuDeleteRelease -> {
        showConfirmDeleteDialog()
        return true
      }
      // Take-down opens a web page at a link built from the data, titled with the release name
      // formatted into the string resource. Afterwards the method falls through to the superclass
      // result.
      R.id.menuTakeDown -> {
        val data = viewModel.data.value
        if (data != null) {
          val takeDownString = getResString(R.string.activity_releasedetails_take_down)
          val title = String.format(takeDownString, data.release.name)
          val saveReleaseUrl = data.createTakeDownLink()
          WebActivity.start(this, saveReleaseUrl, title)
        }
      }
    }
    return super.onOptionsItemSelected(item)
  }

  /**
   * The activity finishes before the superclass handles the up navigation.
   */
  override fun onSupportNavigateUp(): Boolean {
    finish()
    return super.onSupportNavigateUp()
  }

  /**
   * Runs once, after the first layout, and shrinks the app bar by the status bar height. For
   * example, a 600 px app bar with a 72 px status bar becomes 528 px high at the same width.
   */
  private fun setupAppBarHeight() {
    val appbarLayout = findViewById<AppBarLayout>(R.id.appbarLayout)
    appbarLayout.viewTreeObserver.addOnGlobalLayoutListener(
      object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
          // The listener removes itself first. If it stayed, every later layout pass would
          // subtract the status bar height again from the already reduced height.
          appbarLayout!!.viewTreeObserver.removeOnGlobalLayoutListener(this)
          val width = appbarLayout.width
          val height = appbarLayout.height - UtilScreen.getStatusBarHeight(baseContext)
          appbarLayout.layoutParams =
            CoordinatorLayout.LayoutParams(width, height) as ViewGroup.LayoutParams
        }
      }
    )
  }

  private fun showSnackbarMessage(label: String, value: String) {
    // A previous snackbar is dismissed only while it is still shown; otherwise nothing is done
    // before the new one is made.
    if (snackbar == null || !snackbar!!.isShown()) {
    } else {
      snackbar?.dismiss()
    }
    // The message is the field label followed by the localized copied word, shown for the long
    // duration.
    val labelCopied = "$label ${Sydalio.getStringNoDefaultValue(this, R.string.__COPIED__)}"
    snackbar =
      SnackMyBar.make(
        findViewById<CoordinatorLayout>(R.id.coordinatorLayout),
        labelCopied,
        Snackbar.LENGTH_LONG
      )
    snackbar?.show()
  }

  /**
   * A new dialog is built on every load after any earlier one is dismissed; hideProgress dismisses
   * the one kept in progressDialog.
   */
  private fun showProgress() {
    hideProgress()
    progressDialog = DialogUtils.buildMessageProgressDialog(this, R.string.processing)
    progressDialog?.show()
  }

  private fun hideProgress() {
    // Does nothing when no dialog has been built yet. The reference is kept after dismissal.
    progressDialog?.dismiss()
  }

  /**
   * The dialog is dismissed before destruction so that it does not outlive the activity's window.
   */
  override fun onDestroy() {
    hideProgress()
    super.onDestroy()
  }

  /**
   * Yes calls deleteRelease, and the deleteComplete observer then closes the screen. No only
   * closes the dialog.
   */
  private fun showConfirmDeleteDialog() {
    val builder = AlertDialog.Builder(this, R.style.AppTheme_AlertDialog)

    builder.setMessage(R.string.activity_releasedetails_delete_release)
    builder.setPositiveButton(R.string.yes) { dialog, which -> viewModel.deleteRelease() }
    builder.setNegativeButton(R.string.no) { dialog, which -> }
    builder.show()
  }

  /**
   * Any message bar already shown is cleared first. In the new bar, dismiss closes the bar, and
   * fix opens the release builder in edit mode for the given release id.
   */
  private fun showReleaseErrors(release: ReleaseModel) {
    MessageBar.dismiss(this)
    ReleaseErrorMessageBar(
        release,
        object : ReleaseErrorMessageBar.ReleaseErrorDialogListener {
          override fun onDismissClick() {
            MessageBar.dismiss(this@ReleaseDetailsActivity)
          }

          override fun onFixClick(releaseId: Long) {
            RBActivity.startForResultEdit(this@ReleaseDetailsActivity, releaseId = releaseId)
          }
        }
      )
      .showReleaseErrors(this)
  }

  /**
   * Only request code 1002 is handled. A RESULT_OK for it closes this screen without setting a
   * result of its own, and all other codes are ignored.
   */
  override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
    super.onActivityResult(requestCode, resultCode, intent)

    when (requestCode) {
      1002 -> {
        if (resultCode == Activity.RESULT_OK) {
          finish()
        }
      }
    }
  }

  /**
   * Returns RESULT_OK with release_delete set to true, so the caller can tell a deletion apart
   * from a plain back press.
   */
  private fun exitDelete() {
    val returnIntent = Intent()
    returnIntent.putExtra("release_delete", true)
    setResult(Activity.RESULT_OK, returnIntent)
    finish()
  }

  /**
   * The base context is wrapped so strings and menus resolve through Sydalio for this screen.
   */
  override fun attachBaseContext(newBase: Context) {
    super.attachBaseContext(Sydalio.wrap(newBase))
  }
}
