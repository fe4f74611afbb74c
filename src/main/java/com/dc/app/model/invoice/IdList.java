/*
 * Wraps one id string so it can pass through an Android Parcel; each reader must read exactly the
 * one string written.
 */
package com.dc.app.model.invoice;

import android.os.Parcel;
import android.os.Parcelable;

public class IdList implements Parcelable{
    private String id;

    /**
     * Reads the single string that writeToParcel writes.
     */
    public IdList(Parcel in) {

        this.id = in.readString();
    }

    public IdList() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are set.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(id);
    }

    /**
     * Builds instances through the no-arg constructor and setter rather than the Parcel
     * constructor; both read the same single string.
     */
    public static final Creator<IdList> CREATOR = new Creator<IdList>() {
        @Override
        public IdList createFromParcel(Parcel in) {
            IdList idList = new IdList();
            idList.setId(in.readString());
            return idList;
        }

        @Override
        public IdList[] newArray(int size) {
            return new IdList[size];
        }
    };
}
