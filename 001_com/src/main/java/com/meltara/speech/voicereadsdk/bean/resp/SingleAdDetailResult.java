package com.meltara.speech.voicereadsdk.bean.resp;

import android.os.Parcel;
import android.os.Parcelable;

import com.meltara.speech.voicereadsdk.bean.AdReward;
import com.meltara.speech.voicereadsdk.bean.InstallTips;

import java.util.HashMap;

/** A loaded voice ad: its log id, prices and how many readings the user has left. */
public class SingleAdDetailResult implements Parcelable {
    public String openLogId;
    public float ecpm;
    public float icpmOne;
    public float icpmTwo;
    public int maxReadNum;
    public int surplusReadNum;
    public String adId, logId, tagId, adName, adContent, iconUrl, packageName, downloadUrl, adUrl;
    /** 1: adUrl is a deep link; downloadType 1: the app is downloaded through an H5 page; taskType 1 trial, 2 trial with a screenshot */
    public int urlScheme, downloadType, taskType;
    /** 0: the reading earns the second icpm's reward */
    public int readingNoReward;
    /** icpm -> the reward it gives */
    public HashMap<Float, AdReward> rewardMap = new HashMap<>();
    public InstallTips installTips;
    /** the reading: a slogan (adContent, its audio) or a question */
    public String sloganAudio;
    public AdvertQa advertQa;
    public ReadingTips readingTips;
    /** a mall ad's goods and video; null for other ads */
    public AdvertGoodsInfo advertGoods;

    public SingleAdDetailResult() {
    }

    public boolean isUrlScheme() {
        return urlScheme == 1;
    }

    public String getAdUrl() {
        return adUrl;
    }

    protected SingleAdDetailResult(Parcel in) {
        openLogId = in.readString();
        ecpm = in.readFloat();
        icpmOne = in.readFloat();
        icpmTwo = in.readFloat();
        maxReadNum = in.readInt();
        surplusReadNum = in.readInt();
        adId = in.readString(); logId = in.readString(); tagId = in.readString(); adName = in.readString(); adContent = in.readString();
        iconUrl = in.readString(); packageName = in.readString(); downloadUrl = in.readString(); adUrl = in.readString();
        urlScheme = in.readInt(); downloadType = in.readInt(); taskType = in.readInt(); readingNoReward = in.readInt();
        rewardMap = (HashMap<Float, AdReward>) in.readSerializable();
        installTips = (InstallTips) in.readSerializable();
        sloganAudio = in.readString();
        advertQa = (AdvertQa) in.readSerializable();
        readingTips = (ReadingTips) in.readSerializable();
        advertGoods = (AdvertGoodsInfo) in.readSerializable();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(openLogId);
        dest.writeFloat(ecpm);
        dest.writeFloat(icpmOne);
        dest.writeFloat(icpmTwo);
        dest.writeInt(maxReadNum);
        dest.writeInt(surplusReadNum);
        for (String v : new String[]{adId, logId, tagId, adName, adContent, iconUrl, packageName, downloadUrl, adUrl}) dest.writeString(v);
        for (int v : new int[]{urlScheme, downloadType, taskType, readingNoReward}) dest.writeInt(v);
        dest.writeSerializable(rewardMap);
        dest.writeSerializable(installTips);
        dest.writeString(sloganAudio);
        dest.writeSerializable(advertQa);
        dest.writeSerializable(readingTips);
        dest.writeSerializable(advertGoods);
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
