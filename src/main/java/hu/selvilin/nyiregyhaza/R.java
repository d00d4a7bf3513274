package hu.selvilin.nyiregyhaza;

public final class R {
    public static final class attr {
    }
    public static final class drawable {
        public static final int arrow=0x7f020000;
        public static final int bg_contact_title=0x7f020001;
        public static final int bg_image=0x7f020002;
        public static final int bg_news_local=0x7f020003;
        public static final int bg_news_plus=0x7f020004;
        public static final int bg_news_sport=0x7f020005;
        public static final int bg_subject=0x7f020006;
        public static final int bg_topnews=0x7f020007;
        public static final int bg_weather=0x7f020008;
        public static final int blank_image=0x7f020009;
        public static final int btn_call=0x7f02000a;
        public static final int btn_email=0x7f02000b;
        public static final int contacts=0x7f02000c;
        public static final int contacts_selected=0x7f02000d;
        public static final int contacts_unselected=0x7f02000e;
        public static final int events=0x7f02000f;
        public static final int events_selected=0x7f020010;
        public static final int events_unselected=0x7f020011;
        public static final int gallery=0x7f020012;
        public static final int gallery_selected=0x7f020013;
        public static final int gallery_unselected=0x7f020014;
        public static final int header=0x7f020015;
        public static final int ic_launcher=0x7f020016;
        public static final int logo=0x7f020017;
        public static final int news=0x7f020018;
        public static final int news_selected=0x7f020019;
        public static final int news_unselected=0x7f02001a;
        public static final int no_pic=0x7f02001b;
        public static final int pin=0x7f02001c;
        public static final int topnews=0x7f02001d;
        public static final int topnews_selected=0x7f02001e;
        public static final int topnews_unselected=0x7f02001f;
        public static final int tourism=0x7f020020;
        public static final int tourism_selected=0x7f020021;
        public static final int tourism_unselected=0x7f020022;
    }
    public static final class id {
        public static final int addtime=0x7f07000e;
        public static final int arrow=0x7f07000d;
        public static final int btn_call=0x7f070003;
        public static final int btn_email=0x7f070004;
        public static final int btn_news_local=0x7f070010;
        public static final int btn_news_plus=0x7f070012;
        public static final int btn_news_sport=0x7f070011;
        public static final int eventsList=0x7f070007;
        public static final int galleryList=0x7f070008;
        public static final int gallery_horizontal_pager=0x7f070009;
        public static final int horizontal_pager=0x7f070014;
        public static final int iw_weather=0x7f070000;
        public static final int mapview=0x7f070005;
        public static final int menu_settings=0x7f070028;
        public static final int newsList=0x7f070013;
        public static final int scroll=0x7f07000f;
        public static final int scrollView1=0x7f070002;
        public static final int subject=0x7f07000c;
        public static final int textView1=0x7f070001;
        public static final int thumb=0x7f07000b;
        public static final int thumbnail=0x7f07000a;
        public static final int topNewsImage1=0x7f070015;
        public static final int topNewsImage2=0x7f070018;
        public static final int topNewsImage3=0x7f07001b;
        public static final int topNewsImage4=0x7f07001e;
        public static final int topNewsImage5=0x7f070021;
        public static final int topNewsImage6=0x7f070024;
        public static final int topNewsLead1=0x7f070017;
        public static final int topNewsLead2=0x7f07001a;
        public static final int topNewsLead3=0x7f07001d;
        public static final int topNewsLead4=0x7f070020;
        public static final int topNewsLead5=0x7f070023;
        public static final int topNewsLead6=0x7f070026;
        public static final int topNewsSubject1=0x7f070016;
        public static final int topNewsSubject2=0x7f070019;
        public static final int topNewsSubject3=0x7f07001c;
        public static final int topNewsSubject4=0x7f07001f;
        public static final int topNewsSubject5=0x7f070022;
        public static final int topNewsSubject6=0x7f070025;
        public static final int tourismList=0x7f070027;
        public static final int webview=0x7f070006;
    }
    public static final class layout {
        public static final int contacts=0x7f030000;
        public static final int detail=0x7f030001;
        public static final int events=0x7f030002;
        public static final int gallery=0x7f030003;
        public static final int gallery_detail=0x7f030004;
        public static final int listrow=0x7f030005;
        public static final int listrownopic=0x7f030006;
        public static final int listrowsimple=0x7f030007;
        public static final int main=0x7f030008;
        public static final int news=0x7f030009;
        public static final int topnews=0x7f03000a;
        public static final int tourism=0x7f03000b;
    }
    public static final class menu {
        public static final int contacts=0x7f060000;
        public static final int detail=0x7f060001;
        public static final int events=0x7f060002;
        public static final int gallery=0x7f060003;
        public static final int gallery_detail=0x7f060004;
        public static final int main=0x7f060005;
        public static final int news=0x7f060006;
        public static final int topnews=0x7f060007;
        public static final int tourism=0x7f060008;
    }
    public static final class string {
        public static final int addtime=0x7f040006;
        public static final int app_name=0x7f040004;
        public static final int company_address=0x7f040015;
        public static final int company_name=0x7f040014;
        public static final int contacts=0x7f040012;
        public static final int contacts_text=0x7f040013;
        public static final int desc=0x7f040005;
        public static final int events=0x7f04000f;
        public static final int gallery=0x7f040010;
        public static final int hello=0x7f040003;
        public static final int hello_world=0x7f040000;
        public static final int menu_settings=0x7f040001;
        public static final int news=0x7f04000a;
        public static final int news_local=0x7f04000b;
        public static final int news_plus=0x7f04000d;
        public static final int news_sport=0x7f04000c;
        public static final int subject=0x7f040007;
        public static final int title_activity_contacts=0x7f04001c;
        public static final int title_activity_detail=0x7f040016;
        public static final int title_activity_events=0x7f040019;
        public static final int title_activity_gallery=0x7f04001a;
        public static final int title_activity_gallery_detail=0x7f04001b;
        public static final int title_activity_news=0x7f040017;
        public static final int title_activity_top_news=0x7f040002;
        public static final int title_activity_tourism=0x7f040018;
        public static final int top_news=0x7f040008;
        public static final int top_news_text=0x7f040009;
        public static final int tourism=0x7f04000e;
        public static final int townhall=0x7f040011;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f050000;
        public static final int AppTheme=0x7f050003;
        public static final int CustomTabWidget=0x7f050001;
        public static final int CustomTabWidgetText=0x7f050002;
    }
}
