/*
 * Models a push payload: a nested NotificationExtraBean plus title, content, timestamp, status,
 * position and source. It is Parcelable so the whole payload, nested bean included, can travel in
 * an Intent or Bundle. writeToParcel, the Parcel constructor and readFromParcel each handle the
 * seven fields in one fixed order, and that order must match across all three. CREATOR builds
 * instances from a Parcel through the protected constructor, and toString joins decoded labels
 * with the field values.
 */
package com.syvetor.business.push;

import android.os.Parcel;
import android.os.Parcelable;

import com.syvetor.vipgift.StringDecoder;

/**
 * Huawei推送通道透传数据结构体<P>
 *
 */
public class NotificationHmsExtraBean implements Parcelable {
    /**
     * May be null; writeParcelable records a null and readParcelable gives it back as null.
     */
    private NotificationExtraBean extra;
    private String title;
    private String content;
    private long timestamp;
    private int status;
    private int position;
    private String source;

    public NotificationExtraBean getExtra() {
        return extra;
    }

    public void setExtra(NotificationExtraBean extra) {
        this.extra = extra;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable stores the nested bean's class name before its contents, so reading
        // needs a class loader that can resolve NotificationExtraBean; the string and number
        // fields follow in the order both readers expect.
        dest.writeParcelable(this.extra, flags);
        dest.writeString(this.title);
        dest.writeString(this.content);
        dest.writeLong(this.timestamp);
        dest.writeInt(this.status);
        dest.writeInt(this.position);
        dest.writeString(this.source);
    }

    public void readFromParcel(Parcel source) {
        // The class loader of NotificationExtraBean is passed so the nested class name written by
        // writeParcelable can be resolved.
        this.extra = source.readParcelable(NotificationExtraBean.class.getClassLoader());
        this.title = source.readString();
        this.content = source.readString();
        this.timestamp = source.readLong();
        this.status = source.readInt();
        this.position = source.readInt();
        this.source = source.readString();
    }

    public NotificationHmsExtraBean() {
    }

    /**
     * Called by CREATOR; it repeats readFromParcel field for field, so a change to the wire order
     * has to be made here, there and in writeToParcel.
     */
    protected NotificationHmsExtraBean(Parcel in) {
        this.extra = in.readParcelable(NotificationExtraBean.class.getClassLoader());
        this.title = in.readString();
        this.content = in.readString();
        this.timestamp = in.readLong();
        this.status = in.readInt();
        this.position = in.readInt();
        this.source = in.readString();
    }

    public static final Creator<NotificationHmsExtraBean> CREATOR = new Creator<NotificationHmsExtraBean>() {
        @Override
        public NotificationHmsExtraBean createFromParcel(Parcel source) {
            return new NotificationHmsExtraBean(source);
        }

        @Override
        public NotificationHmsExtraBean[] newArray(int size) {
            return new NotificationHmsExtraBean[size];
        }
    };

    @Override
    public String toString() {
        // Each decoded constant precedes one field value; title, content and source are each
        // followed by a single quote and the text ends with a brace. extra is printed through its
        // own toString, which NotificationExtraBean does not override, or as null.
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + extra +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + title + '\'' +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + content + '\'' +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + timestamp +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + status +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + position +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + source+ '\'' +
                '}';
    }
}
