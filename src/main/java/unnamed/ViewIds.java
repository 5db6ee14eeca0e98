/*
 * Holds a second table of named int constants, with values rising from 2131296318 to 2131297899 as
 * the names go in character-code order. This range lies wholly above the one in Attr, so a value
 * from one class never equals a value from the other. Names found in both classes, such as icon
 * and title, carry different numbers. The fields are compile-time constants, inlined into every
 * reader.
 */
package unnamed;

/**
 * Like Attr, the class holds only static final ints, so an instance stores nothing. A changed
 * value reaches only callers that are recompiled.
 */
public final class ViewIds {
    /**
     * action0 comes before action_bar because '0' has a lower character code than '_'. Both sort
     * ahead of actions, whose 's' is above '_'.
     */
    public static final int action0 = 2131296318;
    public static final int action_bar = 2131296320;
    public static final int action_bar_activity_content = 2131296321;
    public static final int action_bar_container = 2131296322;
    public static final int action_bar_root = 2131296323;
    public static final int action_bar_spinner = 2131296324;
    public static final int action_bar_subtitle = 2131296325;
    public static final int action_bar_title = 2131296326;
    public static final int action_container = 2131296327;
    public static final int action_context_bar = 2131296328;
    public static final int action_divider = 2131296329;
    public static final int action_image = 2131296330;
    public static final int action_menu_divider = 2131296331;
    public static final int action_menu_presenter = 2131296332;
    public static final int action_mode_bar = 2131296333;
    public static final int action_mode_bar_stub = 2131296334;
    public static final int action_mode_close_button = 2131296335;
    /**
     * action_text is 2131296337, two above action_mode_close_button at 2131296335, so 2131296336
     * has no name here.
     */
    public static final int action_text = 2131296337;
    public static final int actions = 2131296338;
    public static final int activity_chooser_view_content = 2131296339;
    /**
     * add at 2131296340 is followed by alertTitle at 2131296354. Holes like this recur throughout,
     * so a value can't be found by counting from the first entry.
     */
    public static final int add = 2131296340;
    public static final int alertTitle = 2131296354;
    public static final int async = 2131296364;
    public static final int auto = 2131296365;
    public static final int blocking = 2131296371;
    public static final int bottom = 2131296372;
    public static final int buttonPanel = 2131296436;
    public static final int cancel_action = 2131296447;
    public static final int center = 2131296454;
    public static final int checkbox = 2131296463;
    public static final int chronometer = 2131296467;
    public static final int container = 2131296479;
    public static final int contentPanel = 2131296481;
    public static final int coordinator = 2131296483;
    public static final int custom = 2131296493;
    public static final int customPanel = 2131296494;
    public static final int decor_content_parent = 2131296513;
    public static final int default_activity_button = 2131296514;
    public static final int design_bottom_sheet = 2131296523;
    public static final int design_menu_item_action_area = 2131296524;
    public static final int design_menu_item_action_area_stub = 2131296525;
    public static final int design_menu_item_text = 2131296526;
    public static final int design_navigation_view = 2131296527;
    public static final int edit_query = 2131296568;
    public static final int end = 2131296691;
    public static final int end_padder = 2131296692;
    public static final int expand_activities_button = 2131296775;
    public static final int expanded_menu = 2131296776;
    public static final int faboptions_background = 2131296785;
    public static final int faboptions_button_container = 2131296786;
    public static final int faboptions_fab = 2131296787;
    public static final int fill = 2131296789;
    public static final int fixed = 2131296794;
    public static final int forever = 2131296796;
    public static final int ghost_view = 2131296808;
    public static final int home = 2131296817;
    public static final int icon = 2131296831;
    public static final int icon_group = 2131296832;
    public static final int image = 2131296837;
    public static final int info = 2131296875;
    public static final int italic = 2131296878;
    public static final int item_touch_helper_previous_elevation = 2131296882;
    public static final int largeLabel = 2131296888;
    public static final int left = 2131296988;
    /**
     * line1 and line3 are 2131296997 and 2131296998, adjacent values with no line2 between them,
     * so the digit in a name says nothing about its number.
     */
    public static final int line1 = 2131296997;
    public static final int line3 = 2131296998;
    public static final int listMode = 2131297003;
    public static final int list_item = 2131297008;
    public static final int masked = 2131297113;
    public static final int media_actions = 2131297114;
    public static final int message = 2131297117;
    public static final int mini = 2131297119;
    public static final int multiply = 2131297129;
    public static final int navigation_header_container = 2131297134;
    public static final int none = 2131297138;
    public static final int normal = 2131297139;
    public static final int notification_background = 2131297140;
    public static final int notification_main_column = 2131297141;
    public static final int notification_main_column_container = 2131297142;
    public static final int parallax = 2131297152;
    public static final int parentPanel = 2131297153;
    public static final int parent_matrix = 2131297154;
    public static final int pin = 2131297249;
    public static final int progress_circular = 2131297262;
    public static final int progress_horizontal = 2131297263;
    public static final int radio = 2131297269;
    public static final int right = 2131297335;
    public static final int right_icon = 2131297336;
    public static final int right_side = 2131297337;
    public static final int save_image_matrix = 2131297346;
    public static final int save_non_transition_alpha = 2131297347;
    public static final int save_scale_type = 2131297348;
    public static final int screen = 2131297350;
    public static final int scrollIndicatorDown = 2131297355;
    public static final int scrollIndicatorUp = 2131297356;
    public static final int scrollView = 2131297357;
    public static final int scrollable = 2131297360;
    /**
     * The ten search_ fields, search_badge to search_voice_btn, take every value from 2131297362
     * to 2131297371.
     */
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
    public static final int separator = 2131297378;
    public static final int shortcut = 2131297379;
    public static final int smallLabel = 2131297391;
    public static final int snackbar_action = 2131297392;
    public static final int snackbar_text = 2131297393;
    public static final int spacer = 2131297404;
    public static final int split_action_bar = 2131297406;
    /**
     * src_atop, src_in and src_over run 2131297408 to 2131297410 in a row.
     */
    public static final int src_atop = 2131297408;
    public static final int src_in = 2131297409;
    public static final int src_over = 2131297410;
    /**
     * start at 2131297413 and end at 2131296691 are far apart because placement follows spelling,
     * not meaning. Pairs such as left and right, or top and bottom, are likewise unrelated in
     * value.
     */
    public static final int start = 2131297413;
    public static final int status_bar_latest_event_content = 2131297415;
    public static final int submenuarrow = 2131297419;
    public static final int submit_area = 2131297420;
    public static final int tabMode = 2131297426;
    public static final int tag_transition_group = 2131297448;
    public static final int text = 2131297454;
    /**
     * text, text2 and textSpacerNoButtons sort as shown because '2' is below 'S'. text2 at
     * 2131297456 skips 2131297455.
     */
    public static final int text2 = 2131297456;
    public static final int textSpacerNoButtons = 2131297466;
    public static final int textSpacerNoTitle = 2131297467;
    /**
     * text_input_password_toggle lands at 2131297491, 24 above textSpacerNoTitle at 2131297467,
     * because '_' sorts above every uppercase letter.
     */
    public static final int text_input_password_toggle = 2131297491;
    public static final int textinput_counter = 2131297494;
    public static final int textinput_error = 2131297495;
    public static final int time = 2131297499;
    public static final int title = 2131297500;
    public static final int titleDividerNoCustom = 2131297501;
    public static final int title_template = 2131297503;
    public static final int top = 2131297508;
    public static final int topPanel = 2131297509;
    public static final int touch_outside = 2131297510;
    public static final int transition_current_scene = 2131297513;
    public static final int transition_layout_save = 2131297514;
    public static final int transition_position = 2131297515;
    public static final int transition_scene_layoutid_cache = 2131297516;
    public static final int transition_transform = 2131297517;
    /**
     * uniform at 2131297873 is 356 above transition_transform at 2131297517, the widest gap in the
     * table.
     */
    public static final int uniform = 2131297873;
    public static final int up = 2131297875;
    public static final int view_offset_helper = 2131297883;
    public static final int visible = 2131297889;
    /**
     * wrap_content, 2131297899, is the largest value. Like every value here it is below
     * Integer.MAX_VALUE, 2147483647, so it fits a signed int without overflow.
     */
    public static final int wrap_content = 2131297899;
}
