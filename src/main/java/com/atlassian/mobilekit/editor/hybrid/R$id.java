/*
 * Integer identifiers for views and other items inside layouts and menus. A layout assigns one to
 * an element, and code finds that element again by passing the same int to findViewById or
 * comparing it with MenuItem.getItemId. The fields are listed by name, and their values rise in
 * that order. The @IdRes marks let lint flag ints of other resource kinds passed where a view id
 * is expected.
 */
package com.atlassian.mobilekit.editor.hybrid;

import androidx.annotation.IdRes;

public final class R$id {
    /**
     * findViewById searches only the view it is called on and that view's descendants, and it
     * returns null when none carries the id. A lookup made before the layout is inflated, or
     * against the wrong root, yields null.
     */
    @IdRes
    public static final int actionAction = 2131427388;

    @IdRes
    public static final int actionBold = 2131427389;

    @IdRes
    public static final int actionBulletList = 2131427390;

    @IdRes
    public static final int actionEmoji = 2131427395;

    @IdRes
    public static final int actionGallery = 2131427396;

    @IdRes
    public static final int actionIndentStub = 2131427399;

    @IdRes
    public static final int actionInsert = 2131427400;

    @IdRes
    public static final int actionInsertFile = 2131427402;

    @IdRes
    public static final int actionItalic = 2131427404;

    @IdRes
    public static final int actionLink = 2131427405;

    @IdRes
    public static final int actionMention = 2131427406;

    @IdRes
    public static final int actionOrderList = 2131427407;

    @IdRes
    public static final int actionOutdentStub = 2131427409;

    @IdRes
    public static final int actionPhoto = 2131427410;

    @IdRes
    public static final int actionSubmitStub = 2131427413;

    @IdRes
    public static final int actionTextStyles = 2131427415;

    /**
     * A view's saved state is stored under its id, so two views with the same id in one hierarchy
     * overwrite each other's state on restore.
     */
    @IdRes
    public static final int adaptiveToolbar = 2131427482;

    @IdRes
    public static final int adaptiveToolbarDropdownRecyclerView = 2131427483;

    @IdRes
    public static final int blockTypeBackButton = 2131427600;

    @IdRes
    public static final int blockTypeCloseButton = 2131427601;

    @IdRes
    public static final int blockTypePickerRecyclerView = 2131427602;

    @IdRes
    public static final int blockTypes = 2131427603;

    @IdRes
    public static final int blocktypeToolbarTitle = 2131427605;

    @IdRes
    public static final int bottomSheetTitle = 2131427618;

    @IdRes
    public static final int btns = 2131427644;

    @IdRes
    public static final int checkIcon = 2131427669;

    @IdRes
    public static final int checkImage = 2131427670;

    @IdRes
    public static final int clearableTextFieldClearButton = 2131427691;

    @IdRes
    public static final int closeStyleBtn = 2131427695;

    @IdRes
    public static final int colorBackButton = 2131427702;

    @IdRes
    public static final int colorCloseButton = 2131427703;

    @IdRes
    public static final int colorHeader = 2131427704;

    @IdRes
    public static final int colorPicker = 2131427705;

    @IdRes
    public static final int colorToolbar = 2131427706;

    @IdRes
    public static final int colorToolbarTitle = 2131427707;

    @IdRes
    public static final int colorValue = 2131427708;

    @IdRes
    public static final int compactEditorDivider = 2131427741;

    @IdRes
    public static final int customToolbarContainer = 2131427776;

    @IdRes
    public static final int description = 2131427801;

    /**
     * ConstraintLayout and RelativeLayout rules refer to sibling views by these ids, and a
     * fragment container is found through its id. Renaming a field breaks each such reference at
     * compile time rather than at runtime.
     */
    @IdRes
    public static final int editorToolbar = 2131427862;

    @IdRes
    public static final int editorView = 2131427863;

    @IdRes
    public static final int editorViewFrame = 2131427864;

    @IdRes
    public static final int editor_web_view = 2131427875;

    @IdRes
    public static final int expandEditorBtn = 2131427964;

    @IdRes
    public static final int full_page_editor_default_id = 2131428034;

    @IdRes
    public static final int header_toolbar = 2131428063;

    @IdRes
    public static final int icon = 2131428086;

    @IdRes
    public static final int link_text_field = 2131428172;

    @IdRes
    public static final int listContainer = 2131428173;

    /**
     * Menu item handlers compare MenuItem.getItemId() with these values, and returning true from
     * that handler marks the selection as consumed.
     */
    @IdRes
    public static final int menu_editor_redo = 2131428250;

    @IdRes
    public static final int menu_editor_undo = 2131428251;

    @IdRes
    public static final int menu_link_toolbar_edit = 2131428252;

    @IdRes
    public static final int menu_link_toolbar_open = 2131428253;

    @IdRes
    public static final int menu_link_toolbar_remove_link = 2131428254;

    @IdRes
    public static final int name_text_field = 2131428304;

    @IdRes
    public static final int picker = 2131428406;

    @IdRes
    public static final int progressBar = 2131428440;

    @IdRes
    public static final int rightChevron = 2131428504;

    @IdRes
    public static final int rootToolbarButtons = 2131428509;

    @IdRes
    public static final int save_button = 2131428521;

    @IdRes
    public static final int search_recycler_view = 2131428550;

    @IdRes
    public static final int section1VerticalDivider = 2131428559;

    @IdRes
    public static final int section2VerticalDivider = 2131428560;

    @IdRes
    public static final int selectedCheck = 2131428566;

    @IdRes
    public static final int sendIcon = 2131428568;

    @IdRes
    public static final int stylePickerToolbar = 2131428671;

    @IdRes
    public static final int styleToolbarActionBulletList = 2131428672;

    @IdRes
    public static final int styleToolbarActionIndent = 2131428673;

    @IdRes
    public static final int styleToolbarActionOrderList = 2131428674;

    @IdRes
    public static final int styleToolbarActionOutdent = 2131428675;

    @IdRes
    public static final int styleToolbarBold = 2131428676;

    @IdRes
    public static final int styleToolbarCode = 2131428677;

    @IdRes
    public static final int styleToolbarItalics = 2131428678;

    @IdRes
    public static final int styleToolbarStrikethrough = 2131428680;

    @IdRes
    public static final int styleToolbarTitle = 2131428681;

    @IdRes
    public static final int styleToolbarUnderline = 2131428682;

    /**
     * These fields are separate from the framework ids in android.R.id. Referring to the wrong R
     * class still compiles but finds a different view or none.
     */
    @IdRes
    public static final int text = 2131428719;

    @IdRes
    public static final int textColorPickerBtn = 2131428721;

    @IdRes
    public static final int textColorPickerRecyclerView = 2131428722;

    @IdRes
    public static final int textInput = 2131428724;

    @IdRes
    public static final int textStyleHeader = 2131428728;

    @IdRes
    public static final int textStylePickerBtn = 2131428729;

    @IdRes
    public static final int textStyleSample = 2131428730;

    @IdRes
    public static final int textStyleToolbar = 2131428731;

    @IdRes
    public static final int textStyleValue = 2131428732;

    @IdRes
    public static final int title = 2131428753;

    @IdRes
    public static final int toolbarIconsContainer = 2131428769;

    @IdRes
    public static final int toolbar_divider = 2131428772;

    @IdRes
    public static final int typeaheadContainerCloseButton = 2131428793;

    /**
     * When two views in one hierarchy share an id, findViewById returns the first match in its
     * depth-first search, so the match depends on view order.
     */
    @IdRes
    public static final int verticalDividerList = 2131428824;
}
