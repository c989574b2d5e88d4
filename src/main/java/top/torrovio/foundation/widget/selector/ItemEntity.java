package top.torrovio.foundation.widget.selector;

/**
 * Ids must be distinct, since TagSelector tracks the selection by id.
 */
public interface ItemEntity {
    /**
     * Id
     * @return int
     */
    int getId();

    /**
     * Show name
     * @return string
     */
    String getName();

    int getValueInt();
}
