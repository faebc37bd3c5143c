/*
 * Custom black row view built from an inflated layout, showing a left icon or an index number, a
 * title, a subtitle, an error line, a right icon and a progress bar. Each value lives in a field.
 * init reads the XML attributes into the fields, invalidateValues pushes all fields to the child
 * views after inflation and after state restore, and each public setter stores its value first and
 * then updates its view. The save and restore methods carry the text, icon and index fields across
 * recreation in a Bundle, while listeners and animation flags live only in the fields.
 */
package io.amuse.android.presentation.custom.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import io.amuse.android.R;
import io.amuse.android.util.UtilSydalio;

public class ItemViewBlack extends FrameLayout {

    private boolean animateLongTitle;
    private int iconLeft;
    private int iconRight;
    private String title;
    private String subtitle;
    private String error;
    /**
     * Null and -99999 both mean no index, and in that case the left icon is shown instead of a
     * number.
     */
    private Integer index;
    private View.OnClickListener onLeftClickListener;
    private View.OnClickListener onRightClickListener;
    private boolean isAnimateLongSubtitle;

    TextView txtIndex;
    ImageView imgLeft;
    TextView txtTitle;
    TextView txtSubtitle;
    TextView txtError;
    public FrameLayout imgRightContainer;
    public ImageView imgRight;
    ProgressBar progressBar;



    public ItemViewBlack(Context context) {
        super(context);
        init(context, null);
    }

