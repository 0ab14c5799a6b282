// Stand-in for the support-v4 FragmentActivity (not served here): the served multipicker library
// returns its Fragment's getActivity() as a Context, so loading the picker needs the type, an
// Activity. The project never creates one.
package android.support.v4.app;

public class FragmentActivity extends android.app.Activity {
}
