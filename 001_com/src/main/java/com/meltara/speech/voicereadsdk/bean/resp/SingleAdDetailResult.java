package com.meltara.speech.voicereadsdk.bean.resp;

import android.os.Parcel;
import android.os.Parcelable;

/** A loaded voice ad: its log id, prices and how many readings the user has left. */
public class SingleAdDetailResult implements Parcelable {
    public String openLogId;
    public float ecpm;
    public float icpmOne;
    public float icpmTwo;
    public int maxReadNum;
    public int surplusReadNum;

    public SingleAdDetailResult() {
    }

    protected SingleAdDetailResult(Parcel in) {
        openLogId = in.readString();
        ecpm = in.readFloat();
        icpmOne = in.readFloat();
        icpmTwo = in.readFloat();
        maxReadNum = in.readInt();
        surplusReadNum = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(openLogId);
        dest.writeFloat(ecpm);
        dest.writeFloat(icpmOne);
        dest.writeFloat(icpmTwo);
        dest.writeInt(maxReadNum);
        dest.writeInt(surplusReadNum);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<SingleAdDetailResult> CREATOR = new Creator<SingleAdDetailResult>() {
        @Override
        public SingleAdDetailResult createFromParcel(Parcel in) {
            return new SingleAdDetailResult(in);
        }

        @Override
        public SingleAdDetailResult[] newArray(int size) {
            return new SingleAdDetailResult[size];
        }
    };
}
