package com.telrono.advlib.__remote__.ui.banner.json2view.view.view;

import android.view.View;

import com.telrono.advlib.__remote__.core.proto.response.AdsObject;

import java.util.List;

/**
 * One node of a json2view style: the view class to build, its attributes as the style gives them
 * (JsonViewParser sets each through its String setter), its parent and children, the ad it shows
 * and, once built, its view. A view named "X" in a style is parsed into the class "IX" of this
 * package.
 */
public class IView {
    private String clzName;
    private IView parent;
    private List<IView> child;
    private AdsObject adsObject;
    private View view;
    private String alpha;
    private String autoFitHeight;
    private String background;
    private String backgroundAnimation;
    private String backgroundUrl;
    private String bottomLeftRadius;
    private String bottomMargin;
    private String bottomRightRadius;
    private String clickType;
    private String clipChildren;
    private String colorList;
    private String configH;
    private String configMargin;
    private String configMarginBottom;
    private String configMarginLeft;
    private String configMarginRight;
    private String configMarginTop;
    private String configRadius;
    private String configTextColor;
    private String configTextSize;
    private String configTextStyle;
    private String configW;
    private String data;
    private String deductionNumber;
    private String defaultData;
    private String gradientColors;
    private String gradientOrientation;
    private String gradientRadius;
    private String gradientType;
    private String gravity;
    private String h5clickurl;
    private String height;
    private String id;
    private String indexStr;
    private String layout_above;
    private String layout_alignBottom;
    private String layout_alignEnd;
    private String layout_alignLeft;
    private String layout_alignParentBottom;
    private String layout_alignParentLeft;
    private String layout_alignParentRight;
    private String layout_alignParentTop;
    private String layout_alignRight;
    private String layout_alignStart;
    private String layout_alignTop;
    private String layout_below;
    private String layout_centerHorizontal;
    private String layout_centerInParent;
    private String layout_centerVertical;
    private String layout_gravity;
    private String layout_toLeftOf;
    private String layout_toRightOf;
    private String layout_weight;
    private String leftMargin;
    private String listenVideoPlaying;
    private String margin;
    private String padding;
    private String paddingBottom;
    private String paddingLeft;
    private String paddingRight;
    private String paddingTop;
    private String pressedBackground;
    private String radius;
    private String rightMargin;
    private String shadowColor;
    private String shadowDx;
    private String shadowDy;
    private String shadowRadius;
    private String showWithABConfig;
    private String showWithFeatureCode;
    private String showWithOutFeatureCode;
    private String showWithParams;
    private String showWithoutParams;
    private String strokeColor;
    private String strokeWidth;
    private String tag;
    private String topLeftRadius;
    private String topMargin;
    private String topRightRadius;
    private String viewAnimation;
    private String visibility;
    private String width;

    public String getAlpha() {
        return alpha;
    }

    public void setAlpha(String alpha) {
        this.alpha = alpha;
    }

    public String getAutoFitHeight() {
        return autoFitHeight;
    }

    public void setAutoFitHeight(String autoFitHeight) {
        this.autoFitHeight = autoFitHeight;
    }

    public String getBackground() {
        return background;
    }

    public void setBackground(String background) {
        this.background = background;
    }

    public String getBackgroundAnimation() {
        return backgroundAnimation;
    }

    public void setBackgroundAnimation(String backgroundAnimation) {
        this.backgroundAnimation = backgroundAnimation;
    }

    public String getBackgroundUrl() {
        return backgroundUrl;
    }

    public void setBackgroundUrl(String backgroundUrl) {
        this.backgroundUrl = backgroundUrl;
    }

    public String getBottomLeftRadius() {
        return bottomLeftRadius;
    }

    public void setBottomLeftRadius(String bottomLeftRadius) {
        this.bottomLeftRadius = bottomLeftRadius;
    }

    public String getBottomMargin() {
        return bottomMargin;
    }

    public void setBottomMargin(String bottomMargin) {
        this.bottomMargin = bottomMargin;
    }

    public String getBottomRightRadius() {
        return bottomRightRadius;
    }

    public void setBottomRightRadius(String bottomRightRadius) {
        this.bottomRightRadius = bottomRightRadius;
    }

    public String getClickType() {
        return clickType;
    }

