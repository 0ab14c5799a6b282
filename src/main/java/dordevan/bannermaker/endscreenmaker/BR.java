/*
 * Holds the binding variable id constant, with _all as 0.
 */
package dordevan.bannermaker.endscreenmaker;

public class BR {
  public static final int _all = 0;
}
