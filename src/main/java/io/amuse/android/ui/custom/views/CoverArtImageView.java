/*
 * Shows a square cover-art picker that switches between four string states (select, loading,
 * uploading and displaying). Each state is applied by setState, which toggles the select button,
 * the loading spinner and the upload progress wrapper. A host fragment calls launchIntent to open
 * the image picker and must forward its activity and permission results to onActivityResult and
 * onRequestPermissionResult. A picked image is copied into app storage, checked to be square and
 * 3000 to 6000 pixels wide, then passed to the Listener. Upload progress arrives through
 * onFileTransferUpdate, and the file, url, width and state survive instance-state saving.
 */
package io.amuse.android.ui.custom.views;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.TypedArray;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.transition.TransitionManager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.sydalio.android.Sydalio;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import io.amuse.android.R;
import io.amuse.android.core.repository.api.model.broadcasts.FileTransferState;
import io.amuse.android.ui.custom.dialogs.DialogUtils;
import io.amuse.android.util.BitmapUtils;
import io.amuse.android.util.Config;
import io.amuse.android.util.CopyFileTask;
import io.amuse.android.util.FileUtils;

import java.io.File;

import timber.log.Timber;

public class CoverArtImageView extends FrameLayout
{
    private static final String[] mimeTypes = new String[] {"image/jpeg", "image/png"};
    public ImageView imageView;
    Button            btnSelect;
    ProgressBar       progressBarUpload;
    ProgressBar       progressBarLoading;
    RelativeLayout    wrapperProgressbar;
    TextView          txtProgressPercentage;
    TextView          txtButtonTitle;

    private File   file;
    /**
     * Holds one of "select_coverart", "loading_coverart", "uploading_coverart" or
     * "coverart_displaying". It is null until the first setState and is saved and restored with
     * the instance state.
     */
    private String state;
    /**
     * srcImage is the layout's image resource, where 0 means none. imageWidth is the cached square
     * side in pixels and stays 0 until calculateImageWidth can measure it.
     */
    private int    srcImage, imageWidth;
    private String imageUrl;
    /**
     * Stays false until adjustImageView runs on a laid-out view, so onLayout keeps resizing the
     * image until then. onSaveInstanceState resets it.
     */
    private boolean isLayoutCalculated;
    private Listener listener;
    /**
     * Only the latest copy is kept, so a new pick or cleanPendingTasks can cancel it.
     */
    private CopyFileTask copyFileTask;

    public CoverArtImageView(Context context)
    {
        super(context);
        init(context, null, 0);
    }

