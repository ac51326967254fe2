/*
 * Turns the layout attributes of a parsed IView description into Android layout params, and
 * applies per-type view properties to a built view. createLayoutParams first resolves a pixel
 * width and height, either from the configured size or from a deduction calculation. It then picks
 * the params class from the parent's class name and hands RelativeLayout rules to
 * createRelativeLayoutParams. attachViewHelper separately finds a ViewHelper subclass by naming
 * convention through reflection and runs its setViewProperties on the target view. All methods are
 * static and keep no state of their own, but createLayoutParams writes default sizes back into the
 * IView.
 */
package com.telrono.advlib.__remote__.ui.banner.json2view.view.params;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;

import com.telrono.advlib.__remote__.ui.banner.json2view.view.helper.UnitConverter;
import com.telrono.advlib.__remote__.ui.banner.json2view.view.helper2.Helper;
import com.telrono.advlib.__remote__.ui.banner.json2view.view.helper2.ViewHelper;
import com.telrono.advlib.__remote__.ui.banner.json2view.view.helper.util.MGravity;
import com.telrono.advlib.__remote__.ui.banner.json2view.view.view.IView;

public class LayoutParamsFactory {

    /**
     * Copies each true boolean flag of i into a parent-relative rule, then adds each sibling
     * anchor; w and h are expected already in pixels, as createLayoutParams passes them.
     */
    public static RelativeLayout.LayoutParams createRelativeLayoutParams(IView i, int w, int h) {
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(w, h);
        if (UnitConverter.isTrue(i.getLayout_centerHorizontal())) {
            layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        }
        if (UnitConverter.isTrue(i.getLayout_centerVertical())) {
            layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
        }
        if (UnitConverter.isTrue(i.getLayout_centerInParent())) {
            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        }
        if (UnitConverter.isTrue(i.getLayout_alignParentLeft())) {
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        }
        if (UnitConverter.isTrue(i.getLayout_alignParentRight())) {
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        }
        if (UnitConverter.isTrue(i.getLayout_alignParentTop())) {
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        }
        if (UnitConverter.isTrue(i.getLayout_alignParentBottom())) {
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        }

        // A resolved id of 0 is treated as no anchor and skipped, and the same check guards every
        // id-based rule below, so an unset anchor leaves the params unchanged.
        int toLeftOf = UnitConverter.resolveId(i.getLayout_toLeftOf());
        if (toLeftOf != 0) {
            layoutParams.addRule(RelativeLayout.LEFT_OF, toLeftOf);
        }
        int toRightOf = UnitConverter.resolveId(i.getLayout_toRightOf());
        if (toRightOf != 0) {
            layoutParams.addRule(RelativeLayout.RIGHT_OF, toRightOf);
        }
        int layoutBelow = UnitConverter.resolveId(i.getLayout_below());
        if (layoutBelow != 0) {
            layoutParams.addRule(RelativeLayout.BELOW, layoutBelow);
        }
        int layoutAbove = UnitConverter.resolveId(i.getLayout_above());
        if (layoutAbove != 0) {
            layoutParams.addRule(RelativeLayout.ABOVE, layoutAbove);
        }
        int alignLeftId = UnitConverter.resolveId(i.getLayout_alignLeft());
        if (alignLeftId != 0) {
            layoutParams.addRule(RelativeLayout.ALIGN_LEFT, alignLeftId);
        }
        int alignRightId = UnitConverter.resolveId(i.getLayout_alignRight());
        if (alignRightId != 0) {
            layoutParams.addRule(RelativeLayout.ALIGN_RIGHT, alignRightId);
        }
        int alignTopId = UnitConverter.resolveId(i.getLayout_alignTop());
        if (alignTopId != 0) {
            layoutParams.addRule(RelativeLayout.ALIGN_TOP, alignTopId);
        }
        int alignBottomId = UnitConverter.resolveId(i.getLayout_alignBottom());
        if (alignBottomId != 0) {
            layoutParams.addRule(RelativeLayout.ALIGN_BOTTOM, alignBottomId);
        }
        int alignStartId = UnitConverter.resolveId(i.getLayout_alignStart());
        if (alignStartId != 0) {
            layoutParams.addRule(RelativeLayout.ALIGN_START, alignStartId);
        }
        int alignEndId = UnitConverter.resolveId(i.getLayout_alignEnd());
        if (alignEndId != 0) {
            layoutParams.addRule(RelativeLayout.ALIGN_END, alignEndId);
        }
        return layoutParams;
    }

