/*
 * Holds integer constants, one value per name, as public static final fields of a class that
 * cannot be subclassed.
 */
package unnamed;

/**
 * Every field is a compile-time constant, so javac copies its value into each class that reads it.
 * A value edited here therefore reaches already-compiled code only after that code is recompiled
 * as well.
 */
public final class ResourceIds {

    /**
     * The fields are not in numeric order. This first group, with the daimajia_slider and
     * default_*_indicator names, is listed above the action_bar group even though its values are
     * larger, so look values up by name, not by position.
     */
    public static final int daimajia_slider_image = 2131296502;
    public static final int daimajia_slider_viewpager = 2131296503;
    public static final int default_bottom_left_indicator = 2131296515;
    public static final int default_bottom_right_indicator = 2131296516;
    public static final int default_center_bottom_indicator = 2131296517;
    public static final int     default_center_top_indicator = 2131296518;
    /**
     * From action_bar down to topPanel, the values rise steadily in listing order.
     */
    public static final int action_bar = 2131296320;
    public static final int action_bar_activity_content = 2131296321;
    public static final int action_bar_container = 2131296322;
    public static final int action_bar_root = 2131296323;
    public static final int action_bar_spinner = 2131296324;
    public static final int action_bar_subtitle = 2131296325;
    public static final int action_bar_title = 2131296326;
    public static final int action_context_bar = 2131296328;
    public static final int action_menu_divider = 2131296331;
    public static final int action_menu_presenter = 2131296332;
    public static final int action_mode_bar = 2131296333;
    public static final int action_mode_bar_stub = 2131296334;
    public static final int action_mode_close_button = 2131296335;
    public static final int activity_chooser_view_content = 2131296339;
    public static final int alertTitle = 2131296354;
    public static final int buttonPanel = 2131296436;
    public static final int checkbox = 2131296463;
    public static final int customPanel = 2131296494;
    public static final int daimajia_indicator_wrapper = 2131296501;
    public static final int decor_content_parent = 2131296513;
    public static final int default_activity_button = 2131296514;
    public static final int default_center_top_left_indicator = 2131296519;
    public static final int default_center_top_right_indicator = 2131296520;
    public static final int description = 2131296521;
    public static final int description_layout = 2131296522;
    public static final int edit_query = 2131296568;
    public static final int expand_activities_button = 2131296775;
    public static final int expanded_menu = 2131296776;
    public static final int icon = 2131296831;
    public static final int image = 2131296837;
    public static final int list_item = 2131297008;
    public static final int loading_bar = 2131297015;
    public static final int parentPanel = 2131297153;
    public static final int progress_circular = 2131297262;
    public static final int progress_horizontal = 2131297263;
    public static final int radio = 2131297269;
    public static final int scrollView = 2131297357;
    public static final int search_badge = 2131297362;
    public static final int search_bar = 2131297363;
    public static final int search_button = 2131297364;
    public static final int search_close_btn = 2131297365;
    public static final int search_edit_frame = 2131297366;
    public static final int search_go_btn = 2131297367;
    public static final int search_mag_icon = 2131297368;
    public static final int search_plate = 2131297369;
    public static final int search_src_text = 2131297370;
    public static final int search_voice_btn = 2131297371;
    public static final int select_dialog_listview = 2131297375;
    public static final int shortcut = 2131297379;
    public static final int split_action_bar = 2131297406;
    public static final int src_atop = 2131297408;
    public static final int src_in = 2131297409;
    public static final int src_over = 2131297410;
    public static final int submit_area = 2131297420;
    public static final int textSpacerNoButtons = 2131297466;
    public static final int title = 2131297500;
    public static final int title_template = 2131297503;
    public static final int topPanel = 2131297509;
    /**
     * Values rise through this group, except that tabMode's value is higher than those of
     * showCustom, showHome and showTitle, which are listed after it.
     */
    public static final int always = 2131296356;
    public static final int beginning = 2131296369;
    public static final int collapseActionView = 2131296475;
    public static final int contentPanel = 2131296481;
    public static final int custom = 2131296493;
    public static final int disableHome = 2131296531;
    public static final int end = 2131296691;
    public static final int home = 2131296817;
    public static final int homeAsUp = 2131296818;
    public static final int ifRoom = 2131296836;
    public static final int invisible = 2131296877;
    public static final int listMode = 2131297003;
    public static final int middle = 2131297118;
    public static final int multiply = 2131297129;
    public static final int never = 2131297136;
    public static final int none = 2131297138;
    public static final int normal = 2131297139;
    public static final int oval = 2131297150;
    public static final int rect = 2131297321;
    public static final int screen = 2131297350;
    public static final int tabMode = 2131297426;
    public static final int showCustom = 2131297381;
    public static final int showHome = 2131297382;
    public static final int showTitle = 2131297384;
    public static final int up = 2131297875;
    public static final int useLogo = 2131297876;
    public static final int visible = 2131297889;
    public static final int withText = 2131297898;
    public static final int wrap_content = 2131297899;
    /**
     * These capitalised names hold the smallest values in the class, all below every other group's
     * values. Accordion and Background2Foreground are listed after CubeIn, Default and DepthPage
     * even though their values are lower.
     */
    public static final int CubeIn = 2131296265;
    public static final int Default = 2131296267;
    public static final int DepthPage = 2131296268;
    public static final int Accordion = 2131296257;
    public static final int Background2Foreground = 2131296259;
    public static final int Fade = 2131296272;
    public static final int FlipHorizontal = 2131296273;
    public static final int FlipPage = 2131296274;
    public static final int Foreground2Background = 2131296275;
    public static final int RotateDown = 2131296298;
    public static final int RotateUp = 2131296299;
    public static final int Stack = 2131296307;
    public static final int Tablet = 2131296313;
    public static final int ZoomIn = 2131296314;
    public static final int ZoomOut = 2131296315;
    public static final int ZoomOutSlide = 2131296316;
}
