package com.telrono.advlib.__remote__.framework.image;

/** Rounds all four corners of the image. */
public class RoundedCornerTransform extends RoundCornerTransform {
    public RoundedCornerTransform(float radius) {
        super(radius);
    }
}
