package utils;

import java.util.Collection;

public class EmptyUtils {
    public static boolean isEmpty(Collection<?> c) {
        return c == null || c.isEmpty();
    }
}
