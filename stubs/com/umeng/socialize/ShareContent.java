// Stand-in for the Umeng share SDK (com.umeng.socialize.ShareContent): what a share carries (a web page or image, and text).
package com.umeng.socialize;

import com.umeng.socialize.media.BaseMediaObject;

public class ShareContent {
    public BaseMediaObject mMedia;
    public String mText;
}
