/*
 * Holds int identifiers, grouped into nested holder classes by kind: attributes, colors,
 * drawables, view ids, layouts, mipmaps, strings, styles, styleable data and xml. The class is
 * laid out like Android's generated R class, and nothing in it computes or looks anything up. The
 * styleable class ties back to attr: its two arrays list attr values in ascending order, and its
 * index constants point into those arrays. Every field is public static but not final, so none is
 * a compile-time constant and none can be used as a switch case label.
 */
package com.melmera.lucky;

public final class AppResources {
  /**
   * The private constructor means no instance is ever created. The same pattern repeats in each
   * nested class, where only the static fields matter.
   */
  private AppResources() {
  }

  /**
   * Every value in this class appears in exactly one styleable array: five in RecordView and
   * twelve in DrawableTextView. The arrays hold these numbers as separate literals, so reassigning
   * a field here leaves the arrays unchanged, and both sides must be kept equal by hand.
   */
  public static final class attr {
    /**
     * Element 0 of styleable.RecordView (RecordView_bg_color). It is the smallest of the five
     * RecordView values, which is why it comes first.
     */
    public static int bg_color = 2130903155;

    /**
     * Element 1 of styleable.RecordView, matching RecordView_duration = 1.
     */
    public static int duration = 2130903466;

    /**
     * Element 2 of styleable.RecordView, matching RecordView_radius = 2.
     */
    public static int radius = 2130904008;

    /**
     * Element 3 of styleable.RecordView. stroke_color and stroke_width differ by one, so they sit
     * next to each other at indexes 3 and 4.
     */
    public static int stroke_color = 2130904178;

    /**
     * Element 4, the last and largest value in styleable.RecordView.
     */
    public static int stroke_width = 2130904179;

    /**
     * Element 3 of styleable.DrawableTextView, not element 0. The array is sorted by value, and
     * the three bottom* values (2130903162 to 2130903164) are smaller.
     */
    public static int leftDrawable = 2130903755;

    /**
     * Element 9 of styleable.DrawableTextView. The three top* values are the largest, so they take
     * the final indexes 9 to 11.
     */
    public static int topDrawable = 2130904350;

    /**
     * Element 6 of styleable.DrawableTextView, after the left* group (3 to 5) and before the top*
     * group.
     */
    public static int rightDrawable = 2130904024;

    /**
     * Element 0 of styleable.DrawableTextView, because 2130903162 is the smallest of its twelve
     * values.
     */
    public static int bottomDrawable = 2130903162;

    /**
     * Element 5 of styleable.DrawableTextView. leftDrawable, leftDrawableHeight and
     * leftDrawableWidth are 2130903755, 2130903756 and 2130903757, so Height sorts before Width,
     * at 4 and 5.
     */
    public static int leftDrawableWidth = 2130903757;

    /**
     * Element 11 of styleable.DrawableTextView, one above topDrawableHeight.
     */
    public static int topDrawableWidth = 2130904352;

    /**
     * Element 8 of styleable.DrawableTextView, the end of the right* group.
     */
    public static int rightDrawableWidth = 2130904026;

    /**
     * Element 2 of styleable.DrawableTextView.
     */
    public static int bottomDrawableWidth = 2130903164;

    /**
     * Element 4 of styleable.DrawableTextView.
     */
    public static int leftDrawableHeight = 2130903756;

    /**
     * Element 10 of styleable.DrawableTextView.
     */
    public static int topDrawableHeight = 2130904351;

    /**
     * Element 7 of styleable.DrawableTextView.
     */
    public static int rightDrawableHeight = 2130904025;

    /**
     * Element 1 of styleable.DrawableTextView.
     */
    public static int bottomDrawableHeight = 2130903163;

    private attr() {
    }
  }

  /**
   * Declaration order does not follow numeric order here. The values rise with the alphabetical
   * order of the names instead: black is 2131034145, black_10 is 2131034146, black_10_no is
   * 2131034147, black_181717 is 2131034148, and only then black_2 is 2131034150.
   */
  public static final class color {
    public static int black = 2131034145;

    public static int black_2 = 2131034150;

    public static int black_3 = 2131034154;

    public static int black_4 = 2131034158;

    public static int black_6 = 2131034164;

    public static int black_8 = 2131034171;

    public static int black_10 = 2131034146;

    public static int black_20 = 2131034151;

    public static int black_30 = 2131034155;

    public static int black_40 = 2131034159;

