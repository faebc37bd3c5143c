/*
 * Holds one selectable child entry of a category list (key, title and a disabled flag), and lets
 * its title travel through an Android Parcel through the CREATOR and writeToParcel pair.
 */
package io.amuse.android.presentation.custom.views.listCategory;

import android.os.Parcel;
import android.os.Parcelable;

public class CategoryChild implements Parcelable {
    /**
     * CREATOR rebuilds instances through the private Parcel constructor, and newArray returns an
     * array of nulls of the requested size.
     */
    public static final Parcelable.Creator<CategoryChild> CREATOR = new Parcelable.Creator<CategoryChild>() {
        @Override
        public CategoryChild createFromParcel(Parcel source) {
            return new CategoryChild(source);
        }

        @Override
        public CategoryChild[] newArray(int size) {
            return new CategoryChild[size];
        }
    };
    public String    key;
    public String    title;
    public boolean isDisabled;

    public CategoryChild(String key, String title) {
        this.key = key;
        this.title = title;
    }

    private CategoryChild(Parcel in) {
        title = in.readString();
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
