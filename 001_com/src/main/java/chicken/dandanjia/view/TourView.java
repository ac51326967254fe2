/*
 * Draws a guided-tour overlay: a dimmed full-view layer with a transparent hole cut out, a soft
 * glow around the hole and an optional bitmap. The caller queues TourModel steps with add, shows
 * one with showTour, and moves through the queue with showTourNext, which hides the view once it
 * runs past the last step. onDraw reads the hole bounds, shape type and bitmap from the current
 * model. The single Paint is shared by every drawing step, and each step puts back the state it
 * changed.
 */
package chicken.dandanjia.view;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RadialGradient;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class TourView extends View {
    public static final int TYPE_CIRCLE = 1;
    public static final int TYPE_OVAL = 2;
    public static final int TYPE_RECT = 3;

    private Context mContext;
    private int width, height;
    private List<TourModel> tourModels;
    private Paint mPaint;
    private BlurMaskFilter blurMaskFilter;

    private TourModel currentModel;
    /**
     * A value of zero or less turns off the glow in onDraw.
     */
    private float blurWidth = 10;

    /**
     * Returns this so calls can be chained. A width of zero or less keeps the old filter but turns
     * the glow off, and the new width shows on the next redraw.
     */
    public TourView setBlurWidth(float blurWidth) {
        this.blurWidth = blurWidth;
        if (blurWidth > 0) {
            blurMaskFilter = new BlurMaskFilter(blurWidth, BlurMaskFilter.Blur.NORMAL);
        }
        return this;
    }

    public TourView(Context context) {
        this(context, null);
    }

    public TourView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        mContext = context;
        tourModels = new ArrayList<>();
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(Color.WHITE);

        // The filter is built with the starting blurWidth, and setBlurWidth rebuilds it when
        // given a positive width.
        blurMaskFilter = new BlurMaskFilter(blurWidth, BlurMaskFilter.Blur.NORMAL);
        disableHardwareRendering(this);
    }

    /**
     * BlurMaskFilter is not applied on hardware-accelerated canvases, so this view draws on a
     * software layer.
     */
    public static void disableHardwareRendering(View view) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            view.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Uses the sizes offered by the parent whatever their mode, so the overlay fills whatever
        // space it is given.
        width = MeasureSpec.getSize(widthMeasureSpec);
        height = MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        TourModel t = this.currentModel;
        if (t == null) {
            return;
        }
        mPaint.setMaskFilter(null);
        //新建一个全屏大小的图层，后面的绘制都在这个图层上进行
        int newLayerID = canvas.saveLayer(null, null, Canvas.ALL_SAVE_FLAG);
        // Fills the layer with black at alpha 0xcc.
        canvas.drawColor(Color.parseColor("#cc000000"));
        //绘制镂空区域
        drawHole(canvas, t);
        //实现镂空
        mPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.XOR));
        drawHole(canvas, t);
        mPaint.setXfermode(null);
        canvas.restoreToCount(newLayerID);
        //边缘模糊处理
        if (blurWidth > 0) {
            // The glow is drawn onto the canvas after the layer is restored, so it sits over the
            // dimmed area.
            mPaint.setMaskFilter(blurMaskFilter);
            drawBlur(canvas, t);
        }
        //绘制图片
        if (t.getBitmap() != null) {
            // In sketch mode the whole bitmap is stretched to fit the hole bounds. Otherwise it is
            // drawn unscaled at its own position. Either way the mask filter has already been
            // cleared.
            if (t.isBitmapSketch()) {
                Rect dst = new Rect(0, 0, t.getBitmap().getWidth(), t.getBitmap().getHeight());
                RectF target = new RectF(t.getHoleLeft(), t.getHoleTop(), t.getHoleRight(), t.getHoleBottom());
                canvas.drawBitmap(t.getBitmap(), dst, target, mPaint);
            } else {
                canvas.drawBitmap(t.getBitmap(), t.getBitmapLeft(), t.getBitmapTop(), mPaint);
            }
        }
    }

    private void drawHole(Canvas canvas, TourModel t) {
        switch (t.getType()) {
            case TYPE_CIRCLE:
                int w = t.getHoleRight() - t.getHoleLeft();
                int h = t.getHoleBottom() - t.getHoleTop();
                // Half of the larger side is the radius, so a hole of 100×60 gives r = 50 around
                // its midpoint.
                int r = w > h ? w / 2 : h / 2;
                canvas.drawCircle((t.getHoleLeft() + t.getHoleRight()) / 2, (t.getHoleTop() + t.getHoleBottom()) / 2, r, mPaint);
                break;
            case TYPE_RECT:
                canvas.drawRect(new RectF(t.getHoleLeft(), t.getHoleTop(), t.getHoleRight(), t.getHoleBottom()), mPaint);
                break;
            // Any unknown type is drawn as an oval.
            default:
            case TYPE_OVAL:
                canvas.drawOval(new RectF(t.getHoleLeft(), t.getHoleTop(), t.getHoleRight(), t.getHoleBottom()), mPaint);
                break;

        }
    }

    private void drawBlur(Canvas canvas, TourModel t) {
        int w = t.getHoleRight() - t.getHoleLeft();
        int h = t.getHoleBottom() - t.getHoleTop();
        // The glow radius is twice the larger side, so a hole of 100×60 gives r = 200.
        int r = w > h ? w * 4 / 2 : h * 4 / 2;
        RadialGradient radialGradient  = new RadialGradient((t.getHoleLeft() + t.getHoleRight()) / 2, (t.getHoleTop() + t.getHoleBottom()) / 2, r, Color.parseColor("#ffFFFFFF"), Color.parseColor("#cc000000"), Shader.TileMode.MIRROR);
        mPaint.setShader(radialGradient);
        // When a shader is set, only the alpha 0x99 of this color is applied, and it fades the
        // gradient.
        mPaint.setColor(Color.parseColor("#99FFFFFF"));
        canvas.drawCircle((t.getHoleLeft() + t.getHoleRight()) / 2, (t.getHoleTop() + t.getHoleBottom()) / 2, r, mPaint);
        // Puts the paint back to plain white so the next frame's hole drawing is correct.
        mPaint.setColor(Color.WHITE);
        mPaint.setMaskFilter(null);
        mPaint.setShader(null);
    }

    public void add(TourModel t) {
        tourModels.add(t);
    }

    public void showTour(TourModel tourModel) {
        this.currentModel = tourModel;
        invalidate();
    }

    /**
     * Steps through the queue in the order add was called.
     */
    public void showTourNext() {
        if (tourModels == null || tourModels.isEmpty()) {
            setVisibility(View.GONE);
            return;
        }
        // If there is no current model, or the current model is not in the list, indexOf returns
        // −1 and the index becomes 0, so the first step is shown. With three steps and the current
        // one at index 2, the index becomes 3 and the view is hidden.
        int index = tourModels.indexOf(currentModel);
        index++;
        if(index<0 || index>=tourModels.size()){
            setVisibility(View.GONE);
            return;
        }
        currentModel = tourModels.get(index);
        invalidate();
    }


}
