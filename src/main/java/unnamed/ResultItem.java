package unnamed;

/**
 * A selectable result; ClickDispatcher tells this item's listener which result was picked.
 */
public class ResultItem {
    public ResultListener listener;

    public ResultItem() {
    }

    public interface ResultListener {
        void onResultSelected(ResultItem item);
    }
}
