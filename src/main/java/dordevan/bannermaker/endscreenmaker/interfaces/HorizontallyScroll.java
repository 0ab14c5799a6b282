/*
 * Callbacks reporting whether left or right moves are intercepted, given x coordinates.
 */
package dordevan.bannermaker.endscreenmaker.interfaces;

public interface HorizontallyScroll {

    boolean interceptMoveLeft(float downX, float moveX);

    boolean interceptMoveRight(float downX, float moveX);


}
