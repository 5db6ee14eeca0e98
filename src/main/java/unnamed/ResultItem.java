package unnamed;

/**
 * A selectable result; ClickDispatcher tells this item's listener which result was picked.
 */
public class ResultItem {
    public OnResultSelected listener;

    public ResultItem() {
    }

    public interface OnResultSelected {
        void onResultSelected(ResultItem item);
    }
}
