package com.britedex.dizhenyujingpro;

public final class R {
    private R() {
    }

    public static final class string {
        public static final int app_about = 2131755036;
        public static final int app_name = 2131755037;
        public static final int user_text = 2131755221;

        private string() {
        }
    }

    public static final class style {
        public static final int Base_Theme_Dizhenyujingpro = 2131820634;
        public static final int Theme_Dizhenyujingpro = 2131821112;

        private style() {
        }
    }

    public static final class color {
        public static final int appbackground = 2131034141;
        public static final int black = 2131034146;
        public static final int font_bule = 2131034204;
        public static final int font_dark = 2131034205;
        public static final int font_light = 2131034206;
        public static final int font_qian = 2131034207;
        public static final int font_red = 2131034208;
        public static final int white = 2131034869;

        private color() {
        }
    }

    public static final class drawable {
        public static final int binanbut = 2131165306;
        public static final int dilogo = 2131165320;
        public static final int fanhuibut = 2131165321;
        public static final int ic_launcher_background = 2131165326;
        public static final int ic_launcher_foreground = 2131165327;
        public static final int kaiguanclose = 2131165336;
        public static final int kaiguanopen = 2131165337;
        public static final int nav = 2131165399;
        public static final int navdizhen = 2131165400;
        public static final int navguanzhu = 2131165401;
        public static final int navjijiu = 2131165403;
        public static final int navmore = 2131165404;
        public static final int shenheibackshape = 2131165417;
        public static final int shuaxin = 2131165418;
        public static final int sosbut = 2131165419;
        public static final int soundbut = 2131165420;
        public static final int tanchuanbackground = 2131165421;
        public static final int title_background = 2131165423;
        public static final int whitebacgbut = 2131165444;
        public static final int whiteshape = 2131165445;
        public static final int yijianbut = 2131165446;
        public static final int zhinanbut = 2131165447;
        public static final int zhinanimg = 2131165448;
        public static final int zhishibut = 2131165449;

        private drawable() {
        }
    }

    public static final class id {
        public static final int address_text = 2131230791;
        public static final int app_name = 2131230801;
        public static final int bian_but = 2131230814;
        public static final int binan_recyc = 2131230815;
        public static final int but_dizhen = 2131230822;
        public static final int but_fasong = 2131230823;
        public static final int but_fresh = 2131230824;
        public static final int but_gengduo = 2131230825;
        public static final int but_guangzhu = 2131230826;
        public static final int but_shanchu = 2131230827;
        public static final int but_shou = 2131230828;
        public static final int but_tian = 2131230829;
        public static final int but_zaihai = 2131230830;
        public static final int but_zijiu = 2131230831;
        public static final int chuan_view = 2131230849;
        public static final int compass_image = 2131230857;
        public static final int containerView = 2131230863;
        public static final int direction_text = 2131230893;
        public static final int dizhen_addres = 2131230899;
        public static final int dizhen_jingwei = 2131230900;
        public static final int dizhen_level = 2131230901;
        public static final int dizhen_recyc = 2131230902;
        public static final int dizhen_time = 2131230903;
        public static final int dizhi_text = 2131230904;
        public static final int edit_address = 2131230919;
        public static final int edit_jingdu = 2131230920;
        public static final int edit_name = 2131230921;
        public static final int edit_view = 2131230923;
        public static final int edit_weidu = 2131230924;
        public static final int fanhui_but = 2131230935;
        public static final int framebanner = 2131230950;
        public static final int guangzhu_recyc = 2131230961;
        public static final int guanzhu_name = 2131230962;
        public static final int guanzu_tijiao = 2131230963;
        public static final int haoma_recyc = 2131230964;
        public static final int haoma_text = 2131230965;
        public static final int haoti_but = 2131230966;
        public static final int kaiguan_but = 2131230992;
        public static final int logo = 2131231006;
        public static final int main = 2131231008;
        public static final int myImageView = 2131231069;
        public static final int name_text = 2131231070;
        public static final int ninput_con = 2131231081;
        public static final int sos_but = 2131231178;
        public static final int sound_but = 2131231179;
        public static final int sound_recyc = 2131231180;
        public static final int splashframe = 2131231184;
        public static final int submitButton = 2131231204;
        public static final int tan_edittext = 2131231221;
        public static final int tanzhuang_view = 2131231222;
        public static final int view1 = 2131231283;
        public static final int view2 = 2131231284;
        public static final int view_about = 2131231285;
        public static final int view_fankui = 2131231286;
        public static final int view_xieyi = 2131231293;
        public static final int view_yinsi = 2131231294;
        public static final int webview = 2131231297;
        public static final int yijian_but = 2131231307;
        public static final int zaihai_time = 2131231308;
        public static final int zaihai_title = 2131231309;
        public static final int zhinan_but = 2131231310;
        public static final int zhishi_but = 2131231311;
        public static final int zhishi_cyc = 2131231312;
        public static final int zhishi_jianjie = 2131231313;
        public static final int zhishi_title = 2131231314;
        public static final int zhisi_con = 2131231315;
        public static final int zhisi_title = 2131231316;

        private id() {
        }
    }

    public static final class layout {
        public static final int activity_applogopage = 2131427356;
        public static final int activity_appsplashpage = 2131427357;
        public static final int activity_appstartpage = 2131427358;
        public static final int activity_guagnzhu_tianpageactivity = 2131427359;
        public static final int activity_guanghzuactivity = 2131427360;
        public static final int activity_main = 2131427361;
        public static final int activity_wode_appaboutactivity = 2131427362;
        public static final int activity_wode_appfankuipage = 2131427363;
        public static final int activity_wode_appyinsiactivity = 2131427364;
        public static final int activity_wode_xeyiactivity = 2131427365;
        public static final int activity_wodeactivity = 2131427366;
        public static final int activity_yinghuobaseactivity = 2131427367;
        public static final int activity_zijiu_binanactivity = 2131427368;
        public static final int activity_zijiu_sondactivity = 2131427369;
        public static final int activity_zijiu_yijianfasongactivity = 2131427370;
        public static final int activity_zijiu_zhinanactivity = 2131427371;
        public static final int activity_zijiu_zhishi_conactivity = 2131427372;
        public static final int activity_zijiu_zhishiactivity = 2131427373;
        public static final int activity_zijiuactivity = 2131427374;
        public static final int activity_zijiusosactivity = 2131427375;
        public static final int binanitemdraw = 2131427376;
        public static final int dizhenitemdraw = 2131427393;
        public static final int guanzhuitemdraw = 2131427394;
        public static final int haomaitemfraw = 2131427395;
        public static final int shouditemdraw = 2131427457;
        public static final int zaihaiitemdraw = 2131427465;
        public static final int zhishiitemdraw = 2131427466;

        private layout() {
        }
    }

    public static final class mipmap {
        public static final int ic_launcher = 2131558400;
        public static final int ic_launcher_foreground = 2131558401;
        public static final int ic_launcher_round = 2131558402;

        private mipmap() {
        }
    }

    public static final class xml {
        public static final int backup_rules = 2131951616;
        public static final int data_extraction_rules = 2131951617;
        public static final int file_provider = 2131951618;

        private xml() {
        }
    }
}
