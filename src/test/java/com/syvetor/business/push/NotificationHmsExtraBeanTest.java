package com.syvetor.business.push;

import static org.junit.Assert.*;

import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NotificationHmsExtraBeanTest {

    @Test
    public void payloadSurvivesAParcel() {
        NotificationExtraBean extra = new NotificationExtraBean();
        extra.setType("2");
        extra.setParam("{\"url\":\"http://page\"}");
        NotificationHmsExtraBean bean = new NotificationHmsExtraBean();
        bean.setExtra(extra);
        bean.setTitle("Gift");

        Parcel parcel = Parcel.obtain();
        parcel.writeParcelable(bean, 0);
        parcel.setDataPosition(0);
        NotificationHmsExtraBean copy = parcel.readParcelable(NotificationHmsExtraBean.class.getClassLoader());
        parcel.recycle();

        assertEquals("Gift", copy.getTitle());
        assertEquals("2", copy.getExtra().getType());
        assertEquals("{\"url\":\"http://page\"}", copy.getExtra().getParam());
    }
}
