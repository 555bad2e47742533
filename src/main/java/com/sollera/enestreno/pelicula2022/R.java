package com.sollera.enestreno.pelicula2022;

public final class R {
  private R() {}

  public static final class color {
    public static final int background_custom = 2131099692;

    public static final int background_custom_default = 2131099693;

    public static final int background_custom_rating = 2131099694;

    public static final int background_custom_shimmer = 2131099695;

    public static final int background_custom_splash = 2131099696;

    public static final int black = 2131099701;

    public static final int bottom_navigation = 2131099702;

    public static final int bottom_navigation_checked = 2131099703;

    public static final int color_share_bg = 2131099722;

    public static final int color_share_bg_content = 2131099723;

    public static final int color_share_btn = 2131099724;

    public static final int ic_launcher_background = 2131099792;

    public static final int purple_200 = 2131100278;

    public static final int purple_500 = 2131100279;

    public static final int purple_700 = 2131100280;

    public static final int push_notification_color = 2131100281;

    public static final int quality_color = 2131100282;

    public static final int teal_200 = 2131100297;

    public static final int teal_700 = 2131100298;

    public static final int white = 2131100305;

    private color() {}
  }

  public static final class dimen {
    public static final int common_padding_2dp = 2131165281;

    public static final int common_padding_4dp = 2131165282;

    public static final int common_padding_6dp = 2131165283;

    public static final int common_padding_default = 2131165284;

    public static final int common_padding_middle = 2131165285;

    public static final int common_padding_min = 2131165286;

    public static final int ic_poster_height = 2131165392;

    public static final int ic_poster_width = 2131165393;

    public static final int poster_height = 2131165805;

    public static final int poster_icon_size_default = 2131165806;

    public static final int rounded_tv_quality_radius = 2131165807;

    private dimen() {}
  }

  public static final class drawable {
    public static final int gradient_black_transparent = 2131230970;

    public static final int gradient_white_transparent = 2131230971;

    public static final int ic_card_giftcard = 2131230972;

    public static final int ic_close = 2131230974;

    public static final int ic_double_arrow = 2131230975;

    public static final int ic_error_outline = 2131230976;

    public static final int ic_favorite = 2131230977;

    public static final int ic_favorite_border = 2131230978;

    public static final int ic_home = 2131230979;

    public static final int ic_launcher_foreground = 2131230982;

    public static final int ic_loading = 2131230983;

    public static final int ic_movie = 2131230988;

    public static final int ic_movie_filter = 2131230989;

    public static final int ic_navigate_next = 2131230994;

    public static final int ic_play_circle_outline = 2131230996;

    public static final int ic_poster_placeholder = 2131230997;

    public static final int ic_report = 2131230998;

    public static final int ic_search = 2131230999;

    public static final int ic_settings = 2131231000;

    public static final int ic_share = 2131231001;

    public static final int ic_tv = 2131231002;

    public static final int states_cb_favorite = 2131231050;

    public static final int states_colors_bottom_navigation = 2131231051;

    public static final int sub_bg_color = 2131231052;

    private drawable() {}
  }

  public static final class font {
    public static final int nunito_regular = 2131296256;

    public static final int roboto = 2131296257;

    private font() {}
  }

  public static final class id {
    public static final int LayoutMaster = 2131361797;

    public static final int action_dmca = 2131361855;

    public static final int action_favorites = 2131361856;

    public static final int action_genres = 2131361857;

    public static final int action_home = 2131361858;

    public static final int action_movie = 2131361865;

    public static final int action_report = 2131361866;

    public static final int action_search = 2131361867;

    public static final int action_settings = 2131361868;

    public static final int action_share = 2131361869;

    public static final int action_terms = 2131361870;

    public static final int action_tv_series = 2131361872;

    public static final int bottomNav = 2131361909;

    public static final int btnMoreGenres = 2131361920;

    public static final int btnMoreMoviePremiere = 2131361921;

    public static final int btnMoreMovies = 2131361922;

    public static final int btnMoreSeries = 2131361923;

    public static final int btnMoreSeriesPremiere = 2131361924;

    public static final int btnReport = 2131361925;

    public static final int cancel_btn = 2131361931;

    public static final int card = 2131361933;

    public static final int cbFavorite = 2131361935;

    public static final int constainGenres = 2131361964;

    public static final int constainLatestMovies = 2131361965;

    public static final int constainLatestSeries = 2131361966;

    public static final int constainMoviePremiere = 2131361967;

    public static final int constainSeriesPremiere = 2131361968;

    public static final int constrainHeaderGenres = 2131361969;

    public static final int constrainHeaderLastMovies = 2131361970;

    public static final int constrainHeaderLastSeries = 2131361971;