    public static int black_50 = 2131034162;

    public static int black_60 = 2131034165;

    public static int black_70 = 2131034169;

    public static int black_80 = 2131034172;

    public static int black_90 = 2131034176;

    /**
     * Each *_no field holds its own value, distinct from the field without the suffix: black_2 is
     * 2131034150, while black_2_no is 2131034153.
     */
    public static int black_2_no = 2131034153;

    public static int black_4_no = 2131034161;

    public static int black_6_no = 2131034168;

    public static int black_8_no = 2131034175;

    public static int black_10_no = 2131034147;

    public static int black_20_no = 2131034152;

    public static int black_30_no = 2131034156;

    public static int black_40_no = 2131034160;

    public static int black_50_no = 2131034163;

    public static int black_60_no = 2131034166;

    public static int black_70_no = 2131034170;

    public static int black_80_no = 2131034173;

    public static int black_90_no = 2131034177;

    /**
     * white starts at 2131034954, well after the black* block. The numbers between the two blocks
     * belong to fields such as blue_2077DD (2131034179) and main_color (2131034701), so values
     * cannot be derived from each other by arithmetic.
     */
    public static int white = 2131034954;

    public static int white_4 = 2131034962;

    public static int white_6 = 2131034968;

    public static int white_8 = 2131034974;

    public static int white_10 = 2131034955;

    public static int white_20 = 2131034957;

    public static int white_30 = 2131034959;

    public static int white_40 = 2131034963;

    public static int white_50 = 2131034966;

    public static int white_60 = 2131034969;

    public static int white_70 = 2131034972;

    public static int white_80 = 2131034975;

    public static int white_90 = 2131034978;

    public static int white_my = 2131034982;

    public static int white_4_no = 2131034965;

    public static int white_6_no = 2131034971;

    public static int white_8_no = 2131034977;

    public static int white_36 = 2131034961;

    public static int white_96 = 2131034980;

    public static int white_10_no = 2131034956;

    public static int white_20_no = 2131034958;

    public static int white_30_no = 2131034960;

    public static int white_40_no = 2131034964;

    public static int white_50_no = 2131034967;

    public static int white_60_no = 2131034970;

    public static int white_70_no = 2131034973;

    public static int white_80_no = 2131034976;

    public static int white_90_no = 2131034979;

    public static int white_96_no = 2131034981;

    public static int black_333 = 2131034157;

    public static int black_666 = 2131034167;

    public static int black_888 = 2131034174;

    public static int black_999 = 2131034178;

    public static int black_181717 = 2131034148;

    public static int black_181717_no = 2131034149;

    public static int main_color = 2131034701;

    public static int xbox_theme = 2131034983;

    public static int blue_2077DD = 2131034179;

    public static int recommend_gold = 2131034938;

    public static int main_tab = 2131034702;

    public static int game_detail_bottom_tab = 2131034249;

    public static int game_info_log_add = 2131034250;

    public static int game_info_log_del = 2131034251;

    public static int gray_f8f7f7 = 2131034254;

    public static int gray_f0 = 2131034253;

    public static int gray_e6 = 2131034252;

    public static int gray_f8f7f7_night_black = 2131034260;

    public static int gray_f8f7f7_night_1d = 2131034259;

    public static int gray_f8f7f7_40 = 2131034255;

    public static int gray_f8f7f7_60 = 2131034256;

    public static int gray_f8f7f7_90 = 2131034257;

    public static int gray_f8f7f7_94 = 2131034258;

    /**
     * transparent is 2131034953, exactly one below white, in line with the alphabetical ordering
     * of the names.
     */
    public static int transparent = 2131034953;

    public static int im_connect_state = 2131034263;

    public static int colorPrimary = 2131034199;

    public static int colorPrimaryDark = 2131034200;

    public static int colorAccent = 2131034197;

    public static int colorAccent14 = 2131034198;

    public static int ps_member_color = 2131034937;

    public static int dialog_bg_white = 2131034240;

    public static int im_message_font_3 = 2131034264;

    public static int im_message_font_9 = 2131034265;

    public static int check = 2131034195;

    public static int brown_2E1D1C = 2131034186;

    public static int content_reply_dialog = 2131034201;

    public static int clip_shadow_color = 2131034196;

    private color() {
    }
  }

  /**
   * The seven values are not contiguous: bg_white_round is 2131165318, and the next,
   * ic_launcher_background, is 2131165342. Numbers in that gap match nothing declared here.
   */
  public static final class drawable {
    public static int bg_white_round = 2131165318;

