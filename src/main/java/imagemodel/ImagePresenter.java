/*
 * Holds an image address set by the screen and turns it into a one-image HTML page on each getHtml
 * call.
 */
package imagemodel;

import android.text.TextUtils;

/**
 * Builds the page that the image screen's WebView shows: the image alone, fitted to the screen
 * width, so the WebView's zoom gives pinch-zoom over it.
 */
public class ImagePresenter {

    private String image;

    public void setImage(String image) {
        this.image = image;
    }

    /**
     * A page without an image when none was set.
     */
    public String getHtml() {
        // htmlEncode escapes quotes and angle brackets, so the address stays inside the src
        // attribute; a null image gives an empty src.
        String source = image == null ? "" : TextUtils.htmlEncode(image);
        // The viewport sets the layout width to the device width at scale 1, and width:100% with
        // zero body margin stretches the image across it.
        return "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1\"/></head>"
                + "<body style=\"margin:0\"><img src=\"" + source + "\" style=\"width:100%\"/></body></html>";
    }

    /**
     * Holds nothing that needs releasing; the screen calls it when it goes away.
     */
    public void destroy() {
    }
}
