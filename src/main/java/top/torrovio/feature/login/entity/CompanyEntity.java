package top.torrovio.feature.login.entity;

/**
 * A company the user can sign in to.
 */
public class CompanyEntity {

    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