    public static int ic_launcher_background = 2131165342;

    public static int ic_launcher_foreground = 2131165343;

    public static int login_cb_selector = 2131165353;

    public static int main_tab_checked = 2131165365;

    public static int main_tab_normal = 2131165366;

    public static int main_tab_selector = 2131165367;

    private drawable() {
    }
  }

  /**
   * Values follow a case-sensitive alphabetical order of the names, with digits and upper case
   * first. For example, clBackToolbar through clToolbar run 2131230868 to 2131230876, even though
   * clRoot and clToolbar are declared earlier.
   */
  public static final class id {
    public static int clRoot = 2131230875;

    public static int mapView = 2131231050;

    public static int tvTitle = 2131231364;

    public static int tvClose = 2131231326;

    public static int nslContent = 2131231134;

    public static int vDivider = 2131231382;

    public static int tvDesc = 2131231330;

    public static int tvContent = 2131231328;

    public static int tvSure = 2131231363;

    public static int clToolbar = 2131230876;

    public static int clBackToolbar = 2131230868;

    public static int tvBackToolbar = 2131231324;

    public static int ivBackToolbar = 2131231014;

    public static int clRightToolbar = 2131230874;

    public static int tvRightToolbar = 2131231355;

    public static int ivRightToolbar = 2131231028;

    public static int ivMsgToolbar = 2131231027;

    public static int vElevationToolbar = 2131231383;

    public static int ivDotToolbar = 2131231018;

    public static int clMainContent = 2131230870;

    public static int fragmentContainer = 2131230975;

    public static int pageLayout = 2131231158;

    public static int rg = 2131231193;

    public static int vBottomBlackMask = 2131231381;

    public static int llADRoot = 2131231043;

    public static int adBanner = 2131230795;

    public static int ivClose = 2131231017;

    public static int clLaunchRoot = 2131230869;

    public static int ivBanner = 2131231015;

    public static int adFL = 2131230796;

    public static int rvBottom = 2131231202;

    public static int cbService = 2131230854;

    public static int tvServiceContent = 2131231359;

    public static int tvYHXY = 2131231370;

    public static int tvYSZC = 2131231371;

    public static int tvEmail = 2131231332;

    public static int llRoot = 2131231046;

    public static int llErrorRoot = 2131231045;

    public static int ivIcon = 2131231023;

    public static int tvSearchToolbar = 2131231356;

    public static int tvMsg = 2131231347;

    public static int containerFra = 2131230888;

    public static int ivAvatar = 2131231013;

    public static int tvTopBTN = 2131231367;

    public static int tvTopBG = 2131231366;

    public static int ivTopArrow = 2131231029;

    public static int ivTopIcon = 2131231030;

    public static int tvLL = 2131231333;

    public static int ivMid1Arrow = 2131231025;

    public static int clMid2 = 2131230872;

    public static int ivMid2Arrow = 2131231026;

    public static int clMid3 = 2131230873;

    public static int tvMid3Label = 2131231343;

    public static int tvMid3Title = 2131231344;

    public static int tvMid3Desc = 2131231342;

    /**
     * ivIMG 2131231020, ivIMG1 2131231021 and ivIMG2 2131231022 all come before ivIcon 2131231023,
     * because upper-case M sorts before lower-case c.
     */
    public static int ivIMG = 2131231020;

    public static int tvQA = 2131231350;

    public static int tvQAContent = 2131231351;

    public static int ivIMG1 = 2131231021;

    public static int ivIMG2 = 2131231022;

    public static int rvContent = 2131231203;

    public static int tvSendMSG = 2131231357;

    public static int rvTab = 2131231205;

    public static int rvList = 2131231204;

    public static int tvLogin = 2131231336;

    public static int tvLogout = 2131231337;

    public static int clMid1 = 2131230871;

    public static int flSubmit = 2131230971;

    public static int llContent = 2131231044;

    public static int tvSubmit = 2131231362;

    public static int tvCallMe = 2131231325;

    public static int ivCheck = 2131231016;

    public static int etLike = 2131230954;

    /**
     * cb1 to cb4 take consecutive values, 2131230850 to 2131230853, followed by cbService at
     * 2131230854.
     */
    public static int cb1 = 2131230850;

    public static int cb2 = 2131230851;

    public static int cb3 = 2131230852;

    public static int cb4 = 2131230853;

