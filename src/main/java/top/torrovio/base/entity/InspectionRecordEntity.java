package top.torrovio.base.entity;

import java.io.Serializable;
import java.util.List;

/**
 * One inspection record of a house (or public area) as the inspection modules list and show it:
 * its rows (part, description, photos, voice note) and the workflow step still open on it.
 */
public class InspectionRecordEntity implements Serializable {
  private int id;
  private String title;
  private String statusStr;
  private String ctDateStr;
  private int workflowId;
  private List<DetailBean> hiDetailList;

  public int getId() {
    return id;
  }

  public String getTitle() {
    return title;
  }

  public String getStatusStr() {
    return statusStr;
  }

  public String getCtDateStr() {
    return ctDateStr;
  }

  /** The open workflow step, 0 when nothing is left to handle. */
  public int getWorkflowId() {
    return workflowId;
  }

  public List<DetailBean> getHiDetailList() {
    return hiDetailList;
  }

  /** One row of a record: a problem found at a part. */
  public static class DetailBean implements Serializable {
    private String regionName;
    private String content;
    private List<String> imgList;
    private String audioPath;

    public String getRegionName() {
      return regionName;
    }

    public String getContent() {
      return content;
    }

    public List<String> getImgList() {
      return imgList;
    }

    public String getAudioPath() {
      return audioPath;
    }
  }
}
