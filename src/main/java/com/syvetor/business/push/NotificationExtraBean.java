/*
 * Holds the two custom strings, type and param, that come with a push notification, and carries
 * them between components as a Parcelable. writeToParcel, the Parcel constructor and
 * readFromParcel all move type and then param, so the three must keep the same order. CREATOR
 * rebuilds instances through the Parcel constructor. isTypeOne and isTypeTwo each test type
 * against a decoded constant.
 */
package com.syvetor.business.push;

import android.os.Parcel;
import android.os.Parcelable;

import com.syvetor.vipgift.StringDecoder;

/**
 * 服务器传过来的额外参数实体<P>
 *
 */
public class NotificationExtraBean implements Parcelable {
    //自定义字段
    String type;
    String param;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getParam() {
        return param;
    }

    public void setParam(String param) {
        this.param = param;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.type);
        dest.writeString(this.param);
    }

    /**
     * Refills an existing instance instead of creating one; it must read fields in the same order
     * writeToParcel wrote them.
     */
    public void readFromParcel(Parcel source) {
        this.type = source.readString();
        this.param = source.readString();
    }

    public NotificationExtraBean() {
    }

    protected NotificationExtraBean(Parcel in) {
        this.type = in.readString();
        this.param = in.readString();
    }

    public static final Creator<NotificationExtraBean> CREATOR = new Creator<NotificationExtraBean>() {
        @Override
        public NotificationExtraBean createFromParcel(Parcel source) {
            return new NotificationExtraBean(source);
        }

        @Override
        public NotificationExtraBean[] newArray(int size) {
            return new NotificationExtraBean[size];
        }
    };

    /**
     * 类型1 <P>
     */
    public boolean isTypeOne(){
        // type is the argument to equals, so a null type never itself causes a
        // NullPointerException here and simply does not match.
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(type)){
            return true;
        }
        return false;
    }

    /**
     * 类型2 <P>
     */
    public boolean isTypeTwo(){
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(type)){
            return true;
        }
        return false;
    }
}
