// Stand-in for the support-v4 Fragment (not served here): the served multipicker library has
// constructor overloads taking one, so javac needs the type to pick the Activity overloads the
// project uses. The project never creates one.
package android.support.v4.app;

public class Fragment {
}
