/*
 * Room entity for "update_table", with one row per community keyed by communityId, recording the
 * package URL, whether an update is needed, a status code and the user it belongs to; it has only
 * getters and setters.
 */
package top.torrovio.foundation.datasource.db.entity;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * The offline package of one community and its download state.
 */
@Entity(tableName = "update_table")
public class UpdateTable {

    @PrimaryKey
    private int communityId;
    private String communityName;
    /**
     * A plain column beside the key, which Room does not fill.
     */
    private int id;
    private boolean isNeedUpdate;
    private String url;
    private int status;
    private int userId;

    public int getCommunityId() {
        return communityId;
    }

    public void setCommunityId(int communityId) {
        this.communityId = communityId;
    }

    public String getCommunityName() {
        return communityName;
    }

    public void setCommunityName(String communityName) {
        this.communityName = communityName;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public boolean isIsNeedUpdate() {
        return isNeedUpdate;
    }

    public void setIsNeedUpdate(boolean isNeedUpdate) {
        this.isNeedUpdate = isNeedUpdate;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }
}
