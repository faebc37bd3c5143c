// A stand-in for Hyperwallet's TransferMethod model (com.hyperwallet.android:core-sdk), which no
// registry here serves: a parcelable map of named fields ("token", "type", ...).
package com.hyperwallet.android.model.transfermethod;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public class TransferMethod implements Parcelable {

    private final Bundle fields;

    public TransferMethod() {
        fields = new Bundle();
    }

    private TransferMethod(Parcel source) {
        fields = source.readBundle(TransferMethod.class.getClassLoader());
    }

    public String getField(String key) {
        return fields.getString(key);
    }

    public void setField(String key, String value) {
        fields.putString(key, value);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeBundle(fields);
    }

    public static final Creator<TransferMethod> CREATOR = new Creator<TransferMethod>() {
        @Override
        public TransferMethod createFromParcel(Parcel source) {
            return new TransferMethod(source);
        }

        @Override
        public TransferMethod[] newArray(int size) {
            return new TransferMethod[size];
        }
    };
}
