/*
 * The result is built only inside this package; SuggestionSearch here always hands in an empty
 * list, where the SDK fills it from Baidu's server.
 */
package com.baidu.mapapi.search.sug;

import android.os.Parcel;
import android.os.Parcelable;

import com.baidu.mapapi.model.LatLng;

import java.util.List;

/**
 * Stand-in for the Baidu Map SDK's SuggestionResult: the places suggested for a typed text.
 */
public final class SuggestionResult {

    private final List<SuggestionInfo> suggestions;

    SuggestionResult(List<SuggestionInfo> suggestions) {
        this.suggestions = suggestions;
    }

    public List<SuggestionInfo> getAllSuggestions() {
        return suggestions;
    }

    /** One suggested place: its name (key), district, address and point. */
    public static class SuggestionInfo implements Parcelable {

        public String key;
        public String district;
        public String address;
        public LatLng pt;

        public SuggestionInfo() {
        }

        protected SuggestionInfo(Parcel in) {
            key = in.readString();
            district = in.readString();
            address = in.readString();
            pt = in.readParcelable(LatLng.class.getClassLoader());
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            out.writeString(key);
            out.writeString(district);
            out.writeString(address);
            out.writeParcelable(pt, flags);
        }

        @Override
        public String toString() {
            return "SuggestionInfo{key=" + key + ", district=" + district + ", address=" + address + ", pt=" + pt + "}";
        }

        public static final Creator<SuggestionInfo> CREATOR = new Creator<SuggestionInfo>() {
            @Override
            public SuggestionInfo createFromParcel(Parcel in) {
                return new SuggestionInfo(in);
            }

            @Override
            public SuggestionInfo[] newArray(int size) {
                return new SuggestionInfo[size];
            }
        };
    }
}