    public void setClickType(String clickType) {
        this.clickType = clickType;
    }

    public String getClipChildren() {
        return clipChildren;
    }

    public void setClipChildren(String clipChildren) {
        this.clipChildren = clipChildren;
    }

    public String getColorList() {
        return colorList;
    }

    public void setColorList(String colorList) {
        this.colorList = colorList;
    }

    public String getConfigH() {
        return configH;
    }

    public void setConfigH(String configH) {
        this.configH = configH;
    }

    public String getConfigMargin() {
        return configMargin;
    }

    public void setConfigMargin(String configMargin) {
        this.configMargin = configMargin;
    }

    public String getConfigMarginBottom() {
        return configMarginBottom;
    }

    public void setConfigMarginBottom(String configMarginBottom) {
        this.configMarginBottom = configMarginBottom;
    }

    public String getConfigMarginLeft() {
        return configMarginLeft;
    }

    public void setConfigMarginLeft(String configMarginLeft) {
        this.configMarginLeft = configMarginLeft;
    }

    public String getConfigMarginRight() {
        return configMarginRight;
    }

    public void setConfigMarginRight(String configMarginRight) {
        this.configMarginRight = configMarginRight;
    }

    public String getConfigMarginTop() {
        return configMarginTop;
    }

    public void setConfigMarginTop(String configMarginTop) {
        this.configMarginTop = configMarginTop;
    }

    public String getConfigRadius() {
        return configRadius;
    }

    public void setConfigRadius(String configRadius) {
        this.configRadius = configRadius;
    }

    public String getConfigTextColor() {
        return configTextColor;
    }

    public void setConfigTextColor(String configTextColor) {
        this.configTextColor = configTextColor;
    }

    public String getConfigTextSize() {
        return configTextSize;
    }

    public void setConfigTextSize(String configTextSize) {
        this.configTextSize = configTextSize;
    }

    public String getConfigTextStyle() {
        return configTextStyle;
    }

    public void setConfigTextStyle(String configTextStyle) {
        this.configTextStyle = configTextStyle;
    }

    public String getConfigW() {
        return configW;
    }

