package top.torrovio.foundation.datasource.network.base_entity;

import java.util.LinkedList;

/**
 * Answer of an upload: the stored files' URLs.
 */
public class FileUrlEntity {

    private LinkedList<String> url;

    public LinkedList<String> getUrl() {
        return url;
    }
}
