package utils;

import android.graphics.Color;
import android.text.Editable;
import android.text.Html;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;

import org.xml.sax.XMLReader;

import java.lang.reflect.Field;

/** Html.fromHtml handler for one custom tag with color='#rrggbb' and size='px' attributes. */
public class MyHtmlTagHandler implements Html.TagHandler {
    private final String tag;
    private int start;
    private String color, size;

    public MyHtmlTagHandler(String tag) {
        this.tag = tag;
    }

    @Override
    public void handleTag(boolean opening, String tag, Editable output, XMLReader xmlReader) {
        if (!this.tag.equalsIgnoreCase(tag)) return;
        if (opening) {
            start = output.length();
            color = attribute(xmlReader, "color");
            size = attribute(xmlReader, "size");
        } else {
            int end = output.length();
            if (color != null) output.setSpan(new ForegroundColorSpan(Color.parseColor(color)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            if (size != null) output.setSpan(new AbsoluteSizeSpan(Integer.parseInt(size)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    /** The framework gives no access to a custom tag's attributes: read them from the parser's current element. */
    private static String attribute(XMLReader reader, String name) {
        try {
            Object element = field(reader, "theNewElement");
            Object atts = field(element, "theAtts");
            String[] data = (String[]) field(atts, "data");
            int length = (Integer) field(atts, "length");
            for (int i = 0; i < length; i++) if (name.equals(data[i * 5 + 1])) return data[i * 5 + 4];
        } catch (Exception ignored) {
        }
        return null;
    }

    private static Object field(Object o, String name) throws Exception {
        Field f = o.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(o);
    }
}
