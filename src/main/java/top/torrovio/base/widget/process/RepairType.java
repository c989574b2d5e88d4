package top.torrovio.base.widget.process;

/**
 * One selectable chip of the repair-kind grid.
 */
public interface RepairType {

  int getValueInt();

  String getName();

  boolean isSelected();

  void setSelected(boolean selected);
}
