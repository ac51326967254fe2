package chicken.dandanjia.data.comparator;

import java.io.File;
import java.util.Comparator;

/** Orders file paths newest first (by last modification). */
public class FileComparator implements Comparator<String> {
    private static final FileComparator instance = new FileComparator();

    public static FileComparator getInstance() {
        return instance;
    }

    @Override
    public int compare(String a, String b) {
        return Long.compare(new File(b).lastModified(), new File(a).lastModified());
    }
}
