package top.torrovio.foundation.workflow;

/**
 * A workflow row asks its screen to pick something (a handler, an org, photos...).
 */
public interface WorkflowClick {

  void onWorkflowClick(BaseWorkflow workflow, FlowType flowType, String... params);
}
