/*
 * Static geometry helpers that change a RectF or Point in place: they scale a rectangle about its
 * centre, or move a rectangle's centre or a point by rotating it about a pivot.
 */
package dordevan.bannermaker.endscreenmaker.utils;

import android.graphics.Point;
import android.graphics.RectF;

public class RectUtils {

    public static void scaleRect(RectF rect, float scale) {
        // With width 100 and scale 1.5, dw is 25 after halving, so each side moves outward by 25.
        float dw = (rect.width() * scale) - rect.width();
        float dh = (rect.height() * scale) - rect.height();
        dw /= 2;
        dh /= 2;
        rect.left -= dw;
        rect.top -= dh;
        // width() here already includes the left shift, so the result is the old right plus dw:
        // left 0 becomes -25, width reads 125, and right = -25 + 150 = 125.
        rect.right = rect.left + (rect.width() + dw);
        rect.bottom = rect.top + (rect.height() + dh);
    }

    /**
     * Only the centre is rotated about (px, py); the rectangle is translated to the new centre and
     * keeps its size and axis alignment. For example, centre (10,0) rotated 90 degrees about (0,0)
     * ends at about (0,10).
     */
    public static void rotateRect(RectF rect, float px, float py, float degrees) {
        float cx = rect.centerX();
        float cy = rect.centerY();

        float sin = (float) Math.sin(Math.toRadians(degrees));
        float cos = (float) Math.cos(Math.toRadians(degrees));

        float tempX = cx - px;
        float tempY = cy - py;

        float newX = (tempX * cos) - (tempY * sin) + px;
        float newY = (tempY * cos) + (tempX * sin) + py;

        rect.offset(newX - cx, newY - cy);
    }

    public static void rotatePoint(Point point, float px, float py, float degrees) {
        float sin = (float) Math.sin(Math.toRadians(degrees));
        float cos = (float) Math.cos(Math.toRadians(degrees));

        float tempX = point.x - px;
        float tempY = point.y - py;

        // tempX and tempY hold the original offsets, so the y formula does not see the updated x;
        // the int casts truncate toward zero.
        point.x = (int) ((tempX * cos) - (tempY * sin) + px);
        point.y = (int) ((tempY * cos) + (tempX * sin) + py);
    }
}