    public static final int constrainHeaderMoviePremiere = 2131361972;

    public static final int constrainHeaderSeriesPremiere = 2131361973;

    public static final int content_text_share = 2131361978;

    public static final int hostFragment = 2131362125;

    public static final int imgCover = 2131362135;

    public static final int imgErrorData = 2131362136;

    public static final int imgGO = 2131362137;

    public static final int imgGenre = 2131362138;

    public static final int imgGift = 2131362139;

    public static final int imgLastMovies = 2131362140;

    public static final int imgLastSeries = 2131362141;

    public static final int imgMovie = 2131362142;

    public static final int imgMoviePremiere = 2131362143;

    public static final int imgPlay = 2131362144;

    public static final int imgPoster = 2131362145;

    public static final int imgSeriesPremiere = 2131362146;

    public static final int imgShare = 2131362147;

    public static final int imgThumb = 2131362148;

    public static final int img_big = 2131362149;

    public static final int itemProgressBar = 2131362160;

    public static final int linearPlay = 2131362174;

    public static final int linearTitle = 2131362175;

    public static final int linl = 2131362176;

    public static final int lyErrorData = 2131362181;

    public static final int lyt_parent = 2131362182;

    public static final int message = 2131362208;

    public static final int native_ad_layout = 2131362247;

    public static final int numRating = 2131362279;

    public static final int progressBar = 2131362307;

    public static final int ratingBar = 2131362312;

    public static final int recyclerView = 2131362316;

    public static final int recyclerViewByGenre = 2131362317;

    public static final int recyclerViewGenres = 2131362318;

    public static final int recyclerViewLastMovies = 2131362319;

    public static final int recyclerViewLastSeries = 2131362320;

    public static final int recyclerViewMoviePremiere = 2131362321;

    public static final int recyclerViewSeriesPremiere = 2131362322;

    public static final int scroll = 2131362345;

    public static final int share_btn = 2131362363;

    public static final int shimmerFavorites = 2131362366;

    public static final int shimmerGenres = 2131362367;

    public static final int shimmerHome = 2131362368;

    public static final int shimmerMovies = 2131362369;

    public static final int shimmerSeries = 2131362370;

    public static final int shimmer_view_container = 2131362371;

    public static final int swipeLayout = 2131362418;

    public static final int title = 2131362455;

    public static final int title_text_share = 2131362458;

    public static final int tvDetails = 2131362472;

    public static final int tvDirector = 2131362473;

    public static final int tvDirectorName = 2131362474;

    public static final int tvErrorData = 2131362475;

    public static final int tvGenre = 2131362476;

    public static final int tvGenreName = 2131362477;

    public static final int tvGenresTitle = 2131362478;

    public static final int tvLastMovies = 2131362479;

    public static final int tvLastSeries = 2131362480;

    public static final int tvMoviePremiere = 2131362481;

    public static final int tvPlay = 2131362482;

    public static final int tvQuality = 2131362483;

    public static final int tvRelease = 2131362484;

    public static final int tvReleaseDate = 2131362485;

    public static final int tvRuntime = 2131362486;

    public static final int tvRuntimeData = 2131362487;

    public static final int tvSeriesPremiere = 2131362488;

    public static final int tvTitle = 2131362489;

    public static final int webView = 2131362509;

    private id() {}
  }

  public static final class integer {
    public static final int main_columns = 2131427363;

    private integer() {}
  }

  public static final class layout {
    public static final int activity_main = 2131558428;

    public static final int activity_start = 2131558429;

    public static final int fragment_content = 2131558460;

    public static final int fragment_episode = 2131558461;

    public static final int fragment_favorite = 2131558462;

    public static final int fragment_genres = 2131558463;

    public static final int fragment_genres_movies = 2131558464;

    public static final int fragment_home = 2131558465;

    public static final int fragment_movies = 2131558466;

    public static final int fragment_premiere_movies = 2131558467;

    public static final int fragment_premiere_series = 2131558468;

    public static final int fragment_search_general = 2131558469;

    public static final int fragment_search_movies = 2131558470;

    public static final int fragment_search_series = 2131558471;

    public static final int fragment_selector = 2131558472;

    public static final int fragment_series = 2131558473;

    public static final int fragment_terms = 2131558474;

    public static final int fragment_video = 2131558475;

    public static final int item_details_card = 2131558476;

    public static final int item_genre = 2131558477;

    public static final int item_genre_home = 2131558478;

    public static final int item_movie_max = 2131558479;

    public static final int item_movie_min = 2131558480;

    public static final int notification_collapsed = 2131558550;

    public static final int notification_expanded = 2131558551;

    public static final int pop_up_share = 2131558566;

