package top.torrovio.base.widget.process;

/**
 * One row of a process form: the body property it fills and whether it must be filled.
 */
public interface ViewType {

  String getPropertyId();

  boolean isRequired();
}
