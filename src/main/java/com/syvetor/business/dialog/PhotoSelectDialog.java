package com.syvetor.business.dialog;

import android.app.Dialog;
import android.content.Context;

/**
 * The web pages' photo picker dialog; the pages only hold a field of this type.
 */
public class PhotoSelectDialog extends Dialog {

    public PhotoSelectDialog(Context context) {
        super(context);
    }
}
