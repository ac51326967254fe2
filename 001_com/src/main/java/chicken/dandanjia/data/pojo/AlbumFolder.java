/*
 * Groups one folder's picture paths. The constructor puts them in FileComparator's order and keeps
 * the first path as the folder's cover, along with a count taken at that moment.
 */
package chicken.dandanjia.data.pojo;

import chicken.dandanjia.data.comparator.FileComparator;

import java.io.Serializable;
import java.util.Collections;
import java.util.List;

public class AlbumFolder implements Serializable {

    private static final long serialVersionUID = -9113878302346322264L;

    private String folderName;
    private List<String> pictureList;
    private int pictureCount;
    private String topPicturePath;

    /**
     * The list must hold at least one path, because get(0) throws IndexOutOfBoundsException on an
     * empty list. Collections.sort reorders the given list in place, so the caller's list is
     * reordered too, and later changes made through getPictureList do not update pictureCount.
     */
    public AlbumFolder(String folderName, List<String> pictureList) {
        this.folderName = folderName;
        this.pictureList = pictureList;
        this.pictureCount = pictureList.size();
        Collections.sort(this.pictureList, FileComparator.getInstance());
        topPicturePath = this.pictureList.get(0);
    }

    public String getTopPicturePath() {
        return topPicturePath;
    }

    public String getFolderName() {
        return folderName;
    }

    public int getPictureCount() {
        return pictureCount;
    }

    public List<String> getPictureList() {
        return pictureList;
    }
}
