/*
 * Applies the layout, style and text settings of a text-view config (baseView) to an Android
 * TextView (view). setViewProperties runs each setter in a fixed order. setText resolves the
 * displayed string through getTextString, which maps a data key to ad fields, stash values,
 * formatted templates or a configured fallback text. The result is stored in mTextContent, and
 * setSpeTextSpan later reads it to add a highlight or an ad-logo span. So setText must run before
 * setSpeTextSpan, and setTextStyle before setPaintFlags.
 */
package com.telrono.advlib.__remote__.ui.banner.json2view.view.helper2;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextUtils.TruncateAt;
import android.text.method.ScrollingMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telrono.advlib.__remote__.core.proto.util.ApkUtils;
import com.telrono.advlib.__remote__.core.proto.util.DayChecker;
import com.telrono.advlib.__remote__.core.proto.util.StringUtils;
import com.telrono.advlib.__remote__.core.proto.response.AdsObject;
import com.telrono.advlib.__remote__.core.proto.response.NativeMaterial;
import com.telrono.advlib.__remote__.core.proto.throwable.NoSuchMaterialException;
import com.telrono.advlib.__remote__.ui.banner.json2view.view.helper.UnitConverter;
import com.telrono.advlib.__remote__.ui.banner.json2view.view.helper.util.MGravity;
import com.telrono.advlib.__remote__.ui.banner.json2view.view.view.ITextView;
import com.telrono.advlib.__remote__.ui.banner.json2view.view.view.IView;
import com.telrono.advlib.__remote__.ui.elements.AdLogoSpanHelper;
import com.telrono.advlib.__remote__.utils.report.ErrorReporter;

