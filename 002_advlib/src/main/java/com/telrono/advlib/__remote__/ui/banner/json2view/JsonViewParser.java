/*
 * Turns a JSON layout description into a tree of IView objects. parseObject walks one object's
 * keys, decodes numeric keys through AttrMap and sends each value one of three ways. An object
 * becomes a child view, created by reflection and parsed recursively. An array becomes one child
 * per element through parseArray. Any other value goes to a one-argument String setter on the
 * current view. recodeFlag, when set, takes the place of StyleConfig.recodeEnabled for this
 * instance.
 */
package com.telrono.advlib.__remote__.ui.banner.json2view;

import com.telrono.advlib.__remote__.ui.banner.json2view.style.StyleConfig;
import com.telrono.advlib.__remote__.ui.banner.json2view.view.helper.AttrResolver;
import com.telrono.advlib.__remote__.ui.banner.json2view.view.view.IView;
import com.telrono.advlib.__remote__.utils.report.ErrorReporter;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonViewParser {
    static String widgetPrefix = "android.widget.";

    static String supportPrefix = "android.support.v4.view.";
    /**
     * Package of IView plus "I", for example
     * "com.telrono.advlib.__remote__.ui.banner.json2view.view.view.I". Appending a simple name
     * such as "TextView" gives the IView class to instantiate.
     */
    static String viewClassPrefix = IView.class.getName().replace("IView", "") + "I";
    /**
     * Null means follow StyleConfig.recodeEnabled at parse time, while TRUE or FALSE overrides it
     * for this parser.
     */
    private Boolean recodeFlag;

    public static String stripIndexSuffix(String attr) {
        int index = attr.contains("@") ? attr.indexOf("@") : -1;
        return index < 0 ? attr : attr.substring(0, index);
    }

    /**
     * pView must be non-null, because scalar values are applied through pView.getClass().
     * Reflection failures while creating a child are thrown to the caller. Setter failures are
     * caught per key, so the remaining keys are still applied.
     */
    public void parseObject(JSONObject json, IView pView) throws ClassNotFoundException, IllegalAccessException, InstantiationException {
        Iterator it = json.keys();

        while (it.hasNext()) {
            String key = (String) it.next();
            String attrK = stripIndexSuffix(key);

            if (recodeFlag != null) {
                // Only keys present in AttrMap are replaced, so a plain name such as "textSize"
                // passes through unchanged.
                if (recodeFlag && AttrMap.attrCodeMap.containsKey(attrK)) {
                    attrK = AttrMap.attrCodeMap.get(attrK);
                }
            } else {
                if (StyleConfig.recodeEnabled && AttrMap.attrCodeMap.containsKey(attrK)) {
                    attrK = AttrMap.attrCodeMap.get(attrK);
                }
            }

            if (isAttributeIgnored(attrK)) continue;

            Object vsa = null;
            try {
                vsa = json.get(key);
            } catch (JSONException e) {
                ErrorReporter.report(getClass(), "JSONException_parseJsonToBean", e);
             e.printStackTrace();

            }

            if (vsa instanceof JSONObject) {
                IView vO = createChildView(pView, attrK);
                // 判断是否存在编号
                String[] extra = key.split("@");
                if (extra != null) {
                    if (extra.length == 2) {
                        vO.setIndexStr(extra[1]);
                    }
                }
                parseObject((JSONObject) vsa, vO);
            } else if (vsa instanceof JSONArray) {
                parseArray((JSONArray) vsa, pView, attrK);
            } else {
                String attrKReal = AttrResolver.resolve(attrK);
                try {
                    // "textSize" calls setTextSize(String); the JSON value is passed as its string
                    // form, and a JSON null as null.
                    String propertyName = capitalize(attrKReal.trim());
                    if (propertyName.equals("Id")) {
                        if (vsa != null) {
                            // When the setter is setId, an Android-style reference such as
                            // "@+id/title" becomes "title". The second replace handles the same
                            // text written with an escaped slash, "@+id\/title".
                            String idStr = vsa.toString().replace("@+id/", "").replace("@+id\\/", "");
                            vsa = idStr;
                        }

                    }
                    // getMethod sees only public methods that take exactly one String. A key
                    // without such a setter raises NoSuchMethodException, which is printed but not
                    // reported, so that attribute is skipped.
                    pView.getClass().getMethod("set" + propertyName, String.class).invoke(pView,
                            vsa == null || vsa == JSONObject.NULL ? null : vsa.toString());
                } catch (IllegalAccessException e) {
                    ErrorReporter.report(getClass(), "IllegalAccessException_parseJsonToBean", e);
                    e.printStackTrace();
                } catch (NoSuchMethodException e) {
                    e.printStackTrace();
                } catch (InvocationTargetException e) {
                    ErrorReporter.report(getClass(), "InvocationTargetException_parseJsonToBean", e);
                    e.printStackTrace();

                }
            }
        }
    }

    /**
     * qualifyClassName runs on the full key before it is shortened. So a
     * "com.elvenor…DownloadBar2" key keeps the class name "com.telrono…DownloadBar2", while the
     * IView class is chosen from "DownloadBar2" alone. The IView class needs a public no-argument
     * constructor. The parent's child list is created on first use.
     */
    private IView createChildView(IView pView, String viewK) throws ClassNotFoundException, IllegalAccessException, InstantiationException {
        String attrKClz = qualifyClassName(viewK);
        if (viewK.startsWith("com.") || viewK.startsWith(supportPrefix)) {
            viewK = viewK.substring(viewK.lastIndexOf(".") + 1);
        }
        IView vO = (IView) Class.forName(viewClassPrefix + viewK).newInstance();
        vO.setChild(new ArrayList<>());
        vO.setClzName(attrKClz);
        vO.setParent(pView);
        if (pView.getChild() == null) {
            pView.setChild(new ArrayList<>());
        }
        pView.getChild().add(vO);
        return vO;
    }

    /**
     * Each element is handled in its own try block. An element that is not an object, or that
     * names an unknown class, is reported and the loop moves on to the next index.
     */
    public void parseArray(JSONArray jsonlist, IView pView, String viewK) {
        for (int i = 0; i < jsonlist.length(); i++) {
            try {
                IView vO = createChildView(pView, viewK);
                JSONObject item;
                item = jsonlist.getJSONObject(i);
                parseObject(item, vO);
            } catch (JSONException e) {
                ErrorReporter.report(getClass(), "JSONException_parseArray", e);
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                ErrorReporter.report(getClass(), "IllegalAccessException_parseArray", e);
                e.printStackTrace();
            } catch (InstantiationException e) {
                ErrorReporter.report(getClass(), "InstantiationException_parseArray", e);
                e.printStackTrace();
            } catch (ClassNotFoundException e) {
                ErrorReporter.report(getClass(), "ClassNotFoundException_parseArray", e);
                e.printStackTrace();
            }

        }
    }

    // 首字母转大写（按ASCII小写字母处理）
    public String capitalize(String string) {
        // An empty string throws ArrayIndexOutOfBoundsException. A first letter that is already
        // uppercase is shifted too, so 'T' (84) becomes '4' (52), while "textSize" gives
        // "TextSize".
        char[] cs = string.toCharArray();
        cs[0] -= 32;
        return String.valueOf(cs);
    }

    public boolean isAttributeIgnored(String attr) {
        // Matching is a case-sensitive substring test, so "xmlns:android" and "tools:ignore" are
        // skipped. A support name such as "android.support.v4.view.ViewPager" is kept even though
        // it contains "android".
        return (attr.contains("xmlns")
                || attr.contains("tool")
                || attr.contains("app")
                || attr.contains("android")
                || attr.contains("ignore")) && !attr.startsWith(supportPrefix);
    }

    public String qualifyClassName(String k) {
        String attrKClz = k;
        // "com.elvenor.X" becomes "com.telrono.X", "View" becomes "android.view.View", support
        // names stay, and all others get "android.widget.".
        if (k.startsWith("com.telrono") || k.startsWith("com.elvenor")) {
            attrKClz = k.replace("com.elvenor", "com.telrono");
        } else if (attrKClz.equals("View")) {
            attrKClz = "android.view.View";
        } else if (!k.startsWith(supportPrefix)) {
            attrKClz = widgetPrefix + k;
        }
        return attrKClz;
    }

    public Boolean getRecodeFlag() {
        return recodeFlag;
    }

    /**
     * Call this before parseObject; passing null hands the decision back to
     * StyleConfig.recodeEnabled.
     */
    public void setRecodeFlag(Boolean recodeFlag) {
        this.recodeFlag = recodeFlag;
    }
}
