// Stand-in for the HighLight guide library (zhy.com.highlight): not served; its callback types.
package zhy.com.highlight.interfaces;

public interface HighLightInterface {
    /** Called when the guide overlay is clicked. */
    interface OnClickCallback {
        void onClick();
    }

    /** Called once the screen has been laid out, so anchor views have their positions. */
    interface OnLayoutCallback {
        void onLayouted();
    }
}
