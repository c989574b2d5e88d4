package top.torrovio.foundation.widget.commontab;

/**
 * One tab of a CommonTabLayout: a workflow outcome with its id, out id and the name shown.
 */
public interface CustomTabEntity {

  int getId();

  String getOutId();

  String getOutName();
}
