package top.torrovio.base.widget.process;

import java.util.List;

/**
 * One tab of a process form: its id and the rows (view types) the tab shows.
 */
public interface TabEntity {

  int getId();

  List<ViewType> getViewTypeList();
}
