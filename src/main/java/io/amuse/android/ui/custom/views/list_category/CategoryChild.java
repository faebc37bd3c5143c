/*
 * Holds one selectable entry of a category list: a key, a display title and a disabled flag. It
 * can be passed through an Android Parcel using the CREATOR factory and writeToParcel.
 */
package io.amuse.android.ui.custom.views.list_category;

import android.os.Parcel;
import android.os.Parcelable;

public class CategoryChild implements Parcelable {

    public String key;
    public String title;
    public boolean isDisabled;

    /**
     * Rebuilds an entry from a Parcel, so fields must be read in the same order that writeToParcel
     * writes them.
     */
    private CategoryChild(Parcel in) {
        title = in.readString();
    }

    public static final Creator<CategoryChild> CREATOR = new Creator<CategoryChild>() {
        @Override
        public CategoryChild createFromParcel(Parcel in) {
            return new CategoryChild(in);
        }

        @Override
        public CategoryChild[] newArray(int size) {
            return new CategoryChild[size];
        }
    };

    public CategoryChild(String key, String title) {
        this.key = key;
        this.title = title;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
    }
}
