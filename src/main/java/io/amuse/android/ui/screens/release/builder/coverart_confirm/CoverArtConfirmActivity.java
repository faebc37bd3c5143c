/*
 * Runs a three-question check on a chosen cover image: text, then logos, then blurriness. Each
 * question is shown by a CoverArtConfirmFragment in the single frame container. A yes advances to
 * the next question, and a no swaps in the CoverArtConfirmErrorFragment for that step. Yes to the
 * last question finishes with RESULT_OK carrying the image URI, while Try again or Back on an
 * error screen finishes with RESULT_CANCELED. The URI comes from the start intent and is carried
 * through saved state together with the current fragment.
 */
package io.amuse.android.ui.screens.release.builder.coverart_confirm;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.sydalio.android.Sydalio;

import io.amuse.android.R;
import io.amuse.android.util.UtilScreen;
import io.github.inflationx.viewpump.ViewPumpContextWrapper;

public class CoverArtConfirmActivity extends AppCompatActivity
		implements CoverArtConfirmFragment.Listener, CoverArtConfirmErrorFragment.Listener {

	Toolbar toolbar;
	FrameLayout container;

	private Uri imageUri;

	/**
	 * Launched from a fragment with request code 2000, so the result comes back to that fragment's
	 * onActivityResult. The URI travels under the image_uri extra that onCreate reads.
	 */
	public static void startForResult(Fragment fragment, Uri imageUri) {
		Intent i = new Intent(fragment.getContext(), CoverArtConfirmActivity.class);
		i.putExtra("image_uri", imageUri);
		fragment.startActivityForResult(i, 2000);
	}

	@Override
	protected void attachBaseContext(Context newBase) {
		super.attachBaseContext(Sydalio.wrap(ViewPumpContextWrapper.wrap(newBase)));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_cover_art_confirm);
		toolbar = (Toolbar) findViewById(R.id.toolbar);
		container = (FrameLayout) findViewById(R.id.frame_container);

		setSupportActionBar(toolbar);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setTitle("");

		// On a fresh start the URI comes from the intent extras (it stays null if there are none),
		// and the text question is shown without a back-stack entry. After recreation, the saved
		// URI and the saved fragment are put back instead.
		if (savedInstanceState == null) {
			Bundle extras = getIntent().getExtras();
			if (extras != null) {
				imageUri = extras.getParcelable("image_uri");
			}

			replaceFragment(CoverArtConfirmFragment.newInstance("text", imageUri));

		} else {
			imageUri = savedInstanceState.getParcelable("uri");
			replaceFragment(getSupportFragmentManager().getFragment(savedInstanceState, "fragment"));
		}
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		getSupportFragmentManager().putFragment(outState, "fragment", getSupportFragmentManager().findFragmentById(R.id.frame_container));
		outState.putParcelable("uri", imageUri);
	}

	@Override
	public void onBackPressed() {
		// Only an error screen turns Back into a cancelled result. On a question screen, Back pops
		// to the previous question, or leaves the activity from the first question.
		Fragment f = getSupportFragmentManager().findFragmentById(R.id.frame_container);
		if (f != null) {
			if (f instanceof CoverArtConfirmErrorFragment) {
				completeFailure();
			} else {
				super.onBackPressed();
			}
		} else {
			super.onBackPressed();
		}
	}

	@Override
	public void onConfirmClicked(String type, boolean confirmed) {
		// Example: yes on text shows logos, then no on logos shows logos_error. A type other than
		// these three does nothing.
		switch (type) {
			case "text":
				if (confirmed) {
					showConfirmFragment("logos");
				} else {
					showErrorFragment("text_error");
				}
				break;

			case "logos":
				if (confirmed) {
					showConfirmFragment("blurry");
				} else {
					showErrorFragment("logos_error");
				}
				break;

			case "blurry":
				if (confirmed) {
					completeSuccess();
				} else {
					showErrorFragment("blurry_error");
				}
				break;
		}
	}

	@Override
	public void onTryAgainClicked() {
		completeFailure();
	}

	private void completeSuccess() {
		Intent intent = new Intent();
		intent.putExtra("image_uri", imageUri);
		setResult(Activity.RESULT_OK, intent);
		finish();
	}

	private void completeFailure() {
		setResult(Activity.RESULT_CANCELED);
		finish();
	}

	private void showConfirmFragment(String type) {
		// Question screens go on the back stack, so Back returns to the previous question. Error
		// screens do not, and this activity is passed in as their listener.
		replaceFragment(CoverArtConfirmFragment.newInstance(type, imageUri), true, true);
	}

	private void showErrorFragment(String type) {
		replaceFragment(CoverArtConfirmErrorFragment.newInstance(type, this), true, false);
	}

	public void replaceFragment(Fragment fragment) {
		replaceFragment(fragment, false, false);
	}

	public void replaceFragment(Fragment fragment, boolean animation, boolean addToBackStack) {
		UtilScreen.hideSoftInput(this);
		FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();

		if (animation) {
			fragmentTransaction.setCustomAnimations(
					R.attr.anim_slide_in_right,
					R.attr.anim_slide_out_left,
					android.R.anim.slide_in_left,
					android.R.anim.slide_out_right
			);
		}

		if (addToBackStack)
			fragmentTransaction.addToBackStack(null);

		fragmentTransaction.replace(R.id.frame_container, fragment);
		fragmentTransaction.commit();
	}
}
