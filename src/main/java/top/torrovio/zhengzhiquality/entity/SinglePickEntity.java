/*
 * Holds one id and name pair that can travel in a Parcel, for example through Intent extras or
 * fragment arguments.
 */
package top.torrovio.zhengzhiquality.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One choice of a single-pick list (type, line, status, subject): its id and shown name.
 */
public class SinglePickEntity implements Parcelable {

    private int id;
    private String name;

    public SinglePickEntity(int id, String name) {
        this.id = id;
        this.name = name;
    }

    /**
     * Reads the fields in the order writeToParcel writes them, id then name; changing one order
     * without the other mixes up the values.
     */
    protected SinglePickEntity(Parcel in) {
        id = in.readInt();
        name = in.readString();
    }

    public static final Creator<SinglePickEntity> CREATOR = new Creator<SinglePickEntity>() {
        @Override
        public SinglePickEntity createFromParcel(Parcel in) {
            return new SinglePickEntity(in);
        }

        @Override
        public SinglePickEntity[] newArray(int size) {
            return new SinglePickEntity[size];
        }
    };

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    @Override
    public int describeContents() {
        // Zero because the object holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(name);
    }
}
