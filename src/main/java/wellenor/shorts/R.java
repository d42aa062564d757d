package wellenor.shorts;

public final class R {
    public static final class attr {
        /** <p>Must be an integer value, such as "<code>1</code>".
<p>May be one of the following constant values.
<table>
<colgroup align="left" />
<colgroup align="left" />
<colgroup align="left" />
<tr><th>Constant</th><th>Value</th><th>Description</th></tr>
<tr><td><code>none</code></td><td>0</td><td>No map will be rendered.</td></tr>
<tr><td><code>normal</code></td><td>1</td><td>Basic maps.</td></tr>
<tr><td><code>satellite</code></td><td>2</td><td>Satellite maps with no labels.</td></tr>
<tr><td><code>terrain</code></td><td>3</td><td>Topographic maps.</td></tr>
<tr><td><code>hybrid</code></td><td>4</td><td>Satellite maps with a transparent layer of major streets.</td></tr>
</table>
         */
        public static final int mapType=0x7f010000;
        public static final int cameraBearing=0x7f010001;
        public static final int cameraTargetLat=0x7f010002;
        public static final int cameraTargetLng=0x7f010003;
        public static final int cameraTilt=0x7f010004;
        public static final int cameraZoom=0x7f010005;
        public static final int uiCompass=0x7f010006;
        public static final int uiRotateGestures=0x7f010007;
        public static final int uiScrollGestures=0x7f010008;
        public static final int uiTiltGestures=0x7f010009;
        public static final int uiZoomControls=0x7f01000a;
        public static final int uiZoomGestures=0x7f01000b;
        public static final int useViewLifecycle=0x7f01000c;
        public static final int zOrderOnTop=0x7f01000d;
    }
    public static final class color {
        /** Color used for the default text in the {@link SignInButton}, when enabled.
        Will not be used by the {@link SignInButton} if a dark light style is provided.
        Callers will need to provide their own version of this resource to override this value.
         */
        public static final int common_signin_btn_dark_text_default=0x7f040000;
        /** Color used for the default text in the {@link SignInButton}, when pressed.
        Will not be used by the {@link SignInButton} if a dark light style is provided.
        Callers will need to provide their own version of this resource to override this value.
         */
        public static final int common_signin_btn_dark_text_pressed=0x7f040001;
        /** Color used for the default text in the {@link SignInButton}, when disabled.
        Will not be used by the {@link SignInButton} if a dark light style is provided.
        Callers will need to provide their own version of this resource to override this value.
         */
        public static final int common_signin_btn_dark_text_disabled=0x7f040002;
        /** Color used for the default text in the {@link SignInButton}, when focused.
        Will not be used by the {@link SignInButton} if a dark light style is provided.
        Callers will need to provide their own version of this resource to override this value.
         */
        public static final int common_signin_btn_dark_text_focused=0x7f040003;
        /** Color used for the default text in the {@link SignInButton}, when enabled.
        Will not be used by the {@link SignInButton} if a dark light style is provided.
        Callers will need to provide their own version of this resource to override this value.
         */
        public static final int common_signin_btn_light_text_default=0x7f040004;
        /** Color used for the default text in the {@link SignInButton}, when pressed.
        Will not be used by the {@link SignInButton} if a dark light style is provided.
        Callers will need to provide their own version of this resource to override this value.
         */
        public static final int common_signin_btn_light_text_pressed=0x7f040005;
        /** Color used for the default text in the {@link SignInButton}, when disabled.
        Will not be used by the {@link SignInButton} if a dark light style is provided.
        Callers will need to provide their own version of this resource to override this value.
         */
        public static final int common_signin_btn_light_text_disabled=0x7f040006;
        /** Color used for the default text in the {@link SignInButton}, when focused.
        Will not be used by the {@link SignInButton} if a dark light style is provided.
        Callers will need to provide their own version of this resource to override this value.
         */
        public static final int common_signin_btn_light_text_focused=0x7f040007;
        /** Color used for the default background in the {@link SignInButton}, for all states.
        Will not be used by the {@link SignInButton} if a dark light style is provided.
        Callers will need to provide their own version of this resource to override this value.
         */
        public static final int common_signin_btn_default_background=0x7f040008;
        /** Color used for the splitter in the Action Bar.
        Callers will need to provide their own version of this resource to override this value.
         */
        public static final int common_action_bar_splitter=0x7f040009;
        /** Color used for the default text in the {@link SignInButton}.
        Will not be used by the {@link SignInButton} if a light dark style is provided.
        Callers will need to provide their own version of this resource to override this value.
         */
        public static final int common_signin_btn_text_dark=0x7f04000a;
        /** Color used for the default text in the {@link SignInButton}.
        Will not be used by the {@link SignInButton} if a light dark style is provided.
        Callers will need to provide their own version of this resource to override this value.
         */
        public static final int common_signin_btn_text_light=0x7f04000b;
    }
    public static final class drawable {
        /** color icon with light text: for use with light backgrounds
         */
        public static final int common_signin_btn_icon_dark=0x7f020000;
        /** single color icon: for use with dark backgrounds
         */
        public static final int common_signin_btn_icon_disabled_dark=0x7f020001;
        /** color icon with light text
         */
        public static final int common_signin_btn_icon_disabled_focus_dark=0x7f020002;
        /** single color icon
         */
        public static final int common_signin_btn_icon_disabled_focus_light=0x7f020003;
        /** color icon with light text: for use with light backgrounds
         */
        public static final int common_signin_btn_icon_disabled_light=0x7f020004;
        /** single color icon: for use with dark backgrounds
         */
        public static final int common_signin_btn_icon_focus_dark=0x7f020005;
        /** single color icon
         */
        public static final int common_signin_btn_icon_focus_light=0x7f020006;
        /** color icon with light text: for use with light backgrounds
         */
        public static final int common_signin_btn_icon_light=0x7f020007;
        /** single color icon: for use with dark backgrounds
         */
        public static final int common_signin_btn_icon_normal_dark=0x7f020008;
        /** single color icon
         */
        public static final int common_signin_btn_icon_normal_light=0x7f020009;
        /** color icon with light text: for use with light backgrounds
         */
        public static final int common_signin_btn_icon_pressed_dark=0x7f02000a;
        /** single color icon: for use with dark backgrounds
         */
        public static final int common_signin_btn_icon_pressed_light=0x7f02000b;
        /** color string: for use with light backgrounds
         */
        public static final int common_signin_btn_text_dark=0x7f02000c;
        /** single color string: for use with dark backgrounds
         */
        public static final int common_signin_btn_text_disabled_dark=0x7f02000d;
        /** color string
         */
        public static final int common_signin_btn_text_disabled_focus_dark=0x7f02000e;
        /** single color string
         */
        public static final int common_signin_btn_text_disabled_focus_light=0x7f02000f;
        /** color string: for use with light backgrounds
         */
        public static final int common_signin_btn_text_disabled_light=0x7f020010;
        /** single color string: for use with dark backgrounds
         */
        public static final int common_signin_btn_text_focus_dark=0x7f020011;
        /** single color string
         */
        public static final int common_signin_btn_text_focus_light=0x7f020012;
        public static final int common_signin_btn_text_light=0x7f020013;
        /** single color string: for use with dark backgrounds
         */
        public static final int common_signin_btn_text_normal_dark=0x7f020014;
        /** single color string
         */
        public static final int common_signin_btn_text_normal_light=0x7f020015;
        /** single color string: for use with dark backgrounds
         */
        public static final int common_signin_btn_text_pressed_dark=0x7f020016;
        /** single color string
         */
        public static final int common_signin_btn_text_pressed_light=0x7f020017;
        public static final int icon=0x7f020018;
    }
    public static final class id {
        /** mapType value
         */
        public static final int none=0x7f050000;
        /** mapType value
         */
        public static final int normal=0x7f050001;
        /** mapType value
         */
        public static final int satellite=0x7f050002;
        /** mapType value
         */
        public static final int terrain=0x7f050003;
        /** mapType value
         */
        public static final int hybrid=0x7f050004;
    }
    public static final class layout {
        public static final int main=0x7f030000;
    }
    public static final class string {
        /**  translateable=false 
         */
        public static final int app_id=0x7f060015;
        /** Application Name 
         */
        public static final int app_name=0x7f060016;
        /** Notification title for an auth client detected a required system update
        and could not continue [CHAR LIMIT=64] 
         */
        public static final int auth_client_availability_notification_title=0x7f06000f;
        /** Notification message that informs the user that an auth client requires
        an update to Google Play Services to continue and brings the user
        to the Play Store for resolution. [CHAR LIMIT=64] 
         */
        public static final int auth_client_play_services_err_notification_msg=0x7f060010;
        /** String signed to the right of the Google logo indicating which
        client app requested authentication from the user.
        {0} is the name of the requesing client app.
        [CHAR LIMIT=none] 
         */
        public static final int auth_client_requested_by_msg=0x7f060011;
        /** Error occurs when the device is not in the location sharing "High accuracy"
       mode and the age of the user is under 13. [CHAR LIMIT=NONE] 
         */
        public static final int location_client_ulr_inactive_age_under_13=0x7f060012;
        /** Error occurs when the device is not in the location sharing "High accuracy"
       mode and the age of the user is unknown. [CHAR LIMIT=NONE] 
         */
        public static final int location_client_ulr_inactive_age_unknown=0x7f060013;
        public static final int location_client_ulr_inactive_unknown_restriction=0x7f060014;
        /** Button for enabling Google Play services while using the application
        [CHAR LIMIT=30]
         */
        public static final int common_google_play_services_enable_button=0x7f060006;
        /** Notification body text for enabling Google Play services while using an
        application. {0} is a non-user-visible application name.
        [CHAR LIMIT=none]
         */
        public static final int common_google_play_services_enable_text=0x7f060005;
        /** Notification title for enabling Google Play services while using an
        application [CHAR LIMIT=30]
         */
        public static final int common_google_play_services_enable_title=0x7f060004;
        /** Button for installing Google Play services while using the application
        [CHAR LIMIT=30]
         */
        public static final int common_google_play_services_install_button=0x7f060003;
        /** Notification body text for installing Google Play services while using an
        application on a handset. {0} is a non-user-visible application name.
        [CHAR LIMIT=none]
         */
        public static final int common_google_play_services_install_text_phone=0x7f060001;
        /** Notification body text for installing Google Play services while using an
        application on a tablet. {0} is a non-user-visible application name.
        [CHAR LIMIT=none]
         */
        public static final int common_google_play_services_install_text_tablet=0x7f060002;
        /** Notification title for installing Google Play services while using an
        application [CHAR LIMIT=30]
         */
        public static final int common_google_play_services_install_title=0x7f060000;
        /** Generic error message for some undefined error [CHAR LIMIT=NONE]
         */
        public static final int common_google_play_services_unknown_issue=0x7f060009;
        /** Notification body text for informing the user that a package has an
        unsupported hardware feature [CHAR LIMIT=none]
         */
        public static final int common_google_play_services_unsupported_text=0x7f06000b;
        /** Notification title for informing the user that a package has an
        unsupported hardware feature [CHAR LIMIT=30]
         */
        public static final int common_google_play_services_unsupported_title=0x7f06000a;
        /** Button for updating Google Play services while using the application
        [CHAR LIMIT=30]
         */
        public static final int common_google_play_services_update_button=0x7f06000c;
        /** Notification body text for updating Google Play services while using an
        application [CHAR LIMIT=none]
         */
        public static final int common_google_play_services_update_text=0x7f060008;
        /** Notification title for updating Google Play services while using an
        application [CHAR LIMIT=30]
         */
        public static final int common_google_play_services_update_title=0x7f060007;
        /** Text that is displayed on the button for SignInButton.SIZE_STANDARD. Launches
        the AccountPicker. [CHAR LIMIT=30] 
         */
        public static final int common_signin_button_text=0x7f06000d;
        /** Longer text that is displayed on the button for SignInButton.SIZE_WIDE.
        Launches the AccountPicker. [CHAR LIMIT=30] 
         */
        public static final int common_signin_button_text_long=0x7f06000e;
    }
    public static final class styleable {
        /** Attributes that can be used with a MapFragment.
         */
        public static final int[] MapAttrs = { 0x7f010000, 0x7f010001, 0x7f010002, 0x7f010003, 0x7f010004, 0x7f010005, 0x7f010006, 0x7f010007, 0x7f010008, 0x7f010009, 0x7f01000a, 0x7f01000b, 0x7f01000c, 0x7f01000d };
        /** @attr name wellenor.shorts:mapType
        */
        public static final int MapAttrs_mapType = 0;
        /** @attr name wellenor.shorts:cameraBearing
        */
        public static final int MapAttrs_cameraBearing = 1;
        /** @attr name wellenor.shorts:cameraTargetLat
        */
        public static final int MapAttrs_cameraTargetLat = 2;
        /** @attr name wellenor.shorts:cameraTargetLng
        */
        public static final int MapAttrs_cameraTargetLng = 3;
        /** @attr name wellenor.shorts:cameraTilt
        */
        public static final int MapAttrs_cameraTilt = 4;
        /** @attr name wellenor.shorts:cameraZoom
        */
        public static final int MapAttrs_cameraZoom = 5;
        /** @attr name wellenor.shorts:uiCompass
        */
        public static final int MapAttrs_uiCompass = 6;
        /** @attr name wellenor.shorts:uiRotateGestures
        */
        public static final int MapAttrs_uiRotateGestures = 7;
        /** @attr name wellenor.shorts:uiScrollGestures
        */
        public static final int MapAttrs_uiScrollGestures = 8;
        /** @attr name wellenor.shorts:uiTiltGestures
        */
        public static final int MapAttrs_uiTiltGestures = 9;
        /** @attr name wellenor.shorts:uiZoomControls
        */
        public static final int MapAttrs_uiZoomControls = 10;
        /** @attr name wellenor.shorts:uiZoomGestures
        */
        public static final int MapAttrs_uiZoomGestures = 11;
        /** @attr name wellenor.shorts:useViewLifecycle
        */
        public static final int MapAttrs_useViewLifecycle = 12;
        /** @attr name wellenor.shorts:zOrderOnTop
        */
        public static final int MapAttrs_zOrderOnTop = 13;
    };
}
