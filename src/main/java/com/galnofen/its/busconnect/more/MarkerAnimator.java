/*
 * Moves a map marker between two points with a linear ValueAnimator, setting its position and
 * rotation on each frame while the camera follows. animateMarker builds the animator, attaches the
 * update, pause and end listeners, and starts it. Positions come from LinearLatLngInterpolator and
 * rotation from bearing, the initial great-circle course. quadrantAngle only serves as a NaN check
 * before the marker moves. The optional callback receives one of onFinish or onCancel.
 */
package com.galnofen.its.busconnect.more;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.animation.LinearInterpolator;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;

@SuppressWarnings({"WeakerAccess", "MissingPermission", "UnusedReturnValue"})
public class MarkerAnimator {


    // Initial bearing from the start point to the end point, in degrees 0..360.
    private static double bearing( LatLng startPoint, LatLng endPoint) {
        double longitude1 = startPoint.longitude * 3.14159 / 180;
        double longitude2 = endPoint.longitude * 3.14159 / 180;
        double latitude1 = startPoint.latitude * 3.14159 / 180;
        double latitude2 = endPoint.latitude * 3.14159 / 180;
        double longDiff= longitude2-longitude1;
        double y= Math.sin(longDiff)*Math.cos(latitude2);
        double x=Math.cos(latitude1)*Math.sin(latitude2)-Math.sin(latitude1)*Math.cos(latitude2)*Math.cos(longDiff);

        // atan2 returns -180..180, and adding 360 then taking the remainder maps the result into
        // 0..360, so -90 becomes 270, which is due west.
        return ((Math.toDegrees(Math.atan2(y, x)) + 360) % 360);
    }



    // Angle of the segment by quadrant, or -1 when no quadrant matches.
    private static float quadrantAngle(LatLng latLng1,LatLng latLng2){
        // The absolute differences feed atan(lng/lat), the angle from north within the quadrant,
        // and each branch below offsets it for its quadrant. From (0,0) to (1,1) gives 45, and
        // from (1,0) to (0,1) gives 180-45=135. For identical points the third branch computes
        // 180+atan(0/0), which is NaN.
        double minuslat = Math.abs(latLng1.latitude-latLng2.latitude);
        double minuslng = Math.abs(latLng1.longitude-latLng2.longitude);

        if (latLng1.latitude<latLng2.latitude&&latLng1.longitude<latLng2.longitude){
            return (float) Math.toDegrees(Math.atan(minuslng/minuslat));
        }
        if (latLng1.latitude>=latLng2.latitude&&latLng1.longitude<latLng2.longitude){
            return (float) (90-(Math.toDegrees(Math.atan(minuslng/minuslat)))+90);
        }else if (latLng1.latitude>=latLng2.latitude&&latLng1.longitude>=latLng2.longitude){
            return (float) (180+(Math.toDegrees(Math.atan(minuslng/minuslat))));
        }else if (latLng1.latitude<latLng2.latitude&&latLng1.longitude>=latLng2.longitude){
            return (float) (90-(Math.toDegrees(Math.atan(minuslng/minuslat)))+270);
        }
        return -1;
    }




    // Moves the marker from one point to another over at least 3 seconds and follows it with the camera.
    public static void animateMarker(final Marker marker,final GoogleMap map,final LatLng from,final LatLng to,int duration,final GoogleMap.CancelableCallback listener) {
        final LatLngInterpolator interpolator = new LatLngInterpolator.LinearLatLngInterpolator();

            final LatLngInterpolator latLngInterpolator = new LatLngInterpolator.LinearLatLngInterpolator();
            final ValueAnimator animator = ValueAnimator.ofFloat(0, 1);
            // Shorter requests are raised to the minimum, so a 1000 ms duration still runs for
            // 3000 ms.
            if (duration<3000){
            duration = 3000;
            }
            animator.setDuration(duration);

            animator.setInterpolator(new LinearInterpolator());
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override public void onAnimationUpdate(ValueAnimator animation) {
                    float v = animation.getAnimatedFraction();
                    // With no start point there is nothing to interpolate, so newPosition stays
                    // null and only the camera moves.
                    LatLng newPosition = from != null ? latLngInterpolator.interpolate(v, from,to) : null;


                        /***........camera update .........***/
                        CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLng(to);
                        // The camera is aimed at the destination, not at the current position, and
                        // the camera animation is started again on every frame.
                        map.animateCamera(cameraUpdate);
                    if (from != null) {
                        // A NaN angle, which identical from and to points produce, leaves the
                        // marker where it is.
                        if (!Float.isNaN(quadrantAngle(from, to))) {
                            marker.setPosition(newPosition);
                            // A centre anchor makes the icon rotate about its middle.
                            marker.setAnchor(0.5f, 0.5f);
                            marker.setRotation((float) bearing(from, to));


                        }
                    }
                }
            });

            /** ............. pause listner........ **/
        animator.addPauseListener(new Animator.AnimatorPauseListener() {
            @Override
            public void onAnimationPause(Animator animation) {


                // A pause is undone at once, so the movement keeps running, and the resume
                // triggers onAnimationResume below.
                animator.resume();
            }

            @Override
            public void onAnimationResume(Animator animation) {
                float v = animator.getAnimatedFraction();
                // On resume the camera zooms to level 14 centred on the marker's interpolated
                // position, rather than panning to the destination.
                LatLng newPosition = interpolator.interpolate(v,from,to);

                            /***........camera update .........***/

                CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(newPosition,14f);

                map.animateCamera(cameraUpdate);

                if (from!=null && to!=null){


                    marker.setPosition(newPosition);
                    marker.setAnchor(0.5f, 0.5f);
                    marker.setRotation((float) bearing(from, to));

                }

            }
        });

            animator.addListener(new AnimatorListenerAdapter() {
                // The framework also calls onAnimationEnd after a cancel, so this flag keeps
                // onFinish from firing after onCancel.
                private boolean cancelled;

                @Override
                public void onAnimationCancel(Animator animation) {
                    cancelled = true;
                    if (listener != null) {
                        listener.onCancel();
                    }
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    if (!cancelled && listener != null) {
                        listener.onFinish();
                    }
                }
            });

            animator.start();


    }



            public interface LatLngInterpolator {
                LatLng interpolate(float fraction, LatLng from, LatLng to);

                class LinearLatLngInterpolator implements LatLngInterpolator {
                    @Override
                    public LatLng interpolate(float fraction, LatLng from, LatLng to) {
                        // Latitude is blended linearly, so halfway from 10 to 20 gives 15.
                        double lat = (to.latitude - from.latitude) * fraction + from.latitude;
                        double lngDelta = to.longitude - from.longitude;
                        // Take the shortest path across the 180th meridian.
                        if (Math.abs(lngDelta) > 180) {
                            // For example, going from 170 to -170 gives a delta of -340, which
                            // becomes 20. At fraction 0.5 the longitude is then 180 instead of 0.
                            lngDelta -= Math.signum(lngDelta) * 360;
                        }
                        double lng = lngDelta * fraction + from.longitude;
                        return new LatLng(lat, lng);
                    }
                }
            }



}
