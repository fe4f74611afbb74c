/*
 * Wraps a single id string so it can pass between Android components as a Parcelable.
 */
package com.torsanor.app.renwochong.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class IdList implements Parcelable{

	private String id;
	
	public IdList(Parcel source){
		id = source.readString();
	}

	public static final Creator<IdList> CREATOR = new Creator<IdList>() {

		@Override
		public IdList[] newArray(int size) {
			return new IdList[size];
		}

		@Override
		public IdList createFromParcel(Parcel source) {
			// Builds through the no-arg constructor and setId, reading the same single string as
			// the Parcel constructor does; any field added later must be read in the order
			// writeToParcel writes it, in both places.
			IdList idList = new IdList();
			idList.setId(source.readString());
			return idList;
		}

	};

	public IdList() {
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(id);
	}

	@Override
	public int describeContents() {
		return 0;
	}

}
