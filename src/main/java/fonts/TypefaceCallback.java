/*
 * Callback interface receiving one retrieved android Typeface.
 */
package fonts;

public interface TypefaceCallback {
    void onTypefaceRetrieved(android.graphics.Typeface typeface);
}
