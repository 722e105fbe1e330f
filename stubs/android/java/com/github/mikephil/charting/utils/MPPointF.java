// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which the registry does not serve: a point in pixels.
package com.github.mikephil.charting.utils;

public class MPPointF {

    public float x;
    public float y;

    public MPPointF(float x, float y) {
        this.x = x;
        this.y = y;
    }

    /** This stand-in keeps no pool of points: a recycled point is left to the garbage collector. */
    public static void recycleInstance(MPPointF instance) {
    }
}
