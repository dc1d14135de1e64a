/*
 * Rotates a view around its vertical axis as an Android view animation, while also moving it along
 * the Z axis by depth, which suits one half of a card flip. The framework calls initialize before
 * any frame, and that creates the Camera. On each frame, applyTransformation builds the rotation
 * with that Camera, writes it into the Transformation's matrix and then re-centres it on the
 * pivot.
 */
package com.galravia.houseproperty.potato.animation;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.view.animation.Animation;
import android.view.animation.Transformation;

public final class FlipAnimation extends Animation {

    private final float     fromDegrees;
    private final float     toDegrees;
    private final float     pivotX;
    private final float     pivotY;
    private final float     depth;
    private final boolean   reverse;

    private Camera          camera;

    public FlipAnimation(final float fromDegrees, final float toDegrees, final float pivotX,
            final float pivotY, final float depth, final boolean reverse) {
        super();
        this.fromDegrees = fromDegrees;
        this.toDegrees = toDegrees;
        this.pivotX = pivotX;
        this.pivotY = pivotY;
        this.depth = depth;
        this.reverse = reverse;
    }

    @Override
    protected final void applyTransformation(final float interpolatedTime, final Transformation t) {
        // Linear interpolation between the two angles: from 0 to 90 at interpolatedTime 0.5 gives
        // 45.
        final float f = fromDegrees + (toDegrees - fromDegrees) * interpolatedTime;
        final float px = pivotX;
        final float py = pivotY;
        final Camera camera = this.camera;
        final Matrix matrix = t.getMatrix();

        // save and restore keep each frame's translate and rotate from building up on the shared
        // camera.
        camera.save();
        // With reverse, the Z offset grows from 0 to depth over the run; otherwise it shrinks from
        // depth to 0.
        if (reverse)
            camera.translate(0, 0, depth * interpolatedTime);
        else
            camera.translate(0, 0, depth * (1.0F - interpolatedTime));
        camera.rotateY(f);
        camera.getMatrix(matrix);
        camera.restore();

        // Shifting by minus the pivot before and plus the pivot after makes the rotation turn
        // about (pivotX, pivotY) instead of the view's top-left origin.
        matrix.preTranslate(-px, -py);
        matrix.postTranslate(px, py);
    }

    @Override
    public final void initialize(final int width, final int height, final int parentWidth, final int parentHeight) {
        super.initialize(width, height, parentWidth, parentHeight);
        // The camera is created only here, so applyTransformation relies on initialize having run
        // first.
        this.camera = new Camera();
    }
}