    public static int etInput = 2131230953;

    public static int etContacts = 2131230950;

    public static int etCode = 2131230949;

    public static int etPhone = 2131230955;

    public static int etDate = 2131230951;

    public static int etDuration = 2131230952;

    public static int etAddress = 2131230948;

    public static int ffSubmit = 2131230960;

    public static int tvQuote = 2131231352;

    public static int tvAddress = 2131231323;

    public static int tvType = 2131231368;

    public static int ivAddress = 2131231012;

    public static int tvContacts = 2131231327;

    public static int tvPhone = 2131231349;

    public static int tvDate = 2131231329;

    public static int tvDuration = 2131231331;

    public static int checkbox = 2131230863;

    public static int tvRemark = 2131231354;

    /**
     * webView holds the largest value in this class, because w sorts last among the names.
     */
    public static int webView = 2131231395;

    public static int tvReload = 2131231353;

    public static int ivFinishToolbar = 2131231019;

    public static int ivLogo = 2131231024;

    public static int llTopBTN = 2131231047;

    public static int tvLeftTitleToolbar = 2131231334;

    public static int tvLike = 2131231335;

    public static int tvMid1Desc = 2131231338;

    public static int tvMid1Title = 2131231339;

    public static int tvMid2Desc = 2131231340;

    public static int tvMid2Title = 2131231341;

    public static int tvMoney = 2131231345;

    public static int tvMoneyTip = 2131231346;

    public static int tvName = 2131231348;

    public static int tvService = 2131231358;

    public static int tvServiceLink = 2131231360;

    public static int tvServiceTime = 2131231361;

    public static int tvTitleToolbar = 2131231365;

    public static int tvVersion = 2131231369;

    private id() {
    }
  }

  /**
   * Values have gaps: home_fragment is 2131427377 and launch_activity is 2131427380, and
   * main_tab_item 2131427393 jumps to my_about_activity 2131427440.
   */
  public static final class layout {
    public static int home_bottom_item = 2131427376;

    public static int home_fragment = 2131427377;

    public static int launch_activity = 2131427380;

    public static int launch_dialog = 2131427381;

    public static int launch_service_dialog_fragment = 2131427382;

    public static int layout_toolbar = 2131427383;

    public static int layout_web_sys_activity = 2131427384;

    public static int login_activity = 2131427385;

    public static int login_dialog = 2131427386;

    public static int main_activity = 2131427392;

    public static int main_tab_item = 2131427393;

    public static int my_about_activity = 2131427440;

    public static int my_feedback_activity = 2131427441;

    public static int my_fragment = 2131427442;

    public static int my_fragment_item = 2131427443;

    public static int my_msg_activity = 2131427444;

    public static int my_msg_item = 2131427445;

    public static int page_state_layout = 2131427452;

    public static int page_state_loading = 2131427453;

    public static int pure_banner_item = 2131427456;

    public static int submit_success_activity = 2131427461;

    public static int template_1_7_fragment = 2131427463;

    public static int template_2_fragment = 2131427464;

    public static int template_2_item = 2131427465;

    public static int template_3_fragment = 2131427466;

    public static int template_4_8_fragment = 2131427467;

    public static int template_5_address_activity = 2131427468;

    public static int template_5_address_dialog = 2131427469;

    public static int template_5_framgent = 2131427470;

    public static int template_5_item = 2131427471;

    public static int template_6_fragment = 2131427472;

    public static int template_booking_dialog = 2131427473;

    public static int template_host_activity = 2131427474;

    public static int template_web_fragment = 2131427475;

    private layout() {
    }
  }

  /**
   * logo is declared first, but its value 2131558418 sits between login_cb_normal (2131558417) and
   * main_tab_2 (2131558419), matching the alphabetical order of the names.
   */
  public static final class mipmap {
    public static int logo = 2131558418;

    public static int arrow_right_black = 2131558400;

    public static int arrow_right_white = 2131558401;

    public static int avatar = 2131558402;

    public static int back_black = 2131558403;

    public static int chair = 2131558404;

    public static int close_dialog = 2131558405;

    public static int empty_wifi = 2131558406;

    public static int home_mid3_badge = 2131558407;

    public static int home_mid_bg1 = 2131558408;

    public static int home_mid_bg2 = 2131558409;

    public static int home_mid_bg3 = 2131558410;

    public static int home_top_banner = 2131558411;

    public static int home_top_btn_bg = 2131558412;

    public static int ic_launcher = 2131558413;