    public CoverArtImageView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public CoverArtImageView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }

    private void init(Context context, AttributeSet attrs, int defStyle)
    {
        View view = LayoutInflater.from(context).inflate(R.layout.view_coverart_upload, this);
        imageView = view.findViewById(R.id.view_coverart_img);
        btnSelect = view.findViewById(R.id.view_coverart_btn);
        progressBarUpload = view.findViewById(R.id.view_coverart_progress);
        progressBarLoading = view.findViewById(R.id.view_coverart_progress_select);
        wrapperProgressbar = view.findViewById(R.id.view_coverart_wrapperProgress);
        txtProgressPercentage = view.findViewById(R.id.view_coverart_percentageProgress);
        txtButtonTitle = view.findViewById(R.id.view_coverart_txt_title);

        btnSelect.setOnClickListener((v) -> onClickSelectCoverArt());
        imageView.setOnClickListener((v) -> onClickCoverArt());

        // Index 0 of the CoverArtImageView styleable is read as the source image. A default of 0
        // means no image, and onFinishInflate then skips setImage.
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.CoverArtImageView, defStyle, 0);
        try
        {
            srcImage = typedArray.getResourceId(0, 0);
        }
        finally
        {
            // Recycled in finally so the array is released even if reading the attribute fails.
            typedArray.recycle();
        }
    }

    public void onClickSelectCoverArt()
    {
        if (listener != null)
        {
            listener.onClickSelectImage();
        }
    }

    public void onClickCoverArt()
    {
        // Tapping the image reopens the picker only while an image is shown; in the other states
        // the select button handles this.
        if (listener != null && "coverart_displaying".equals(state))
        {
            listener.onClickSelectImage();
        }
    }

    @Override
    protected void onFinishInflate()
    {
        super.onFinishInflate();

        if (srcImage != 0)
        {
            setImage(srcImage);
        }

        // The bar runs from 0 to 100 in determinate mode, matching the whole percentage that
        // setProgress computes.
        progressBarUpload.setMax(100);
        progressBarUpload.setProgress(0);
        progressBarUpload.setIndeterminate(false);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b)
    {
        super.onLayout(changed, l, t, r, b);

        if (!isLayoutCalculated)
        {
            adjustImageView();
        }
    }

    @Override
    protected Parcelable onSaveInstanceState()
    {
        // Forces adjustImageView on the next layout pass, so the image is sized again after the
        // view is restored.
        isLayoutCalculated = false;

        Bundle bundle = new Bundle();
        bundle.putParcelable("super", super.onSaveInstanceState());
        // "file" is written only when set, and restore reads each key only if present, so an
        // absent key leaves that field unchanged.
        if (file != null)
        {
            bundle.putSerializable("file", file);
        }
        bundle.putInt("imageWidth", imageWidth);
        bundle.putString("state", state);
        bundle.putString("imgUrl", imageUrl);
        return bundle;
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state)
    {
        if (state instanceof Bundle)
        {
            Bundle bundle = (Bundle) state;
            super.onRestoreInstanceState(bundle.getParcelable("super"));

            if (bundle.containsKey("file"))
            {
                file = (File) bundle.getSerializable("file");
            }
            if (bundle.containsKey("imageWidth"))
            {
                imageWidth = bundle.getInt("imageWidth");
            }
            if (bundle.containsKey("state"))
            {
                this.state = bundle.getString("state");
            }
            if (bundle.containsKey("imgUrl"))
            {
                imageUrl = bundle.getString("imgUrl");
            }
            // Reapplies image and state only after every field has been read back.
            restoreImage();
        }
        else
        {
            super.onRestoreInstanceState(state);
        }
    }

    private void showSelectButton()
    {
        btnSelect.setVisibility(View.VISIBLE);
        txtButtonTitle.setVisibility(View.VISIBLE);
    }

    private void hideSelectButton()
    {
        btnSelect.setVisibility(View.GONE);
        txtButtonTitle.setVisibility(View.GONE);
    }

    public void setImage(String url)
    {
        imageUrl = url;

        // change the state
        setState("coverart_displaying");

        // An empty or null url clears the image, including imageUrl, and ends in the select state,
        // replacing the display state just set above.
        if (TextUtils.isEmpty(url))
        {
            removeImage();
            setSelectState();
            return;
        }

        // Makes the ImageView square before Picasso loads into it. Picasso then resizes the image
        // to the same side, for example 1032 by 1032.
        adjustImageView();

        int width = calculateImageWidth();
        RequestCreator requestCreator = Picasso.with(getContext()).load(url);
        requestCreator.resize(width, width);
        requestCreator.into(imageView);
    }

    public void setImage(File file)
    {
        this.file = file;

        // change state
        setState("coverart_displaying");

        // A missing or already deleted file falls back to the select state, as an empty url does.
        if (file != null && file.exists())
        {
            int width = calculateImageWidth();
            RequestCreator requestCreator = Picasso.with(getContext()).load(file);
            requestCreator.resize(width, width);
            requestCreator.into(imageView);
        }
        else
        {
            removeImage();
            setSelectState();
        }
    }

    private void setImage(int resId)
    {
        // change state
        setState("coverart_displaying");

        if (resId == 0)
        {
            removeImage();
            setSelectState();
        }

        int width = calculateImageWidth();
        RequestCreator requestCreator = Picasso.with(getContext()).load(resId);
        requestCreator.resize(width, width);
        requestCreator.into(imageView);
    }

    private void loadImageFromUri(Uri uri)
    {
        // Deletes the previously chosen file before copying a new one. setLoadingState then clears
        // the shown image as well.
        cleanupImageFiles();
        setLoadingState();

        Context context = getContext().getApplicationContext();
        String filename = parseFilename(uri);
        // The callback checks this expected path in the app's files directory rather than any
        // result from the task.
        File file = new File(getContext().getApplicationContext().getFilesDir(), filename);

        // Cancels a copy still running from an earlier pick before the new one starts.
        if (copyFileTask != null) copyFileTask.cancel(true);

        copyFileTask = new CopyFileTask(context, uri, filename, () -> {
            // the copy did not produce the file
            if (!file.exists())
            {
                Timber.e("Failed to find cover art file after copy!");
                DialogUtils.showFileErrorDialog(getContext());
                setSelectState();
                return;
            }

            BitmapFactory.Options bitmapOptions = BitmapUtils.decodeBitmapFileOptions(file);
            // For example, 4000 by 4000 passes. 4000 by 3000 or 2500 by 2500 fails, and the dialog
            // shows the measured width and height.
            String errorId = validateImageSize(bitmapOptions);
            if ("invalid_coverart_size".equals(errorId))
            {
                String title = Sydalio.getStringNoDefaultValue(context, R.string.message_invalid_coverart_title);
                String message = String.format(Sydalio.getStringNoDefaultValue(context, R.string.message_invalid_coverart_text),
                        bitmapOptions.outWidth, bitmapOptions.outHeight);

                DialogUtils.showAlertDialog(getContext(), title, message);
                setSelectState();
                return;
            }

            // On success the view neither stores the file nor shows it; the listener receives the
            // copied file and decides what follows.
            if (listener != null) listener.onImageFileLoaded(file);
        });

        copyFileTask.execute();
    }

    private String parseFilename(Uri uri)
    {
        String filename = FileUtils.generateFileName(getContext(), uri);

        // fall back to a jpeg extension when the name has none
        if (!filename.contains("."))
        {
            // For example, a generated name "cover" becomes "cover.jpeg". A dot anywhere in the
            // name, not only before an extension, leaves it unchanged.
            filename = String.format("%s.jpeg", filename);
        }

        return filename;
    }

    private String validateImageSize(BitmapFactory.Options bitmapOptions)
    {
        // Returns an error id rather than a boolean. The image must be square with a side from
        // 3000 to 6000 pixels inclusive, and null options also fail. 3000x3000 and 6000x6000 pass;
        // 6001x6001 fails.
        if (bitmapOptions == null || bitmapOptions.outWidth != bitmapOptions.outHeight ||
                bitmapOptions.outWidth < 3000 || bitmapOptions.outWidth > 6000)
        {
            return "invalid_coverart_size";
        }
        // The empty string means valid; the caller compares only against the error id.
        return "";
    }

    private void restoreImage()
    {
        // The saved state is copied first because every setImage call overwrites this.state with
        // the display state.
        String state = this.state;

        // Priority is local file, then url, then resource: the layout's source image is read
        // again on recreation, so it must not win over a saved file or url. Only the first
        // available source is loaded.
        if (file != null)
        {
            setImage(file);
        }
        else if (!TextUtils.isEmpty(imageUrl))
        {
            setImage(imageUrl);
        }
        else if (srcImage != 0)
        {
            setImage(srcImage);
        }

        // Re-enters the uploading state after the image is set, since setImage has just switched
        // to the display state.
        if ("uploading_coverart".equals(state))
        {
            setUploadingState();
        }
    }

    public void removeImage()
    {
        // Clears the drawable and deletes the local file from disk but keeps the file reference,
        // so hasFile then returns false. The url and resource are forgotten, and the listener is
        // told.
        imageView.setImageDrawable(null);
        if (file != null && file.exists()) file.delete();
        imageUrl = null;
        srcImage = 0;

        if (listener != null) listener.onImageRemoved();
    }

    public boolean hasImage()
    {
        // Reflects only what the ImageView currently holds, not whether a file or url is stored.
        return imageView.getDrawable() != null;
    }

    public String getFileName()
    {
        // Returns null when no file is set or the file has been deleted.
        return hasFile() ? file.getName() : null;
    }

    public boolean hasFile()
    {
        return (file != null && file.exists());
    }

    @SuppressLint("DefaultLocale")
    public void setProgress(long current, long total)
    {
        setState("uploading_coverart");

        int percentage = 0;
        if (total > 0)
        {
            // Computed in float. For example, 512 of 2048 bytes gives 0.25 times 100, which is 25
            // and the label "25%". A total of 0 or less leaves 0%.
            percentage =  (int) (((float)current / (float)total) * 100.f);
        }

        Sydalio.setText(txtProgressPercentage, String.format("%d%%", percentage));
        // The animated setProgress overload exists only from API 24.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N)
        {
            progressBarUpload.setProgress(percentage, true);
        }
        else
        {
            progressBarUpload.setProgress(percentage);
        }
    }

    private void showProgressUploading()
    {
        wrapperProgressbar.setVisibility(View.VISIBLE);
    }

    private void hideProgressUploading()
    {
        wrapperProgressbar.setVisibility(View.GONE);
    }

    private void showProgressLoading()
    {
        progressBarLoading.setVisibility(View.VISIBLE);
    }

    private void hideProgressLoading()
    {
        progressBarLoading.setVisibility(View.GONE);
    }

    private void setState(String newState)
    {
        state = newState;

        // animate the UI
        animateStuff();

        // The transition is begun above, before these visibility changes, so it can animate them.
        // Both select and loading call removeImage, which deletes the local file. Uploading keeps
        // the image and shows the progress wrapper.
        if ("select_coverart".equals(newState))
        {
            hideProgressUploading();
            hideProgressLoading();
            removeImage();
            showSelectButton();
        }
        else if ("loading_coverart".equals(newState))
        {
            hideProgressUploading();
            hideSelectButton();
            removeImage();
            showProgressLoading();
        }
        else if ("uploading_coverart".equals(newState))
        {
            hideSelectButton();
            hideProgressLoading();
            showProgressUploading();
        }
        else if ("coverart_displaying".equals(newState))
        {
            hideSelectButton();
            hideProgressUploading();
            hideProgressLoading();
        }
    }

    public void setCoverArtState()
    {
        setState("coverart_displaying");
    }

    public void setSelectState()
    {
        setState("select_coverart");
    }

    private void setLoadingState()
    {
        setState("loading_coverart");
    }

    private void setUploadingState()
    {
        setState("uploading_coverart");
    }

    public boolean isStateLoading()
    {
        return "loading_coverart".equals(state);
    }

    public void onFileTransferUpdate(FileTransferState fileTransferState)
    {
        // Only transfers typed "file_transfer_coverart" are handled; any other type returns at
        // once.
        if (!"file_transfer_coverart".equals(fileTransferState.getType())) return;

        if (fileTransferState.isInProgress())
        {
            setProgress(fileTransferState.getBytesCount(), fileTransferState.getBytesTotal());
        }
        else if (fileTransferState.isCompleted())
        {
            // Completion shows the image and reports the file, provided both a listener and a file
            // are set.
            setCoverArtState();
            if (listener != null && file != null) listener.onImageFileUploaded(file);
        }
        else if (fileTransferState.isFailed())
        {
            // A failure returns to select, which removes the image and deletes the local file.
            setSelectState();
        }
        else if (fileTransferState.isWaitingForNetwork())
        {
            // Waiting for network shows 0% through setProgress, which also enters the uploading
            // state.
            setProgress(0, 0);
        }
    }

    private void animateStuff()
    {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP)
        {
            // Transitions exist only from API 21; older versions change visibility without
            // animation.
            TransitionManager.beginDelayedTransition(this);
        }
    }

    public void launchIntent(Fragment fragment)
    {
        // From API 23 the storage permission is checked at runtime. Without it, the permission is
        // requested with code 124 and the picker is not opened, so launchIntent has to be called
        // again once permission is granted.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M)
        {
            int permissionCheck = ContextCompat.checkSelfPermission(getContext(), Manifest.permission.READ_EXTERNAL_STORAGE);
            if (permissionCheck != PackageManager.PERMISSION_GRANTED)
            {
                // request first
                fragment.requestPermissions(new String[] {Manifest.permission.READ_EXTERNAL_STORAGE}, 124);
                return;
            }
        }

        // The result returns to the fragment under code 1200, and the fragment must pass it to
        // onActivityResult.
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes);
        fragment.startActivityForResult(intent, 1200);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        if (requestCode == 1200 && resultCode == Activity.RESULT_OK && data != null)
        {
            // Only an OK result with data loads the picked uri.
            loadImageFromUri(data.getData());
        }
        else if (requestCode == 1200)
        {
            // cancelled operation
        }
        else if (requestCode == 2000)
        {
            // For code 2000, a cancel returns to the select state, which removes the image and
            // file. An OK result hands the current file, possibly null, to the listener.
            if (resultCode == Activity.RESULT_CANCELED)
            {
                setSelectState();
            }
            else if (resultCode == Activity.RESULT_OK)
            {
                if (listener != null) listener.onCoverArtConfirmCompleted(file);
            }
        }
    }

    public void onRequestPermissionResult(int requestCode, String[] permissions, int[] grantResults)
    {
        // Only the first grant result is checked, matching the single permission requested with
        // code 124.
        if (grantResults.length > 0 &&
                grantResults[0] == PackageManager.PERMISSION_GRANTED &&
                requestCode == 124)
        {
            if (listener != null) listener.onImageStoragePermissionGranted();
        }
    }

    private int calculateImageWidth()
    {
        // The width is computed once the view is placed and cached, including across restore via
        // the saved "imageWidth".
        if (imageWidth == 0)
        {
            // screen width minus the horizontal margin on both sides, or a fixed size if the view is not placed yet
            int[] viewCoords = new int[2];
            // For example, a left edge at x 24 with a screen width of 1080 caches 1080 - 48 =
            // 1032.
            imageView.getLocationOnScreen(viewCoords);
            int coords = viewCoords[0] * 2;
            if (coords != 0)
            {
                imageWidth = Config.INSTANCE.getSCREEN_WIDTH() - coords;
            }
            else
            {
                // An x of 0 is taken to mean the view is not placed yet, so the fixed size is not
                // cached and a later call computes the real width.
                return getContext().getResources().getDimensionPixelOffset(R.dimen.preference_height);
            }
        }
        return imageWidth;
    }

    private void adjustImageView()
    {
        int width = calculateImageWidth();
        // Both layout params get the same value, keeping the image square.
        imageView.getLayoutParams().height = width;
        imageView.getLayoutParams().width = width;
        // Only a view that has been laid out has its place, so a call before that leaves onLayout
        // to size it again.
        isLayoutCalculated = isLaidOut();
        imageView.invalidate();
        // invalidate and requestLayout make the new size take effect.
        imageView.requestLayout();
    }

    public void cleanPendingTasks()
    {
        // Cancels a copy still running; the task reference is kept.
        if (copyFileTask != null) copyFileTask.cancel(true);
    }

    public void cleanupImageFiles()
    {
        // Deletes the local file from disk but keeps the reference.
        if (file != null && file.exists()) file.delete();
    }

    public void setListener(Listener listener)
    {
        this.listener = listener;
    }

    /**
     * Callbacks through which the host reacts to permission grants, select taps, loaded, uploaded
     * and confirmed files, and removals. Every call site checks for a null listener first.
     */
    public interface Listener
    {
        void onImageStoragePermissionGranted();

        void onClickSelectImage();

        void onImageFileLoaded(File file);

        void onImageFileUploaded(File file);

        void onCoverArtConfirmCompleted(File file);

        void onImageRemoved();
    }
}
