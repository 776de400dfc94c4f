package io.jalvolia.energyinsights;

public final class R {
    private R() {}

    public static final class color {
        private color() {}

        public static int ic_launcher_background = 0x7f05008f;
    }

    public static final class drawable {
        private drawable() {}

        public static int ic_launcher_background = 0x7f070098;

        public static int ic_launcher_foreground = 0x7f070099;

        public static int splash = 0x7f0700cc;
    }

    public static final class layout {
        private layout() {}

        public static int activity_main = 0x7f0b001c;
    }

    public static final class mipmap {
        private mipmap() {}

        public static int ic_launcher = 0x7f0d0000;

        public static int ic_launcher_background = 0x7f0d0001;

        public static int ic_launcher_foreground = 0x7f0d0002;

        public static int ic_launcher_round = 0x7f0d0003;
    }

    public static final class string {
        private string() {}

        public static int app_name = 0x7f10001c;

        public static int com_google_firebase_crashlytics_mapping_file_id = 0x7f10003d;

        public static int custom_url_scheme = 0x7f100053;

        public static int firebase_database_url = 0x7f10005c;

        public static int gcm_defaultSenderId = 0x7f10005d;

        public static int google_api_key = 0x7f10005e;

        public static int google_app_id = 0x7f10005f;

        public static int google_crash_reporting_api_key = 0x7f100060;

        public static int google_storage_bucket = 0x7f100061;

        public static int package_name = 0x7f1000b9;

        public static int project_id = 0x7f1000bf;

        public static int title_activity_main = 0x7f1000c6;
    }

    public static final class style {
        private style() {}

        public static int AppTheme = 0x7f110008;

        public static int AppTheme_NoActionBar = 0x7f110009;

        public static int AppTheme_NoActionBarLaunch = 0x7f11000a;
    }

    public static final class xml {
        private xml() {}

        public static int config = 0x7f130000;

        public static int file_paths = 0x7f130001;
    }
}