import java.lang.reflect.Field;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class TextViewHelper extends ViewHelper {

    public TextViewHelper(IView baseView, View view) {
        super(baseView, view);
    }


    /**
     * Holds the text shown after setText and its character cut. setSpeTextSpan matches against it,
     * so before setText runs it is still empty and no span is applied.
     */
    public String mTextContent = "";   //textview 内容

    public static void showHighLightText(TextView tv, String text, String highLightText, int color) {

        // Only the first occurrence is coloured. highLightText must occur in text, or indexOf
        // returns -1 and setSpan throws.
        SpannableStringBuilder style = new SpannableStringBuilder(text);

        int s = text.indexOf(highLightText);

        int e = s + highLightText.length();

        ForegroundColorSpan colSpan = new ForegroundColorSpan(color);

        // EXCLUSIVE_EXCLUSIVE means text later inserted at either edge of the coloured range does
        // not take the colour.
        style.setSpan(colSpan, s, e, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        tv.setText(style);
    }

    @Override
    public void setViewProperties() {
        setVisible();
        setPadding();
        setMargin();
        setEllipsize();
        setLineSpacingExtra();
        setTextStyle();
        // Runs after setTextStyle. The flags are added to the existing set, so fake bold set
        // there is kept.
        setPaintFlags();
        setIncludeFontPadding();
        setMaxLines();
        setTextColor();
        // When a pressed colour is also configured, this replaces the plain colour set just before
        // with a state list built from the same normal colour.
        setTextColorSelector();
        setText();
        setTextSize();
        setGravity();
        setMaxEms();
        setBackground(view);
        setMaxWidth();
        startViewAnimation(view, baseView.getViewAnimation());
        setTag();
        // Must follow setText. It reads mTextContent and may replace the view's text with a
        // spanned copy, so any later setText call would drop the span.
        setSpeTextSpan();
        setScrollBars();
        setTextShadow();
    }

    /**
     * Applies a text shadow whose radius and offsets are converted to pixels through
     * UnitConverter.
     */
    private void setTextShadow(){
        try{
            // The shadow is set only when radius, dx and dy are all present. A missing or
            // unparsable shadow color is caught, and the shadow is skipped.
            if (!TextUtils.isEmpty(baseView.getShadowRadius()) && !TextUtils.isEmpty(baseView.getShadowDx()) && !TextUtils.isEmpty(baseView.getShadowDy())){
                float radius = UnitConverter.toPixels(view.getContext(),baseView.getShadowRadius());
                float dx = UnitConverter.toPixels(view.getContext(),baseView.getShadowDx());
                float dy = UnitConverter.toPixels(view.getContext(),baseView.getShadowDy());
                int color = Color.parseColor(baseView.getShadowColor());

                ((TextView)view).setShadowLayer(radius,dx,dy,color);
            }
        }catch (RuntimeException e){
            e.printStackTrace();
        }
    }

    private void setScrollBars() {
        String scrollbars = ((ITextView) baseView).getScrollbars();
        if (!TextUtils.isEmpty(scrollbars)) {
            // Only the exact strings "vertical" and "horizontal" are recognised; any other value
            // leaves scrolling unchanged. The movement method is what lets the text move under
            // touch, so enabling the bar alone would not scroll.
            if (scrollbars.equals("vertical")) {
                view.setVerticalScrollBarEnabled(true);
                ((TextView) view).setMovementMethod(ScrollingMovementMethod.getInstance());
            } else if (scrollbars.equals("horizontal")) {
                view.setHorizontalScrollBarEnabled(true);
                ((TextView) view).setMovementMethod(ScrollingMovementMethod.getInstance());
            }
        }
    }

    /**
     * Cuts the text to its first N characters, where N is the configured value. For example, "5"
     * applied to "Hello world" gives "Hello". A non-numeric N, a negative N or an N longer than
     * the text throws inside the try, and the text is returned unchanged.
     */
    private String getMoreLineMaxEms(String text) {
        try {
            String moreLineMaxEms = ((ITextView) baseView).getMoreLineMaxEms();
            if (!TextUtils.isEmpty(moreLineMaxEms)) {
                return text.substring(0, Integer.parseInt(moreLineMaxEms));
            }
        } catch (Exception e) {
        }
        return text;
    }


    /**
     * 控制TextView内文本的垂直位置
     */
    private void setIncludeFontPadding() {
        String includeFontPadding = ((ITextView) baseView).getIncludeFontPadding();
        // The padding flag is changed only when configured, so the TextView default stays
        // otherwise.
        if (!TextUtils.isEmpty(includeFontPadding)) {
            ((TextView) view).setIncludeFontPadding(UnitConverter.toBoolean(includeFontPadding));
        }
    }

    private void setTag() {
        String tag = baseView.getTag();
        if (!TextUtils.isEmpty(tag)) {
            view.setTag(tag);
        }
    }

    @Override
    protected void setVisible() {
        super.setVisible();
    }

    /**
     * 控制多行文本的间距,默认的间距+此属性值
     */
    private void setLineSpacingExtra() {
        String lineSpacingExtra = ((ITextView) baseView).getLineSpacingExtra();
        if (!TextUtils.isEmpty(lineSpacingExtra)) {
            int lineSpacingExtraInt = UnitConverter.toPixels(view.getContext(), lineSpacingExtra);
            ((TextView) view).setLineSpacing(lineSpacingExtraInt, 1.0f);
        }
    }

    /**
     * 设置文本最大宽度
     */
    private void setMaxWidth() {
        String maxWidth = ((ITextView) baseView).getMaxWidth();
        if (!TextUtils.isEmpty(maxWidth)) {
            int maxWidthInt = UnitConverter.toPixels(view.getContext(), maxWidth);
            // A zero or negative pixel result is ignored, so the view keeps its existing maximum
            // width.
            if (maxWidthInt > 0) {
                ((TextView) view).setMaxWidth(maxWidthInt);
            }
        }

    }

    @Override
    public float aopRadius(float radius) {
        Paint paint = ((TextView) view).getPaint();
        Rect bounds = new Rect();
        String text = ((ITextView) baseView).getText();
        paint.getTextBounds(text, 0, text.length(), bounds);
        int paddingTop = view.getPaddingTop();
        int paddingBottom = view.getPaddingBottom();
        return ((paddingTop + bounds.height() + paddingBottom) * radius) * 2;
    }

    /**
     * 控制文本的对齐方式
     */
    private void setGravity() {
        String gravity = baseView.getGravity();
        if (!TextUtils.isEmpty(gravity)) {
            ((TextView) view).setGravity(MGravity.getGravityInt(gravity));
        }
    }

    /**
     * 设置TextView的最大宽度，单位为em
     */
    private void setMaxEms() {
        String maxEms = ((ITextView) baseView).getMaxEms();
        if (!TextUtils.isEmpty(maxEms)) {
            try {
                int maxEmsInt = Integer.parseInt(maxEms);
                // Zero or negative ems are ignored. Non-numeric values are reported through
                // ErrorReporter rather than thrown.
                if (maxEmsInt > 0) {
                    ((TextView) view).setMaxEms(maxEmsInt);
                }
            } catch (NumberFormatException e) {
                ErrorReporter.report(getClass(), "NumberFormatException_TextViewHelper_setMaxEms", e);
                e.printStackTrace();
            }
        }
    }

    private void setPaintFlags() {
        try {

            String paintFlags = ((ITextView) baseView).getPaintFlags();
            if (!TextUtils.isEmpty(paintFlags)) {
                // Each case ORs the new flag into the current flags, so the existing paint flags
                // are kept, and it also turns on anti-aliasing. Unknown values are ignored.
                switch (paintFlags) {
                    case "STRIKE_THRU_TEXT_FLAG":
                        ((TextView) view).getPaint().setFlags(((TextView) view).getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                        break;
                    case "UNDERLINE_TEXT_FLAG":
                        ((TextView) view).getPaint().setFlags(((TextView) view).getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                        break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置文本字体样式
     */
    private void setTextStyle() {
        // forceBold takes precedence: it replaces the typeface with default bold, and textStyle is
        // then not read at all.
        if (UnitConverter.toBoolean(((ITextView) baseView).getForceBold())) {
            ((TextView) view).setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        } else {
            String textStyle;
            // A non-empty style from the runtime config overrides the one in the text-view
            // definition. The same override rule is used for text colour and text size.
            if (TextUtils.isEmpty(baseView.getConfigTextStyle())) {
                textStyle = ((ITextView) baseView).getTextStyle();
            } else {
                textStyle = baseView.getConfigTextStyle();
            }
            if (!TextUtils.isEmpty(textStyle)) {
                switch (textStyle) {
                    case "bold":
                        // With a monospace typeface configured, bold is simulated by filling and
                        // stroking each glyph with a 0.2px stroke instead of the paint's fake-bold
                        // flag. Neither path changes the typeface itself.
                        if (("monospace").equals(((ITextView) baseView).getTypeface()))
                        {
                            ((TextView) view).getPaint().setStyle(Paint.Style.FILL_AND_STROKE);

                            ((TextView) view).getPaint().setStrokeWidth(0.2f);
                        }
                        else
                        {
                            ((TextView) view).getPaint().setFakeBoldText(true);
                        }
                        break;
                    case "italic":
                        ((TextView) view).setTypeface(Typeface.defaultFromStyle(Typeface.ITALIC));
                        break;
                    case "normal":
                        ((TextView) view).setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                        break;
                    case "monospace":
                        ((TextView) view).setTypeface(Typeface.MONOSPACE);
                        break;
                }
            }
        }


    }

    /**
     * singleLine为true时单行显示，否则按maxLines限制最大行数
     */
    private void setMaxLines() {
        // singleLine wins over maxLines. When singleLine is true, maxLines is not read.
        if (UnitConverter.toBoolean(((ITextView) baseView).getSingleLine())) {
            ((TextView) view).setSingleLine(true);
        } else {
            String maxLines = ((ITextView) baseView).getMaxLines();
            if (!TextUtils.isEmpty(maxLines)) {
                try {
                    int maxLinesInt = Integer.parseInt(maxLines);
                    // Only a positive line count is applied. Non-numeric values are reported and
                    // leave the view unchanged.
                    if (maxLinesInt > 0) {
                        ((TextView) view).setMaxLines(maxLinesInt);
                    }
                } catch (NumberFormatException e) {
                    ErrorReporter.report(getClass(), "NumberFormatException_TextViewHelper_setMaxLines", e);
                    e.printStackTrace();
                }
            }
        }

    }

    /**
     * 指定字符过多时的省略方式
     * start，省略开头部分 例如： ．．．略的哦
     * middle，显示两头，中间省略 例如： 这里省略．．．的哦
     * end，省略结尾部分 例如： 这里是文．．．
     * marquee，以跑马灯形式循环滚动显示，需设置focusable属性为true
     */
    private void setEllipsize() {
        String ellipsize = ((ITextView) baseView).getEllipsize();
        if (!TextUtils.isEmpty(ellipsize)) {
            switch (ellipsize) {
                case "start":
                    ((TextView) view).setEllipsize(TruncateAt.START);
                    break;
                case "middle":
                    ((TextView) view).setEllipsize(TruncateAt.MIDDLE);
                    break;
                case "end":
                    ((TextView) view).setEllipsize(TruncateAt.END);
                    break;
                // A marquee animates only while the view is focused or selected. Making the view
                // focusable and selecting it starts the scroll without user focus, and a repeat
                // limit of -1 repeats it without end.
                case "marquee":
                    view.setFocusable(true);
                    view.setFocusableInTouchMode(true);
                    ((TextView) view).setHorizontallyScrolling(true);
                    ((TextView) view).setEllipsize(TruncateAt.MARQUEE);
                    ((TextView) view).setMarqueeRepeatLimit(-1);
                    view.setSelected(true);
                    break;
            }
        }

    }

    /**
     * 设置文本颜色
     */
    public void setTextColor() {
        String textColor;
        if (TextUtils.isEmpty(baseView.getConfigTextColor())) {
            textColor = ((ITextView) baseView).getTextColor();
        } else {
            textColor = baseView.getConfigTextColor();
        }
        // Color.parseColor takes forms such as "#RRGGBB" or "#AARRGGBB". Anything it rejects is
        // reported, and the view keeps its previous colour.
        if (!TextUtils.isEmpty(textColor)) {
            try {
                int textColorInt = Color.parseColor(textColor);
                ((TextView) view).setTextColor(textColorInt);
            } catch (IllegalArgumentException e) {
                ErrorReporter.report(getClass(), "IllegalArgumentException_TextViewHelper_setTextColor", e);
                e.printStackTrace();
            }
        }
    }

    /**
     * 设置文本按下后显示的颜色
     */
    private void setTextColorSelector() {
        String pressedTextColor = ((ITextView) baseView).getPressedTextColor();
        String textColor;
        if (TextUtils.isEmpty(baseView.getConfigTextColor())) {
            textColor = ((ITextView) baseView).getTextColor();
        } else {
            textColor = baseView.getConfigTextColor();
        }
        // A selector is built only when both the pressed and the normal colour are present. If
        // either fails to parse, the method returns and leaves the plain colour set by
        // setTextColor.
        if (!TextUtils.isEmpty(pressedTextColor) && !TextUtils.isEmpty(textColor)) {
            int pressedTextColorInt;
            int textColorInt;
            try {
                pressedTextColorInt = Color.parseColor(pressedTextColor);
                textColorInt = Color.parseColor(textColor);
            } catch (IllegalArgumentException e) {
                ErrorReporter.report(getClass(), "IllegalArgumentException_TextViewHelper_setTextColorSelector", e);
                e.printStackTrace();
                return;
            }
            int[] colors = new int[]{pressedTextColorInt, textColorInt};
            // ColorStateList picks the first state set that matches. The pressed entry must
            // therefore come first, and the empty set, which matches every state, must stay last
            // as the default.
            int[][] states = new int[2][];
            states[0] = new int[]{android.R.attr.state_pressed};
            states[1] = new int[]{};
            ColorStateList colorStateList = new ColorStateList(states, colors);
            ((TextView) view).setTextColor(colorStateList);
        }

    }

    /**
     * 设置文本内容
     */
    public void setText() {
        // Despite its name, this holds the locally configured text. getTextString uses it as the
        // fallback, or as a format template.
        String maxLength = ((ITextView) baseView).getText();//本地配置
        String data = baseView.getData();
        List<String> config = new ArrayList<>();
        config.add(data);

        String priorityDatas = ((ITextView) baseView).getPriorityData();
        if (!TextUtils.isEmpty(priorityDatas)){
            // Builds the list of candidate keys: the data key first, then each "->" separated
            // priority key. For example, data "title" with priority "desc->app_name" tries title,
            // desc, app_name in order.
            String[] split = priorityDatas.split("->");

            if (split.length>0){
                config.addAll(Arrays.asList(split));
            }
        }

        String content = "";

        // The first non-empty result wins. A candidate that yields nothing usually falls through
        // to the configured text inside getTextString, so the later candidates are reached only
        // when that text is empty or a branch explicitly returns "" (such as ext_video_tag_title,
        // duration or source).
        for (String s:config) {
            content = getTextString(baseView.getAdsObject(),s,maxLength);

            if (!content.equals("")){
                break;
            }
        }

        mTextContent = getMoreLineMaxEms(content);

        ((TextView) view).setText(mTextContent);

    }

    /**
     * Resolves one data key against originAdsObject, returning at the first branch that yields a
     * value. If the key is empty, the ad object or its native material is null, or the branch
     * returns nothing, control reaches the fallback at the end, which returns the configured text
     * maxLength.
     */
    public String getTextString(AdsObject originAdsObject,String data, String maxLength) {
        String textString = "";
        if (!TextUtils.isEmpty(data) && originAdsObject != null && originAdsObject.native_material != null) {
            data = data.trim();
            // An indexed key such as "title[2]" takes entry 2 of baseView's ad list, not of
            // originAdsObject, and resolves "title" against it. On a bad index or format, the
            // error is reported and the fallback text is returned.
            if (data.contains("[") && data.contains("]")){
                try{
                    String first = data.substring(0, data.indexOf("["));
                    int index = Integer.parseInt(data.substring(data.indexOf("[")+1, data.indexOf("]")));
                    AdsObject adsObject1 = baseView.getAdsObject().getAds().get(index);
                    return getTextString(adsObject1,first,maxLength);
                }catch (Exception e){
                    ErrorReporter.report(getClass(), "exp_TextViewHelper_setText", e);
                    e.printStackTrace();
                }
            }else if(data.equals("title")){
                // String concatenation turns a null title into the literal "null", which is
                // non-empty and so stops the candidate loop in setText. The same applies to desc
                // and app_name.
                return "" + originAdsObject.native_material.title;
            } else if (data.equals("ext_video_tag_title")) {
                try {
                    if (!TextUtils.isEmpty(originAdsObject.native_material.ext_video_tag_title)){
                        return "" + originAdsObject.native_material.ext_video_tag_title;
                    }else if (!TextUtils.isEmpty(originAdsObject.getSourceMark())) {
                        return originAdsObject.getSourceMark();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return "";
            } else if(data.equals("duration")){
                try {
                    return DayChecker.formatMinutes(originAdsObject.getVideoDuration());
                } catch (Exception e) {
                    ErrorReporter.report(getClass(), "exp_TextViewHelper_setText2", e);
                    e.printStackTrace();
                    return textString;
                }

            }else if (data.equals("desc")) {
                return "" + originAdsObject.native_material.desc;
            } else if (data.equals("app_name")) {
                return "" + originAdsObject.native_material.app_name;//app 的名称
            } else if (data.equals("this_app_name")) {
                return "" + ApkUtils.getAppLabelByPackage(view.getContext(), view.getContext().getPackageName());//当前app的名称
            } else if (data.equals("app_version")) {
                return originAdsObject.getAppVersion();
            } else if (data.equals("developers")) {
                return originAdsObject.getDevelopers();
            } else if (data.equals("ldate")) {
                // Uses the stashed "ldate" millisecond time, or the current time when none is
                // stashed, formatted as 24-hour hours and minutes in the device locale; for
                // example 14:05.
                long ldate = originAdsObject.getStash("ldate", System.currentTimeMillis());

                SimpleDateFormat sdf = new SimpleDateFormat("HH:mm", Locale.getDefault());


                return sdf.format(new Date(ldate));

            } else if (data.equals("interaction_type")) {
                int interaction_Type = originAdsObject.native_material.interaction_type;
                //拆分传过来的配置
                String strings[] = baseView.getDefaultData().split(",");

                // The ad's interaction type indexes the comma-separated default data. For example,
                // type 1 with "Open,Download,Call" gives "Download". An index past the end falls
                // through to the fallback text.
                if (strings != null && strings.length > interaction_Type) {
                    return strings[interaction_Type];
                }
            } else if (data.equals("randomDefault")) {

                //拆分传过来的配置
                String strings[] = baseView.getDefaultData().split(",");
                if (strings != null && strings.length > 0) {
                    // (int)(n*random+0.5) ranges over 0..n and is then clamped to n-1, so the
                    // picks are not uniform. With three items the first is chosen 1/6 of the time,
                    // the second 1/3 and the last 1/2.
                    int randomInt = (int) ((strings.length * Math.random()) + 0.5);
                    randomInt = randomInt >= strings.length ? strings.length - 1 : randomInt;
                    return strings[randomInt];
                }
            } else if ((data.equals("%1s的广告") || data.equals("source"))) {
                // The format key is itself used as the format string, with the source mark as its
                // argument. Without a source mark a fixed label is returned instead. getSource
                // reads baseView's ad object, even inside an indexed recursion.
                if (data.equals("%1s的广告")) {
                    if (!TextUtils.isEmpty(getSource()))
                        return StringUtils.safeFormat(data, getSource());
                    return "广告";
                } else if (data.equals("source")) {
                    if (!TextUtils.isEmpty(getSource())) {
                        return getSource();
                    } else {
                        // With no source mark, the view is shrunk to 1x1 with no margins or
                        // padding and made invisible, and "" is returned. This requires the view's
                        // layout params to be MarginLayoutParams.
                        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
                        params.width = 1;
                        params.height = 1;
                        params.leftMargin = 0;
                        params.rightMargin = 0;
                        params.topMargin = 0;
                        params.bottomMargin = 0;
                        view.setLayoutParams(params);
                        view.setPadding(0, 0, 0, 0);
                        view.setVisibility(View.INVISIBLE);
                    }
                }
                return textString;
            } else if (!TextUtils.isEmpty(maxLength) && maxLength.contains("%1s")) {
                //以下是对文案的处理，用","分隔每一项
                String datas[] = data.split(",");
                if (!TextUtils.isEmpty(baseView.getDefaultData())) {
                    //拆分传过来的配置
                    String strings[] = baseView.getDefaultData().split(",");
                    String[] result = new String[datas.length];
                    for (int i = 0; i < datas.length; i++) {
                        if (datas[i].equals("sex")                     //配置性别
                                ) {
                            int sex = originAdsObject.getStash(datas[i], 0);
                            //拆分传过来的配置
                            String sexConfigs[] = strings[i].split("-");
                            if (sexConfigs != null && sexConfigs.length > sex) {
                                result[i] = sexConfigs[sex];
                            } else {
                                result[i] = "";
                            }
                        } else if (datas[i].equals("random")) {
                            String rangeConfigs[] = strings[i].split("-");
                            int min = Integer.parseInt(rangeConfigs[0]);
                            int max = Integer.parseInt(rangeConfigs[1]);
                            // The matching config must be "min-max". (int)(min + (max-min)*random)
                            // yields min up to max-1; for example, "10-99" gives 10 to 98.
                            result[i] = String.valueOf((int) (min + (max - min) * Math.random()));
                        } else if (datas[i].equals("randomDefault")) {
                            String rangeConfigs[] = strings[i].split("-");
                            if (rangeConfigs != null) {
                                result[i] = getRandomDefault(rangeConfigs);
                            } else {
                                result[i] = "";
                            }
                        } else if (datas[i].equals("app_player_num")) {
                            try {
                                result[i] = "" + originAdsObject.getNativeMaterial().app_player_num;
                            } catch (NoSuchMaterialException e) {
                                result[i] = strings[i];
                                e.printStackTrace();
                            }
                        } else if (datas[i].equals("title")) {
                            result[i] = originAdsObject.native_material.title;
                        } else if (datas[i].equals("app_name")) {
                            result[i] = originAdsObject.native_material.app_name;
                        } else if (datas[i].equals("app_comment_num")) {
                            // The comment count is printed with grouping separators, so 12345
                            // becomes "12,345" in a locale that groups with commas.
                            result[i] = new DecimalFormat(",###").format(originAdsObject.native_material.app_comment_num);
                        } else if (datas[i].equals("this_app_name")) {
                            result[i] = ApkUtils.getAppLabelByPackage(view.getContext(), view.getContext().getPackageName());//当前app的名称
                        } else {
                            // Any other key reads the stash under that key, using the matching
                            // default item when nothing is stashed.
                            result[i] = String.valueOf(originAdsObject.getStash(datas[i], strings[i]));//加载默认配置
                        }
                    }
                    // Arguments fill the template in order. Afterwards every "NONE" in the result
                    // is removed, so an argument of "NONE" vanishes from the text.
                    maxLength = StringUtils.safeFormat(maxLength, (Object[]) result);
                    maxLength = maxLength.replace("NONE", "");
                    return maxLength;
                }
            } else {
                try {
                    String defaultConfig = baseView.getDefaultData();
                    // The stash lookup takes the whole default data as its default. Only when that
                    // yields empty is a public NativeMaterial field of the same name read by
                    // reflection; a missing field is reported and falls to the fallback.
                    String s = originAdsObject.getStash(data, TextUtils.isEmpty(defaultConfig) ? "" : defaultConfig);
                    if (!TextUtils.isEmpty(s)) {
                        return "" + s;
                    } else {
                        Field field = NativeMaterial.class.getField(data);
                        field.setAccessible(true);
                        return "" + (String) field.get(originAdsObject.native_material);
                    }
                } catch (NoSuchFieldException e) {
                    ErrorReporter.report(getClass(), "NoSuchFieldException_TextViewHelper_setText", e);
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    ErrorReporter.report(getClass(), "IllegalAccessException_TextViewHelper_setText", e);
                    e.printStackTrace();
                }
            }
        }
        //未取到数据时使用本地配置的文案，配置了随机数范围则填入随机数
        String randomRange = ((ITextView) baseView).getRandomRange();
        String randomConfigContent = maxLength;
        // Fallback: return the configured text. If a "min-max" random range is configured, the
        // text is first formatted with one random integer from min to max-1. For example, "Today
        // %s players" with "100-200" might give "Today 157 players".
        if (!TextUtils.isEmpty(randomConfigContent)) {

            if (!TextUtils.isEmpty(randomRange)) {
                //配置了随机数
                try {
                    String[] s = randomRange.split("-");
                    int min = Integer.parseInt(s[0]);
                    int max = Integer.parseInt(s[1]);
                    randomConfigContent = String.format(randomConfigContent, String.valueOf(((int) (min + (max - min) * Math.random()))));
                } catch (NumberFormatException e) {
                    ErrorReporter.report(getClass(), "NumberFormatException_TextViewHelper_setText", e);
                    e.printStackTrace();
                }
            }

            textString = randomConfigContent;
        }
        return textString;
    }

    /**
     * Picks one item with the same rounding and clamping as the randomDefault key, so the last
     * item is favoured and the first is chosen least. A null array gives "".
     */
    private String getRandomDefault(String[] rangeConfigs) {
        String result = "";
        if (rangeConfigs == null) {
            return "";
        }
        int randomInt = 0;

        if (rangeConfigs != null && rangeConfigs.length > 0) {
            randomInt = (int) ((rangeConfigs.length * Math.random()) + 0.5);
            randomInt = randomInt >= rangeConfigs.length ? rangeConfigs.length - 1 : randomInt;
        }
        result = rangeConfigs[randomInt];

        return result;
    }

    /**
     * 设置文本大小
     */
    public void setTextSize() {
        String textSize;
        if (TextUtils.isEmpty(baseView.getConfigTextSize())) {
            textSize = ((ITextView) baseView).getTextSize();
        } else {
            textSize = baseView.getConfigTextSize();
        }
        if (!TextUtils.isEmpty(textSize)) {
            // The configured string must end in px, sp, dp or dip; the suffix selects the unit
            // passed to setTextSize.
            if (textSize.endsWith("px")) {
                // All sizes are parsed as floats and truncated, so "14.5dp" becomes 14. A value
                // without one of these suffixes is ignored.
                int textSizeInt = (int) Float.parseFloat(textSize.replace("px", ""));
                ((TextView) view).setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizeInt);
            } else if (textSize.endsWith("sp")) {
                int textSizeInt = (int) Float.parseFloat(textSize.replace("sp", ""));
                ((TextView) view).setTextSize(TypedValue.COMPLEX_UNIT_SP, textSizeInt);
            } else if (textSize.endsWith("dp")) {
                int textSizeInt = (int) Float.parseFloat(textSize.replace("dp", ""));
                ((TextView) view).setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSizeInt);
            } else if (textSize.endsWith("dip")) {
                int textSizeInt = (int) Float.parseFloat(textSize.replace("dip", ""));
                ((TextView) view).setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSizeInt);
            }
        }
    }


    private void setSpeTextSpan() {
        String s = ((ITextView) baseView).getHighLightText();
        String highLightColor = ((ITextView) baseView).getHighLightColor();
        // The highlight is applied only when both the text and the colour are set and the text
        // occurs in mTextContent. The return then skips the ad-logo step; a colour that fails to
        // parse is reported and the method continues to the ad-logo check.
        if (!TextUtils.isEmpty(s) && !TextUtils.isEmpty(highLightColor)) {
            if (mTextContent.contains(s)) {
                try {
                    int colorInt = Color.parseColor(highLightColor);
                    showHighLightText((TextView) view, mTextContent, s, colorInt);
                    return;
                } catch (Exception e) {
                    ErrorReporter.report(getClass(), "exp_TextViewHelper_setText3", e);
                    e.printStackTrace();
                }
            }
        }

        boolean excludeAdSign = UnitConverter.toBoolean(((ITextView) baseView).getExcludeAdSign());//是否过滤显示“广告”两个字之类的
        // When the shown text starts with the ad label, the ad object has a logo URL and the
        // config does not exclude the ad sign, the text is re-set through AdLogoSpanHelper with
        // the logo attached.
        if (!excludeAdSign && mTextContent.startsWith("广告") && baseView.getAdsObject() != null && !TextUtils.isEmpty(baseView.getAdsObject().getAdLogoUrl())) {
            AdLogoSpanHelper.setTextWithAdLogo((TextView) view, view.getContext(), mTextContent, baseView.getAdsObject().getAdLogoUrl());
        }
    }

    /**
     * Returns the source mark of baseView's ad object. It is "" only when the native material is
     * missing; a null source_mark field is returned as null.
     */
    private String getSource() {
        String sumString = "";
        try {
            sumString = baseView.getAdsObject().getNativeMaterial().source_mark;
        } catch (NoSuchMaterialException e) {
            e.printStackTrace();
        }

        return sumString;
    }


}
