package top.torrovio.electronicpatrol.entity;

/**
 * One entry of the patrol home grid: its position id, its label and its drawable resource id.
 */
public class HomeEntity
{
    private int id;

    private String name;

    private int iconId;

    public HomeEntity(int id, String name, int iconId)
    {
        this.id = id;
        this.name = name;
        this.iconId = iconId;
    }

    public int getId()
    {
        return id;
    }

    public String getName()
    {
        return name;
    }

    public int getIconId()
    {
        return iconId;
    }
}