    public ItemViewBlack(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    private void init(Context context, @Nullable AttributeSet attrs) {
        // Inflating with this as root adds the layout's views directly to this FrameLayout, which
        // is why the findViewById calls below find them.
        View v = LayoutInflater.from(context).inflate(R.layout.layout_item_view_black, this);
        txtIndex = v.findViewById(R.id.txtIndex);
        imgLeft = v.findViewById(R.id.imgLeft);
        txtTitle = v.findViewById(R.id.txtTitle);
        txtSubtitle = v.findViewById(R.id.txtSubtitle);
        txtError = v.findViewById(R.id.txtError);
        imgRight = v.findViewById(R.id.imgRight);
        imgRightContainer = v.findViewById(R.id.imgRightContainer);
        progressBar = v.findViewById(R.id.progressBar);

        TypedArray a = context.getTheme().obtainStyledAttributes(
                attrs,
                R.styleable.ItemViewBlack,
                0, 0);

        try{
            iconLeft = a.getResourceId(R.styleable.ItemViewBlack_iconLeft,0);
            iconRight = a.getResourceId(R.styleable.ItemViewBlack_iconRight,0);
            title = UtilSydalio.getStringRes(context, a, R.styleable.ItemViewBlack_title);
            subtitle = UtilSydalio.getStringRes(context, a, R.styleable.ItemViewBlack_subtitle);
            error = UtilSydalio.getStringRes(context, a, R.styleable.ItemViewBlack_error);
            // -99999 is the no-index marker, also checked in setIndex and written when saving.
            index = a.getInteger(R.styleable.ItemViewBlack_index,-99999);
            animateLongTitle = a.getBoolean(R.styleable.ItemViewBlack_animateLongTitle, false);
            isAnimateLongSubtitle = a.getBoolean(R.styleable.ItemViewBlack_animateLongSubtitle, false);
        }finally {
            // Recycled in finally so the TypedArray is released even if a read throws.
            a.recycle();
        }

        setBackgroundDrawableRes(R.drawable.shape_rectangle_black);
    }

    /**
     * Reapplies every stored field through its setter so the child views match the fields.
     * setIconLeft runs before setIndex because it shows the icon and hides the number; setIndex
     * then decides which of the two finally shows.
     */
    private void invalidateValues() {
        setIconLeft(iconLeft);
        setIconRight(iconRight);
        setTitle(title);
        setSubtitle(subtitle);
        setError(error);
        setIndex(index);
        setOnIconLeftClickListener(onLeftClickListener);
        setOnIconRightClickListener(onRightClickListener);
        setBackgroundDrawableRes(R.drawable.shape_rectangle_black);
    }

    /**
     * Clearing the subtitle also hides its TextView, since setSubtitle hides empty text.
     */
    public void hideProgress(){
        setSubtitle(null);
        progressBar.setVisibility(GONE);
    }

    /**
     * Fires only when this view is inflated from XML, and that is when the attribute values read
     * in init reach the child views.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        invalidateValues();
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        // Only a Bundle written by onSaveInstanceState is unpacked; any other state goes straight
        // to the superclass.
        if (state instanceof Bundle) {
            Bundle bundle = (Bundle) state;
            super.onRestoreInstanceState(bundle.getParcelable("super"));
            title  = bundle.getString("title");
            subtitle = bundle.getString("subtitle");
            iconLeft = bundle.getInt("iconLeft");
            iconRight = bundle.getInt("iconRight");
            // A null index is saved as -99999; here only an int comes back, with -99999
            // still meaning no index.
            index = bundle.getInt("index");
            error = bundle.getString("error");
            invalidateValues();
        } else {
            super.onRestoreInstanceState(state);
        }
    }

    /**
     * Wraps the superclass state under "super" and adds each value field, so the restore path can
     * split them apart again. The framework saves state only for views that have an id.
     */
    @Override
    protected Parcelable onSaveInstanceState() {
        Bundle out = new Bundle();
        out.putParcelable("super", super.onSaveInstanceState());
        out.putString("title", title);
        out.putString("subtitle", subtitle);
        out.putInt("iconLeft", iconLeft);
        out.putInt("iconRight", iconRight);
        out.putInt("index", index == null ? -99999 : index);
        out.putString("error", error);
        return out;
    }

    public void setAnimateLongSubtitle(boolean animate){
        isAnimateLongSubtitle = animate;
        // Selecting the TextView is what lets a marquee ellipsize scroll. Turning the flag off
        // does not deselect it.
        if(isAnimateLongSubtitle && !txtSubtitle.isSelected()){
            txtSubtitle.setSelected(true);
        }
    }

    public void setAnimateLongTitle(boolean animate){
        animateLongTitle = animate;
        if(animateLongTitle && !txtTitle.isSelected()){
            txtTitle.setSelected(true);
        }
    }

    public void setBackgroundColorRes(int colorRes){
        setBackgroundColor(ContextCompat.getColor(getContext(), colorRes));
    }

    public void setBackgroundDrawableRes(int resId){
        setBackground(ContextCompat.getDrawable(getContext(), resId));
    }

    public void setError(int resId){
        setError(getContext().getString(resId));
    }

    public void setError(String error){
        this.error = error;

        // The value is kept even without a view, so a later invalidateValues can still apply it.
        if(txtError == null) return;

        txtError.setText(error);
        // Null and empty text both hide the error line.
        txtError.setVisibility(TextUtils.isEmpty(error) ? GONE : VISIBLE);
    }

    public void setIconLeft(int iconLeft){
        this.iconLeft = iconLeft;

        if(imgLeft == null) return;

        // Showing an icon always hides the index number.
        imgLeft.setImageResource(iconLeft);
        txtIndex.setVisibility(GONE);
        imgLeft.setVisibility(VISIBLE);
    }

    public int getIconRight(){
        return iconRight;
    }

    public Integer getIndex(){
        return index;
    }

    public String getTitle(){
        return title;
    }

    public String getSubtitle(){
        return subtitle;
    }

    public void setIconRight(int iconRight){
        this.iconRight = iconRight;

        if(imgRight == null) return;

        imgRight.setImageResource(iconRight);
        imgRight.setVisibility(VISIBLE);
        imgRightContainer.setVisibility(VISIBLE);
    }

    public void setIndex(Integer index){
        this.index = index;

        if(txtIndex == null) return;

        // The text is set even for a missing index, but txtIndex is then hidden. For example, 3
        // shows "3" and hides the icon, while null or -99999 shows the icon.
        txtIndex.setText(String.valueOf(index));
        if(index != null && index != -99999){
            imgLeft.setVisibility(GONE);
            txtIndex.setVisibility(VISIBLE);
        }else{
            imgLeft.setVisibility(VISIBLE);
            txtIndex.setVisibility(GONE);
        }
    }

    public void setOnIconLeftClickListener(View.OnClickListener onLeftClickListener){
        this.onLeftClickListener = onLeftClickListener;

        if(imgLeft == null) return;
        imgLeft.setOnClickListener(onLeftClickListener);
    }

    public void setOnIconRightClickListener(View.OnClickListener onRightClickListener){
        this.onRightClickListener = onRightClickListener;

        if(imgRight == null) return;
        imgRight.setOnClickListener(onRightClickListener);
    }

    /**
     * Example: 512 of 2048 bytes gives 0.25 * 100 = 25, shown as "25%", and 1 of 3 truncates to
     * 33. The float cast avoids integer division, which would give 0 for anything below 100%, and
     * a size of 0 or less shows 0%.
     */
    public void setProgress(long transferred, long size){

        // Makes the bar visible again after hideProgress.
        if(progressBar.getVisibility() == GONE)
            progressBar.setVisibility(VISIBLE);

        int progress = 0;
        if(size > 0){
            progress = (int)((transferred / (float)size) * 100);
        }
        setSubtitle(String.format("%d%%", progress));
        progressBar.setProgress(progress);
    }

    public void setSubtitle(int resId){
        setSubtitle(getContext().getString(resId));
    }

    public void setSubtitle(String subtitle){
        this.subtitle = subtitle;

        if(txtSubtitle == null) return;
        txtSubtitle.setText(subtitle);
        txtSubtitle.setVisibility(TextUtils.isEmpty(subtitle) ? GONE : VISIBLE);

        // Reapplies the marquee selection after the text changes.
        setAnimateLongSubtitle(isAnimateLongSubtitle);
    }

    public void setTitle(int resId){
        setTitle(getContext().getString(resId));
    }

    public void setTitle(String title){
        this.title = title;

        if(txtTitle == null) return;
        txtTitle.setText(title);

        setAnimateLongTitle(animateLongTitle);
    }


}