    public void setConfigW(String configW) {
        this.configW = configW;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getDeductionNumber() {
        return deductionNumber;
    }

    public void setDeductionNumber(String deductionNumber) {
        this.deductionNumber = deductionNumber;
    }

    public String getDefaultData() {
        return defaultData;
    }

    public void setDefaultData(String defaultData) {
        this.defaultData = defaultData;
    }

    public String getGradientColors() {
        return gradientColors;
    }

    public void setGradientColors(String gradientColors) {
        this.gradientColors = gradientColors;
    }

    public String getGradientOrientation() {
        return gradientOrientation;
    }

    public void setGradientOrientation(String gradientOrientation) {
        this.gradientOrientation = gradientOrientation;
    }

    public String getGradientRadius() {
        return gradientRadius;
    }

    public void setGradientRadius(String gradientRadius) {
        this.gradientRadius = gradientRadius;
    }

    public String getGradientType() {
        return gradientType;
    }

    public void setGradientType(String gradientType) {
        this.gradientType = gradientType;
    }

    public String getGravity() {
        return gravity;
    }

    public void setGravity(String gravity) {
        this.gravity = gravity;
    }

    public String getH5clickurl() {
        return h5clickurl;
    }

    public void setH5clickurl(String h5clickurl) {
        this.h5clickurl = h5clickurl;
    }

    public String getHeight() {
        return height;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getIndexStr() {
        return indexStr;
    }

    public void setIndexStr(String indexStr) {
        this.indexStr = indexStr;
    }

    public String getLayout_above() {
        return layout_above;
    }

    public void setLayout_above(String layout_above) {
        this.layout_above = layout_above;
    }

    public String getLayout_alignBottom() {
        return layout_alignBottom;
    }

    public void setLayout_alignBottom(String layout_alignBottom) {
        this.layout_alignBottom = layout_alignBottom;
    }

    public String getLayout_alignEnd() {
        return layout_alignEnd;
    }

    public void setLayout_alignEnd(String layout_alignEnd) {
        this.layout_alignEnd = layout_alignEnd;
    }

    public String getLayout_alignLeft() {
        return layout_alignLeft;
    }

    public void setLayout_alignLeft(String layout_alignLeft) {
        this.layout_alignLeft = layout_alignLeft;
    }

    public String getLayout_alignParentBottom() {
        return layout_alignParentBottom;
    }

    public void setLayout_alignParentBottom(String layout_alignParentBottom) {
        this.layout_alignParentBottom = layout_alignParentBottom;
    }

    public String getLayout_alignParentLeft() {
        return layout_alignParentLeft;
    }

    public void setLayout_alignParentLeft(String layout_alignParentLeft) {
        this.layout_alignParentLeft = layout_alignParentLeft;
    }

    public String getLayout_alignParentRight() {
        return layout_alignParentRight;
    }

    public void setLayout_alignParentRight(String layout_alignParentRight) {
        this.layout_alignParentRight = layout_alignParentRight;
    }

    public String getLayout_alignParentTop() {
        return layout_alignParentTop;
    }

    public void setLayout_alignParentTop(String layout_alignParentTop) {
        this.layout_alignParentTop = layout_alignParentTop;
    }

    public String getLayout_alignRight() {
        return layout_alignRight;
    }

    public void setLayout_alignRight(String layout_alignRight) {
        this.layout_alignRight = layout_alignRight;
    }

    public String getLayout_alignStart() {
        return layout_alignStart;
    }

    public void setLayout_alignStart(String layout_alignStart) {
        this.layout_alignStart = layout_alignStart;
    }

    public String getLayout_alignTop() {
        return layout_alignTop;
    }

    public void setLayout_alignTop(String layout_alignTop) {
        this.layout_alignTop = layout_alignTop;
    }

    public String getLayout_below() {
        return layout_below;
    }

    public void setLayout_below(String layout_below) {
        this.layout_below = layout_below;
    }

    public String getLayout_centerHorizontal() {
        return layout_centerHorizontal;
    }

    public void setLayout_centerHorizontal(String layout_centerHorizontal) {
        this.layout_centerHorizontal = layout_centerHorizontal;
    }

    public String getLayout_centerInParent() {
        return layout_centerInParent;
    }

    public void setLayout_centerInParent(String layout_centerInParent) {
        this.layout_centerInParent = layout_centerInParent;
    }

    public String getLayout_centerVertical() {
        return layout_centerVertical;
    }

    public void setLayout_centerVertical(String layout_centerVertical) {
        this.layout_centerVertical = layout_centerVertical;
    }

    public String getLayout_gravity() {
        return layout_gravity;
    }

    public void setLayout_gravity(String layout_gravity) {
        this.layout_gravity = layout_gravity;
    }

    public String getLayout_toLeftOf() {
        return layout_toLeftOf;
    }

    public void setLayout_toLeftOf(String layout_toLeftOf) {
        this.layout_toLeftOf = layout_toLeftOf;
    }

    public String getLayout_toRightOf() {
        return layout_toRightOf;
    }

    public void setLayout_toRightOf(String layout_toRightOf) {
        this.layout_toRightOf = layout_toRightOf;
    }

    public String getLayout_weight() {
        return layout_weight;
    }

    public void setLayout_weight(String layout_weight) {
        this.layout_weight = layout_weight;
    }

    public String getLeftMargin() {
        return leftMargin;
    }

    public void setLeftMargin(String leftMargin) {
        this.leftMargin = leftMargin;
    }

    public String getListenVideoPlaying() {
        return listenVideoPlaying;
    }

    public void setListenVideoPlaying(String listenVideoPlaying) {
        this.listenVideoPlaying = listenVideoPlaying;
    }

    public String getMargin() {
        return margin;
    }

    public void setMargin(String margin) {
        this.margin = margin;
    }

    public String getPadding() {
        return padding;
    }

    public void setPadding(String padding) {
        this.padding = padding;
    }

    public String getPaddingBottom() {
        return paddingBottom;
    }

    public void setPaddingBottom(String paddingBottom) {
        this.paddingBottom = paddingBottom;
    }

    public String getPaddingLeft() {
        return paddingLeft;
    }

    public void setPaddingLeft(String paddingLeft) {
        this.paddingLeft = paddingLeft;
    }

    public String getPaddingRight() {
        return paddingRight;
    }

    public void setPaddingRight(String paddingRight) {
        this.paddingRight = paddingRight;
    }

    public String getPaddingTop() {
        return paddingTop;
    }

    public void setPaddingTop(String paddingTop) {
        this.paddingTop = paddingTop;
    }

    public String getPressedBackground() {
        return pressedBackground;
    }

    public void setPressedBackground(String pressedBackground) {
        this.pressedBackground = pressedBackground;
    }

    public String getRadius() {
        return radius;
    }

    public void setRadius(String radius) {
        this.radius = radius;
    }

    public String getRightMargin() {
        return rightMargin;
    }

    public void setRightMargin(String rightMargin) {
        this.rightMargin = rightMargin;
    }

    public String getShadowColor() {
        return shadowColor;
    }

    public void setShadowColor(String shadowColor) {
        this.shadowColor = shadowColor;
    }

    public String getShadowDx() {
        return shadowDx;
    }

    public void setShadowDx(String shadowDx) {
        this.shadowDx = shadowDx;
    }

    public String getShadowDy() {
        return shadowDy;
    }

    public void setShadowDy(String shadowDy) {
        this.shadowDy = shadowDy;
    }

    public String getShadowRadius() {
        return shadowRadius;
    }

    public void setShadowRadius(String shadowRadius) {
        this.shadowRadius = shadowRadius;
    }

    public String getShowWithABConfig() {
        return showWithABConfig;
    }

    public void setShowWithABConfig(String showWithABConfig) {
        this.showWithABConfig = showWithABConfig;
    }

    public String getShowWithFeatureCode() {
        return showWithFeatureCode;
    }

    public void setShowWithFeatureCode(String showWithFeatureCode) {
        this.showWithFeatureCode = showWithFeatureCode;
    }

    public String getShowWithOutFeatureCode() {
        return showWithOutFeatureCode;
    }

    public void setShowWithOutFeatureCode(String showWithOutFeatureCode) {
        this.showWithOutFeatureCode = showWithOutFeatureCode;
    }

    public String getShowWithParams() {
        return showWithParams;
    }

    public void setShowWithParams(String showWithParams) {
        this.showWithParams = showWithParams;
    }

    public String getShowWithoutParams() {
        return showWithoutParams;
    }

    public void setShowWithoutParams(String showWithoutParams) {
        this.showWithoutParams = showWithoutParams;
    }

    public String getStrokeColor() {
        return strokeColor;
    }

    public void setStrokeColor(String strokeColor) {
        this.strokeColor = strokeColor;
    }

    public String getStrokeWidth() {
        return strokeWidth;
    }

    public void setStrokeWidth(String strokeWidth) {
        this.strokeWidth = strokeWidth;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getTopLeftRadius() {
        return topLeftRadius;
    }

    public void setTopLeftRadius(String topLeftRadius) {
        this.topLeftRadius = topLeftRadius;
    }

    public String getTopMargin() {
        return topMargin;
    }

    public void setTopMargin(String topMargin) {
        this.topMargin = topMargin;
    }

    public String getTopRightRadius() {
        return topRightRadius;
    }

    public void setTopRightRadius(String topRightRadius) {
        this.topRightRadius = topRightRadius;
    }

    public String getViewAnimation() {
        return viewAnimation;
    }

    public void setViewAnimation(String viewAnimation) {
        this.viewAnimation = viewAnimation;
    }

    public String getVisibility() {
        return visibility;
    }

    public void setVisibility(String visibility) {
        this.visibility = visibility;
    }

    public String getWidth() {
        return width;
    }

    public void setWidth(String width) {
        this.width = width;
    }

    public String getClzName() {
        return clzName;
    }

    public void setClzName(String clzName) {
        this.clzName = clzName;
    }

    public IView getParent() {
        return parent;
    }

    public void setParent(IView parent) {
        this.parent = parent;
    }

    public List<IView> getChild() {
        return child;
    }

    public void setChild(List<IView> child) {
        this.child = child;
    }

    public AdsObject getAdsObject() {
        return adsObject;
    }

    public void setAdsObject(AdsObject adsObject) {
        this.adsObject = adsObject;
    }

    public View getView() {
        return view;
    }

    public void setView(View view) {
        this.view = view;
    }
}
