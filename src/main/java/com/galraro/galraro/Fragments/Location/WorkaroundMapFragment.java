/*
 * Extends the Google Maps support fragment so a listener learns when a finger goes down on the map
 * or lifts off it. onCreateView lays a transparent, full-size TouchableWrapper over the map's own
 * view. The wrapper reports down and up events to the listener given through setListener, then
 * dispatches each event as a normal FrameLayout.
 */
package com.galraro.galraro.Fragments.Location;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.gms.maps.SupportMapFragment;

public class WorkaroundMapFragment extends SupportMapFragment {
    /**
     * May be null or replaced at any time, because it is read again on each touch event.
     */
    private OnTouchListener mListener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent,
                             Bundle savedInstanceState) {
        View originalContentView = super.onCreateView(inflater, parent, savedInstanceState);
        TouchableWrapper touchView = new TouchableWrapper(getActivity());
        touchView.setBackgroundColor(getResources().getColor(android.R.color.transparent));
        ((ViewGroup) originalContentView).addView(touchView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return originalContentView;
    }

    public void setListener(OnTouchListener listener) {
        mListener = listener;
    }

    public interface OnTouchListener {
        void onTouch();

        void onRelease();
    }

    public class TouchableWrapper extends FrameLayout {
        public TouchableWrapper(Context context) {
            super(context);
        }

        @Override
        public boolean dispatchTouchEvent(MotionEvent event) {
            // Only ACTION_DOWN and ACTION_UP trigger callbacks; moves, cancels and pointer events
            // pass without one, so a cancelled gesture gets no onRelease.
            int action = event.getAction();
            if (mListener != null) {
                if (action == MotionEvent.ACTION_DOWN) {
                    mListener.onTouch();
                } else if (action == MotionEvent.ACTION_UP) {
                    mListener.onRelease();
                }
            }

            // The wrapper only watches; the normal FrameLayout dispatch decides the return value,
            // and with it whether the views below still receive the event.
            return super.dispatchTouchEvent(event);

        }
    }
}
