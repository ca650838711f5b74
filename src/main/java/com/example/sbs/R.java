package com.example.sbs;

public final class R {
    private R() {
    }

    public static final class color {
        public static int black = 2131034145;
        public static int sbs_background = 2131034885;
        public static int sbs_danger = 2131034886;
        public static int sbs_mint = 2131034887;
        public static int sbs_mint_dark = 2131034888;
        public static int sbs_navy = 2131034889;
        public static int sbs_navy_dark = 2131034890;
        public static int sbs_outline = 2131034891;
        public static int sbs_surface = 2131034892;
        public static int sbs_surface_variant = 2131034893;
        public static int sbs_text = 2131034894;
        public static int sbs_text_muted = 2131034895;
        public static int white = 2131034908;

        private color() {
        }
    }

    public static final class dimen {
        public static int fab_margin = 2131099792;
        public static int sbs_content_spacing = 2131100444;
        public static int sbs_screen_padding = 2131100445;
        public static int sbs_section_spacing = 2131100446;

        private dimen() {
        }
    }

    public static final class drawable {
        public static int ic_add = 2131165340;
        public static int ic_launcher_background = 2131165351;
        public static int ic_launcher_foreground = 2131165352;
        public static int ic_list = 2131165353;
        public static int ic_save = 2131165361;

        private drawable() {
        }
    }

    public static final class id {
        public static int First2Fragment = 2131230725;
        public static int FirstFragment = 2131230726;
        public static int Second2Fragment = 2131230734;
        public static int SecondFragment = 2131230735;
        public static int action_First2Fragment_to_Second2Fragment = 2131230776;
        public static int action_FirstFragment_to_SecondFragment = 2131230777;
        public static int action_Second2Fragment_to_First2Fragment = 2131230778;
        public static int action_SecondFragment_to_FirstFragment = 2131230779;
        public static int barrier = 2131230820;
        public static int btnChoosePhoto = 2131230832;
        public static int btnDeleteSetting = 2131230833;
        public static int btnRemovePhoto = 2131230834;
        public static int btnSave = 2131230835;
        public static int btnScan = 2131230836;
        public static int btnScanPhoto = 2131230837;
        public static int btnScanText = 2131230838;
        public static int button = 2131230839;
        public static int buttonFlow = 2131230840;
        public static int button_first = 2131230842;
        public static int button_second = 2131230843;
        public static int cboAccountList = 2131230848;
        public static int cboCarts = 2131230849;
        public static int cboItem = 2131230850;
        public static int cboPriceSystem = 2131230851;
        public static int cboTableList = 2131230852;
        public static int cboUnit = 2131230853;
        public static int chkKOT = 2131230864;
        public static int cmdActiveScanner = 2131230872;
        public static int cmdBackFromItemList = 2131230873;
        public static int cmdClose = 2131230874;
        public static int cmdCloseLogin = 2131230875;
        public static int cmdCloseSales = 2131230876;
        public static int cmdComplete = 2131230877;
        public static int cmdDashClose = 2131230878;
        public static int cmdDeleDBConfig = 2131230879;
        public static int cmdDeletItemFromTTDetail = 2131230880;
        public static int cmdEditBack = 2131230881;
        public static int cmdExit = 2131230882;
        public static int cmdInvoice = 2131230883;
        public static int cmdItemCreation = 2131230884;
        public static int cmdItemEdit = 2131230885;
        public static int cmdItemList = 2131230886;
        public static int cmdList = 2131230887;
        public static int cmdLogin = 2131230888;
        public static int cmdNew = 2131230889;
        public static int cmdNewItem = 2131230890;
        public static int cmdNewSales = 2131230891;
        public static int cmdNewTable = 2131230892;
        public static int cmdPrintKOT = 2131230893;
        public static int cmdRefresh = 2131230894;
        public static int cmdSave = 2131230895;
        public static int cmdStockEdit = 2131230896;
        public static int cmdUpdateStock = 2131230897;
        public static int endGuide = 2131230956;
        public static int guidelineEnd = 2131230989;
        public static int guidelineStart = 2131230990;
        public static int imgProduct = 2131231006;
        public static int invoiceLabel = 2131231012;
        public static int layoutAccounts = 2131231020;
        public static int layoutBarcode = 2131231021;
        public static int layoutCPrice = 2131231022;
        public static int layoutDatabase = 2131231023;
        public static int layoutItem = 2131231024;
        public static int layoutItemSearch = 2131231025;
        public static int layoutItemSpinner = 2131231026;
        public static int layoutName = 2131231027;
        public static int layoutPassword = 2131231028;
        public static int layoutPort = 2131231029;
        public static int layoutPrice = 2131231030;
        public static int layoutPriceSystem = 2131231031;
        public static int layoutQty = 2131231032;
        public static int layoutServer = 2131231033;
        public static int layoutStock = 2131231034;
        public static int layoutTotal = 2131231035;
        public static int layoutUnit = 2131231036;
        public static int layoutUser = 2131231037;
        public static int layoutWPrice = 2131231038;
        public static int lblDiscountLayout = 2131231039;
        public static int lblDocNo2 = 2131231040;
        public static int lblItemCode = 2131231041;
        public static int lblMessage = 2131231042;
        public static int lblMessage2 = 2131231043;
        public static int lblName = 2131231044;
        public static int lblNetPriceLable = 2131231045;
        public static int lblPrice = 2131231046;
        public static int lblPriceLayout = 2131231047;
        public static int lblStock = 2131231048;
        public static int lblStockLabel = 2131231049;
        public static int lblTotal = 2131231050;
        public static int loginContent = 2131231061;
        public static int middleGuide = 2131231091;
        public static int nav_graph = 2131231125;
        public static int nav_graph2 = 2131231126;
        public static int nav_host_fragment_content_itemcreation = 2131231128;
        public static int photoButtonFlow = 2131231180;
        public static int spinner = 2131231241;
        public static int spinner2 = 2131231242;
        public static int spinnerProducts = 2131231243;
        public static int startGuide = 2131231255;
        public static int tabItemEdit = 2131231266;
        public static int tableLayout2 = 2131231268;
        public static int tableLayout3 = 2131231269;
        public static int textView = 2131231290;
        public static int textView2 = 2131231291;
        public static int textView3 = 2131231292;
        public static int textView4 = 2131231293;
        public static int textview_first = 2131231304;
        public static int textview_second = 2131231305;
        public static int txtBarcode = 2131231325;
        public static int txtCPrice = 2131231326;
        public static int txtDatabase = 2131231327;
        public static int txtDiscount = 2131231328;
        public static int txtEditSearchItem = 2131231329;
        public static int txtItemName = 2131231330;
        public static int txtName = 2131231331;
        public static int txtNetPrice = 2131231332;
        public static int txtNoteToKOT = 2131231333;
        public static int txtPassword = 2131231334;
        public static int txtPort = 2131231335;
        public static int txtPrice = 2131231336;
        public static int txtQty = 2131231337;
        public static int txtScanHint = 2131231338;
        public static int txtSearchAccounts = 2131231339;
        public static int txtSearchItem = 2131231340;
        public static int txtServer = 2131231341;
        public static int txtStock = 2131231342;
        public static int txtUser = 2131231343;
        public static int txtUserId = 2131231344;
        public static int txtWPrice = 2131231345;
        public static int zxing_barcode_scanner = 2131231373;

