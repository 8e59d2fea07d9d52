/*
 * WebView with JavaScript and DOM storage enabled that turns horizontal flings starting near the
 * left or right edge into history navigation. Each touch event goes to the gesture detector first.
 * When the fling listener sets swiped, the event is consumed and the flag is cleared. Otherwise
 * the normal WebView touch handling runs. A leftward fling goes forward and a rightward fling goes
 * back.
 */
package com.lanbevo.web;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.webkit.WebSettings;
import android.webkit.WebView;

public class AppWebView extends WebView {

    public boolean swiped;
    public GestureDetector gestureDetector;

    public GestureDetector.SimpleOnGestureListener gestureListener = new GestureDetector.SimpleOnGestureListener() {
        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            // Only flings that start near the screen edges navigate.
            if (e1.getX() < 1000 && e1.getX() > 80) {
                // A fling starting at x = 500 returns here. Only a start x of 80 or less, or 1000
                // or more, in pixels, continues past this check.
                return false;
            }

            // A vertical drift of more than 150 px rejects the fling, so diagonal and vertical
            // scrolls do not navigate.
            if (Math.abs(e1.getY() - e2.getY()) > 150) {
                return false;
            }

            // The fling needs more than 220 px of horizontal travel and more than 100 px/s of
            // horizontal speed. For example, a fling from x 1050 to 800 travels 250 px leftward
            // and goes forward in history.
            if (e1.getX() - e2.getX() > 220 && Math.abs(velocityX) > 100) {
                swiped = true;
                navigate("left");
            } else if (e2.getX() - e1.getX() > 220 && Math.abs(velocityX) > 100) {
                navigate("right");
                swiped = true;
            }

            return true;
        }

        @Override
        public boolean onDown(MotionEvent e) {
            return true;
        }
    };


    /**
     * Creates a WebView object.
     * @param context - information about the global application environment
     */
    @SuppressLint("JavascriptInterface")
    public AppWebView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);

        WebSettings webSettings = getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);

        // The listener field is already initialised when this runs, because field initialisers
        // execute after super() and before the rest of the constructor.
        this.gestureDetector = new GestureDetector(context, gestureListener);
    }

    /**
     * Allow swipe action on back/forward navigation.
     * @param direction navigation direction
     */
    public void navigate(String direction) {
        // Any other direction string does nothing. A null string throws NullPointerException in
        // this switch.
        switch (direction) {
            case "left":
                if (this.canGoForward()) {
                    this.goForward();
                }
                break;
            case "right":
                if (this.canGoBack()) {
                    this.goBack();
                }
                break;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        gestureDetector.onTouchEvent(event);
        // The flag is cleared here so that only the event that completed the fling is withheld
        // from WebView scrolling and clicking.
        if (swiped) {
            swiped = false;
            return true;
        }
        return super.onTouchEvent(event);
    }
}
