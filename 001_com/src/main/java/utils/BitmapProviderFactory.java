package utils;

import android.content.Context;

import com.sum.slike.BitmapProvider;

import chicken.dandanjia.R;

public class BitmapProviderFactory {
    /** Images for the money burst of the wallet row. */
    public static BitmapProvider.Provider getMoneyProvider(Context context) {
        return new BitmapProvider.Builder(context).setDrawableArray(new int[]{R.drawable.ic_super_like_money}).build();
    }
}
