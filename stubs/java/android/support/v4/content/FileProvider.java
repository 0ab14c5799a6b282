// Stand-in for the support-v4 FileProvider (not served here), which the served multipicker library
// extends and calls (getUriForFile): the androidx FileProvider under its old name.
package android.support.v4.content;

public class FileProvider extends androidx.core.content.FileProvider {
}