    public static final int shimmer = 2131558571;

    private layout() {}
  }

  public static final class menu {
    public static final int menu_bottom = 2131623937;

    public static final int menu_top = 2131623938;

    public static final int menu_top_content = 2131623939;

    public static final int menu_top_search = 2131623940;

    private menu() {}
  }

  public static final class mipmap {
    public static final int ic_launcher = 2131689472;

    public static final int ic_launcher_foreground = 2131689473;

    public static final int ic_launcher_round = 2131689474;

    private mipmap() {}
  }

  public static final class string {
    public static final int accept_text = 2131886107;

    public static final int app_name = 2131886109;

    public static final int applovin_sdk_key = 2131886112;

    public static final int cancel_text = 2131886115;

    public static final int com_google_firebase_crashlytics_mapping_file_id = 2131886122;

    public static final int default_notification_channel_desc = 2131886142;

    public static final int default_notification_channel_id = 2131886143;

    public static final int default_notification_channel_name = 2131886144;

    public static final int default_web_client_id = 2131886145;

    public static final int description_todo = 2131886147;

    public static final int dmca_app = 2131886148;

    public static final int episodes_title = 2131886149;

    public static final int error_data = 2131886150;

    public static final int error_get_details_data = 2131886151;

    public static final int gcm_defaultSenderId = 2131886211;

    public static final int genre_title = 2131886212;

    public static final int genres_section = 2131886213;

    public static final int google_api_key = 2131886214;

    public static final int google_app_id = 2131886215;

    public static final int google_crash_reporting_api_key = 2131886216;

    public static final int google_storage_bucket = 2131886217;

    public static final int hello_blank_fragment = 2131886218;

    public static final int home_genre_terror = 2131886220;

    public static final int home_latest_movies = 2131886221;

    public static final int home_latest_series = 2131886222;

    public static final int home_premiere_movies = 2131886223;

    public static final int home_premiere_series = 2131886224;

    public static final int install_descripcion = 2131886226;

    public static final int install_repro = 2131886227;

    public static final int menu_bottom_favorites = 2131886278;

    public static final int menu_bottom_genres = 2131886279;

    public static final int menu_bottom_home = 2131886280;

    public static final int menu_bottom_movies = 2131886281;

    public static final int menu_bottom_tv_series = 2131886282;

    public static final int menu_top_search = 2131886283;

    public static final int menu_top_share = 2131886284;

    public static final int more_apps = 2131886285;

    public static final int movie_time = 2131886289;

    public static final int movie_title = 2131886290;

    public static final int no_data = 2131886327;

    public static final int no_episodes = 2131886328;

    public static final int no_favorites = 2131886329;

    public static final int no_internet_connection = 2131886330;

    public static final int no_movies = 2131886331;

    public static final int popup_share_btn_cancel = 2131886342;

    public static final int popup_share_btn_ok = 2131886343;

    public static final int popup_share_desc = 2131886344;

    public static final int popup_share_img = 2131886345;

    public static final int popup_share_text = 2131886346;

    public static final int popup_share_title = 2131886347;

    public static final int post_rating_10 = 2131886348;

    public static final int poster_description = 2131886349;

    public static final int poster_director = 2131886350;

    public static final int poster_director_name = 2131886351;

    public static final int poster_genre = 2131886352;

    public static final int poster_genre_name = 2131886353;

    public static final int poster_rating_num = 2131886354;

    public static final int poster_release = 2131886355;

    public static final int poster_release_date = 2131886356;

    public static final int press_back_exit = 2131886357;

    public static final int project_id = 2131886358;

    public static final int quality_video = 2131886359;

    public static final int remove_favorite = 2131886360;

    public static final int repro_install = 2131886361;

    public static final int repro_install_close = 2131886362;

    public static final int runtime_movie = 2131886363;

    public static final int save_favorite = 2131886364;

    public static final int server_offline_content = 2131886366;

    public static final int servers_title = 2131886367;

    public static final int share_app = 2131886368;

    public static final int share_app_using = 2131886369;

    public static final int share_body = 2131886370;

    public static final int terms_app = 2131886372;

    public static final int terms_report = 2131886373;

    public static final int terms_settings = 2131886374;

    public static final int text_play = 2131886375;

    public static final int update_text = 2131886376;

    public static final int update_text_content = 2131886377;

    private string() {}
  }

  public static final class style {
    public static final int Theme_App_Starting = 2131952167;

    public static final int Theme_EstrenosPeliculas = 2131952196;

    public static final int ToolbarStyle = 2131952375;

    public static final int styleProgressBar = 2131952744;

    private style() {}
  }

  public static final class xml {
    public static final int network_security_config = 2132082689;

    private xml() {}
  }
}
