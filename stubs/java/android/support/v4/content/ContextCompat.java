// Stand-in for the support-v4 ContextCompat (not served here), whose checkSelfPermission the
// served multipicker library calls when it picks a folder for a picture: androidx's ContextCompat
// under its old name.
package android.support.v4.content;

public class ContextCompat extends androidx.core.content.ContextCompat {
}
