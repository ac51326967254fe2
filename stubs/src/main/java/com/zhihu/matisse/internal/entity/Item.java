// Stand-in for the Matisse picker fork (com.zhihu.matisse.internal.entity.Item): one picture or video of the device.
package com.zhihu.matisse.internal.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.zhihu.matisse.MimeType;

public class Item implements Parcelable {
    public final long id;
    public final String mimeType;
    public final String path;
    /** Length of a video in ms; 0 for a picture. */
    public final long duration;

    public Item(long id, String mimeType, String path, long duration) {
        this.id = id;
        this.mimeType = mimeType;
        this.path = path;
        this.duration = duration;
    }

    public boolean isVideo() {
        return MimeType.isVideo(mimeType);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Item && ((Item) o).id == id && String.valueOf(path).equals(((Item) o).path);
    }

    @Override
    public int hashCode() {
        return Long.hashCode(id) * 31 + String.valueOf(path).hashCode();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(mimeType);
        dest.writeString(path);
        dest.writeLong(duration);
    }

    public static final Creator<Item> CREATOR = new Creator<Item>() {
        @Override
        public Item createFromParcel(Parcel in) {
            return new Item(in.readLong(), in.readString(), in.readString(), in.readLong());
        }

        @Override
        public Item[] newArray(int size) {
            return new Item[size];
        }
    };
}