    public static int ic_launcher_round = 2131558414;

    public static int img_placeholder = 2131558415;

    public static int login_cb_cur = 2131558416;

    public static int login_cb_normal = 2131558417;

    public static int main_tab_2 = 2131558419;

    public static int main_tab_2_checked = 2131558420;

    public static int main_tab_3 = 2131558421;

    public static int main_tab_3_checked = 2131558422;

    public static int main_tab_home = 2131558423;

    public static int main_tab_home_checked = 2131558424;

    public static int main_tab_my = 2131558425;

    public static int main_tab_my_checked = 2131558426;

    public static int msg = 2131558427;

    public static int msg_clear = 2131558428;

    public static int my_about = 2131558429;

    public static int my_feedback = 2131558430;

    public static int my_infolist = 2131558431;

    public static int my_msg = 2131558432;

    public static int submit_success = 2131558433;

    public static int template6_bg = 2131558434;

    public static int template_4_top1 = 2131558435;

    public static int template_4_top2 = 2131558436;

    public static int template_4_top3 = 2131558437;

    public static int template_5_address = 2131558438;

    private mipmap() {
    }
  }

  /**
   * Only two entries, and they are not adjacent: app_name is 2131689500 and launch_permission is
   * 2131689528.
   */
  public static final class string {
    public static int app_name = 2131689500;

    public static int launch_permission = 2131689528;

    private string() {
    }
  }

  /**
   * Theme_Mc_erp is declared first but holds the largest of the three values; AlertDialog holds
   * the smallest.
   */
  public static final class style {
    public static int Theme_Mc_erp = 2131755641;

    public static int AlertDialog = 2131755009;

    public static int BottomSheetEdit = 2131755297;

    private style() {
    }
  }

  /**
   * Unlike the other holders, the int fields here are array indexes, not identifiers. Each int[]
   * lists attr values in ascending order, and each index constant names the position of one
   * attribute in its array.
   */
  public static final class styleable {
    /**
     * Index 3: DrawableTextView[3] is 2130903755, equal to attr.leftDrawable.
     */
    public static int DrawableTextView_leftDrawable = 3;

    public static int DrawableTextView_topDrawable = 9;

    public static int DrawableTextView_rightDrawable = 6;

    /**
     * Index 0, because attr.bottomDrawable (2130903162) is the smallest value in the array.
     */
    public static int DrawableTextView_bottomDrawable = 0;

    public static int DrawableTextView_leftDrawableWidth = 5;

    public static int DrawableTextView_topDrawableWidth = 11;

    public static int DrawableTextView_rightDrawableWidth = 8;

    public static int DrawableTextView_bottomDrawableWidth = 2;

    public static int DrawableTextView_leftDrawableHeight = 4;

    public static int DrawableTextView_topDrawableHeight = 10;

    public static int DrawableTextView_rightDrawableHeight = 7;

    public static int DrawableTextView_bottomDrawableHeight = 1;

    /**
     * Elements are in ascending order, and each index constant above points to its matching attr
     * value. Inserting a value shifts every later position, so the constants after it would no
     * longer match.
     */
    public static int[] DrawableTextView = new int[] {
        2130903162,
        2130903163,
        2130903164,
        2130903755,
        2130903756,
        2130903757,
        2130904024,
        2130904025,
        2130904026,
        2130904350,
        2130904351,
        2130904352
    };

    /**
     * Index 1: RecordView[1] is 2130903466, the value of attr.duration.
     */
    public static int RecordView_duration = 1;

    public static int RecordView_radius = 2;

    public static int RecordView_stroke_color = 3;

    public static int RecordView_stroke_width = 4;

    /**
     * Index 0 even though it is declared last, because attr.bg_color (2130903155) is the smallest
     * RecordView value.
     */
    public static int RecordView_bg_color = 0;

    /**
     * Literal copies of the five RecordView attr values, in ascending order. Assigning new values
     * to the attr fields at run time does not update this array.
     */
    public static int[] RecordView = new int[] {
        2130903155,
        2130903466,
        2130904008,
        2130904178,
        2130904179
    };

    private styleable() {
    }
  }

  /**
   * Three consecutive values, 2131886080 to 2131886082, in alphabetical order of the names.
   */
  public static final class xml {
    public static int backup_rules = 2131886080;

    public static int data_extraction_rules = 2131886081;

    public static int network_security_config = 2131886082;

    private xml() {
    }
  }
}
