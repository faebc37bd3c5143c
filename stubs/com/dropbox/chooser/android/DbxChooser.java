// A stand-in for the Dropbox Chooser SDK (com.dropbox.chooser.android), which no registry here
// serves. The chooser is the Dropbox app's own screen, and there is no Dropbox app here: launch()
// opens nothing and no result comes back to the caller's onActivityResult. Result reads a chooser
// result intent as the SDK does (the first entry of its EXTRA_CHOOSER_RESULTS), should one arrive.
package com.dropbox.chooser.android;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;

import androidx.fragment.app.Fragment;

public class DbxChooser {
    public enum ResultType { PREVIEW_LINK, DIRECT_LINK, FILE_CONTENT }

    private static final String EXTRA_CHOOSER_RESULTS = "EXTRA_CHOOSER_RESULTS";

    private final String appKey;
    private ResultType resultType = ResultType.PREVIEW_LINK;

    public DbxChooser(String appKey) {
        this.appKey = appKey;
    }

    public DbxChooser forResultType(ResultType resultType) {
        this.resultType = resultType;
        return this;
    }

    /** The Dropbox app that would show the chooser is not installed here: nothing is launched. */
    public void launch(Fragment fragment, int requestCode) {
        Log.w("DbxChooser", "Dropbox app not installed; chooser (" + resultType + ", request "
                + requestCode + ") not launched");
    }

    public static class Result {
        private final Bundle bundle;

        public Result(Intent intent) {
            Parcelable[] results = intent.getParcelableArrayExtra(EXTRA_CHOOSER_RESULTS);
            bundle = results != null && results.length > 0 && results[0] instanceof Bundle
                    ? (Bundle) results[0] : new Bundle();
        }

        public Uri getLink() {
            Parcelable uri = bundle.getParcelable("uri");
            return uri instanceof Uri ? (Uri) uri : Uri.EMPTY;
        }

        public String getName() {
            String name = bundle.getString("name");
            return name != null ? name : "";
        }
    }
}
