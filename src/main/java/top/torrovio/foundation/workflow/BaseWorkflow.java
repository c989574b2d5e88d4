package top.torrovio.foundation.workflow;

import java.util.HashMap;

/**
 * One row of a workflow form (Workflow): it checks its own input and gives its part of the
 * request body.
 */
public interface BaseWorkflow {

  /**
   * The message to show when the input is not acceptable, null when it is.
   */
  String verification();

  HashMap<String, Object> getParams();

  void setData(String... data);

  void clear();

  void isRequire(boolean isRequire);

  void setFlowType(FlowType flowType);

  FlowType getFlowType();

  void setWorkflowClick(WorkflowClick workflowClick);
}
