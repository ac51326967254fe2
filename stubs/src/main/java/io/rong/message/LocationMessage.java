// Stand-in for the RongCloud IM SDK (io.rong.message.LocationMessage): a built-in message type.
package io.rong.message;

import android.net.Uri;
import android.os.Parcel;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

@MessageTag(value = "RC:LBSMsg", flag = 3)
public class LocationMessage extends MessageContent {
    private double lat, lng;
    private String poi;

    public static LocationMessage obtain(double lat, double lng, String poi) {
        LocationMessage m = new LocationMessage();
        m.lat = lat;
        m.lng = lng;
        m.poi = poi;
        return m;
    }

    public double getLat() { return lat; }

    public double getLng() { return lng; }

    public String getPoi() { return poi; }

    @Override
    public byte[] encode() { return Encoding.json("latitude", lat, "longitude", lng, "poi", poi); }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(lat);
        dest.writeDouble(lng);
        dest.writeString(poi);
    }

    @Override
    public int describeContents() { return 0; }
}
