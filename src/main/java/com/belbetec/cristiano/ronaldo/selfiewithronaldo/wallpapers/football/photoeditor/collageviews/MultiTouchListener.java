/*
 * The listener carries a gesture from one touch event to the next in four fields: the first point,
 * and the distance and angle between the first two points. Each event samples up to two pointers,
 * maps them through the view's matrix into parent coordinates, and changes translation, scale or
 * rotation by the difference from the stored values. It then stores the new values, so events that
 * only add or remove a finger reset the baseline.
 */
package com.belbetec.cristiano.ronaldo.selfiewithronaldo.wallpapers.football.photoeditor.collageviews;

import android.view.MotionEvent;
import android.view.View;

/**
 * Lets the user place the view it is attached to: one finger drags it, two fingers pinch to scale
 * it and turn to rotate it about its centre. Lifting a finger keeps the view as it is.
 */
public class MultiTouchListener implements View.OnTouchListener {
    private float lastX;
    private float lastY;
    private float lastDistance;
    private float lastAngle;

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        int action = event.getActionMasked();
        // On POINTER_UP, lifted is the index of the finger going up; otherwise it is -1. Skipping
        // that finger makes the one that stays the new first point, so the next one-finger move
        // starts from it without a jump.
        int lifted = action == MotionEvent.ACTION_POINTER_UP ? event.getActionIndex() : -1;
        // The first two fingers still down, mapped out of the view's own move, scale and turn so
        // that moving the view does not move them.
        float[] points = new float[4];
        int count = 0;
        for (int i = 0; i < event.getPointerCount() && count < 2; i++) {
            if (i != lifted) {
                points[2 * count] = event.getX(i);
                points[2 * count + 1] = event.getY(i);
                count++;
            }
        }
        view.getMatrix().mapPoints(points);
        // With one finger, points[2..3] start as (0,0), so distance and angle mean nothing here.
        // They are still stored, but the POINTER_DOWN that brings a second finger overwrites them
        // before any two-finger move uses them. For example, a second finger that moves from
        // (20,0) to (0,40) relative to the first takes distance from 20 to 40, doubling the scale,
        // and angle from 0° to 90°, adding a quarter turn.
        float distance = (float) Math.hypot(points[2] - points[0], points[3] - points[1]);
        float angle = (float) Math.toDegrees(Math.atan2(points[3] - points[1], points[2] - points[0]));
        if (action == MotionEvent.ACTION_MOVE) {
            if (count == 1) {
                view.setTranslationX(view.getTranslationX() + points[0] - this.lastX);
                view.setTranslationY(view.getTranslationY() + points[1] - this.lastY);
            } else if (this.lastDistance > 0) {
                view.setScaleX(view.getScaleX() * distance / this.lastDistance);
                view.setScaleY(view.getScaleY() * distance / this.lastDistance);
                view.setRotation(view.getRotation() + angle - this.lastAngle);
            }
        }
        // Stored on every event, DOWN and POINTER_DOWN included, so each move is measured from the
        // event just before it.
        this.lastX = points[0];
        this.lastY = points[1];
        this.lastDistance = distance;
        this.lastAngle = angle;
        // Returning true claims the whole gesture, so the MOVE and UP events keep coming to this
        // listener.
        return true;
    }
}
