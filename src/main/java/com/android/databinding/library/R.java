package com.android.databinding.library;

public final class R {
    private R() {}

    public static final class string {
        public static final int status_bar_notification_info_overflow = 2131755286;

        private string() {}
    }

    public static final class layout {
        public static final int notification_action = 2131493055;
        public static final int notification_action_tombstone = 2131493056;

        public static final int notification_template_custom_big = 2131493063;
        public static final int notification_template_icon_group = 2131493064;

        public static final int notification_template_part_chronometer = 2131493068;
        public static final int notification_template_part_time = 2131493069;

        private layout() {}
    }

    public static final class integer {
        public static final int status_bar_notification_info_maxnum = 2131361809;

        private integer() {}
    }

    public static final class id {
        public static final int action_container = 2131296466;
        public static final int action_divider = 2131296468;

        public static final int action_image = 2131296469;
        public static final int action_text = 2131296478;
        public static final int actions = 2131296479;
        public static final int async = 2131296516;
        public static final int blocking = 2131296542;

        public static final int chronometer = 2131296596;
        public static final int dataBinding = 2131296660;
        public static final int forever = 2131296800;
        public static final int icon = 2131296864;
        public static final int icon_group = 2131296865;

        public static final int info = 2131296891;
        public static final int italic = 2131296903;
        public static final int line1 = 2131296938;
        public static final int line3 = 2131296939;

        public static final int normal = 2131297044;
        public static final int notification_background = 2131297047;
        public static final int notification_main_column = 2131297048;
        public static final int notification_main_column_container = 2131297049;

        public static final int right_icon = 2131297198;
        public static final int right_side = 2131297199;
        public static final int text = 2131297364;
        public static final int text2 = 2131297365;

        public static final int time = 2131297405;
        public static final int title = 2131297406;

        private id() {}
    }

    public static final class drawable {
        public static final int notification_action_background = 2131230943;
        public static final int notification_bg = 2131230944;
        public static final int notification_bg_low = 2131230945;
        public static final int notification_bg_low_normal = 2131230946;
        public static final int notification_bg_low_pressed = 2131230947;
        public static final int notification_bg_normal = 2131230948;
        public static final int notification_bg_normal_pressed = 2131230949;

        public static final int notification_icon_background = 2131230950;
        public static final int notification_template_icon_bg = 2131230951;
        public static final int notification_template_icon_low_bg = 2131230952;
        public static final int notification_tile_bg = 2131230953;

        public static final int notify_panel_notification_icon_bg = 2131230954;

        private drawable() {}
    }

    public static final class dimen {
        public static final int compat_button_inset_horizontal_material = 2131165295;
        public static final int compat_button_inset_vertical_material = 2131165296;
        public static final int compat_button_padding_horizontal_material = 2131165297;
        public static final int compat_button_padding_vertical_material = 2131165298;
        public static final int compat_control_corner_material = 2131165299;

        public static final int notification_action_icon_size = 2131165438;
        public static final int notification_action_text_size = 2131165439;

        public static final int notification_big_circle_margin = 2131165440;
        public static final int notification_content_margin_start = 2131165441;
        public static final int notification_large_icon_height = 2131165442;
        public static final int notification_large_icon_width = 2131165443;
        public static final int notification_main_column_padding_top = 2131165444;
        public static final int notification_media_narrow_margin = 2131165445;
        public static final int notification_right_icon_size = 2131165446;
        public static final int notification_right_side_padding_top = 2131165447;
        public static final int notification_small_icon_background_padding = 2131165448;
        public static final int notification_small_icon_size_as_large = 2131165449;
        public static final int notification_subtext_size = 2131165450;
        public static final int notification_top_pad = 2131165451;
        public static final int notification_top_pad_large_text = 2131165452;

        private dimen() {}
    }

    public static final class color {
        public static final int notification_action_color_filter = 2131099852;
        public static final int notification_icon_bg_color = 2131099853;
        public static final int ripple_material_light = 2131099885;
        public static final int secondary_text_default_material_light = 2131099887;

        private color() {}
    }

    public static final class bool {
        public static final int abc_action_bar_embed_tabs = 2131034112;

        private bool() {}
    }

    public static final class attr {
        public static final int font = 2130968792;

        public static final int fontProviderAuthority = 2130968794;
        public static final int fontProviderCerts = 2130968795;
        public static final int fontProviderFetchStrategy = 2130968796;
        public static final int fontProviderFetchTimeout = 2130968797;
        public static final int fontProviderPackage = 2130968798;
        public static final int fontProviderQuery = 2130968799;
        public static final int fontStyle = 2130968800;
        public static final int fontWeight = 2130968802;

        private attr() {}
    }


    public static final class style {
        public static final int TextAppearance_Compat_Notification = 2131820830;
        public static final int TextAppearance_Compat_Notification_Info = 2131820831;
        public static final int TextAppearance_Compat_Notification_Line2 = 2131820833;
        public static final int TextAppearance_Compat_Notification_Time = 2131820836;
        public static final int TextAppearance_Compat_Notification_Title = 2131820838;

        public static final int Widget_Compat_NotificationActionContainer = 2131821006;
        public static final int Widget_Compat_NotificationActionText = 2131821007;

        private style() {}
    }

    public static final class styleable {


        public static final int[] FontFamily = {R.attr.fontProviderAuthority, R.attr.fontProviderCerts,
                R.attr.fontProviderFetchStrategy, R.attr.fontProviderFetchTimeout,
                R.attr.fontProviderPackage, R.attr.fontProviderQuery};

        public static final int[] FontFamilyFont = {android.R.attr.font, android.R.attr.fontWeight,
                android.R.attr.fontStyle, android.R.attr.ttcIndex, android.R.attr.fontVariationSettings,
                R.attr.font, R.attr.fontStyle, 2130968801,
                R.attr.fontWeight, 2130969113};

        public static final int FontFamily_fontProviderAuthority = 0;
        public static final int FontFamily_fontProviderCerts = 1;
        public static final int FontFamily_fontProviderFetchStrategy = 2;

        public static final int FontFamily_fontProviderFetchTimeout = 3;
        public static final int FontFamily_fontProviderPackage = 4;
        public static final int FontFamily_fontProviderQuery = 5;

        public static final int FontFamilyFont_android_font = 0;
        public static final int FontFamilyFont_android_fontStyle = 2;
        public static final int FontFamilyFont_android_fontVariationSettings = 4;
        public static final int FontFamilyFont_android_fontWeight = 1;
        public static final int FontFamilyFont_android_ttcIndex = 3;

        public static final int FontFamilyFont_font = 5;
        public static final int FontFamilyFont_fontStyle = 6;
        public static final int FontFamilyFont_fontVariationSettings = 7;
        public static final int FontFamilyFont_fontWeight = 8;
        public static final int FontFamilyFont_ttcIndex = 9;

        private styleable() {}
    }
}
