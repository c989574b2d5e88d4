package top.torrovio.foundation.datasource.network.base_entity;

/**
 * One step of the star rating and its name.
 */
public class StarEntity {

    private int valueInt;
    private String name;

    public int getValueInt() {
        return valueInt;
    }

    public String getName() {
        return name;
    }
}
