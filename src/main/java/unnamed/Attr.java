/*
 * Holds a fixed table of named int constants, one per name, with no methods and no state. Values
 * rise strictly from top to bottom as the names go in character-code order. They span 2130968576
 * to 2130969281, a range that no value in ViewIds reaches. Each field is a compile-time constant,
 * so the compiler copies its number into every class that reads it.
 */
package unnamed;

/**
 * final stops subclassing, and an instance stores nothing because every member is static. Since
 * each field is static final with a constant initializer, javac inlines the number at each use
 * site. A changed value here therefore reaches only callers that are recompiled.
 */
public final class Attr {
    /**
     * Uppercase names come first because uppercase letters have lower character codes than
     * lowercase ones. So "PagerIndicatorStyle" and "SliderStyle" get 2130968576 and 2130968577,
     * ahead of "actionBarDivider" at 2130968578.
     */
    public static final int PagerIndicatorStyle = 2130968576;
    public static final int SliderStyle = 2130968577;
    /**
     * The run from actionBarDivider to alertDialogTheme has no gaps: each value is one above the
     * last, 2130968578 through 2130968615.
     */
    public static final int actionBarDivider = 2130968578;
    public static final int actionBarItemBackground = 2130968579;
    public static final int actionBarPopupTheme = 2130968580;
    public static final int actionBarSize = 2130968581;
    public static final int actionBarSplitStyle = 2130968582;
    public static final int actionBarStyle = 2130968583;
    public static final int actionBarTabBarStyle = 2130968584;
    public static final int actionBarTabStyle = 2130968585;
    public static final int actionBarTabTextStyle = 2130968586;
    public static final int actionBarTheme = 2130968587;
    public static final int actionBarWidgetTheme = 2130968588;
    public static final int actionButtonStyle = 2130968589;
    public static final int actionDropDownStyle = 2130968590;
    public static final int actionLayout = 2130968591;
    public static final int actionMenuTextAppearance = 2130968592;
    public static final int actionMenuTextColor = 2130968593;
    public static final int actionModeBackground = 2130968594;
    public static final int actionModeCloseButtonStyle = 2130968595;
    public static final int actionModeCloseDrawable = 2130968596;
    public static final int actionModeCopyDrawable = 2130968597;
    public static final int actionModeCutDrawable = 2130968598;
    public static final int actionModeFindDrawable = 2130968599;
    public static final int actionModePasteDrawable = 2130968600;
    public static final int actionModePopupWindowStyle = 2130968601;
    public static final int actionModeSelectAllDrawable = 2130968602;
    public static final int actionModeShareDrawable = 2130968603;
    public static final int actionModeSplitBackground = 2130968604;
    public static final int actionModeStyle = 2130968605;
    public static final int actionModeWebSearchDrawable = 2130968606;
    public static final int actionOverflowButtonStyle = 2130968607;
    public static final int actionOverflowMenuStyle = 2130968608;
    public static final int actionProviderClass = 2130968609;
    public static final int actionViewClass = 2130968610;
    public static final int activityChooserViewStyle = 2130968611;
    public static final int alertDialogButtonGroupStyle = 2130968612;
    public static final int alertDialogCenterButtons = 2130968613;
    public static final int alertDialogStyle = 2130968614;
    public static final int alertDialogTheme = 2130968615;
    /**
     * A gap starts here. alertDialogTheme is 2130968615 and autoCompleteTextViewStyle is
     * 2130968622, so six numbers between them have no name in this class. Code must not walk the
     * table by adding one to a value.
     */
    public static final int autoCompleteTextViewStyle = 2130968622;
    /**
     * auto_cycle follows autoCompleteTextViewStyle because '_' has a higher character code than
     * 'C'. The same rule puts padding_bottom after paddingEnd and paddingStart.
     */
    public static final int auto_cycle = 2130968628;
    public static final int background = 2130968629;
    public static final int backgroundSplit = 2130968630;
    public static final int backgroundStacked = 2130968631;
    public static final int backgroundTint = 2130968632;
    public static final int backgroundTintMode = 2130968633;
    /**
     * backgroundTintMode at 2130968633 and buttonBarButtonStyle at 2130968664 are 31 apart, so any
     * value between them matches no name here.
     */
    public static final int buttonBarButtonStyle = 2130968664;
    public static final int buttonBarNegativeButtonStyle = 2130968665;
    public static final int buttonBarNeutralButtonStyle = 2130968666;
    public static final int buttonBarPositiveButtonStyle = 2130968667;
    public static final int buttonBarStyle = 2130968668;
    public static final int buttonPanelSideLayout = 2130968671;
    public static final int buttonStyle = 2130968673;
    public static final int buttonStyleSmall = 2130968674;
    public static final int checkboxStyle = 2130968695;
    public static final int checkedTextViewStyle = 2130968700;
    public static final int closeIcon = 2130968728;
    public static final int closeItemLayout = 2130968735;
    public static final int collapseContentDescription = 2130968736;
    public static final int collapseIcon = 2130968737;
    public static final int color = 2130968740;
    /**
     * color and colorAccent are 2130968740 and 2130968741. 2130968742 is skipped before
     * colorButtonNormal at 2130968743, one of several single-number holes in the table.
     */
    public static final int colorAccent = 2130968741;
    public static final int colorButtonNormal = 2130968743;
    public static final int colorControlActivated = 2130968744;
    public static final int colorControlHighlight = 2130968745;
    public static final int colorControlNormal = 2130968746;
    public static final int colorPrimary = 2130968748;
    public static final int colorPrimaryDark = 2130968749;
    public static final int colorSwitchThumbNormal = 2130968752;
    public static final int commitIcon = 2130968753;
    public static final int contentInsetEnd = 2130968756;
    public static final int contentInsetLeft = 2130968758;
    public static final int contentInsetRight = 2130968759;
    public static final int contentInsetStart = 2130968760;
    public static final int customNavigationLayout = 2130968805;
    public static final int dialogPreferredPadding = 2130968809;
    public static final int dialogTheme = 2130968810;
    public static final int displayOptions = 2130968811;
    public static final int divider = 2130968812;
    public static final int dividerHorizontal = 2130968813;
    public static final int dividerPadding = 2130968814;
    public static final int dividerVertical = 2130968815;
    public static final int drawableSize = 2130968816;
    public static final int drawerArrowStyle = 2130968817;
    public static final int dropDownListViewStyle = 2130968818;
    public static final int dropdownListPreferredItemHeight = 2130968819;
    public static final int editTextBackground = 2130968820;
    public static final int editTextColor = 2130968821;
    public static final int editTextStyle = 2130968822;
    public static final int elevation = 2130968823;
    public static final int expandActivityOverflowButtonDrawable = 2130968828;
    /**
     * expandActivityOverflowButtonDrawable at 2130968828 and gapBetweenBars at 2130968888 are 60
     * apart, the widest gap in this class.
     */
    public static final int gapBetweenBars = 2130968888;
    public static final int goIcon = 2130968889;
    public static final int height = 2130968892;
    public static final int hideOnContentScroll = 2130968897;
    public static final int homeAsUpIndicator = 2130968902;
    public static final int homeLayout = 2130968903;
    /**
     * ViewIds has its own icon, 2131296831, which differs from this icon, 2130968905, so the two
     * fields can't replace each other even though the names match. title is the same case:
     * 2130969223 here and 2131297500 there.
     */
    public static final int icon = 2130968905;
    public static final int iconifiedByDefault = 2130968913;
    public static final int indeterminateProgressStyle = 2130968918;
    public static final int indicator_visibility = 2130968919;
    public static final int initialActivityCount = 2130968920;
    public static final int isLightTheme = 2130968922;
    public static final int itemPadding = 2130968929;
    public static final int layout = 2130968942;
    public static final int listChoiceBackgroundIndicator = 2130968977;
    public static final int listDividerAlertDialog = 2130968978;
    public static final int listItemLayout = 2130968979;
    public static final int listLayout = 2130968980;
    public static final int listPopupWindowStyle = 2130968982;
    public static final int listPreferredItemHeight = 2130968983;
    public static final int listPreferredItemHeightLarge = 2130968984;
    public static final int listPreferredItemHeightSmall = 2130968985;
    public static final int listPreferredItemPaddingLeft = 2130968986;
    public static final int listPreferredItemPaddingRight = 2130968987;
    public static final int logo = 2130968989;
    public static final int maxButtonHeight = 2130968996;
    public static final int measureWithLargestChild = 2130968998;
    /**
     * multiChoiceItemLayout at 2130969049 sits 51 above measureWithLargestChild at 2130968998. A
     * search by value has to match exact numbers, not ranges between neighbours.
     */
    public static final int multiChoiceItemLayout = 2130969049;
    public static final int navigationContentDescription = 2130969050;
    public static final int navigationIcon = 2130969051;
    public static final int navigationMode = 2130969052;
    public static final int overlapAnchor = 2130969056;
    public static final int paddingEnd = 2130969058;
    public static final int paddingStart = 2130969059;
    /**
     * padding_bottom, padding_left, padding_right and padding_top take 2130969061 to 2130969064 in
     * a row. Their order is alphabetical, not the order of sides around a box.
     */
    public static final int padding_bottom = 2130969061;
    public static final int padding_left = 2130969062;
    public static final int padding_right = 2130969063;
    public static final int padding_top = 2130969064;
    public static final int pager_animation = 2130969066;
    public static final int pager_animation_span = 2130969067;
    public static final int panelBackground = 2130969068;
    public static final int panelMenuListTheme = 2130969069;
    public static final int panelMenuListWidth = 2130969070;
    public static final int popupMenuStyle = 2130969079;
    public static final int popupTheme = 2130969080;
    public static final int popupWindowStyle = 2130969081;
    public static final int preserveIconSpacing = 2130969082;
    public static final int progressBarPadding = 2130969086;
    public static final int progressBarStyle = 2130969087;
    public static final int queryBackground = 2130969090;
    public static final int queryHint = 2130969091;
    public static final int radioButtonStyle = 2130969092;
    public static final int ratingBarStyle = 2130969094;
    public static final int searchHintIcon = 2130969103;
    public static final int searchIcon = 2130969104;
    public static final int searchViewStyle = 2130969105;
    public static final int selectableItemBackground = 2130969107;
    public static final int selectableItemBackgroundBorderless = 2130969108;
    /**
     * The eight selected_ fields, 2130969110 to 2130969117, and the eight unselected_ fields,
     * 2130969252 to 2130969259, list the same suffixes in the same order. So selected_X plus 142
     * equals unselected_X for every suffix. Nothing in the code enforces that link; it comes from
     * the sort alone.
     */
    public static final int selected_color = 2130969110;
    public static final int selected_drawable = 2130969111;
    public static final int selected_height = 2130969112;
    public static final int selected_padding_bottom = 2130969113;
    public static final int selected_padding_left = 2130969114;
    public static final int selected_padding_right = 2130969115;
    public static final int selected_padding_top = 2130969116;
    public static final int selected_width = 2130969117;
    public static final int shape = 2130969118;
    public static final int showAsAction = 2130969119;
    public static final int showDividers = 2130969120;
    public static final int showText = 2130969122;
    public static final int singleChoiceItemLayout = 2130969124;
    public static final int spinBars = 2130969131;
    public static final int spinnerDropDownItemStyle = 2130969132;
    public static final int spinnerStyle = 2130969133;
    public static final int splitTrack = 2130969134;
    public static final int state_above_anchor = 2130969137;
    public static final int submitBackground = 2130969147;
    public static final int subtitle = 2130969148;
    public static final int subtitleTextAppearance = 2130969149;
    public static final int subtitleTextStyle = 2130969151;
    public static final int suggestionRowLayout = 2130969152;
    public static final int switchMinWidth = 2130969153;
    public static final int switchPadding = 2130969154;
    public static final int switchStyle = 2130969155;
    public static final int switchTextAppearance = 2130969156;
    public static final int textAllCaps = 2130969184;
    public static final int textAppearanceLargePopupMenu = 2130969195;
    public static final int textAppearanceListItem = 2130969196;
    public static final int textAppearanceListItemSmall = 2130969198;
    public static final int textAppearanceSearchResultSubtitle = 2130969201;
    public static final int textAppearanceSearchResultTitle = 2130969202;
    public static final int textAppearanceSmallPopupMenu = 2130969203;
    public static final int textColorAlertDialogListItem = 2130969206;
    public static final int textColorSearchUrl = 2130969207;
    public static final int theme = 2130969213;
    public static final int thickness = 2130969214;
    public static final int thumbTextPadding = 2130969215;
    public static final int title = 2130969223;
    /**
     * titleMarginBottom through titleMargins are consecutive, 2130969226 to 2130969230.
     * titleMargins sorts last of them because its 's' has a higher code than 'B', 'E', 'S' and
     * 'T'.
     */
    public static final int titleMarginBottom = 2130969226;
    public static final int titleMarginEnd = 2130969227;
    public static final int titleMarginStart = 2130969228;
    public static final int titleMarginTop = 2130969229;
    public static final int titleMargins = 2130969230;
    public static final int titleTextAppearance = 2130969231;
    public static final int titleTextStyle = 2130969233;
    public static final int toolbarNavigationButtonStyle = 2130969235;
    public static final int toolbarStyle = 2130969236;
    public static final int track = 2130969240;
    public static final int unselected_color = 2130969252;
    public static final int unselected_drawable = 2130969253;
    public static final int unselected_height = 2130969254;
    public static final int unselected_padding_bottom = 2130969255;
    public static final int unselected_padding_left = 2130969256;
    public static final int unselected_padding_right = 2130969257;
    public static final int unselected_padding_top = 2130969258;
    public static final int unselected_width = 2130969259;
    public static final int visibility = 2130969264;
    public static final int voiceIcon = 2130969265;
    /**
     * windowActionBar comes before windowActionBarOverlay because a name that is a prefix of
     * another sorts first.
     */
    public static final int windowActionBar = 2130969272;
    public static final int windowActionBarOverlay = 2130969273;
    public static final int windowActionModeOverlay = 2130969274;
    public static final int windowFixedHeightMajor = 2130969275;
    public static final int windowFixedHeightMinor = 2130969276;
    public static final int windowFixedWidthMajor = 2130969277;
    public static final int windowFixedWidthMinor = 2130969278;
    public static final int windowMinWidthMajor = 2130969279;
    public static final int windowMinWidthMinor = 2130969280;
    /**
     * windowNoTitle, 2130969281, is the last and largest value. It and every other value here are
     * below Integer.MAX_VALUE, 2147483647, so each constant is positive and fits an int.
     */
    public static final int windowNoTitle = 2130969281;
}
