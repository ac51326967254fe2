package chicken.dandanjia.view;

import android.graphics.Bitmap;

/** One step of a guide tour: the hole cut out of the dim layer (type and bounds) and an optional picture. */
public class TourModel {
    private int type;
    private int holeLeft;
    private int holeTop;
    private int holeRight;
    private int holeBottom;
    private Bitmap bitmap;
    private boolean bitmapSketch;
    private int bitmapLeft;
    private int bitmapTop;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getHoleLeft() {
        return holeLeft;
    }

    public void setHoleLeft(int holeLeft) {
        this.holeLeft = holeLeft;
    }

    public int getHoleTop() {
        return holeTop;
    }

    public void setHoleTop(int holeTop) {
        this.holeTop = holeTop;
    }

    public int getHoleRight() {
        return holeRight;
    }

    public void setHoleRight(int holeRight) {
        this.holeRight = holeRight;
    }

    public int getHoleBottom() {
        return holeBottom;
    }

    public void setHoleBottom(int holeBottom) {
        this.holeBottom = holeBottom;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public boolean isBitmapSketch() {
        return bitmapSketch;
    }

    public void setBitmapSketch(boolean bitmapSketch) {
        this.bitmapSketch = bitmapSketch;
    }

    public int getBitmapLeft() {
        return bitmapLeft;
    }

    public void setBitmapLeft(int bitmapLeft) {
        this.bitmapLeft = bitmapLeft;
    }

    public int getBitmapTop() {
        return bitmapTop;
    }

    public void setBitmapTop(int bitmapTop) {
        this.bitmapTop = bitmapTop;
    }
}
