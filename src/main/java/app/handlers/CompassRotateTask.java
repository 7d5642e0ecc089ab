/*
 * Runs on the UI thread for one azimuth reading: it turns the compass image from the last stored
 * angle to the new one, then labels the reading with whole degrees and the name of the nearest
 * direction taken from the formatter's tables.
 */
package app.handlers;

import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.TextView;

import helpers.SotwFormatter;

import java.util.Objects;

public class CompassRotateTask implements Runnable {
    public final CompassHolder holder;
    public final float angle;


    @Override
    public void run() {
        float azimuth = angle;
        Objects.requireNonNull(holder.activity);
        Animation azimuthAnimation = new RotateAnimation(-holder.activity.currentAzimuth, -azimuth, 1, 0.5F, 1, 0.5F);
        holder.activity.currentAzimuth = azimuth;
        azimuthAnimation.setDuration(500L);
        azimuthAnimation.setRepeatCount(0);
        azimuthAnimation.setFillAfter(true);
        float targetAngle = angle;
        Objects.requireNonNull(holder.activity);
        // Pivot type 1 is relative to the view itself, so 0.5 and 0.5 rotate about its centre; the
        // angles are negated so the image turns against the heading.
        Animation compassAnimation = new RotateAnimation(-holder.activity.targetAzimuth, -targetAngle, 1, 0.5F, 1, 0.5F);
        // Stored so the next reading starts its turn where this one ends.
        holder.activity.targetAzimuth = targetAngle;
        compassAnimation.setDuration(500L);
        compassAnimation.setRepeatCount(0);
        // Fill-after keeps the image at its final angle once the 500 ms turn ends.
        compassAnimation.setFillAfter(true);
        holder.activity.compassImage.startAnimation(compassAnimation);
        // Truncates toward zero, so 359.8 becomes 359; both the search and the label use this
        // integer.
        int degrees = (int) angle;
        TextView label = holder.activity.sotwLabel;
        Objects.requireNonNull(holder.activity.rotationHelper);
        // Binary search for the side of the world nearest to the given degrees
        int[] sides = SotwFormatter.sides;
        int low = 0;
        int high = sides.length;
        int index = 0;
        // Requires sides to be ascending, with a name for each index. A value strictly between two
        // neighbours takes the closer one, and a tie takes the higher one: with neighbours 0 and
        // 45, 22 picks 0 and 23 picks 45.
        while (low < high) {
            index = (low + high) / 2;
            if (degrees < sides[index]) {
                if (index > 0) {
                    int previous = index - 1;
                    if (degrees > sides[previous]) {
                        if (degrees - sides[previous] < sides[index] - degrees) {
                            index = previous;
                        }
                        break;
                    }
                }
                high = index;
            } else {
                if (index < sides.length - 1) {
                    int next = index + 1;
                    if (degrees < sides[next]) {
                        if (degrees - sides[index] >= sides[next] - degrees) {
                            index = next;
                        }
                        break;
                    }
                }
                low = index + 1;
            }
        }
        label.setText(degrees + "° " + SotwFormatter.names[index]);
    }

    public CompassRotateTask(CompassHolder holder, float angle) {
        this.holder = holder;
        this.angle = angle;
    }
}
