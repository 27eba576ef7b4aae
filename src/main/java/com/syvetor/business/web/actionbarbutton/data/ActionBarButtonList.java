package com.syvetor.business.web.actionbarbutton.data;

import java.util.List;

/**
 * Buttons that a page puts in its action bar (JSON from the page's setActionButtons call).
 */
public class ActionBarButtonList {
    public List<ActionBarButton> buttons;

    public static class ActionBarButton {
        /** image url of the button, shown instead of the text when set */
        public String icon;
        public String text;
        /** script run in the page when the button is clicked */
        public String action;
    }
}