    /**
     * Builds params of the class that matches the parent container named by i's parent, so gravity
     * and weight go into fields that parent type reads.
     */
    public static ViewGroup.LayoutParams createLayoutParams(Context context, IView i) {
        //missing width/height default to match_parent
        if (i.getWidth() == null) i.setWidth("match_parent");
        if (i.getHeight() == null) i.setHeight("match_parent");
        //convert into real param
        String configW = TextUtils.isEmpty(i.getConfigW()) ? i.getWidth() : i.getConfigW();
        String configH = TextUtils.isEmpty(i.getConfigH()) ? i.getHeight() : i.getConfigH();
        DeductionSizeCalculator.Size deductionSize = null;
        // Deduction runs only when a deduction number is set, and if calculate returns null the
        // plain conversion below is used instead.
        if (!TextUtils.isEmpty(i.getDeductionNumber())) {
            deductionSize = DeductionSizeCalculator.calculate(context, i);
        }
        int realW;
        int realH;
        if (deductionSize == null) {
            //不需要计算扣除宽高
            realW = UnitConverter.toPixels(context, configW);
            // Only this exact marker string is first passed through resolveConfigValue; any other
            // configH goes straight to toPixels.
            if (!TextUtils.isEmpty(i.getConfigH()) && i.getConfigH().equals("QuKanStyleConfig.Size.VIDEO_IMAGE_HEIGHT")) {//视频时的第二次计算，得到真实的宽高值
                realH = UnitConverter.toPixels(context, UnitConverter.resolveConfigValue(configH));
            } else {
                realH = UnitConverter.toPixels(context, configH);
            }
        } else {
            //需要计算扣除宽高
            realW = deductionSize.getWidth();
            realH = deductionSize.getHeight();
        }
        ViewGroup.LayoutParams layoutParams = null;
        // -1000 means no layout_gravity was given, so the gravity field of the params keeps its
        // default instead of being overwritten.
        int layoutGravity = -1000;
        if (!TextUtils.isEmpty(i.getLayout_gravity())) {
            layoutGravity = MGravity.getGravityInt(i.getLayout_gravity());
        }
        IView parentView = i.getParent();
        // The parent type is matched on its exact class name, so a subclass of one of these
        // layouts falls to the plain ViewGroup branch, which drops gravity, weight and relative
        // rules.
        if (parentView != null && parentView.getClzName() != null) {
            if (parentView.getClzName().equals(RelativeLayout.class.getName())) {
                layoutParams = createRelativeLayoutParams(i, realW, realH);

            } else if (parentView.getClzName().equals(LinearLayout.class.getName())) {
                layoutParams = new LinearLayout.LayoutParams(realW, realH);
                if (layoutGravity != -1000) {
                    ((LinearLayout.LayoutParams) layoutParams).gravity = layoutGravity;
                }
                //解析weights
                float weight = MGravity.getWeightFloat(i);
                // Only a positive weight is applied, so zero or a negative value leaves the
                // LinearLayout default in place.
                if (weight > 0.0f) ((LinearLayout.LayoutParams) layoutParams).weight = weight;

            } else if (parentView.getClzName().equals(FrameLayout.class.getName())) {
                layoutParams = new FrameLayout.LayoutParams(realW, realH);
                if (layoutGravity != -1000) {
                    ((FrameLayout.LayoutParams) layoutParams).gravity = layoutGravity;
                }
            } else {
                layoutParams = new ViewGroup.LayoutParams(realW, realH);
            }
        } else {
            // With no parent description, or a parent without a class name, FrameLayout params are
            // used and any gravity is still applied.
            layoutParams = new FrameLayout.LayoutParams(realW, realH);
            if (layoutGravity != -1000) {
                ((FrameLayout.LayoutParams) layoutParams).gravity = layoutGravity;
            }
        }
        return layoutParams;
    }

    /**
     * i.getClzName() must not be null, because contains is called on it outside the try block.
     */
    public static void attachViewHelper(IView i, View target) {
        String tc = i.getClzName();
        // Keeps only the simple class name, so android.widget.TextView becomes TextView.
        if (tc.contains(".")) {
            tc = tc.substring(tc.lastIndexOf(".") + 1, tc.length());
        }
        // Removing "Helper" from Helper's own qualified name leaves its package and a trailing
        // dot, so a tc of TextView gives the helper2 package plus TextViewHelper.
        String helperClazzName = Helper.class.getName().replace("Helper", "") + tc + "Helper";
        try {
            Class<?> c = Class.forName(helperClazzName);
            // The helper must have a public (IView, View) constructor and a public no-argument
            // setViewProperties; if either is missing, the Throwable branch logs the name and sets
            // no properties.
            Constructor constructor = c.getConstructor(IView.class, View.class);
            ViewHelper o = (ViewHelper) constructor.newInstance(i, target);
            Method method = c.getMethod("setViewProperties");
            method.invoke(o);
        } catch (ClassNotFoundException e) {
            // A type without a dedicated helper still gets the base ViewHelper's properties
            // applied before the trace is printed.
            new ViewHelper(i, target).setViewProperties();
            e.printStackTrace();
        } catch (Throwable e) {
            e.printStackTrace();
            Log.e("LayoutParamsFactory", "Exception Helper : " + helperClazzName);
        }
    }
}
