/*
 * Decodes an image from an already opened or URI-supplied stream, then passes it through
 * BitmapUtils.rotateImageIfRequired. It scales and crops the result to a dimen-by-dimen thumbnail
 * with ThumbnailUtils, then writes it as a quality-90 JPEG to a private app file. Streams and file
 * names come from inherited fields, and IO, memory and security errors are only logged.
 */
package io.amuse.android.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ThumbnailUtils;
import android.net.Uri;

import java.io.IOException;

import timber.log.Timber;

public class CopyImageTask extends CopyFileTask {

  private final int dimen;

  public CopyImageTask(Context context, Uri inputUri, String outputFileName, int dimen, OnCompleteListener callback) {
    super(context, inputUri, outputFileName, callback);
    this.dimen = dimen;
  }

  @Override
  protected Void doInBackground(Void... params) {
    try {
      if (mInputStream == null && mInputUri != null) {
        mInputStream = context.getContentResolver().openInputStream(mInputUri);
      }

      Bitmap decodeStream = null;
      if (mInputStream != null) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // A sample size of 2 halves each dimension while decoding, so a 4000x3000 photo decodes to
        // 2000x1500, a quarter of the pixels.
        options.inSampleSize = 2;
        try {
          decodeStream = BitmapFactory.decodeStream(mInputStream, null, options);
        } finally {
          mInputStream.close();
        }
        if (decodeStream != null) {
          decodeStream = BitmapUtils.rotateImageIfRequired(context, decodeStream, mInputUri);
          decodeStream = ThumbnailUtils.extractThumbnail(decodeStream, dimen, dimen);
        }
      }

      // Even when decoding failed, the output file is still created, left empty, and closed.
      if (mOutputStream == null && mOutputFileName != null) {
        mOutputStream = context.openFileOutput(mOutputFileName, Context.MODE_PRIVATE);

        if (decodeStream != null) {
          decodeStream.compress(Bitmap.CompressFormat.JPEG, 90, mOutputStream);
        }

        mOutputStream.close();
      }
    } catch (IOException | OutOfMemoryError | SecurityException e) {
      Timber.e(e);
    }
    return null;
  }
}
