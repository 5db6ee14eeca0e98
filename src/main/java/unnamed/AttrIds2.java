/*
 * Holds only named int constants, with no methods or mutable state. Each field is a public static
 * final int set from a literal, which makes it a compile-time constant. Java copies the value into
 * every class compiled against it, and the value can serve as a case label in a switch. A changed
 * value therefore reaches callers only after they are recompiled. Values rise strictly as the
 * names go in case-sensitive character order, with unused gaps between some neighbours.
 */
package unnamed;

/**
 * Declared final, so nothing can extend it. No constructor is written, so Java supplies a public
 * no-argument one, but an instance would hold nothing because every member is static.
 */
public final class AttrIds2 {
    /**
     * This is the lowest value in the table. The last constant, windowNoTitle, is 2130969281, so
     * the table spans 2130969281 - 2130968578 = 703 values, well inside the int maximum of
     * 2147483647.
     */
    public static final int actionBarDivider = 2130968578;
    /**
     * Each value is strictly greater than the one before, so no two names share a value. The
     * compiler would accept a duplicate, so keeping values distinct is up to whoever edits the
     * table.
     */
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
    public static final int allowStacking = 2130968616;
    /**
     * alpha (2130968617) is a prefix of alphabeticModifiers (2130968618). In character order a
     * prefix sorts before any longer name that starts with it, so the shorter name takes the lower
     * value.
     */
    public static final int alpha = 2130968617;
    public static final int alphabeticModifiers = 2130968618;
    /**
     * arrowHeadLength is 2130968620, two above alphabeticModifiers, so 2130968619 belongs to no
     * name here. Skipped values like this recur throughout, and the order stays valid without
     * filling them.
     */
    public static final int arrowHeadLength = 2130968620;
    public static final int arrowShaftLength = 2130968621;
    public static final int autoCompleteTextViewStyle = 2130968622;
    public static final int autoSizeMaxTextSize = 2130968623;
    public static final int autoSizeMinTextSize = 2130968624;
    public static final int autoSizePresetSizes = 2130968625;
    public static final int autoSizeStepGranularity = 2130968626;
    public static final int autoSizeTextType = 2130968627;
    /**
     * background at 2130968629 follows autoSizeTextType at 2130968627, skipping one value. The
     * background names then run without a break up to backgroundTintMode at 2130968633.
     */
    public static final int background = 2130968629;
    public static final int backgroundSplit = 2130968630;
    public static final int backgroundStacked = 2130968631;
    public static final int backgroundTint = 2130968632;
    public static final int backgroundTintMode = 2130968633;
    /**
     * barLength is 2130968637 and borderlessButtonStyle is 2130968648, a gap of 11, so
     * neighbouring names need not have neighbouring values.
     */
    public static final int barLength = 2130968637;
    public static final int borderlessButtonStyle = 2130968648;
    public static final int buttonBarButtonStyle = 2130968664;
    public static final int buttonBarNegativeButtonStyle = 2130968665;
    public static final int buttonBarNeutralButtonStyle = 2130968666;
    public static final int buttonBarPositiveButtonStyle = 2130968667;
    public static final int buttonBarStyle = 2130968668;
    public static final int buttonGravity = 2130968669;
    public static final int buttonPanelSideLayout = 2130968671;
    public static final int buttonStyle = 2130968673;
    public static final int buttonStyleSmall = 2130968674;
    public static final int buttonTint = 2130968675;
    public static final int buttonTintMode = 2130968676;
    /**
     * checkboxStyle (2130968695) is 19 above buttonTintMode (2130968676). The button run before it
     * climbs one at a time, except that buttonGravity to buttonPanelSideLayout and
     * buttonPanelSideLayout to buttonStyle each skip one value.
     */
    public static final int checkboxStyle = 2130968695;
    public static final int checkedTextViewStyle = 2130968700;
    public static final int closeIcon = 2130968728;
    public static final int closeItemLayout = 2130968735;
    public static final int collapseContentDescription = 2130968736;
    public static final int collapseIcon = 2130968737;
    /**
     * color (2130968740) precedes colorAccent (2130968741) by the prefix rule. Later,
     * colorPrimaryDark at 2130968749 to colorSwitchThumbNormal at 2130968752 skips two values.
     */
    public static final int color = 2130968740;
    public static final int colorAccent = 2130968741;
    public static final int colorBackgroundFloating = 2130968742;
    public static final int colorButtonNormal = 2130968743;
    public static final int colorControlActivated = 2130968744;
    public static final int colorControlHighlight = 2130968745;
    public static final int colorControlNormal = 2130968746;
    public static final int colorError = 2130968747;
    public static final int colorPrimary = 2130968748;
    public static final int colorPrimaryDark = 2130968749;
    public static final int colorSwitchThumbNormal = 2130968752;
    public static final int commitIcon = 2130968753;
    /**
     * contentDescription sits at 2130968755. The contentInset run after it is contiguous from
     * 2130968756 to 2130968761, ordered End, EndWithActions, Left, Right, Start,
     * StartWithNavigation by plain character comparison.
     */
    public static final int contentDescription = 2130968755;
    public static final int contentInsetEnd = 2130968756;
    public static final int contentInsetEndWithActions = 2130968757;
    public static final int contentInsetLeft = 2130968758;
    public static final int contentInsetRight = 2130968759;
    public static final int contentInsetStart = 2130968760;
    public static final int contentInsetStartWithNavigation = 2130968761;
    public static final int controlBackground = 2130968770;
    /**
     * customNavigationLayout at 2130968805 is 35 above controlBackground at 2130968770, one of the
     * wider gaps.
     */
    public static final int customNavigationLayout = 2130968805;
    public static final int defaultQueryHint = 2130968806;
    public static final int dialogPreferredPadding = 2130968809;
    public static final int dialogTheme = 2130968810;
    public static final int displayOptions = 2130968811;
    public static final int divider = 2130968812;
    public static final int dividerHorizontal = 2130968813;
    public static final int dividerPadding = 2130968814;
    public static final int dividerVertical = 2130968815;
    public static final int drawableSize = 2130968816;
    public static final int drawerArrowStyle = 2130968817;
    /**
     * dropDownListViewStyle (2130968818) sorts before dropdownListPreferredItemHeight (2130968819)
     * because names compare by character code, and uppercase 'D' is lower than lowercase 'd'. A
     * new name must be placed by this same case-sensitive order, not a case-folded one.
     */
    public static final int dropDownListViewStyle = 2130968818;
    public static final int dropdownListPreferredItemHeight = 2130968819;
    public static final int editTextBackground = 2130968820;
    public static final int editTextColor = 2130968821;
    public static final int editTextStyle = 2130968822;
    public static final int elevation = 2130968823;
    public static final int expandActivityOverflowButtonDrawable = 2130968828;
    /**
     * font at 2130968875 is 47 above expandActivityOverflowButtonDrawable at 2130968828. Within
     * the font run, fontStyle (2130968883) to fontWeight (2130968885) skips one value.
     */
    public static final int font = 2130968875;
    public static final int fontFamily = 2130968876;
    public static final int fontProviderAuthority = 2130968877;
    public static final int fontProviderCerts = 2130968878;
    public static final int fontProviderFetchStrategy = 2130968879;
    public static final int fontProviderFetchTimeout = 2130968880;
    public static final int fontProviderPackage = 2130968881;
    public static final int fontProviderQuery = 2130968882;
    public static final int fontStyle = 2130968883;
    public static final int fontWeight = 2130968885;
    public static final int gapBetweenBars = 2130968888;
    public static final int goIcon = 2130968889;
    public static final int height = 2130968892;
    public static final int hideOnContentScroll = 2130968897;
    public static final int homeAsUpIndicator = 2130968902;
    public static final int homeLayout = 2130968903;
    public static final int icon = 2130968905;
    /**
     * iconTint (2130968911) and iconTintMode (2130968912) come before iconifiedByDefault
     * (2130968913) because uppercase 'T' sorts below lowercase 'i'.
     */
    public static final int iconTint = 2130968911;
    public static final int iconTintMode = 2130968912;
    public static final int iconifiedByDefault = 2130968913;
    public static final int imageButtonStyle = 2130968916;
    public static final int indeterminateProgressStyle = 2130968918;
    public static final int initialActivityCount = 2130968920;
    public static final int isLightTheme = 2130968922;
    public static final int itemPadding = 2130968929;
    public static final int layout = 2130968942;
    /**
     * The lib_ names form one unbroken run from 2130968954 to 2130968973, between layout and
     * listChoiceBackgroundIndicator. layout sorts first because 'a' precedes 'i', and the run ends
     * before list because 'b' precedes 's'.
     */
    public static final int lib_checkMarkTint = 2130968954;
    public static final int lib_checkedDrawable = 2130968955;
    public static final int lib_checkedDrawablePadding = 2130968956;
    public static final int lib_checkedIconPosition = 2130968957;
    public static final int lib_setActionTextColor = 2130968958;
    public static final int lib_setActionTextVisible = 2130968959;
    public static final int lib_setChecked = 2130968960;
    public static final int lib_setCheckedText = 2130968961;
    public static final int lib_setExpandableText = 2130968962;
    public static final int lib_setFont = 2130968963;
    public static final int lib_setRadius = 2130968964;
    public static final int lib_setRoundedBGColor = 2130968965;
    public static final int lib_setRoundedBorderColor = 2130968966;
    public static final int lib_setRoundedView = 2130968967;
    public static final int lib_setShape = 2130968968;
    public static final int lib_setStrikeText = 2130968969;
    public static final int lib_setStrokeWidth = 2130968970;
    public static final int lib_setTrimLines = 2130968971;
    public static final int lib_setUnderLineText = 2130968972;
    /**
     * lib_unCheckedDrawable tops the lib_ run at 2130968973, coming after the lib_set names
     * because 'u' follows 's'.
     */
    public static final int lib_unCheckedDrawable = 2130968973;
    public static final int listChoiceBackgroundIndicator = 2130968977;
    public static final int listDividerAlertDialog = 2130968978;
    public static final int listItemLayout = 2130968979;
    public static final int listLayout = 2130968980;
    public static final int listMenuViewStyle = 2130968981;
    public static final int listPopupWindowStyle = 2130968982;
    public static final int listPreferredItemHeight = 2130968983;
    public static final int listPreferredItemHeightLarge = 2130968984;
    public static final int listPreferredItemHeightSmall = 2130968985;
    public static final int listPreferredItemPaddingLeft = 2130968986;
    public static final int listPreferredItemPaddingRight = 2130968987;
    public static final int logo = 2130968989;
    public static final int logoDescription = 2130968990;
    public static final int maxButtonHeight = 2130968996;
    public static final int measureWithLargestChild = 2130968998;
    /**
     * multiChoiceItemLayout at 2130969049 is 51 above measureWithLargestChild at 2130968998, the
     * widest gap between neighbours in the table.
     */
    public static final int multiChoiceItemLayout = 2130969049;
    public static final int navigationContentDescription = 2130969050;
    public static final int navigationIcon = 2130969051;
    public static final int navigationMode = 2130969052;
    public static final int numericModifiers = 2130969055;
    public static final int overlapAnchor = 2130969056;
    /**
     * paddingBottomNoButtons through paddingTopNoTitle fill 2130969057 to 2130969060 with no gap,
     * continuing straight on from overlapAnchor at 2130969056.
     */
    public static final int paddingBottomNoButtons = 2130969057;
    public static final int paddingEnd = 2130969058;
    public static final int paddingStart = 2130969059;
    public static final int paddingTopNoTitle = 2130969060;
    public static final int panelBackground = 2130969068;
    public static final int panelMenuListTheme = 2130969069;
    public static final int panelMenuListWidth = 2130969070;
    public static final int popupMenuStyle = 2130969079;
    public static final int popupTheme = 2130969080;
    public static final int popupWindowStyle = 2130969081;
    public static final int preserveIconSpacing = 2130969082;
    public static final int progressBarPadding = 2130969086;
    public static final int progressBarStyle = 2130969087;
    /**
     * queryBackground and queryHint at 2130969090 and 2130969091 lead into radioButtonStyle at
     * 2130969092 with no gap. ratingBarStyle then skips 2130969093.
     */
    public static final int queryBackground = 2130969090;
    public static final int queryHint = 2130969091;
    public static final int radioButtonStyle = 2130969092;
    public static final int ratingBarStyle = 2130969094;
    public static final int ratingBarStyleIndicator = 2130969095;
    public static final int ratingBarStyleSmall = 2130969096;
    public static final int searchHintIcon = 2130969103;
    public static final int searchIcon = 2130969104;
    public static final int searchViewStyle = 2130969105;
    public static final int seekBarStyle = 2130969106;
    public static final int selectableItemBackground = 2130969107;
    public static final int selectableItemBackgroundBorderless = 2130969108;
    /**
     * showAsAction (2130969119) through singleChoiceItemLayout (2130969124) runs without a break,
     * except that 2130969121 is skipped between showDividers and showText.
     */
    public static final int showAsAction = 2130969119;
    public static final int showDividers = 2130969120;
    public static final int showText = 2130969122;
    public static final int showTitle = 2130969123;
    public static final int singleChoiceItemLayout = 2130969124;
    public static final int spinBars = 2130969131;
    public static final int spinnerDropDownItemStyle = 2130969132;
    public static final int spinnerStyle = 2130969133;
    public static final int splitTrack = 2130969134;
    public static final int srcCompat = 2130969135;
    public static final int state_above_anchor = 2130969137;
    /**
     * subMenuArrow (2130969146) precedes submitBackground (2130969147) under the same case rule:
     * uppercase 'M' is lower than lowercase 'm'.
     */
    public static final int subMenuArrow = 2130969146;
    public static final int submitBackground = 2130969147;
    public static final int subtitle = 2130969148;
    public static final int subtitleTextAppearance = 2130969149;
    public static final int subtitleTextColor = 2130969150;
    public static final int subtitleTextStyle = 2130969151;
    public static final int suggestionRowLayout = 2130969152;
    public static final int switchMinWidth = 2130969153;
    public static final int switchPadding = 2130969154;
    public static final int switchStyle = 2130969155;
    public static final int switchTextAppearance = 2130969156;
    /**
     * textAllCaps (2130969184) comes before the textAppearance names because 'l' precedes 'p'. The
     * textAppearance run skips 2130969199 between textAppearanceListItemSmall and
     * textAppearancePopupMenuHeader.
     */
    public static final int textAllCaps = 2130969184;
    public static final int textAppearanceLargePopupMenu = 2130969195;
    public static final int textAppearanceListItem = 2130969196;
    public static final int textAppearanceListItemSecondary = 2130969197;
    public static final int textAppearanceListItemSmall = 2130969198;
    public static final int textAppearancePopupMenuHeader = 2130969200;
    public static final int textAppearanceSearchResultSubtitle = 2130969201;
    public static final int textAppearanceSearchResultTitle = 2130969202;
    public static final int textAppearanceSmallPopupMenu = 2130969203;
    public static final int textColorAlertDialogListItem = 2130969206;
    public static final int textColorSearchUrl = 2130969207;
    public static final int theme = 2130969213;
    public static final int thickness = 2130969214;
    public static final int thumbTextPadding = 2130969215;
    public static final int thumbTint = 2130969216;
    public static final int thumbTintMode = 2130969217;
    public static final int tickMark = 2130969218;
    public static final int tickMarkTint = 2130969219;
    public static final int tickMarkTintMode = 2130969220;
    public static final int tint = 2130969221;
    public static final int tintMode = 2130969222;
    /**
     * title (2130969223) and titleMargin (2130969225) leave 2130969224 unused.
     */
    public static final int title = 2130969223;
    public static final int titleMargin = 2130969225;
    public static final int titleMarginBottom = 2130969226;
    public static final int titleMarginEnd = 2130969227;
    public static final int titleMarginStart = 2130969228;
    public static final int titleMarginTop = 2130969229;
    /**
     * titleMargins (2130969230) follows titleMarginTop (2130969229). After the shared titleMargin,
     * 'T' sorts below 's', so the Top variant takes the lower value even though it is the longer
     * name.
     */
    public static final int titleMargins = 2130969230;
    public static final int titleTextAppearance = 2130969231;
    public static final int titleTextColor = 2130969232;
    public static final int titleTextStyle = 2130969233;
    public static final int toolbarNavigationButtonStyle = 2130969235;
    public static final int toolbarStyle = 2130969236;
    public static final int tooltipForegroundColor = 2130969237;
    public static final int tooltipFrameBackground = 2130969238;
    public static final int tooltipText = 2130969239;
    public static final int track = 2130969240;
    public static final int trackTint = 2130969241;
    public static final int trackTintMode = 2130969242;
    public static final int voiceIcon = 2130969265;
    /**
     * The window names close the table with a contiguous run from 2130969272 to 2130969281, seven
     * above voiceIcon at 2130969265.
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
     * windowNoTitle holds the highest value. A name that sorts after it would need a value above
     * 2130969281 to keep the order ascending.
     */
    public static final int windowNoTitle = 2130969281;
}
