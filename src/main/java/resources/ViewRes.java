/*
 * Holds integer constants named after view entries, each an inlined compile-time literal with the
 * upper half 0x7f07, rising with the names in ASCII order from 0x7f070007 to 0x7f0700d4 with many
 * numbers skipped. Uppercase letters and digits sort before '_' and lowercase letters after it, so
 * action0 precedes action_bar and listMode precedes list_item, which is why camelCase and
 * snake_case names interleave as they do. Read values by name, because neighbouring fields often
 * differ by more than one.
 */
package resources;

/**
 * static final int fields with constant initialisers may serve as case labels in a switch over a
 * view id.
 */
public final class ViewRes {
    /**
     * action0 is the first entry at 0x7f070007, which is 2131165191 in decimal; 0x7f070000 through
     * 0x7f070006 have no field.
     */
    public static final int action0=0x7f070007;
    public static final int action_bar=0x7f070008;
    public static final int action_bar_activity_content=0x7f070009;
    public static final int action_bar_container=0x7f07000a;
    public static final int action_bar_root=0x7f07000b;
    public static final int action_bar_spinner=0x7f07000c;
    public static final int action_bar_subtitle=0x7f07000d;
    public static final int action_bar_title=0x7f07000e;
    public static final int action_container=0x7f07000f;
    public static final int action_context_bar=0x7f070010;
    public static final int action_divider=0x7f070011;
    public static final int action_image=0x7f070012;
    public static final int action_menu_divider=0x7f070013;
    public static final int action_menu_presenter=0x7f070014;
    public static final int action_mode_bar=0x7f070015;
    public static final int action_mode_bar_stub=0x7f070016;
    public static final int action_mode_close_button=0x7f070017;
    public static final int action_text=0x7f070018;
    /**
     * actions follows action_text because 's' (0x73) sorts after '_' (0x5f).
     */
    public static final int actions=0x7f070019;
    public static final int activity_chooser_view_content=0x7f07001a;
    /**
     * After activity_chooser_view_content at 0x7f07001a comes 0x7f07001e, so three values go
     * unnamed here.
     */
    public static final int add=0x7f07001e;
    public static final int alertTitle=0x7f070021;
    public static final int always=0x7f070024;
    public static final int beginning=0x7f070028;
    public static final int bottom=0x7f07002a;
    public static final int buttonPanel=0x7f07002b;
    public static final int cancel_action=0x7f07002c;
    public static final int checkbox=0x7f070035;
    public static final int chronometer=0x7f070036;
    public static final int collapseActionView=0x7f070039;
    public static final int contentPanel=0x7f07003b;
    public static final int custom=0x7f07003c;
    public static final int customPanel=0x7f07003d;
    public static final int decor_content_parent=0x7f07003f;
    public static final int default_activity_button=0x7f070040;
    /**
     * The dialog_rating_ entries run without a gap from 0x7f070041 to 0x7f07004b, eleven
     * consecutive values.
     */
    public static final int dialog_rating_button_feedback_cancel=0x7f070041;
    public static final int dialog_rating_button_feedback_submit=0x7f070042;
    public static final int dialog_rating_button_negative=0x7f070043;
    public static final int dialog_rating_button_positive=0x7f070044;
    public static final int dialog_rating_buttons=0x7f070045;
    public static final int dialog_rating_feedback=0x7f070046;
    public static final int dialog_rating_feedback_buttons=0x7f070047;
    public static final int dialog_rating_feedback_title=0x7f070048;
    public static final int dialog_rating_icon=0x7f070049;
    public static final int dialog_rating_rating_bar=0x7f07004a;
    public static final int dialog_rating_title=0x7f07004b;
    public static final int disableHome=0x7f07004e;
    public static final int edit_query=0x7f070050;
    public static final int end=0x7f070051;
    public static final int end_padder=0x7f070052;
    public static final int expand_activities_button=0x7f070053;
    public static final int expanded_menu=0x7f070054;
    /**
     * home jumps from expanded_menu at 0x7f070054 to 0x7f07005d, leaving the eight values 0x55
     * through 0x5c unnamed.
     */
    public static final int home=0x7f07005d;
    public static final int homeAsUp=0x7f07005e;
    public static final int icon=0x7f070060;
    public static final int icon_group=0x7f070061;
    public static final int ifRoom=0x7f070063;
    public static final int image=0x7f070064;
    public static final int info=0x7f070067;
    /**
     * line1 and line3 hold the consecutive values 0x7f070073 and 0x7f070074 even though their
     * names skip a digit.
     */
    public static final int line1=0x7f070073;
    public static final int line3=0x7f070074;
    public static final int listMode=0x7f070075;
    public static final int list_item=0x7f070076;
    public static final int media_actions=0x7f070079;
    public static final int middle=0x7f07007c;
    public static final int multiply=0x7f07007e;
    /**
     * The eleven values between multiply at 0x7f07007e and never at 0x7f07008a go unnamed.
     */
    public static final int never=0x7f07008a;
    public static final int none=0x7f07008c;
    public static final int normal=0x7f07008d;
    public static final int notification_background=0x7f07008e;
    public static final int notification_main_column=0x7f07008f;
    public static final int notification_main_column_container=0x7f070090;
    public static final int parentPanel=0x7f070093;
    public static final int progress_circular=0x7f070095;
    public static final int progress_horizontal=0x7f070096;
    public static final int radio=0x7f070097;
    public static final int right_icon=0x7f07009d;
    public static final int right_side=0x7f07009e;
    public static final int screen=0x7f07009f;
    public static final int scrollIndicatorDown=0x7f0700a0;
    public static final int scrollIndicatorUp=0x7f0700a1;
    public static final int scrollView=0x7f0700a2;
    public static final int search_badge=0x7f0700a3;
    public static final int search_bar=0x7f0700a4;
    public static final int search_button=0x7f0700a5;
    public static final int search_close_btn=0x7f0700a6;
    public static final int search_edit_frame=0x7f0700a7;
    public static final int search_go_btn=0x7f0700a8;
    public static final int search_mag_icon=0x7f0700a9;
    public static final int search_plate=0x7f0700aa;
    public static final int search_src_text=0x7f0700ab;
    public static final int search_voice_btn=0x7f0700ac;
    public static final int select_dialog_listview=0x7f0700ad;
    public static final int shortcut=0x7f0700ae;
    public static final int showCustom=0x7f0700af;
    public static final int showHome=0x7f0700b0;
    public static final int showTitle=0x7f0700b1;
    public static final int spacer=0x7f0700b2;
    public static final int split_action_bar=0x7f0700b3;
    public static final int src_atop=0x7f0700b7;
    public static final int src_in=0x7f0700b8;
    public static final int src_over=0x7f0700b9;
    public static final int status_bar_latest_event_content=0x7f0700bc;
    public static final int submenuarrow=0x7f0700be;
    public static final int submit_area=0x7f0700bf;
    public static final int tabMode=0x7f0700c1;
    public static final int text=0x7f0700c3;
    public static final int text2=0x7f0700c4;
    public static final int textSpacerNoButtons=0x7f0700c5;
    public static final int textSpacerNoTitle=0x7f0700c6;
    public static final int time=0x7f0700c7;
    /**
     * title sorts before titleDividerNoCustom because a name that is a prefix of another comes
     * first; titleDividerNoCustom then precedes title_template because 'D' (0x44) is below '_'.
     */
    public static final int title=0x7f0700c8;
    public static final int titleDividerNoCustom=0x7f0700c9;
    public static final int title_template=0x7f0700ca;
    public static final int top=0x7f0700cb;
    public static final int topPanel=0x7f0700cc;
    public static final int up=0x7f0700ce;
    public static final int useLogo=0x7f0700cf;
    public static final int withText=0x7f0700d2;
    /**
     * wrap_content is last at 0x7f0700d4. The 120 fields fill 120 of the 213 values from
     * 0x7f070000 to 0x7f0700d4, leaving 93 with no field.
     */
    public static final int wrap_content=0x7f0700d4;
}
