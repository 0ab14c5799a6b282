/*
 * Declares an empty class with no members.
 */
package dordevan.bannermaker.endscreenmaker;

public class DataBindingTriggerClass {
}
