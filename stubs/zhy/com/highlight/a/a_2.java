// Stand-in for the HighLight guide library (zhy.com.highlight): not served; its callback types.
package zhy.com.highlight.a;

public interface a_2 {
    /** Called when the guide overlay is clicked. */
    interface a_3 {
        void a();
    }

    /** Called once the screen has been laid out, so anchor views have their positions. */
    interface b {
        void a();
    }
}
