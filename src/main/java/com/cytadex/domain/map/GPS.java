/*
 * Holds a longitude, latitude and text label and implements Parcelable so Android can flatten it
 * into a Parcel and rebuild it. writeToParcel and the Parcel constructor must handle the fields in
 * the same order (lon, lat, text), or the values land in the wrong fields.
 */
package com.cytadex.domain.map;

import android.os.Parcel;
import android.os.Parcelable;

public class GPS implements Parcelable {

    public Double lon;
    public Double lat;
    public String text;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue is used rather than writeDouble because the fields are boxed and may be null;
        // readValue then restores that null.
        dest.writeValue(this.lon);
        dest.writeValue(this.lat);
        dest.writeString(this.text);
    }

    public GPS() {
    }

    protected GPS(Parcel in) {
        this.lon = (Double) in.readValue(Double.class.getClassLoader());
        this.lat = (Double) in.readValue(Double.class.getClassLoader());
        this.text = in.readString();
    }

    /**
     * Android looks up this static CREATOR field by name to rebuild GPS objects and arrays from a
     * Parcel.
     */
    public static final Creator<GPS> CREATOR = new Creator<GPS>() {
        public GPS createFromParcel(Parcel source) {
            return new GPS(source);
        }

        public GPS[] newArray(int size) {
            return new GPS[size];
        }
    };
}
