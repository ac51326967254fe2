/*
 * Resolves an image URL for an ad image view from the view's description, then loads it with
 * rounded corners and a scale type. setViewProperties runs the base setup, then setImage, then
 * setScaleType. setImage collects candidate source keys and asks getImageData for each in turn.
 * getImageData turns a key into a URL: a literal http URL, a random pick from the default list, a
 * field of the ad's native material, or a lookup in another ad of the same group. Some keys also
 * hide or shrink the view when nothing is found.
 */
package com.telrono.advlib.__remote__.ui.banner.json2view.view.helper2;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;

import com.telrono.advlib.__remote__.core.proto.response.AdsObject;
import com.telrono.advlib.__remote__.framework.image.ImageLoader;
import com.telrono.advlib.__remote__.framework.image.RoundCornerTransform;
import com.telrono.advlib.__remote__.ui.banner.json2view.view.helper.UnitConverter;
import com.telrono.advlib.__remote__.ui.banner.json2view.view.view.IImageView;
import com.telrono.advlib.__remote__.ui.banner.json2view.view.view.IView;
import com.telrono.advlib.__remote__.utils.report.ErrorReporter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ImageViewHelper extends ViewHelper {
    public static final String BASE_IMAGE_URL = "https://cdn.adimages.example/nsdk/res/imgstatic/";

    public ImageViewHelper(IView baseView, View view) {
        super(baseView, view);
    }

    @Override
    public void setViewProperties() {
        super.setViewProperties();
        setImage();
        setScaleType();
    }

    /**
     * The scale type is only applied when one is given, so an empty value leaves the ImageView's
     * current scale type in place.
     */
    private void setScaleType() {
        String scaleType = ((IImageView) baseView).getScaleType();
        if (!TextUtils.isEmpty(scaleType)) {
            ((ImageView) view).setScaleType(formatScaleType(scaleType));
        }
    }

    /**
     * Candidates are tried in order: the view's data first, then each "->"-separated entry of the
     * priority data, trimmed. The first non-empty URL wins. For example, data "url" with priority
     * "logo_url->app_logo" tries the material url, then logo_url, then app_logo. Each attempt can
     * change visibility as a side effect, so an earlier key that finds nothing may hide the view
     * even if a later key succeeds.
     */
    protected void setImage() {
        String data = baseView.getData();
        final List<String> dataSource = new ArrayList<>();
        if (!TextUtils.isEmpty(data)) {
            dataSource.add(data);
        }
        final String priorityData = ((IImageView) baseView).getPriorityData();
        if (!TextUtils.isEmpty(priorityData)) {
            String[] datas = priorityData.split("->");
            if (datas.length > 0) {
                dataSource.addAll(Arrays.asList(datas));
            }
        }
        final String fz = "";
        String imageUrl = fz;
        for (String url : dataSource) {
            imageUrl = getImageData(baseView.getAdsObject(), url.trim());
            if (!TextUtils.isEmpty(imageUrl)) {
                break;
            }
        }
        // When no candidate yields a URL, nothing is loaded and the view keeps whatever image it
        // already had.
        if (!TextUtils.isEmpty(imageUrl)) {
            setImageWithRoundCorner(imageUrl);
        }
    }

    /**
     * Returns an empty string when nothing matches. The http and "random" checks run before the
     * material check, so those keys work even when the ad object or its native material is null.
     * The "random" branch falls through to the keyed lookups when the default URL list is empty.
     */
    protected String getImageData(AdsObject object, String data) {
        final String fz = "";
        String imageUrl = fz;
        if (TextUtils.isEmpty(data)) {
            imageUrl = fz;
            return imageUrl;
        } else if (data.startsWith("http")) {
            imageUrl = data;
            return imageUrl;
        } else if (data.equals("random")) {
            final String randomDefaultData = ((IImageView) baseView).getDefaultUrl();
            if (!TextUtils.isEmpty(randomDefaultData)) {
                final String[] datas = randomDefaultData.split(",");
                if (datas.length > 0) {
                    final int d = UnitConverter.randomInt(0, datas.length);
                    // If the random index reaches the array length, it is clamped to the last
                    // entry, so the lookup never goes out of bounds.
                    if (d >= datas.length) {
                        imageUrl = datas[datas.length - 1];
                    } else {
                        imageUrl = datas[d];
                    }
                    // A bare name from the default list becomes a full URL under BASE_IMAGE_URL,
                    // with ".png" appended unless it already ends that way, e.g. "star" becomes
                    // BASE_IMAGE_URL + "star.png".
                    if (!imageUrl.startsWith("http")) {
                        imageUrl = BASE_IMAGE_URL + imageUrl;
                        if (!imageUrl.endsWith(".png")) {
                            imageUrl += ".png";
                        }
                    }
                    return imageUrl;
                }
            }
        }

        if (object == null || object.native_material == null) {
            return imageUrl;
        }
        // For "url", an empty material url falls back to the view's default URL when one is set.
        if (data.equals("url")) {
            imageUrl = object.native_material.url;
            String defUrl = ((IImageView) baseView).getDefaultUrl();
            if (TextUtils.isEmpty(imageUrl) && !TextUtils.isEmpty(defUrl)) {
                imageUrl = defUrl;
            }
            return imageUrl;
        } else if (!data.contains("ext_urls") && data.contains("[") && data.contains("]")) {
            try {
                final String type = data.substring(0, data.indexOf("["));
                final String index = data.substring(data.indexOf("[") + 1, data.indexOf("]"));
                final AdsObject adsObject = baseView.getAdsObject().getAds().get(Integer.parseInt(index));
                return getImageData(adsObject, type);
            } catch (Exception e) {
                ErrorReporter.report(this.getClass(), "exp_ImageViewHelper_setImage", e);
                e.printStackTrace();
            }

        } else if (data.equals("app_logo")) {
            // For app_logo, when both the logo and the default URL are empty, the view is left
            // visible with no image. logo_url, video_logo and card_url instead collapse the view
            // in that case.
            if (!TextUtils.isEmpty(object.native_material.app_logo)) {
                imageUrl = object.native_material.app_logo;
                return imageUrl;
            } else {
                imageUrl = ((IImageView) baseView).getDefaultUrl();
                if (TextUtils.isEmpty(imageUrl)) {
                    return fz;
                } else {
                    return imageUrl;
                }
            }
        } else if (data.equals("logo_url")) {
            if (!TextUtils.isEmpty(object.native_material.logo_url)) {
                imageUrl = object.native_material.logo_url;
                return imageUrl;
            } else {
                imageUrl = ((IImageView) baseView).getDefaultUrl();
                if (TextUtils.isEmpty(imageUrl)) {
                    // The width is set to 1 and the view made invisible, but setLayoutParams is
                    // not called. The new width therefore takes effect on the next layout pass.
                    view.getLayoutParams().width = 1;
                    view.setVisibility(View.INVISIBLE);
                    return fz;
                } else {
                    return imageUrl;
                }
            }
        } else if (data.equals("video_logo")) {

            if (!TextUtils.isEmpty(object.native_material.video_logo)) {
                imageUrl = object.native_material.video_logo;
                return imageUrl;
            } else {
                imageUrl = ((IImageView) baseView).getDefaultUrl();
                if (TextUtils.isEmpty(imageUrl)) {
                    view.getLayoutParams().width = 1;
                    view.setVisibility(View.INVISIBLE);
                    return fz;
                } else {
                    // Once a default URL exists, the result is picked from the default data list
                    // rather than the default URL. That URL is returned unchanged only when the
                    // default data is null or has no entries.
                    final String defaultData = baseView.getDefaultData();
                    final String[] datas = defaultData == null ? new String[0] : defaultData.split(",");
                    if (datas.length > 0) {
                        // Adding 0.5 before truncating rounds to the nearest index, which can
                        // equal the length. For example, with 3 entries and random 0.9: 2.7 + 0.5
                        // = 3.2, which becomes 3 and is clamped to index 2.
                        final int d = (int) ((Math.random() * datas.length) + 0.5);
                        if (d >= datas.length) {
                            imageUrl = datas[datas.length - 1];
                        } else {
                            imageUrl = datas[d];
                        }
                    }
                    return imageUrl;
                }
            }
        } else if (data.startsWith("ext_urls")) {
            // "ext_urls[1]" yields index 1. The view is shown only when the index is within the list.
            // Only a non-numeric index is caught here.
            final String position = data.replace("ext_urls", "").replace("[", "").replace("]", "");
            try {
                final int index = Integer.parseInt(position);
                final List<String> urls = object.native_material.ext_urls;
                if (urls != null && index >= 0 && index < urls.size()) {
                    view.setVisibility(View.VISIBLE);
                    imageUrl = urls.get(index);
                    return imageUrl;
                } else {
                    // An out-of-range index leaves the result empty, so the method falls through
                    // to return an empty string.
                    view.setVisibility(View.INVISIBLE);
                }
            } catch (NumberFormatException e) {
                ErrorReporter.report(this.getClass(), "NumberFormatException_ImageViewHelper_setViewProperties", e);
                e.printStackTrace();
            }
        } else if (data.equals("card_url")) {
            if (!TextUtils.isEmpty(object.native_material.card_url)) {
                imageUrl = object.native_material.card_url;
                return imageUrl;
            } else {
                imageUrl = ((IImageView) baseView).getDefaultUrl();
                if (TextUtils.isEmpty(imageUrl)) {
                    view.getLayoutParams().width = 1;
                    view.setVisibility(View.INVISIBLE);
                    return fz;
                } else {
                    return imageUrl;
                }
            }
        }
        return imageUrl;

    }

    /**
     * A corner radius of 1 or less keeps exclude_corner at 0. A larger radius uses the parsed
     * exclude-corner value, or -1 when it is empty or not a number. The scale type passed to the
     * loader can be null when the view gives none.
     */
    protected void setImageWithRoundCorner(String url) {
        int radius = (int) UnitConverter.toFloat(baseView.getRadius());
        ScaleType scaleType = getScaleType();
        int exclude_corner = 0;
        if (radius > 1) {
            String exc = ((IImageView) baseView).getExcludeCorner();
            if (!TextUtils.isEmpty(exc)) {
                try {
                    exclude_corner = Integer.parseInt(exc);
                } catch (NumberFormatException e) {
                    ErrorReporter.report(this.getClass(), "NumberFormatException_ImageViewHelper_setImage", e);
                    e.printStackTrace();
                    exclude_corner = -1;
                }
            } else {
                exclude_corner = -1;
            }
        }
        ImageLoader.getInstance().url(url).transform(new RoundCornerTransform(radius, 0.0F, exclude_corner)).scaleType(scaleType).into((ImageView) view);
    }


    /**
     * 格式化ScaleType
     */
    public static ScaleType formatScaleType(String type) {
        ImageView.ScaleType scaleType = null;
        if (!TextUtils.isEmpty(type)) {
            switch (type) {
                case "centerCrop":
                    scaleType = ImageView.ScaleType.CENTER_CROP;
                    break;
                case "center":
                    scaleType = ImageView.ScaleType.CENTER;
                    break;
                case "centerInside":
                    scaleType = ImageView.ScaleType.CENTER_INSIDE;
                    break;
                case "fitCenter":
                    scaleType = ImageView.ScaleType.FIT_CENTER;
                    break;
                case "fitStart":
                    scaleType = ImageView.ScaleType.FIT_START;
                    break;
                case "fitEnd":
                    scaleType = ImageView.ScaleType.FIT_END;
                    break;
                case "fitXY":
                    scaleType = ImageView.ScaleType.FIT_XY;
                    break;
                case "matrix":
                    scaleType = ImageView.ScaleType.MATRIX;
                    break;
                default:
                    scaleType = ImageView.ScaleType.CENTER_INSIDE;
                    break;
            }
        }
        return scaleType;
    }

    private ScaleType getScaleType() {
        return formatScaleType(((IImageView) baseView).getScaleType());
    }
}
