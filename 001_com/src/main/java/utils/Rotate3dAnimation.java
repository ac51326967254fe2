package utils;

import android.content.Context;
import android.graphics.Camera;
import android.graphics.Matrix;
import android.view.animation.Animation;
import android.view.animation.Transformation;

/** Rotation about the Y axis through (centerX, centerY), with a depth (Z) that grows or shrinks. */
public class Rotate3dAnimation extends Animation {
    private final float fromDegrees, toDegrees, centerX, centerY, depthZ;
    private final boolean reverse;
    private final float density;
    private Camera camera;

    public Rotate3dAnimation(Context context, float fromDegrees, float toDegrees, float centerX, float centerY, float depthZ, boolean reverse) {
        this.fromDegrees = fromDegrees;
        this.toDegrees = toDegrees;
        this.centerX = centerX;
        this.centerY = centerY;
        this.depthZ = depthZ;
        this.reverse = reverse;
        this.density = context.getResources().getDisplayMetrics().density;
    }

    @Override
    public void initialize(int width, int height, int parentWidth, int parentHeight) {
        super.initialize(width, height, parentWidth, parentHeight);
        camera = new Camera();
    }

    @Override
    protected void applyTransformation(float t, Transformation transformation) {
        Matrix matrix = transformation.getMatrix();
        camera.save();
        camera.translate(0f, 0f, reverse ? depthZ * t : depthZ * (1f - t));
        camera.rotateY(fromDegrees + (toDegrees - fromDegrees) * t);
        camera.getMatrix(matrix);
        camera.restore();
        // keeps the perspective the same on every screen density
        float[] values = new float[9];
        matrix.getValues(values);
        values[Matrix.MPERSP_0] /= density;
        values[Matrix.MPERSP_1] /= density;
        matrix.setValues(values);
        matrix.preTranslate(-centerX, -centerY);
        matrix.postTranslate(centerX, centerY);
    }
}