        private id() {
        }
    }

    public static final class layout {
        public static int activity_adjustment = 2131427356;
        public static int activity_capture = 2131427357;
        public static int activity_dashboard = 2131427358;
        public static int activity_db_config = 2131427359;
        public static int activity_invoicelist = 2131427360;
        public static int activity_item = 2131427361;
        public static int activity_item_select = 2131427362;
        public static int activity_main = 2131427363;
        public static int activity_order_item_list2 = 2131427364;
        public static int activity_portrait_capture = 2131427365;
        public static int activity_sales = 2131427366;
        public static int activity_sales_deoped3 = 2131427367;
        public static int activity_sales_droped = 2131427368;
        public static int activity_sales_droped2 = 2131427369;
        public static int activity_sales_main = 2131427370;
        public static int content_itemcreation = 2131427371;
        public static int fragment_first = 2131427388;
        public static int fragment_first2 = 2131427389;
        public static int fragment_second = 2131427390;
        public static int fragment_second2 = 2131427391;
        public static int item_sale = 2131427394;

        private layout() {
        }
    }

    public static final class mipmap {
        public static int ic_launcher = 2131558400;
        public static int ic_launcher_round = 2131558401;

        private mipmap() {
        }
    }

    public static final class navigation {
        public static int nav_graph = 2131623936;
        public static int nav_graph2 = 2131623937;

        private navigation() {
        }
    }

    public static final class string {
        public static int app_name = 2131820572;
        public static int first_fragment_label = 2131820617;
        public static int lorem_ipsum = 2131820630;
        public static int next = 2131820733;
        public static int previous = 2131820739;
        public static int second_fragment_label = 2131820744;
        public static int title_activity_adjustment = 2131820748;
        public static int title_activity_itemcreation = 2131820749;

        private string() {
        }
    }

    public static final class style {
        public static int Base_Theme_Sbs = 2131886200;
        public static int CompactButton = 2131886371;
        public static int CompactEditText = 2131886372;
        public static int CompactMaterialButton = 2131886373;
        public static int CompactSpinner = 2131886374;
        public static int CompactTextInputLayout = 2131886375;
        public static int TextAppearance_Sbs_ScreenTitle = 2131886606;
        public static int TextAppearance_Sbs_SectionTitle = 2131886607;
        public static int Theme_Sbs = 2131886716;
        public static int Widget_Sbs_Button = 2131887214;
        public static int Widget_Sbs_Button_Danger = 2131887215;
        public static int Widget_Sbs_Button_Green = 2131887216;
        public static int Widget_Sbs_Button_Secondary = 2131887217;
        public static int Widget_Sbs_TextInputLayout = 2131887218;

        private style() {
        }
    }

    public static final class xml {
        public static int backup_rules = 2132017152;
        public static int data_extraction_rules = 2132017153;

        private xml() {
        }
    }
}
