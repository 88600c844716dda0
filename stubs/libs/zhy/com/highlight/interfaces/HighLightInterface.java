/*
 * Replaces zhy.com.highlight.interfaces.HighLightInterface of Highlight (not served here): holds the
 * callback told when the guide layer is pressed.
 */
package zhy.com.highlight.interfaces;

public interface HighLightInterface {

    interface OnClickCallback {
        void onClick();
    }
}
