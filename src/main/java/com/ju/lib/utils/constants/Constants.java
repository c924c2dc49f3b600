/*
 * Groups shared constants in nested classes: request and result codes, bundle extra keys for
 * activities and fragments, a broadcast permission name, a list page size and the locale used for
 * date text.
 */
package com.ju.lib.utils.constants;

import java.util.Locale;

public class Constants {
    public static final class TAGS {
    }

    public final static class WebInterface {
        public static final int RETURN_LIST_PAGE_SIZE = 2;
    }

    public final static class BROADCAST {
        public final static String HEALTH_BROADCAST_INTERNAL_PERMISSION = "com.benefm.INTERNAL_PERMISSION";
    }

    public final static class ActiviyInterface {
        public final static String START_ACTIVITY_EXTRA_BUNDLE = "STARTACTIVITY_EXTRA_BUNDLE";

        /**
         * NO_REQUEST is 100, outside the 1 to 4 range of the request codes below, so it can't
         * clash with them.
         */
        public final static int NO_REQUEST = 100;
        public final static int SEND_SMS_REQUEST = 1;
        public final static int NEW_ITEM_REQUEST = 2;
        public final static int GET_PROJECT_REQUEST = 3;
        public final static int GET_DEPARTMENT_REQUEST = 4;

        public final static String RESULT_ACTIVITY_EXTRA_BUNDLE = "RESULT_ACTIVITY_EXTRA_BUNDLE";

        public final static int RESULT_UPDATE = 1;
        public final static int RESULT_NOT_UPDATE = 2;
        public final static int RESULT_FINISH_WITH_BROADCAST = 10000;
    }

    public final static class FragmentInterface {
        public final static String DATA_MODEL_BUNDLE_EXTRA = "DATA_MODEL_BUNDLE_EXTRA";
        public final static String DATA_MODEL_BUNDLE_EXTRA_1 = "DATA_MODEL_BUNDLE_EXTRA_1";
        public final static String DATA_MODEL_BUNDLE_EXTRA_2 = "DATA_MODEL_BUNDLE_EXTRA_2";
    }

    /**
     * 区域设置
     */
    public final static class LOCALE {
        /**
         * DateTimeHelper builds its SimpleDateFormat instances with this locale, so date text
         * formats and parses in English whatever the device locale.
         */
        public final static Locale DEFAULT_LOCALE = Locale.ENGLISH;
    }
}
