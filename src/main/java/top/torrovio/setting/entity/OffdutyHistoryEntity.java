package top.torrovio.setting.entity;

/**
 * One off-duty record of a person: its time span and state; a record still to come can be
 * cancelled.
 */
public class OffdutyHistoryEntity {
  private int recordId;
  private String startTime;
  private String endTime;
  private String statusStr;
  private boolean showCancelBtn;

  public int getRecordId() {
    return recordId;
  }

  public String getStartTime() {
    return startTime;
  }

  public String getEndTime() {
    return endTime;
  }

  public String getStatusStr() {
    return statusStr;
  }

  public boolean isShowCancelBtn() {
    return showCancelBtn;
  }
}
