/*
 * Draws a LinearLayout's children shrunk and tilted by how far the layout's top edge sits from the
 * middle of a parent height given through setParentHeight, so rows nearer that middle look larger
 * and flatter. On each dispatchDraw it reads getTop, derives an angle and a scale from it, and
 * applies them to the canvas only while the children draw.
 */
package com.dg.circlelist;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class MatrixView extends LinearLayout {

	private int parentHeight = 0;
	/**
	 * Largest tilt in degrees, reached when the top edge is a full half-height away from the
	 * middle, at 0 or at parentHeight.
	 */
	private float amplitude = 10;

	/**
	 * Multiplies every computed scale, so even a row exactly at the middle draws at 0.9 of its
	 * size.
	 */
	private float scaleFactor = .90f;

	// this gets used if referenced in layout xml
	public MatrixView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Tilt grows linearly with the signed offset from the middle: with parentHeight 1000 and
	 * centerY 250, (250 - 500) / 500 = -0.5, giving -5 degrees; exactly at the middle neither
	 * branch runs and the angle stays 0.
	 */
	private float computeRotation(int centerY, int parentHeight) {
		float angle = 0;

		// radius for circle is parentCenter (screenCenter)
		float radius = parentHeight / 2f;

		if (centerY < radius) {
			float diff = centerY - parentHeight / 2f;
			float normalizedVal = diff / (parentHeight / 2f);

			angle = (normalizedVal * amplitude);
		}else if (centerY > radius){
			float diff = centerY - parentHeight / 2f;
			float normalizedVal = diff / (parentHeight / 2f);

			angle = (normalizedVal * amplitude);
		}

		return angle;
	}

	private float computeScale(int centerY, int parentHeight) {
		float radius = parentHeight / 2f;
		float distanceFromCenter = Math.abs(centerY - parentHeight / 2f);
		float normalizedVal = distanceFromCenter / radius;

		// With parentHeight 1000 and centerY 250 the offset ratio is 0.5, so 1 - 0.25 = 0.75, and
		// after scaleFactor 0.675; a top at 0 gives 0.45.
		float scale = 1f - (normalizedVal * .50f);
		scale = scale * scaleFactor;
		return scale;
	}

	@Override
	protected void dispatchDraw(Canvas canvas) {
		// Saved before concat so the restore after the children draw removes the transform for
		// whatever draws next.
		canvas.save();
		// determine rotation amount based on Y location

		int centerY = getTop();

		// centerY is the top edge in parent coordinates, not the centre; parentHeight must be set
		// positive first, as at its default 0 the divisions give infinite or NaN values.
		float rotationAmount = computeRotation(centerY, parentHeight);
		float scale = computeScale(centerY, parentHeight);

		Matrix matrix = new Matrix();
		// Moves the view centre to the origin, scales, then moves it back, so shrinking happens
		// about the centre; the rotation is appended last with no pivot, so it turns about the
		// top-left corner.
		matrix.preTranslate(-getWidth() / 2f, -getHeight() / 2f);
		matrix.postScale(scale, scale);

		matrix.postTranslate(getWidth() / 2f, getHeight() / 2f);
		matrix.postRotate(rotationAmount);
		canvas.concat(matrix);

		super.dispatchDraw(canvas);
		canvas.restore();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}

	public void setParentHeight(int parentHeight) {
		this.parentHeight = parentHeight;
	}
}
